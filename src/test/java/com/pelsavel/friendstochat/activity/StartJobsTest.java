/*
 * Walks the app's entry path: the splash leading to MainFragmentActivity, a token saved in
 * preferences turning into a socket session and an audit-failure banner, the login prompt a guest
 * meets on two tabs, and the double back press that exits. State is spread over the static fields
 * of app, shared preferences and the in-memory backend from AppTest. guest() resets the first two
 * and cuts the shared socket, so tests that need a particular login start from it. A token must be
 * registered in backend.tokens and saved before the activity is built, because the main screen
 * reads it at start-up.
 */
package com.pelsavel.friendstochat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.tools.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash, the main screen with its tabs, what a saved login brings to it, and leaving. */
public class StartJobsTest extends AppTest {

    @Test
    public void splashLeadsToTheMainScreenWithFourTabsAndTheProvinces() {
        // The splash needs about 3 s, so 3.5 s of queued work lets it start the main screen and
        // finish itself.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        pump(3500);
        MainFragmentActivity main = next(welcome, MainFragmentActivity.class);
        assertTrue(welcome.isFinishing());

        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // The tab host's texts must include all four tab labels.
        assertTrue(texts(tabs).containsAll(Arrays.asList("首页", "活动", "消息", "我的")));
        tabs.setCurrentTab(1);
        // Index 1 carries the tag "tab1".
        assertEquals("tab1", tabs.getCurrentTabTag());
        // Start-up fills app.ProvincesItems, and index 1 must exist with its own cities, so the
        // list holds at least two provinces.
        assertFalse(app.ProvincesItems.isEmpty());
        assertFalse(app.ProvincesItems.get(1).getCityList().isEmpty());
    }

    @Test
    public void aSavedLoginConnectsTheSocketAndShowsTheAuditFailedBanner() {
        guest();
        JSONObject user = backend.users.get("10002");
        // One auditFail item on user 10002 is what makes the main screen show its banner.
        user.put("auditFail", JSONArray.parseArray("[{\"itemName\":\"photo\",\"reason\":\"照片不清晰\"}]"));
        String token = "saved-token";
        // The backend maps this token to user 10002, and saving it under "token" is what lets the
        // main screen log in by itself.
        backend.tokens.put(token, "10002");
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", token);

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        pump(3000);

        // backend.online holds the user once the socket has connected with the saved token.
        assertTrue(backend.online.containsKey("10002"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_error_supplement).getVisibility());
        // Closing hides the banner only on this instance, and the fresh activity built next shows
        // it again because the backend still reports the failure.
        main.findViewById(R.id.iv_close_prompt).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ll_error_supplement).getVisibility());

        main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        pump(2000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_error_supplement).getVisibility());
        main.findViewById(R.id.tv_error_supplement).performClick();
        // Tapping the banner text opens MyModifyDataActivity for a result.
        ShadowActivity.IntentForResult fix = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MyModifyDataActivity.class.getName(), fix.intent.getComponent().getClassName());
        // The failure is removed before the result is delivered, so the reload that RESULT_OK with
        // "success" = "true" triggers finds nothing and hides the banner.
        user.remove("auditFail");
        shadowOf(main).receiveResult(fix.intent, Activity.RESULT_OK, new Intent().putExtra("success", "true"));
        pump(1500);
        assertEquals(View.GONE, main.findViewById(R.id.ll_error_supplement).getVisibility());
    }

    /** A guest with no token, and the shared socket cut off from earlier tests. */
    public static void guest() {
        // Clears the login in memory and in preferences, so the next main screen starts as a
        // guest.
        app.accessTokens = "";
        app.mLogins = "0";
        app.mUserInfo = null;
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", "");
        // app.getSocket("") hands back the shared socket, and off() followed by disconnect() drops
        // listeners left by earlier tests and closes it.
        Socket socket = app.getSocket("");
        socket.off();
        socket.disconnect();
    }

    @Test
    public void aGuestIsAskedToLogInOnTheMessagesAndMineTabs() {
        guest();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        pump(1000);
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tabs 2 and 3 are the messages and mine tabs.
        for (int tab : new int[]{2, 3}) {
            // TabHost ignores a switch to the tab already shown, so going through tab 0 makes each
            // pass a real change.
            tabs.setCurrentTab(0);
            tabs.setCurrentTab(tab);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("请先登录"));
            // The dialog's confirm button starts LoginActivity for a result with request code
            // 6666.
            dialog.findViewById(R.id.tv_buy_suceeceful).performClick();
            ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(6666, login.requestCode);
        }
    }

    @Test
    public void backTwiceLeavesTheAppAndTakesTheUserOffline() {
        guest();
        // User 10003 gets its own token so this test's online state is separate from the others.
        backend.tokens.put("leaving-token", "10003");
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", "leaving-token");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        pump(2000);
        assertTrue(backend.online.containsKey("10003"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit toast, and the second finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // The pump gives the disconnect time to reach the backend, which then drops the user from
        // online.
        pump(1500);
        assertFalse(backend.online.containsKey("10003"));
    }
}
