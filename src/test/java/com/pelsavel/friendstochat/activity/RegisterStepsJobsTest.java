/*
 * Runs each registration step screen against the user's backend record made by
 * RegisterWizardJobsTest.loggedIn, whose second argument is the progress already saved. reset
 * grants camera and storage permissions and loads the region and dictionary data that the pickers
 * read from static fields of app. missing sets which steps the app still treats as undone. Each
 * step test fills its page with tap, pick, type and choose, saves, then checks the backend record,
 * the progress string and the next screen. The last test opens the modify screen from the main
 * screen's error banner and checks that a rejected item is saved only once it has changed.
 */
package com.pelsavel.friendstochat.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.CertificationData.AssetsSituationFragment;
import com.pelsavel.friendstochat.fragment.CertificationData.ChooseStandardFragment;
import com.pelsavel.friendstochat.fragment.CertificationData.HobbiesFragment;
import com.pelsavel.friendstochat.fragment.CertificationData.WorkEduFragment;
import com.pelsavel.friendstochat.fragment.CertificationData.PersonalFragment;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.Business.RegisterWizardJobsTest;
import com.pelsavel.friendstochat.fragment.main.Business.ScreenPicActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo.StandardAssetsJobsTest;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.tools.DataUtils;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pelsavel.friendstochat.fragment.main.Business.RegisterWizardJobsTest.pick;
import static com.pelsavel.friendstochat.fragment.main.Business.RegisterWizardJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration steps 1 to 7 on their own screens, and fixing items rejected by review. */
public class RegisterStepsJobsTest extends AppTest {

    @Before
    public void reset() {
        // Granted up front so the photo and gallery steps open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Region lists live in static fields of app, so they are only loaded while still empty.
        if (app.ProvincesItems.isEmpty()) {
            DataUtils.initJsonData(RuntimeEnvironment.getApplication());
        }
        if (app.marry.isEmpty()) {
            try {
                // The dictionaries come from the server named by the friendstochat.server system
                // property. An IOException fails setup instead of leaving the dictionaries empty
                // for the pickers.
                app.ParsingData(JSONObject.parseObject(OKHTTPUtitls.post(System.getProperty("friendstochat.server") + "/yd-app//api/baseDicDetail/getUserDicDetail", "{}", null)));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Lets work posted while loading run before a test builds its screen.
        pump(300);
    }

    static void missing(String... steps) {
        // Copied into an ArrayList so the app gets a list whose size can change, which
        // Arrays.asList alone does not allow.
        app.IndexMissProgress = new ArrayList<>(Arrays.asList(steps));
    }

    /**
     * Sets the text directly, so no key events or focus changes are simulated.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the root view of the first attached fragment of that class; a page that is not
     * attached fails the test, naming the class.
     */
    static View page(CertificationActivity steps, Class<?> type) {
        for (android.support.v4.app.Fragment fragment : steps.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Works on any root view, such as a fragment page or a window's decor view, unlike the
     * activity-based text in PayJobsTest.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void stepOneSavesNicknameBirthdayHeightAndSexThenOpensThePhotoStep() throws Exception {
        // Progress "" means no step is saved yet, and missing lists all eight steps.
        JSONObject user = RegisterWizardJobsTest.loggedIn("20601", "");
        missing("1", "2", "3", "4", "5", "6", "7", "8");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        type(info, R.id.edit_nickname, "阿青");
        // Index 75 of the height picker gives the 165 asserted below.
        tap(info, R.id.ll_height, 100);
        pick(75);
        // The sex button stays unclickable until a birthday has been picked.
        assertFalse(info.findViewById(R.id.ll_checkwomen).isClickable());
        tap(info, R.id.ll_viewData, 100);
        // The three indexes pick year, month and day; month index 2 and day index 11 give -03-12
        // below, while the year is only checked to have four digits.
        pick(30, 2, 11);
        assertTrue(info.findViewById(R.id.ll_checkwomen).isClickable());
        tap(info, R.id.ll_checkwomen, 1000);

        assertEquals("阿青", user.getString("nickName"));
        assertEquals("165", user.getString("height"));
        assertEquals("1", user.getString("sex"));
        assertTrue(user.getString("birthDay"), user.getString("birthDay").matches("\\d{4}-03-12"));
        assertEquals("1", user.getString("progress"));
        next(info, ScreenPhotoActivity.class);
        assertTrue(info.isFinishing());
    }

    @Test
    public void stepTwoUploadsTheProfilePhotoThenOpensTheProfilePager() throws Exception {
        JSONObject user = RegisterWizardJobsTest.loggedIn("20701", "1");
        missing("2", "3", "4", "5", "6", "7", "8");
        ScreenPhotoActivity photo = Robolectric.buildActivity(ScreenPhotoActivity.class).setup().get();
        // Opens the photo source dialog; its row labelled 从相册选择 starts ScreenPicActivity for a
        // result with PickType "2".
        tap(photo, R.id.iv_main_frag_picture, 100);
        ArrayList<View> rows = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "从相册选择", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        pump(100);
        Intent crop = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(ScreenPicActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("2", crop.getStringExtra("PickType"));
        // Returning a picture as the crop result is what enables the upload button.
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("result", RegisterWizardJobsTest.picture()));
        pump(1000);
        assertTrue(photo.findViewById(R.id.btn_upload).isEnabled());
        tap(photo, R.id.btn_upload, 1000);

        // The uploaded file's key is stored as the user's photo, and step 2 is appended to
        // progress.
        assertTrue(backend.files.containsKey(user.getString("photo")));
        assertEquals("1,2", user.getString("progress"));
        next(photo, CertificationActivity.class);
    }

    @Test
    public void stepsThreeSixAndSevenEachSaveTheirPageThenFaceVerificationOpens() throws Exception {
        // Progress 1,2,4,5 with steps 3, 6, 7 and 8 missing makes CertificationActivity show the
        // personal, standard and assets pages in that order.
        JSONObject user = RegisterWizardJobsTest.loggedIn("20801", "1,2,4,5");
        missing("3", "6", "7", "8");
        CertificationActivity steps = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        pump(300);
        View page = page(steps, PersonalFragment.class);

        // Validation runs in order: an empty name first, then the ID card format; each failure
        // only shows a toast and saves nothing.
        page.findViewById(R.id.save_data).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_UserName)).setText("周敏");
        ((EditText) page.findViewById(R.id.edit_IDcard)).setText("12345");
        page.findViewById(R.id.save_data).performClick();
        assertEquals("身份证格式异常", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_IDcard)).setText("440305199506123413");
        // Each of these pickers takes index 1; the weight assertion below checks that app.weight
        // index 1 was saved.
        for (int id : new int[]{R.id.ll_tz, R.id.ll_hyzk, R.id.ll_znqk, R.id.ll_xx, R.id.ll_hlqw}) {
            page.findViewById(id).performClick();
            pick(1);
        }
        page.findViewById(R.id.ll_xjzd).performClick();
        // The address picker takes province 2, its first city and its first district; the
        // liveAddress assertion rebuilds that by joining the three texts.
        pick(2, 0, 0);
        page.findViewById(R.id.save_data).performClick();
        pump(1000);
        assertEquals("周敏", user.getString("userName"));
        assertEquals(app.weight.get(1).getDicKey(), user.getString("weight"));
        assertEquals(app.ProvincesItems.get(2).getPickerViewText() + app.CityItems.get(2).get(0) + app.options3Items.get(2).get(0).get(0),
                user.getString("liveAddress"));
        // Saving moves the pager to page 1; back then returns to page 0 without finishing the
        // activity, and ChangeFragment is called to move forward again.
        assertEquals(1, ((android.support.v4.view.ViewPager) steps.findViewById(R.id.mViewPager)).getCurrentItem());
        assertTrue(steps.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, ((android.support.v4.view.ViewPager) steps.findViewById(R.id.mViewPager)).getCurrentItem());
        assertFalse(steps.isFinishing());
        steps.ChangeFragment();

        pump(300);
        page = page(steps, ChooseStandardFragment.class);
        // For the age range, pick(last, 0) shows ages last-1 to last, and pick(2, 1) shows indexes
        // 2 to 4; the second pair is what gets saved.
        int last = app.ageRequire.size() - 1;
        page.findViewById(R.id.ll_nlyq).performClick();
        pick(last, 0);
        assertEquals(app.ageRequire.get(last - 1).getDicValue() + " - " + app.ageRequire.get(last).getDicValue(), text(page, R.id.tv_nlyq));
        page.findViewById(R.id.ll_nlyq).performClick();
        pick(2, 1);
        assertEquals(app.ageRequire.get(2).getDicValue() + " - " + app.ageRequire.get(4).getDicValue(), text(page, R.id.tv_nlyq));
        List<UserDicDetail> ownEducation = app.education;
        // app.education is swapped for StandardAssetsJobsTest.ownKeys of itself while these
        // pickers choose index 0, then restored so later code sees the original list.
        app.education = StandardAssetsJobsTest.ownKeys(ownEducation);
        for (int id : new int[]{R.id.ll_dfsr, R.id.ll_xlyq, R.id.ll_tqgzt, R.id.ll_znqk, R.id.ll_fcqk, R.id.ll_yjwt, R.id.ll_xywt}) {
            page.findViewById(id).performClick();
            pick(0);
        }
        app.education = ownEducation;
        page.findViewById(R.id.ll_dqyq).performClick();
        // pick() with no indexes keeps the area picker's current choice, which is saved as
        // 湖南省长沙市芙蓉区.
        pick();
        page.findViewById(R.id.save_data).performClick();
        pump(1000);
        assertEquals("湖南省长沙市芙蓉区", user.getString("areaRequire"));
        assertEquals(app.ageRequire.get(2).getDicKey(), user.getString("ageRequire"));
        assertEquals(app.ageRequire.get(4).getDicKey(), user.getString("ageRequireEnd"));
        assertEquals(app.educationRequire.get(0).getDicKey(), user.getString("eduRequire"));
        // Saving the standard page moves the pager to page 2, the assets page.
        assertEquals(2, ((android.support.v4.view.ViewPager) steps.findViewById(R.id.mViewPager)).getCurrentItem());

        pump(300);
        page = page(steps, AssetsSituationFragment.class);
        // A first choice of index 0 plus a gallery photo still fails on the missing car choice;
        // house is then changed to index 1, and the saved record has no housePhotos.
        page.findViewById(R.id.ll_fcqk).performClick();
        pick(0);
        page.findViewById(R.id.iv_takepic_fcz).performClick();
        RegisterWizardJobsTest.fromGallery(steps);
        page.findViewById(R.id.save_data).performClick();
        assertEquals("请选择自己的车辆情况", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.ll_fcqk).performClick();
        pick(1);
        page.findViewById(R.id.ll_clqk).performClick();
        pick(1);
        page.findViewById(R.id.save_data).performClick();
        pump(1000);
        assertEquals(app.house.get(1).getDicKey(), user.getString("house"));
        assertFalse(user.containsKey("housePhotos"));
        // With all seven steps saved, progress reads 1 to 7, state becomes "1", and face
        // verification opens while the step screen finishes.
        assertEquals("1,2,3,4,5,6,7", user.getString("progress"));
        assertEquals("1", user.getString("state"));
        next(steps, FaceAuthActivity.class);
        assertTrue(steps.isFinishing());
    }

    @Test
    public void stepsFourAndFiveSaveWorkEducationAndHobbiesThenFaceVerificationOpens() throws Exception {
        JSONObject user = RegisterWizardJobsTest.loggedIn("20811", "1,2,3,6,7");
        missing("4", "5", "8");
        // Clears isCheck on every sport, so the single tap below makes the count 已选1.
        for (com.pelsavel.friendstochat.mode.UserDicDetail sport : app.sports) {
            sport.setIsCheck("0");
        }
        CertificationActivity steps = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        pump(1000);
        // After one second, at least ten schools must have been loaded into the static mSchools
        // list.
        assertTrue(CertificationActivity.mSchools.size() >= 10);
        View page = page(steps, WorkEduFragment.class);
        ((EditText) page.findViewById(R.id.edit_wrokunit)).setText("星海科技");
        page.findViewById(R.id.save_data).performClick();
        assertEquals("请选择您的工作所在地", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.ll_gzzd).performClick();
        pick(0, 0, 0);
        page.findViewById(R.id.ll_hy).performClick();
        // The industry dialog has two lists and the job dialog has three; choose reaches each list
        // by its field name.
        choose("mListView1", 0);
        choose("mListView2", 1);
        page.findViewById(R.id.ll_zy).performClick();
        choose("mListView1", 0);
        choose("mListView2", 0);
        choose("mListView3", 1);
        for (int id : new int[]{R.id.ll_gzxz, R.id.ll_srqk, R.id.ll_jtlx, R.id.ll_xl}) {
            page.findViewById(id).performClick();
            pick(1);
        }
        page.findViewById(R.id.ll_byyx).performClick();
        // The school field opens a search dialog; on confirm the typed name is saved as typed.
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edit_view)).setText("深圳大学");
        search.findViewById(R.id.tv_confirm).performClick();
        ((EditText) page.findViewById(R.id.edit_sxzy)).setText("电子工程");
        page.findViewById(R.id.save_data).performClick();
        pump(1000);
        assertEquals("星海科技", user.getString("workUnit"));
        // The work address is built like the home address, but from the second set of region
        // lists, index 0 at each level.
        assertEquals(app.ProvincesItems2.get(0).getPickerViewText() + app.CityItems2.get(0).get(0) + app.options3Items2.get(0).get(0).get(0),
                user.getString("workUnitAddress"));
        assertEquals("深圳大学", user.getString("graduate"));
        assertEquals("电子工程", user.getString("major"));
        assertEquals(app.education.get(1).getDicKey(), user.getString("education"));
        assertEquals(1, ((android.support.v4.view.ViewPager) steps.findViewById(R.id.mViewPager)).getCurrentItem());

        pump(300);
        // Saving the work page moves the pager to page 1, the hobbies page.
        page = page(steps, HobbiesFragment.class);
        page.findViewById(R.id.ll_sport).performClick();
        ArrayList<View> labels = new ArrayList<>();
        page.findViewById(R.id.label_view_sport).findViewsWithText(labels, "游泳", View.FIND_VIEWS_WITH_TEXT);
        labels.get(0).performClick();
        // Tapping 游泳 ticks one label, which is app.sports index 1, the key saved below.
        assertEquals("运动(已选1)", text(page, R.id.tv_sport));
        ((EditText) page.findViewById(R.id.edit_declaration)).setText("认真生活");
        // The counter shows 4 characters used for 认真生活, out of a limit of 25.
        assertEquals("4 / 25", text(page, R.id.tv_textnum));
        page.findViewById(R.id.save_data).performClick();
        pump(1000);
        assertEquals(app.sports.get(1).getDicKey(), user.getString("sports"));
        assertEquals("认真生活", user.getString("declaration"));
        assertEquals("1,2,3,4,5,6,7", user.getString("progress"));
        next(steps, FaceAuthActivity.class);
    }

    /** Taps the row of one list of the menu dialog shown last. */
    static void choose(String list, int row) throws Exception {
        // Reads the dialog's private ListView field by reflection; a wrong name throws
        // NoSuchFieldException. performItemClick with a null view calls the list's item click
        // listener with that row as both position and id.
        Dialog menu = ShadowDialog.getLatestDialog();
        java.lang.reflect.Field field = menu.getClass().getDeclaredField(list);
        field.setAccessible(true);
        android.widget.ListView view = (android.widget.ListView) field.get(menu);
        view.performItemClick(null, row, row);
        pump(100);
    }

    @Test
    public void aRejectedItemIsSavedOnlyOnceChanged() throws Exception {
        // The user has all eight steps, plus two auditFail entries, for declaration and graduate,
        // each holding the rejected value and a remark.
        JSONObject user = RegisterWizardJobsTest.loggedIn("20901", "1,2,3,4,5,6,7,8");
        user.put("declaration", "加我微信");
        user.put("graduate", "加微信大学");
        user.put("auditFail", JSONArray.parseArray("[{'logId':'L1','contentType':'declaration','contentValue':'加我微信','content':'爱情宣言','auditRemark':'含有联系方式'},"
                + "{'logId':'L2','contentType':'graduate','contentValue':'加微信大学','content':'毕业院校','auditRemark':'学校不存在'}]"));
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        pump(3000);
        // The error banner is visible while auditFail has entries; its link starts
        // MyModifyDataActivity for a result, and that screen is built here from the same intent.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_error_supplement).getVisibility());
        main.findViewById(R.id.tv_error_supplement).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        MyModifyDataActivity modify = Robolectric.buildActivity(MyModifyDataActivity.class, intent).setup().get();
        pump(1000);
        assertEquals(View.VISIBLE, modify.findViewById(R.id.ll_declarationview).getVisibility());
        assertEquals("含有联系方式", text(modify.getWindow().getDecorView(), R.id.tv_error_declaration));

        // Saving the unchanged declaration is refused with a toast, and the backend keeps 加我微信.
        tap(modify, R.id.save_data, 500);
        assertEquals("爱情宣言可能含有违规内容,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("加我微信", user.getString("declaration"));

        type(modify, R.id.edit_declaration, "喜欢爬山和看书");
        modify.findViewById(R.id.ll_byyx).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edit_view)).setText("深圳大学");
        search.findViewById(R.id.tv_confirm).performClick();
        // With both items changed, the save clears auditFail and finishes with success "1".
        tap(modify, R.id.save_data, 1000);
        assertEquals("喜欢爬山和看书", user.getString("declaration"));
        assertEquals("深圳大学", user.getString("graduate"));
        assertTrue(user.getJSONArray("auditFail").isEmpty());
        assertTrue(modify.isFinishing());
        assertEquals("1", shadowOf(modify).getResultIntent().getStringExtra("success"));
        // Handing that result back to the main screen hides the banner.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        pump(1000);
        assertEquals(View.GONE, main.findViewById(R.id.ll_error_supplement).getVisibility());
    }
}
