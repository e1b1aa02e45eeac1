/*
 * Drives the edit-profile screen under Robolectric against the test backend, covering the
 * basic-profile page, the work-and-education page and the hobbies page. Each test logs a member in
 * through MineJobsTest.login, which returns that member's backend JSON record, and builds the
 * screen with edit(). It then changes fields through clicks and pickers and saves with save().
 * Results are checked in the returned record, in backend.files and in app.mUserInfo. The helpers
 * rely on Robolectric's latest dialog and latest toast, so a dialog must be opened before it is
 * read, and every step that sends a request is followed by pump before anything is asserted.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.fragment.main.Business.RegisterWizardJobsTest;
import com.pelsavel.friendstochat.fragment.main.Business.ScreenPicActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MineFragments.MineJobsTest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the basic profile with the avatar, work and education, hobbies. */
public class EditProfileJobsTest extends AppTest {

    /**
     * Builds the screen with the "Log" extra set the way the profile page sets it, runs it through
     * create, start and resume with setup(), and then pumps so the pages have their data before a
     * test reads their views.
     */
    static MainUserInfoActivity edit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainUserInfoActivity.class).putExtra("Log", "PersonalCenterDetailActivity");
        MainUserInfoActivity edit = Robolectric.buildActivity(MainUserInfoActivity.class, intent).setup().get();
        pump(500);
        return edit;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the page
     * does not contain it.
     */
    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The picker is whatever dialog Robolectric saw shown last, so the row that opens it must be
     * clicked first; submitting without turning a wheel confirms the option the picker starts on.
     */
    static View submitPicker() {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        picker.findViewById(R.id.btnSubmit).performClick();
        return picker;
    }

    /**
     * Toasts are reset before the click so that getTextOfLatestToast afterwards reports the save's
     * outcome, not an earlier toast such as an upload's.
     */
    static void save(View page) {
        ShadowToast.reset();
        page.findViewById(R.id.btn_save).performClick();
        pump(1000);
    }

    @Test
    public void basicProfileSavesNicknameHeightWeightAndANewAvatar() throws Exception {
        JSONObject me = MineJobsTest.login("21001");
        MainUserInfoActivity edit = edit();
        View basic = edit.mMyOrderListFragment1.getView();
        // The nickname is "N-" followed by the login id; height and weight come from the seeded
        // record.
        assertEquals("N-21001", text(basic, R.id.myedit_username));
        assertEquals("175cm", text(basic, R.id.tv_height));
        assertEquals("70-80kg", text(basic, R.id.tv_weight));

        ((EditText) basic.findViewById(R.id.myedit_username)).setText("新昵称");
        basic.findViewById(R.id.ll_height).performClick();
        // Confirming the height picker on its starting option keeps 175cm and leaves the weight
        // untouched.
        submitPicker();
        assertEquals("175cm", text(basic, R.id.tv_height));
        assertEquals("70-80kg", text(basic, R.id.tv_weight));
        // The weight picker starts on its first range, so confirming it moves the weight from
        // 70-80kg to 40-50kg.
        basic.findViewById(R.id.ll_weight).performClick();
        submitPicker();
        assertEquals("40-50kg", text(basic, R.id.tv_weight));

        // With the permissions granted, tapping the avatar goes straight to the chooser instead of
        // asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        basic.findViewById(R.id.criv_picdetail).performClick();
        MineJobsTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(ScreenPicActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1", pick.getStringExtra("PickType"));
        // A three-byte temporary file stands in for the taken photo and is handed back in the
        // "result" extra, where the screen reads the path and uploads the file.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", picture.getPath()));
        pump(1000);

        save(basic);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称", me.getString("nickName"));
        // Height is stored as the bare number without "cm", while weight is stored as the key of
        // the picked range, "2".
        assertEquals("175", me.getString("height"));
        assertEquals("2", me.getString("weight"));
        // The backend holds the exact uploaded bytes under the path that the record now has as its
        // photo, and the in-app user info carries the same path.
        assertArrayEquals(new byte[]{1, 2, 3}, backend.files.get(me.getString("photo")));
        assertEquals(me.getString("photo"), app.mUserInfo.getPhoto());

        // Another avatar, and the screen is closed before its upload answers.
        basic.findViewById(R.id.criv_picdetail).performClick();
        MineJobsTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", picture.getPath()));
        // The latest dialog is cancelled and the activity destroyed before pump lets the upload
        // answer; the test has no assertion here and passes as long as the late reply throws
        // nothing.
        ShadowDialog.getLatestDialog().cancel();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(edit);
        pump(1000);
    }

    @Test
    public void basicProfileRefusesAnEmptyNicknameAndReportsAFailedSave() {
        JSONObject me = MineJobsTest.login("21101");
        View basic = edit().mMyOrderListFragment1.getView();
        ((EditText) basic.findViewById(R.id.myedit_username)).setText("");
        // An empty nickname is rejected with a toast on the click itself.
        save(basic);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) basic.findViewById(R.id.myedit_username)).setText("新昵称");
        // Removing the session token that the login registered makes the backend refuse the save,
        // so the failure toast appears and the stored nickname keeps its seeded value.
        backend.tokens.remove("mine-21101");
        save(basic);
        assertEquals("数据保存失败", ShadowToast.getTextOfLatestToast());
        assertEquals("N-21101", me.getString("nickName"));
    }

    @Test
    public void workAndEducationSaveJobTypeIndustryMajorAndAFirstCertificateKeepingTheSchool() throws Exception {
        JSONObject me = MineJobsTest.login("21201");
        MainUserInfoActivity edit = edit();
        View work = edit.mMyOrderListFragment2.getView();
        assertEquals("兼职", text(work, R.id.tv_gzxz));
        assertEquals("深圳大学", text(work, R.id.tv_byyx));

        work.findViewById(R.id.tv_gzxz).performClick();
        // The job-type picker starts on its first option, so confirming it switches the page to
        // full-time, which is saved as "1".
        submitPicker();
        assertEquals("全职", text(work, R.id.tv_gzxz));

        work.findViewById(R.id.ll_hyv).performClick();
        pump(300);
        // The industry dialog holds two shown lists, found in tree order. Item 1 of the first and
        // item 0 of the second are joined with " / " on the row and saved as industry "3".
        List<View> lists = MineJobsTest.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.listview);
        ((ListView) lists.get(0)).performItemClick(null, 1, 1);
        ((ListView) lists.get(1)).performItemClick(null, 0, 0);
        assertEquals("金融 / 银行", text(work, R.id.tv_hangye));

        String certificate = pickCertificate(edit, work);

        ((EditText) work.findViewById(R.id.edit_sxzy)).setText("软件工程");
        save(work);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", me.getString("jobs"));
        assertEquals("3", me.getString("industry"));
        assertEquals("软件工程", me.getString("major"));
        assertEquals("深圳大学", me.getString("graduate"));
        // The certificate was uploaded when it was picked; saving stores that upload's path as
        // educationPhotos, and the backend file matches the local file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(certificate).toPath()), backend.files.get(me.getString("educationPhotos")));
    }

    /**
     * Grants the permissions, taps the education camera button and lets
     * RegisterWizardJobsTest.fromGallery supply a gallery picture. The upload toast shows the
     * upload happens on pick, before any save. Returns the local path of the picked file.
     */
    static String pickCertificate(MainUserInfoActivity edit, View work) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        work.findViewById(R.id.iv_takepic_xl).performClick();
        String certificate = RegisterWizardJobsTest.fromGallery(edit);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        return certificate;
    }

    @Test
    public void theViewerShowsAPickedCertificateAndAClosedOneIsNotSaved() throws Exception {
        JSONObject me = MineJobsTest.login("21401");
        // An old certificate is seeded both in the backend record and in the in-app user info, so
        // the page starts with it.
        me.put("educationPhotos", "upload/old.jpg");
        app.mUserInfo.setEducationPhotoLists(new String[]{"upload/old.jpg"});
        MainUserInfoActivity edit = edit();
        View work = edit.mMyOrderListFragment2.getView();
        String certificate = pickCertificate(edit, work);
        work.findViewById(R.id.iv_craiv_xl).performClick();
        // The thumbnail opens a viewer whose "path" extra is the local file just picked.
        assertEquals(certificate, shadowOf(edit).getNextStartedActivity().getStringExtra("path"));

        // Closing the new certificate before saving leaves the stored educationPhotos at the old
        // path.
        work.findViewById(R.id.iv_close).performClick();
        save(work);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("upload/old.jpg", me.getString("educationPhotos"));
    }

    @Test
    public void offlineTheCollegeListStopsWaiting() {
        MineJobsTest.login("21501");
        // Emptying the cached school list makes the page request the colleges. Pointing the server
        // property at a free local port with nothing listening makes that request fail.
        app.Schools = new ArrayList<>();
        String server = System.getProperty("friendstochat.server");
        System.setProperty("friendstochat.server", "http://127.0.0.1:" + Backend.freePort());
        try {
            UserEducationInfoFragment work = edit().mMyOrderListFragment2;
            // After the failure the progress dialog must be absent or no longer showing. The
            // finally block restores the server property for later tests.
            assertTrue(work.progressDialog == null || !work.progressDialog.isShowing());
        } finally {
            System.setProperty("friendstochat.server", server);
        }
    }

    @Test
    public void hobbiesToggleLabelsAndSaveThemWithTheDeclaration() {
        JSONObject me = MineJobsTest.login("21301");
        MainUserInfoActivity edit = edit();
        // Page 2 of the pager is the hobbies page; pump lets it build before its view is read.
        edit.mViewPager.setCurrentItem(2);
        pump(300);
        View hobbies = edit.mMyOrderListFragment3.getView();
        assertEquals("运动(已选2)", text(hobbies, R.id.tv_sport));
        View sports = hobbies.findViewById(R.id.label_view_sport);
        MineJobsTest.tap(sports, "游泳");
        MineJobsTest.tap(sports, "健身");
        // The seeded record has two sports selected; the two taps leave the count at two, while a
        // third new label raises it to three.
        assertEquals("运动(已选2)", text(hobbies, R.id.tv_sport));
        MineJobsTest.tap(sports, "羽毛球");
        assertEquals("运动(已选3)", text(hobbies, R.id.tv_sport));
        ((EditText) hobbies.findViewById(R.id.edit_declaration)).setText("爱好广泛");
        // The counter shows typed characters out of 25, so the four-character declaration reads "4
        // / 25".
        assertEquals("4 / 25", text(hobbies, R.id.tv_textnum));

        save(hobbies);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The selected sports are saved as their keys joined by commas.
        assertEquals("1,3,4", me.getString("sports"));
        assertEquals("爱好广泛", me.getString("declaration"));
    }
}
