/*
 * Drives a member's profile screen, opened from the friend square, under Robolectric. open logs a
 * member in through SquareJobsTest, taps the avatar of one square card and returns the profile
 * activity that tap starts. Each test then clicks profile controls and checks the shown texts,
 * dialogs, toasts, started intents and the backend's in-memory users and messages. shown and
 * followers are shared helpers: shown trims every text under a screen's decor view, and followers
 * counts the backend users whose attentions array holds an id. The After hook passes the main
 * screens to SquareJobsTest.closeAll once each test ends.
 */
package com.pelsavel.friendstochat.fragment.main.Friendfragments.detail;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.activity.FacilitatLineActivity;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.FacilitatLine.FacilitatLineLineListHistroyActivity;
import com.pelsavel.friendstochat.fragment.main.SquareJobsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member's profile opened from the friend square. */
public class ProfileJobsTest extends AppTest {

    /**
     * Runs after every test, so the main screens one test opened through SquareJobsTest are handed
     * to closeAll before the next test logs in again.
     */
    @org.junit.After
    public void closeMainScreens() {
        SquareJobsTest.closeAll();
    }

    /** Logs the member in through the square and opens the profile of the card at the given position. */
    static FriendComprehensiveDetailActivity open(String userId, int position) {
        // A null userId is passed through unchanged; the first test uses it to view a profile with
        // no member of its own, and its follow tap then raises a login dialog instead of
        // following.
        SquareJobsTest.login(userId);
        MainFragmentActivity main = SquareJobsTest.mainActivity();
        pump(2500);
        pump(1100);
        // position is the card's index in the square, and the click lands on the avatar view
        // rriv_humen inside that card; next then expects the started screen to be the profile
        // activity.
        SquareJobsTest.card(main.getWindow().getDecorView(), position).findViewById(R.id.rriv_humen).performClick();
        FriendComprehensiveDetailActivity detail = next(main, FriendComprehensiveDetailActivity.class);
        // One more pump after the profile starts, so the caller reads texts that the profile has
        // already loaded.
        pump(1500);
        return detail;
    }

    @Test
    public void aProfileShowsTheMembersDetailsAndDistanceAndCopiesTheNumber() {
        // Card 1 is viewed without a login; the texts, distance and number asserted below are
        // those of the backend member at that position.
        FriendComprehensiveDetailActivity detail = open(null, 1);
        List<String> shown = shown(detail);
        assertTrue(shown.contains("小雨   26"));
        assertTrue(shown.contains("编号:YF10002"));
        assertTrue(shown.contains("希望两年内结婚"));
        assertTrue(shown.containsAll(java.util.Arrays.asList("双鱼座", "163cm", "广东省深圳市福田区", "硕士", "注册后可见")));
        String distance = ((android.widget.TextView) detail.findViewById(R.id.tv_distance)).getText().toString().trim();
        // Only the leading digit and the km suffix are fixed, so the decimals of the computed
        // distance may vary.
        assertTrue(distance, distance.startsWith("距离您6") && distance.endsWith("km"));

        // Copying puts exactly the number label's text on the clipboard and raises a toast.
        detail.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("编号:YF10002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.iv_person_detail_focus).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录认证后可关注"));
    }

    @Test
    public void anUnverifiedMemberTappingAMaskedFieldIsAskedToCompleteTheProfile() {
        // Member 10005 sees a masked field on card 1; tapping the income field opens a dialog
        // asking to complete the profile rather than showing the value.
        FriendComprehensiveDetailActivity detail = open("10005", 1);
        assertTrue(shown(detail).contains("认证后可见"));
        detail.findViewById(R.id.tv_income).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("完善资料后可见"));
    }

    @Test
    public void followingAndUnfollowingFromTheProfileCountsTheFollowers() {
        // The profile on card 0 belongs to member 10002, which the follower counts below rely on.
        FriendComprehensiveDetailActivity detail = open("10004", 0);
        // followers is read before the tap, so each later assert compares with the number of
        // backend users already following 10002.
        int before = followers("10002");
        assertTrue(shown(detail).contains(before + "人关注"));
        detail.findViewById(R.id.iv_person_detail_focus).performClick();
        pump(1000);
        assertEquals(before + 1, followers("10002"));
        // After a tap the count label has a different suffix from the one shown at open, so it is
        // matched with that suffix from here on.
        assertTrue(shown(detail).contains((before + 1) + "人喜欢"));
        // The first opened main screen's card 0 must switch its like icon to the checked mipmap
        // once the follow is stored.
        View card = SquareJobsTest.card(SquareJobsTest.opened.get(0).getWindow().getDecorView(), 0);
        assertEquals(R.mipmap.icon_tab_heat_check, shadowOf(((ImageView) card.findViewById(R.id.iv_likethis)).getDrawable()).getCreatedFromResId());
        // A second tap unfollows, and both the backend count and the label return to the starting
        // value.
        detail.findViewById(R.id.iv_person_detail_focus).performClick();
        pump(1000);
        assertEquals(before, followers("10002"));
        assertTrue(shown(detail).contains(before + "人喜欢"));
    }

    /** The texts the profile shows, without their padding. */
    static List<String> shown(android.app.Activity screen) {
        // Texts keep the order of the texts helper's walk over the decor view, and duplicates are
        // kept.
        List<String> shown = new java.util.ArrayList<>();
        for (String text : texts(screen.getWindow().getDecorView())) {
            shown.add(text.trim());
        }
        return shown;
    }

    /**
     * Each user adds at most one however often the id appears in its attentions, and a user with
     * no attentions array adds zero.
     */
    static int followers(String userId) {
        int count = 0;
        for (com.alibaba.fastjson.JSONObject user : backend.users.values()) {
            count += user.getJSONArray("attentions") != null && user.getJSONArray("attentions").contains(userId) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void sayingHelloFromTheProfileThenOpensTheChat() {
        // Member 10006 opens card 2, whose profile belongs to 10005, as the stored message and the
        // chat extras below show.
        FriendComprehensiveDetailActivity detail = open("10006", 2);
        assertTrue(shown(detail).contains("打招呼"));
        detail.findViewById(R.id.ll_sendmessage).performClick();
        pump(1000);
        // The latest dialog is the greeting picker; the refresh tap comes before send, and the
        // asserted text is the greeting the backend then stores from 10006 to 10005.
        Dialog hello = ShadowDialog.getLatestDialog();
        hello.findViewById(R.id.rv_refresh_technique).performClick();
        hello.findViewById(R.id.tv_sendmessage).performClick();
        pump(1500);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.messages.stream().anyMatch(m -> "10006".equals(m.getString("fromId")) && "10005".equals(m.getString("toId"))
                && "嗨，我们的爱好好像挺像的，可以聊聊吗？".equals(m.getString("msgDesc"))));
        // After the greeting the same button shows a new label, and the next tap starts the chat
        // screen directly with the peer's id and photo path.
        assertTrue(shown(detail).contains("去聊天"));

        detail.findViewById(R.id.ll_sendmessage).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatNewEnterActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10005", chat.getStringExtra("friendId"));
        assertTrue(chat.getStringExtra("photoPath").endsWith("photo/5.jpg"));
    }

    @Test
    public void aMatchmakingLineIsSpentFromThePackageOrLeadsToBuyingOne() {
        // Member 10001 confirms a line to 10003, the member on card 1; afterwards the package's
        // times reads 2 and a pull wire to 10003 is stored.
        FriendComprehensiveDetailActivity detail = open("10001", 1);
        detail.findViewById(R.id.ll_facilitatline).performClick();
        pump(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy_suceeceful).performClick();
        pump(1500);
        assertEquals(2, backend.users.get("10001").getJSONObject("lineSet").getIntValue("times"));
        assertTrue(backend.users.get("10001").getJSONArray("pullWires").toJSONString().contains("\"toUserId\":\"10003\""));
        // The order-detail button in the next dialog must start the line history screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_orderdetail).performClick();
        next(detail, FacilitatLineLineListHistroyActivity.class);

        // A second request for the same member only shows a dialog, and times stays at 2.
        detail.findViewById(R.id.ll_facilitatline).performClick();
        pump(1000);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(2, backend.users.get("10001").getJSONObject("lineSet").getIntValue("times"));

        // Member 10004 gets the purchase screen for 10003 instead, and no pull wire is recorded
        // for it.
        FriendComprehensiveDetailActivity other = open("10004", 1);
        other.findViewById(R.id.ll_facilitatline).performClick();
        pump(1000);
        Intent buy = shadowOf(other).getNextStartedActivity();
        assertEquals(FacilitatLineActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("10003", buy.getStringExtra("InvolvedId"));
        assertFalse(backend.users.get("10004").containsKey("pullWires") && !backend.users.get("10004").getJSONArray("pullWires").isEmpty());
    }
}
