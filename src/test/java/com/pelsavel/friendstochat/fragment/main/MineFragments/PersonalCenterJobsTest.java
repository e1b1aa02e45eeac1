/*
 * Tests the personal-center entries of the main screen: the order list and order detail, feedback,
 * the about page, the agreements, the customer-service number and logging out. login seeds a full
 * member from TEMPLATE into backend.users, registers its token, fills app state and preferences,
 * and loads the dictionaries from the backend. order appends unpaid orders to that record's
 * "orders" array. personalCenter opens the main screen on the mine tab. tapAndOpen clicks an entry
 * and returns the activity it starts, found through next, while all and shown read views and texts
 * from a view tree.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.activity.PayOrderListActivity;
import com.pelsavel.friendstochat.activity.StartJobsTest;
import com.pelsavel.friendstochat.activity.X5WebViewActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback.AboutUsActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback.FeedBackActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Order.MyOrderDetailActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Order.MyOrderDetailListActivity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, an order's detail, feedback, about, agreements, customer service and logging out. */
public class PersonalCenterJobsTest extends AppTest {

    /**
     * Single-quoted JSON that fastjson parses. Every "ID" is replaced by the member id, so for
     * "30101" the phone becomes "13730101" and the nickname "N-30101". The photo lists start
     * empty.
     */
    static final String TEMPLATE = "{'userId':'ID','phone':'137ID','userNo':'YFID','nickName':'N-ID','sex':'0','age':'31','photo':'photo/ID.jpg',"
            + "'marriageExpire':'2','liveAddress':'广东省深圳市南山区','faceAuthResult':'200','progress':'1,2,3,4,5,6,7,8','state':'0',"
            + "'ageRequire':'2','ageRequireEnd':'5','incomeRequire':'3','eduRequire':'2','emotionRequire':'1','childRequire':'1',"
            + "'carHouseRequire':'1','wineRequire':'1','smokeRequire':'1','house':'2','cars':'2',"
            + "'carsPhotoLists':[],'housePhotoLists':[],'educationPhotoLists':[]}";

    /** A member of my own, logged in on the app with a token of its own and the dictionaries loaded. */
    public static JSONObject login(String id) {
        JSONObject user = JSON.parseObject(TEMPLATE.replace("ID", id));
        backend.users.put(id, user);
        // The same token goes into the backend's token map, app.accessTokens and the shared
        // preferences, which is what logout is later checked to clear.
        String token = "order-" + id;
        backend.tokens.put(token, id);
        app.accessTokens = token;
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", token);
        // The in-app user info is parsed from the record's JSON text, so it is a separate object,
        // and later changes to the returned record do not reach it.
        app.mUserInfo = JSON.parseObject(user.toJSONString(), UserInfo.class);
        app.mLogins = "1";
        // The dictionaries are fetched from the backend and parsed into app before the member is
        // returned.
        app.ParsingData(JSON.parseObject(MineJobsTest.get("/yd-app//api/baseDicDetail/getUserDicDetail")));
        return user;
    }

    /** An unpaid order of the user, made hours ago: a goods order for a member, or an activity order when the member is null. */
    public static JSONObject order(JSONObject user, String id, String toUserId, int hoursAgo) {
        // The creation time is now minus hoursAgo hours; multiplying by the long 3600_000L keeps
        // the arithmetic in long, so 2 hours gives 7,200,000 ms.
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L));
        // JSONObject(true) keeps insertion order. Every order costs 6 against an original cost of
        // 10.
        JSONObject order = new JSONObject(true).fluentPut("orderId", id).fluentPut("isPay", "0").fluentPut("createTime", created)
                .fluentPut("cost", "6").fluentPut("goodsPrice", "6").fluentPut("originalCost", "10").fluentPut("oddUd", "0").fluentPut("carriageCost", "0");
        if (toUserId != null) {
            order.fluentPut("orderTypes", "1").fluentPut("goodsName", "畅聊10条").fluentPut("toUserId", toUserId);
        } else {
            // With no member, the first backend activity is used, and its subject also serves as
            // the goods name.
            JSONObject activity = backend.activities.get(0);
            order.fluentPut("orderTypes", "2").fluentPut("activityId", activity.getString("activityId")).fluentPut("subject", activity.getString("subject"))
                    .fluentPut("goodsName", activity.getString("subject"));
        }
        // The orders array is created on the first order, so every later order is appended to the
        // same array.
        if (!user.containsKey("orders")) {
            user.put("orders", new JSONArray());
        }
        user.getJSONArray("orders").add(order);
        return order;
    }

    /** The main screen on the mine tab's personal center page. */
    static MainFragmentActivity personalCenter() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        pump(1200);
        main.findViewById(R.id.tv_personal).performClick();
        pump(300);
        return main;
    }

    static <T extends Activity> T tapAndOpen(Activity from, int id, Class<T> type) {
        // The pump before the click lets earlier requests settle, so the click reaches a loaded
        // screen.
        pump(1000);
        from.findViewById(id).performClick();
        T next = next(from, type);
        pump(1000);
        return next;
    }

    /**
     * Walks the tree depth first, parent before children, so results keep on-screen order. Only
     * views that isShown reports are kept, which requires every ancestor to be visible and
     * attached.
     */
    static List<View> all(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void myOrdersListUnpaidOrdersAndCancelEachWithItsReason() {
        JSONObject me = login("30101");
        // The chat order is one hour old and the activity order two hours old.
        JSONObject chat = order(me, "T30101A", "10002", 1);
        JSONObject activity = order(me, "T30101B", null, 2);
        MainFragmentActivity main = personalCenter();
        MyOrderDetailListActivity orders = tapAndOpen(main, R.id.ll_ownorder, MyOrderDetailListActivity.class);
        View root = orders.getWindow().getDecorView();
        assertTrue(shown(orders).containsAll(Arrays.asList("畅聊10条", "小雨", "26岁", "￥6", activity.getString("subject"))));
        assertEquals(2, all(root, R.id.tv_order_counttime).size());
        // The first row is the activity order, made two hours ago, so its countdown reads just
        // under 22 hours, for example 21:59:58.
        assertTrue(((TextView) all(root, R.id.tv_order_counttime).get(0)).getText().toString().startsWith("剩余时间:  21:5"));

        all(root, R.id.tv_order_cancel).get(0).performClick();
        // rv_zczf picks a cancel reason and rv_putData submits it; after the pump the activity
        // order is cancelled (isPay "2") and leaves the unpaid list.
        dialog().findViewById(R.id.rv_zczf).performClick();
        dialog().findViewById(R.id.rv_putData).performClick();
        pump(1500);
        assertEquals("2", activity.getString("isPay"));
        assertEquals("无法正常支付", activity.getString("cancelReason"));
        assertFalse(shown(orders).contains(activity.getString("subject")));

        pump(1000);
        all(root, R.id.tv_order_cancel).get(0).performClick();
        // Submitting without picking a reason stores the default reason, and with both orders
        // cancelled the empty-list view shows.
        dialog().findViewById(R.id.rv_putData).performClick();
        pump(1500);
        assertEquals("2", chat.getString("isPay"));
        assertEquals("选错了，重新购买", chat.getString("cancelReason"));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ll_nodata).getVisibility());

        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(2);
        pump(1500);
        assertTrue(shown(orders).containsAll(Arrays.asList("畅聊10条", activity.getString("subject"))));
    }

    @Test
    public void anOrderRowOpensItsDetailAndPayStartsPayment() {
        JSONObject me = login("30201");
        // Without a creation time, the countdown reads all zeros.
        order(me, "T30201A", "10002", 3).remove("createTime");
        MyOrderDetailListActivity orders = Robolectric.buildActivity(MyOrderDetailListActivity.class).setup().get();
        pump(1500);
        View root = orders.getWindow().getDecorView();
        assertEquals("剩余时间:  00:00:00", ((TextView) all(root, R.id.tv_order_counttime).get(0)).getText().toString());

        // Pay starts the payment screen with the order id and its cost, "6", as the amount.
        all(root, R.id.tv_order_pay).get(0).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayOrderListActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("T30201A", pay.getStringExtra("OrderId"));
        assertEquals("6", pay.getStringExtra("Paynum"));

        pump(1000);
        all(root, R.id.rv_view).get(0).performClick();
        MyOrderDetailActivity detail = next(orders, MyOrderDetailActivity.class);
        pump(1000);
        assertTrue(shown(detail).containsAll(Arrays.asList("订单详情", "畅聊10条", "T30201A", "小雨", "待支付")));

        all(root, R.id.rv_view).get(0).performClick();
        // A second detail screen is only created; the latest dialog is cancelled and the screen
        // destroyed before pump lets its request answer, and this passes as long as nothing
        // throws.
        ActivityController<MyOrderDetailActivity> closed = Robolectric.buildActivity(MyOrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).create();
        ShadowDialog.getLatestDialog().cancel();
        closed.destroy();
        pump(1000);
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        JSONObject me = login("30301");
        MainFragmentActivity main = personalCenter();
        FeedBackActivity feedback = tapAndOpen(main, R.id.ll_yjfk, FeedBackActivity.class);
        assertTrue(shown(feedback).contains("意见反馈"));

        feedback.findViewById(R.id.tv_upload).performClick();
        // Empty text is refused with a toast, and nothing reaches the record's "feedbacks".
        assertEquals("请输入投诉内容!", ShadowToast.getTextOfLatestToast());
        assertFalse(me.containsKey("feedbacks"));

        ((EditText) feedback.findViewById(R.id.edit_inputfeedback)).setText("聊天页面有时加载很慢");
        feedback.findViewById(R.id.tv_upload).performClick();
        pump(1000);
        assertEquals("消息反馈成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // With text, the feedback is stored as the first entry and the screen finishes.
        assertEquals("聊天页面有时加载很慢", me.getJSONArray("feedbacks").getJSONObject(0).getString("feedback"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreements() {
        login("30401");
        MainFragmentActivity main = personalCenter();
        AboutUsActivity about = tapAndOpen(main, R.id.ll_gyyd, AboutUsActivity.class);
        assertTrue(shown(about).contains("关于优单"));
        assertTrue(((TextView) about.findViewById(R.id.tv_newversion)).getText().toString().startsWith("Version:   "));
        // Checking for a new version has no assertion; it passes as long as the click and pump
        // throw nothing.
        about.findViewById(R.id.ll_check_newversion).performClick();
        pump(500);

        about.findViewById(R.id.ll_fwxy).performClick();
        X5WebViewActivity page = next(about, X5WebViewActivity.class);
        assertEquals("https://oss.app.example/template/users.html", page.getIntent().getStringExtra("url"));
        assertTrue(shown(page).contains("用户协议"));
        about.findViewById(R.id.ll_bmxy).performClick();
        assertEquals("隐私协议", shadowOf(about).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void agreementsOpenFromThePersonalCenter() {
        login("30501");
        MainFragmentActivity main = personalCenter();
        X5WebViewActivity page = tapAndOpen(main, R.id.ll_fwxy, X5WebViewActivity.class);
        assertEquals("https://static.example/template/users.html", page.getIntent().getStringExtra("url"));
        assertTrue(shown(page).contains("用户协议"));
        page = tapAndOpen(main, R.id.ll_bmxy, X5WebViewActivity.class);
        assertEquals("https://static.example/template/privacy.html", page.getIntent().getStringExtra("url"));
        assertTrue(shown(page).contains("隐私协议"));
    }

    @Test
    public void customerServiceIsDialled() {
        login("30601");
        MainFragmentActivity main = personalCenter();
        main.findViewById(R.id.ll_phoneservice).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The customer-service entry dials the number instead of calling it directly.
        assertEquals("tel:55501234", dial.getDataString());
    }

    @Test
    public void loggingOutAfterTheProfilePageLeavesNoWayBackIn() {
        // A guest opens the main screen, then logs in.
        StartJobsTest.guest();
        MainFragmentActivity main = personalCenter();
        login("30701");
        String token = app.accessTokens;
        // The profile detail page is created and destroyed before logout, which sets up the
        // scenario that the final lines rely on.
        Robolectric.buildActivity(PersonalCenterDetailActivity.class).create().destroy();
        pump(500);
        // On the logged-in personal center, btn_login is the log-out button.
        main.findViewById(R.id.btn_login).performClick();
        pump(1500);

        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", app.getToken());
        assertEquals("", MySharedPreferences.getPreferencesData(RuntimeEnvironment.getApplication(), "token"));
        assertFalse(backend.tokens.containsKey(token));
        // The old token is cleared from app state, from preferences and from the backend, which
        // now answers it with status "-1".
        assertEquals("-1", JSON.parseObject(MineJobsTest.get("/yd-app//rest/userDetail/getDetail?token=" + token)).getString("status"));

        main.findViewById(R.id.ll_ownorder).performClick();
        // Once logged out, opening my orders shows the dialog asking the user to log in first.
        assertTrue(texts(dialog()).contains("登录后可操作"));

        // The next user's saved profile is announced as every edit page does: the closed profile page must not reload.
        login("30702");
        // No assertion follows; the test passes as long as handling the announcement throws
        // nothing.
        WorkConstants.EventDealWith = 60;
        Utils.loadData("");
        pump(1500);
    }
}
