package com.pelsavel.friendstochat.activity;

import android.support.v4.app.FragmentTabHost;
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

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs S1 to S4: the splash, the main screen with its tabs, and what a saved login brings to it. */
public class StartJobsTest extends AppTest {

    @Test
    public void splashLeadsToTheMainScreenWithFourTabsAndTheProvinces() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        pump(3500);
        MainFragmentActivity main = next(welcome, MainFragmentActivity.class);
        assertTrue(welcome.isFinishing());

        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        assertTrue(texts(tabs).containsAll(Arrays.asList("首页", "活动", "消息", "我的")));
        tabs.setCurrentTab(1);
        assertEquals("tab1", tabs.getCurrentTabTag());
        assertFalse(app.ProvincesItems.isEmpty());
        assertFalse(app.ProvincesItems.get(1).getCityList().isEmpty());
    }

    @Test
    public void aSavedLoginConnectsTheSocketAndShowsTheAuditFailedBanner() {
        JSONObject user = backend.users.get("10002");
        user.put("auditFail", JSONArray.parseArray("[{\"itemName\":\"photo\",\"reason\":\"照片不清晰\"}]"));
        String token = "saved-token";
        backend.tokens.put(token, "10002");
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", token);

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        pump(3000);

        assertTrue(backend.online.containsKey("10002"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_error_supplement).getVisibility());
        main.findViewById(R.id.iv_close_prompt).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ll_error_supplement).getVisibility());
    }
}
