/*
 * Exercises the activities tab of the main screen against the test backend: listing with paging,
 * the location, fee, kind and time filter popups, the detail screen BusinessDetailActivity with
 * sign-up for guests, members and a VIP member, and the participant wall
 * PredestinationWallActivity. The helpers chain together: activitiesTab logs in and switches the
 * tab host to index 1, list finds that tab's fragment view by the tag "tab1", pick chooses a row
 * in the latest popup, and open taps a card and catches the detail screen it starts. Sign-up
 * results are read back from backend.activities through signOf.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.activity.MyOrderDetailsActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.BusinessFragment;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.FriendComprehensiveDetailActivity2;
import com.pelsavel.friendstochat.fragment.main.SquareJobsTest;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activities tab, its filters, an activity's details and sign-up, and the fate wall. */
public class ActivityJobsTest extends AppTest {

    /**
     * After each test, closes the main screens through SquareJobsTest.closeAll; every test but the
     * wall test opens one via activitiesTab.
     */
    @org.junit.After
    public void closeMainScreens() {
        SquareJobsTest.closeAll();
    }

    /**
     * userId is passed to SquareJobsTest.login as is; null is what the guest tests use. The pumps
     * give the main screen, and then the newly selected tab, time to load before callers read
     * them.
     */
    static MainFragmentActivity activitiesTab(String userId) {
        SquareJobsTest.login(userId);
        MainFragmentActivity main = SquareJobsTest.mainActivity();
        pump(2500);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        pump(2000);
        return main;
    }

    static View list(MainFragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
    }

    /**
     * Takes the first text of each card, which these tests treat as the activity or member title.
     */
    static List<String> titles(View root) {
        List<String> titles = new ArrayList<>();
        for (List<String> card : SquareJobsTest.cards(root)) {
            titles.add(card.get(0));
        }
        return titles;
    }

    /**
     * list indexes the ListViews found inside the latest popup, in the order SquareJobsTest.find
     * collects them; position is passed as both the row position and the row id.
     */
    static void pick(int list, int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView view = (ListView) SquareJobsTest.find(popup.getContentView(), ListView.class, new ArrayList<>()).get(list);
        view.performItemClick(null, position, position);
        pump(1000);
    }

    /**
     * Taps the card at position in the tab's list, takes the activity it started via next, then
     * pumps so the detail has loaded.
     */
    static BusinessDetailActivity open(MainFragmentActivity main, int position) {
        SquareJobsTest.card(list(main), position).performClick();
        BusinessDetailActivity detail = next(main, BusinessDetailActivity.class);
        pump(1500);
        return detail;
    }

    @Test
    public void theActivitiesTabListsRefreshesAndLoadsMoreActivities() {
        MainFragmentActivity main = activitiesTab(null);
        View root = main.getWindow().getDecorView();
        BusinessFragment tab = (BusinessFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        // Indexes 0, 1, 3 and 4 of the first card are its title, state, address and guest counts;
        // index 2 is not pinned.
        List<String> first = SquareJobsTest.cards(list(main)).get(0);
        assertEquals(Arrays.asList("周末相亲交友会", "报名中", "地址：广东省深圳市南山区海岸城广场", "嘉宾： 男1人 / 女1人"),
                Arrays.asList(first.get(0), first.get(1), first.get(3), first.get(4)));
        assertEquals(10, titles(list(main)).size());

        // Loading more appends 2 activities to the first page of 10. All 12 titles must be
        // distinct, so no activity repeats across pages, and a refresh returns exactly the first
        // 10 in the same order.
        tab.onLoadMore((com.scwang.smartrefresh.layout.api.RefreshLayout) list(main).findViewById(R.id.refreshLayout));
        pump(1500);
        List<String> all = titles(list(main));
        assertEquals(12, all.size());
        assertEquals(12, all.stream().distinct().count());
        tab.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) list(main).findViewById(R.id.refreshLayout));
        pump(1500);
        assertEquals(all.subList(0, 10), titles(list(main)));
    }

    @Test
    public void theActivitiesAreFilteredByCityTimeKindAndFee() {
        MainFragmentActivity main = activitiesTab(null);
        View list = list(main);
        // The location popup holds two lists, so it takes two picks; row 11 then row 0 leaves
        // three activities.
        main.findViewById(R.id.tv_loc).performClick();
        pick(0, 11);
        pick(1, 0);
        assertEquals(Arrays.asList("西湖游船精品派对", "城市骑行日", "摄影采风"), titles(list));
        // Fee row 0 narrows the three to one and puts the 免费 label on the tv_toll button.
        main.findViewById(R.id.tv_toll).performClick();
        pick(0, 0);
        assertEquals(Arrays.asList("城市骑行日"), titles(list));
        assertTrue(texts(main.findViewById(R.id.tv_toll)).contains("免费"));
        // Location row 1 with fee row 1 matches nothing and gives an empty list; fee row 0 is
        // picked again before the next block.
        main.findViewById(R.id.tv_loc).performClick();
        pick(0, 1);
        pick(1, 0);
        main.findViewById(R.id.tv_toll).performClick();
        pick(0, 1);
        assertEquals(Arrays.asList(), titles(list));
        main.findViewById(R.id.tv_toll).performClick();
        pick(0, 0);

        // With location row 0, six activities remain. The kind and time filters then combine with
        // it, cutting six to four and four to one.
        main.findViewById(R.id.tv_loc).performClick();
        pick(0, 0);
        pick(1, 0);
        assertEquals(Arrays.asList("周末相亲交友会", "线上缘分夜聊", "户外徒步联谊", "城市骑行日", "公益植树", "线上读书分享"), titles(list));
        main.findViewById(R.id.tv_business).performClick();
        pick(0, 0);
        assertEquals(Arrays.asList("周末相亲交友会", "户外徒步联谊", "城市骑行日", "公益植树"), titles(list));
        main.findViewById(R.id.tv_time).performClick();
        pick(0, 1);
        assertEquals(Arrays.asList("周末相亲交友会"), titles(list));
    }

    @Test
    public void anActivitysDetailsShowItsTermsAndAGuestIsAskedToLogInThenSignsUpOnTheSameScreen() {
        MainFragmentActivity main = activitiesTab(null);
        // Card 1 is 西湖游船精品派对: the quoted title, fees for men and women, organizer and sign-up
        // button must all appear, while the description is matched by substring because it sits
        // inside longer text.
        BusinessDetailActivity detail = open(main, 1);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("“西湖游船精品派对”", "游船、晚餐与交友", "男:99/人  /  女:59/人", "杭州缘分俱乐部", "点击报名")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("游船两小时，含晚餐。")));

        // A guest tapping ll_auditData only gets the log-in prompt dialog.
        detail.findViewById(R.id.ll_auditData).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录认证后可报名"));
        detail.finish();

        // Card 3 is an ended activity, so the same button shows a toast instead of signing up.
        BusinessDetailActivity ended = open(main, 3);
        assertTrue(texts(ended.getWindow().getDecorView()).contains("活动已结束"));
        ended.findViewById(R.id.ll_auditData).performClick();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());

        // the sign-up wizard logs the guest in (token saved, app.mLogins "1"); 报名 on the same screen then signs that member up and shows it
        BusinessDetailActivity free = open(main, 4);
        SquareJobsTest.login("10006");
        app.mLogins = "1";
        // mUserInfo is parsed from the JSON of 10006's backend record, so it is a separate
        // UserInfo, not the backend object.
        app.mUserInfo = JSONObject.parseObject(backend.users.get("10006").toJSONString(), UserInfo.class);
        free.findViewById(R.id.ll_auditData).performClick();
        pump(1500);
        // signState "1" on A5 shows 10006's sign-up was recorded.
        assertEquals("1", signOf("A5", "10006").getString("signState"));
        assertTrue(texts(free.getWindow().getDecorView()).contains("报名成功,审核中···"));
    }

    @Test
    public void signingUpRecordsAFreeActivityAndSendsAPaidOneToItsUnpaidOrder() {
        MainFragmentActivity main = activitiesTab("10003");
        BusinessDetailActivity free = open(main, 4);
        free.findViewById(R.id.ll_auditData).performClick();
        pump(1500);
        // Member 10003 signs up for free A5 directly: a sign with signState "1" appears and the
        // button label turns to the review text.
        JSONObject sign = signOf("A5", "10003");
        assertEquals("1", sign.getString("signState"));
        assertTrue(texts(free.getWindow().getDecorView()).contains("报名成功,审核中···"));
        assertEquals("缘分活动中心", ((TextView) free.findViewById(R.id.tv_business_guideunit_undertaker_unit)).getText().toString());
        // After another 1100 ms the countdown line shows a remaining time starting with 0. A
        // second tap on the button only repeats the review text as a toast, without signing up
        // again.
        pump(1100);
        assertTrue(texts(free.getWindow().getDecorView()).stream().anyMatch(t -> t.trim().startsWith("离报名结束剩余：0")));
        free.findViewById(R.id.ll_auditData).performClick();
        assertEquals("报名成功,审核中···", ShadowToast.getTextOfLatestToast());

        // A6 at position 5 costs 30 per person. Signing up opens MyOrderDetailsActivity with the
        // new unpaid order's orderId, and no sign is added to A6.
        BusinessDetailActivity paid = open(main, 5);
        assertTrue(texts(paid.getWindow().getDecorView()).contains("30/人"));
        paid.findViewById(R.id.ll_auditData).performClick();
        pump(1500);
        Intent order = shadowOf(paid).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        JSONObject stored = (JSONObject) backend.users.get("10003").getJSONArray("orders").stream()
                .filter(o -> "A6".equals(((JSONObject) o).getString("activityId"))).findFirst().get();
        assertEquals(stored.getString("orderId"), order.getStringExtra("orderid"));
        assertEquals("0", stored.getString("isPay"));
        assertEquals(null, signOf("A6", "10003"));

        // Setting takeGril to "0" makes A6 count as full. The old quota is put back before
        // asserting, so the backend keeps it whatever the assertion finds.
        JSONObject a6 = backend.activities.stream().filter(a -> "A6".equals(a.getString("activityId"))).findFirst().get();
        String quota = a6.getString("takeGril");
        a6.put("takeGril", "0");
        paid.findViewById(R.id.ll_auditData).performClick();
        pump(1500);
        a6.put("takeGril", quota);
        assertEquals("活动报名人数已满", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipMemberIsToldAtOnceThatTheSignUpIsUnderReview() {
        // VIP member 10008 sees the review text and a dialog at once, yet A5 holds no sign for
        // 10008 afterwards.
        MainFragmentActivity main = activitiesTab("10008");
        BusinessDetailActivity free = open(main, 4);
        free.findViewById(R.id.ll_auditData).performClick();
        pump(1500);
        assertTrue(texts(free.getWindow().getDecorView()).contains("报名成功,审核中···"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, signOf("A5", "10008"));
    }

    /**
     * Scans backend.activities for the activity with that id and returns its first sign whose
     * userId matches. Returns null when that activity has no sign from the user or no activity has
     * the id.
     */
    static JSONObject signOf(String activityId, String userId) {
        for (JSONObject activity : backend.activities) {
            if (activity.getString("activityId").equals(activityId)) {
                for (Object sign : activity.getJSONArray("signs")) {
                    if (((JSONObject) sign).getString("userId").equals(userId)) {
                        return (JSONObject) sign;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void theFateWallListsTheParticipantsPagesAndFiltersThem() {
        // A10's signs are replaced by twelve signed, audited members 10001 to 10012, so the wall
        // has exactly 12 entries: 10 on the first page, 12 after loading more, and 10 again after
        // a refresh.
        JSONObject activity = backend.activities.stream().filter(a -> a.getString("activityId").equals("A10")).findFirst().get();
        JSONArray signs = activity.getJSONArray("signs");
        signs.clear();
        for (int id = 10001; id <= 10012; id++) {
            signs.add(new JSONObject().fluentPut("userId", "" + id).fluentPut("signState", "1").fluentPut("audited", "1"));
        }
        SquareJobsTest.login("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PredestinationWallActivity.class);
        intent.putExtra("activityId", "A10");
        intent.putExtra("title", "公益植树");
        intent.putExtra("GroupChat", "0");
        intent.putExtra("AddFriend", "0");
        intent.putExtra("Ftype", "0");
        PredestinationWallActivity wall = Robolectric.buildActivity(PredestinationWallActivity.class, intent).setup().get();
        pump(1500);
        View root = wall.getWindow().getDecorView();
        // Each card shows the name with the age, then a masked ID number.
        assertEquals(Arrays.asList("王哲  29岁", "4403**********1011"), SquareJobsTest.cards(root).get(0));
        assertEquals(10, SquareJobsTest.cards(root).size());
        wall.onLoadMore(wall.refreshLayout);
        pump(1500);
        assertEquals(12, SquareJobsTest.cards(root).size());
        wall.onRefresh(wall.refreshLayout);
        pump(1500);
        assertEquals(10, SquareJobsTest.cards(root).size());

        // The filter popup's age range 30 to 35, confirmed with ll_sure, keeps two of the twelve
        // members, in the order the wall lists them.
        wall.findViewById(R.id.iv_more).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) filter.getContentView().findViewById(R.id.edit_sage)).setText("30");
        ((EditText) filter.getContentView().findViewById(R.id.edit_eage)).setText("35");
        filter.getContentView().findViewById(R.id.ll_sure).performClick();
        pump(1500);
        List<List<String>> cards = SquareJobsTest.cards(root);
        assertEquals(2, cards.size());
        assertEquals(Arrays.asList("张伟  32岁", "周强  35岁"), Arrays.asList(cards.get(0).get(0), cards.get(1).get(0)));

        // Tapping the avatar on the first filtered card starts FriendComprehensiveDetailActivity2
        // with InvolvedId 10004.
        SquareJobsTest.card(root, 0).findViewById(R.id.ll_headview).performClick();
        Intent profile = shadowOf(wall).getNextStartedActivity();
        assertEquals(FriendComprehensiveDetailActivity2.class.getName(), profile.getComponent().getClassName());
        assertEquals("10004", profile.getStringExtra("InvolvedId"));
    }
}
