/*
 * Drives the app's message and social screens under Robolectric against the in-process test
 * backend from AppTest, and checks both what they show and what they write back. Each test seeds
 * data through the static helpers: member() copies a seed user, login() sets the app's token and
 * user, and message() and notices() append records. It then opens a screen with open(), clicks its
 * views, and waits with pump(). Assertions read rendered texts, toasts, dialogs and started
 * intents, and the backend's lists. Where a second phone is needed, online() or call() act as
 * another member over the chat socket or plain HTTP.
 */
package com.pelsavel.friendstochat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.message.FacilitatLineAllNumActivity;
import com.pelsavel.friendstochat.activity.message.MyAttationAllNumActivity;
import com.pelsavel.friendstochat.activity.message.ReceiveMessageCenterActivity;
import com.pelsavel.friendstochat.activity.message.SystemMessageActivity;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.Business.PredestinationWallActivity;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.AddFriendActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.FavoratesListActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.FriendComprehensiveDetailActivity2;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.PredestinaWallChatEnterActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Order.MyOrderDetailListActivity;
import com.pelsavel.friendstochat.mode.ChatFriendInfo;
import com.pelsavel.friendstochat.mode.OrderModel.OrderDetailEntity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Who is online, the fate wall and the profile from a group, the friend and message lists, notices, friend requests, likes, follows, visits and matchmaking packages. */
public class MessageJobsTest extends AppTest {

    /**
     * Sequence number mixed into every new member id; it is static and never reset, so it keeps
     * growing across all tests in one run.
     */
    static int count;

    /** A new verified member, a copy of a seed member with nothing of its own yet; returns its id. */
    static String member(String sex, String nickName) {
        // Round-trips the seed user through a JSON string so the new member is a separate object
        // and edits to it never reach user 10002.
        JSONObject user = JSON.parseObject(backend.users.get("10002").toJSONString());
        // Drops every relation list the seed member has, so follows, friends, visits, orders and
        // the rest start empty and each test adds only what it needs.
        for (String key : new String[]{"attentions", "friends", "visits", "orders", "pullWires", "lineSet"}) {
            user.remove(key);
        }
        // Builds the id from "7", the counter and the last three digits of nanoTime; for example
        // count 3 and a nanoTime ending in 457 give "73457".
        String id = "7" + (++count) + System.nanoTime() % 1000;
        user.put("userId", id);
        user.put("userNo", "YF" + id);
        user.put("sex", sex);
        user.put("nickName", nickName);
        // The user name is the nickname plus 君, which is the text the list rows show and what
        // row() and the assertions search for.
        user.put("userName", nickName + "君");
        // Registering under the new id makes the member visible to every backend lookup by userId
        // from here on.
        backend.users.put(id, user);
        return id;
    }

    /** Logs the app in as the member, as a saved login leaves it. */
    static void login(String userId) {
        // nanoTime makes each login a new token even for the same member, so a stale token from an
        // earlier login is not reused.
        String token = "msg-" + userId + "-" + System.nanoTime();
        backend.tokens.put(token, userId);
        // The token is set on app, on BaseActivity and in shared preferences, so screens that read
        // any of these see the same login.
        app.accessTokens = token;
        BaseActivity.accessTokens = token;
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", token);
        app.mLogins = "1";
        // The profile is parsed from the backend's current record, so changes made to the backend
        // user after this call are only picked up by calling login again.
        app.mUserInfo = JSON.parseObject(backend.users.get(userId).toJSONString(), UserInfo.class);
        app.sex = app.mUserInfo.getSex();
    }

    /**
     * Starts an activity with string extras taken as key/value pairs, e.g. open(X.class,
     * "InvolvedId", id) puts one extra; an odd number of strings fails on the missing value.
     */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, and pump(1500) then lets
        // the loads started during that work their way into the views before the activity is
        // handed back.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        pump(1500);
        return activity;
    }

    /** The row of a list that shows the text. */
    static View row(ViewGroup list, String text) {
        // Looks only at the list's direct children, which for a recycler view are the rows
        // currently laid out, and returns the first whose text contains the string.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text in the list, so a missing row shows what was there
        // instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Pulls the list down (refresh) or up (load more) as a user does; returns how many rows it then holds. */
    static int pull(OnRefreshLoadMoreListener screen, View root, boolean more) {
        // Calls the screen's refresh or load-more listener directly with the layout's refresh
        // view, instead of simulating a drag gesture.
        RefreshLayout layout = (RefreshLayout) root.findViewById(R.id.refreshLayout);
        if (more) {
            screen.onLoadMore(layout);
        } else {
            screen.onRefresh(layout);
        }
        pump(1500);
        // The count comes from the adapter of the XRecyclerContentLayout, not from the laid-out
        // rows, so it includes items that are off screen.
        return ((XRecyclerContentLayout) root.findViewById(R.id.recyclerViews)).getRecyclerView().getAdapter().getItemCount();
    }

    /** Older notices of the type for the user, enough to fill more than a page. */
    static void notices(String userId, String mesType, int count) {
        // Ids are userId-type-index, so notices of two types for one user never share an id;
        // titles and contents carry the index.
        for (int i = 0; i < count; i++) {
            // Minutes start at 10, so each time keeps two digits for counts up to 50; readBy
            // starts empty, which the screens treat as unread.
            backend.notices.add(new JSONObject(true).fluentPut("id", userId + "-" + mesType + "-" + i).fluentPut("userId", userId).fluentPut("mesType", mesType)
                    .fluentPut("mesTitle", "旧通知" + i).fluentPut("message", "旧通知内容" + i).fluentPut("inTime", "2026-10-01 08:" + (10 + i) + ":00").fluentPut("readBy", new JSONArray()));
        }
    }

    /**
     * Returns the most recent toast; if a step shows none, the text from an earlier toast is still
     * returned.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Adds a plain text message (msgType "0") as not read and not audited, timestamped now, so
     * messages added later carry a later time.
     */
    static void message(String from, String to, String text) {
        // mesId is the list size plus one at the time of the call.
        backend.messages.add(new JSONObject(true).fluentPut("fromId", from).fluentPut("toId", to).fluentPut("msgType", "0").fluentPut("msgDesc", text)
                .fluentPut("message", "").fluentPut("mesId", String.valueOf(backend.messages.size() + 1)).fluentPut("audited", "0").fluentPut("read", "0")
                .fluentPut("createTime", System.currentTimeMillis()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Makes a GET request as another member by registering a "peer-" token for them, the same
     * token form online() uses, and returns the raw response body.
     */
    static String call(String userId, String path) throws IOException {
        String token = "peer-" + userId;
        backend.tokens.put(token, userId);
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + path).header("token", token).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** A second member online on the chat socket, as another phone would be. */
    static Socket online(String userId, String groupId) throws Exception {
        // A second member on the socket; the "peer-" token is mapped to the user before connecting
        // so the login event can resolve it.
        String token = "peer-" + userId;
        backend.tokens.put(token, userId);
        IO.Options options = new IO.Options();
        // forceNew gives this socket its own connection instead of sharing one with the app's own
        // socket to the same address.
        options.forceNew = true;
        Socket socket = IO.socket("http://127.0.0.1:" + backend.port(), options);
        // Logs in as soon as the connection opens, sending the token with client "app".
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("login", new org.json.JSONObject(new JSONObject().fluentPut("client", "app").fluentPut("token", token))));
        socket.connect();
        // Polls up to 100 times at 50 ms, about five seconds, for the backend to mark the user
        // online; if that never happens the socket is still returned and later assertions fail
        // instead.
        for (int i = 0; i < 100 && !backend.online.containsKey(userId); i++) {
            Thread.sleep(50);
        }
        if (groupId != null) {
            // Joins the named group with onlineType "0", then sleeps 300 ms so the join is
            // recorded before the screen asks who is online.
            socket.emit("insertOrExitOnline", new org.json.JSONObject().put("onlineType", "0").put("groupId", groupId).put("fromId", userId));
            Thread.sleep(300);
        }
        return socket;
    }

    /**
     * A member opens another member's profile from a group: likes her once, sends one friend
     * request, checks the notices her socket receives, and once they are friends the same button
     * opens the chat.
     */
    @Test
    public void profileInAGroupSendsALikeAndAFriendRequestThenChats() throws Exception {
        String me = member("0", "阿明");
        String her = member("1", "阿兰");
        // Her coordinates are set so that her distance from the logged-in member shows as 12 km
        // and a fraction, which the next assertions check.
        backend.users.get(her).put("latitude", "22.5333");
        backend.users.get(her).put("longitude", "113.9304");
        login(me);
        Socket peer = online(her, null);
        // Socket callbacks arrive on another thread, so the collected notices go into a
        // thread-safe list.
        List<String> notices = new CopyOnWriteArrayList<>();
        // Each notice is recorded as the sender's id followed by its title, so the final check
        // compares both who sent it and what kind it is.
        peer.on("receiveNotice", args -> notices.add(JSON.parseObject(args[0] + "").getString("userId") + JSON.parseObject(args[0] + "").getString("mesTitle")));
        FriendComprehensiveDetailActivity2 profile = open(FriendComprehensiveDetailActivity2.class,
                "Tag", "2", "InvolvedId", her, "activityId", "A3", "AddFriend", "1");
        List<String> shown = texts(profile.getWindow().getDecorView());
        // The header joins nickname and age with three spaces, and the like button label starts
        // with two spaces.
        assertTrue(shown.toString(), shown.contains("阿兰   26") && shown.contains("编号:YF" + her) && shown.contains("  表好感"));
        assertTrue(text(profile, R.id.tv_distance), text(profile, R.id.tv_distance).matches(" *距离您12\\.\\d+km"));

        profile.findViewById(R.id.ll_expression).performClick();
        pump(1000);
        assertEquals("表好感成功", toast());
        assertEquals(her, backend.likes.get(backend.likes.size() - 1).getString("toUserId"));
        assertEquals("  已表好感", text(profile, R.id.tv_expression));
        // A second click is answered with a toast alone, with no pump and no new backend record.
        profile.findViewById(R.id.ll_expression).performClick();
        assertEquals("已向对象表好感", toast());

        profile.findViewById(R.id.ll_sendmessage).performClick();
        pump(1000);
        assertEquals("发送好友申请成功", toast());
        assertEquals("已发送好友申请", text(profile, R.id.tv_addfriend));
        JSONObject apply = backend.applies.get(backend.applies.size() - 1);
        // The request is stored from me to her with applyStatus "0", i.e. not yet answered.
        assertEquals(me + "→" + her + ":0", apply.getString("userId") + "→" + apply.getString("friendId") + ":" + apply.getString("applyStatus"));
        profile.findViewById(R.id.ll_sendmessage).performClick();
        assertEquals("已发送好友申请", toast());
        // Both notices must have reached her socket in click order, like first and then request,
        // and nothing else.
        assertEquals(List.of(her + "好感通知", her + "好友申请"), notices);
        peer.disconnect();

        // Making her a friend on the backend and reopening the profile shows the chat button,
        // since the profile is loaded when the screen opens.
        JSONArray friends = new JSONArray();
        friends.add(her);
        backend.users.get(me).put("friends", friends);
        profile = open(FriendComprehensiveDetailActivity2.class, "Tag", "2", "InvolvedId", her, "activityId", "A3", "AddFriend", "1");
        assertEquals("  去聊天", text(profile, R.id.tv_addfriend));
        profile.findViewById(R.id.ll_sendmessage).performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(PredestinaWallChatEnterActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(her, chat.getStringExtra("friendId"));
    }

    /**
     * Two pending requests to the same member are listed in the requests screen reached from the
     * message centre; one is approved, the other ignored, and approval must follow the row's
     * current data even in a recycled view.
     */
    @Test
    public void friendRequestsAreApprovedOrIgnoredFromTheMessageCentre() {
        String me = member("1", "小芳");
        String first = member("0", "小刚");
        String second = member("0", "小强");
        // Both requests carry the same applyTime and pending status and differ only in the order
        // they are added.
        for (String from : new String[]{first, second}) {
            backend.applies.add(new JSONObject(true).fluentPut("id", String.valueOf(backend.applies.size() + 1)).fluentPut("userId", from)
                    .fluentPut("friendId", me).fluentPut("applyTime", "2026-12-16 10:00:00").fluentPut("applyStatus", "0").fluentPut("delFlag", "0"));
        }
        login(me);
        MessageCenterActivity centre = open(MessageCenterActivity.class);
        centre.findViewById(R.id.iv_addfriend).performClick();
        AddFriendActivity requests = next(centre, AddFriendActivity.class);
        pump(1500);
        ViewGroup list = ((XRecyclerContentLayout) requests.findViewById(R.id.recyclerViews)).getRecyclerView();
        List<String> shown = texts(list);
        // The request added later must be listed above the earlier one, and must be present at
        // all, since indexOf returns -1 when missing.
        assertTrue(shown.toString(), shown.indexOf("小强君") < shown.indexOf("小刚君") && shown.indexOf("小强君") >= 0);

        row(list, "小刚君").findViewById(R.id.ll_chatdetail).performClick();
        pump(1500);
        assertTrue(texts(row(list, "小刚君")).contains("已通过"));
        // Approval writes the friendship on both sides in the backend.
        assertTrue(backend.users.get(me).getJSONArray("friends").contains(first));
        assertTrue(backend.users.get(first).getJSONArray("friends").contains(me));
        // a row shown for 小强's pending request, then recycled for 小刚's passed one, approves nobody
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) list;
        // A fresh view holder is bound first to the pending row and then to the passed row, the
        // way scrolling reuses views; its click must act on the second binding, so the pending
        // member is not approved.
        android.support.v7.widget.RecyclerView.ViewHolder recycled = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(recycled, rows.getChildAdapterPosition(row(list, "小强君")));
        rows.getAdapter().bindViewHolder(recycled, rows.getChildAdapterPosition(row(list, "小刚君")));
        recycled.itemView.findViewById(R.id.ll_chatdetail).performClick();
        pump(1500);
        assertFalse(backend.users.get(me).getJSONArray("friends").contains(second));

        row(list, "小强君").findViewById(R.id.ll_chatdetail2).performClick();
        pump(1500);
        // Ignoring leaves the request out of the friends lists and marks the row as ignored.
        assertTrue(texts(row(list, "小强君")).contains("已忽略"));
        assertFalse(backend.users.get(me).getJSONArray("friends").contains(second));

        row(list, "小强君").findViewById(R.id.ll_headview).performClick();
        Intent profile = shadowOf(requests).getNextStartedActivity();
        assertEquals(FriendComprehensiveDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(second, profile.getStringExtra("InvolvedId"));
    }

    @Test
    public void likesListsShowLikesReceivedAndGiven() {
        String me = member("0", "大海");
        String fan = member("1", "晓月");
        String crush = member("1", "小溪");
        // One like arrives from the fan to me and one goes from me to the crush, both unread.
        backend.likes.add(new JSONObject(true).fluentPut("userId", fan).fluentPut("toUserId", me).fluentPut("inTime", "2026-12-16 09:00:00").fluentPut("read", "0"));
        backend.likes.add(new JSONObject(true).fluentPut("userId", me).fluentPut("toUserId", crush).fluentPut("inTime", "2026-12-16 11:00:00").fluentPut("read", "0"));
        login(me);
        FavoratesListActivity likes = open(FavoratesListActivity.class, "isBackData", "1");
        ViewPager pager = likes.findViewById(R.id.viewPager);
        List<String> received = texts(pager.getChildAt(0));
        assertTrue(received.toString(), received.contains("晓月君") && received.contains("对你有好感") && !received.contains("小溪君"));
        // The fan's like is second from the end because these two likes were appended last;
        // opening the received page must mark it read.
        assertEquals("1", backend.likes.get(backend.likes.size() - 2).getString("read"));

        // The given page is checked after switching the pager and waiting, and its text is read
        // from the whole window.
        pager.setCurrentItem(1);
        pump(1500);
        List<String> given = texts(likes.getWindow().getDecorView());
        assertTrue(given.toString(), given.contains("小溪君") && given.contains("对她有好感"));
    }

    @Test
    public void buyingAMatchmakingPackageMakesAnUnpaidOrderOnce() {
        String me = member("0", "阿杰");
        String her = member("1", "阿美");
        login(me);
        FacilitatLineActivity line = open(FacilitatLineActivity.class, "InvolvedId", her);
        ListView packages = line.findViewById(R.id.lv_package_mlist);
        assertEquals(2, packages.getAdapter().getCount());
        line.findViewById(R.id.btn_buy).performClick();
        // Buying with no package selected only toasts and starts nothing.
        assertEquals("您还没有选择套餐哟", toast());

        // Selects the first package by clicking its row view taken straight from the adapter, not
        // from the laid-out list.
        packages.getAdapter().getView(0, null, packages).findViewById(R.id.rv_views1).performClick();
        line.findViewById(R.id.btn_buy).performClick();
        pump(1500);
        Intent order = shadowOf(line).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        OrderDetailEntity detail = (OrderDetailEntity) order.getSerializableExtra("OrderDetail");
        assertEquals("缘分牵线3次", detail.getGoodsName());
        JSONObject stored = backend.users.get(me).getJSONArray("orders").getJSONObject(0);
        // The stored order must match the one passed to the order screen, be for her, and have
        // isPay "0".
        assertEquals(detail.getOrderId() + her + "0", stored.getString("orderId") + stored.getString("toUserId") + stored.getString("isPay"));

        line.findViewById(R.id.btn_buy).performClick();
        pump(1500);
        Dialog pending = ShadowDialog.getLatestDialog();
        // With an unpaid order present the buy button shows a dialog instead of creating another
        // order.
        assertTrue(texts(pending.getWindow().getDecorView()).contains("您有待支付的订单，请支付或者取消订单"));
        pending.findViewById(R.id.tv_buy_suceeceful).performClick();
        assertEquals(MyOrderDetailListActivity.class.getName(), shadowOf(line).getNextStartedActivity().getComponent().getClassName());
        // The member still has exactly one order after the second attempt.
        assertEquals(1, backend.users.get(me).getJSONArray("orders").size());
    }

    @Test
    public void messagesTabShowsCountersGroupsAndChatsAndOpensThem() throws Exception {
        String me = member("0", "阿伟");
        String friend = member("1", "阿友");
        String partner = member("1", "阿聊");
        // The friendship is written on both sides; the partner only has a message, a pending
        // request and a follow toward me.
        backend.users.get(me).put("friends", JSONArray.parseArray("[\"" + friend + "\"]"));
        backend.users.get(friend).put("friends", JSONArray.parseArray("[\"" + me + "\"]"));
        message(partner, me, "你好呀");
        backend.applies.add(new JSONObject(true).fluentPut("id", String.valueOf(backend.applies.size() + 1)).fluentPut("userId", partner)
                .fluentPut("friendId", me).fluentPut("applyStatus", "0").fluentPut("delFlag", "0"));
        backend.likes.add(new JSONObject(true).fluentPut("userId", friend).fluentPut("toUserId", me).fluentPut("read", "0"));
        backend.users.get(me).put("attentions", JSONArray.parseArray("[\"" + friend + "\"]"));
        backend.users.get(partner).put("attentions", JSONArray.parseArray("[\"" + me + "\"]"));
        // One visit by the partner is stored on my record.
        backend.users.get(me).put("visits", JSONArray.parseArray("[{\"userId\":\"" + partner + "\",\"updateTime\":\"2026-12-16 08:00:00\"}]"));
        // Adds a sign-up for me to activity A3, which puts one group in the tab; it is removed in
        // finally so later tests see the activity as before.
        JSONArray signs = backend.activities.stream().filter(a -> a.getString("activityId").equals("A3")).findFirst().get().getJSONArray("signs");
        JSONObject sign = new JSONObject(true).fluentPut("userId", me).fluentPut("signState", "1").fluentPut("audited", "1");
        signs.add(sign);
        try {
            // A guest opens the messages tab, then logs in as the login screen does; no screen of an earlier test hears the login.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            StartJobsTest.guest();
            MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
            pump(2000);
            FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
            tabs.setCurrentTab(2);
            pump(1000);
            login(me);
            // Sets the event code and calls Utils.loadData as the login screen does after logging
            // in, so the already open tab reloads for the new member.
            WorkConstants.EventDealWith = 20;
            Utils.loadData("");
            pump(2500);
            // Each counter is compared with the data seeded above for this member.
            assertEquals("2", text(main, R.id.tv_address_list));
            assertEquals("1", text(main, R.id.tv_lookme_list));
            assertEquals("0", text(main, R.id.tv_likeme_list));
            assertEquals("1", text(main, R.id.tv_noReadCount1));
            assertEquals("1", text(main, R.id.tv_noReadCount2));

            ListView groups = main.findViewById(R.id.mlist_groups);
            assertEquals(1, groups.getAdapter().getCount());
            View group = groups.getAdapter().getView(0, null, groups);
            assertTrue(texts(group).contains("线上缘分夜聊"));
            group.performClick();
            Intent groupChat = shadowOf(main).getNextStartedActivity();
            // The group row passes groupId GA3 and activityId A3, which the joined string checks
            // in one assertion.
            assertEquals(FateGroupChatActivity.class.getName() + "GA3A3", groupChat.getComponent().getClassName() + groupChat.getStringExtra("groupId") + groupChat.getStringExtra("activityId"));

            ListView chats = main.findViewById(R.id.mlist_chat);
            // The chat list has a header, so rows are read from the wrapped adapter to get
            // positions without it.
            ListAdapter rows = ((HeaderViewListAdapter) chats.getAdapter()).getWrappedAdapter();
            assertEquals(2, rows.getCount());
            View first = rows.getView(0, null, chats);
            View second = rows.getView(1, null, chats);
            // The partner's chat comes first and the friend's second; the partner's opens the
            // general chat screen and the friend's the free chat screen with friendId.
            assertEquals("[阿聊][阿友]", texts(first) + "" + texts(second));
            first.performClick();
            assertEquals(ChatNewEnterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            second.performClick();
            Intent free = shadowOf(main).getNextStartedActivity();
            assertEquals(PredestinaWallChatEnterActivity.class.getName() + friend, free.getComponent().getClassName() + free.getStringExtra("friendId"));

            main.findViewById(R.id.ll_addfriend).performClick();
            Intent requests = shadowOf(main).getNextStartedActivity();
            // The requests button passes isBackData "1" to the requests screen.
            assertEquals(AddFriendActivity.class.getName() + "1", requests.getComponent().getClassName() + requests.getStringExtra("isBackData"));
            main.findViewById(R.id.ll_address_list).performClick();
            assertEquals(MyAttationAllNumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            main.findViewById(R.id.ll_lookme_list).performClick();
            assertEquals(FacilitatLineAllNumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            main.findViewById(R.id.ll_back2).performClick();
            assertEquals(MessageCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // Replies that come after the tab is left are shown when it comes back.
            WorkConstants.EventDealWith = 70;
            Utils.loadData("");
            tabs.setCurrentTab(0);
            pump(2500);
            tabs.setCurrentTab(2);
            pump(500);
            assertEquals(1, ((ListView) main.findViewById(R.id.mlist_groups)).getAdapter().getCount());

            // Another member logs in on the same phone and sees only their own chats.
            String other = member("0", "阿新");
            message(member("1", "阿晴"), other, "在吗");
            login(other);
            WorkConstants.EventDealWith = 20;
            Utils.loadData("");
            pump(2500);
            // The adapter is read again because the list may have a new one after the reload.
            rows = ((HeaderViewListAdapter) ((ListView) main.findViewById(R.id.mlist_chat)).getAdapter()).getWrappedAdapter();
            assertEquals(1, rows.getCount());
            assertEquals("[阿晴]", texts(rows.getView(0, null, chats)).toString());
        } finally {
            // Runs even when an assertion fails, so the seeded sign-up does not leak into other
            // tests.
            signs.remove(sign);
        }
    }

    @Test
    public void messageCentreOpensSystemMessagesAndNoticesByType() throws Exception {
        String me = member("1", "小丽");
        String peer = member("0", "小林");
        // A like sent over HTTP before login adds a like notice for me; the response must carry
        // status "0".
        assertTrue(call(peer, "/yd-im/im/notice/showLike?toUserId=" + me + "&activityId=A3").contains("\"status\":\"0\""));
        // Ten older notices of type "4" and eleven of type "1" give the system and messenger lists
        // more than one page each.
        notices(me, "4", 10);
        notices(me, "1", 11);
        login(me);
        MessageCenterActivity centre = open(MessageCenterActivity.class);

        centre.findViewById(R.id.ll_sysmessage).performClick();
        SystemMessageActivity system = next(centre, SystemMessageActivity.class);
        pump(1500);
        ViewGroup list = ((XRecyclerContentLayout) system.findViewById(R.id.recyclerViews)).getRecyclerView();
        List<String> shown = texts(list);
        // The maintenance notice must be shown above the welcome one, and the sign-up notice must
        // not be in this list.
        assertTrue(shown.toString(), shown.indexOf("系统维护通知") >= 0 && shown.indexOf("系统维护通知") < shown.indexOf("欢迎加入") && !shown.contains("活动报名开启"));
        View notice = row(list, "系统维护通知");
        // An unread notice shows the read marker; opening it shows its full text in a dialog,
        // hides the marker and records me in the notice's readBy.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.tv_msgreadstatus).getVisibility());
        notice.findViewById(R.id.rll_view).performClick();
        pump(1000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本周六凌晨2点至4点系统维护，期间聊天功能暂停使用。"));
        assertEquals(View.GONE, row(list, "系统维护通知").findViewById(R.id.tv_msgreadstatus).getVisibility());
        assertTrue(backend.notices.stream().anyMatch(n -> n.getString("mesTitle").equals("系统维护通知") && n.getJSONArray("readBy").contains(me)));
        View root = system.getWindow().getDecorView();
        // Loading more brings the list to 12, a second load adds nothing, and a refresh goes back
        // to the first 10.
        assertEquals(12, pull(system, root, true));
        assertEquals(12, pull(system, root, true));
        assertEquals(10, pull(system, root, false));

        centre.findViewById(R.id.ll_notification).performClick();
        ReceiveMessageCenterActivity messenger = next(centre, ReceiveMessageCenterActivity.class);
        pump(1500);
        shown = texts(messenger.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("信使通知") && shown.contains("好感通知") && shown.contains("小林对你表达了好感"));
        // The messenger list follows the same paging: 12 after loading more, 10 after a refresh.
        assertEquals(12, pull(messenger, messenger.getWindow().getDecorView(), true));
        assertEquals(10, pull(messenger, messenger.getWindow().getDecorView(), false));

        centre.findViewById(R.id.ll_facilitat).performClick();
        ReceiveMessageCenterActivity lines = next(centre, ReceiveMessageCenterActivity.class);
        pump(1500);
        shown = texts(lines.getWindow().getDecorView());
        // The matchmaking list shows its own notice type only; neither the like notice nor the
        // other line notice appears.
        assertTrue(shown.toString(), shown.contains("牵线通知") && shown.contains("牵线服务上线") && !shown.contains("牵线进展") && !shown.contains("好感通知"));
    }

    @Test
    public void followListsAndBrowsingHistoryShowBothDirections() {
        String me = member("0", "阿东");
        String followed = member("1", "阿南");
        String follower = member("1", "阿西");
        String seen = member("1", "阿北");
        String viewer = member("1", "阿中");
        backend.users.get(me).put("attentions", JSONArray.parseArray("[\"" + followed + "\"]"));
        backend.users.get(follower).put("attentions", JSONArray.parseArray("[\"" + me + "\"]"));
        login(me);
        // Opening a profile as me records a visit to that member.
        assertTrue(texts(open(FriendComprehensiveDetailActivity.class, "InvolvedId", seen, "Distance", "", "userId", seen, "nickName", "阿北")
                .getWindow().getDecorView()).toString().contains("阿北"));
        login(viewer);
        // Logging in as another member and opening my profile records that member as my visitor;
        // logging back in as me then reads both lists.
        open(FriendComprehensiveDetailActivity.class, "InvolvedId", me, "Distance", "", "userId", me, "nickName", "阿东");
        login(me);

        MyAttationAllNumActivity follows = open(MyAttationAllNumActivity.class);
        ViewPager pager = follows.findViewById(R.id.viewPager);
        assertEquals("[阿南  26, 聊天]", texts(pager.getChildAt(0).findViewById(R.id.gv_view)).toString());
        assertEquals("[阿西  26, 聊天]", texts(pager.getChildAt(1).findViewById(R.id.gv_view)).toString());
        pager.getChildAt(0).findViewById(R.id.ll_chatdetail).performClick();
        Intent chat = shadowOf(follows).getNextStartedActivity();
        // The chat button on a follow row opens the general chat with that member as friendId.
        assertEquals(ChatNewEnterActivity.class.getName() + followed, chat.getComponent().getClassName() + chat.getStringExtra("friendId"));

        FacilitatLineAllNumActivity visits = open(FacilitatLineAllNumActivity.class);
        pager = visits.findViewById(R.id.viewPager);
        assertTrue(texts(pager.getChildAt(0)).toString(), texts(pager.getChildAt(0)).contains("阿北  26") && !texts(pager.getChildAt(0)).contains("阿中  26"));
        assertTrue(texts(pager.getChildAt(1)).toString(), texts(pager.getChildAt(1)).contains("阿中  26") && !texts(pager.getChildAt(1)).contains("阿北  26"));
        pager.getChildAt(1).findViewById(R.id.ll_headview).performClick();
        Intent profile = shadowOf(visits).getNextStartedActivity();
        assertEquals(FriendComprehensiveDetailActivity.class.getName() + viewer, profile.getComponent().getClassName() + profile.getStringExtra("InvolvedId"));

        // Adds 19 visits each way, so each history list has 20 entries.
        for (int i = 0; i < 19; i++) {
            String other = member("1", "阿访" + i);
            backend.users.get(me).getJSONArray("visits").add(new JSONObject().fluentPut("userId", other).fluentPut("updateTime", "2026-12-01 10:00:00"));
            backend.users.get(other).put("visits", JSONArray.parseArray("[{\"userId\":\"" + me + "\",\"updateTime\":\"2026-12-01 10:00:00\"}]"));
        }
        int lists = 0;
        // Both history pages are fragments implementing the refresh listener; each must refresh to
        // 10 and load more to 20, and exactly two such fragments must be found.
        for (android.support.v4.app.Fragment history : visits.getSupportFragmentManager().getFragments()) {
            if (history instanceof OnRefreshLoadMoreListener) {
                assertEquals(10, pull((OnRefreshLoadMoreListener) history, history.getView(), false));
                assertEquals(20, pull((OnRefreshLoadMoreListener) history, history.getView(), true));
                lists++;
            }
        }
        assertEquals(2, lists);
    }

    @Test
    public void loveMessengerListsPaidChatsAndMovesANewSenderToTheTop() throws Exception {
        String me = member("0", "阿信");
        String older = member("1", "阿早");
        String newer = member("1", "阿晚");
        String friend = member("1", "阿朋");
        // The friend has no message, so the expected list holds only the two conversations with
        // messages.
        backend.users.get(me).put("friends", JSONArray.parseArray("[\"" + friend + "\"]"));
        message(older, me, "早上好");
        message(me, newer, "晚上好");
        login(me);
        // The app's own socket is closed so only the peer socket talks to the backend during the
        // test.
        app.getSocket(app.accessTokens).disconnect();
        Socket peer = online(older, null);
        try {
            CommunicationChatActivity messenger = open(CommunicationChatActivity.class, "title", "告白信箱");
            pump(1000);
            ViewGroup list = ((XRecyclerContentLayout) messenger.findViewById(R.id.recyclerViews)).getRecyclerView();
            // The message to the newer member is the later one, so that conversation is listed
            // first.
            assertEquals("[阿晚, 阿早]", texts(list).toString());

            peer.emit("sendMessage", new org.json.JSONObject().put("toId", me).put("msgType", "0").put("msgDesc", "在吗").put("message", ""));
            pump(2500);
            // A message from the older member over the socket puts that conversation at the top.
            assertEquals("[阿早, 阿晚]", texts(list).toString());

            list.getChildAt(0).performClick();
            Intent chat = shadowOf(messenger).getNextStartedActivity();
            assertEquals(ChatNewEnterActivity.class.getName() + older, chat.getComponent().getClassName() + chat.getStringExtra("friendId"));

            // Eighteen new senders bring the total to 20 conversations, which refresh to 10 and
            // load more to 20.
            for (int i = 0; i < 18; i++) {
                message(member("1", "阿信友" + i), me, "你好");
            }
            assertEquals(10, pull(messenger, messenger.getWindow().getDecorView(), false));
            assertEquals(20, pull(messenger, messenger.getWindow().getDecorView(), true));

            // Pause and resume, then a new message: the list must end with 10 rows and 10 distinct
            // friend ids, so the message causes no repeated conversation.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(messenger);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(messenger);
            peer.emit("sendMessage", new org.json.JSONObject().put("toId", me).put("msgType", "0").put("msgDesc", "还在吗").put("message", ""));
            pump(2500);
            assertEquals(10, ((RecyclerView) list).getAdapter().getItemCount());
            assertEquals(10, messenger.mFrienddata.stream().map(ChatFriendInfo::getFriendId).distinct().count());
        } finally {
            peer.disconnect();
        }
    }

    @Test
    public void theGroupChatListsWhoIsOnlineAndOpensTheFateWall() throws Exception {
        String me = member("0", "阿群");
        String her = member("1", "阿线");
        login(me);
        app.getSocket(app.accessTokens).disconnect();
        // She joins group GA3 on her socket before the screen opens, so the online count includes
        // her.
        Socket peer = online(her, "GA3");
        try {
            FateGroupChatActivity chat = open(FateGroupChatActivity.class, "Tag", "2", "groupId", "GA3", "activityId", "A3", "title", "线上缘分夜聊",
                    "AddFriend", "1", "GroupChat", "1");
            pump(2000);
            // Two are online: me and her.
            assertEquals("当前在线(2人):", text(chat, R.id.tv_onlinenum));
            chat.findViewById(R.id.ll_detail).performClick();
            pump(1500);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ViewGroup list = ((XRecyclerContentLayout) dialog.findViewById(R.id.recyclerViews)).getRecyclerView();
            pump(500);
            assertTrue(texts(list).toString(), texts(list).containsAll(List.of("阿群君  ", "阿线君  ")));
            while (shadowOf(chat).getNextStartedActivity() != null) {
                // what the screen started before (the permission request)
            }
            // Clicking my own row only toasts, and nothing is started.
            row(list, "阿群君  ").findViewById(R.id.ll_headview).performClick();
            assertEquals("还是去查看异性的资料吧!", toast());
            pump(1100);
            row(list, "阿线君  ").findViewById(R.id.ll_headview).performClick();
            Intent profile = shadowOf(chat).getNextStartedActivity();
            // Her profile is opened with her id and AddFriend "1".
            assertEquals(FriendComprehensiveDetailActivity2.class.getName() + her + "1",
                    profile.getComponent().getClassName() + profile.getStringExtra("InvolvedId") + profile.getStringExtra("AddFriend"));

            chat.findViewById(R.id.ll_detail2).performClick();
            Intent wall = shadowOf(chat).getNextStartedActivity();
            // The second detail button opens the fate wall for activity A3.
            assertEquals(PredestinationWallActivity.class.getName() + "A3", wall.getComponent().getClassName() + wall.getStringExtra("activityId"));
        } finally {
            peer.disconnect();
        }
    }

    @Test
    public void theOnlineUsersScreenListsTheGroupAndOpensAProfile() throws Exception {
        String me = member("1", "阿屏");
        String him = member("0", "阿幕");
        login(me);
        // The group id is GL plus his id, so it is new for this test and he is its only member at
        // first.
        Socket peer = online(him, "GL" + him);
        try {
            FateGroupChatLineActivity line = open(FateGroupChatLineActivity.class, "activityId", "A3", "groupId", "GL" + him);
            ViewGroup list = ((XRecyclerContentLayout) line.findViewById(R.id.recyclerViews)).getRecyclerView();
            // The single row shows name, age and a trailing count.
            assertEquals("[阿幕君  , 26岁, 1]", texts(list).toString());
            list.getChildAt(0).findViewById(R.id.ll_headview).performClick();
            FriendComprehensiveDetailActivity2 profile = next(line, FriendComprehensiveDetailActivity2.class);
            pump(1500);
            assertTrue(texts(profile.getWindow().getDecorView()).contains("阿幕   26"));

            // The backend's group map is private, so it is read through reflection and 19 members
            // are added to the group directly.
            java.lang.reflect.Field field = backend.getClass().getDeclaredField("groups");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Set<String>> groups = (Map<String, Set<String>>) field.get(backend);
            for (int i = 0; i < 19; i++) {
                groups.get("GL" + him).add(member("0", "阿员" + i));
            }
            // With 20 members the list refreshes to 10 and loads more to 20.
            assertEquals(10, pull(line, line.getWindow().getDecorView(), false));
            assertEquals(20, pull(line, line.getWindow().getDecorView(), true));
        } finally {
            peer.disconnect();
        }
    }

    @Test
    public void unverifiedMembersArePromptedToCompleteTheirProfileAndGuestsGetNoLists() {
        String me = member("1", "阿新");
        String him = member("0", "阿旧");
        // faceAuthResult "0" marks this member as unverified.
        backend.users.get(me).put("faceAuthResult", "0");
        login(me);
        // IndexMissProgress is cleared before adding "8", so what earlier tests left in it does
        // not count here.
        app.IndexMissProgress.clear();
        app.IndexMissProgress.add("8");
        FriendComprehensiveDetailActivity2 profile = open(FriendComprehensiveDetailActivity2.class,
                "Tag", "2", "InvolvedId", him, "activityId", "A3", "AddFriend", "0");
        // The send-message button is hidden and the income reads that it shows after verification.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_sendmessage).getVisibility());
        assertEquals("认证后可见", text(profile, R.id.tv_income));
        profile.findViewById(R.id.tv_income).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("完善资料后可见"));
        // The prompt's confirm button opens the face verification screen.
        prompt.findViewById(R.id.tv_buy_suceeceful).performClick();
        assertEquals(FaceAuthActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        pump(1500);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        pump(1500);
        main.findViewById(R.id.ll_addfriend).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("完善资料后可操作"));
        // On the messages tab the add-friend button shows the prompt dialog and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Clears the login in app and in preferences before opening system messages without a
        // token.
        app.accessTokens = "";
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", "");
        app.mLogins = "0";
        SystemMessageActivity system = open(SystemMessageActivity.class);
        assertEquals("获取列表失败", toast());
        // The failed load shows a toast and leaves the list with no text.
        assertTrue(texts(system.findViewById(R.id.recyclerViews)).isEmpty());
    }
}
