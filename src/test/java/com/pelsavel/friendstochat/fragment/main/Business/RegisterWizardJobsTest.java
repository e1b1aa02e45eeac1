/*
 * Walks the sign-up wizard NotLoginBusinessActivity and the face screen FaceAuthActivity against
 * the test backend, reading the results back from backend.users. Each test starts as a logged-out
 * guest because reset runs first. It then either logs in through the wizard's captcha and SMS
 * screen or sets up a logged-in user at a given progress with loggedIn. Steps are driven with
 * type, tap and pick, and tap spaces taps at least 1050 ms apart using the shared lastTap.
 * Pictures are 20-by-20 JPEGs written to temp files and delivered as activity results, and shoot
 * brings up the face screen's camera surface by calling its callbacks by hand.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MineFragments.MineJobsTest;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.DataUtils;
import com.pelsavel.friendstochat.tools.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity sign-up wizard (NotLoginBusinessActivity) and face / real-name verification. */
public class RegisterWizardJobsTest extends AppTest {

    @Before
    public void reset() {
        // Grants the camera and storage permissions the picture and face steps use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The region lists are loaded only while ProvincesItems is empty, so later tests reuse
        // them. The fields after that clear every trace of a login: mLogins "0", an empty token in
        // app and in shared preferences, and no mUserInfo.
        if (app.ProvincesItems.isEmpty()) {
            DataUtils.initJsonData(RuntimeEnvironment.getApplication());
            pump(500);
        }
        app.mLogins = "0";
        app.accessTokens = "";
        app.mUserInfo = null;
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** A user with the given progress, logged in as the app keeps it. */
    public static JSONObject loggedIn(String userId, String progress) {
        // Stores the user straight in backend.users and returns that same object, so assertions
        // later see the fields the wizard sent. For userId 20301 the phone is 1392030100 and the
        // token token-20301. A second call replaces the app's token, so the last user set up is
        // the one logged in.
        JSONObject user = new JSONObject();
        user.put("userId", userId);
        user.put("phone", "139" + userId + "00");
        user.put("progress", progress);
        backend.users.put(userId, user);
        String token = "token-" + userId;
        backend.tokens.put(token, userId);
        app.accessTokens = token;
        app.mLogins = "1";
        app.mUserInfo = JSONObject.parseObject(user.toJSONString(), UserInfo.class);
        return user;
    }

    static NotLoginBusinessActivity open(String activityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotLoginBusinessActivity.class);
        // The start date lies far in the future. BusinessId picks the backend activity whose
        // switches decide which wizard sections show.
        intent.putExtra("StartData", "2099-01-01 10:00:00");
        intent.putExtra("BusinessId", activityId);
        intent.putExtra("SkipType", "BusinessList");
        intent.putExtra("Pic", "");
        NotLoginBusinessActivity wizard = Robolectric.buildActivity(NotLoginBusinessActivity.class, intent).setup().get();
        pump(1500);
        return wizard;
    }

    public static String picture() throws IOException {
        // Writes a real 20x20 JPEG at quality 80, so code that decodes the file gets a valid
        // image; the caller gets the absolute path.
        File file = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }

    /** Turns the wheels of the picker shown last to the given rows and confirms. */
    public static void pick(int... rows) throws Exception {
        // Keeps the last dialog that is still showing and holds a WheelView, so an older picker
        // left in the shown list is skipped. That dialog needs at least rows.length wheels.
        List<View> wheels = new ArrayList<>();
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            List<View> found = new ArrayList<>();
            collect(shown.getWindow().getDecorView(), found);
            if (shown.isShowing() && !found.isEmpty()) {
                dialog = shown;
                wheels = found;
            }
        }
        for (int i = 0; i < rows.length; i++) {
            // Wheel i is settled at rows[i] through settleAt, declared on the wheel's own class
            // and reached by reflection.
            Method settle = wheels.get(i).getClass().getDeclaredMethod("settleAt", int.class);
            settle.setAccessible(true);
            settle.invoke(wheels.get(i), rows[i]);
        }
        // Pickers with a btnSubmit button use it; otherwise the first view with the text 确定 is
        // clicked.
        View submit = dialog.findViewById(R.id.btnSubmit);
        if (submit == null) {
            List<View> views = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) views, "确定", View.FIND_VIEWS_WITH_TEXT);
            submit = views.get(0);
        }
        submit.performClick();
        pump(100);
    }

    static void collect(View view, List<View> wheels) {
        // Wheels are matched by simple class name, whatever their package. The walk is
        // depth-first, parent before children, so wheels come out in layout order and pick's row i
        // goes to the i-th wheel.
        if (view.getClass().getSimpleName().equals("WheelView")) {
            wheels.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, at least a second after the one before (the app drops quicker repeats). */
    public static void tap(Activity activity, int id, long wait) {
        // Waits out the rest of 1050 ms since the previous tap. 300 ms after one, this pumps 750
        // ms; with lastTap still 0, or 2 s later, Math.max gives 0.
        pump(Math.max(0, 1050 - (System.currentTimeMillis() - lastTap)));
        lastTap = System.currentTimeMillis();
        activity.findViewById(id).performClick();
        pump(wait);
    }

    /**
     * Static, so the spacing carries over between tests; starts at 0.
     */
    static long lastTap;

    static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void guestLogsInByCodeThenSavesAvatarNicknameAndHeight() throws Exception {
        NotLoginBusinessActivity wizard = open("A1");
        // A fresh open of A1 by a guest shows the login view.
        assertEquals(View.VISIBLE, shown(wizard, R.id.ll_Loginview));
        // imgToken is read off the wizard by reflection and looks up the expected captcha text in
        // backend.captchas. The SMS code the backend stored for this phone is typed after
        // ll_mVerCode sends it.
        String imgToken = (String) field(wizard, "imgToken");
        type(wizard, R.id.edit_UserPhone, "13712345678");
        type(wizard, R.id.ulet_validatecode, backend.captchas.get(imgToken));
        tap(wizard, R.id.ll_mVerCode, 800);
        assertEquals("已经发送短信,请注意查收", ShadowToast.getTextOfLatestToast());
        type(wizard, R.id.login_et_yzm, backend.smsCodes.get("13712345678"));
        tap(wizard, R.id.ll_auditData, 2000);

        // A successful login sets app.mLogins to "1", swaps the login view for the avatar step,
        // and fills app.marry, which the marriage picker's result is later checked against.
        assertEquals("1", app.mLogins);
        assertEquals(View.VISIBLE, shown(wizard, R.id.ll_Loginfaceview));
        assertEquals(View.GONE, shown(wizard, R.id.ll_Loginview));
        assertFalse(app.marry.isEmpty());

        // Taking a picture goes through ScreenPicActivity for cropping; its result extra "result"
        // carries the file path.
        tap(wizard, R.id.iv_main_frag_picture, 100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPickByTake).performClick();
        Intent crop = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(ScreenPicActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(wizard).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("result", picture()));
        pump(1000);
        type(wizard, R.id.edit_nickname, "小林");
        // The height check turns down 89 but passes 172. Only then are nickname, height and avatar
        // saved, and progress becomes "1,2".
        type(wizard, R.id.edit_height, "89");
        tap(wizard, R.id.ll_auditData, 100);
        assertEquals("请输入合理的身高长度", ShadowToast.getTextOfLatestToast());
        type(wizard, R.id.edit_height, "172");
        tap(wizard, R.id.ll_auditData, 1000);

        JSONObject user = byPhone("13712345678");
        assertEquals("小林", user.getString("nickName"));
        assertEquals("172", user.getString("height"));
        assertTrue(backend.files.containsKey(user.getString("photo")));
        assertEquals("1,2", user.getString("progress"));
        assertEquals(View.VISIBLE, shown(wizard, R.id.ll_perfectview));
        assertEquals(View.GONE, shown(wizard, R.id.ll_Loginfaceview));

        // Submitting without a marriage status is refused. The marriage picker has one wheel and
        // the home picker three.
        tap(wizard, R.id.ll_auditData, 100);
        assertEquals("请点击选择婚姻状态", ShadowToast.getTextOfLatestToast());
        tap(wizard, R.id.ll_hyzk, 100);
        pick(1);
        tap(wizard, R.id.ll_xjzd, 100);
        pick(0, 0, 0);
        // The expected home joins province, city and district texts from app's lists with no
        // separator, as tv_xjzddata shows it.
        String home = app.ProvincesItems.get(1).getPickerViewText() + app.CityItems.get(1).get(0) + app.options3Items.get(1).get(0).get(0);
        assertEquals(home, ((TextView) wizard.findViewById(R.id.tv_xjzddata)).getText().toString());
        tap(wizard, R.id.ll_auditData, 1000);

        // Marriage is stored as the dictionary key, not its shown value. This submit moves
        // progress straight to 1 through 7 and state to "1", then starts FaceAuthActivity for a
        // result.
        assertEquals(app.marry.get(1).getDicKey(), user.getString("marriage"));
        assertEquals(home, user.getString("liveAddress"));
        assertEquals("1,2,3,4,5,6,7", user.getString("progress"));
        assertEquals("1", user.getString("state"));
        Intent face = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(FaceAuthActivity.class.getName(), face.getComponent().getClassName());
        // A login_success of "true" from the face screen closes the wizard and passes the same
        // extra back to its caller.
        shadowOf(wizard).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("login_success", "true"));
        assertTrue(wizard.isFinishing());
        assertEquals("true", shadowOf(wizard).getResultIntent().getStringExtra("login_success"));
    }

    @Test
    public void loginRejectsAWrongCaptchaAndAWrongSmsCode() {
        NotLoginBusinessActivity wizard = open("A1");
        // The empty phone is checked first. The backend then rejects a wrong captcha, and the
        // captcha field is cleared for a new try.
        tap(wizard, R.id.ll_mVerCode, 100);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(wizard, R.id.edit_UserPhone, "13712340000");
        type(wizard, R.id.ulet_validatecode, "xxxx");
        tap(wizard, R.id.ll_mVerCode, 800);
        assertEquals("图片校验码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) wizard.findViewById(R.id.ulet_validatecode)).getText().toString());

        type(wizard, R.id.ulet_validatecode, backend.captchas.get((String) field(wizard, "imgToken")));
        tap(wizard, R.id.ll_mVerCode, 800);
        // Whichever code the backend sent, the typed one differs from it: "111111" if the real one
        // is "000000", otherwise "000000".
        type(wizard, R.id.login_et_yzm, "000000".equals(backend.smsCodes.get("13712340000")) ? "111111" : "000000");
        tap(wizard, R.id.ll_auditData, 1000);
        assertEquals("验证码不对或已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        // A wrong SMS code leaves the app logged out with the login view still shown.
        assertEquals("0", app.mLogins);
        assertEquals(View.VISIBLE, shown(wizard, R.id.ll_Loginview));
    }

    /** Chooses a picture in the gallery from the picture dialog shown last, for the screen that opened it; its path. */
    public static String fromGallery(Activity host) throws IOException {
        // Taps the gallery entry of the picture dialog, then answers the pending
        // startActivityForResult with a file Uri of a new picture.
        MineJobsTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        String picture = picture();
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new File(picture))));
        pump(1000);
        return picture;
    }

    @Test
    public void userAtStepThreeSendsEveryFieldTheActivityAsksFor() throws Exception {
        // At progress "1,2" the wizard opens straight on the step with the remaining fields.
        JSONObject user = loggedIn("20301", "1,2");
        // A2 asks for the education but not for its certificate.
        assertEquals(View.GONE, shown(open("A2"), R.id.ll_xlpicv));
        // The backend's A2 switches are changed to require age, education and an education
        // certificate, and the wizard is opened again so it reads them.
        backend.activities.stream().filter(a -> a.getString("activityId").equals("A2")).findFirst().get()
                .getJSONObject("switches").fluentPut("ageRequire", "1").fluentPut("eduRequire", "1").fluentPut("educationCredentials", "1");
        NotLoginBusinessActivity wizard = open("A2");
        assertEquals(View.VISIBLE, shown(wizard, R.id.ll_perfectview));
        assertEquals(View.VISIBLE, shown(wizard, R.id.ll_srqkv));
        assertEquals(View.VISIBLE, shown(wizard, R.id.ll_xlv));
        assertEquals(View.GONE, shown(wizard, R.id.ll_tzv));

        type(wizard, R.id.edit_UserName, "陈晨");
        tap(wizard, R.id.ll_srqk, 100);
        pick(2);
        tap(wizard, R.id.ll_auditData, 100);
        assertEquals("请选择您的学历", ShadowToast.getTextOfLatestToast());
        tap(wizard, R.id.ll_xl, 100);
        pick(3);
        // last is the final age-requirement entry. Picking last then 0 shows the entries at last -
        // 1 and last, and the key of last is saved as ageRequireEnd.
        int last = app.ageRequire.size() - 1;
        tap(wizard, R.id.ll_nlyq, 100);
        pick(last, 0);
        assertEquals(app.ageRequire.get(last - 1).getDicValue() + " - " + app.ageRequire.get(last).getDicValue(),
                ((TextView) wizard.findViewById(R.id.tv_nlyq)).getText().toString());
        tap(wizard, R.id.ll_xlyq, 100);
        pick(1);
        assertEquals(app.educationRequire.get(1).getDicValue(), ((TextView) wizard.findViewById(R.id.tv_xlyq)).getText().toString());
        tap(wizard, R.id.iv_takepic_xl, 100);
        fromGallery(wizard);
        // iv_close removes the uploaded certificate, so the next submit asks for it again.
        tap(wizard, R.id.iv_close, 100);
        tap(wizard, R.id.ll_auditData, 100);
        assertEquals("请上传你的学历照片", ShadowToast.getTextOfLatestToast());
        tap(wizard, R.id.iv_takepic_xl, 100);
        fromGallery(wizard);
        tap(wizard, R.id.ll_auditData, 1000);

        // Fields are stored as dictionary keys (income 2, education 3, education requirement 1),
        // and the certificate's file id must exist in backend.files.
        assertEquals("陈晨", user.getString("userName"));
        assertEquals(app.income.get(2).getDicKey(), user.getString("income"));
        assertEquals(app.education.get(3).getDicKey(), user.getString("education"));
        assertEquals(app.ageRequire.get(last).getDicKey(), user.getString("ageRequireEnd"));
        assertEquals(app.educationRequire.get(1).getDicKey(), user.getString("eduRequire"));
        assertTrue(backend.files.containsKey(user.getJSONArray("educationPhotoLists").getString(0)));
        assertEquals("1,2,3,4,5,6,7", user.getString("progress"));
        assertEquals(FaceAuthActivity.class.getName(), shadowOf(wizard).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void faceVerificationChecksTheNameIdNumberAndPhoto() throws Exception {
        JSONObject user = loggedIn("20501", "1,2,3,4,5,6,7");
        // app.UserName fills the name in the prompt; IDCard is empty, so the ID number is typed in
        // each dialog.
        app.UserName = "张伟";
        app.IDCard = "";
        FaceAuthActivity face = shoot();
        assertEquals("人脸照上传成功", ShadowToast.getTextOfLatestToast());

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("张伟", ((TextView) prompt.findViewById(R.id.edit_name)).getText().toString());
        ((TextView) prompt.findViewById(R.id.edit_IDcard)).setText("1101011990");
        prompt.findViewById(R.id.ll_auth_con).performClick();
        pump(1000);
        assertEquals("姓名和身份证不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(face.isFinishing());

        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals("重新认证", ((TextView) retry.findViewById(R.id.tv_auth_con)).getText().toString());
        ((TextView) retry.findViewById(R.id.edit_IDcard)).setText("110101199003071234");
        retry.findViewById(R.id.ll_auth_con).performClick();
        pump(1000);
        assertEquals("查询不到身份信息", ShadowToast.getTextOfLatestToast());

        // An unknown ID number asks for a new picture; the prompt after it submits the corrected number.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_auth_con).performClick();
        // The first tap on save_data reopens the camera and the second takes the new picture, as
        // in shoot.
        tap(face, R.id.save_data, 100);
        tap(face, R.id.save_data, 3600);
        Dialog again = ShadowDialog.getLatestDialog();
        ((TextView) again.findViewById(R.id.edit_IDcard)).setText("110101199003071233");
        again.findViewById(R.id.ll_auth_con).performClick();
        pump(1000);
        assertEquals("身份认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        // Success writes faceAuthResult "200", the ID number, step 8 in progress and the face
        // picture's file id to the backend user, and closes the screen.
        assertEquals("200", user.getString("faceAuthResult"));
        assertEquals("110101199003071233", user.getString("idCode"));
        assertEquals("1,2,3,4,5,6,7,8", user.getString("progress"));
        assertTrue(backend.files.containsKey(user.getString("facePhoto")));
    }

    @Test
    public void anIdNumberVerifiedByAnotherUserLeadsBackToTheMainScreen() throws Exception {
        // 20503 already holds the same ID number with faceAuthResult "200". 20502 is set up
        // second, so the app's token is 20502's.
        JSONObject other = loggedIn("20503", "1,2,3,4,5,6,7,8");
        other.put("idCode", "440305199506123413");
        other.put("faceAuthResult", "200");
        JSONObject user = loggedIn("20502", "1,2,3,4,5,6,7");
        app.UserName = "王芳";
        app.IDCard = "440305199506123413";
        FaceAuthActivity face = shoot();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_auth_con).performClick();
        pump(1000);
        // The duplicate is refused without touching 20502's record. The face screen starts
        // MainFragmentActivity and finishes.
        assertEquals("该身份证信息已经进行了实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(null, user.getString("faceAuthResult"));
        assertEquals(com.pelsavel.friendstochat.activity.MainFragmentActivity.class.getName(),
                shadowOf(face).getNextStartedActivity().getComponent().getClassName());
        assertTrue(face.isFinishing());
    }

    /** Opens the camera (the surface appears), takes the picture and lets the scan and the upload run. */
    static FaceAuthActivity shoot() {
        // The first tap opens the camera, which adds the surface.
        FaceAuthActivity face = Robolectric.buildActivity(FaceAuthActivity.class).setup().get();
        tap(face, R.id.save_data, 100);
        // Robolectric's fake holder only records its callbacks, so each one gets surfaceCreated by
        // hand to let the camera code continue.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(findSurface(face.getWindow().getDecorView())).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The second tap takes the picture; the 3600 ms pump lets the scan and upload run.
        tap(face, R.id.save_data, 3600);
        return face;
    }

    /**
     * Searches depth-first and returns the first SurfaceView found, or null when the tree has
     * none.
     */
    static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads a field declared on the object's own class, since getDeclaredField does not find
     * superclass fields. Any reflection failure becomes an IllegalStateException, so callers need
     * no checked exception.
     */
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first backend user with that phone, or null; it finds the record that the
     * wizard's login created.
     */
    static JSONObject byPhone(String phone) {
        for (JSONObject user : backend.users.values()) {
            if (phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
    }
}
