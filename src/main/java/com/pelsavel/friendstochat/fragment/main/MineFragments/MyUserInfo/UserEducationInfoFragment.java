/*
 * Lets the user view and edit the work and education part of their profile, and upload a photo of
 * an education certificate. initView fills each field from the cached user info and the app-wide
 * dictionary lists, keeping a display text, a dictionary key and a list index for each. Click
 * handlers open pickers and dialogs whose callbacks update the shown text and the key that will be
 * sent. Save reads the two free-text fields and posts every key as JSON on a worker thread.
 * Network results return as messages to mHandler on the main thread, which shows a toast and
 * closes the progress dialog.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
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
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.PhotoActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.SchoolDetail;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.popWindowView.DialogSearch;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;
import com.pelsavel.friendstochat.view.threeMenuView.dialog.ThreeMenuDialog;
import com.pelsavel.friendstochat.view.threeMenuView.dialog.TwoMenuDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the two permission callback interfaces so that PermissionHelper can report the camera
 * and storage result back to this fragment.
 */
public class UserEducationInfoFragment extends Fragment implements View.OnClickListener ,ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback{

    MyEditText tvWorkunit;
    LinearLayout llWrokeduv;
    TextView tvWroklocation;
    LinearLayout llGzzdv;
    TextView tvHangye;
    LinearLayout llHyv;
    TextView tvZy;
    LinearLayout llZy;
    LinearLayout llZyv;
    TextView tvSrqk;
    TextView tvGzxz;
    LinearLayout llSrqk;
    LinearLayout llSrqkv;
    TextView tvJtlx;
    LinearLayout llJtlx;
    LinearLayout llJtlxv;
    TextView tvByyx;
    LinearLayout llByyx;
    LinearLayout llByyxv;
    MyEditText editSxzy;
    LinearLayout llSxzy;
    TextView tvXl;
    LinearLayout llXl;
    LinearLayout llXlv;
    ImageView ivTakepicXl;
    RelativeLayout ivXlViewv;
    TextView itemImageGridText1;
    CustomRoundAngleImageView ivCraivXl;
    ImageView ivClose;
    RelativeLayout ivXlView;
    LinearLayout llTakepic;
    ImageView ivSetImage;
    LinearLayout viewSetImage;
    LinearLayout llXlpicv;
    Button btnSave;
    View view;
    Context mContext;
    String accessTokens;
    CustomProgressDialog progressDialog;
    /**
     * These hold dictionary keys or raw strings, not the shown labels, and are what UpLoadData
     * sends. initView sets a key only when the saved value matches an entry, so a key with no
     * match stays "".
     */
    String workUnit="",workUnitAddress="",industry="",occupation="", jobs="", income="",family="",
            graduate="",major="",education="";//教育信息
    String educationPhotos="";
    /**
     * Positions in the matching app dictionary lists. They choose the label shown at start and
     * where the income, family and education pickers open. They stay 0 when the saved value
     * matches nothing.
     */
    int industryIdx=0,occupationIdx=0,incomeIdx=0,familyIdx=0,educationIdx=0,jobsIdx=0;
    /**
     * Province, city and district positions for the location picker. initView overwrites them only
     * on a full three-level match, and every picker selection overwrites them.
     */
    int[] choiseWorkUnit={17,0,0};
    /**
     * Get_DataFailed is shared by the college query, the save request and a failed parse of
     * either.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    OptionsPickerView pvCustomOptions;
    /**
     * Server path of the certificate photo. "" means none, and then the save omits educationPhotos
     * entirely. It is set by initView or by a successful upload, and cleared by the close button.
     */
    String PicPath_NetWork="";
    private final int Post_UpLoadPicSussces = 0x44;
    private final int Post_UpLoadPicFalied = 0x45;
    /**
     * Text shown on failure. Worker threads overwrite it, so a later failure can show a message
     * left over from an earlier one.
     */
    String TipError="数据错误";
    private String SaceDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/saveDetail";
    private final int TAKE_PICTURE = 0x00000001;
    /**
     * Request code shared with MainUserInfoActivity. onActivityResult here handles only
     * TAKE_PICTURE, and setTakePicture is the public entry that uploads a chosen LocalMedia.
     */
    private final int Pick_IMAGE = MainUserInfoActivity.WorkEdu_Pick_IMAGE;
    final int GetQueryCollegeDetailSussces=999;
    /**
     * XlPhotoPath is the local file of the last taken or chosen picture and is used for the
     * preview. PickType is "1" for camera and "2" for gallery. param carries the JSON body into
     * the save thread.
     */
    String XlPhotoPath="",PickType="1",param;
    Map<String,Object> FilesUpDate;
    /**
     * Data for the graduate-school search dialog. It is taken from the app.Schools cache when that
     * is non-empty, and otherwise loaded by getQueryCollegeDetail.
     */
    public List<SchoolDetail> mSchools=new ArrayList<>();//学校
    /**
     * Label lists built once on first open and reused. Their order follows the dictionary lists,
     * so a picker position maps back to the same dictionary entry.
     */
    List<String> jobsDate=new ArrayList<>();
    List<String> incomeDate=new ArrayList<>();
    List<String> FamilyData=new ArrayList<>();
    List<String> EducationData=new ArrayList<>();
    String DataType="1";
    private String QueryCollegeDetail = "http://203.0.113.10:8085/yd-app//rest/baseCollege/queryCollege";
    Request request;
    OkHttpClient client = new OkHttpClient();
    /**
     * Created on first use in selectPicture and reused afterwards.
     */
    private Dialogchoosephoto mSelectPictureDialog1;//选照相片

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field, so fields are filled and listeners set only on
        // the first call; later calls just bind again to the same view.
        if(view ==null){
            view=inflater.inflate(R.layout.fragment_work_education,null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        // Reads the token and cached user info once. For each dictionary it finds the entry whose
        // key equals the saved value. For example, if the saved income equals the key of entry 2,
        // income gets that key, incomeIdx becomes 2, tvSrqk shows entry 2's label and the income
        // picker opens on 2.
        mContext=getContext();
        accessTokens= app.getToken();
        //工作地址
        workUnitAddress=app.mUserInfo.getWorkUnitAddress();
        tvWroklocation.setText(workUnitAddress);
        //行业
        for(int i=0;i<app.industry2.size();i++){
            if(app.industry2.get(i).getDicKey().equals(app.mUserInfo.getIndustry())){
                industry=app.mUserInfo.getIndustry();
                industryIdx=i;
                break;
            }
        }
        //职业
        for(int i=0;i<app.occupation3.size();i++){
            if(app.occupation3.get(i).getDicKey().equals(app.mUserInfo.getOccupation())){
                occupation=app.mUserInfo.getOccupation();
                occupationIdx=i;
                break;
            }
        }
        //收入情况
        for(int i=0;i<app.income.size();i++){
            if(app.income.get(i).getDicKey().equals(app.mUserInfo.getIncome())){
                income=app.mUserInfo.getIncome();
                incomeIdx=i;
                break;
            }
        }
        //家庭类型
        for(int i=0;i<app.family.size();i++){
            if(app.family.get(i).getDicKey().equals(app.mUserInfo.getFamily())){
                family=app.mUserInfo.getFamily();
                familyIdx=i;
                break;
            }
        }
        //教育信息--教育
        for(int i=0;i<app.education.size();i++){
            if(app.education.get(i).getDicKey().equals(app.mUserInfo.getEducation())){
                education=app.mUserInfo.getEducation();
                educationIdx=i;
                break;
            }
        }
        //工作性质
        for(int i=0;i<app.jobs.size();i++){
            if(app.jobs.get(i).getDicKey().equals(app.mUserInfo.getJobs())){
                jobs=app.mUserInfo.getJobs();
                jobsIdx=i;
                break;
            }
        }
        // Labels come from the index fields. With no match the label is entry 0's value while the
        // key field stays "", so saving without picking sends "" for that item.
        tvWorkunit.setText(app.mUserInfo.getWorkUnit());
        tvSrqk.setText(app.income.get(incomeIdx).getDicValue());
        tvJtlx.setText(app.family.get(familyIdx).getDicValue());
        graduate=app.mUserInfo.getGraduate();
        tvByyx.setText(graduate);
        editSxzy.setText(app.mUserInfo.getMajor());
        tvXl.setText(app.education.get(educationIdx).getDicValue());
        tvGzxz.setText(app.jobs.get(jobsIdx).getDicValue());
        tvHangye.setText(app.industry2.get(industryIdx).getDicValue());
        tvZy.setText(app.occupation3.get(occupationIdx).getDicValue());
        //加载学历背景
        if(app.mUserInfo.getEducationPhotoLists()!=null && app.mUserInfo.getEducationPhotoLists().length>0 ){
            if(!app.mUserInfo.getEducationPhotoLists()[0].equals("")){
                Glide.with(mContext).load("https://oss.app.example/"+app.mUserInfo.getEducationPhotoLists()[0]).into(ivCraivXl);
                educationPhotos=app.mUserInfo.getEducationPhotoLists()[0];
                ivXlView.setVisibility(View.VISIBLE);
                ivCraivXl.setVisibility(View.VISIBLE);
                ivXlViewv.setVisibility(View.GONE);
                PicPath_NetWork=educationPhotos;
            }
        }
        //根据工作地址定位省市区的初始选中项
        boolean isSussce=false;
        for(int i=0;i<app.ProvincesItems2.size();i++){
            if(app.mUserInfo.getWorkUnitAddress().contains(app.ProvincesItems2.get(i).getName())){
                isSussce=false;
                for(int j=0;j<app.ProvincesItems2.get(i).getCityList().size();j++){
                    if(app.mUserInfo.getWorkUnitAddress().contains(app.ProvincesItems2.get(i).getCityList().get(j).getName())){
                        for(int k=0;k<app.options3Items2.get(i).get(j).size();k++){
                            if(app.mUserInfo.getWorkUnitAddress().contains(app.options3Items2.get(i).get(j).get(k))){
                                isSussce=true;
                                choiseWorkUnit[0]=i;
                                choiseWorkUnit[1]=j;
                                choiseWorkUnit[2]=k;
                                break;
                            }
                        }
                    }
                    if(isSussce)break;
                }
            }
        }
        // An empty cache triggers the network load, which replaces mSchools when it arrives.
        if(app.Schools.size()>0){
            mSchools=app.Schools;
        }else{
            getQueryCollegeDetail();
        }
    }

    private void initEvent() {
        // Every view listed here goes through onClick. The two edit fields have no listener and
        // are read only when saving.
        tvWroklocation.setOnClickListener(this);
        llHyv.setOnClickListener(this);
        llZy.setOnClickListener(this);
        llSrqk.setOnClickListener(this);
        llJtlx.setOnClickListener(this);
        llByyx.setOnClickListener(this);
        llXl.setOnClickListener(this);
        ivTakepicXl.setOnClickListener(this);
        ivXlViewv.setOnClickListener(this);
        tvGzxz.setOnClickListener(this);
        viewSetImage.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivCraivXl.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references. The cached view is bound again on the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before any dialog or picker opens.
        Utils.hideSoftKeyboard(getActivity());
        switch (v.getId()){
            case R.id.tv_wroklocation://工作地点
                showPickerView(true);
                break;
            case R.id.ll_hyv://行业
                Log.e("TAG","-------------点击行业a");
                // Two-level dialog. The label joins both levels, but only the second-level key is
                // stored as industry. industryIdx is not updated.
                TwoMenuDialog twoMenuDialog= new TwoMenuDialog(mContext,app.industry,app.industry2);
                twoMenuDialog.setonItemClickListener(new TwoMenuDialog.MenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(UserDicDetail info, UserDicDetail info2) {
                        tvHangye.setText(info.getDicValue()+" / "+info2.getDicValue());
                        industry=info2.getDicKey();
                    }
                });
                twoMenuDialog.show();
                break;
            case R.id.ll_zy://职业
                Log.e("TAG","-------------点击职业");
                // The three-level dialog's listener gets two entries. As with industry, the label
                // shows both and the key comes from the second.
                ThreeMenuDialog threeMenuDialog= new ThreeMenuDialog(mContext,app.occupation,app.occupation2,app.occupation3);
                threeMenuDialog.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(UserDicDetail info, UserDicDetail info2) {
                        tvZy.setText(info.getDicValue()+" / "+info2.getDicValue());
                        occupation=info2.getDicKey();
                    }
                });
                threeMenuDialog.show();
                break;
            case R.id.ll_srqk://收入情况
                // The type codes "1", "21", "22" and "23" choose which label and key field the
                // picker's selection writes in initCustomOptionPicker.
                getIncomeDialog("21", incomeIdx);
                break;
            case R.id.ll_jtlx://家庭类型
                getFamilyDialog(familyIdx);
                break;
            case R.id.ll_xl://学历
                getEducationsDialog("23", educationIdx);
                break;
            case R.id.ll_byyx://毕业院校
                // Opens only when school data is loaded. The dialog gets the screen size in
                // pixels, and the chosen school name itself, not a key, becomes graduate.
                if (mSchools.size() > 0) {
                    DisplayMetrics dm = new DisplayMetrics();
                    int deviceWidth = 0;
                    int deviceHeight = 0;
                    //获取屏幕信息
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    deviceWidth = dm.widthPixels;
                    deviceHeight = dm.heightPixels;
                    new DialogSearch(getActivity(),
                            mSchools, deviceWidth, deviceHeight) {
                        @Override
                        public void btnPickBySelect(String str) {
                            Utils.hideSoftKeyboard(UserEducationInfoFragment.this.getActivity());
                            tvByyx.setText(str);
                            UserEducationInfoFragment.this.graduate=str;
                        }
                        @Override
                        public void btnPickByTake() {
                            Utils.hideSoftKeyboard(UserEducationInfoFragment.this.getActivity());
                        }
                    }.show();
                }else {
                    MyShowToast.showShortToast(mContext, "加载高校数据失败");
                }
                break;
            case R.id.tv_gzxz://工作性质
                getJobsDialog();
                break;
            case R.id.iv_close://关闭学历图片
                // Clearing the server path makes UpLoadData leave out educationPhotos. The
                // educationPhotos field itself is left as it was.
                PicPath_NetWork="";
                ivXlView.setVisibility(View.GONE);
                ivCraivXl.setVisibility(View.GONE);
                ivXlViewv.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_takepic_xl://上传学历
                selectPicture();
                break;
            case R.id.view_setImage:
                Intent intent1=new Intent(getActivity(),PhotoActivity.class).putExtra("type","3");
                startActivity(intent1);
                break;
            case R.id.iv_craiv_xl://查看图片
                // Previews XlPhotoPath, which is "" when the only photo shown came from the
                // server.
                Intent intent=new Intent(getActivity(),PhotoActivity.class).putExtra("type","1").putExtra("path",XlPhotoPath).putExtra("info","");
                startActivity(intent);
                break;
            case R.id.btn_save://保存
                // The picker fields were already updated by their callbacks. Only the unit name,
                // the location label and the major are read from the views here.
                workUnit=tvWorkunit.getText().toString();
                workUnitAddress=tvWroklocation.getText().toString();
                major=editSxzy.getText().toString();
                UpLoadData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getJobsDialog() {
        // Builds the label list only when empty. This picker always opens at position 0 rather
        // than jobsIdx.
        if(jobsDate.size()<=0)
            for(int i=0;i<app.jobs.size();i++){
                jobsDate.add(app.jobs.get(i).getDicValue());
            }
        initCustomOptionPicker(jobsDate,"1",0);
    }

    public void getIncomeDialog(String T, int idx) {
        if(incomeDate.size()<=0)
            for(int i=0;i<app.income.size();i++){
                incomeDate.add(app.income.get(i).getDicValue());
            }
        initCustomOptionPicker(incomeDate,T,idx);
    }

    public void getFamilyDialog(int i) {
        if(FamilyData.size()<=0)
            for(int j=0;j<app.family.size();j++){
                FamilyData.add(app.family.get(j).getDicValue());
            }
        initCustomOptionPicker(FamilyData,"22",i);
    }

    public void getEducationsDialog(String T, int idx) {
        if(EducationData.size()<=0)
            for(int j=0;j<app.education.size();j++){
                EducationData.add(app.education.get(j).getDicValue());
            }
        initCustomOptionPicker(EducationData,T,idx);
    }

    private void showPickerView(final boolean isShow) {
        // Three-level picker over the province, city and district lists, opening on
        // choiseWorkUnit. Names are joined with no separator; for selection (3,1,4) the text is
        // province 3 + city [3][1] + district [3][1][4]. Any level whose list is empty adds "".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx =(app.ProvincesItems2.size()>0? app.ProvincesItems2.get(options1).getPickerViewText():"");
                Log.e("TAG","------------"+options1+"-------"+options2+"------"+options3);
                tx+=(app.CityItems2.size()>0&&app.CityItems2.get(options1).size()>0?app.CityItems2.get(options1).get(options2):"")+
                        (app.CityItems2.size()>0&&app.options3Items2.get(options1).size()>0&&app.options3Items2.get(options1).get(options2).size()>0?
                                app.options3Items2.get(options1).get(options2).get(options3):"");
                tvWroklocation.setText(tx);
                // Storing the indexes makes the next open start on this selection.
                workUnitAddress=tx;
                choiseWorkUnit[0]=options1;
                choiseWorkUnit[1]=options2;
                choiseWorkUnit[2]=options3;
            }
        })
                .setLineSpacingMultiplier((float) 2.5)//设置两端文字的上下滚动间隔
                .setTitleText("城市选择")//设置标题
                .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                .setBgColor(0xFFFFFFFF)//设置背景颜色
                .setTextColorCenter(0xFF000000)//设置选中文字颜色
                .setContentTextSize(20)//设置文字大小
                .setSelectOptions(choiseWorkUnit[0],choiseWorkUnit[1],choiseWorkUnit[2])//设置初始化选中
                .build();
        pvOptions.setPicker(app.ProvincesItems2,app.CityItems2,app.options3Items2);//三级选择器
        pvOptions.show();
    }


    private void initCustomOptionPicker(final List<String> itemArr, final String type, int idx) {//条件选择器初始化，自定义布局
        // Single-level picker with a custom layout. type decides which label and key field a
        // selection writes. Position options1 indexes both itemArr and the matching dictionary,
        // which relies on the label list being built in dictionary order. pvCustomOptions is a
        // field because the custom button listeners refer back to it.
        DataType=type;
        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = itemArr.get(options1);
                Log.e("TAG", "-----------------" + tx);
                switch (type) {
                    case "1":
                        tvGzxz.setText(tx);
                        jobs=app.jobs.get(options1).getDicKey();
                        break;
                    case "21":
                        tvSrqk.setText(tx);
                        income=app.income.get(options1).getDicKey();
                        break;
                    case "22":
                        tvJtlx.setText(tx);
                        family=app.family.get(options1).getDicKey();
                        break;
                    case "23":
                        tvXl.setText(tx);
                        education=app.education.get(options1).getDicKey();
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // position, so the fields change only on submit. Cancel just
                                // dismisses.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setSelectOptions(idx)
                .setContentTextSize(18)
                .setItemVisibleCount(8)
                .setLineSpacingMultiplier((float) 2.5)
                .isAlphaGradient(true)
                .build();
        // When the picker runs as a dialog, its container is made full width at the bottom, with a
        // slide animation and a 30% dim behind it.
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
        pvCustomOptions.setPicker(itemArr);
        pvCustomOptions.show();
    }

    public void getQueryCollegeDetail(){
        // Shows progress, then requests up to 10000 colleges asynchronously with the token header.
        // Every outcome posts a message to mHandler, which closes the progress dialog.
        startProgressDialog(mContext);
        request = new Request.Builder()
                .url(OKHttpUtils.serverUrl(QueryCollegeDetail + "?rows=10000"))//设置请求参数
                .addHeader("token",accessTokens)
                .build();
        client.newCall(request).enqueue(new Callback() {//发送请求
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(Get_DataFailed);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On success, body().string() reads the body. A failed response is closed here.
                if(response.isSuccessful()){//请求成功
                    String jsonString=response.body().string();//获取请求返回的数据
                    try {
                        // Expects an object whose data.records holds the SchoolDetail array. Any
                        // parse error is reported as a failure.
                        JSONObject jsonObjectAll = JSONObject.parseObject(jsonString);
                        String MessageStr=jsonObjectAll.getJSONObject("data").getString("records");
                        mSchools= JSONObject.parseArray(MessageStr, SchoolDetail.class);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        return;
                    }
                    // Storing the list in app.Schools lets later instances of this fragment skip
                    // the request.
                    app.Schools=mSchools;
                    mHandler.sendEmptyMessage(GetQueryCollegeDetailSussces);
                    Log.e("TAG","-------------返回高校数据:"+jsonString);
                }else{
                    response.close();
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        });
    }

    @Override
    public void onAllPermissonGranted(boolean isGranted) {
        Log.e("qhh","---------------onAllPermissonGranted = "+isGranted);
        // Branches only on PickType, which the chooser dialog set before asking; isGranted is only
        // logged.
        if(PickType.equals("1")){
            photo();
        }else{
            pickFromGallery();
        }
    }

    @Override
    public void onDenyPermissions(List<String> deniedPermissions) {
        // Any denied permission shows the shared permission explanation dialog instead of opening
        // camera or gallery.
        CommonDialog.showPermission(getActivity());
    }

    protected void selectPicture() {//选择相片弹框展示
        // Each button stores its source before the permission check, because the grant callback
        // reads PickType to decide.
        if (mSelectPictureDialog1 == null) {
            mSelectPictureDialog1 = new Dialogchoosephoto(getActivity()) {
                @Override
                public void btnPickByTake() {
                    PickType="1";
                    setPromission();
                }
                @Override
                public void btnPickBySelect() {
                    PickType="2";
                    setPromission();
                }
            };
        }
        mSelectPictureDialog1.show();
    }

    private void setPromission(){
        // Asks for camera and both storage permissions whichever source was picked. The result
        // comes back through onAllPermissonGranted or onDenyPermissions.
        PermissionHelper.getInstance()
                .init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void UpLoadData(){
        // Builds the body on the main thread and runs the blocking post on a new thread.
        // educationPhotos is added only when PicPath_NetWork is non-empty. submit, progress and
        // industry1 are fixed values.
        startProgressDialog(getActivity());
        Map<String, Object> diction = new HashMap<String, Object>();
        Log.e("TAG","-------------");
        if (!PicPath_NetWork.equals("")) {
            diction.put("educationPhotos", PicPath_NetWork);
        }
        diction.put("workUnit", workUnit);
        diction.put("workUnitAddress", workUnitAddress);
        diction.put("industry", industry);
        diction.put("industry1", "industry1");
        diction.put("occupation",occupation);
        diction.put("jobs", jobs);
        diction.put("income", income);
        diction.put("family", family);
        diction.put("graduate", graduate);
        diction.put("major", major);
        diction.put("education",education);
        diction.put("submit", "1");
        diction.put("progress", "4");
        param=JSON.toJSONString(diction);
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject jsonpost = JSONObject.parseObject(OKHTTPUtitls.post(SaceDetail,param,accessTokens));
                    // status is compared as a string, so a numeric 0 and "0" both count as
                    // success. A missing status goes to the failure branch.
                    if(jsonpost.containsKey("status") && jsonpost.get("status").toString().equals("0")){//如果为null会走到else里面
                        // On success the cached user info is replaced by the returned data object,
                        // so later screens read the saved values.
                        app.mUserInfo=JSONObject.parseObject(jsonpost.getJSONObject("data").toJSONString(),UserInfo.class);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    }else{
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        TipError="数据保存失败";
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError="数据保存失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        }.start();
    }
    private void upLoadFilePic(final String FileName){//上传图片
        // Uploads the file with the token as a form value. Only status 0 together with a non-empty
        // data field counts as success, and data then becomes PicPath_NetWork for the next save.
        // The preview views are not changed here.
        FilesUpDate = new HashMap<String, Object>();
        FilesUpDate.put("token",accessTokens);
        startProgressDialog(getActivity());
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file=new File(FileName);
                    String jsonstr= OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/yd-app//api/baseUser/upload", FilesUpDate ,file);
                    JSONObject jsonpost = JSONObject.parseObject(jsonstr);
                    if(jsonpost.containsKey("status") && jsonpost.get("status").toString().equals("0") ){//如果为null会走到else里面
                        if(jsonpost.containsKey("data") && !jsonpost.get("data").toString().equals("") ){
                            PicPath_NetWork=jsonpost.get("data").toString();
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        }else{
                            mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                            TipError="图片上传失败,请重新上传";
                        }
                    }else{
                        mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                        TipError="图片上传失败,请重新上传";
                    }
                    Log.e("TAG","---------文件上传:"+jsonstr);
                }catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                    TipError="图片上传失败,请重新上传";
                }
            }
        }.start();
    }

    /**
     * Created with no looper argument, so messages run on the thread that built the fragment.
     * Every message, including a code with no case, ends by closing the progress dialog.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case GetQueryCollegeDetailSussces:
                    break;
                case Get_DataSussces:
                    // Save success sets a shared event code and calls Utils.loadData before the
                    // toast.
                    WorkConstants.EventDealWith=60;
                    Utils.loadData("");
                    MyShowToast.showShortToast(mContext,"保存成功");
                    break;
                case Get_DataFailed:
                    MyShowToast.showShortToast(mContext,TipError);
                    break;
                case Post_UpLoadPicSussces:
                    Toast.makeText(mContext,"上传成功",Toast.LENGTH_LONG).show();
                    break;
                case Post_UpLoadPicFalied://图片上传失败
                    Toast.makeText(mContext,TipError,Toast.LENGTH_LONG).show();
                    break;
            }
            stopProgressDialog();
        }
    };
    public void photo() {
        // Does nothing when storage is not mounted. The target file is named by PicFileUtils
        // inside the temp photo folder.
        if (PicFileUtils.isSDCARDMounted()) {
            String photoPath = WorkConstants.photoPath_Temp;
            String fileName = PicFileUtils.getPicFileName("");
            // 创建文件夹
            PicFileUtils.createSDCardDir(photoPath);
            Intent startCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File out = new File(photoPath, fileName + ".JPEG");
            // 从文件中创建uri
            if (Build.VERSION.SDK_INT >= 24) { // 判断版本是否在7.0以上
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, out.getAbsolutePath());
                Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                startCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                startCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
            }
            startCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING"
                    , 2);
            startCaptureIntent.putExtra("autofocus", true); // 自动对焦
            startCaptureIntent.putExtra("fullScreen", false);
            startCaptureIntent.putExtra("showActionIcons", false);
            // Recorded before launching, because the camera returns no path; onActivityResult
            // uploads this file.
            XlPhotoPath=out.getAbsolutePath();
            startActivityForResult(startCaptureIntent, TAKE_PICTURE);
        }
    }
    private void pickFromGallery() {
        // Opens the gallery through the host activity with the shared request code.
        PicFileUtils.openGalleryPic(getActivity(), Pick_IMAGE);
    }

    public void setTakePicture(LocalMedia media){
        String selectPath=media.getPath();
        LogUtil.e("获取图片路径成功:"+media.getPath());
        // Remembers the local path for the preview, then uploads it.
        XlPhotoPath=selectPath;
        upLoadFilePic(selectPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed camera capture is uploaded. A cancelled capture or any other request
        // code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    upLoadFilePic(XlPhotoPath);
                    break;
            }
        }
    }

    public void startProgressDialog(Context mContext ){
        // Reuses one dialog until stopProgressDialog clears it. The context must be a
        // MainUserInfoActivity, or the cast throws. Nothing is shown while that activity is
        // finishing.
        if (progressDialog == null){
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        MainUserInfoActivity activity = (MainUserInfoActivity) mContext;
        if (activity !=null &&! activity.isFinishing()){
            progressDialog.show();
        }
    }
    public void stopProgressDialog(){
        Log.e("TAG","------------------"+(progressDialog != null)+"-----------------"+(progressDialog != null && progressDialog.isShowing()));
        // The reference is dropped only when the dialog was showing, so the next start creates a
        // new one; a dialog that was not showing is kept.
        if (progressDialog != null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
