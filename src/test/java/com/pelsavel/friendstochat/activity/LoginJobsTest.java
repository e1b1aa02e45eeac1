/*
 * Drives LoginActivity under Robolectric against the test backend. The tests cover phone login
 * with a picture captcha and SMS code, its input checks, the agreement and privacy pages, the
 * ambassador login, the WeChat button, and the location taken on network changes or by GPS. Each
 * test starts as a guest, opens the screen through open and reads the captcha and SMS codes back
 * from backend maps to type them in. Checks cover toasts, the screen started next, app statics,
 * shared preferences, and backend tokens and online users.
 */
package com.pelsavel.friendstochat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ambassador.AmbassadorMainFragmentActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.tools.Locationtools.NetWork.LocationService;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.networkstate.NetInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with phone, picture captcha and SMS code, the agreement pages, the ambassador login, WeChat and locating. */
public class LoginJobsTest extends AppTest {

    /**
     * The Robolectric application, used for preferences, intents and system services.
     */
    Context context = RuntimeEnvironment.getApplication();

    /** A guest: no token, no user, the shared socket cut off from earlier tests. */
    @Before
    public void guest() {
        // Clears both the member token and the ambassador token, so neither login path can be
        // skipped.
        app.accessTokens = "";
        app.mLogins = "0";
        app.mUserInfo = null;
        MySharedPreferences.saveSharedPreferences(context, "token", "");
        MySharedPreferences.saveAmnassadorSharedPreferences(context, "amtoken", "");
        Socket socket = app.getSocket("");
        // off() drops every listener that earlier tests attached before the socket is
        // disconnected.
        socket.off();
        socket.disconnect();
    }

    /** LoginActivity as the screens that ask for a login open it, with its captcha loaded. */
    LoginActivity open() {
        // The "Log" extra tells the screen which caller asked for the login.
        Intent intent = new Intent(context, LoginActivity.class).putExtra("Log", "FriendSquareIntroductionDetailFragment");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        pump(1200);
        return login;
    }

    void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the phone and the captcha the stand-in drew, taps "get code" and waits for the answer. */
    void askCode(LoginActivity login, int phoneId, int captchaId, int buttonId, String phone) {
        type(login, phoneId, phone);
        // Types the backend's answer for the screen's current imgToken; "none" is typed when none
        // is recorded, which then counts as a wrong captcha.
        type(login, captchaId, backend.captchas.getOrDefault(login.imgToken, "none"));
        login.findViewById(buttonId).performClick();
        pump(1200);
    }

    @Test
    public void aNewUserLogsInWithCaptchaAndSmsCodeAndReachesRegistrationStepOne() {
        LoginActivity login = open();
        String phone = "13712345601";
        askCode(login, R.id.edit_UserPhone, R.id.ulet_validatecode, R.id.ll_mVerCode, phone);
        assertEquals("已经发送短信,请注意查收", ShadowToast.getTextOfLatestToast());
        // The code the screen holds must be exactly the one the backend sent to this phone.
        assertEquals(backend.smsCodes.get(phone), login.strCode);

        type(login, R.id.login_et_yzm, login.strCode);
        login.findViewById(R.id.btn_login).performClick();
        pump(3000);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        next(login, UserInfoActivity.class);
        assertTrue(login.isFinishing());
        // The screen ends with RESULT_OK for whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Finds the new user by phone; get() throws if the login created no such user.
        JSONObject user = backend.users.values().stream().filter(u -> phone.equals(u.getString("phone"))).findFirst().get();
        String token = MySharedPreferences.getPreferencesData(context, "token");
        assertEquals(user.getString("userId"), backend.tokens.get(token));
        assertEquals(token, app.getToken());
        assertEquals("1", app.mLogins);
        assertEquals(8, app.IndexMissProgress.size());
        assertFalse(app.marry.isEmpty());
        // The new user being online shows that the app's socket logged in with the new token.
        assertTrue(backend.online.containsKey(user.getString("userId")));
    }

    @Test
    public void afterALogOutTheNextLoginPutsTheNewUserOnTheSocket() {
        // Registers a token for the existing user 10001 and saves it, so MainFragmentActivity
        // starts logged in as that user.
        backend.tokens.put("logging-out-token", "10001");
        MySharedPreferences.saveSharedPreferences(context, "token", "logging-out-token");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        pump(2000);
        assertTrue(backend.online.containsKey("10001"));
        // Once logged out, 10001 must drop off the backend's online list.
        guestAgain(main);
        pump(1000);
        assertFalse(backend.online.containsKey("10001"));

        LoginActivity login = open();
        String phone = "13712345604";
        askCode(login, R.id.edit_UserPhone, R.id.ulet_validatecode, R.id.ll_mVerCode, phone);
        type(login, R.id.login_et_yzm, login.strCode);
        login.findViewById(R.id.btn_login).performClick();
        pump(3000);
        // Only the new user, found through the saved token, is online; the old user does not come
        // back.
        assertTrue(backend.online.containsKey(backend.tokens.get(app.getToken())));
        assertFalse(backend.online.containsKey("10001"));
    }

    /** What logging out leaves (the mine area's job): no token, no user, the socket let go. */
    void guestAgain(MainFragmentActivity main) {
        // Mirrors what guest clears, and also lets go of the socket through the main screen.
        app.accessTokens = "";
        app.mLogins = "0";
        app.mUserInfo = null;
        MySharedPreferences.saveSharedPreferences(context, "token", "");
        main.DisSocket();
    }

    @Test
    public void loginRefusesAMissingPhoneABadCaptchaAndAWrongSmsCode() {
        LoginActivity login = open();
        // The checks run in order: empty phone, malformed "12345", empty captcha, wrong captcha.
        login.findViewById(R.id.ll_mVerCode).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        pump(1100);
        type(login, R.id.edit_UserPhone, "12345");
        login.findViewById(R.id.ll_mVerCode).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        pump(1100);
        type(login, R.id.edit_UserPhone, "13712345602");
        login.findViewById(R.id.ll_mVerCode).performClick();
        assertEquals("校验码不能为空", ShadowToast.getTextOfLatestToast());
        pump(1100);
        type(login, R.id.ulet_validatecode, "wrong");
        login.findViewById(R.id.ll_mVerCode).performClick();
        pump(1200);
        assertEquals("图片校验码错误", ShadowToast.getTextOfLatestToast());
        // No SMS code exists for the phone, so the wrong captcha stopped the request before any
        // SMS went out.
        assertFalse(backend.smsCodes.containsKey("13712345602"));

        // Reloads the captcha so a new imgToken exists; askCode then reads the answer for that
        // token.
        login.findViewById(R.id.rv_validatecode).performClick();
        pump(1200);
        askCode(login, R.id.edit_UserPhone, R.id.ulet_validatecode, R.id.ll_mVerCode, "13712345602");
        // "123" is refused before any request is made, so the toast is checked without pumping.
        type(login, R.id.login_et_yzm, "123");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("验证码格式异常", ShadowToast.getTextOfLatestToast());
        pump(1100);
        // Chooses a six-digit code that cannot equal the sent one: 000001 if the sent code is
        // 000000, else 000000.
        type(login, R.id.login_et_yzm, login.strCode.equals("000000") ? "000001" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        pump(1500);
        assertEquals("验证码不对或已失效", ShadowToast.getTextOfLatestToast());
        // A wrong code empties the field, leaves no token and keeps the screen open.
        assertEquals("", ((EditText) login.findViewById(R.id.login_et_yzm)).getText().toString());
        assertEquals("", app.getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theAgreementAndPrivacyPagesOpenAndCloseWithBack() {
        LoginActivity login = open();
        login.findViewById(R.id.tv_userxy).performClick();
        X5WebViewActivity page = next(login, X5WebViewActivity.class);
        assertTrue(texts(page.findViewById(R.id.MyTitle)).contains("用户协议"));
        assertEquals("https://oss.example/template/users.html", shadowOf((WebView) page.findViewById(R.id.main_web)).getLastLoadedUrl());
        // The back key alone finishes the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        pump(1100);
        login.findViewById(R.id.tv_privacyxy).performClick();
        page = next(login, X5WebViewActivity.class);
        assertTrue(texts(page.findViewById(R.id.MyTitle)).contains("隐私协议"));
        assertEquals("https://oss.example/template/privacy.html", shadowOf((WebView) page.findViewById(R.id.main_web)).getLastLoadedUrl());
    }

    @Test
    public void anAmbassadorLogsInToTheAmbassadorHomeAndNextTimeGoesStraightThere() {
        LoginActivity login = open();
        // Switches the screen to the ambassador form.
        login.findViewById(R.id.tv_changeLogin).performClick();
        pump(1200);
        String stranger = "13712345603";
        askCode(login, R.id.edit_UserPhone_ambassador, R.id.ulet_validatecode_ambassador, R.id.ll_mVerCode_ambassador, stranger);
        assertEquals("已经发送短信,请注意查收", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_yzm_ambassador, login.strCode);
        login.findViewById(R.id.btn_login_ambassador).performClick();
        pump(1500);
        assertEquals("当前未申请爱情大使,请直接微信公众号申请!", ShadowToast.getTextOfLatestToast());
        // A phone that is not an ambassador is refused, and no ambassador token is saved.
        assertEquals("", MySharedPreferences.getAmnassadorPreferencesData(context, "amtoken"));

        String ambassador = "13900000001";
        askCode(login, R.id.edit_UserPhone_ambassador, R.id.ulet_validatecode_ambassador, R.id.ll_mVerCode_ambassador, ambassador);
        type(login, R.id.login_et_yzm_ambassador, login.strCode);
        login.findViewById(R.id.btn_login_ambassador).performClick();
        pump(1500);
        next(login, AmbassadorMainFragmentActivity.class);
        String amtoken = MySharedPreferences.getAmnassadorPreferencesData(context, "amtoken");
        // The saved amtoken maps to a backend user whose ambassador field is "1".
        assertEquals("1", backend.users.get(backend.tokens.get(amtoken)).getString("ambassador"));
        assertEquals(ambassador, app.mAmBassAdorfo.getPhone());

        // With that amtoken saved, a fresh login screen goes straight to the ambassador home and
        // finishes, without asking for a code.
        LoginActivity again = open();
        again.findViewById(R.id.tv_changeLogin).performClick();
        assertEquals(AmbassadorMainFragmentActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void weChatLoginSaysWeChatIsMissing() {
        LoginActivity login = open();
        // The Robolectric device has no WeChat app installed, so only the toast follows.
        login.findViewById(R.id.iv_wx).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onWifiOrMobileDataTheLoginScreenTakesTheNetworkLocation() {
        LoginActivity login = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.INTERNET", "android.permission.VIBRATE");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.230416);
        here.setLongitude(121.473701);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Seeds a last known network location. The Wi-Fi broadcast below must copy it into
        // app.mlat and app.mlon to within 1e-6.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        login.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        pump(300);
        assertEquals(31.230416, app.mlat, 1e-6);
        assertEquals(121.473701, app.mlon, 1e-6);

        shadowOf(connectivity).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        login.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        pump(300);
        // On mobile data the screen shows a "locating" dialog and starts LocationService rather
        // than using the last known location.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在定位..."));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The test builds the service from the intent the app started, then runs its start command
        // with flags 0 and start id 1.
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        Location there = new Location(LocationManager.NETWORK_PROVIDER);
        there.setLatitude(30.2592);
        there.setLongitude(120.13);
        shadowOf(locations).simulateLocation(there);
        pump(300);
        // The simulated fix reaches app.mlat and app.mlon, and the dialog is closed.
        assertEquals(30.2592, app.mlat, 1e-6);
        assertEquals(120.13, app.mlon, 1e-6);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutANetworkTheLoginButtonLocatesByGpsUntilTheScreenCloses() {
        LoginActivity login = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.INTERNET", "android.permission.VIBRATE");
        // Told by the network receiver, as in the test above; earlier tests' screens stay registered with it.
        login.onNetworkState(false, new NetInfo("NONENET"));
        pump(300);
        // With no network, the login button registers exactly one GPS listener instead of checking
        // the form.
        login.findViewById(R.id.btn_login).performClick();
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        login.onNetworkState(true, new NetInfo("WIFI"));
        pump(1000);
        // Back on Wi-Fi, the same button validates the form again, starting with the empty phone.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        // Destroying the screen must remove its GPS listener.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login);
        assertTrue(shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
