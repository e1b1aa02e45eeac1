/*
 * Tests the partner-requirement page and the assets page of the edit-profile screen, checking what
 * the save writes into the backend record that PersonalCenterJobsTest.login returns. editPage
 * opens the screen on a pager page and finds that page's view by fragment type, and pickFirst
 * confirms a picker on its starting option. The asset test also uploads certificate photos through
 * the gallery. A test that swaps app's shared dictionaries puts them back in finally so later
 * tests see the originals.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.RegisterWizardJobsTest;
import com.pelsavel.friendstochat.mode.UserDicDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.pelsavel.friendstochat.fragment.main.MineFragments.PersonalCenterJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the partner requirements and the assets with their certificate photos. */
public class StandardAssetsJobsTest extends AppTest {

    /** The edit-profile screen as my profile page opens it, on the given page; the page's view. */
    static View editPage(int page, Class<? extends Fragment> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainUserInfoActivity.class).putExtra("Log", "PersonalCenterDetailActivity");
        MainUserInfoActivity edit = Robolectric.buildActivity(MainUserInfoActivity.class, intent).setup().get();
        ((ViewPager) edit.findViewById(R.id.viewPager)).setCurrentItem(page);
        pump(500);
        // The fragment manager can hold several pager pages at once, so the page is found by type;
        // the first match wins and none at all fails the test.
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens a picker by its row and confirms the option it starts on. */
    static void pickFirst(View page, int row) {
        page.findViewById(row).performClick();
        // The submit button is looked up on the dialog directly, so the row that opens the picker
        // must be clicked first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        pump(200);
    }

    /**
     * Round-trips the list through JSON text, prefixing every string dicKey with "own-": a key "3"
     * becomes "own-3". The returned list holds new objects and the passed list is not changed.
     */
    public static List<UserDicDetail> ownKeys(List<UserDicDetail> list) {
        return JSON.parseArray(JSON.toJSONString(list).replace("\"dicKey\":\"", "\"dicKey\":\"own-"), UserDicDetail.class);
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void partnerRequirementsArePickedFromTheirOwnListsAndSaved() {
        JSONObject me = login("31101");
        List<UserDicDetail> ownIncome = app.income;
        List<UserDicDetail> ownEducation = app.education;
        // My own income and education lists have keys of their own, unlike the requirement lists.
        app.income = ownKeys(ownIncome);
        app.education = ownKeys(ownEducation);
        try {
            View page = editPage(3, UserStandardFragment.class);
            // The labels are shown from the seeded requirement keys.
            assertEquals("20 - 28", text(page, R.id.tv_agerequire));
            assertEquals("5000以上", text(page, R.id.tv_incomerequire));
            assertEquals("大专以上", text(page, R.id.tv_edurequire));

            pickFirst(page, R.id.tv_agerequire);
            // Both age wheels start on 18, which is saved as the keys "1" and "1".
            assertEquals("18 - 18", text(page, R.id.tv_agerequire));
            pickFirst(page, R.id.tv_incomerequire);
            assertEquals("不限", text(page, R.id.tv_incomerequire));
            pickFirst(page, R.id.tv_edurequire);
            page.findViewById(R.id.btn_save).performClick();
            pump(1000);
        } finally {
            // Restored even when a step throws, so a failure here does not leak the prefixed lists
            // into other tests.
            app.income = ownIncome;
            app.education = ownEducation;
        }
        // Read after the finally block; restoring the lists shows no toast, so this is still the
        // save's toast.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", me.getString("ageRequire"));
        assertEquals("1", me.getString("ageRequireEnd"));
        assertEquals(app.incomeRequire.get(0).getDicKey(), me.getString("incomeRequire"));
        assertEquals(app.educationRequire.get(0).getDicKey(), me.getString("eduRequire"));
        // The save keeps step 6 in the record's progress list.
        assertTrue(me.getString("progress").contains("6"));
    }

    @Test
    public void aHouseAndACarAreSavedOnlyWithTheirCertificates() throws Exception {
        JSONObject me = login("31201");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View page = editPage(4, UserAssetsFragment.class);
        // The page's context is the screen, whose started activities are read through its shadow.
        Activity edit = (Activity) page.getContext();
        assertEquals("租房", text(page, R.id.tv_fcqk));
        assertEquals("未购车", text(page, R.id.tv_clqk));

        pickFirst(page, R.id.ll_fcqk);
        pickFirst(page, R.id.ll_clqk);
        // Confirming the first options switches to owning a house and a car, which reveals both
        // certificate rows.
        assertEquals("已购房", text(page, R.id.tv_fcqk));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_fcz).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_xsz).getVisibility());
        page.findViewById(R.id.btn_save).performClick();
        // The save is refused with a toast before any request, because the house certificate is
        // missing.
        assertEquals("请重新上传你的房产证", ShadowToast.getTextOfLatestToast());

        for (int button : new int[]{R.id.iv_takepic_fcz, R.id.iv_takepic_xsz}) {
            page.findViewById(button).performClick();
            android.view.ViewGroup rows = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            // The chooser's content holds one row group, and its second child is the album option;
            // its label is checked before the click so a layout change fails here.
            TextView album = (TextView) ((android.view.ViewGroup) rows.getChildAt(0)).getChildAt(1);
            assertEquals("从相册选择", album.getText().toString());
            album.performClick();
            pump(300);
            ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
            File picture = File.createTempFile("certificate", ".jpg");
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            // The gallery answers with a file Uri pointing at a three-byte temporary picture, and
            // pump gives the upload time to finish.
            shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            pump(1500);
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_craiv_fcz1).getVisibility());
        page.findViewById(R.id.btn_save).performClick();
        pump(1000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", me.getString("house"));
        assertEquals("1", me.getString("cars"));
        assertTrue(me.getString("housePhotos").matches("upload/\\w+\\.jpg"));
        assertTrue(me.getString("carsPhotos").matches("upload/\\w+\\.jpg"));
        // Each certificate gets its own upload path of the form upload/<name>.jpg.
        assertFalse(me.getString("housePhotos").equals(me.getString("carsPhotos")));

        page.findViewById(R.id.ll_fcqk).performClick();
        // Switching the house to option 1 and saving stores that key and clears housePhotos to an
        // empty string.
        RegisterWizardJobsTest.pick(1);
        page.findViewById(R.id.btn_save).performClick();
        pump(1000);
        assertEquals(app.house.get(1).getDicKey(), me.getString("house"));
        assertEquals("", me.getString("housePhotos"));
    }
}
