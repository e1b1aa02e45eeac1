/*
 * Tests the mine tab, the lists it opens and my profile page against the shared backend. member
 * builds a user from TEMPLATE by replacing every ID placeholder with the id and stores it in
 * backend.users. login does the same, registers a token for the id, saves it in shared preferences
 * and fills the app's static user fields and dictionary from the server. Tests then add
 * attentions, visits, pull wires, signs or messages through list, open the tab or a list screen,
 * and check texts, toasts, visibility and the intents their taps start, using the find, all and
 * tap helpers.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.activity.CommunicationChatActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.PredestinationWallActivity;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Business.BusinessHistroyListActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.FacilitatLine.FacilitatLineLineListHistroyActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo.MainUserInfoActivity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, its counters and lists, and my profile page. */
public class MineJobsTest extends AppTest {

    /**
     * Every ID is replaced by the member id, so id 20201 gets phone 13920201, number YF20201, nick
     * N-20201 and photo photo/20201.jpg; fastjson's parser accepts the single quotes.
     */
    static final String TEMPLATE = "{'userId':'ID','phone':'139ID','userNo':'YFID','nickName':'N-ID','userName':'张明','sex':'0','age':'30',"
            + "'birthDay':'1996-01-01','height':'175','weight':'5','photo':'photo/ID.jpg','constellation':'白羊座','blood':'1','declaration':'喜欢安静',"
            + "'liveAddress':'广东省深圳市南山区','homeAddress':'湖北省武汉市','idCode':'110101199601011234','marriage':'1','children':'1','marriageExpire':'2',"
            + "'industry':'1','occupation':'1','income':'5','education':'3','graduate':'深圳大学','major':'计算机','jobs':'2','family':'1','workUnit':'示例公司',"
            + "'workUnitAddress':'广东省深圳市南山区','sports':'1,2','music':'1','comic':'','movies':'','delicious':'','games':'','livestyle':'',"
            + "'senseofworth':'','trait':'','house':'1','cars':'2','houseIdentify':'1','carIdentify':'-1','educationIdentify':'1','identification':'1',"
            + "'faceAuthResult':'200','progress':'1,2,3,4,5,6,7,8','state':'0','carsPhotoLists':[],'housePhotoLists':[],'educationPhotoLists':[]}";

    /** A member of my own (kept out of the square with state "0"), logged in on the app with a token of its own. */
    public static JSONObject login(String id) {
        // The member is stored before the token is mapped to its id.
        JSONObject user = member(id);
        String token = "mine-" + id;
        backend.tokens.put(token, id);
        app.accessTokens = "";
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", token);
        // mUserInfo is parsed from a JSON copy, so later edits to the returned object do not reach
        // it; the guest test therefore sets faceAuthResult on both.
        app.mUserInfo = JSON.parseObject(user.toJSONString(), UserInfo.class);
        app.mLogins = "1";
        app.sex = user.getString("sex");
        // The user dictionary is fetched from the running server and handed to app.ParsingData
        // before any screen opens.
        app.ParsingData(JSON.parseObject(get("/yd-app//api/baseDicDetail/getUserDicDetail")));
        return user;
    }

    static JSONObject member(String id) {
        // Calling it again for an id replaces the stored user with a fresh copy from the template.
        JSONObject user = JSON.parseObject(TEMPLATE.replace("ID", id));
        backend.users.put(id, user);
        return user;
    }

    static String get(String path) {
        try {
            // A blocking call to the base URL held in the friendstochat.server system property; an
            // IOException is rethrown unchecked, so callers need no throws clause.
            return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("friendstochat.server") + path).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONArray list(JSONObject owner, String key) {
        // A missing key gets an empty array attached to the owner, so tests can append to a fresh
        // member's lists and the change lands in the stored object.
        if (!owner.containsKey(key)) {
            owner.put(key, new JSONArray());
        }
        return owner.getJSONArray(key);
    }

    static MainFragmentActivity mineTab() {
        // A new main activity is built on each call, and tab index 3 is the mine tab.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        pump(1500);
        return main;
    }

    static <T extends Activity> T open(Class<T> type, String title) {
        // title is put in the extras even when null, which is how the tests open screens that take
        // no title.
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", title)).setup().get();
        pump(1000);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the view that shows the text (or its nearest clickable parent). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs parents until a view is clickable; if find returns null, or no clickable ancestor
        // exists, this throws instead of failing an assert.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        pump(1000);
    }

    static View find(View view, String text) {
        // Depth-first in child order; the first TextView whose whole text equals the given text
        // wins, so partial matches are never found.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<View> all(View view, int id) {
        List<View> found = new java.util.ArrayList<>();
        // Collects every view with the id, the root included, in depth-first order; tests index
        // the result, as the joined list does with its more buttons.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    static View dialogView() {
        // Reads the latest dialog Robolectric has recorded, which can be one already dismissed.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aGuestIsSentToLoginAndAnUnfinishedProfileToItsNextStep() {
        // Every login field is cleared, so the tab sees a guest.
        app.mLogins = "0";
        app.mUserInfo = null;
        app.accessTokens = "";
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", "");
        MainFragmentActivity main = mineTab();
        // A guest tapping the line entry gets a login prompt; confirming starts the login screen
        // with the square fragment's name in Log.
        main.findViewById(R.id.ll_chatView).performClick();
        assertTrue(texts(dialogView()).contains("登录后可操作"));
        dialogView().findViewById(R.id.tv_buy_suceeceful).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("FriendSquareIntroductionDetailFragment", login.getStringExtra("Log"));

        JSONObject me = login("20101");
        // faceAuthResult is changed on both the backend member and the parsed copy, and
        // IndexMissProgress lists missing steps, so the visit entry asks for the profile to be
        // finished and confirming leads to ScreenPhotoActivity.
        me.put("faceAuthResult", "0");
        app.mUserInfo.setFaceAuthResult("0");
        app.IndexMissProgress = Arrays.asList("2", "3");
        main = mineTab();
        main.findViewById(R.id.ll_histroryfoot).performClick();
        assertTrue(texts(dialogView()).contains("完善资料后可操作"));
        dialogView().findViewById(R.id.tv_buy_suceeceful).performClick();
        next(main, ScreenPhotoActivity.class);
    }

    @Test
    public void theHeaderShowsMyCountersAndEachEntryOpensItsList() {
        JSONObject me = login("20201");
        JSONObject liked = member("20202");
        JSONObject fan = member("20203");
        list(me, "attentions").addAll(Arrays.asList("20202", "20203"));
        list(liked, "attentions").add("20201");
        list(me, "visits").add(new JSONObject().fluentPut("userId", "20202").fluentPut("updateTime", "2026-01-02 10:00:00"));
        list(fan, "visits").add(new JSONObject().fluentPut("userId", "20201").fluentPut("updateTime", "2026-01-03 10:00:00"));
        list(me, "pullWires").add(new JSONObject().fluentPut("toUserId", "20202").fluentPut("serviceResult", "0").fluentPut("inTime", "2026-01-04"));
        backend.messages.add(new JSONObject().fluentPut("isHello", "1").fluentPut("fromId", "20203").fluentPut("toId", "20201"));

        MainFragmentActivity main = mineTab();
        // The name and age are joined by four spaces and the list counters carry leading spaces,
        // so these asserts compare exact, untrimmed text.
        assertEquals("N-20201    30", text(main, R.id.tv_nameAge));
        assertEquals("广东省深圳市南山区", text(main, R.id.tv_liveAddress));
        assertEquals("缘分牵线(1)", text(main, R.id.tv_toLine));
        assertEquals("告白信箱(1)", text(main, R.id.tv_message));
        assertEquals("     浏览我的(1)", text(main, R.id.tv_checkme));
        assertEquals("     历史访问(1)", text(main, R.id.tv_historyaccess));
        assertEquals("     我参与的(0)", text(main, R.id.tv_joinbusiness));
        assertEquals("1位", text(main, R.id.tv_attentionNum));
        assertEquals("2位", text(main, R.id.tv_ilove));
        assertEquals("1位", text(main, R.id.tv_loveme));
        assertEquals("0位", text(main, R.id.tv_blackName));

        // Each row holds a click target, the screen it must start and the expected title extra,
        // where null means that screen gets no title.
        Object[][] entries = {
                {R.id.ll_sendEmail, CommunicationChatActivity.class, "告白信箱"},
                {R.id.ll_chatView, FacilitatLineLineListHistroyActivity.class, null},
                {R.id.ll_joinbusiness, BusinessHistroyListActivity.class, null},
                {R.id.ll_histroryfoot, MyHistroyFootListActivity.class, null},
                {R.id.ll_checkme, MineOhterActivity.class, "浏览我的"},
                {R.id.ll_sendgift, MineOhterActivity.class, "送我礼物"},
                {R.id.ll_blackName, MineOhterActivity.class, "黑名单"},
                {R.id.ll_invitation, MineOhterActivity.class, "邀约我的"},
                {R.id.ll_attentionNum, MyAttentionListActivity.class, "互相喜欢"},
                {R.id.ll_ilove, MyAttentionListActivity.class, "我喜欢的"},
                {R.id.ll_loveme, MyAttentionListActivity.class, "喜欢我的"},
                {R.id.tv_personalpage, PersonalCenterDetailActivity.class, "个人主页"},
        };
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity consumes the intent, so each row reads only the intent its
            // own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            assertEquals(entry[2], intent.getStringExtra("title"));
        }

        // Another member logs in while another tab is shown, and the header shows them when the tab comes back.
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // The second login happens while tab 0 is shown, and EventDealWith is set before
        // Utils.loadData; returning to tab 3 must show the new member's name and a line count of
        // 0.
        tabs.setCurrentTab(0);
        pump(500);
        login("20204");
        WorkConstants.EventDealWith = 20;
        Utils.loadData("");
        pump(1500);
        tabs.setCurrentTab(3);
        pump(500);
        assertEquals("N-20204    30", text(main, R.id.tv_nameAge));
        assertEquals("缘分牵线(0)", text(main, R.id.tv_toLine));
    }

    @Test
    public void matchmakingHistoryShowsMyPackageAndMyLinesByState() {
        // The two lines differ only in serviceResult: 0 appears under the default tab and 1 under
        // the success tab.
        JSONObject me = login("20301");
        member("20302").put("nickName", "等待中");
        member("20303").put("nickName", "已牵上");
        me.put("lineSet", new JSONObject().fluentPut("setId", "S20301").fluentPut("times", 2).fluentPut("days", 10));
        list(me, "pullWires").add(new JSONObject().fluentPut("toUserId", "20302").fluentPut("serviceResult", "0").fluentPut("inTime", "2026-01-04"));
        list(me, "pullWires").add(new JSONObject().fluentPut("toUserId", "20303").fluentPut("serviceResult", "1").fluentPut("inTime", "2026-01-05"));

        FacilitatLineLineListHistroyActivity lines = open(FacilitatLineLineListHistroyActivity.class, null);
        // The expiry shown is today plus the package's 10 days in ISO form, with 2 remaining
        // times.
        assertEquals("当前还剩余2次,将于" + LocalDate.now().plusDays(10) + "过期", text(lines, R.id.tv_package));
        assertTrue(shown(lines).containsAll(Arrays.asList("等待中", "编号:YF20302")));
        assertFalse(shown(lines).contains("已牵上"));

        // tap searches only inside the tab layout for the label, then clicks its clickable
        // ancestor.
        tap(lines.findViewById(R.id.tl_tab2), "牵线成功");
        assertTrue(shown(lines).containsAll(Arrays.asList("已牵上", "2026-01-05")));
        assertFalse(shown(lines).contains("等待中"));

        tap(lines.findViewById(R.id.tl_tab2), "牵线失败");
        // With no failed lines the empty view is visible and the list is gone.
        assertEquals(View.VISIBLE, lines.findViewById(R.id.rl_root_view).getVisibility());
        assertEquals(View.GONE, lines.findViewById(R.id.recyclerViews).getVisibility());
    }

    @Test
    public void activitiesIJoinedAreListedAndOpenTheirFateWallWhereThereIsOne() {
        login("20401");
        // Activities 0 and 3 of the backend's seeded list are used: the first must open a fate
        // wall, the second only gives a toast.
        JSONObject withWall = backend.activities.get(0);
        JSONObject withoutWall = backend.activities.get(3);
        // One sign with signState and audited both 1 is added to both activities, and the finally
        // block removes it so later tests see the shared activities unchanged.
        JSONObject sign = new JSONObject().fluentPut("userId", "20401").fluentPut("signState", "1").fluentPut("audited", "1");
        list(withWall, "signs").add(sign);
        list(withoutWall, "signs").add(sign);
        try {
            BusinessHistroyListActivity joined = open(BusinessHistroyListActivity.class, null);
            assertTrue(shown(joined).containsAll(Arrays.asList(withWall.getString("subject"), withoutWall.getString("subject"))));
            List<View> more = all(joined.getWindow().getDecorView(), R.id.tv_textmore);
            // more.get(0) must belong to the activity with a wall, as the wall intent's extras
            // check.
            more.get(0).performClick();
            pump(1000);
            Intent wall = shadowOf(joined).getNextStartedActivity();
            assertEquals(PredestinationWallActivity.class.getName(), wall.getComponent().getClassName());
            assertEquals(withWall.getString("activityId"), wall.getStringExtra("activityId"));
            assertEquals(withWall.getString("subject"), wall.getStringExtra("title"));
            more.get(1).performClick();
            pump(1000);
            assertEquals("当前未开启缘分墙", ShadowToast.getTextOfLatestToast());
        } finally {
            list(withWall, "signs").remove(sign);
            list(withoutWall, "signs").remove(sign);
        }
    }

    @Test
    public void countersAndListsReportAFailedCall() {
        login("20901");
        // Removing the token from the backend after login makes the calls fail, so the tab shows a
        // login toast and each list shows its error toast and empty view.
        backend.tokens.remove("mine-20901");
        // The toast history is cleared first, so showedToast sees only toasts raised from the tab
        // onward.
        ShadowToast.reset();
        mineTab();
        assertTrue(ShadowToast.showedToast("请先登录"));
        FacilitatLineLineListHistroyActivity lines = open(FacilitatLineLineListHistroyActivity.class, null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lines.findViewById(R.id.rl_root_view).getVisibility());
        MyAttentionListActivity likes = open(MyAttentionListActivity.class, "我喜欢的");
        assertEquals("获取数据异常", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, likes.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void visitHistoryListsWhomIVisitedAndOpensThem() {
        JSONObject me = login("20501");
        member("20502").put("nickName", "看过的");
        list(me, "visits").add(new JSONObject().fluentPut("userId", "20502").fluentPut("updateTime", "2026-01-02 10:00:00"));

        MyHistroyFootListActivity foot = open(MyHistroyFootListActivity.class, null);
        assertTrue(shown(foot).contains("2026-01-02 10:00:00"));
        assertTrue(shown(foot).stream().anyMatch(t -> t.contains("看过的")));
        // ll_headview opens the profile with the visited id as InvolvedId, while ll_chatdetail
        // opens the chat with it as friendId.
        foot.findViewById(R.id.ll_headview).performClick();
        Intent profile = shadowOf(foot).getNextStartedActivity();
        assertEquals(FriendComprehensiveDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("20502", profile.getStringExtra("InvolvedId"));
        foot.findViewById(R.id.ll_chatdetail).performClick();
        Intent chat = shadowOf(foot).getNextStartedActivity();
        assertEquals(ChatNewEnterActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20502", chat.getStringExtra("friendId"));
    }

    @Test
    public void visitHistoryLoadsItsSecondPageOnASwipeUp() {
        JSONObject me = login("20551");
        // Twenty visited members, ids 20510 to 20529, each with its own minute in the visit time.
        for (int i = 10; i < 30; i++) {
            member("205" + i);
            list(me, "visits").add(new JSONObject().fluentPut("userId", "205" + i).fluentPut("updateTime", "2026-01-02 10:" + i + ":00"));
        }
        MyHistroyFootListActivity foot = open(MyHistroyFootListActivity.class, null);
        // Only the first page of 10 is loaded when the screen opens.
        assertEquals(10, foot.adapter.getItemCount());
        View refresh = foot.findViewById(R.id.refreshLayout);
        long t = android.os.SystemClock.uptimeMillis();
        // A down at y 600, moves to 560 and 300 and an up at 100, each 10 ms apart, form the
        // upward swipe that loads the second page and brings the count to 20.
        int[] ys = {600, 560, 300, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0));
        }
        pump(2000);
        assertEquals(20, foot.adapter.getItemCount());
    }

    @Test
    public void whoViewedMeIsListedAndAnEmptyListRecommendsThreeMembers() {
        login("20601");
        member("20602").put("nickName", "来访者");
        // Member 20602 visited me, so the viewers list must show its nick.
        list(backend.users.get("20602"), "visits").add(new JSONObject().fluentPut("userId", "20601").fluentPut("updateTime", "2026-01-03 09:00:00"));

        MineOhterActivity viewers = open(MineOhterActivity.class, "浏览我的");
        assertTrue(shown(viewers).stream().anyMatch(t -> t.contains("来访者")));

        // Dialogs are reset first, so the latest dialog must be the one the empty black list
        // raises, recommending members that include the asserted nick.
        ShadowDialog.reset();
        MineOhterActivity black = open(MineOhterActivity.class, "黑名单");
        assertEquals(View.VISIBLE, black.findViewById(R.id.ll_nodata).getVisibility());
        assertTrue(shown(black).contains("太棒了,没有黑名单"));
        Dialog recommend = ShadowDialog.getLatestDialog();
        assertTrue(recommend.isShowing());
        assertTrue(texts(recommend.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("小雨")));
    }

    @Test
    public void likesListsShowWhomILikeAndWhoLikesMe() {
        JSONObject me = login("20701");
        member("20702").put("nickName", "互粉");
        member("20703").put("nickName", "单恋");
        // Only 20702 likes me back, so it appears in both lists, while 20703 appears only in mine.
        list(me, "attentions").addAll(Arrays.asList("20702", "20703"));
        list(backend.users.get("20702"), "attentions").add("20701");

        MyAttentionListActivity iLike = open(MyAttentionListActivity.class, "我喜欢的");
        assertTrue(shown(iLike).stream().anyMatch(t -> t.contains("互粉")));
        assertTrue(shown(iLike).stream().anyMatch(t -> t.contains("单恋")));

        MyAttentionListActivity likesMe = open(MyAttentionListActivity.class, "喜欢我的");
        assertTrue(shown(likesMe).stream().anyMatch(t -> t.contains("互粉")));
        assertFalse(shown(likesMe).stream().anyMatch(t -> t.contains("单恋")));
        // The chat button of the single entry in the liking list must start the chat with 20702.
        likesMe.findViewById(R.id.ll_chatdetail).performClick();
        Intent chat = shadowOf(likesMe).getNextStartedActivity();
        assertEquals(ChatNewEnterActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20702", chat.getStringExtra("friendId"));
    }

    @Test
    public void myProfilePageShowsMyDetailsAndLeadsToEditing() {
        JSONObject me = login("20801");
        // House identify 0 with no house photos must show the waiting label; car identify stays -1
        // from the template, yet with one car photo the car is expected to show as verified.
        me.put("houseIdentify", "0");
        me.remove("housePhotoLists");
        me.put("carsPhotoLists", new JSONArray().fluentAdd("car/20801.jpg"));
        PersonalCenterDetailActivity page = open(PersonalCenterDetailActivity.class, "个人主页");
        pump(500);
        // Name, age and the marriage wish are joined with three and two spaces here, unlike the
        // tab header.
        assertEquals("N-20801   30  希望两年内结婚", text(page, R.id.tv_nameAge));
        assertEquals("编号:YF20801", text(page, R.id.tv_userNo));
        assertEquals("      认证用户", text(page, R.id.tv_faceAuthResult));
        assertTrue(shown(page).containsAll(Arrays.asList("175cm", "深圳大学", "喜欢安静")));
        assertEquals("已认证", text(page, R.id.tv_certification_education));
        assertEquals("已认证", text(page, R.id.tv_certification_car));
        assertEquals("等待证件上传", text(page, R.id.tv_certification_house));

        // The edit entry starts the user-info editor with this screen's class name in Log.
        page.findViewById(R.id.ll_editor).performClick();
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(MainUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("PersonalCenterDetailActivity", edit.getStringExtra("Log"));
    }
}
