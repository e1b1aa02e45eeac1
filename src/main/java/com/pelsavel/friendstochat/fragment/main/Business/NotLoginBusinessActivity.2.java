package com.pelsavel.friendstochat.fragment.main.Business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.MandatoryDataEntity;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.OkHttpClient;

public class NotLoginBusinessActivity extends BaseActivity implements View.OnClickListener, TimeCount.isBackReset,
        ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, OnTabSelectListener {
//-----------------------------------登录页面----------------------
    LinearLayout llLoginview;

    EditText loginEtYzm;
    EditText uletValidatecode;//图片验证码
    ImageView ivValidatecode;
    TextView mVerCode, tvCutTime;
    LinearLayout llMVerCode;
    TimeCount tc;
    RelativeLayout rvRefreshcode;
    Context mContext;
    JSONObject jb;
    MandatoryDataEntity mMandatoryDataEntity;
    private final int ValidateCreatePicSussces = 0;
    private final int ValidateCreatePicFailed = 1;
    private final int SendDataSussces = 2;
    private final int SendDataFalied = 3;
    private final int ValidateCheckSMSSussces = 4;
    private final int ValidateCheckSMSFailed = 5;
    private final int GetRegisteredSussces = 6;
    private final int GetRegisteredFailed = 7;
    private final int GetQueryCollegeDetailSussces = 8;
    private final int GetQueryCollegeDetailFailed = 9;
    private final int GetSelectSwitchByIdSussces = 10;
    private final int GetSelectSwitchByIdFailed = 11;
    private final int DataCutdate = 114;
    private final int GetDataupdateTextSussces = 120;
    private final int Post_UpLoadPicSussces = 68;
    private final int Post_UpLoadPicFalied = 69;
    private final int Post_ProgressSussces = 50;
    private final int Post_ProgressFalied = 51;
    private final int FaceAuthResult = 198;
    private final int CropImage = 999;
    EditText editNickname, editHeight;//昵称，身高
    ImageView ivMainFragPicture;
    //------------------------------完善信息---------------
    LinearLayout llLoginfaceview, llPerfectview;
    MyEditText   editUserName,  editWrokunit;
    TextView tvByyx, tvZy,tvFcqk, tvClqk,tvXlyq,tvWroklocation, tvTzdata, tvHyzkdata, tvZndata, tvXjzddata, tvXxdata, tvJtlx, tvXl, tvHangye, tvSrqk;
    TextView tvNlyq,  tvDfsr, tvTqgzt, tvZnqk; //择偶要求信息
    TextView tvFcyq, tvDqyq, tvYjyq, tvXyyq;//  房产要求，地区要求，饮酒要求，吸烟要求
    MyEditText editSxzy;//所学专业
    EditText editDeclaration;//誓言
    MyEditText editIDcard, metEmail;//身份证,邮箱

    private String showPickerViewType = "";
    private final int TAKE_PICTURE = 1;
    private final int Pick_IMAGE = 11;//从相册选择
    String PickType = "1";
    String PicPath_Local = "", PicPath_NetWork = "";//首图,上传后的 图片路径
    String XlPhotoPath = "", HousePhotosPath1 = "", HousePhotosPath2 = "", CarsPhotosPath1 = "", CarsPhotosPath2 = "";//上传照片的路径
    String PicType = "0";//默认是 首图
    LinearLayout llXsz, llXsz2, llFcz, llFcz2;
    CustomRoundAngleImageView ivCraivFcz1, ivCraivFcz2, ivCraivXsz1, ivCraivXsz2, ivCraivXl;
    RelativeLayout ivXlView, ivXszView, ivXszView2, ivFczView1, ivFczView2, ivXlViewv, ivXszViewv, ivXszViewv2, ivFczViewv, ivFczViewv2;//照片
    //------------------------------完善信息 结束---------------

    private String UserDicDetail = "http://203.0.113.1:8085/yd-app//api/baseDicDetail/getUserDicDetail", SendSMSurl = "http://203.0.113.1:8085/yd-app/app/user/send", SMSCheckurl = "http://203.0.113.1:8085/yd-app/app/user/validate", HostClent = "Android-app", ValidateCreatePic = "http://203.0.113.1:8085/yd-app/api/validateCode/create", SaceDetail = "http://203.0.113.1:8085/yd-app//rest/userDetail/saveDetail", selectSwitchById = "http://203.0.113.1:8085/yd-app//api/activity/selectSwitchById";
    //-----------------------------------登录 结束-------------------------------------------
//---------------------------------------注册------------------------------------------
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String nickName = "";
    String bodyheight = "170";
    String StartData = "", Pic = "";

    String BusinessId = "";
    private String strPhone = "", strCode = "", accessTokens = "", progress = "";
    String progressIsLogin = "";//当前页
    int IndexPageIsLogin = 0;
    Map<String, String> tokens = null;
    //--------------------------------------注册 结束-----------------------
//------------------------------性格信息---------------
    List<Map<String, String>> mHobData = new ArrayList<>();
    int index0 = 0, index1 = 0, index2 = 0, index3 = 0, index4 = 0, index5 = 0, index6 = 0, index7 = 0;
    private ArrayList<SimpleCardFragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "运动", "音乐", "动漫", "影视", "美食", "游戏", "生活方式", "价值观"
    };
    private int index = 0;
    String Declaration = "";
    String TipError = "数据错误";
    String validateCode = "", imgToken = "", Base64PicStr = "", PostData = "";
    String sports = "", music = "", comic = "", movies = "", delicious = "", games = "", livestyle = "", senseofworth = "", character = "";
//------------------------------性格信息 结束---------------
    private String QueryCollegeDetail = "http://203.0.113.1:8085/yd-app//rest/baseCollege/queryCollege";
    OkHttpClient client = new OkHttpClient();
    String recordNum = "";
    boolean isGetCode = false;
    int IndexPage = 1;
    long midTime = 0;

    //-----------------------------------------
    public NotLoginBusinessActivity() {
        family = "";
        graduate = "";
        major = "";
        education = "";
        educationPhotos = "";
        ageRequire = "";
        ageRequireEnd = "";
        incomeRequire = "";
        eduRequire = "";
        emotionRequire = "";
        childRequire = "";
        carHouseRequire = "";
        areaRequireAddress = "";
        areaRequire = "";
        wineRequire = "";
        smokeRequire = "";
        house = "";
        cars = "";
        housePhotos = "";
        carsPhotos = "";
        XlPhoto = "";
        housePhoto1 = "";
        carPhoto1 = "";
        housePhoto2 = "";
        carPhoto2 = "";
        //地区--地图
        choiseLiveAddress = new int[]{17, 0, 0};
        choiseWorkUnit = new int[]{17, 0, 0};
        choiseAreaRequire = new int[]{0, 0, 0};
        //弹框,传人的数据
        weightDate = new ArrayList<>();
        weightIdx = app.weight.size() / 4;
        marriageIdx = 0;
        childrenIdx = 0;
        bloodIdx = 0;
        industryIdx = 0;
        occupationIdx = 0;
        incomeIdx = 0;
        familyIdx = 0;
        educationIdx = 0;
        ageRequireIdx = 0;
        ageRequireEndIdx = 0;
        IncomeRequireIdx = 0;
        eduRequireIdx = 0;
        emotionRequireIdx = 0;
        childRequireIdx = 0;
        carHouseRequireIdx = 0;
        wineRequireIdx = 0;
        smokeRequireIdx = 0;
        //房车信息
        carsIdx = 0;
        houseIdx = 0;
        MarryDate = new ArrayList<>();
        ChildrenData = new ArrayList<>();
        ChildrenRequireData = new ArrayList<>();
        BloodData = new ArrayList<>();
        incomeDate = new ArrayList<>();
        incomeRequireDate = new ArrayList<>();
        FamilyData = new ArrayList<>();
        EducationData = new ArrayList<>();
        EmotionRequire = new ArrayList<>();
        carHouseRequireData = new ArrayList<>();
        wineRequireData = new ArrayList<>();
        smokeRequireData = new ArrayList<>();
        houseData = new ArrayList<>();
        carsData = new ArrayList<>();
        sAge = new ArrayList<>();
        eAge = new ArrayList<>();
        midTime2 = 0L;
        Countdown = null;
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //--------------登录 注册
                case ValidateCreatePicSussces://获取的是base64 图片
                    ivValidatecode.setImageBitmap(PicFileUtils.stringtoBitmap(Base64PicStr.replace("data:image/jpeg;base64,", "")));
                    rvRefreshcode.setVisibility(View.GONE);
                    midTime = 180;
                    setOrderDate();//开启 验证码刷新 倒计时
                    break;
                case Post_UpLoadPicSussces:
                    if (llLoginfaceview.getVisibility() == View.VISIBLE) {
                        Bitmap smallBitmap = PicFileUtils.getSmallBitmap(PicPath_Local);
                        ivMainFragPicture.setImageBitmap(smallBitmap);
                    } else if (llLoginfaceview.getVisibility() == View.VISIBLE) {
                        Log.e("TAG", "---------------图片上传成功");
                    }
                    break;
                case Post_UpLoadPicFalied:
                    if (PicType.equals("1")) {
                        XlPhotoPath = "";
                    } else if (PicType.equals("2")) {
                        HousePhotosPath1 = "";
                    } else if (PicType.equals("3")) {
                        HousePhotosPath2 = "";
                    } else if (PicType.equals("4")) {
                        CarsPhotosPath1 = "";
                    } else if (PicType.equals("5")) {
                        CarsPhotosPath2 = "";
                    }
                    if (PicType.equals("1")) {
                        ivXlView.setVisibility(View.GONE);
                        ivCraivXl.setVisibility(View.GONE);
                        ivXlViewv.setVisibility(View.VISIBLE);
                    } else if (PicType.equals("2")) {
                        ivFczView1.setVisibility(View.GONE);
                        ivCraivFcz1.setVisibility(View.GONE);
                        ivFczViewv.setVisibility(View.VISIBLE);
                    } else if (PicType.equals("3")) {
                        ivFczView2.setVisibility(View.GONE);
                        ivCraivFcz2.setVisibility(View.GONE);
                        ivFczViewv2.setVisibility(View.VISIBLE);
                    } else if (PicType.equals("4")) {
                        ivXszView.setVisibility(View.GONE);
                        ivCraivXsz1.setVisibility(View.GONE);
                        ivXszViewv.setVisibility(View.VISIBLE);
                    } else if (PicType.equals("5")) {
                        ivXszView2.setVisibility(View.GONE);
                        ivCraivXsz2.setVisibility(View.GONE);
                        ivXszViewv2.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                case ValidateCreatePicFailed:
                    rvRefreshcode.setVisibility(View.VISIBLE);
                    break;
                case SendDataSussces:
                    tc = new TimeCount(30000, 1000, mContext, mVerCode, llMVerCode);
                    tc.start();
                    llMVerCode.setClickable(false);
                    Toast.makeText(mContext, "已经发送短信,请注意查收", Toast.LENGTH_LONG).show();
                    recordNum = strPhone;//记录用户的输入
                    isGetCode = true;
                    Utils.hideSoftKeyboard(NotLoginBusinessActivity.this);
                    break;
                case SendDataFalied:
                    loginEtYzm.setText("");
                    uletValidatecode.setText("");
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                case ValidateCheckSMSSussces: {
                    //找出 1-8 页中还未完成的页面
                    String[] ss = progress.split(",");
                    List missPages = new ArrayList<>();
                    for (int i = 1; i <= 8; i++) {
                        boolean isMiss = true;
                        for (int j = 0; j < ss.length; j++) {
                            if (ss[j].equals("" + i)) {
                                isMiss = false;
                                break;
                            }
                        }
                        if (isMiss) {
                            missPages.add("" + i);
                        }
                    }
                    app.mLogins = "1";
                    app.IndexMissProgress = missPages;
                    if (app.IndexMissProgress.size() > 0) {
                        IndexPageIsLogin = Integer.parseInt(ss[ss.length - 1]) + 1;
                        if (IndexPageIsLogin >= 0 && IndexPageIsLogin <= 2) {
                            llLoginfaceview.setVisibility(View.VISIBLE);
                            llLoginview.setVisibility(View.GONE);
                            llPerfectview.setVisibility(View.GONE);
                            getQueryCollegeDetail();
                            getRegistereData();
                        } else if (IndexPageIsLogin <= 7) {
                            llPerfectview.setVisibility(View.VISIBLE);
                            llLoginview.setVisibility(View.GONE);
                            llLoginfaceview.setVisibility(View.GONE);
                            getQueryCollegeDetail();
                            getRegistereData();
                        } else if (IndexPageIsLogin <= 8) {
                            Intent intent = new Intent(NotLoginBusinessActivity.this, FaceAuthActivity.class);
                            NotLoginBusinessActivity.this.startActivityForResult(intent, FaceAuthResult);
                        } else if (IndexPageIsLogin > 8) {
                            Intent intent = new Intent();
                            intent.putExtra("login_success", "true");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        MySharedPreferences.saveSharedPreferences(mContext, "userPhone", strPhone);
                        MySharedPreferences.saveSharedPreferences(mContext, "token", accessTokens);
                        break;
                    }
                    MySharedPreferences.saveSharedPreferences(mContext, "userPhone", strPhone);
                    MySharedPreferences.saveSharedPreferences(mContext, "token", accessTokens);
                    Intent intent = new Intent();
                    intent.putExtra("login_success", "true");
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
                case ValidateCheckSMSFailed:
                    GetValidateCreatePic();//再次获取图片验证
                    Toast.makeText(mContext, "验证码不对或已失效,请重新登录", Toast.LENGTH_LONG).show();
                    break;
                case GetRegisteredSussces:
                    GetSelectSwitchById();//-检测活动注册传人的参数表
                    break;
                case GetRegisteredFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                //--------------登录 注册
                //--------------完善信息
                case GetDataupdateTextSussces:
                    String s = msg.obj.toString();
                    tvCutTime.setText(" " + s + " ");
                    break;
                case GetQueryCollegeDetailSussces:
                    break;
                case GetQueryCollegeDetailFailed:
                    break;
                case DataCutdate:
                    Log.e("TAG", "-------------"+midTime);
                    rvRefreshcode.setVisibility(View.VISIBLE);
                    break;
                case GetSelectSwitchByIdSussces:
                    app.ParsingData(jb);
                    app.mLogins="1";
                    if (app.mUserInfo.getFaceAuthResult().equals("200")) {
                        Intent intent = new Intent();
                        intent.putExtra("login_success", "true");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (progressIsLogin != null && progressIsLogin.length() > 1) {
                            String[] ss = app.mUserInfo.getProgress().split(",");
                            IndexPage = Integer.parseInt(ss[ss.length - 1]) + 1;
                            Log.e("TAG", "---------------指向页面   " + IndexPage);
                        }
                        if (IndexPage <= 8) {
                            if (IndexPage >= 0 && IndexPage < 2) {
                                llLoginview.setVisibility(View.GONE);
                                llLoginfaceview.setVisibility(View.VISIBLE);
                                llPerfectview.setVisibility(View.GONE);
                                if (IndexPage == 1) {
                                    editNickname.setText(app.mUserInfo.getNickName());//昵称
                                    editHeight.setText(app.mUserInfo.getHeight());//身高
                                }

                                setVisitView();

                            } else if (IndexPage >= 3 && IndexPage <= 7) {//未填写
                                llLoginview.setVisibility(View.GONE);
                                llLoginview.setVisibility(View.GONE);
                                llPerfectview.setVisibility(View.VISIBLE);
                                //适配基本数据
                                setVisitView();
                                //-------基本信息
                                for (int i = 0; i < app.weight.size(); i++) {//界面显示的 控件显示
                                    if (app.weight.get(i).getDicKey().equals(app.mUserInfo.getWeight())) {
                                        weight = app.mUserInfo.getWeight();
                                        weightIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.marry.size(); i++) {//界面显示的 控件显示
                                    if (app.marry.get(i).getDicKey().equals(app.mUserInfo.getMarriage())) {
                                        marriage = app.mUserInfo.getMarriage();
                                        marriageIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.children.size(); i++) {//界面显示的 控件显示
                                    if (app.children.get(i).getDicKey().equals(app.mUserInfo.getChildren())) {
                                        children = app.mUserInfo.getChildren();
                                        childrenIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.blood.size(); i++) {//界面显示的 控件显示
                                    if (app.blood.get(i).getDicKey().equals(app.mUserInfo.getBlood())) {
                                        blood = app.mUserInfo.getBlood();
                                        bloodIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.industry2.size(); i++) {//界面显示的 控件显示
                                    if (app.industry2.get(i).getDicKey().equals(app.mUserInfo.getIndustry())) {
                                        industry = app.mUserInfo.getIndustry();
                                        industryIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.occupation3.size(); i++) {//界面显示的 控件显示
                                    if (app.occupation3.get(i).getDicKey().equals(app.mUserInfo.getOccupation())) {
                                        occupation = app.mUserInfo.getOccupation();
                                        occupationIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.income.size(); i++) {//界面显示的 控件显示
                                    if (app.income.get(i).getDicKey().equals(app.mUserInfo.getIncome())) {
                                        income = app.mUserInfo.getIncome();
                                        incomeIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.family.size(); i++) {//界面显示的 控件显示
                                    if (app.family.get(i).getDicKey().equals(app.mUserInfo.getFamily())) {
                                        family = app.mUserInfo.getFamily();
                                        familyIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.education.size(); i++) {//界面显示的 控件显示
                                    if (app.education.get(i).getDicKey().equals(app.mUserInfo.getEducation())) {
                                        education = app.mUserInfo.getEducation();
                                        educationIdx = i;
                                        break;
                                    }
                                }
                                //择偶要求- 年龄
                                for (int i = 0; i < app.ageRequire.size(); i++) {//界面显示的 控件显示
                                    if (app.ageRequire.get(i).getDicKey().equals(app.mUserInfo.getAgeRequire())) {
                                        ageRequire = app.mUserInfo.getAgeRequire();
                                        ageRequireIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.ageRequire.size(); i++) {//界面显示的 控件显示
                                    if (app.ageRequire.get(i).getDicKey().equals(app.mUserInfo.getAgeRequireEnd())) {
                                        ageRequireEnd = app.mUserInfo.getAgeRequireEnd();
                                        ageRequireEndIdx = i;
                                        break;
                                    }
                                }
                                //择偶要求-月收入多少
                                for (int i = 0; i < app.incomeRequire.size(); i++) {//界面显示的 控件显示
                                    if (app.incomeRequire.get(i).getDicKey().equals(app.mUserInfo.getIncomeRequire())) {
                                        incomeRequire = app.mUserInfo.getIncomeRequire();
                                        IncomeRequireIdx = i;
                                        break;
                                    }
                                }
                                //择偶要求-学业
                                for (int i = 0; i < app.educationRequire.size(); i++) {//界面显示的 控件显示
                                    if (app.educationRequire.get(i).getDicKey().equals(app.mUserInfo.getEduRequire())) {
                                        eduRequire = app.mUserInfo.getEduRequire();
                                        eduRequireIdx = i;
                                        break;
                                    }
                                }
                                //择偶要求-感情经历
                                for (int i = 0; i < app.emotionRequire.size(); i++) {//界面显示的 控件显示
                                    if (app.emotionRequire.get(i).getDicKey().equals(app.mUserInfo.getEmotionRequire())) {
                                        emotionRequire = app.mUserInfo.getEmotionRequire();
                                        emotionRequireIdx = i;
                                        break;
                                    }
                                }
                                //择偶要求-子女情况
                                for (int i = 0; i < app.children.size(); i++) {//界面显示的 控件显示
                                    if (app.children.get(i).getDicKey().equals(app.mUserInfo.getChildRequire())) {
                                        childRequire = app.mUserInfo.getChildRequire();
                                        childRequireIdx = i;
                                        break;
                                    }
                                }
                                //择偶要求-房产要求
                                for (int i = 0; i < app.carHouseRequire.size(); i++) {//界面显示的 控件显示
                                    if (app.carHouseRequire.get(i).getDicKey().equals(app.mUserInfo.getCarHouseRequire())) {
                                        carHouseRequire = app.mUserInfo.getCarHouseRequire();
                                        carHouseRequireIdx = i;
                                        break;
                                    }
                                }
                                //择偶要求-饮酒要求
                                for (int i = 0; i < app.wineRequire.size(); i++) {//界面显示的 控件显示
                                    if (app.wineRequire.get(i).getDicKey().equals(app.mUserInfo.getWineRequire())) {
                                        wineRequire = app.mUserInfo.getWineRequire();
                                        wineRequireIdx = i;
                                        break;
                                    }
                                }
                                //择偶要求-吸烟情况
                                for (int i = 0; i < app.smokeRequire.size(); i++) {//界面显示的 控件显示
                                    if (app.smokeRequire.get(i).getDicKey().equals(app.mUserInfo.getSmokeRequire())) {
                                        smokeRequire = app.mUserInfo.getSmokeRequire();
                                        smokeRequireIdx = i;
                                        break;
                                    }
                                }
                                //---房车信息
                                for (int i = 0; i < app.cars.size(); i++) {//界面显示的 控件显示
                                    if (app.cars.get(i).getDicKey().equals(app.mUserInfo.getCars())) {
                                        cars = app.mUserInfo.getCars();
                                        carsIdx = i;
                                        break;
                                    }
                                }
                                for (int i = 0; i < app.house.size(); i++) {//界面显示的 控件显示
                                    if (app.house.get(i).getDicKey().equals(app.mUserInfo.getHouse())) {
                                        house = app.mUserInfo.getHouse();
                                        houseIdx = i;
                                        break;
                                    }
                                }
                                //给定地区添值
                                liveAddress = app.mUserInfo.getLiveAddress();
                                workUnitAddress = app.mUserInfo.getWorkUnitAddress();
                                areaRequire = app.mUserInfo.getAreaRequire();
                                for (int i = 0; i < app.ProvincesItems.size(); i++) {
                                    if (app.mUserInfo.getLiveAddress().contains(app.ProvincesItems.get(i).getName())) {
                                        boolean isCity = false;
                                        for (int j = 0; j < app.ProvincesItems.get(i).getCityList().size(); j++) {
                                            if (app.mUserInfo.getLiveAddress().contains(app.ProvincesItems.get(i).getCityList().get(j).getName())) {
                                                for (int k = 0; k < app.options3Items.get(i).get(j).size(); k++) {
                                                    if (app.mUserInfo.getLiveAddress().contains(app.options3Items.get(i).get(j).get(k))) {
                                                        choiseLiveAddress[0] = i;
                                                        choiseLiveAddress[1] = j;
                                                        choiseLiveAddress[2] = k;
                                                        isCity = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (isCity) {
                                                break;
                                            }
                                        }
                                    }
                                    if (app.mUserInfo.getWorkUnitAddress().contains(app.ProvincesItems.get(i).getName())) {
                                        boolean isCity = false;
                                        for (int j = 0; j < app.ProvincesItems.get(i).getCityList().size(); j++) {
                                            if (app.mUserInfo.getWorkUnitAddress().contains(app.ProvincesItems.get(i).getCityList().get(j).getName())) {
                                                for (int k = 0; k < app.options3Items.get(i).get(j).size(); k++) {
                                                    if (app.mUserInfo.getWorkUnitAddress().contains(app.options3Items.get(i).get(j).get(k))) {
                                                        choiseWorkUnit[0] = i;
                                                        choiseWorkUnit[1] = j;
                                                        choiseWorkUnit[2] = k;
                                                        isCity = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (isCity) {
                                                break;
                                            }
                                        }
                                    }
                                    if (app.mUserInfo.getAreaRequire().contains(app.ProvincesItems.get(i).getName())) {
                                        boolean isCity = false;
                                        for (int j = 0; j < app.ProvincesItems.get(i).getCityList().size(); j++) {
                                            if (app.mUserInfo.getAreaRequire().contains(app.ProvincesItems.get(i).getCityList().get(j).getName())) {
                                                for (int k = 0; k < app.options3Items.get(i).get(j).size(); k++) {
                                                    if (app.mUserInfo.getAreaRequire().contains(app.options3Items.get(i).get(j).get(k))) {
                                                        choiseAreaRequire[0] = i;
                                                        choiseAreaRequire[1] = j;
                                                        choiseAreaRequire[2] = k;
                                                        isCity = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (isCity) {
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (IndexPage > 3) {//userinfo
                                    editUserName.setText(app.mUserInfo.getUserName());//姓名
                                    editIDcard.setText(app.mUserInfo.getIdCode());//身份证号码
                                    tvTzdata.setText(app.weight.get(weightIdx).getDicValue());//体重
                                    tvHyzkdata.setText(app.marry.get(marriageIdx).getDicValue());//婚姻状况
                                    tvZndata.setText(app.children.get(childrenIdx).getDicValue());//子女状态
                                    tvXjzddata.setText(liveAddress);//居住地址
                                    tvXxdata.setText(app.blood.get(bloodIdx).getDicValue());//血型
                                    metEmail.setText(app.mUserInfo.getEmail());//邮箱
                                }
                                if (IndexPage > 4) {//userinfo
                                    editWrokunit.setText(app.mUserInfo.getWorkUnit());//工作单位
                                    tvWroklocation.setText(workUnitAddress);//工作地点
                                    tvHangye.setText(app.industry2.get(industryIdx).getDicValue());//行业
                                    tvZy.setText(app.occupation3.get(occupationIdx).getDicValue());//职业
                                    tvSrqk.setText(app.income.get(incomeIdx).getDicValue());//收入情况
                                    tvJtlx.setText(app.family.get(familyIdx).getDicValue());//家庭类型
                                    tvByyx.setText(app.mUserInfo.getGraduate());//毕业院校
                                    editSxzy.setText(app.mUserInfo.getMajor());//所学专业
                                    tvXl.setText(app.education.get(educationIdx).getDicValue());//学历
                                    //此处显示对应的证明
                                    if (app.mUserInfo.getEducationPhotoLists() != null && app.mUserInfo.getEducationPhotoLists().length > 0 && !app.mUserInfo.getEducationPhotoLists()[0].equals("")) {
                                        Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getEducationPhotoLists()[0]).into(ivCraivXl);
                                        educationPhotos = app.mUserInfo.getEducationPhotoLists()[0];
                                        ivXlView.setVisibility(View.VISIBLE);
                                        ivCraivXl.setVisibility(View.VISIBLE);
                                        ivXlViewv.setVisibility(View.GONE);
                                    }
                                }
                                if (IndexPage > 5) {
                                    editDeclaration.setText(app.mUserInfo.getDeclaration());//个人宣言
                                }
                                if (IndexPage > 6) {
                                    tvNlyq.setText(app.ageRequire.get(ageRequireIdx).getDicValue() + " - " + app.ageRequire.get(ageRequireEndIdx).getDicValue());//年龄要求 开始 结束
                                    tvDfsr.setText(app.income.get(IncomeRequireIdx).getDicValue());//对方收入
                                    tvXlyq.setText(app.educationRequire.get(eduRequireIdx).getDicValue());//学历要求
                                    tvTqgzt.setText(app.emotionRequire.get(emotionRequireIdx).getDicValue());//谈情感状态
                                    tvZnqk.setText(app.children.get(childRequireIdx).getDicValue());//子女情况
                                    tvFcyq.setText(app.carHouseRequire.get(carHouseRequireIdx).getDicValue());//房车要求
                                    tvDqyq.setText(areaRequire);//地区要求
                                    tvYjyq.setText(app.wineRequire.get(wineRequireIdx).getDicValue());//饮酒要求
                                    tvXyyq.setText(app.smokeRequire.get(smokeRequireIdx).getDicValue());//吸烟要求
                                }
                                if (IndexPage > 7) {
                                    tvFcqk.setText(app.house.get(houseIdx).getDicValue());//房产情况
                                    tvClqk.setText(app.cars.get(carsIdx).getDicValue());//车辆情况
                                    //--判断房车的图片 是否存在
                                    if (app.house.get(houseIdx).getDicValue().equals("无购房")) {
                                        llFcz.setVisibility(View.GONE);
                                        llFcz2.setVisibility(View.GONE);
                                    } else if (app.house.get(houseIdx).getDicValue().equals("已购房")) {
                                        if (app.mUserInfo.getHousePhotoLists() != null && app.mUserInfo.getHousePhotoLists().length > 0) {
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getHousePhotoLists()[0]).into(ivCraivFcz1);
                                            ivFczView1.setVisibility(View.VISIBLE);
                                            ivCraivFcz1.setVisibility(View.VISIBLE);
                                            ivFczViewv.setVisibility(View.GONE);
                                            housePhoto1 = app.mUserInfo.getHousePhotoLists()[0];
                                        }
                                        llFcz.setVisibility(View.VISIBLE);
                                        llFcz2.setVisibility(View.GONE);
                                    } else if (app.house.get(houseIdx).getDicValue().equals("已购房,有房贷")) {
                                        if (app.mUserInfo.getHousePhotoLists() != null && app.mUserInfo.getHousePhotoLists().length > 0) {
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getHousePhotoLists()[0]).into(ivCraivFcz1);
                                            ivFczView1.setVisibility(View.VISIBLE);
                                            ivCraivFcz1.setVisibility(View.VISIBLE);
                                            ivFczViewv.setVisibility(View.GONE);
                                            housePhoto1 = app.mUserInfo.getHousePhotoLists()[0];
                                        }
                                        llFcz.setVisibility(View.VISIBLE);
                                        llFcz2.setVisibility(View.GONE);
                                    } else if (app.house.get(houseIdx).getDicValue().equals("多套房,有房贷")) {
                                        if (app.mUserInfo.getHousePhotoLists() != null && app.mUserInfo.getHousePhotoLists().length > 1) {
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getHousePhotoLists()[0]).into(ivCraivFcz1);
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getHousePhotoLists()[1]).into(ivCraivFcz2);
                                            ivFczView1.setVisibility(View.VISIBLE);
                                            ivCraivFcz1.setVisibility(View.VISIBLE);
                                            ivFczViewv.setVisibility(View.GONE);
                                            ivFczView2.setVisibility(View.VISIBLE);
                                            ivCraivFcz2.setVisibility(View.VISIBLE);
                                            ivFczViewv2.setVisibility(View.GONE);
                                            housePhoto1 = app.mUserInfo.getHousePhotoLists()[0];
                                            housePhoto2 = app.mUserInfo.getHousePhotoLists()[1];
                                        }
                                        llFcz.setVisibility(View.VISIBLE);
                                        llFcz2.setVisibility(View.VISIBLE);
                                    } else if (app.house.get(houseIdx).getDicValue().equals("多套房")) {
                                        if (app.mUserInfo.getHousePhotoLists() != null && app.mUserInfo.getHousePhotoLists().length > 1) {
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getHousePhotoLists()[0]).into(ivCraivFcz1);
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getHousePhotoLists()[1]).into(ivCraivFcz2);
                                            ivFczView1.setVisibility(View.VISIBLE);
                                            ivCraivFcz1.setVisibility(View.VISIBLE);
                                            ivFczViewv.setVisibility(View.GONE);
                                            ivFczView2.setVisibility(View.VISIBLE);
                                            ivCraivFcz2.setVisibility(View.VISIBLE);
                                            ivFczViewv2.setVisibility(View.GONE);
                                        }
                                        llFcz.setVisibility(View.VISIBLE);
                                        llFcz2.setVisibility(View.VISIBLE);
                                    }

                                    if (app.cars.get(carsIdx).getDicValue().equals("无购车")) {
                                        llXsz.setVisibility(View.GONE);
                                        llXsz2.setVisibility(View.GONE);
                                    } else if (app.cars.get(carsIdx).getDicValue().equals("已购车")) {
                                        if (app.mUserInfo.getCarsPhotoLists() != null && app.mUserInfo.getCarsPhotoLists().length > 0) {
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getCarsPhotoLists()[0]).into(ivCraivXsz1);
                                            ivXszView.setVisibility(View.VISIBLE);
                                            ivCraivXsz1.setVisibility(View.VISIBLE);
                                            ivXszViewv.setVisibility(View.GONE);
                                            carPhoto1 = app.mUserInfo.getCarsPhotoLists()[0];
                                        }
                                        llXsz.setVisibility(View.VISIBLE);
                                        llXsz2.setVisibility(View.GONE);
                                    } else if (app.cars.get(carsIdx).getDicValue().equals("已购车，有车贷")) {
                                        if (app.mUserInfo.getCarsPhotoLists() != null && app.mUserInfo.getCarsPhotoLists().length > 0) {
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getCarsPhotoLists()[0]).into(ivCraivXsz1);
                                            ivXszView.setVisibility(View.VISIBLE);
                                            ivCraivXsz1.setVisibility(View.VISIBLE);
                                            ivXszViewv.setVisibility(View.GONE);
                                            carPhoto1 = app.mUserInfo.getCarsPhotoLists()[0];
                                        }
                                        llXsz.setVisibility(View.VISIBLE);
                                        llXsz2.setVisibility(View.GONE);
                                    } else if (app.cars.get(carsIdx).getDicValue().equals("多辆车，有车贷")) {
                                        if (app.mUserInfo.getCarsPhotoLists() != null && app.mUserInfo.getCarsPhotoLists().length > 1) {
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getCarsPhotoLists()[0]).into(ivCraivXsz1);
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getCarsPhotoLists()[1]).into(ivCraivXsz2);
                                            ivXszView.setVisibility(View.VISIBLE);
                                            ivCraivXsz1.setVisibility(View.VISIBLE);
                                            ivXszViewv.setVisibility(View.GONE);
                                            ivXszView2.setVisibility(View.VISIBLE);
                                            ivCraivXsz2.setVisibility(View.VISIBLE);
                                            ivXszViewv2.setVisibility(View.GONE);
                                            carPhoto1 = app.mUserInfo.getCarsPhotoLists()[0];
                                            carPhoto2 = app.mUserInfo.getCarsPhotoLists()[1];
                                        }

                                        llXsz.setVisibility(View.VISIBLE);
                                        llXsz2.setVisibility(View.VISIBLE);
                                    } else if (app.cars.get(carsIdx).getDicValue().equals("多辆车")) {
                                        if (app.mUserInfo.getCarsPhotoLists() != null && app.mUserInfo.getCarsPhotoLists().length > 1) {
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getCarsPhotoLists()[0]).into(ivCraivXsz1);
                                            Glide.with(mContext).load("https://cdn.example/" + app.mUserInfo.getCarsPhotoLists()[1]).into(ivCraivXsz2);
                                            ivXszView.setVisibility(View.VISIBLE);
                                            ivCraivXsz1.setVisibility(View.VISIBLE);
                                            ivXszViewv.setVisibility(View.GONE);
                                            ivXszView2.setVisibility(View.VISIBLE);
                                            ivCraivXsz2.setVisibility(View.VISIBLE);
                                            ivXszViewv2.setVisibility(View.GONE);
                                            carPhoto1 = app.mUserInfo.getCarsPhotoLists()[0];
                                            carPhoto2 = app.mUserInfo.getCarsPhotoLists()[1];
                                        }

                                        llXsz.setVisibility(View.VISIBLE);
                                        llXsz2.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (IndexPage <= 9) {//认证
                                //判断 是需要认证 还是直接登录
                                if (mMandatoryDataEntity.getIsNeedFace().equals("") || mMandatoryDataEntity.getIsNeedFace().equals("0")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("login_success", "true");
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    llLoginview.setVisibility(View.GONE);
                                    llLoginfaceview.setVisibility(View.GONE);
                                    llPerfectview.setVisibility(View.GONE);
                                    Intent intent = new Intent(NotLoginBusinessActivity.this, FaceAuthActivity.class);
                                    NotLoginBusinessActivity.this.startActivityForResult(intent, FaceAuthResult);
                                }
                            } else if (IndexPage <= 10) {
                                Intent intent = new Intent();
                                intent.putExtra("login_success", "true");
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                    initSetAge();//初始化年龄
                    initOptionPicker();
                    break;
                case GetSelectSwitchByIdFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;

                //--------------完善信息
                case Post_ProgressSussces://进度条
                    if (llLoginfaceview.getVisibility() == View.VISIBLE) {
                        llPerfectview.setVisibility(View.VISIBLE);
                        llLoginfaceview.setVisibility(View.GONE);
                    } else if (llPerfectview.getVisibility() == View.VISIBLE) {
                        llLoginview.setVisibility(View.GONE);
                        llLoginfaceview.setVisibility(View.GONE);
                        llPerfectview.setVisibility(View.GONE);
                        Intent intent = new Intent(NotLoginBusinessActivity.this, FaceAuthActivity.class);
                        NotLoginBusinessActivity.this.startActivityForResult(intent, FaceAuthResult);
                    }
                    break;
                case Post_ProgressFalied:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
            }
            stopProgressDialog();
        }
    };
    //-------------------------基本信息
    String DataType = "1";//默认发送短信
    String userName = "", idCode = "", weight = "", marriage = "", children = "", liveAddress = "", blood = "", workUnit = "", workUnitAddress ="",
            industry = "", occupation =  "",
            income =  "";

}
