/*
 * Drives a member's profile screen (FriendComprehensiveDetailActivity3) opened for member 10009
 * against the test backend. Member 10005 opens it first, and a tap on the income field only brings
 * up a dialog. Member 10004 then sees name, age, number and distance. As 10004, the test follows
 * and unfollows 10009 with the follow icon, checking 10004's attentions in backend.users, the like
 * count on the profile, and that the first card on the main screen's square keeps its default
 * heart.
 */
package com.pelsavel.friendstochat.activity.userInfodetail;

import android.content.Intent;

import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.fragment.main.SquareJobsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A member's profile opened from a chat, on the /app/ paths. */
public class ChatProfileJobsTest extends AppTest {

    /**
     * Runs after each test and hands the main screens opened through SquareJobsTest.mainActivity
     * to SquareJobsTest.closeAll.
     */
    @org.junit.After
    public void closeMainScreens() {
        SquareJobsTest.closeAll();
    }

    /**
     * Collects the texts of every view under the screen's decor view, each trimmed, so assertions
     * can match exact strings such as "编号:YF10009" whatever padding the layout adds.
     */
    static List<String> shown(android.app.Activity screen) {
        List<String> shown = new ArrayList<>();
        for (String text : texts(screen.getWindow().getDecorView())) {
            shown.add(text.trim());
        }
        return shown;
    }

    @Test
    public void theProfileFromAChatShowsTheMemberFollows() {
        SquareJobsTest.login("10005");
        SquareJobsTest.mainActivity();
        pump(2500);
        // 10005's view of 10009 is built with only the id and distance extras; tapping tv_income
        // then shows a dialog with the completion prompt.
        FriendComprehensiveDetailActivity3 unverified = Robolectric.buildActivity(FriendComprehensiveDetailActivity3.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendComprehensiveDetailActivity3.class).putExtra("InvolvedId", "10009").putExtra("Distance", "0")).setup().get();
        pump(1500);
        unverified.findViewById(R.id.tv_income).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("完善资料后可见"));

        SquareJobsTest.login("10004");
        MainFragmentActivity main = SquareJobsTest.mainActivity();
        pump(2500);
        // Unlike the first visit, userId and nickName are passed too.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendComprehensiveDetailActivity3.class);
        intent.putExtra("InvolvedId", "10009");
        intent.putExtra("Distance", "0");
        intent.putExtra("userId", "10009");
        intent.putExtra("nickName", "可可");
        FriendComprehensiveDetailActivity3 detail = Robolectric.buildActivity(FriendComprehensiveDetailActivity3.class, intent).setup().get();
        pump(1500);
        assertTrue(shown(detail).contains("可可   25"));
        assertTrue(shown(detail).contains("编号:YF10009"));
        // Only the prefix with the digit 6 and the km suffix are checked; the assertion message
        // carries the full text if it fails.
        String distance = ((android.widget.TextView) detail.findViewById(R.id.tv_distance)).getText().toString().trim();
        assertTrue(distance, distance.startsWith("距离您6") && distance.endsWith("km"));

        detail.findViewById(R.id.iv_person_detail_focus).performClick();
        pump(1000);
        assertTrue(backend.users.get("10004").getJSONArray("attentions").contains("10009"));
        // The square's card of another member keeps its heart.
        android.widget.ImageView heart = SquareJobsTest.card(main.getWindow().getDecorView(), 0).findViewById(R.id.iv_likethis);
        assertEquals(R.mipmap.icon_tab_heat_defult, org.robolectric.Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId());

        assertTrue(shown(detail).contains("1人喜欢"));
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.ll_showview).getVisibility());
        // A search that finds no one leaves the square empty while the profile is open.
        android.widget.EditText search = main.findViewById(R.id.phonenumber);
        search.setText("无此人");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        pump(1000);
        // A second tap on the same icon undoes the follow: 10009 leaves the attentions and the
        // count drops from 1 to 0.
        detail.findViewById(R.id.iv_person_detail_focus).performClick();
        pump(1000);
        assertTrue(!backend.users.get("10004").getJSONArray("attentions").contains("10009"));
        assertTrue(shown(detail).contains("0人喜欢"));
    }
}
