/*
 * Exercises the love-ambassador side of the app against the in-memory backend from AppTest: the
 * home screen and its task square, the poster and VIP libraries, the dashboard tab with its newbie
 * guide, developed members, profile editing, the account and bank cards. Most tests begin with
 * ambassador() and a distinct id, which copies the seed ambassador into a new backend user and
 * logs the app in with that user's token, so tests don't see each other's edits. Screens are
 * reached by clicking through from home() or dashboard() and taking the started activity with
 * next(), or are built directly from an intent. The @After hook unregisters the dashboard fragment
 * from EventBus, which is why home() keeps the screen it builds in a static field.
 */
package com.pelsavel.friendstochat.activity.ambassador;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ambassador.mine.AddCardActivity;
import com.pelsavel.friendstochat.activity.ambassador.mine.MineAccountInfoActivity;
import com.pelsavel.friendstochat.activity.ambassador.mine.MineAmbassadorPersonalInformationActivity;
import com.pelsavel.friendstochat.activity.ambassador.mine.MineBindsCardsInfoActivity;
import com.pelsavel.friendstochat.activity.ambassador.mine.MineBusinessDataActivity;
import com.pelsavel.friendstochat.activity.ambassador.mine.MyDevelopVip;
import com.pelsavel.friendstochat.activity.ambassador.mine.development.MyDevelopmentVipActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.fragment.main.Business.ScreenPicActivity;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.view.DialogView.QrDevelopmentPostersDialog;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The love ambassador's home, task square, libraries, dashboard, members, profile, account and bank cards. */
public class AmbassadorJobsTest extends AppTest {

    /** A new ambassador like the seed one (刘芳), logged in as the app keeps it. */
    static JSONObject ambassador(String userId) {
        // Copies seed user 20001, so edits made through the new id leave the seed's top-level
        // fields untouched.
        JSONObject me = backend.users.get("20001").clone();
        me.put("userId", userId);
        // The phone is "139" followed by the id, so 20109 gives "13920109", as the profile test
        // expects.
        me.put("phone", "139" + userId);
        // Without bankCards the user starts with no cards, which the card tests rely on, down to a
        // null array.
        me.remove("bankCards");
        backend.users.put(userId, me);
        String token = "amb-" + userId;
        backend.tokens.put(token, userId);
        // The token goes both into the ambassador preferences under "amtoken" and into
        // app.AmbassadoraccessTokens.
        MySharedPreferences.saveAmnassadorSharedPreferences(RuntimeEnvironment.getApplication(), "amtoken", token);
        app.AmbassadoraccessTokens = token;
        // Clearing the cached ambassador makes the screens fetch this user's profile instead of
        // reusing an earlier test's.
        app.mAmBassAdorfo = null;
        return me;
    }

    static AmbassadorMainFragmentActivity home;

    static AmbassadorMainFragmentActivity home() {
        // Sets the field as well as returning the screen, and waits 1.5 s for its first replies.
        home = Robolectric.buildActivity(AmbassadorMainFragmentActivity.class).setup().get();
        pump(1500);
        return home;
    }

    /** The dashboard stays subscribed to reload events after its test: another test's reload must not reach it. */
    @After
    public void unsubscribeTheDashboard() {
        // Tag "tab1" is the dashboard fragment; it is null when the tab was never opened or no
        // home was built, and it is unregistered only while it is still registered.
        Fragment mine = home == null ? null : home.getSupportFragmentManager().findFragmentByTag("tab1");
        if (mine != null && EventBus.getDefault().isRegistered(mine)) {
            EventBus.getDefault().unregister(mine);
        }
        // Cleared so the next test's hook doesn't act on this screen.
        home = null;
    }

    /** The home screen on its "mine" tab, with the newbie guide closed. */
    static AmbassadorMainFragmentActivity dashboard() {
        AmbassadorMainFragmentActivity home = home();
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        pump(1500);
        // The guide has three pages, and each tap on iv_next moves on one, so three taps close it.
        for (int page = 0; page < 3; page++) {
            home.getWindow().getDecorView().findViewById(R.id.iv_next).performClick();
            pump(100);
        }
        return home;
    }

    /** Switches to the other tab before the replies that are on their way arrive, then back. */
    static void awayAndBack(AmbassadorMainFragmentActivity home, int away, int back) {
        FragmentTabHost host = home.findViewById(android.R.id.tabhost);
        host.setCurrentTab(away);
        // Commits the switch at once rather than leaving it queued behind the pump.
        home.getSupportFragmentManager().executePendingTransactions();
        pump(1500);
        host.setCurrentTab(back);
        pump(1500);
    }

    static List<String> shown(Activity activity) {
        // Every text in the activity's window, dialogs excluded.
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void homeShowsTwoTabsAndTheNoticeAndLeavesOnTheSecondBack() {
        ambassador("20101");
        AmbassadorMainFragmentActivity home = home();
        // The notice is shown shortened with an ellipsis, next to the two tab labels.
        assertTrue(shown(home).containsAll(Arrays.asList("公告：由于最近银行系统升级，提现速度会有…", "首页", "活动")));
        home.findViewById(R.id.iv_close_prompt).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.ll_error_supplement).getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Same double-press rule as the main app: the first press only shows the exit toast, and
        // the second finishes the screen.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void taskSquareShowsVipAndRecommendedUsersAndActivitiesAndSharesTheirPosters() {
        ambassador("20102");
        AmbassadorMainFragmentActivity home = home();
        // rv_view2 holds the VIP users and rv_view the recommended ones.
        ListView vips = home.findViewById(R.id.rv_view2);
        ListView recommended = home.findViewById(R.id.rv_view);
        assertEquals(2, vips.getAdapter().getCount());
        View vip = vips.getAdapter().getView(0, null, vips);
        // A VIP row shows name and age, then the number, then the region, in that order.
        assertEquals(Arrays.asList("小雨 26 ", "编号:10002", "广东省深圳市福田区"), texts(vip));
        assertEquals("编号:10004", texts(vips.getAdapter().getView(1, null, vips)).get(1));
        assertEquals(1, recommended.getAdapter().getCount());
        assertEquals("编号:10001", texts(recommended.getAdapter().getView(0, null, recommended)).get(1));
        // The default activity list shows these but not 春日读书会, which only appears after switching
        // lists.
        assertTrue(shown(home).containsAll(Arrays.asList("周末相亲交友会", "线上缘分夜聊", "免费")));
        assertFalse(shown(home).contains("春日读书会"));

        // Tapping a VIP row opens a profile card dialog, and its tv_development button closes it.
        vip.findViewById(R.id.ll_chatdetail).performClick();
        pump(300);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(texts(card.getWindow().getDecorView()).containsAll(Arrays.asList("小雨", "26", "163")));
        card.findViewById(R.id.tv_development).performClick();
        pump(300);
        assertFalse(card.isShowing());

        View tabs = home.findViewById(R.id.tl_tab2);
        ((ViewGroup) tabs).getChildAt(1).performClick();
        awayAndBack(home, 1, 0);
        assertTrue(shown(home).containsAll(Arrays.asList("西湖游船精品派对", "男:99/人  /  女:59/人", "春日读书会", "50/人", "主办方：杭州缘分俱乐部")));
        assertFalse(shown(home).contains("周末相亲交友会"));
        RecyclerView activities = ((XRecyclerContentLayout) home.findViewById(R.id.recyclerViews)).getRecyclerView();
        // The share button on the first activity row opens a poster dialog whose tv_development
        // button shares to WeChat and closes it.
        activities.getChildAt(0).findViewById(R.id.rv_share).performClick();
        pump(300);
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(texts(poster.getWindow().getDecorView()).contains("西湖游船精品派对"));
        poster.findViewById(R.id.tv_development).performClick();
        pump(300);
        assertFalse(poster.isShowing());
        assertSentToWeChat();
        // The poster image in iv_test must still hold a usable bitmap after the share has drawn
        // from it.
        assertFalse(((BitmapDrawable) ((ImageView) home.findViewById(R.id.iv_test)).getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void posterAndVipLibrariesListTheRecommendedAndTheVipUsers() {
        JSONObject me = ambassador("20103");
        AmbassadorMainFragmentActivity home = home();
        // tv_shapenum opens the poster library.
        home.findViewById(R.id.tv_shapenum).performClick();
        AmbassadorPostersListActivity posters = next(home, AmbassadorPostersListActivity.class);
        pump(1500);
        List<String> rows = shown(posters);
        // The poster library lists the recommended users 10001, 10003 and 10005 but not the VIP
        // 10002.
        assertTrue(rows.containsAll(Arrays.asList("海报分享库", "编号:10001", "编号:10003", "编号:10005")));
        assertFalse(rows.contains("编号:10002"));
        // Calls the load-more callback directly to fetch the next page.
        posters.onLoadMore((RefreshLayout) posters.findViewById(R.id.refreshLayout));
        pump(1500);
        assertEachOnce(posters, posters.mBusinessdata);

        // drpMembers is copied into a new array before it is extended, so the seed user's list is
        // not changed.
        JSONArray members = new JSONArray(new java.util.ArrayList<>(me.getJSONArray("drpMembers")));
        // Nine more members, 10007 to 10015, push the VIP list past the ten rows assertEachOnce
        // demands.
        for (int id = 10007; id <= 10015; id++) {
            members.add(new JSONObject().fluentPut("userId", "" + id).fluentPut("level", "1").fluentPut("inTime", "2026-12-01 10:00:00"));
        }
        me.put("drpMembers", members);

        // tv_viprecommend opens the VIP library, which lists 10002, 10004 and 10006 but not the
        // recommended 10001.
        home.findViewById(R.id.tv_viprecommend).performClick();
        AmbassadorRecommendedLibraryActivity vips = next(home, AmbassadorRecommendedLibraryActivity.class);
        pump(1500);
        rows = shown(vips);
        assertTrue(rows.containsAll(Arrays.asList("VIP推荐库", "小雨 26 ", "编号:10002", "编号:10004", "编号:10006")));
        assertFalse(rows.contains("编号:10001"));
        vips.onLoadMore((RefreshLayout) vips.findViewById(R.id.refreshLayout));
        pump(1500);
        assertEachOnce(vips, vips.mVipData);
    }

    /** More than a page of members, after loading more, each listed once. */
    static void assertEachOnce(Activity library, List<UserInfo> rows) {
        // The adapter's count must equal the activity's list, that list must exceed ten, and
        // counting distinct userIds must give the same size, so no member was added twice by
        // loading more.
        assertEquals(rows.size(), ((XRecyclerContentLayout) library.findViewById(R.id.recyclerViews)).getRecyclerView().getAdapter().getItemCount());
        assertTrue(rows.size() > 10);
        assertEquals(rows.size(), rows.stream().map(UserInfo::getUserId).distinct().count());
    }

    @Test
    public void theAmbassadorListsNeedAnAmbassadorLogin() {
        ambassador("20104");
        // Without the "ambassador" mark the backend refuses both list requests, and each screen
        // shows its own error toast and ll_nodata.
        backend.users.get("20104").remove("ambassador");
        AmbassadorPostersListActivity posters = Robolectric.buildActivity(AmbassadorPostersListActivity.class).setup().get();
        pump(1500);
        assertEquals("获取海报列表异常", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, posters.findViewById(R.id.ll_nodata).getVisibility());
        AmbassadorRecommendedLibraryActivity vips = Robolectric.buildActivity(AmbassadorRecommendedLibraryActivity.class).setup().get();
        pump(1500);
        assertEquals("获取会员列表异常", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, vips.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void dashboardShowsTheAmbassadorAfterTheNewbieGuide() {
        JSONObject me = ambassador("20105");
        AmbassadorMainFragmentActivity home = home();
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        pump(1500);
        // The dashboard shows the level with its leading spaces, the name and the day count, and
        // the profile it loaded is cached in app.mAmBassAdorfo.
        assertTrue(shown(home).containsAll(Arrays.asList("    一级爱情大使", "刘芳", "共创幸福事业：120天")));
        assertEquals("刘芳", app.mAmBassAdorfo.getUserName());
        View decor = home.getWindow().getDecorView();
        // The three guide tips appear in this order; after the last tap iv_next is gone from the
        // window.
        for (String tip : new String[]{"点击二维码，生成您的专属海报", "这里查看您的推广数据", "点击这里查看您发展的会员"}) {
            assertTrue(texts(decor).contains(tip));
            decor.findViewById(R.id.iv_next).performClick();
            pump(100);
        }
        assertNull(decor.findViewById(R.id.iv_next));

        // The backend name changes first, then the string "true" is posted with EventDealWith at
        // 80, and the dashboard reloads and shows the new name after the tab round trip.
        me.put("userName", "刘小芳");
        WorkConstants.EventDealWith = 80;
        EventBus.getDefault().post("true");
        awayAndBack(home, 0, 1);
        assertTrue(shown(home).contains("刘小芳"));
    }

    @Test
    public void theInvitationPostersOpenAfterBothCodesAreFetchedAndShareTheirLinks() {
        ambassador("20106");
        AmbassadorMainFragmentActivity home = dashboard();
        // The poster dialog opens only once both codes are fetched, hence the 2 s wait.
        home.findViewById(R.id.iv_qrcode).performClick();
        pump(2000);
        Dialog posters = ShadowDialog.getLatestDialog();
        assertTrue(posters instanceof QrDevelopmentPostersDialog);
        assertTrue(posters.isShowing());
        // tv_vips shares the VIP invitation link and closes the dialog.
        posters.findViewById(R.id.tv_vips).performClick();
        pump(300);
        assertFalse(posters.isShowing());
        assertSentToWeChat();
    }

    /** The WeChat SDK took the share (its thumbnail within the SDK's limit) and handed it to WeChat. */
    static void assertSentToWeChat() {
        // The next activity started on the application must be WeChat's entry activity.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
    }

    @Test
    public void anAmbassadorWithoutInvitationCodesIsToldOnce() {
        // Without drpHImg the invitation codes can't both be fetched.
        ambassador("20107").remove("drpHImg");
        AmbassadorMainFragmentActivity home = dashboard();
        // Toasts left over from the dashboard are cleared so the count below covers only the tap.
        ShadowToast.reset();
        home.findViewById(R.id.iv_qrcode).performClick();
        pump(2500);
        assertEquals("获取邀请码失败", ShadowToast.getTextOfLatestToast());
        // One failure toast, not one for each code.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(ShadowDialog.getLatestDialog() instanceof QrDevelopmentPostersDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void developedMembersAreListedByTimeAndLevel() {
        ambassador("20108");
        AmbassadorMainFragmentActivity home = dashboard();
        // ll_business_view opens the developed-members screen.
        home.findViewById(R.id.ll_business_view).performClick();
        MyDevelopmentVipActivity members = next(home, MyDevelopmentVipActivity.class);
        pump(1500);
        assertTrue(shown(members).containsAll(Arrays.asList("我发展的会员", "总计累计发展:1人", "李雨", "来源爱情大使二维码")));
        assertFalse(shown(members).contains("张伟"));
        // tl_stl holds the time filters and tl_tab2 the level filters; the member count grows from
        // one to two to three across the first three time tabs.
        ViewGroup times = members.findViewById(R.id.tl_stl);
        ViewGroup levels = members.findViewById(R.id.tl_tab2);
        times.getChildAt(1).performClick();
        pump(1500);
        assertTrue(shown(members).containsAll(Arrays.asList("总计累计发展:2人", "李雨", "张伟")));
        times.getChildAt(2).performClick();
        pump(1500);
        assertTrue(shown(members).containsAll(Arrays.asList("总计累计发展:3人", "周强", "来源平台二维码")));
        // The third level tab with the third time tab leaves one member, and the first time tab
        // with that level leaves none, so ll_nodata shows.
        levels.getChildAt(2).performClick();
        pump(1500);
        assertTrue(shown(members).containsAll(Arrays.asList("总计累计发展:1人", "孙丽")));
        assertFalse(shown(members).contains("李雨"));
        times.getChildAt(0).performClick();
        pump(1500);
        assertEquals(View.VISIBLE, members.findViewById(R.id.ll_nodata).getVisibility());
        assertFalse(shown(members).contains("孙丽"));
    }

    @Test
    public void editingTheNicknameAndAvatarIsSavedAndReloadsTheDashboard() throws Exception {
        JSONObject me = ambassador("20109");
        AmbassadorMainFragmentActivity home = dashboard();
        home.findViewById(R.id.ll_detail).performClick();
        MineAmbassadorPersonalInformationActivity profile = next(home, MineAmbassadorPersonalInformationActivity.class);
        // The profile shows the nickname, the real name, the masked ID number, the verified mark
        // and the phone "139" plus the id.
        assertTrue(shown(profile).containsAll(Arrays.asList("资料编辑", "芳姐", "刘芳", "4403**********3028", "已认证", "13920109")));

        ((EditText) profile.findViewById(R.id.myedit_username)).setText("芳芳");
        pump(1000);
        profile.findViewById(R.id.btn_save).performClick();
        pump(1500);
        // Saving writes the new nickname both to the backend user and to the cached ambassador.
        assertEquals("芳芳", me.getString("nickName"));
        assertEquals("芳芳", app.mAmBassAdorfo.getNickName());

        // Camera and storage permissions are granted up front so the avatar tap can go on to the
        // picker sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pump(1000);
        profile.findViewById(R.id.criv_picdetail).performClick();
        pump(300);
        // The sheet's options sit in the first child of its content view, and index 1 is the
        // gallery option.
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        sheet = (ViewGroup) sheet.getChildAt(0);
        assertEquals("从相册选择", ((TextView) sheet.getChildAt(1)).getText().toString());
        sheet.getChildAt(1).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ScreenPicActivity.class.getName(), pick.getComponent().getClassName());
        // A three-byte temp file comes back as the "result" path, just as the picture screen would
        // return it.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", picture.getPath()));
        pump(2000);
        // The upload is stored under "upload/", and the cached profile holds that path behind the
        // backend's file host.
        assertTrue(me.getString("photo").startsWith("upload/"));
        assertEquals("https://files.example/" + me.getString("photo"), app.mAmBassAdorfo.getPhoto());

        // With the token revoked on the backend, a save must fail with the ambassador-login toast.
        backend.tokens.remove("amb-20109");
        pump(1000);
        profile.findViewById(R.id.btn_save).performClick();
        pump(1500);
        assertEquals("请先登录爱情大使账号", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills the bank name, card number and branch, waits, taps save and waits for the reply; it
     * returns the same screen so one screen can be filled again and again.
     */
    static AddCardActivity fill(AddCardActivity add, String bank, String number, String branch) {
        ((EditText) add.findViewById(R.id.myedit_bankname)).setText(bank);
        ((EditText) add.findViewById(R.id.myedit_bankcard)).setText(number);
        ((EditText) add.findViewById(R.id.myedit_bankaddress)).setText(branch);
        pump(1000);
        add.findViewById(R.id.tv_saveload).performClick();
        pump(1500);
        return add;
    }

    @Test
    public void bankCardsAreAddedFromTheAccountListedAndEdited() {
        JSONObject me = ambassador("20110");
        AmbassadorMainFragmentActivity home = dashboard();
        // tv_withdrawal opens the account screen, and its ll_bindscard opens the card list.
        home.findViewById(R.id.tv_withdrawal).performClick();
        MineAccountInfoActivity account = next(home, MineAccountInfoActivity.class);
        assertTrue(shown(account).contains("我的账户"));
        pump(1000);
        account.findViewById(R.id.ll_bindscard).performClick();
        MineBindsCardsInfoActivity cards = next(account, MineBindsCardsInfoActivity.class);
        pump(1500);
        // The new user has no cards, so the list shows ll_nodata.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_nodata).getVisibility());

        cards.findViewById(R.id.btn_notdata).performClick();
        AddCardActivity add = next(cards, AddCardActivity.class);
        // The cardholder name is filled in from the profile.
        assertEquals("刘芳", ((TextView) add.findViewById(R.id.myedit_namecard)).getText().toString());
        fill(add, "工商银行", "6222020200112345678", "深圳南山支行");
        assertEquals("添加银行卡成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        JSONArray stored = me.getJSONArray("bankCards");
        assertEquals(1, stored.size());
        assertEquals("深圳南山支行", stored.getJSONObject(0).getString("deposit"));
        // Robolectric does not pass a finished activity's result back on its own, so the add
        // screen's code and intent are handed to the card list here.
        shadowOf(cards).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        pump(1500);
        ListView list = cards.findViewById(R.id.recyclerViews);
        View row = list.getAdapter().getView(0, null, list);
        // The number shows only its last four digits, after four masked groups.
        assertEquals(Arrays.asList("工商银行", "**** **** **** **** 5678"), texts(row));

        // Tapping a card opens the add screen in edit mode, type "1".
        row.findViewById(R.id.rv_card).performClick();
        AddCardActivity edit = next(cards, AddCardActivity.class);
        assertEquals("1", edit.getIntent().getStringExtra("type"));
        ((Switch) edit.findViewById(R.id.switch_default)).setChecked(true);
        fill(edit, "工商银行", "6222020200112345678", "深圳福田支行");
        // Editing replaces the card rather than adding one: still one card, with the new branch
        // and default flag "1".
        assertEquals(1, stored.size());
        assertEquals("深圳福田支行", stored.getJSONObject(0).getString("deposit"));
        assertEquals("1", stored.getJSONObject(0).getString("defaultUse"));
    }

    @Test
    public void aCardNeedsItsNumberBankAndBranch() {
        JSONObject me = ambassador("20111");
        dashboard();
        // Built directly in add mode, type "0", with every field empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCardActivity.class).putExtra("bankName", "")
                .putExtra("bankNo", "").putExtra("defaultUse", "0").putExtra("deposit", "").putExtra("type", "0");
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();
        // Each fill breaks one rule: an empty number, a three-digit number, an empty bank name and
        // an empty branch, each with its own toast.
        fill(add, "工商银行", "", "深圳南山支行");
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, "工商银行", "123", "深圳南山支行");
        assertEquals("银行卡号格式异常", ShadowToast.getTextOfLatestToast());
        fill(add, "", "6222020200112345678", "深圳南山支行");
        assertEquals("银行名称不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, "工商银行", "6222020200112345678", "");
        assertEquals("银行支行不能为空", ShadowToast.getTextOfLatestToast());
        // No attempt is saved: the screen stays open and the user still has no bankCards array.
        assertFalse(add.isFinishing());
        assertNull(me.getJSONArray("bankCards"));
    }

    @Test
    public void theEmptyBusinessDataAndDevelopVipScreensRunWhenStartedByIntent() {
        // Both screens are started with no extras and no setup, and neither finishes.
        assertFalse(Robolectric.buildActivity(MineBusinessDataActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(MyDevelopVip.class).setup().get().isFinishing());
    }
}
