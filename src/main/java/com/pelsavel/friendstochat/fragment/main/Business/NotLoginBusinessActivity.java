package com.pelsavel.friendstochat.fragment.main.Business;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.mode.MandatoryDataEntity;
import com.pelsavel.friendstochat.mode.SchoolDetail;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.SlidingTabLayout;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto2;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Activity that serves as its own click listener, countdown reset callback, permission callbacks
 * and tab selection listener, so those callbacks all land on the same instance and its fields.
 */
public class NotLoginBusinessActivity extends BaseActivity implements View.OnClickListener, TimeCount.isBackReset, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, OnTabSelectListener {

    MyTitleView MyTitle;

    // Handler message codes
    private final int ValidateCreatePicSussces;    //图形验证码获取成功
    /**
     * These codes are blank finals, so every constructor must assign each one exactly once. Give
     * each its own value, or messages sharing a value cannot be told apart.
     */
    private final int ValidateCreatePicFailed;    //图形验证码获取失败
    private final int SendDataSussces;    //短信验证码获取成功
    private final int SendDataFalied;    //短信验证码获取失败

    private final int ValidateCheckSMSSussces;    //短信验证成功
    private final int ValidateCheckSMSFailed;    //短信验证失败

    private final int GetRegisteredSussces;
    private final int GetRegisteredFailed;

    private final int GetQueryCollegeDetailSussces;    //院校信息获取成功
    private final int GetQueryCollegeDetailFailed;    //院校信息获取失败

    private final int GetSelectSwitchByIdSussces;
    private final int GetSelectSwitchByIdFailed;

    private final int DataCutdate;//倒计时
    private final int GetDataupdateTextSussces;


    private final int Post_UpLoadPicSussces;    //图片上传成功
    private final int Post_UpLoadPicFalied;   //图片上传失败


    private final int Post_ProgressSussces;    //审核进度获取成功
    private final int Post_ProgressFalied;    //审核进度获取失败


    /**
     * Blank final like the codes above. Keep it apart from CropImage, TAKE_PICTURE and Pick_IMAGE
     * so each returning result can be matched to its request.
     */
    private final int FaceAuthResult; //人脸认证结果请求码
    private final int CropImage;    //获取裁切图片


    Map<String, Object> FilesUpDate;

    /**
     * 选择图片滑动框*
     */
    private Dialogchoosephoto mSelectPictureDialog1;
    private Dialogchoosephoto2 mSelectPictureDialog2;

    //控件声名区
    TextView tvTextnum;
    TextView tvNlyq;   //年龄要求
    TextView tvByyx;   //毕业院校
    TextView tvHangye;   //行业
    TextView tvZy;  //专业
    EditText editDeclaration; //个人说明
    EditText loginEtYzm; //短信验证码
    TextView tvZnqk; //子女情况
    TextView tvTitle; //标题栏
    TextView tvAudit;
    TextView tvErrorSupplement;
    TextView tvDqyq; //地区要求
    MyEditText editUserName;//姓名
    EditText editHeight;//身高
    EditText editNickname;//昵称
    MyEditText editIDcard;//身份证号
    MyEditText editWrokunit;//所在公司
    TextView tvWroklocation;
    MyEditText editSxzy;//所学专业
    EditText editUserPhone;//手机号码
    MyEditText metEmail;//邮箱地址
    TextView tvYjyq;
    TextView tvXyyq;
    TextView tvDfsr;
    TextView tvJtlx;
    TextView tvSrqk;
    TextView tvXl;
    TextView tvXlyq;
    TextView tvCutTime;

    String TipError;//错误集合

    JSONObject jb;
    MandatoryDataEntity mMandatoryDataEntity;

    private String SMSCheckurl;


    private String HostClent;

    private String ValidateCreatePic;

    /**
     * 配置选择器 *
     */
    OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvOptionsAge;

    TextView tvHyzkdata;   //婚姻状况
    TextView tvXjzddata;    //现居住地
    TextView tvTzdata;     //体重
    TextView tvXxdata;    //学校
    TextView tvZndata;  //子女情况

    List<Map<String, String>> mHobData;    //爱好
    int[] choiseLiveAddress;
    int[] choiseWorkUnit;
    int[] choiseAreaRequire;

    List<String> weightDate;
    /**
     * Unset int fields start at 0, which points at the first entry of the matching list. An
     * untouched index therefore looks the same as choosing the first option.
     */
    int weightIdx;
    int marriageIdx;
    int childrenIdx;
    int bloodIdx;
    int industryIdx;
    int occupationIdx;
    int incomeIdx;
    int familyIdx;
    int educationIdx;


    /**
     * Starts at 0 like the other indexes, so the range begins at the first entries of sAge and its
     * matching end list until a choice is made.
     */
    int ageRequireIdx;
    int ageRequireEndIdx;
    int IncomeRequireIdx;
    int eduRequireIdx;
    int emotionRequireIdx;
    int childRequireIdx;
    int carHouseRequireIdx;
    int wineRequireIdx;
    int smokeRequireIdx;

    int carsIdx;
    int houseIdx;

    List<String> MarryDate;
    List<String> ChildrenData;
    List<String> ChildrenRequireData;
    List<String> BloodData;
    List<String> incomeDate;
    List<String> incomeRequireDate;
    List<String> FamilyData;
    List<String> EducationData;
    List<String> EmotionRequire;
    List<String> carHouseRequireData;
    List<String> wineRequireData;
    List<String> smokeRequireData;
    List<String> houseData;
    List<String> carsData;
    List<String> sAge;
    ArrayList<List<String>> eAge;

    private String showPickerViewType;

    //选择照片路径
    String PicPath_NetWork;  //上传成功后的外网图片地址
    String HousePhotosPath1;  //房产证(上传成功后的外网图片地址)
    String HousePhotosPath2;  //房产证(上传成功后的外网图片地址)
    String CarsPhotosPath1;  //行驶证(上传成功后的外网图片地址)
    String CarsPhotosPath2;  //行驶证(上传成功后的外网图片地址)
    String XlPhotoPath;  //XL(上传成功后的外网图片地址)

    /**
     * 倒计时变量 *
     */

    TimeCount tc;

    int IndexPageIsLogin; //登录记忆页
    private final int TAKE_PICTURE;
    private final int Pick_IMAGE;
    String PicPath_Local; //选择照片路径
    String PicType;
    String PickType;


    String Base64PicStr; //base64
    Map<String, String> tokens;
    String PostData;
    String imgToken;
    private String strPhone;
    private String strCode;
    private String accessTokens;

    private String progress;

    String ageRequire, ageRequireEnd, incomeRequire, eduRequire, emotionRequire, childRequire, carHouseRequire,
            wineRequire, smokeRequire, industry, occupation, family,
            sports, music, comic, movies,
            delicious, games, livestyle, senseofworth, character, areaRequire;
    String areaRequireAddress;
    //-------------------------------------【后台所需数据】---------------------------------------

    String nickName;
    String userName;
    String idCode;
    String weight;
    String bodyheight;
    String marriage;
    String children;
    String blood;
    String workUnit;
    String workUnitAddress;
    String income;
    String liveAddress;
    String graduate;
    String major;
    StringBuffer Countdown;
    String education;
    String educationPhotos;
    String house;
    String cars;
    String housePhotos;
    String carsPhotos;
    String XlPhoto;
    String housePhoto1;
    String carPhoto1;
    String housePhoto2;
    String carPhoto2;
    String recordNum;
    boolean isGetCode;
    String progressIsLogin;
    int IndexPage;
    long midTime;
    Handler mHandler;
    String DataType;
    /**
     * 个人头像显示 *
     */
    String Pic;
    // restapi接口调用方式
    Request request;
    OkHttpClient client;
    Thread CutTimeThread;
    long midTime2;


    String validateCode;

    /**
     * Static, so one list is shared by every instance of this activity. Entries stay across
     * instances until something clears the list.
     */
    public static List<SchoolDetail> mSchools = new ArrayList<>();

    ImageView ivClose4;

    String StartData;   //计时器开始状态

    LinearLayout rgBuyType;

    LinearLayout llLoginview;
    LinearLayout llLoginfaceview;
    LinearLayout llPerfectview;
    LinearLayout llViewFace;
    LinearLayout llViewLogin;
    String BusinessId;

    LinearLayout viewSetImage;
    LinearLayout viewSetImage1;
    TextView itemImageGridText1;
    TextView itemImageGridText2;

    String Declaration;
    ImageView ivHeader;
    ImageView ivMainFragPicture;
    ImageView ivSetImage;
    ImageView ivSetImage1;

    RelativeLayout relativeDialogLogin;    //登录
    RelativeLayout relativeDialogUserface;   //人脸识别
    RelativeLayout viewSpace;

    String param;
    /**
     * SimpleDateFormat keeps internal state and is not thread-safe. If CutTimeThread or a handler
     * uses this instance too, calls need outside locking or separate instances.
     */
    SimpleDateFormat sdf;
    private String QueryCollegeDetail;
    MyPagerAdapter mAdapter;
    ViewPager mViewPager;
    SlidingTabLayout slideHobbit;
    CustomProgressDialog progressDialog;
    /**
     * List order is page order. Position i here must line up with mTitles[i], because the adapter
     * indexes both with the same position.
     */
    private ArrayList<SimpleCardFragment> mFragments;
    Context mContext;
    private String SendSMSurl;
    private String UserDicDetail;
    private String selectSwitchById;
    private int index;
    int index0;
    int index1;
    int index2;
    int index3;
    int index4;
    int index5;
    int index6;
    int index7;

    private String SaceDetail;
    /**
     * Final fixes only the array reference, not its contents. It must have at least as many
     * entries as mFragments or titles go out of bounds.
     */
    private final String[] mTitles;

    CustomRoundAngleImageView ivCraivFcz1,ivCraivFcz2,ivCraivXsz1,ivCraivXsz2,ivCraivXl;

    LinearLayout llHyzk;

    LinearLayout viewSetImage2;
    LinearLayout viewSetImage3;
    LinearLayout viewSetImage4;
    LinearLayout llXl, llDfsr,llHyzkv ;
    LinearLayout llClqk ;
    LinearLayout llSrqk;//收入情况
    LinearLayout llFcqk; //房产情况
    LinearLayout llZsxm;

    LinearLayout llFcz,llFcz2,llXsz,llXsz2;//房产证、行驶证

    LinearLayout  llDqyq, llNlyq, llSxzy,  llByyx,  llXlyq, llJtlx, llZnqk ;

    LinearLayout llFcyqParty;
    LinearLayout llZnqkParty;

    RelativeLayout ivFczView1;
    RelativeLayout ivFczView2;
    RelativeLayout ivXszView,ivXszView2;
    RelativeLayout ivXlView;
    RelativeLayout ivFczViewv;
    RelativeLayout ivFczViewv2;
    RelativeLayout ivXszViewv,ivXszViewv2;
    RelativeLayout ivXlViewv;
    ImageView ivTakepicFcz;

    ImageView ivTakepicFcz2;
    ImageView ivTakepicXsz,ivTakepicXsz2;
    ImageView ivTakepicXl;
    TextView mVerCode;
    LinearLayout llBaseview1, llBaseview2, llBaseview3, llBaseview4,llBaseview5, llBaseview3Check, llXx, llZy, llWrokeduv, llXlv, llXlpicv;
    LinearLayout  llHyv, llGzzdv,llXxv,llZyv;

    TextView tvFcqk,tvClqk,tvCheckNum;
    RelativeLayout rv_refreshcodeviewv;

    RelativeLayout rvRefreshcode;

    LinearLayout llErrorSupplement;
    LinearLayout llAuditData;
    LinearLayout llPopLayout;

    ImageView ivValidatecode;
    LinearLayout llFcyqPartyv,llZnqkPartyv;
    TextView tvFcyq;
    EditText uletValidatecode;

    TextView tvTqgzt;

    LinearLayout llMVerCode;// 验证码view
    LinearLayout llXywt;
    LinearLayout llTz;

    LinearLayout llXywtv;
    LinearLayout llTzv;

    LinearLayout llYjwt;
    LinearLayout llYjwtv;

    LinearLayout llXjzd;
    LinearLayout llXjzdv;

    LinearLayout llSfz, llEmail,llTqgzt,llTqgztv;

    LinearLayout llFcqkv;
    LinearLayout llDfsrv;
    LinearLayout llSrqkv;
    LinearLayout llClqkv;
    LinearLayout llDqyqv;
    ImageView iconMainBusinessDetailclose;
    LinearLayout llByyxv;
    LinearLayout llXlyqv;
    LinearLayout llJtlxv;

    LinearLayout llZnqkv;

    LinearLayout llNlyqv;
    ImageView ivClose, ivClose1, ivClose2, ivClose3;

    LinearLayout llTakepic;


    /**
     * Non-static inner class that reads mFragments and mTitles from the activity on every call.
     * Both must be set before the adapter reaches a ViewPager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Read on each call, so mFragments must not be null. After changing the list, call
            // notifyDataSetChanged so the pager sees the new count.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No bounds check. With 3 fragments and 2 titles, position 2 throws
            // ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating one. FragmentPagerAdapter keeps a
            // fragment once it has been added and finds it again by item id, which defaults to the
            // position. Replacing a list entry after its page was created does not change what is
            // shown.
            return mFragments.get(position);

        }
    }
}
