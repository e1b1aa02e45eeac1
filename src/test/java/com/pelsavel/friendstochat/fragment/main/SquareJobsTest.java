/*
 * Robolectric tests for the main screen's first tab, the member list, run as a guest or as a
 * logged-in member against the `backend` inherited from AppTest. Each test seeds login state with
 * login, builds the screen with main(tab), and calls pump between steps. It then reads the list by
 * binding every adapter position with cards, names or card. The static opened list and the app's
 * static fields are shared across tests, so the @After hook unregisters the list fragments from
 * EventBus and clears opened. MenuJobsTest reuses login, mainActivity, find and closeAll.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.PredestinaWallChatEnterActivity;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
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

/** The friend square and the activities tab. */
public class SquareJobsTest extends AppTest {

    /** Resets the app's login statics; with a user id, that member's token is saved as a login the app restores. */
    public static void login(String userId) {
        // Every login-related static is cleared first, because statics outlive the activity and
        // would otherwise carry one test's user, location or search target into the next.
        app.accessTokens = "";
        app.mLogins = "0";
        app.mUserInfo = null;
        app.IndexMissProgress = new ArrayList<>();
        app.sex = "";
        app.LocAddress = "";
        app.toIds = "";
        if (userId != null) {
            // System.nanoTime keeps the token distinct when the same member logs in again. Putting
            // it into backend.tokens maps it to the user id, which is how Backend.user finds the
            // member for later requests.
            String token = "square-" + userId + "-" + System.nanoTime();
            backend.tokens.put(token, userId);
            // Only a non-null id saves a token. With null nothing is stored, so the screen starts
            // as a guest and app.mLogins stays "0"; after login("10006") a test expects it to
            // become "1".
            MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", token);
        }
    }

    /**
     * Holds each activity built by mainActivity, so closeAll can reach its list fragment after the
     * test; it is emptied again at the end of closeAll.
     */
    public static final List<MainFragmentActivity> opened = new ArrayList<>();

    /** The main screen; after the test its match list stops receiving the app's events (it never unsubscribes itself). */
    public static MainFragmentActivity mainActivity() {
        // setup() takes the activity through create, start and resume before it is returned, so
        // its fragments exist by the time it is recorded.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        opened.add(main);
        return main;
    }

    @After
    public void closeMainScreens() {
        closeAll();
    }

    public static void closeAll() {
        for (MainFragmentActivity main : opened) {
            // Only the child fragments of the tab0 fragment are checked. Each is unregistered only
            // if EventBus still holds it, so the next test's events reach no leftover list.
            for (android.support.v4.app.Fragment list : square(main).getChildFragmentManager().getFragments()) {
                if (EventBus.getDefault().isRegistered(list)) {
                    EventBus.getDefault().unregister(list);
                }
            }
        }
        // Emptying the list keeps a later call from touching activities that belong to a finished
        // test.
        opened.clear();
    }

    static MainFragmentActivity main(int tab) {
        MainFragmentActivity main = mainActivity();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        // The 2500 pump after switching tabs leaves time for the tab's first load before any card
        // is read.
        pump(2500);
        return main;
    }

    static FriendSquareFragment square(MainFragmentActivity main) {
        return (FriendSquareFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    /** The texts of every card the list holds, each bound as the list shows it. */
    public static List<List<String>> cards(View root) {
        RecyclerView list = ((XRecyclerContentLayout) root.findViewById(R.id.recyclerViews)).getRecyclerView();
        List<List<String>> cards = new ArrayList<>();
        // With no adapter yet, or with the list hidden, the result is an empty list rather than
        // stale cards.
        if (list.getAdapter() == null || !list.isShown()) {
            return cards;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A fresh holder is created and bound for each position instead of reading laid-out
            // children, so off-screen items are included and the result has exactly getItemCount
            // entries. For a guest, entry 0 is [阿哲, 29, 178cm, 期望一年内结婚, 打招呼].
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            cards.add(texts(holder.itemView));
        }
        return cards;
    }

    static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        for (List<String> card : cards(root)) {
            // The first text of a card is the member's name in every assertion here, for example
            // 小雨.
            names.add(card.get(0));
        }
        return names;
    }

    public static View card(View root, int position) {
        RecyclerView list = ((XRecyclerContentLayout) root.findViewById(R.id.recyclerViews)).getRecyclerView();
        // The view comes from a holder bound just now, so it carries the adapter's click listeners
        // and current state. Tests call this again after each action to see the updated view.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Drags a picker wheel by the given number of rows (negative: towards the top). */
    static void drag(View wheel, int rows) {
        // One row is 20 × scaledDensity × 2.5 pixels. With scaledDensity 1 that is 50, so
        // drag(wheel, 1) moves the finger from y 600 to 550, and drag(wheel, -2) moves it to 700.
        float row = 20 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 600 - rows * row, 0));
        // The later moves repeat the end point up to 100 ms before the up event. The gesture
        // therefore finishes with no recent movement instead of a fast swipe.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 600 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_MOVE, 10, 600 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, 600 - rows * row, 0));
    }

    public static List<View> find(View view, Class<?> type, List<View> found) {
        // The walk is depth-first with each parent before its children. The tests depend on that
        // order when they take get(0) and get(2) of the wheels. The same list is returned so calls
        // can be chained.
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void guestSeesTheRecommendedMatchesAndSearchesAndFiltersThem() throws Exception {
        login(null);
        MainFragmentActivity main = main(0);
        View root = main.getWindow().getDecorView();
        assertEquals(Arrays.asList("阿哲", "29", "178cm", "期望一年内结婚", "打招呼"), cards(root).get(0));
        assertEquals(10, cards(root).size());

        FriendSquareFragment square = square(main);
        square.phonenumber.setText("小");
        // The search runs on the search editor action, not on text change; "小" narrows ten cards
        // to 小雨 and 小美.
        square.phonenumber.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pump(1000);
        assertEquals(Arrays.asList("小雨", "小美"), names(root));

        square.phonenumber.setText("");
        square.phonenumber.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pump(1000);
        assertEquals(10, names(root).size());
        square.tvLoc.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel class is loaded by name from the picker library; in this walk order the first
        // wheel is the province column.
        View provinces = find(picker.getWindow().getDecorView(), Class.forName("com.bigkoo.pickerview.view.WheelView"), new ArrayList<>()).get(0);
        drag(provinces, 1);
        pump(500);
        // Index 2 is the third wheel. Moving the first and third wheels one row each yields 越秀区,
        // which the assertions below check.
        drag(find(picker.getWindow().getDecorView(), Class.forName("com.bigkoo.pickerview.view.WheelView"), new ArrayList<>()).get(2), 1);
        pump(500);
        for (View text : find(picker.getWindow().getDecorView(), android.widget.TextView.class, new ArrayList<>())) {
            // Every TextView labelled 确定 in the dialog is clicked, which confirms the choice.
            if ("确定".equals(((android.widget.TextView) text).getText().toString())) {
                text.performClick();
            }
        }
        pump(1000);
        assertEquals("越秀区", square.tvLoc.getText().toString());
        assertEquals("广东省广州市越秀区", app.LocAddress);
        // The chosen district also filters the list: only 楠楠 remains, and the full place is stored
        // in app.LocAddress.
        assertEquals(Arrays.asList("楠楠"), names(root));

        square.phonenumber.setText("阿");
        // LocAddress is not reset before this search, so the search for "阿" runs inside the chosen
        // district and finds no one. The empty-state view then shows with 暂无推荐.
        square.phonenumber.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pump(1000);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_root_view).getVisibility());
        assertTrue(texts(root).contains("暂无推荐"));
    }

    @Test
    public void refreshingAndLoadingMoreShowEachMemberOnce() {
        login("10006");
        MainFragmentActivity main = main(0);
        View root = main.getWindow().getDecorView();
        assertEquals("1", app.mLogins);
        assertEquals(10, names(root).size());
        // For member 10006 the first page has ten names, includes 小雨 and leaves out 老周.
        assertTrue(!names(root).contains("老周") && names(root).contains("小雨"));

        FriendSquareFragment square = square(main);
        square.onRefresh(square.mRefreshLayout);
        pump(1500);
        assertEquals(10, names(root).size());
        square.onLoadMore(square.mRefreshLayout);
        pump(1500);
        List<String> all = names(root);
        // Load more appends two members, giving 12, and the distinct count shows that no member is
        // repeated.
        assertEquals(12, all.size());
        assertEquals(12, all.stream().distinct().count());
        square.onRefresh(square.mRefreshLayout);
        pump(1500);
        // A refresh goes back to exactly the first ten names, in the same order as before loading
        // more.
        assertEquals(all.subList(0, 10), names(root));

        square.phonenumber.setText("小");
        square.phonenumber.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pump(1000);
        // A refresh after a search keeps the search term, so the list is still 小雨 and 小美.
        square.onRefresh(square.mRefreshLayout);
        pump(1500);
        assertEquals(Arrays.asList("小雨", "小美"), names(root));
    }

    @Test
    public void guestsArePromptedInsteadOfRefreshingGreetingOrFollowing() {
        login(null);
        MainFragmentActivity main = main(0);
        View root = main.getWindow().getDecorView();
        // For a guest, refreshing opens a dialog asking to log in rather than loading data.
        square(main).onRefresh(square(main).mRefreshLayout);
        pump(700);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请登录认证后加载数据"));
        // The follow button on a card likewise opens a login prompt for a guest.
        card(root, 0).findViewById(R.id.ll_likethis).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录后可操作"));
    }

    @Test
    public void sayingHelloFromACardSendsTheGreetingAndOpensTheChatAfterwards() {
        login("10001");
        MainFragmentActivity main = main(0);
        View root = main.getWindow().getDecorView();
        assertEquals(Arrays.asList("小雨", "26", "163cm", "期望两年内结婚", "打招呼"), cards(root).get(0));

        card(root, 0).findViewById(R.id.ll_message).performClick();
        pump(1500);
        Dialog hello = ShadowDialog.getLatestDialog();
        // The first tap on 打招呼 opens a dialog prefilled with the default greeting. Sending it
        // stores a message from 10001 to 10002 in the backend and turns the button into 去聊天.
        assertTrue(texts(hello.getWindow().getDecorView()).contains("你好，看了你的资料，很想认识你！"));
        hello.findViewById(R.id.tv_sendmessage).performClick();
        pump(1500);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = backend.messages.stream().filter(m -> "10001".equals(m.getString("fromId")) && "10002".equals(m.getString("toId")))
                .findFirst().get();
        assertEquals("你好，看了你的资料，很想认识你！", sent.getString("msgDesc"));
        assertEquals("去聊天", cards(root).get(0).get(4));

        // The second tap on the same card starts ChatNewEnterActivity for member 10002, with that
        // member's photo path.
        card(root, 0).findViewById(R.id.ll_message).performClick();
        pump(1000);
        android.content.Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatNewEnterActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("friendId"));
        assertTrue(chat.getStringExtra("photoPath").endsWith("photo/2.jpg"));
    }

    @Test
    public void aFriendsCardOpensTheFreeChatWithThatMember() {
        // The friendship and an earlier greeting are seeded before login, so the first load
        // already sees them.
        backend.users.get("10004").put("friends", com.alibaba.fastjson.JSONArray.parseArray("[\"10003\"]"));
        backend.messages.add(new JSONObject().fluentPut("fromId", "10004").fluentPut("toId", "10003").fluentPut("isHello", "1").fluentPut("mesId", "h10004"));
        login("10004");
        MainFragmentActivity main = main(0);
        View root = main.getWindow().getDecorView();
        assertEquals(Arrays.asList("晓晴", "28", "166cm", "期望时机成熟结婚", "去聊天"), cards(root).get(1));

        // For a friend, the card's 去聊天 opens PredestinaWallChatEnterActivity rather than
        // ChatNewEnterActivity.
        card(root, 1).findViewById(R.id.ll_message).performClick();
        pump(1000);
        android.content.Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(PredestinaWallChatEnterActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003", chat.getStringExtra("friendId"));
        assertTrue(chat.getStringExtra("photoPath").endsWith("photo/3.jpg"));
    }

    @Test
    public void followingFromACardTogglesTheHeartAndTheStoredFollow() {
        login("10006");
        MainFragmentActivity main = main(0);
        View root = main.getWindow().getDecorView();
        // Each tap on the heart toggles 10003 in the backend's attentions array for 10006. The
        // card is bound again afterwards to read the icon the adapter now chooses.
        card(root, 1).findViewById(R.id.ll_likethis).performClick();
        pump(1000);
        assertTrue(backend.users.get("10006").getJSONArray("attentions").contains("10003"));
        ImageView heart = card(root, 1).findViewById(R.id.iv_likethis);
        assertEquals(R.mipmap.icon_tab_heat_check, shadowOf(heart.getDrawable()).getCreatedFromResId());
        card(root, 1).findViewById(R.id.ll_likethis).performClick();
        pump(1000);
        assertTrue(!backend.users.get("10006").getJSONArray("attentions").contains("10003"));
        heart = card(root, 1).findViewById(R.id.iv_likethis);
        assertEquals(R.mipmap.icon_tab_heat_defult, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }
}
