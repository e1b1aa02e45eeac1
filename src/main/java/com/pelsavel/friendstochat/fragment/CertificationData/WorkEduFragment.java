/*
 * Collects a user's work and education details for the certification flow, checks them and saves
 * them to the server, with an optional education photo uploaded on its own. Clicks on the row
 * layouts open pickers and dialogs that set both the visible labels and the string fields holding
 * dictionary keys or text; save reads the remaining edit texts, requires ten values and posts them
 * as JSON. A photo goes through a permission check, then the camera or the gallery, then
 * upLoadFilePic, which shows a thumbnail and uploads the file. Both network calls run on plain
 * threads and report back through mHandler, which shows toasts, picks the next step after a
 * successful save and closes the progress dialog.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.MainPageView;
import com.pelsavel.friendstochat.activity.PhotoActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.dialog.ChioseHeightDialog;
import com.pelsavel.friendstochat.view.popWindowView.DialogSearch;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;
import com.pelsavel.friendstochat.view.threeMenuView.dialog.ThreeMenuDialog;
import com.pelsavel.friendstochat.view.threeMenuView.dialog.TwoMenuDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click listener for every row, and also the deny and grant callback that
 * PermissionHelper calls after setPromission.
 */
public class WorkEduFragment extends Fragment implements View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {

    /**
     * These are the message codes posted to mHandler from worker threads: 0 and 1 report the
     * result of the detail save, 2 and 3 the result of the photo upload.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int Post_UpLoadPicSussces = 2;
    public static final int Post_UpLoadPicFaild = 3;
    TextView tvFragment;
    TextView tvToJump;
    MyEditText editWrokunit;
    TextView tvWroklocation;
    LinearLayout llGzszd;
    TextView tvHangye;
    LinearLayout llHy;
    TextView tvZy;
    LinearLayout llZy;
    TextView tvGzxz;
    LinearLayout llGzxz;
    TextView tvSrqk;
    LinearLayout llSrqk;
    TextView tvJtlx;
    LinearLayout llJtlx;
    TextView tvByyx;
    LinearLayout llByyx;
    MyEditText editSxzy;
    LinearLayout llSxzy;
    TextView tvXl;
    LinearLayout llXl;
    ImageView ivTakepicXl;
    RelativeLayout ivXlViewv;
    TextView itemImageGridText;
    CustomRoundAngleImageView ivCraivXl;
    ImageView ivClose;
    RelativeLayout ivXlView;
    LinearLayout llTakepic;
    ImageView ivSetImage;
    LinearLayout viewSetImage;
    RelativeLayout saveData;
    RelativeLayout llViews;
    private View contentView;
    View view;
    /**
     * This is filled from app.getToken in initView. It is sent as the "token" form field of the
     * photo upload and passed to OKHTTPUtitls.post when saving.
     */
    private String accessTokens = "";
    /**
     * This is the camera request code that onActivityResult checks before it uploads photoPath.
     */
    private static final int TAKE_PICTURE = 1;
    public static final int WorkEdu_Pick_IMAGE = 1;
    private final int PICK_IMG_REQUEST = 0;
    Context mContext;
    String param;
    CustomProgressDialog progressDialog;
    /**
     * industry, occupation, jobs, income, family and education hold dictionary keys set by the
     * pickers, not the labels shown. workUnit, workUnitAddress and major are read from the views
     * when save is clicked, and graduate holds the chosen school text itself.
     */
    String workUnit = "";
    String workUnitAddress = "";
    String industry = "";
    String occupation = "";
    String jobs = "";
    String income = "";
    String family = "";
    String graduate = "";
    String major = "";
    String education = "";
    /**
     * This holds the value the upload returns under "data". It stays empty until an upload
     * succeeds, and UpLoadData only sends it when it is non-empty.
     */
    String educationPhotos = "";
    /**
     * This is the request code for MainPageView. onActivityResult compares against the literal
     * 1994, so both must change together.
     */
    private final int toJumpTos = 1994;
    /**
     * "1" means camera and "2" means gallery. It is set before the permission request, because the
     * choice of action is only made in onAllPermissonGranted.
     */
    String photoType = "";
    /**
     * photo() sets this before it starts the camera, so the result handler knows which file to
     * upload. The thumbnail preview also opens this path.
     */
    String photoPath = "";
    /**
     * These are display lists filled only once, the first time each picker opens, from the
     * matching app dictionary lists and in the same order. A picked index therefore selects both
     * the label here and the key in the app list.
     */
    List<String> jobsDate = new ArrayList<>();
    List<String> incomeDate = new ArrayList<>();
    List<String> FamilyData = new ArrayList<>();
    List<String> EducationData = new ArrayList<>();

    String DataType = "1";
    OptionsPickerView pvCustomOptions;
    String PicPath_NetWork = "";
    /**
     * This holds the form fields sent with the upload file; it is rebuilt on every upload.
     */
    Map<String, Object> FilesUpDate;
    /**
     * The worker threads write this just before they post a failure message, and mHandler shows it
     * as the toast text.
     */
    String TipError = "图片上传失败";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field. When the fragment's view is recreated, the same
        // tree is returned without inflating again, and the soft input mode is set only on the
        // first inflate.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_workedu, null);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Binding has to come before initView, because initEvent attaches listeners to the bound
        // fields; it runs again on each recreate, since onDestroyView unbinds.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // mContext is used later for toasts from mHandler and for the option dialogs.
        mContext = getContext();
        accessTokens = app.getToken();
        initEvent();
    }

    /**
     * Every clickable row and image is sent to the single onClick switch.
     */
    private void initEvent() {
        llGzszd.setOnClickListener(this);
        llHy.setOnClickListener(this);
        llZy.setOnClickListener(this);
        llGzxz.setOnClickListener(this);
        llSrqk.setOnClickListener(this);
        llJtlx.setOnClickListener(this);
        llByyx.setOnClickListener(this);
        llXl.setOnClickListener(this);
        ivTakepicXl.setOnClickListener(this);
        ivXlViewv.setOnClickListener(this);
        viewSetImage.setOnClickListener(this);
        tvToJump.setOnClickListener(this);
        saveData.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivCraivXl.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click before any picker opens, so it does not cover the
        // bottom dialogs.
        Utils.hideSoftKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.ll_gzzd://工作地点
                showPickerView();
                break;
            case R.id.ll_hy://行业
                // This is a two-level industry menu. The label shows "parent / child", but only
                // the child's dictionary key is stored, and that key is what the save check and
                // the upload use.
                TwoMenuDialog mTwoMenuDialog = new TwoMenuDialog(getActivity(), app.industry, app.industry2);
                mTwoMenuDialog.setonItemClickListener(new TwoMenuDialog.MenuItemClickListener() {

                    @Override
                    public void onMenuItemClick(UserDicDetail userDicDetail, UserDicDetail childDicDetail) {
                        tvHangye.setText(userDicDetail.getDicValue() + " / " + childDicDetail.getDicValue());
                        industry = childDicDetail.getDicKey();
                    }
                });
                mTwoMenuDialog.show();
                break;
            case R.id.ll_zy://职业
                // The three-level menu still hands back only two levels. As with industry, the
                // label shows both and only the child key is kept.
                ThreeMenuDialog mThreeMenuDialog = new ThreeMenuDialog(getActivity(), app.occupation, app.occupation2, app.occupation3);
                mThreeMenuDialog.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {

                    @Override
                    public void onMenuItemClick(UserDicDetail userDicDetail, UserDicDetail childDicDetail) {
                        tvZy.setText(userDicDetail.getDicValue() + " / " + childDicDetail.getDicValue());
                        occupation = childDicDetail.getDicKey();
                    }
                });
                mThreeMenuDialog.show();
                break;
            case R.id.ll_gzxz://工作性质
                getJobsDialog();
                break;
            case R.id.ll_srqk://收入情况
                getIncomeDialog();
                break;
            case R.id.ll_jtlx://家庭类型
                getFamilyDialog();
                break;
            case R.id.ll_byyx://毕业院校
                // The screen size in pixels is passed to DialogSearch so it can size itself
                // against the display.
                DisplayMetrics dm1 = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm1);
                int screenWidth1 = dm1.widthPixels;           // 屏幕宽（像素，如：480px）
                int screenHight1 = dm1.heightPixels;          // 屏幕高（像素，如：854px）
                DialogSearch mDialogSearch = new DialogSearch(getActivity(), CertificationActivity.mSchools, screenWidth1, screenHight1) {
                    @Override
                    public void btnPickByTake() {
                        Utils.hideSoftKeyboard(getActivity());
                    }

                    @Override
                    public void btnPickBySelect(String schoolsStr) {
                        Utils.hideSoftKeyboard(getActivity());
                        tvByyx.setText(schoolsStr);
                        graduate = schoolsStr;
                    }
                };
                mDialogSearch.show();
                break;
            case R.id.ll_xl://学历
                getEducationsDialog();
                break;
            case R.id.iv_takepic_xl://学历拍照
                //拍照 1   选择 2
                new Dialogchoosephoto(getActivity()) {
                    @Override
                    public void btnPickByTake() {
                        photoType = "1";
                        setPromission();
                    }

                    @Override
                    public void btnPickBySelect() {
                        photoType = "2";
                        setPromission();
                    }
                }.show();
                break;
            case R.id.iv_xl_viewv://学历拍照
                break;
            case R.id.save_data://保存数据
                // The values are checked in a fixed order, and the first empty one shows a toast
                // and returns without saving. Only when all ten are present does UpLoadData run.
                // The education photo is not required.
                workUnit = editWrokunit.getText().toString();
                workUnitAddress = tvWroklocation.getText().toString();
                major = editSxzy.getText().toString();
                if (workUnit.isEmpty()) {
                    Toast.makeText(mContext, "请输入您的工作单位", Toast.LENGTH_LONG).show();
                    return;
                }
                if (workUnitAddress.isEmpty()) {
                    Toast.makeText(mContext, "请选择您的工作所在地", Toast.LENGTH_LONG).show();
                    return;
                }
                if (industry.isEmpty()) {
                    Toast.makeText(mContext, "请选择您的行业", Toast.LENGTH_LONG).show();
                    industry = "";
                    return;
                }
                if (occupation.isEmpty()) {
                    Toast.makeText(mContext, "请选择您的职业", Toast.LENGTH_LONG).show();
                    return;
                }
                if (jobs.isEmpty()) {
                    Toast.makeText(mContext, "请选择您的工作性质", Toast.LENGTH_LONG).show();
                    return;
                }
                if (income.isEmpty()) {
                    Toast.makeText(mContext, "请选择您的收入情况", Toast.LENGTH_LONG).show();
                    return;
                }
                if (family.isEmpty()) {
                    Toast.makeText(mContext, "请选择您的家庭类型", Toast.LENGTH_LONG).show();
                    return;
                }
                if (graduate.isEmpty()) {
                    Toast.makeText(mContext, "请选择您的毕业院校", Toast.LENGTH_LONG).show();
                    return;
                }
                if (major.isEmpty()) {
                    Toast.makeText(mContext, "请输入您的专业", Toast.LENGTH_LONG).show();
                    return;
                }
                if (education.isEmpty()) {
                    Toast.makeText(mContext, "请选择您的学历", Toast.LENGTH_LONG).show();
                    return;
                }
                UpLoadData();
                break;
            case R.id.tv_toJump:
                // A missing, empty or "0" preference opens MainPageView for a result, and
                // onActivityResult then finishes this activity on RESULT_OK. Any other value
                // closes the activity straight away.
                String isToJump = MySharedPreferences.getPreferencesData(getActivity(), "isToJump");
                if (isToJump == null || isToJump.equals("") || isToJump.equals("0")) {
                    Intent intent = new Intent(getActivity(), MainPageView.class);
                    startActivityForResult(intent, toJumpTos);
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.view_setImage://跳转到预览页面
                // Opens the preview screen with type "3" and an empty path and info.
                Intent mIntent2 = new Intent(getActivity(), PhotoActivity.class);
                mIntent2.putExtra("type", "3");
                mIntent2.putExtra("path", "");
                mIntent2.putExtra("info", "");
                startActivity(mIntent2);
                break;
            case R.id.iv_close://关闭按钮
                // Only the views change here: the thumbnail is hidden and the add placeholder
                // comes back. educationPhotos keeps any value that was already uploaded, so a
                // later save still sends it.
                ivXlView.setVisibility(View.GONE);
                ivCraivXl.setVisibility(View.GONE);
                ivXlViewv.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_craiv_xl:
                // Opens the preview screen with type "1" on the current photoPath.
                Intent mIntent1 = new Intent(getActivity(), PhotoActivity.class);
                mIntent1.putExtra("type", "1");
                mIntent1.putExtra("path", photoPath);
                mIntent1.putExtra("info", "");
                startActivity(mIntent1);
                break;
        }
    }

    private void showPickerView() {// 弹出选择器
        // The selected indices are turned into text by joining the province, city and district
        // names with no separator. Each part becomes "" when its list is empty. For example, a
        // pick of (2, 0, 1) joins ProvincesItems2[2], CityItems2[2][0] and
        // options3Items2[2][0][1].
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                //选项1
                tx = app.ProvincesItems2.size() > 0 ?
                        app.ProvincesItems2.get(options1).getPickerViewText() : "";
                tx += app.CityItems2.size() > 0
                        && app.CityItems2.get(options1).size() > 0 ?
                        app.CityItems2.get(options1).get(options2) : "";
                tx += app.CityItems2.size() > 0
                        && app.options3Items2.get(options1).size() > 0
                        && app.options3Items2.get(options1).get(options2).size() > 0 ?
                        app.options3Items2.get(options1).get(options2).get(options3) : "";
                tvWroklocation.setText(tx);
                workUnitAddress = tx;
            }
        }).setLineSpacingMultiplier(2.5f).setTitleText("城市选择").setDividerColor(0xffcccccc)
                .setBgColor(0xffffffff).setTextColorCenter(0xff000000).setContentTextSize(20).setSelectOptions(17, 0, 0).build();

        // The three shared lists from app must be nested in parallel: index options1 in the first
        // level matches list options1 in the second, and so on.
        pvOptions.setPicker(app.ProvincesItems2, app.CityItems2, app.options3Items2);         //三级选择器 
        pvOptions.show();
    }

    //----------------------------------------------------
    public void photo() {
        // Nothing happens when external storage is not mounted; no toast is shown.
        boolean isSDCARDMounted = PicFileUtils.isSDCARDMounted();
        if (isSDCARDMounted) {
            String IMG_PATH = WorkConstants.photoPath_Temp;// 设置图片文件路径
            String picName = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(IMG_PATH);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File pic = new File(IMG_PATH, picName + ".JPEG");
            if (Build.VERSION.SDK_INT >= 24) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, pic.getAbsolutePath());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));

            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pic));
            }
            intent.putExtra("android.intent.extras.CAMERA_FACING", 2);
            intent.putExtra("autofocus", true); // 自动对焦
            intent.putExtra("fullScreen", false);
            intent.putExtra("showActionIcons", false);
            // The path is recorded before the camera starts, because the result intent is not read
            // for the path.
            photoPath = pic.getAbsolutePath();
            // 回调拍照结果
            startActivityForResult(intent, TAKE_PICTURE);
        }
    }

    private void setPromission() {
        // The fragment registers as both the deny callback and the grant callback, and asks for
        // camera and storage read and write in one request.
        PermissionHelper permissionHelper = PermissionHelper.getInstance().init(this);
        permissionHelper.setmDenyPermissionCallback(this).setmRequestCallback(this).checkPermission(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDenyPermissions(List<String> deniedPermissions) {
        //拒绝权限
        CommonDialog.showPermission(getActivity());
    }

    @Override
    public void onAllPermissonGranted(boolean isAllGranted) {
        //同意全部权限
        Log.e("qhh", "---------------onAllPermissonGranted = " + isAllGranted);
        // Any photoType other than "1" opens the gallery, including the initial empty value.
        if (photoType.equals("1")) {
            photo();
        } else {
            pickFromGallery();
        }
    }

    private void pickFromGallery() {
        // The gallery is opened through the host activity with WorkEdu_Pick_IMAGE as the request
        // code; the picked image comes back as a LocalMedia passed to setTakePicture.
        PicFileUtils.openGalleryPic(getActivity(), WorkEdu_Pick_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. A camera result uploads the saved file as type
        // "1", and a result from MainPageView closes the host activity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TAKE_PICTURE) {//拍完照返回

                upLoadFilePic(photoPath, "1");
            } else if (requestCode == 1994) {
                getActivity().finish();
            }
        }
    }

    /**
     * The label list is filled only when it is empty, so later opens reuse it. Type "1" tells the
     * picker to store the work-type key.
     */
    public void getJobsDialog() {
        if (jobsDate.size() <= 0) {
            for (int i = 0; i < app.jobs.size(); i++) {
                jobsDate.add(app.jobs.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(jobsDate, "1", 0);
    }

    /**
     * Works like getJobsDialog, for income, with type "2".
     */
    public void getIncomeDialog() {
        if (incomeDate.size() <= 0) {
            for (int i = 0; i < app.income.size(); i++) {
                incomeDate.add(app.income.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(incomeDate, "2", 0);
    }

    /**
     * Works like getJobsDialog, for the family type list, with type "3".
     */
    public void getFamilyDialog() {
        if (FamilyData.size() <= 0) {
            for (int i = 0; i < app.family.size(); i++) {
                FamilyData.add(app.family.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(FamilyData, "3", 0);
    }

    /**
     * Works like getJobsDialog, for education levels, with type "4".
     */
    public void getEducationsDialog() {

        if (EducationData.size() <= 0) {
            for (int i = 0; i < app.education.size(); i++) {
                EducationData.add(app.education.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(EducationData, "4", 0);
    }

    /**
     * Shows a bottom dialog over the given labels. The picked text goes to the label chosen by
     * SetTextType ("jobs", "income", "family" or "education"), and any other value changes
     * nothing. Only the label changes, not the stored key.
     */
    private void ShowDialog(List<String> dates, int width, int hight, final String SetTextType) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;           // 屏幕宽（像素，如：480px）
        int screenHight = dm.heightPixels;          // 屏幕高（像素，如：854px
        ChioseHeightDialog dialog = new ChioseHeightDialog(mContext, new ChioseHeightDialog.PriorityListener() {

            @Override
            public void refreshPriorityUI(String code) {
                switch (SetTextType) {
                    case "jobs":
                        tvGzxz.setText(code);
                        break;
                    case "income":
                        tvSrqk.setText(code);
                        break;
                    case "family":
                        tvJtlx.setText(code);
                        break;
                    case "education":
                        tvXl.setText(code);
                        break;
                }
            }
        }, dates, screenWidth, screenHight, width, hight
        );
        Window window = dialog.getWindow();
        //底部显示并设置动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * type picks which label and which key field the selection fills. options1 indexes both data
     * and the matching app list, which holds because the get*Dialog methods build data in the same
     * order. select is the wheel's starting index.
     */
    private void initCustomOptionPicker(List<String> data, final String type, int select) {

        DataType = type;
        // The picker is kept in a field so the custom Submit and Cancel listeners can reach it;
        // each call replaces the previous one.
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = data.get(options1);
                Log.e("TAG", "-----------------" + tx);
                switch (type) {
                    case "1":
                        tvGzxz.setText(tx);
                        jobs = app.jobs.get(options1).getDicKey();
                        break;
                    case "2":
                        tvSrqk.setText(tx);
                        income = app.income.get(options1).getDicKey();
                        break;
                    case "3":
                        tvJtlx.setText(tx);
                        family = app.family.get(options1).getDicKey();
                        break;
                    case "4":
                        tvXl.setText(tx);
                        education = app.education.get(options1).getDicKey();
                        break;
                }
            }
        })

                .setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);

                        // returnData sends the current wheel position to onOptionsSelect, which
                        // sets the label and key, and then the picker closes.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        // Cancel only closes the picker, so the earlier label and key stay as they
                        // were.
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setItemVisibleCount(8)
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setSelectOptions(select)
                .build();


        // The full-width bottom layout and the animation are applied only when the picker has a
        // dialog and that dialog has a window.
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }


        // A single-level picker: the data list is the only wheel.
        pvCustomOptions.setPicker(data);//添加数据源
        pvCustomOptions.show();
    }

    //上传图片
    public void upLoadFilePic(final String path, String type) {
        // photoPath is replaced first, so the preview shows this file. Types "1" (camera) and "0"
        // (gallery) both swap the placeholder for a scaled-down thumbnail; any other type uploads
        // without changing the views.
        photoPath = path;
        Bitmap bitmap_Temp = null;
        bitmap_Temp = PicFileUtils.getSmallBitmap(path);
        if (type.equals("1")) {
            ivCraivXl.setVisibility(View.VISIBLE);
            ivXlView.setVisibility(View.VISIBLE);
            ivXlViewv.setVisibility(View.GONE);
            ivCraivXl.setImageBitmap(bitmap_Temp);
        } else if (type.equals("0")) {
            ivCraivXl.setVisibility(View.VISIBLE);
            ivXlView.setVisibility(View.VISIBLE);
            ivXlViewv.setVisibility(View.GONE);
            ivCraivXl.setImageBitmap(bitmap_Temp);

        }
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        // The upload runs off the main thread. The result is posted to mHandler as a message code,
        // because the worker thread must not touch views.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String apptoken = OKHTTPUtitls.upLoadFile("http://203.0.113.1:8085/yd-app//api/baseUser/upload", FilesUpDate, new File(path));
                    JSONObject jsons = JSONObject.parseObject(apptoken);

                    // Success needs status "0" and a non-empty "data" value; anything else,
                    // including an exception while parsing, posts the failure code.
                    if (jsons.containsKey("status") && jsons.get("status").toString().equals("0") && true) {
                        if (jsons.containsKey("data") && !jsons.get("data").toString().equals("")) {
                            educationPhotos = jsons.get("data").toString();
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        } else {
                            TipError = "图片上传失败";
                            mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                        }
                    } else {
                        TipError = "图片上传失败";
                        mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                    }
                    Log.e("TAG", "---------文件上传:" + apptoken);
                } catch (Exception e) {
                    e.printStackTrace();

                    TipError = "图片上传失败";
                    mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                }
            }
        }.start();
    }

    /**
     * Finds the smallest power-of-two sample size that brings both sides to 1000 pixels or less,
     * then decodes at that size. For example, a 3000x2000 image fails at i = 0 (3000) and i = 1
     * (1500), and passes at i = 2 (750x500), so inSampleSize is 4. Any exception is printed and
     * the method returns whatever bitmap was decoded so far, which may be null.
     */
    public Bitmap revitionImageSize(String path) throws IOException {
        Bitmap bitmaps = null;
        try {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without creating pixels, so the
            // stream is opened again for the real decode.
            options.inJustDecodeBounds = true;
            bitmaps = BitmapFactory.decodeStream(in, null, options);
            in.close();
            int i = 0;
            while (true) {
                // Shifting right by i halves each side i times, which matches the scaling that
                // inSampleSize 2^i produces.
                if ((options.outWidth >> i <= 1000) && (options.outHeight >> i <= 1000)) {
                    in = new BufferedInputStream(
                            new FileInputStream(new File(path)));
                    options.inSampleSize = (int) Math.pow(2.0, i);
                    options.inJustDecodeBounds = false;
                    bitmaps = BitmapFactory.decodeStream(in, null, options);
                    in.close();
                    break;
                }
                i += 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * Shows the progress dialog, builds the JSON body from the checked fields and posts it on a
     * worker thread. On status "0" the response's "data" object is converted to UserInfo and
     * stored in app.mUserInfo before success is posted. The progress dialog is closed by mHandler,
     * whatever the result.
     */
    public void UpLoadData() {
        startProgressDialog(getActivity());
        Map<String, Object> keyValues = new HashMap<>();
        keyValues.put("workUnit", workUnit);
        keyValues.put("workUnitAddress", workUnitAddress);
        keyValues.put("industry", industry);
        keyValues.put("industry1", "industry1");
        keyValues.put("occupation", occupation);
        keyValues.put("jobs", jobs);
        keyValues.put("income", income);
        keyValues.put("family", family);
        keyValues.put("graduate", graduate);
        keyValues.put("major", major);
        keyValues.put("education", education);
        // The photo key is sent only after an upload has succeeded; otherwise it is left out of
        // the body.
        if (!educationPhotos.equals("")) {
            keyValues.put("educationPhotos", educationPhotos);
        }
        // progress and submit are fixed values sent with every save from this screen.
        keyValues.put("progress", "4");
        keyValues.put("submit", "0");
        param = JSON.toJSONString(keyValues);
        new Thread() {
            @Override
            public void run() {
                try {
                    String post = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject mJsonObject = JSONObject.parseObject(post);
                    if (mJsonObject.containsKey("status") && mJsonObject.get("status").toString().equals("0") && true) {

                        // 保存用户信息
                        JSONObject dataObj = mJsonObject.getJSONObject("data");
                        String dataObjToJson = dataObj.toJSONString();
                        app.mUserInfo = JSONObject.parseObject(dataObjToJson, UserInfo.class);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        TipError = "数据保存失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        }.start();
    }


    //获取选择照片的照片
    public void setTakePicture(LocalMedia localMedia) {
        // Entry point for an image picked from the gallery; it is uploaded with type "0" so the
        // thumbnail is shown.
        String picPath = localMedia.getPath();
        LogUtil.e("获取图片路径成功:" + localMedia.getPath());
        upLoadFilePic(picPath, "0");
    }


    //添加进度框=======================
    public void startProgressDialog(Context Mcontext) {
        // The dialog is created lazily and reused. Because stopProgressDialog sets the field to
        // null, the next start creates a new one.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(Mcontext);
        }
        progressDialog.show();
    }

    /**
     * 关闭dialog
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + ((progressDialog != null) && progressDialog.isShowing()));
        // Dismiss and clear only when the dialog is showing, so calling this after an upload with
        // no dialog open does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment. Worker
     * threads send codes here so that toasts and navigation run on that thread. Every message ends
     * by closing the progress dialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Post_UpLoadPicSussces:
                    Toast.makeText(mContext, "上传成功", Toast.LENGTH_LONG).show();
                    break;
                case Post_UpLoadPicFaild:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                case Get_DataFailed://上传失败
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                case Get_DataSussces:
                    // The save response can arrive after the fragment has been detached; without a
                    // host activity there is nothing to change or finish.
                    if (getActivity() == null) {
                        break;
                    }
                    // Scans IndexMissProgress in order. The first "5", "6" or "7" switches the
                    // host to its next fragment, and an "8" opens face authentication and closes
                    // this screen. If the last entry matches neither, the screen closes. For
                    // example, ["3","8"] opens face authentication, ["2"] closes, and an empty
                    // list leaves the screen open.
                    for (int i = 0; i < app.IndexMissProgress.size(); i++) {
                        if (app.IndexMissProgress.get(i).equals("5") || app.IndexMissProgress.get(i).equals("6") || app.IndexMissProgress.get(i).equals("7")) {
                            ((CertificationActivity) getActivity()).ChangeFragment();
                            break;
                        } else if (app.IndexMissProgress.get(i).equals("8")) {
                            startActivity(new Intent(mContext, FaceAuthActivity.class));
                            getActivity().finish();
                            break;
                        }
                        // 最后一项也不需跳转时关闭页面
                        if (i == app.IndexMissProgress.size() - 1) {
                            getActivity().finish();
                        }
                    }
                    break;
            }
            stopProgressDialog();
        }
    };

    /**
     * The save endpoint used by UpLoadData. It is a field initializer, so it is set at
     * construction even though it is declared after the methods.
     */
    private String SaceDetail = "http://203.0.113.1:8085/yd-app//rest/userDetail/saveDetail";
}
