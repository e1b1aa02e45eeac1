/*
 * Runs an event detail screen that signs a user in by phone and takes them through the steps the
 * event requires: an image captcha and SMS code, then an avatar and nickname, then a long profile
 * form, then face authentication. Network work runs on OkHttp callbacks or plain threads. Each
 * result is reported to mHandler as an integer code, and the handler updates the views on the main
 * thread and decides which panel comes next. The server's progress string (completed step numbers
 * separated by commas) decides where a returning user resumes. The mandatory-field switches loaded
 * for the event decide which form rows are shown, checked and sent. Photo picking tracks one slot
 * at a time through PicType and PickType, and each upload stores the server path for that slot.
 */
package com.pelsavel.friendstochat.fragment.main.Business;
import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.PhotoActivity;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.MandatoryDataEntity;
import com.pelsavel.friendstochat.mode.SchoolDetail;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.SlidingTabLayout;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import com.pelsavel.friendstochat.view.popWindowView.DialogSearch;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto2;
import com.pelsavel.friendstochat.view.threeMenuView.dialog.ThreeMenuDialog;
import com.pelsavel.friendstochat.view.threeMenuView.dialog.TwoMenuDialog;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Besides handling clicks itself, the activity receives the SMS countdown reset through
 * TimeCount.isBackReset, permission results through the two ICallbackManager interfaces, and
 * hobby-tab selection events through OnTabSelectListener.
 */
public class NotLoginBusinessActivity extends BaseActivity implements View.OnClickListener, TimeCount.isBackReset, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, OnTabSelectListener {

    /**
     * Title bar; init pushes it down by the status bar height and wires its left icon to finish
     * the screen.
     */
    MyTitleView MyTitle;

    // Handler message codes
    private final int ValidateCreatePicSussces = 0;
    /**
     * Senders post literal numbers rather than these names: GetValidateCreatePic posts 0 and 1,
     * and SMSForPhone posts 2 and 3. Each value here must stay equal to the number its sender
     * uses, or the handler silently ignores the message.
     */
    private final int ValidateCreatePicFailed = 1;
    private final int SendDataSussces = 2;
    private final int SendDataFalied = 3;

    /**
     * SMSCheckYZM posts 4 on a good code and 5 otherwise.
     */
    private final int ValidateCheckSMSSussces = 4;
    private final int ValidateCheckSMSFailed = 5;

    /**
     * getRegistereData posts 6 after the dictionary fields load and 7 on any failure.
     */
    private final int GetRegisteredSussces = 6;
    private final int GetRegisteredFailed = 7;

    /**
     * getQueryCollegeDetail posts 8 after the school list parses and 9 otherwise. The handler only
     * dismisses the progress dialog for these.
     */
    private final int GetQueryCollegeDetailSussces = 8;
    private final int GetQueryCollegeDetailFailed = 9;

    /**
     * GetSelectSwitchById posts 10 once mMandatoryDataEntity is set and 11 on failure. Code 10
     * drives the whole resume-and-restore logic in the handler.
     */
    private final int GetSelectSwitchByIdSussces = 10;
    private final int GetSelectSwitchByIdFailed = 11;

    /**
     * SetDate(String) posts 0x72 when the captcha countdown ends. 0x72 is 114, so the refresh
     * button is shown through this case.
     */
    private final int DataCutdate = 114;
    /**
     * The two-argument SetDate posts 120 once a second, with the formatted time left until the
     * event start as msg.obj.
     */
    private final int GetDataupdateTextSussces = 120;


    /**
     * upLoadFilePic posts 68 after the server returns a non-empty file path and 69 on any failure.
     */
    private final int Post_UpLoadPicSussces = 68;
    private final int Post_UpLoadPicFalied = 69;


    /**
     * UpLoadData posts 50 when the server accepts the step and 51 otherwise; 50 moves the user to
     * the next panel.
     */
    private final int Post_ProgressSussces = 50;
    private final int Post_ProgressFalied = 51;


    /**
     * The same request code appears as the literal 198 in initView, onClick and onActivityResult.
     * Any change must be made in all of those places together.
     */
    private final int FaceAuthResult = 198;
    /**
     * Request code of the avatar screen started in onAllPermissonGranted; onActivityResult matches
     * it as the literal 999.
     */
    private final int CropImage = 999;


    /**
     * Form fields for a file upload. upLoadFilePic rebuilds the map on each call, with only the
     * current token in it.
     */
    Map<String, Object> FilesUpDate;

    /**
     * 选择图片滑动框*
     */
    private Dialogchoosephoto mSelectPictureDialog1;
    /**
     * Both photo-source dialogs are created on first use and reused afterwards; the second one is
     * used only for the avatar.
     */
    private Dialogchoosephoto2 mSelectPictureDialog2;

    //控件声名区
    TextView tvTextnum;
    /**
     * Counter under the declaration box, updated by the text watcher set in setHobbitFragment.
     */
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

    /**
     * Workers write the message text here before posting a failure code, and the handler shows
     * whatever value is current when the message is handled.
     */
    String TipError = "数据错误";

    /**
     * Parsed body of the dictionary request from getRegistereData. The handler passes it to
     * app.ParsingData when code 10 arrives, so it must be set before GetSelectSwitchById succeeds.
     */
    JSONObject jb;
    /**
     * Switches for the current event. Each getter returns "1" when that field is required. Null
     * until GetSelectSwitchById succeeds, yet setVisitView, GetEnptyDealWith and UpLoadData all
     * read it.
     */
    MandatoryDataEntity mMandatoryDataEntity;

    /**
     * Endpoint addresses for the dictionary, SMS send, SMS check, captcha image, detail save and
     * mandatory-switch calls. HostClent is sent as the client parameter of the SMS check.
     */
    private String UserDicDetail = "http://203.0.113.1:8085/yd-app//api/baseDicDetail/getUserDicDetail", SendSMSurl = "http://203.0.113.1:8085/yd-app/app/user/send", SMSCheckurl = "http://203.0.113.1:8085/yd-app/app/user/validate", HostClent = "Android-app", ValidateCreatePic = "http://203.0.113.1:8085/yd-app/api/validateCode/create", SaceDetail = "http://203.0.113.1:8085/yd-app//rest/userDetail/saveDetail", selectSwitchById = "http://203.0.113.1:8085/yd-app//api/activity/selectSwitchById";


    /**
     * 配置选择器 *
     */
    OptionsPickerView pvCustomOptions;
    /**
     * Age range picker. initOptionPicker builds it only after code 10 arrives, so the age row
     * needs that data before it can open.
     */
    private OptionsPickerView pvOptionsAge;

    TextView tvHyzkdata;   //婚姻状况
    TextView tvXjzddata;    //现居住地
    TextView tvTzdata;     //体重
    TextView tvXxdata;    //学校
    TextView tvZndata;  //子女情况

    /**
     * Declared for hobby data, but the hobby tabs read the app lists directly.
     */
    List<Map<String, String>> mHobData = new ArrayList<>();
    /**
     * Each address preset is {province, city, district}, used as the initial wheel position of
     * showPickerView. Handler code 10 overwrites them from the saved addresses.
     */
    int[] choiseLiveAddress;
    int[] choiseWorkUnit;
    int[] choiseAreaRequire;

    /**
     * Display lists for the single-column pickers. Each one is filled from its app dictionary on
     * first open, in the same order, so a wheel index is also a dictionary index.
     */
    List<String> weightDate = new ArrayList<>(); //体重data
    /**
     * Wheel start positions for the pickers. Only handler code 10 changes them, by matching saved
     * keys, so picking a value does not move them.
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
     * Start and end positions of the age range, used as the initial selection of pvOptionsAge.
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

    /**
     * Same pattern as weightDate: each list mirrors one app dictionary by index.
     */
    List<String> MarryDate = new ArrayList<>(); //婚姻状况data
    List<String> ChildrenData = new ArrayList<>();
    List<String> ChildrenRequireData = new ArrayList<>();
    List<String> BloodData = new ArrayList<>();
    List<String> incomeDate = new ArrayList<>(); //收入data
    List<String> incomeRequireDate = new ArrayList<>(); //对方收入data
    List<String> FamilyData = new ArrayList<>();
    List<String> EducationData = new ArrayList<>();
    List<String> EduRequireData = new ArrayList<>();
    List<String> EmotionRequire = new ArrayList<>();
    List<String> carHouseRequireData = new ArrayList<>();
    List<String> wineRequireData = new ArrayList<>();
    List<String> smokeRequireData = new ArrayList<>();
    List<String> houseData = new ArrayList<>();
    List<String> carsData = new ArrayList<>();
    /**
     * Two-level data for the age picker built by initSetAge: eAge.get(i) holds the end choices
     * offered for the start sAge.get(i).
     */
    List<String> sAge = new ArrayList<>();
    ArrayList<List<String>> eAge = new ArrayList<>();

    /**
     * Tells the shared city picker callback which field to fill: "1" home address, "2" work
     * location, "3" area requirement.
     */
    private String showPickerViewType = "";

    //选择照片路径
    String PicPath_Local = "", PicPath_NetWork = "";//首图,上传后的 图片路径
    /**
     * Local file paths per proof slot. For the camera, photo() records the path before launching,
     * and onActivityResult reads it back.
     */
    String XlPhotoPath = "", HousePhotosPath1 = "", HousePhotosPath2 = "", CarsPhotosPath1 = "", CarsPhotosPath2 = "";//上传照片的路径

    /**
     * 倒计时变量 *
     */

    TimeCount tc;

    /**
     * Next step to show, computed as the last completed step plus one: 0 to 2 avatar panel, 3 to 7
     * profile form, 8 face authentication, above 8 finished.
     */
    int IndexPageIsLogin = 0;
    /**
     * Equal to the literal request codes used by photo() (1) and pickFromGallery (11).
     */
    private final int TAKE_PICTURE = 1;
    private final int Pick_IMAGE = 11;//从相册选择
    /**
     * Photo slot: "0" avatar, "1" education proof, "2" and "3" first and second house proof, "4"
     * and "5" first and second car proof. Set before a picker opens and read again when the upload
     * returns, so only one slot can be pending at a time.
     */
    String PicType = "0";//默认是 首图
    /**
     * Photo source chosen in the dialog: "1" camera, "2" gallery.
     */
    String PickType = "1";


    /**
     * validateCode is the typed captcha and imgToken comes with the captcha image; both go with
     * the SMS request. PostData holds the raw dictionary response.
     */
    String validateCode = "", imgToken = "", Base64PicStr = "", PostData = "";
    Map<String, String> tokens = null;
    /**
     * progress is the step list sent with each save, or received at login, such as "1,2" or
     * "3,4,5,6,7".
     */
    private String strPhone = "", strCode = "", accessTokens = "", progress = "";


    /**
     * Hobby keys per category, each ending in a comma. GetEnptyDealWith rebuilds them and
     * UpLoadData trims the last character.
     */
    String sports = "", music = "", comic = "", movies = "", delicious = "", games = "", livestyle = "", senseofworth = "", character = "";
    /**
     * Dictionary keys of the profile answers. The pickers and handler code 10 fill them, and
     * GetEnptyDealWith checks them for emptiness.
     */
    String userName = "", idCode = "", weight = "", marriage = "", children = "", liveAddress = "", blood = "", workUnit = "", workUnitAddress ="",
            industry = "", occupation =  "",
            income =  "";
    //表单四：择偶要求
    String ageRequire, ageRequireEnd, incomeRequire, eduRequire, emotionRequire, childRequire, carHouseRequire, areaRequire, wineRequire, smokeRequire;
    /**
     * Set to "" in the constructor so the isEmpty checks in GetEnptyDealWith never start from
     * null.
     */
    String family;
    String areaRequireAddress;
    //-------------------------------------【后台所需数据】---------------------------------------

    String nickName = "";
    /**
     * Starts at "170" but is overwritten from the height field before the avatar step is checked.
     */
    String bodyheight = "170";
    String graduate;
    String major;
    /**
     * Latest event-start countdown text, rebuilt on each tick by the two-argument SetDate.
     */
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
    /**
     * Set after an SMS is sent: the phone number used and a flag that a code was requested.
     */
    String recordNum = "";
    boolean isGetCode = false;
    /**
     * Raw progress string of the signed-in user; handler code 10 only recomputes IndexPage when it
     * has more than one character.
     */
    String progressIsLogin = "";//当前页
    /**
     * Step used by handler code 10 when progress is too short to parse; defaults to 1, which opens
     * the avatar panel.
     */
    int IndexPage = 1;
    /**
     * Seconds left on the captcha countdown. SetDate(String) counts it down and onDestroy sets it
     * to 0 to end that loop.
     */
    long midTime = 0;
    /**
     * Created with no Looper argument while the activity is being constructed, so messages are
     * handled on the main thread even when a worker sent them. Each message, countdown ticks
     * included, ends by dismissing the progress dialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //--------------登录 注册
                case ValidateCreatePicSussces://获取的是base64 图片
                    // The server sends a data URI, so the JPEG prefix is stripped before the
                    // base64 text is decoded into the captcha bitmap.
                    ivValidatecode.setImageBitmap(PicFileUtils.stringtoBitmap(Base64PicStr.replace("data:image/jpeg;base64,", "")));
                    rvRefreshcode.setVisibility(View.GONE);
                    // setOrderDate starts a countdown only when none exists or midTime is 0.
                    // midTime is set to 180 after that check, so the check sees the old value.
                    setOrderDate();//开启 验证码刷新 倒计时
                    midTime = 180;
                    break;
                case Post_UpLoadPicSussces:
                    // Only the avatar panel shows a local preview here; other slots already showed
                    // their preview when the photo was chosen.
                    if (llLoginfaceview.getVisibility() == View.VISIBLE) {
                        Bitmap smallBitmap = PicFileUtils.getSmallBitmap(PicPath_Local);
                        ivMainFragPicture.setImageBitmap(smallBitmap);
                    } else if (llLoginfaceview.getVisibility() == View.VISIBLE) {
                        Log.e("TAG", "---------------图片上传成功");
                    }
                    break;
                case Post_UpLoadPicFalied:
                    // On a failed upload the slot's local path is cleared and its placeholder
                    // brought back, so the user can pick again.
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
                    // Starts a new 30 second countdown with 1 second ticks on the SMS button. The
                    // button stays unclickable until isReset runs.
                    tc = new TimeCount(30000, 1000, mContext, mVerCode, llMVerCode);
                    tc.start();
                    llMVerCode.setClickable(false);
                    Toast.makeText(mContext, "已经发送短信,请注意查收", Toast.LENGTH_LONG).show();
                    // Remembers the number the code was sent to; the hidden keyboard clears the
                    // view for the code field.
                    recordNum = strPhone;//记录用户的输入
                    isGetCode = true;
                    Utils.hideSoftKeyboard(NotLoginBusinessActivity.this);
                    break;
                case SendDataFalied:
                    // Both the SMS code and the captcha input are cleared, so the user must type a
                    // fresh captcha first.
                    loginEtYzm.setText("");
                    uletValidatecode.setText("");
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                case ValidateCheckSMSSussces: {
                    // The missing-step scan below assumes progress lists step numbers as plain
                    // integers separated by commas.
                    progressIsLogin = progress;
                    //找出 1-8 页中还未完成的页面
                    String[] ss = progress.split(",");
                    // Every step from 1 to 8 that does not appear in progress is collected. For
                    // "1,2,3", steps 4 to 8 are missing. For "", split returns one empty item, so
                    // all eight are missing.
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
                        // The next step follows the last listed item. "1,2,3" gives 4, the profile
                        // form, and an empty progress gives 0, the avatar panel.
                        IndexPageIsLogin = progress.isEmpty() ? 0 : Integer.parseInt(ss[ss.length - 1]) + 1;
                        // Steps 0 to 2 show the avatar panel and 3 to 7 the form; both then load
                        // schools and dictionaries. Step 8 opens face authentication, and any
                        // later step ends with success.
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
                        // Phone and token are saved in every branch before the break, so a resumed
                        // login keeps its credentials.
                        MySharedPreferences.saveSharedPreferences(mContext, "userPhone", strPhone);
                        MySharedPreferences.saveSharedPreferences(mContext, "token", accessTokens);
                        break;
                    }
                    // Reached only when no step from 1 to 8 is missing: the credentials are saved
                    // and the screen returns success at once.
                    MySharedPreferences.saveSharedPreferences(mContext, "userPhone", strPhone);
                    MySharedPreferences.saveSharedPreferences(mContext, "token", accessTokens);
                    Intent intent = new Intent();
                    intent.putExtra("login_success", "true");
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
                case ValidateCheckSMSFailed:
                    // Asks for a fresh captcha image, because sending another SMS needs a new
                    // captcha.
                    GetValidateCreatePic();//再次获取图片验证
                    Toast.makeText(mContext, "验证码不对或已失效,请重新登录", Toast.LENGTH_LONG).show();
                    break;
                case GetRegisteredSussces:
                    // Mandatory switches are requested only after the dictionaries arrive, so code
                    // 10 can parse jb and match keys against them.
                    GetSelectSwitchById();//-检测活动注册传人的参数表
                    break;
                case GetRegisteredFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                //--------------登录 注册
                //--------------完善信息
                case GetDataupdateTextSussces:
                    String s = msg.obj.toString();
                    // The countdown text is padded with a space on each side.
                    tvCutTime.setText(" " + s + " ");
                    break;
                case GetQueryCollegeDetailSussces:
                    break;
                case GetQueryCollegeDetailFailed:
                    break;
                case DataCutdate:
                    Log.e("TAG", "-------------"+midTime);
                    // The captcha countdown has ended, so the refresh control is shown for a new
                    // image.
                    rvRefreshcode.setVisibility(View.VISIBLE);
                    break;
                case GetSelectSwitchByIdSussces:
                    // Fills the app dictionaries from the stored response. Every key lookup below
                    // depends on this running first.
                    app.ParsingData(jb);
                    app.mLogins="1";
                    // A face result of "200" means verification is already done, so the screen
                    // finishes with success.
                    if (app.mUserInfo.getFaceAuthResult().equals("200")) {
                        Intent intent = new Intent();
                        intent.putExtra("login_success", "true");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The next page is taken from the stored user info. For "1,2" the last
                        // item is 2, so IndexPage becomes 3.
                        if (progressIsLogin != null && progressIsLogin.length() > 1) {
                            String[] ss = app.mUserInfo.getProgress().split(",");
                            IndexPage = Integer.parseInt(ss[ss.length - 1]) + 1;
                            Log.e("TAG", "---------------指向页面   " + IndexPage);
                        }
                        if (IndexPage <= 8) {
                            // IndexPage 0 or 1 shows the avatar panel, and only 1 fills nickname
                            // and height from the saved profile.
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
                                // The form panel is shown and each saved dictionary key is matched
                                // to its index. When no entry matches, the index and field keep
                                // their previous values; for weight the start index is
                                // app.weight.size()/4.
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
                                    // Start and end of the age range are both matched against
                                    // app.ageRequire, so they index the same dictionary.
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
                                    // Partner child requirement is matched against app.children
                                    // here, while its picker uses app.childrenRequire.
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
                                // The three saved addresses are text. Each is located by
                                // substring: province name, then a city name inside it, then a
                                // district name inside that city. Only a full three-level match
                                // updates the preset array.
                                workUnitAddress = app.mUserInfo.getWorkUnitAddress();
                                areaRequire = app.mUserInfo.getAreaRequire();
                                // The province loop does not stop on a match, so a later province
                                // whose name also appears in the address can overwrite an earlier
                                // match.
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

                                // Each threshold refills the form section of a completed step:
                                // above 3 basic info, above 4 work and study, above 5 declaration,
                                // above 6 partner requirements, above 7 house and car.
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
                                        // The first stored education photo is shown from a fixed
                                        // host prefix. Its path is kept in educationPhotos so
                                        // validation passes without a new upload.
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
                                    tvDfsr.setText(app.incomeRequire.get(IncomeRequireIdx).getDicValue());//对方收入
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
                                        // The house value sets how many proof slots appear: none
                                        // for 无购房, one for the two 已购房 values and two for the 多套房
                                        // values. Saved photos are shown only when the list has
                                        // enough entries.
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

                                    // Car proofs follow the same pattern as the house ones: 无购车
                                    // none, the 已购车 values one slot, the 多辆车 values two. Note the
                                    // full-width comma in these strings.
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
                    // Both pickers read app.ageRequire and the dictionaries, so they are built
                    // only after ParsingData has run above.
                    initSetAge();//初始化年龄
                    initOptionPicker();
                    break;
                case GetSelectSwitchByIdFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;

                //--------------完善信息
                case Post_ProgressSussces://进度条
                    // After a save, the avatar panel moves on to the form panel. The form panel
                    // hides every panel and opens face authentication.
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
            // Runs after every case, so any message, even a countdown tick, closes a progress
            // dialog that is still showing.
            stopProgressDialog();
        }
    };
    /**
     * Type code of the most recent single-column picker, stored by initCustomOptionPicker.
     */
    String DataType = "1";//默认发送短信
    /**
     * 个人头像显示 *
     */
    String StartData = "", Pic = "";
    // restapi接口调用方式
    Request request;
    /**
     * Client used only by getQueryCollegeDetail; the other calls go through OKHttpUtils or
     * OKHTTPUtitls.
     */
    OkHttpClient client = new OkHttpClient();
    /**
     * Captcha countdown thread. setOrderDate starts a new one only when this is null or midTime
     * has reached 0.
     */
    Thread CutTimeThread;
    /**
     * Seconds left until the event start time. onDestroy sets it to 0 to stop the tick loop.
     */
    long midTime2;


    /**
     * Static, so the last school list loaded stays shared across instances. It feeds the school
     * search dialog.
     */
    public static List<SchoolDetail> mSchools = new ArrayList<>();

    ImageView ivClose4;


    LinearLayout rgBuyType;

    LinearLayout llLoginview;
    LinearLayout llLoginfaceview;
    LinearLayout llPerfectview;
    LinearLayout llViewFace;
    LinearLayout llViewLogin;
    String BusinessId = "";

    LinearLayout viewSetImage;
    LinearLayout viewSetImage1;
    TextView itemImageGridText1;
    TextView itemImageGridText2;

    String Declaration = "";
    ImageView ivHeader;
    ImageView ivMainFragPicture;
    ImageView ivSetImage;
    ImageView ivSetImage1;

    RelativeLayout relativeDialogLogin;    //登录
    RelativeLayout relativeDialogUserface;   //人脸识别
    RelativeLayout viewSpace;

    String param;
    /**
     * Shared by the main thread and the countdown threads. Every use is wrapped in synchronized
     * (sdf) because SimpleDateFormat keeps mutable state.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String QueryCollegeDetail = "http://203.0.113.1:8085/yd-app//rest/baseCollege/queryCollege";
    MyPagerAdapter mAdapter;
    ViewPager mViewPager;
    SlidingTabLayout slideHobbit;
    CustomProgressDialog progressDialog;
    /**
     * One hobby fragment per title, added by setHobbitFragment in title order.
     */
    private ArrayList<SimpleCardFragment> mFragments = new ArrayList<>();
    Context mContext;
    private int index = 0;
    /**
     * Selected count per hobby tab; their sum is shown in tvCheckNum.
     */
    int index0 = 0, index1 = 0, index2 = 0, index3 = 0, index4 = 0, index5 = 0, index6 = 0, index7 = 0;

    /**
     * Tab order matches the scopeKey values "0" to "7" and the app lists sports, music, comic,
     * movies, delicious, games, livestyle and senseofworth.
     */
    private final String[] mTitles = {
            "运动", "音乐", "动漫", "影视", "美食", "游戏", "生活方式", "价值观"
    };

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
     * Field defaults are set here so later isEmpty and equals calls never meet null. weightIdx
     * starts a quarter of the way into app.weight, for example 10 for 40 entries, using the list
     * as it is when the activity is constructed.
     */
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
        EduRequireData = new ArrayList<>();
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

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Adds the status bar height as a margin so the title bar is not drawn under it.
        setMargin(MyTitle, getStatusBarHeight(this));
        // StartData must be in the sdf pattern yyyy-MM-dd HH:mm:ss for the event countdown;
        // BusinessId becomes the activityId of the switch request.
        StartData = getIntent().getStringExtra("StartData");
        BusinessId = getIntent().getStringExtra("BusinessId");
        Pic = getIntent().getStringExtra("Pic");
        initView();
        initEvent();
        // The header image loads only when an image URL was passed, with a fallback drawable on
        // error.
        if (Pic !=null && !Pic.equals("")){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_main_business_toppic);   //加载图片发生异常时显示的图片
            Glide.with(NotLoginBusinessActivity.this).load(Pic).apply(options).into(ivHeader);

        }
        // Starts the background thread that ticks the event-start countdown.
        setTimeDate();
    }

    /**
     * The thread formats the current time and hands it to the two-argument SetDate, which then
     * occupies this thread for the whole countdown.
     */
    private void setTimeDate(){
        new Thread() {
            @Override
            public void run() {
                super.run();
                Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE) + 1, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
                Date currentTime = new Date();
                long timeStamp = currentTime.getTime();//毫秒值
                String date;
                synchronized (sdf) {
                    date = sdf.format(timeStamp);
                }

                SetDate(StartData,date);
            }
        }.start();
    }

    /**
     * Chooses the first panel. A signed-out user gets the login panel and a captcha image; a
     * signed-in user resumes from the progress stored in app.mUserInfo.
     */
    private void initView() {
        mContext = this;
        // The token map is built only for a non-empty token; otherwise tokens stays null when
        // passed to GetSelectSwitchById.
        accessTokens = app.getToken();
        if (accessTokens !=null && !accessTokens.equals("")){
            tokens = app.getMapToken(accessTokens);
        }
        MyTitle.setTitle(true, "活动详情");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (app.mLogins.equals("0")){
            llLoginview.setVisibility(View.VISIBLE);

            GetValidateCreatePic();

        }else {
            //已经登入
            progressIsLogin = app.mUserInfo.getProgress();
            // 进度为逗号分隔的已完成步骤，下一页为最后一步之后
            if (progressIsLogin !=null && progressIsLogin.length()>1){
                // For "1,2,3" the last item is 3, so IndexPageIsLogin becomes 4 and the form panel
                // opens. A progress of one character leaves it at 0.
                String [] strings = progressIsLogin.split(",");
                IndexPageIsLogin = Integer.parseInt(strings[strings.length-1]) + 1;
            }
            // The same ranges as handler code 4: 0 to 2 avatar, 3 to 7 form, 8 face
            // authentication, above 8 finish.
            if (IndexPageIsLogin >= 0 && IndexPageIsLogin <= 2){
                llLoginfaceview.setVisibility(View.VISIBLE);
                llLoginview.setVisibility(View.GONE);
                llPerfectview.setVisibility(View.GONE);
                getQueryCollegeDetail();
                getRegistereData();
            }else if (IndexPageIsLogin <= 7) {
                llPerfectview.setVisibility(View.VISIBLE);
                llLoginview.setVisibility(View.GONE);
                llLoginfaceview.setVisibility(View.GONE);
                getQueryCollegeDetail();
                getRegistereData();
            }else if (IndexPageIsLogin > 7 && IndexPageIsLogin <= 8){
                Intent intent = new Intent(this, FaceAuthActivity.class);
                startActivityForResult(intent, 198);
            }else if (IndexPageIsLogin > 8){
                Intent intent = new Intent();
                intent.putExtra("login_success","true");
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        String token = accessTokens;
        // Loads the mandatory switches at once only when the stored token equals "" and mLogins is
        // "1".
        if (token !=null && token.equals("") && app.mLogins.equals("1")){
            GetSelectSwitchById();
        }

    }

    /**
     * Each view registered here sends its clicks to onClick, which tells them apart by view id.
     */
    private void initEvent() {
        llMVerCode.setOnClickListener(this);
        llAuditData.setOnClickListener(this);
        ivMainFragPicture.setOnClickListener(this);
        llTz.setOnClickListener(this);
        llHyzk.setOnClickListener(this);
        llZnqk.setOnClickListener(this);
        llXjzd.setOnClickListener(this);
        llXx.setOnClickListener(this);
        tvWroklocation.setOnClickListener(this);
        tvHangye.setOnClickListener(this);
        tvHangye.setOnClickListener(this);
        llZy.setOnClickListener(this);
        llSrqk.setOnClickListener(this);
        llJtlx.setOnClickListener(this);
        llByyx.setOnClickListener(this);
        llXl.setOnClickListener(this);
        ivTakepicXl.setOnClickListener(this);
        ivXlViewv.setOnClickListener(this);
        llZnqkParty.setOnClickListener(this);
        llFcyqParty.setOnClickListener(this);
        llNlyq.setOnClickListener(this);
        llDfsr.setOnClickListener(this);
        llXlyq.setOnClickListener(this);
        llTqgzt.setOnClickListener(this);
        llZnqk.setOnClickListener(this);
        llFcyqParty.setOnClickListener(this);
        llDqyq.setOnClickListener(this);
        llYjwt.setOnClickListener(this);
        llXywt.setOnClickListener(this);
        llFcqk.setOnClickListener(this);
        llClqk .setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivClose1.setOnClickListener(this);
        ivClose2.setOnClickListener(this);
        ivClose3 .setOnClickListener(this);
        ivClose4.setOnClickListener(this);
        viewSetImage.setOnClickListener(this);
        viewSetImage1.setOnClickListener(this);
        viewSetImage2.setOnClickListener(this);
        viewSetImage3.setOnClickListener(this);
        viewSetImage4.setOnClickListener(this);
        ivTakepicFcz .setOnClickListener(this);
        ivTakepicFcz2.setOnClickListener(this);
        ivTakepicXl.setOnClickListener(this);
        ivTakepicXsz.setOnClickListener(this);
        ivTakepicXsz2.setOnClickListener(this);
        rv_refreshcodeviewv.setOnClickListener(this);

    }

    /**
     * Every click first hides the keyboard. It is handled only when Utils.isMultiClick returns
     * true, and then dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        Utils.hideSoftKeyboard(this);
        if (Utils.isMultiClick()){
            switch (v.getId()) {
                case R.id.iv_main_frag_picture://选择头像
                    PicType = "0";
                    selectPicture2();
                    break;
                case R.id.ll_mVerCode://获取验证码
                    // The number must be 11 digits, starting with 1 and then one of 3, 4, 5, 7, 8
                    // or 9. 13812345678 passes and 12812345678 does not.
                    strPhone = editUserPhone.getText().toString();
                    if (strPhone.equals("")) {
                        Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    } else if (!strPhone.matches("1[345789]\\d{9}")) {
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    } else if (!strPhone.matches("1[345789]\\d{9}")) {
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The captcha text is required because SMSForPhone sends it together with
                    // imgToken.
                    validateCode = uletValidatecode.getText().toString();
                    if (validateCode.isEmpty() ){
                        Toast.makeText(mContext, "校验码不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    loginEtYzm.setFocusable(true);
                    SMSForPhone();

                    break;
                case R.id.ll_auditData: //提交资料，判断当前步骤，如果登录框隐藏，则提交补充资料
                    // The submit button acts on whichever panel is visible, checked in this order:
                    // login, avatar, form (only while IndexPageIsLogin is at most 7), then face
                    // authentication.
                    if(llLoginview.getVisibility()==View.VISIBLE) {//手机号和验证码
                        strPhone = editUserPhone.getText().toString();
                        strCode = loginEtYzm.getText().toString();
                        if (strPhone.equals("")) {
                            Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_LONG).show();
                            return;
                        } else if (!strPhone.matches("1[345789]\\d{9}")) {
                            Toast.makeText(mContext, "手机号格式异常", Toast.LENGTH_LONG).show();
                            return;
                        } else if (strCode.equals("") || strCode.length() != 6) {
                            // The SMS code must be exactly 6 characters, the same length
                            // SMSForPhone extracts.
                            Toast.makeText(mContext, "验证码格式异常", Toast.LENGTH_LONG).show();
                            return;
                        }
                        SMSCheckYZM();
                    }else if(llLoginfaceview.getVisibility()==View.VISIBLE) {//头像和昵称
                        nickName = editNickname.getText().toString();
                        bodyheight = editHeight.getText().toString();

                        // The avatar must already be uploaded, since PicPath_NetWork is set only
                        // by a successful upload of slot "0".
                        if(PicPath_NetWork.isEmpty()){
                            MyShowToast.showShortToast(mContext,"请上传你的头像");
                            return;
                        }
                        if(nickName.isEmpty()){
                            MyShowToast.showShortToast(mContext,"请输入昵称");
                            return;
                        }
                        if(bodyheight.isEmpty()){
                            MyShowToast.showShortToast(mContext,"请输入身高");
                            return;
                        }
                        // Height is parsed as an integer and must lie between 90 and 230
                        // inclusive. "170" passes and "85" shows the toast.
                        if(Integer.parseInt(bodyheight)<90 || Integer.parseInt(bodyheight)>230){
                            MyShowToast.showShortToast(mContext,"请输入合理的身高长度");
                            return;
                        }
                        // Marks steps 1 and 2 as done and saves with submit type "0": nickname,
                        // height and avatar path only.
                        progress = 1+","+2;
                        UpLoadData("0");
                    }else if(llPerfectview.getVisibility()==View.VISIBLE&&IndexPageIsLogin<=7){//补充信息
                        // Validation also copies the text fields and builds the hobby and photo
                        // strings, so it must run before UpLoadData.
                        if (!GetEnptyDealWith()) return;
                        if(mMandatoryDataEntity.getDeclaration().equals("1"))
                            Declaration = editDeclaration.getText().toString();
                        // Marks steps 3 to 7 as done and saves with submit type "3"; which form
                        // sections are sent depends on IndexPageIsLogin.
                        progress =3+","+4+","+5+","+6+","+7;
                        UpLoadData("3");
                    }else if(IndexPageIsLogin <= 8){//视频认证
                        // Past the form, the button opens face authentication again; its result
                        // completes step 8.
                        startActivityForResult(new Intent(NotLoginBusinessActivity.this, FaceAuthActivity.class), 198);
                    }
                    break;
                case R.id.ll_nlyq://年龄要求
                    // pvOptionsAge exists only after handler code 10 has run initOptionPicker.
                    pvOptionsAge.show();
                    break;
                case R.id.view_setImage:
                    // Opens PhotoActivity with type "3"; the second and third image rows pass "4"
                    // and "5".
                    Intent intent1 = new Intent(this, PhotoActivity.class);
                    intent1.putExtra("type", "3");
                    startActivity(intent1);
                    break;
                case R.id.view_setImage1:
                case R.id.view_setImage2:
                    Intent intent3 = new Intent(this, PhotoActivity.class);
                    intent3.putExtra("type", "4");
                    startActivity(intent3);
                    break;
                case R.id.view_setImage3:
                case R.id.view_setImage4:
                    Intent intent4 = new Intent(this, PhotoActivity.class);
                    intent4.putExtra("type", "5");
                    startActivity(intent4);
                    break;
                case R.id.iv_close:
                    // Closing a proof clears its server path and restores the camera placeholder.
                    // The local path stays, and validation then sees the slot as empty.
                    ivXlView.setVisibility(View.GONE);
                    ivCraivXl.setVisibility(View.GONE);
                    ivXlViewv.setVisibility(View.VISIBLE);
                    educationPhotos = "";
                    break;
                case R.id.iv_takepic_xl://点击选择相册或拍照图片
                    // The slot is set before the source dialog opens; the camera, gallery and
                    // upload steps all read it later.
                    PicType = "1";
                    selectPicture();
                    break;
                case R.id.iv_close1:
                    ivFczView1.setVisibility(View.GONE);
                    ivCraivFcz1.setVisibility(View.GONE);
                    ivFczViewv.setVisibility(View.VISIBLE);
                    housePhoto1 = "";
                    break;
                case R.id.iv_takepic_fcz://点击选择相册或拍照图片
                    PicType = "2";
                    selectPicture();
                    break;
                case R.id.iv_close2:
                    ivFczView2.setVisibility(View.GONE);
                    ivCraivFcz2.setVisibility(View.GONE);
                    ivFczViewv2.setVisibility(View.VISIBLE);
                    housePhoto2 = "";
                    break;
                case R.id.iv_takepic_fcz2://点击选择相册或拍照图片
                    PicType = "3";
                    selectPicture();
                    break;
                case R.id.iv_close3:
                    ivXszView.setVisibility(View.GONE);
                    ivCraivXsz1.setVisibility(View.GONE);
                    ivXszViewv.setVisibility(View.VISIBLE);
                    carPhoto1 = "";
                    break;
                case R.id.iv_takepic_xsz://点击选择相册或拍照图片
                    PicType = "4";
                    selectPicture();
                    break;
                case R.id.iv_close4:
                    ivXszView2.setVisibility(View.GONE);
                    ivCraivXsz2.setVisibility(View.GONE);
                    ivXszViewv2.setVisibility(View.VISIBLE);
                    carPhoto2 = "";
                    break;
                case R.id.iv_takepic_xsz2://点击选择相册或拍照图片
                    PicType = "5";
                    selectPicture();
                    break;
                case R.id.ll_hyzk: //婚姻状况
                    // Each picker opens at its stored index. Those indexes change only when a
                    // saved profile is restored, not when the user picks.
                    getMarryDialog(marriageIdx);
                    break;
                case R.id.ll_tz://体重
                    getWeightDialog(weightIdx);
                    break;
                case R.id.ll_znqk://子女情况
                    // Type "13" makes the shared picker write children and tvZndata; the income
                    // pickers likewise pass "21" and "41".
                    getChildrenDialog("13", childrenIdx);
                    break;
                case R.id.ll_znqk_party://子女要求
                    getChildrenRequireDialog(childRequireIdx);
                    break;
                case R.id.ll_xx: //血型
                    getBloodDialog(bloodIdx);
                    break;
                case R.id.ll_srqk: //收入情况
                    getIncomeDialog("21", incomeIdx);
                    break;
                case R.id.ll_dfsr: //对方收入
                    getIncomeRequireDialog("41", IncomeRequireIdx);
                    break;
                case R.id.ll_jtlx: //家庭类型
                    getFamilyDialog(familyIdx);
                    break;
                case R.id.ll_xl: //学历
                    getEducationsDialog("23", educationIdx);
                    break;
                case R.id.ll_xlyq:
                    getEduRequireDialog(eduRequireIdx);
                    break;
                case R.id.ll_tqgzt://情感要求
                    getEmotionRequire(emotionRequireIdx);
                    break;
                case R.id.ll_fcyq_party://房车要求
                    getCarHouseRequireDataDialog(carHouseRequireIdx);
                    break;
                case R.id.ll_yjwt://饮酒问题
                    getWineRequireDialog(wineRequireIdx);
                    break;
                case R.id.ll_xywt://吸烟问题
                    getSmokeRequireDialog(smokeRequireIdx);
                    break;
                case R.id.ll_fcqk://房产情况
                    getHouseDialog(houseIdx);
                    break;
                case R.id.ll_clqk://车辆情况
                    getCarsDialog(carsIdx);
                    break;
                case R.id.ll_xjzd:
                    // The shared city picker is told which field to fill. Home and work skip the
                    // first province, while the area requirement uses the full list.
                    showPickerViewType = "1";
                    showPickerView(true, choiseLiveAddress);
                    break;
                case R.id.tv_wroklocation:
                    showPickerViewType = "2";
                    showPickerView(true, choiseWorkUnit);
                    break;
                case R.id.ll_dqyq:
                    showPickerViewType = "3";
                    showPickerView(false, choiseAreaRequire);
                    break;
                case R.id.ll_byyx: //毕业院校
                    // The school search opens only after getQueryCollegeDetail has filled
                    // mSchools. The chosen name is stored as graduate.
                    if (mSchools.size() > 0){
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int screenWidth = dm.widthPixels; //获取屏幕宽（px单位）
                        int screenHeight = dm.heightPixels; //获取屏幕高（px单位）
                        new DialogSearch(this, mSchools, screenWidth, screenHeight) {
                            public void btnPickBySelect(String s) {
                                Utils.hideSoftKeyboard(NotLoginBusinessActivity.this);
                                tvByyx.setText(s);
                                graduate = s;
                            }

                            public void btnPickByTake() {
                                Utils.hideSoftKeyboard(NotLoginBusinessActivity.this);
                            }
                        }.show();
                    }else
                        MyShowToast.showShortToast(mContext,"加载高校数据失败");
                    break;
                case R.id.tv_hangye:
                    Log.e("TAG", "-------------点击行业a");
                    // Industry is a two-level pick. The label shows both levels and only the
                    // second-level key is stored.
                    TwoMenuDialog dialog = new TwoMenuDialog(NotLoginBusinessActivity.this, app.industry,app.industry2);
                    dialog.setonItemClickListener(new TwoMenuDialog.MenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(UserDicDetail FirstMenu, UserDicDetail SecondMenu) {
                            tvHangye.setText(FirstMenu.getDicValue()+" / "+SecondMenu.getDicValue());
                            industry = SecondMenu.getDicKey();
                        }
                    });
                    dialog.show();
                    break;
                case R.id.ll_zy:
                    Log.e("TAG", "-------------点击职业");
                    // Occupation opens a three-list dialog, but its callback gives two menus; the
                    // label shows both and the second-level key is stored.
                    ThreeMenuDialog dialog2 = new ThreeMenuDialog(NotLoginBusinessActivity.this, app.occupation,app.occupation2,app.occupation3);
                    dialog2.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(UserDicDetail FirstMenu, UserDicDetail SecondMenu) {
                            tvZy.setText(FirstMenu.getDicValue()+" / "+SecondMenu.getDicValue());
                            occupation = SecondMenu.getDicKey();
                        }
                    });
                    dialog2.show();
                    break;
                case R.id.rv_refreshcodeviewv: //点击刷新验证码
                    GetValidateCreatePic();
                    break;

            }
        }
    }

    //选择相片拍照或从相册获取
    protected void selectPicture() {
        // Created once and reused. Either choice records the source in PickType and asks for
        // permissions, and the flow continues in onAllPermissonGranted.
        if (mSelectPictureDialog1 == null)
            mSelectPictureDialog1 = new Dialogchoosephoto(NotLoginBusinessActivity.this) {
                public void btnPickByTake() {
                    PickType = "1";
                    setPromission();
                }

                public void btnPickBySelect() {
                    PickType = "2";
                    setPromission();
                }
            };
        mSelectPictureDialog1.show();

    }

    //选择头像
    protected void selectPicture2() {
        // Avatar-only dialog. It sets PickType the same way, and onAllPermissonGranted then opens
        // the crop screen because PicType is "0".
        if (mSelectPictureDialog2 == null)
            mSelectPictureDialog2 = new Dialogchoosephoto2(NotLoginBusinessActivity.this) {
                public void btnPickByTake() {
                    PickType = "1";
                    setPromission();
                }

                public void btnPickBySelect() {
                    PickType = "2";
                    setPromission();
                }
            };
        mSelectPictureDialog2.show();
    }

    /**
     * Only RESULT_OK results are handled: 1 camera, 999 avatar crop, 198 face authentication, 11
     * gallery.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 1://拍照返回
                    // The camera result carries no path, so the path that photo() stored for the
                    // current slot is used for the preview and the upload.
                    String PicPath_Cache = "";
                    if (PicType.equals("1"))
                        PicPath_Cache = XlPhotoPath;
                    else if (PicType.equals("2"))
                        PicPath_Cache=HousePhotosPath1;
                    else if (PicType.equals("3"))
                        PicPath_Cache=HousePhotosPath2;
                    else if (PicType.equals("4"))
                        PicPath_Cache=CarsPhotosPath1;
                    else if (PicType.equals("5"))
                        PicPath_Cache=CarsPhotosPath2;
                    if (PicType.equals("1")){
                        ivXlView.setVisibility(View.VISIBLE);
                        ivCraivXl.setVisibility(View.VISIBLE);
                        ivXlViewv.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivXl);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }else if (PicType.equals("2")){
                        ivFczView1.setVisibility(View.VISIBLE);
                        ivCraivFcz1.setVisibility(View.VISIBLE);
                        ivFczViewv.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivFcz1);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }else if (PicType.equals("3")){
                        ivFczView2.setVisibility(View.VISIBLE);
                        ivCraivFcz2.setVisibility(View.VISIBLE);
                        ivFczViewv2.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivFcz2);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }else if (PicType.equals("4")){
                        ivXszView.setVisibility(View.VISIBLE);
                        ivCraivXsz1.setVisibility(View.VISIBLE);
                        ivXszViewv.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivXsz1);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }else if (PicType.equals("5")){
                        ivXszView2.setVisibility(View.VISIBLE);
                        ivCraivXsz2.setVisibility(View.VISIBLE);
                        ivXszViewv2.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivXsz2);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }
                    upLoadFilePic(PicPath_Cache);
                    break;
                case 999://头像裁剪成功
                    // 返回已经剪裁的图片
                    PicPath_Local = data.getStringExtra("result");
                    // The crop screen returns its file path in the "result" extra; the avatar
                    // preview appears after the upload succeeds.
                    Log.e("TAG", "-----------裁剪图片-----PicPath_Local-:" + PicPath_Local);
                    upLoadFilePic(PicPath_Local);
                    break;
                case 198:
                    // Face authentication done: ",8" is added to the stored progress and the
                    // screen returns success.
                    app.mUserInfo.setProgress(app.mUserInfo.getProgress()+",8");
                    Intent intent1 = new Intent();
                    intent1.putExtra("login_success", "true");
                    setResult(RESULT_OK, intent1);
                    finish();
                    break;
                // Each chosen item goes through setTakePicture and is uploaded. With several
                // items, each upload writes to the same slot.
                case 11://相册返回
                    // 图片选择后回调
                    List<LocalMedia> imagess = PictureSelector.obtainMultipleResult(data);
                    //获取到选择或拍摄的照片
                    for (LocalMedia media : imagess) {
                        LogUtil.e("---------------------选中图片:" + media.getPath() + "------------" + media.getCompressPath());
                        setTakePicture(media);
                    }
                    break;
            }
        }

    }

    /**
     * 下面为网络部分
     */

    /**
     * 获取验证码
     */
    public void SMSForPhone() {
        // Sends the phone number with the typed captcha and its imgToken. The reply is parsed on
        // the callback, and the result is posted as 2 or 3.
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(SendSMSurl)
                .get()
                .addParam("phone", strPhone)
                .addParam("validateCode", validateCode)
                .addParam("imgToken", imgToken)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(object.toString());
                            Log.e("TAG", "----------------" + object.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                if (jsonObject.containsKey("data") && jsonObject.getString("data") != null) {
                                    // 从短信内容中截取“验证码是”之后的6位验证码
                                    String str = jsonObject.getString("data");
                                    // The code is the 6 characters that follow the 4-character
                                    // marker 验证码是: for text "…验证码是123456…" it becomes 123456.
                                    int index = str.indexOf("验证码是");
                                    strCode = jsonObject.getString("data").substring(index + 4, index + 10);
                                }
                                mHandler.sendEmptyMessage(2);
                            } else {
                                // A server "message" field overrides the generic error text chosen
                                // just before it.
                                if (jsonObject.containsKey("errmsg") && !jsonObject.getString("errmsg").equals("")) {
                                    TipError = "短信发送失败!";
                                } else {
                                    TipError = "发送短信异常";
                                }
                                if (jsonObject.containsKey("message")) {
                                    TipError = jsonObject.getString("message");
                                }
                                mHandler.sendEmptyMessage(3);
                            }
                        } catch (JSONException e) {
                            TipError = "短信信息返回异常";
                            mHandler.sendEmptyMessage(3);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        TipError = "短信发送异常";
                        Log.e("TAG", "-----------------异常" + errorCode);
                        mHandler.sendEmptyMessage(3);
                        super.onError(errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "短信发送失败";
                        mHandler.sendEmptyMessage(3);
                        super.onFailure(call, e);
                    }
                }, null);
    }

    /**
     * 校验验证码
     */
    public void SMSCheckYZM() {
        // Checks the SMS code. On status "0" it stores the token, progress, name, ID and full user
        // info in app, then posts 4; any failure posts 5.
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(SMSCheckurl)
                .get()
                .addParam("phone", strPhone)
                .addParam("client", HostClent)
                .addParam("code", strCode)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(object.toString());
                            Log.e("TAG", "----------------" + object.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                accessTokens = jsonObject.getJSONObject("auth").getString("token");
                                progress = jsonObject.getJSONObject("data").getString("progress");
                                // A null progress becomes "", which handler code 4 treats as no
                                // steps done.
                                if (progress == null) progress = "";
                                app.sex = jsonObject.getJSONObject("data").getString("sex");
                                app.UserName = jsonObject.getJSONObject("data").getString("userName");
                                app.IDCard = jsonObject.getJSONObject("data").getString("idCode");
                                // The whole "data" object is parsed into UserInfo, which handler
                                // code 4 and later steps read.
                                app.mUserInfo = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), UserInfo.class);
                                mHandler.sendEmptyMessage(4);
                            } else {
                                TipError = "验证码不对或已失效";
                                mHandler.sendEmptyMessage(5);
                            }
                        } catch (JSONException e) {
                            TipError = "验证码不对";
                            mHandler.sendEmptyMessage(5);
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int errorCode) {
                        TipError = "验证码校验错误";
                        Log.e("TAG", "-----------------异常" + errorCode);
                        mHandler.sendEmptyMessage(5);
                        super.onError(errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "验证码校验失败";
                        mHandler.sendEmptyMessage(5);
                        super.onFailure(call, e);
                    }
                }, null);
    }

    /**
     * Requests a captcha image and its imgToken. Success posts 0, which shows the image and starts
     * the countdown; failure posts 1, which shows the refresh control.
     */
    public void GetValidateCreatePic() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(ValidateCreatePic)
                .get()
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(object.toString());
                            Log.e("TAG", "--------------GetValidateCreatePic--" + object.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                Base64PicStr = jsonObject.getJSONObject("data").getString("img");
                                imgToken = jsonObject.getJSONObject("data").getString("imgToken");
                                mHandler.sendEmptyMessage(0);
                            } else {
                                TipError = "验证图片获取异常";
                                mHandler.sendEmptyMessage(1);
                            }
                        } catch (JSONException e) {
                            TipError = "验证图片获取异常";
                            mHandler.sendEmptyMessage(1);
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int errorCode) {
                        TipError = "图片验证获取异常失败";
                        Log.e("TAG", "-----------------验证图片异常" + errorCode);
                        mHandler.sendEmptyMessage(1);
                        super.onError(errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "验证图片获取错误";
                        mHandler.sendEmptyMessage(1);
                        super.onFailure(call, e);
                    }
                }, null);
    }

    /**
     * 验证核实数据
     * mMandatoryDataEntity.getCars() 车辆要求
     * mMandatoryDataEntity.getHouse() 房产要求
     * mMandatoryDataEntity.getAreaRequire() 地区要求
     */
    private boolean GetEnptyDealWith() {
        // Checks required fields in form order and stops at the first missing one with a toast. It
        // also copies text fields into the upload strings and builds the hobby and photo strings,
        // so it has side effects even when it returns false.
        userName = editUserName.getText().toString();
        idCode = editIDcard.getText().toString();
        if (mMandatoryDataEntity.getUserName().equals("1")) {
            if (userName.isEmpty()) {
                Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // Name and ID are copied into app before the remaining checks, so they change even when
        // validation later fails.
        app.UserName = userName;
        app.IDCard = idCode;
        if (mMandatoryDataEntity.getIdCode().equals("1")) {
            if (idCode.isEmpty()) {
                Toast.makeText(mContext, "身份证不能为空", Toast.LENGTH_LONG).show();
                return false;
            }
            // Accepts 15 digits, 18 digits, or 17 digits followed by X or x. A 16-digit entry
            // shows the toast.
            if (!idCode.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)")) {
                Toast.makeText(mContext, "身份证格式异常", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (mMandatoryDataEntity.getWeight().equals("1")) {
            if (weight.isEmpty()) {
                Toast.makeText(mContext, "请点击选择体重", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getMarriage().equals("1")) {
            if (marriage.isEmpty()) {
                Toast.makeText(mContext, "请点击选择婚姻状态", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getChildren().equals("1")) {
            if (children.isEmpty()) {
                Toast.makeText(mContext, "请点击选择子女情况", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getLiveAddress().equals("1")) {
            if (liveAddress.isEmpty()) {
                Toast.makeText(mContext, "请点击选择现居住地", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getBlood().equals("1")) {
            if (blood.isEmpty()) {
                Toast.makeText(mContext, "请点击选择血型", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // The work location is read from its label, so it reflects the last city picker choice or
        // a restored address.
        workUnit = editWrokunit.getText().toString();
        workUnitAddress = tvWroklocation.getText().toString();
        major = editSxzy.getText().toString();
        if (mMandatoryDataEntity.getWorkUnit().equals("1")) {
            if (workUnit.isEmpty()) {
                Toast.makeText(mContext, "请输入您的工作单位", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getWorkUnitAddress().equals("1")) {
            if (workUnitAddress.isEmpty()) {
                Toast.makeText(mContext, "请选择您的工作所在地", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getIndustry().equals("1")) {
            if (industry.isEmpty()) {
                Toast.makeText(mContext, "请选择您的行业", Toast.LENGTH_LONG).show();
                industry = "";
                return false;
            }
        }
        if (mMandatoryDataEntity.getOccupation().equals("1")) {
            if (occupation.isEmpty()) {
                Toast.makeText(mContext, "请选择您的职业", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getIncome().equals("1")) {
            if (income.isEmpty()) {
                Toast.makeText(mContext, "请选择您的收入情况", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getFamily().equals("1")) {
            if (family.isEmpty()) {
                Toast.makeText(mContext, "请选择您的家庭类型", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getGraduate().equals("1")) {
            if (graduate.isEmpty()) {
                Toast.makeText(mContext, "请选择您的毕业院校", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getMajor().equals("1")) {
            if (major.isEmpty()) {
                Toast.makeText(mContext, "请输入您的专业", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getEducation().equals("1")) {
            if (education.isEmpty()) {
                Toast.makeText(mContext, "请选择您的学历", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getEducationCredentials().equals("1")) {
            if (educationPhotos.isEmpty()) {
                Toast.makeText(mContext, "请上传你的学历照片", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        /**
         * 拼接多选项中已选中的key
         */
        sports = "";
        // Hobby strings are rebuilt from scratch on each submit: keys "a" and "b" checked give
        // "a,b,", and UpLoadData trims the last comma.
        music = "";
        movies = "";
        comic = "";
        delicious = "";
        games = "";
        livestyle = "";
        senseofworth = "";
        character = "";

        for (int i = 0; i < app.sports.size(); i++) {
            if (app.sports.get(i).getIsCheck().equals("1")) {
                sports += app.sports.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.music.size(); i++) {
            if (app.music.get(i).getIsCheck().equals("1")) {
                music += app.music.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.movies.size(); i++) {
            if (app.movies.get(i).getIsCheck().equals("1")) {
                movies += app.movies.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.comic.size(); i++) {
            if (app.comic.get(i).getIsCheck().equals("1")) {
                comic += app.comic.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.delicious.size(); i++) {
            if (app.delicious.get(i).getIsCheck().equals("1")) {
                delicious += app.delicious.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.games.size(); i++) {
            if (app.games.get(i).getIsCheck().equals("1")) {
                games += app.games.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.livestyle.size(); i++) {
            if (app.livestyle.get(i).getIsCheck().equals("1")) {
                livestyle += app.livestyle.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.senseofworth.size(); i++) {
            if (app.senseofworth.get(i).getIsCheck().equals("1")) {
                senseofworth += app.senseofworth.get(i).getDicKey() + ",";
            }
        }
        // The area requirement is taken from its label, which the city picker or a restored
        // profile filled.
        areaRequire = tvDqyq.getText().toString();
        if (mMandatoryDataEntity.getAreaRequire().equals("1")) {
            if (areaRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择对象的地域要求", Toast.LENGTH_LONG).show();
                return false;

            }
        }
        if (mMandatoryDataEntity.getIncomeRequire().equals("1")) {
            if (incomeRequire.isEmpty()) {
                Toast.makeText(mContext, "请输入需求对方的收入", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getEduRequire().equals("1")) {
            if (eduRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的学历", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getEmotionRequire().equals("1")) {
            if (emotionRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的情感状态", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getChildRequire().equals("1")) {
            if (childRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的子女情况", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getCarHouseRequire().equals("1")) {
            if (carHouseRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的房车要求", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getWineRequire().equals("1")) {
            if (wineRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的喝酒要求", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getSmokeRequire().equals("1")) {
            if (smokeRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的抽烟要求", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // 根据房产情况拼接房产照片
        if (mMandatoryDataEntity.getHouse().equals("1")) {
            // 无购房 clears the house photos. The two 已购房 values use the first photo, and the 多套房
            // values use both only when both exist; otherwise housePhotos keeps its earlier value.
            if (house.isEmpty()) {
                Toast.makeText(mContext, "请选择您的房产情况", Toast.LENGTH_LONG).show();
                return false;
            }
            String strHouse=tvFcqk.getText().toString();
            if (strHouse.equals("无购房")){
                housePhotos="";
            }else  if (strHouse.equals("已购房") ||strHouse.equals("已购房,有房贷") ) {
                if (!housePhoto1.equals("")) {
                    housePhotos = housePhoto1;
                }
            } else  if (strHouse.equals("多套房,有房贷") || strHouse.equals("多套房")   ) {
                if (!housePhoto1.equals("") && !housePhoto2.equals("")) {
                    housePhotos = housePhoto1 + "," + housePhoto2;
                }
            }
        }
        // 根据车辆情况拼接车辆照片
        if (mMandatoryDataEntity.getCars().equals("1")) {
            // Car photos follow the same rules, matched against the full-width-comma strings of
            // the car dictionary.
            if (cars.isEmpty()) {
                Toast.makeText(mContext, "请选择您的车辆情况", Toast.LENGTH_LONG).show();
                return false;
            }
            String strCars=tvClqk.getText().toString();
            if (strCars.equals("无购车")){
                carsPhotos="";
            }else  if (strCars.equals("已购车") ||strCars.equals("已购车，有车贷") ) {
                if (!carPhoto1.equals("")) {
                    carsPhotos = carPhoto1;
                }
            } else  if (strCars.equals("多辆车，有车贷") || strCars.equals("多辆车")   ) {
                if (!carPhoto1.equals("") && !carPhoto2.equals("")) {
                    carsPhotos = carPhoto1 + "," + carPhoto2;
                }
            }
        }
        return true;
    }

    /*****************高校查询******************/
    public void getQueryCollegeDetail() {
        // Loads the school list in one request with rows=10000. The response body is read on the
        // OkHttp thread and parsed on the main thread; success posts 8 and any parse error posts
        // 9.
        startProgressDialog(NotLoginBusinessActivity.this);
        request = new Request.Builder().url(OKHttpUtils.serverUrl(QueryCollegeDetail + "?rows=10000"))
                .addHeader("token", accessTokens)
                .build();
        // onFailure posts nothing, so after a network failure the progress dialog closes only when
        // another message reaches mHandler.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here, off the main thread, because string() reads from the
                    // network.
                    String result = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mSchools = JSONObject.parseArray(JSONObject.parseObject(result)
                                        .getJSONObject("data")
                                        .getString("records"), SchoolDetail.class);
                            } catch (Exception e) {
                                mHandler.sendEmptyMessage(9);
                                return;
                            }
                            // app.Schools and mSchools refer to the same parsed list after
                            // success.
                            app.Schools = mSchools;
                            mHandler.sendEmptyMessage(8);
                            Log.e("TAG", "-------------返回高校数据:" + result);
                        }
                    });
                } else {
                    // The response is closed on a non-success status because its body is never
                    // read.
                    response.close();
                    mHandler.sendEmptyMessage(9);
                }
            }
        });
    }

    /*****************获取用户注册类表字段******************/
    public void getRegistereData() {
        // Posts an empty JSON object, "{}", with the token to the dictionary endpoint on a plain
        // thread. Status "0" posts 6, and the handler then requests the mandatory switches.
        startProgressDialog(NotLoginBusinessActivity.this);
        param = JSON.toJSONString(new HashMap<String, String>());
        new Thread() {
            @Override
            public void run() {
                try {
                    // OKHTTPUtitls.post blocks, which is why this runs on its own thread; jb keeps
                    // the parsed result for handler code 10.
                    PostData = OKHTTPUtitls.post(UserDicDetail, param, accessTokens);
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(6);
                    } else {
                        TipError = "数据字段获取失败";
                        mHandler.sendEmptyMessage(7);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "数据字段获取失败";
                    mHandler.sendEmptyMessage(7);
                }
            }
        }.start();
    }

    /*****************获取必填项******************/
    public void GetSelectSwitchById() {
        startProgressDialog(NotLoginBusinessActivity.this);
        // Requests the switches for BusinessId. This is the only request here that passes the
        // token map; status "0" with data posts 10.
        OKHttpUtils.newBuilder()
                .url(selectSwitchById)
                .get()
                .addParam("activityId", BusinessId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject object = JSONObject.parseObject(o.toString());
                            Log.e("TAG", "---------查询上传-----:" + object.toString());
                            if (object.containsKey("status") && object.getString("status").equals("0") && object.containsKey("data")) {
                                // Maps "data" onto MandatoryDataEntity. From here on its getters
                                // decide which fields are shown, checked and sent.
                                mMandatoryDataEntity = JSONObject.parseObject(
                                        String.valueOf(object.getJSONObject("data").toJSONString()), MandatoryDataEntity.class
                                );
                                mHandler.sendEmptyMessage(10);
                            } else {
                                TipError = "必填项获取失败";
                                mHandler.sendEmptyMessage(11);
                            }
                        } catch (JSONException e) {
                            TipError = "必填项获取失败";
                            mHandler.sendEmptyMessage(11);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int i) {
                        TipError = "必填项获取异常";
                        Log.e("TAG", "-----------------验证图片异常" + i);
                        mHandler.sendEmptyMessage(11);
                        super.onError(i);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "必填项获取错误";
                        mHandler.sendEmptyMessage(11);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /*****************数据上传******************/
    private void upLoadFilePic(String path) {
        // The map is rebuilt for each upload with only the current token. The file goes up on a
        // plain thread because upLoadFile blocks.
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog(NotLoginBusinessActivity.this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                JSONObject object;
                try {
                    File file = new File(path);
                    // The uploaded file path is taken from the method argument, but the slot is
                    // decided by PicType when the reply arrives, so PicType must not change while
                    // an upload is pending.
                    String s = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/app//api/baseUser/upload",
                            FilesUpDate, file);
                    object = JSONObject.parseObject(s);
                    if (object.containsKey("status") && object.get("status").toString().equals("0")) {
                        // Success needs status "0" and a non-empty data value, which is the stored
                        // server path for the slot.
                        if (object.containsKey("data") && !object.get("data").toString().equals("")) {
                            if (PicType.equals("0")) {
                                PicPath_NetWork = object.get("data").toString();
                            } else if (PicType.equals("1")) {
                                educationPhotos = object.get("data").toString();
                            } else if (PicType.equals("2")) {
                                housePhoto1 = object.get("data").toString();
                            } else if (PicType.equals("3")) {
                                housePhoto2 = object.get("data").toString();
                            } else if (PicType.equals("4")) {
                                carPhoto1 = object.get("data").toString();
                            } else if (PicType.equals("5")) {
                                carPhoto2 = object.get("data").toString();
                            }
                            mHandler.sendEmptyMessage(68);
                        } else {
                            TipError = "图片上传失败,请重新上传";
                            mHandler.sendEmptyMessage(69);
                        }
                    } else {
                        TipError = "图片上传失败,请重新上传";
                        mHandler.sendEmptyMessage(69);
                    }
                    Log.e("TAG", "---------文件上传:" + s);
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "图片上传失败,请重新上传";
                    mHandler.sendEmptyMessage(69);
                }
            }
        }.start();

    }

    /*****************数据上传******************/
    public void UpLoadData(String SubmitType) {
        // Builds the save payload. Type "0" carries nickname, height and avatar. Type "3" carries
        // each form section whose step is not yet complete, limited to required fields.
        startProgressDialog(NotLoginBusinessActivity.this);
        Map<String, String> map = new HashMap<>();
        if (SubmitType.equals("0")) {
            map.put("nickName", nickName);
            map.put("height", bodyheight);
            map.put("photo", PicPath_NetWork);
        } else if (SubmitType.equals("3")) {
            //表单一:录入账户信息
            if (IndexPageIsLogin <= 3) {
                // Sections are cut by IndexPageIsLogin: at 5, sections one and two are skipped and
                // hobbies, partner requirements and house and car are sent; at 0 every required
                // field goes.
                if (mMandatoryDataEntity.getUserName().equals("1"))
                    map.put("userName", userName);
                if (mMandatoryDataEntity.getIdCode().equals("1"))
                    map.put("idCode", idCode);
                if (mMandatoryDataEntity.getWeight().equals("1"))
                    map.put("weight", weight);
                if (mMandatoryDataEntity.getMarriage().equals("1"))
                    map.put("marriage", marriage);
                if (mMandatoryDataEntity.getChildren().equals("1"))
                    map.put("children", children);
                if (mMandatoryDataEntity.getLiveAddress().equals("1"))
                    map.put("liveAddress", liveAddress);
                if (mMandatoryDataEntity.getBlood().equals("1"))
                    map.put("blood", blood);

            }
            //表单二:工作学习录入
            if (IndexPageIsLogin <= 4) {
                if (mMandatoryDataEntity.getWorkUnit().equals("1"))
                    map.put("workUnit", workUnit);
                if (mMandatoryDataEntity.getWorkUnitAddress().equals("1"))
                    map.put("workUnitAddress", workUnitAddress);
                if (mMandatoryDataEntity.getIndustry().equals("1")) {
                    map.put("industry", industry);
                    // When industry is required, the literal string "industry1" is also sent under
                    // the key industry1.
                    map.put("industry1", "industry1");
                }
                if (mMandatoryDataEntity.getOccupation().equals("1"))
                    map.put("occupation", occupation);
                if (mMandatoryDataEntity.getIncome().equals("1"))
                    map.put("income", income);
                if (mMandatoryDataEntity.getFamily().equals("1"))
                    map.put("family", family);
                if (mMandatoryDataEntity.getGraduate().equals("1"))
                    map.put("graduate", graduate);
                if (mMandatoryDataEntity.getMajor().equals("1"))
                    map.put("major", major);
                if (mMandatoryDataEntity.getEducation().equals("1"))
                    map.put("education", education);
                if (mMandatoryDataEntity.getEducationCredentials().equals("1"))
                    map.put("educationPhotos", educationPhotos);
            }
            //表单三:兴趣爱好录入
            if (IndexPageIsLogin <= 5) {
                // Hobbies go only when the event requires them; all nine keys are sent, empty when
                // nothing was picked. Dropping the last character turns "a,b," into "a,b".
                if (mMandatoryDataEntity.getHobbys().equals("1")) {
                    String sports1 = "", music1 = "", comic1 = "", senseofworth1 = "", delicious1 = "",
                            livestyle1 = "", character1 = "", games1 = "", movies1 = "";
                    //去掉末尾的分隔符
                    if (sports.length() > 0)
                        sports1 = sports.substring(0, sports.length() - 1);
                    if (music.length() > 0)
                        music1 = music.substring(0, music.length() - 1);
                    if (comic.length() > 0)
                        comic1 = comic.substring(0, comic.length() - 1);
                    if (movies.length() > 0)
                        movies1 = movies.substring(0, movies.length() - 1);
                    if (delicious.length() > 0)
                        delicious1 = delicious.substring(0, delicious.length() - 1);
                    if (games.length() > 0)
                        games1 = games.substring(0, games.length() - 1);
                    if (livestyle.length() > 0)
                        livestyle1 = livestyle.substring(0, livestyle.length() - 1);
                    if (senseofworth.length() > 0)
                        senseofworth1 = senseofworth.substring(0, senseofworth.length() - 1);
                    if (character.length() > 0)
                        character1 = character.substring(0, character.length() - 1);

                    // character is never filled in the shown code, so trait is always sent as "".
                    map.put("sports", sports1);
                    map.put("music", music1);
                    map.put("comic", comic1);
                    map.put("movies", movies1);
                    map.put("delicious", delicious1);
                    map.put("games", games1);
                    map.put("livestyle", livestyle1);
                    map.put("senseofworth", senseofworth1);
                    map.put("trait", character1);
                }
                if (mMandatoryDataEntity.getDeclaration().equals("1"))
                    map.put("declaration", Declaration);
            }
            //表单四:择偶要求录入
            if (IndexPageIsLogin <= 6) {
                if (mMandatoryDataEntity.getAgeRequire().equals("1")) {
                    map.put("ageRequire", ageRequire);
                    map.put("ageRequireEnd", ageRequireEnd);
                }
                if (mMandatoryDataEntity.getIncomeRequire().equals("1"))
                    map.put("incomeRequire", incomeRequire);
                if (mMandatoryDataEntity.getEduRequire().equals("1"))
                    map.put("eduRequire", eduRequire);
                if (mMandatoryDataEntity.getEmotionRequire().equals("1"))
                    map.put("emotionRequire", emotionRequire);
                if (mMandatoryDataEntity.getChildRequire().equals("1"))
                    map.put("childRequire", childRequire);
                if (mMandatoryDataEntity.getCarHouseRequire().equals("1"))
                    map.put("carHouseRequire", carHouseRequire);
                if (mMandatoryDataEntity.getAreaRequire().equals("1"))
                    map.put("areaRequire", areaRequire);
                if (mMandatoryDataEntity.getWineRequire().equals("1"))
                    map.put("wineRequire", wineRequire);
                if (mMandatoryDataEntity.getSmokeRequire().equals("1"))
                    map.put("smokeRequire", smokeRequire);
            }
            //表单五:房产车产录入
            if (IndexPageIsLogin <= 7) {
                if (mMandatoryDataEntity.getHouse().equals("1")) {
                    map.put("house", house);
                    // Both house photos give "p1,p2" and one alone gives that path. With neither,
                    // the housePhotos key is left out.
                    if (!housePhoto1.equals("") && !housePhoto1.equals(",")) {
                        if (!housePhoto2.equals(""))
                            housePhotos = housePhoto1 + "," + housePhoto2;
                        else
                            housePhotos = housePhoto1;
                        map.put("housePhotos", housePhotos);
                    } else {
                        if (!housePhoto2.equals("")) {
                            housePhotos = housePhoto2;
                            map.put("housePhotos", housePhotos);
                        }
                    }
                }
                if (mMandatoryDataEntity.getCars().equals("1")) {
                    map.put("cars", cars);

                    // Car photos use the same rules as the house photos.
                    if (!carPhoto1.equals("")) {
                        if (carPhoto2 != null && !carPhoto2.equals(""))
                            carsPhotos = carPhoto1 + "," + carPhoto2;
                        else
                            carsPhotos = carPhoto1;
                        map.put("carsPhotos", carsPhotos);
                    } else {
                        if (carPhoto2 != null && !carPhoto2.equals("")) {
                            carsPhotos = carPhoto2;
                            map.put("carsPhotos", carsPhotos);
                        }
                    }
                }
            }
        }
        // Every save carries the submit type and the progress string set by onClick.
        map.put("submit", SubmitType);
        map.put("progress", progress);
        param = JSON.toJSONString(map);
        new Thread() {
            @Override
            public void run() {
                try {
                    // On success the user info is replaced from the response, then 50 is posted
                    // and the next panel opens.
                    JSONObject object = JSONObject.parseObject(OKHTTPUtitls.post(SaceDetail, param, accessTokens));
                    if (object.containsKey("status") && object.get("status").toString().equals("0")) {
                        app.UserName = object.getJSONObject("data").getString("userName");
                        app.IDCard = object.getJSONObject("data").getString("idCode");
                        app.mUserInfo= JSONObject.parseObject(object.getJSONObject("data").toJSONString(),
                                UserInfo.class);
                        mHandler.sendEmptyMessage(50);
                    } else {
                        if (object.containsKey("message")) {
                            TipError = object.get("message").toString();
                        } else {
                            TipError = "数据上传失败";
                        }
                        mHandler.sendEmptyMessage(51);
                    }
                } catch (IOException e) {
                    TipError = "数据保存失败";
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(51);
                }
            }
        }.start();

    }

    /***************控制必填项显示隐藏******************/

    private void setVisitView() {

        // Each required switch makes its row and the container of its section visible; nothing
        // here hides a row. Hobbies also build the tab fragments.
        if (mMandatoryDataEntity.getNickName().equals("1")) {
            llZsxm.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getIdCode().equals("1")) {
            llSfz.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getWeight().equals("1")) {
            llTzv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getMarriage().equals("1")) {
            llHyzkv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getChildren().equals("1")) {
            llZnqkv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getLiveAddress().equals("1")) {
            llXjzdv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getBlood().equals("1")) {
            llXxv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getEmail().equals("1")) {
            llEmail.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }

        if (mMandatoryDataEntity.getWorkUnit().equals("1")) {
            llWrokeduv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getWorkUnitAddress().equals("1")) {
            llGzzdv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getIndustry().equals("1")) {
            llHyv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getOccupation().equals("1")) {
            llZyv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getIncome().equals("1")) {
            llSrqkv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getFamily().equals("1")) {
            llJtlxv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getGraduate().equals("1")) {
            llByyxv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getMajor().equals("1")) {
            llSxzy.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getEducation().equals("1")) {
            llXlv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getEducationCredentials().equals("1")) {
            llXlpicv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getDeclaration().equals("1")) {
            llBaseview3.setVisibility(View.VISIBLE);
        }
        // The hobby tabs are built only when hobbies are required, so mFragments stays empty
        // otherwise.
        if (mMandatoryDataEntity.getHobbys().equals("1")) {
            setHobbitFragment();
            llBaseview3Check.setVisibility(View.VISIBLE);
        }

        if (mMandatoryDataEntity.getAgeRequire().equals("1")) {
            llNlyqv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getIncomeRequire().equals("1")) {
            llDfsrv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getCarHouseRequire().equals("1")) {
            llFcyqPartyv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getAreaRequire().equals("1")) {
            llDqyqv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getEduRequire().equals("1")) {
            llXlyqv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getWineRequire().equals("1")) {
            llYjwtv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getEmotionRequire().equals("1")) {
            llTqgztv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getSmokeRequire().equals("1")) {
            llXywtv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getChildRequire().equals("1")) {
            llZnqkPartyv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getCars().equals("1")) {
            llClqkv.setVisibility(View.VISIBLE);
            llBaseview5.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getHouse().equals("1")) {
            llFcqkv.setVisibility(View.VISIBLE);
            llBaseview5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only calls the superclass; screen setup happens in init.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void isReset(boolean flag) {
        llMVerCode.setClickable(true);
    }

    /**
     * Asks for camera and storage permissions. The flow continues in onAllPermissonGranted, or
     * onDenyPermissions shows the permission dialog.
     */
    private void setPromission() {
        PermissionHelper.getInstance().init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDenyPermissions(List<String> deniedPermissions) {
        CommonDialog.showPermission(this);
    }

    public void photo() {
        // Does nothing when external storage is not mounted.
        if (PicFileUtils.isSDCARDMounted()) {
            String sdcardPath = WorkConstants.photoPath_Temp;
            String name = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(sdcardPath);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // On API 24 and above the output goes through a MediaStore content URI, because file
            // URIs may not be handed to other apps there.
            File mCurrentPhotoFile = new File(sdcardPath, name + ".JPEG");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA, mCurrentPhotoFile.getAbsolutePath());
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));//保存路径
            }
            takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 2);
            takePictureIntent.putExtra("autofocus", true); // 自动对焦
            takePictureIntent.putExtra("fullScreen", false); // 全屏
            takePictureIntent.putExtra("showActionIcons", false);
            // The chosen file path is stored for the current slot before the camera starts, and
            // onActivityResult reads it back.
            if (PicType.equals("1")) {
                XlPhotoPath = mCurrentPhotoFile.getAbsolutePath();
            } else if (PicType.equals("2")) {
                HousePhotosPath1 = mCurrentPhotoFile.getAbsolutePath();
            } else if (PicType.equals("3")) {
                HousePhotosPath2 = mCurrentPhotoFile.getAbsolutePath();
            } else if (PicType.equals("4")) {
                CarsPhotosPath1 = mCurrentPhotoFile.getAbsolutePath();
            } else if (PicType.equals("5")) {
                CarsPhotosPath2 = mCurrentPhotoFile.getAbsolutePath();
            }
            startActivityForResult(takePictureIntent, 1);
        }
    }

    /**
     * The avatar slot opens the crop screen with the chosen source and waits for code 999. Other
     * slots go to the camera or gallery according to PickType.
     */
    @Override
    public void onAllPermissonGranted(boolean allGranted) {
        Log.e("qhh", "---------------onAllPermissonGranted = " + allGranted);
        if (PicType.equals("0")) {
            Intent picId = new Intent(mContext, ScreenPicActivity.class);
            picId.putExtra("PickType", PickType);
            startActivityForResult(picId, 999);
        } else {
            if (PickType.equals("1")) {
                photo();
            } else {
                pickFromGallery();
            }
        }

    }

    private void pickFromGallery() {
        // The gallery result returns with request code 11 and is handled in onActivityResult.
        PicFileUtils.openGalleryPic(this, 11);
    }

    private void setOrderDate() {
        // The thread formats the current time and passes it to SetDate(String). That call blocks
        // for the whole captcha countdown, then posts 114.
        if (CutTimeThread == null || midTime == 0) {
            CutTimeThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    Calendar c = Calendar.getInstance();
                    c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
                            c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
                    Date date = new Date();
                    String nowdate;
                    synchronized (sdf) {
                        nowdate = sdf.format(date.getTime());
                    }
                    SetDate(nowdate);
                }
            };
            CutTimeThread.start();
        }
    }

    private void setHobbitFragment() {
        // Clears every hobby choice first, so the tab counts start at zero.
        for (int i = 0; i < app.sports.size(); i++) {
            app.sports.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.music.size(); i++) {
            app.music.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.comic.size(); i++) {
            app.comic.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.movies.size(); i++) {
            app.movies.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.delicious.size(); i++) {
            app.delicious.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.games.size(); i++) {
            app.games.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.livestyle.size(); i++) {
            app.livestyle.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.senseofworth.size(); i++) {
            app.senseofworth.get(i).setIsCheck("0");
        }

        editDeclaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against 25, for example "12 / 25" after twelve characters.
                tvTextnum.setText(s.length() + " / 25");
            }
        });

        // One fragment per title, each given its app list and its tab index as a string.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(SimpleCardFragment.getInstance(app.sports, i + ""));
            } else if (i == 1) {
                mFragments.add(SimpleCardFragment.getInstance(app.music, i + ""));
            } else if (i == 2) {
                mFragments.add(SimpleCardFragment.getInstance(app.comic, i + ""));
            } else if (i == 3) {
                mFragments.add(SimpleCardFragment.getInstance(app.movies, i + ""));
            } else if (i == 4) {
                mFragments.add(SimpleCardFragment.getInstance(app.delicious, i + ""));
            } else if (i == 5) {
                mFragments.add(SimpleCardFragment.getInstance(app.games, i + ""));
            } else if (i == 6) {
                mFragments.add(SimpleCardFragment.getInstance(app.livestyle, i + ""));
            } else if (i == 7) {
                mFragments.add(SimpleCardFragment.getInstance(app.senseofworth, i + ""));
            }
        }

        // The adapter is set after the list is filled, because getCount reads mFragments.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        slideHobbit.setViewPager(mViewPager);
        slideHobbit.setOnTabSelectListener(this);
        for (int i = 0; i < mFragments.size(); i++) {
            // Taps report the item position as type and the tab as scopeKey. The item is toggled
            // between "0" and "1", and that tab's count is rebuilt.
            mFragments.get(i).onLabelClick(new BackDatainterface() {

                @Override
                public void setBackData(UserDicDetail userDicDetail, int type, String scopeKey) {
                    // 点击标签变化
                    Log.e("TAG", "---------------" + userDicDetail.getDicKey() + "--------------" + userDicDetail.getDicValue() + "--------------" + scopeKey);
                    if (scopeKey.equals("0")) {
                        if (app.sports.get(type).getIsCheck().equals("0")) {
                            app.sports.get(type).setIsCheck("1");
                        } else {
                            app.sports.get(type).setIsCheck("0");
                        }
                        index0 = 0;
                        for (int i = 0; i < app.sports.size(); i++) {
                            if (app.sports.get(i).getIsCheck().equals("1")) {
                                index0++;
                            }
                        }
                    }
                    if (scopeKey.equals("1")) {
                        if (app.music.get(type).getIsCheck().equals("0")) {
                            app.music.get(type).setIsCheck("1");
                        } else {
                            app.music.get(type).setIsCheck("0");
                        }
                        index1 = 0;
                        for (int i = 0; i < app.music.size(); i++) {
                            if (app.music.get(i).getIsCheck().equals("1")) {
                                index1++;
                            }
                        }
                    }
                    if (scopeKey.equals("2")) {
                        if (app.comic.get(type).getIsCheck().equals("0")) {
                            app.comic.get(type).setIsCheck("1");
                        } else {
                            app.comic.get(type).setIsCheck("0");
                        }
                        index2 = 0;
                        for (int i = 0; i < app.comic.size(); i++) {
                            if (app.comic.get(i).getIsCheck().equals("1")) {
                                index2++;
                            }
                        }
                    }
                    if (scopeKey.equals("3")) {
                        if (app.movies.get(type).getIsCheck().equals("0")) {
                            app.movies.get(type).setIsCheck("1");
                        } else {
                            app.movies.get(type).setIsCheck("0");
                        }
                        index3 = 0;
                        for (int i = 0; i < app.movies.size(); i++) {
                            if (app.movies.get(i).getIsCheck().equals("1")) {
                                index3++;
                            }
                        }
                    }
                    if (scopeKey.equals("4")) {
                        if (app.delicious.get(type).getIsCheck().equals("0")) {
                            app.delicious.get(type).setIsCheck("1");
                        } else {
                            app.delicious.get(type).setIsCheck("0");
                        }
                        index4 = 0;
                        for (int i = 0; i < app.delicious.size(); i++) {
                            if (app.delicious.get(i).getIsCheck().equals("1")) {
                                index4++;
                            }
                        }
                    }
                    if (scopeKey.equals("5")) {
                        if (app.games.get(type).getIsCheck().equals("0")) {
                            app.games.get(type).setIsCheck("1");
                        } else {
                            app.games.get(type).setIsCheck("0");
                        }
                        index5 = 0;
                        for (int i = 0; i < app.games.size(); i++) {
                            if (app.games.get(i).getIsCheck().equals("1")) {
                                index5++;
                            }
                        }
                    }
                    if (scopeKey.equals("6")) {
                        if (app.livestyle.get(type).getIsCheck().equals("0")) {
                            app.livestyle.get(type).setIsCheck("1");
                        } else {
                            app.livestyle.get(type).setIsCheck("0");
                        }
                        index6 = 0;
                        for (int i = 0; i < app.livestyle.size(); i++) {
                            if (app.livestyle.get(i).getIsCheck().equals("1")) {
                                index6++;
                            }
                        }
                    }
                    if (scopeKey.equals("7")) {
                        if (app.senseofworth.get(type).getIsCheck().equals("0")) {
                            app.senseofworth.get(type).setIsCheck("1");
                        } else {
                            app.senseofworth.get(type).setIsCheck("0");
                        }
                        index7 = 0;
                        for (int i = 0; i < app.senseofworth.size(); i++) {
                            if (app.senseofworth.get(i).getIsCheck().equals("1")) {
                                index7++;
                            }
                        }
                    }

                    // The label shows the total across all eight tabs, such as "已选(3)".
                    int check_sume = index0 + index1 + index2 + index3
                            + index4 + index5 + index6 + index7;
                    tvCheckNum.setText("已选(" + check_sume + ")");
                }
            });
        }
    }

    private void SetDate(String nowdate) {
        // Parses the same string twice, so the gap is always 300000 ms: midTime starts at 300 and
        // drops once per second on this thread until it reaches 0.
        try {
            long edate;
            long nowDate;
            synchronized (sdf) {
                edate = sdf.parse(nowdate).getTime() + 300000L;
                nowDate = sdf.parse(nowdate).getTime();
            }
            midTime = (edate - nowDate) / 1000;

            while (midTime > 0) {
                midTime--;
                try {
                    // executed every 1 second
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace(); // prints out exception
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Message msg = new Message();
        // 0x72 is 114, the DataCutdate code, which shows the captcha refresh control.
        msg.what = 0x72;
        mHandler.sendMessage(msg);
    }

    //====获取体重数据
    public void getWeightDialog(int select){

        // Each of these methods fills its display list once from the matching app dictionary and
        // reuses it after that, then opens the shared picker with a type code and start index.
        if(weightDate.size() <=0){
            for (int i = 0; i < app.weight.size(); i++) {
                weightDate.add(app.weight.get(i).getDicValue());
            }
        }

        // Type "11" makes the shared picker write weight and tvTzdata.
        initCustomOptionPicker(weightDate,"11",select);
    }

    //====获取婚姻状况数据
    public void getMarryDialog(int select){

        if(MarryDate.size() <=0){
            for (int i = 0; i < app.marry.size(); i++) {
                MarryDate.add(app.marry.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(MarryDate,"12",select);
    }

    //====获取子女情况数据
    public void getChildrenDialog(String type, int select){

        if(ChildrenData.size() <=0){
            for (int i = 0; i < app.children.size(); i++) {
                ChildrenData.add(app.children.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(ChildrenData,type,select);

    }

    public void getChildrenRequireDialog(int select){

        // Fills from app.childrenRequire; type "44" writes childRequire.
        if(ChildrenRequireData.size() <=0){
            for (int i = 0; i < app.childrenRequire.size(); i++) {
                ChildrenRequireData.add(app.childrenRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(ChildrenRequireData,"44",select);
    }

    //====获取血型数据
    public void getBloodDialog(int select){

        if(BloodData.size() <=0){
            for (int i = 0; i < app.blood.size(); i++) {
                BloodData.add(app.blood.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(BloodData,"14",select);
    }

    //====获取收入数据
    public void getIncomeDialog(String type, int select){

        if(incomeDate.size() <=0){
            for (int i = 0; i < app.income.size(); i++) {
                incomeDate.add(app.income.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(incomeDate,type,select);
    }

    //====获取对方收入数据
    public void getIncomeRequireDialog(String type, int select){

        if(incomeRequireDate.size() <=0){
            for (int i = 0; i < app.incomeRequire.size(); i++) {
                incomeRequireDate.add(app.incomeRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(incomeRequireDate,type,select);
    }

//====获取家庭类型
    public void getFamilyDialog(int select){

        if(FamilyData.size() <=0){
            for (int i = 0; i < app.family.size(); i++) {
                FamilyData.add(app.family.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(FamilyData,"22",select);
    }

    //=====获取学历数据
    public void getEducationsDialog(String type,int select){

        // Filled from app.education. Type 23 writes education and tvXl.
        if(EducationData.size() <=0){
            for (int i = 0; i < app.education.size(); i++) {
                EducationData.add(app.education.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(EducationData,type,select);
    }

    public void getEduRequireDialog(int select){

        // Filled from app.educationRequire. Type 42 writes eduRequire and tvXlyq.
        if(EduRequireData.size() <=0){
            for (int i = 0; i < app.educationRequire.size(); i++) {
                EduRequireData.add(app.educationRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(EduRequireData,"42",select);
    }

//===获取体贴感知态
    public void getEmotionRequire(int select){

        if(EmotionRequire.size() <=0){
            for (int i = 0; i < app.emotionRequire.size(); i++) {
                EmotionRequire.add(app.emotionRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(EmotionRequire,"43",select);
    }

//====获取房车要求
    public void getCarHouseRequireDataDialog(int select){

        if(carHouseRequireData.size() <=0){
            for (int i = 0; i < app.carHouseRequire.size(); i++) {
                carHouseRequireData.add(app.carHouseRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(carHouseRequireData,"45",select);
    }

    //=====获取饮酒要求
    public void getWineRequireDialog(int select){

        if(wineRequireData.size() <=0){
            for (int i = 0; i < app.wineRequire.size(); i++) {
                wineRequireData.add(app.wineRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(wineRequireData,"46",select);
    }

    //=====获取吸烟烟要求
    public void getSmokeRequireDialog(int select){

        if(smokeRequireData.size() <=0){
            for (int i = 0; i < app.smokeRequire.size(); i++) {
                smokeRequireData.add(app.smokeRequire.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(smokeRequireData,"47",select);
    }

    //====获取房子状况数据
    public void getHouseDialog(int select){

        if(houseData.size() <=0){
            for (int i = 0; i < app.house.size(); i++) {
                houseData.add(app.house.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(houseData,"51",select);


    }

    //====获取车辆状况数据
    public void getCarsDialog(int select){

        if(carsData.size() <=0){
            for (int i = 0; i < app.cars.size(); i++) {
                carsData.add(app.cars.get(i).getDicValue());
            }
        }

        initCustomOptionPicker(carsData,"52",select);
    }

    private void  initCustomOptionPicker(final List<String> data, final String type,int select){
        // A new picker is built on every call. The selected position is mapped back to the
        // dictionary by the same index, which works because each display list was filled from that
        // dictionary in order.
        DataType = type;

        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String content = data.get(options1);
                // content is the display text, while the stored value is the dictionary key at the
                // same position.
                Log.e("TAG","-----------------"+content);
                switch (type){
                    case "11":
                        tvTzdata.setText(content);
                        //体重
                        weight = app.weight.get(options1).getDicKey();

                        break;
                    case "12":
                        tvHyzkdata.setText(content);
                        //婚姻状况
                        marriage  = app.marry.get(options1).getDicKey();

                        break;
                    case "13":

                        tvZndata.setText(content);

                        //子女情况
                        children = app.children.get(options1).getDicKey();


                        break;
                    case "14":

                        tvXxdata.setText(content);

                        //血型
                        blood = app.blood.get(options1).getDicKey();

                        break;
                    case "21":

                        tvSrqk.setText(content);

                        //收入情况
                        income = app.income.get(options1).getDicKey();


                        break;
                    case "22":
                        tvJtlx.setText(content);
                        //家庭状况
                        family = app.family.get(options1).getDicKey();

                        break;
                    case "23":
                        tvXl.setText(content);

                        //学历
                        education = app.education.get(options1).getDicKey();

                        break;
                    case "41":  //对方收入要求

                        tvDfsr.setText(content);
                        //对方要收入求要求
                        incomeRequire = app.incomeRequire.get(options1).getDicKey();

                        break;
                    case "42": //  对方学历要求

                        tvXlyq.setText(content);

                        eduRequire =app.educationRequire.get(options1).getDicKey();

                        break;
                    case "43": //体谅感知态要求

                        tvTqgzt.setText(content);

                        emotionRequire = app.emotionRequire.get(options1).getDicKey();

                        break;
                    case "44": //子女要求

                        tvZnqk.setText(content);
                        childRequire = app.childrenRequire.get(options1).getDicKey();

                        break;

                    case "45": //房车感要求
                        tvFcyq.setText(content);
                        carHouseRequire = app.carHouseRequire.get(options1).getDicKey();
                        break;
                    case "46": //饮酒要求
                        tvYjyq.setText(content);
                        wineRequire = app.wineRequire.get(options1).getDicKey();
                        break;
                    case "47": // 吸烟要求
                        tvXyyq.setText(content);
                        smokeRequire = app.smokeRequire.get(options1).getDicKey();
                        break;
                    case "51":    //房车情况

                        // The house text decides the proof slots shown: none for 无购房, one for the
                        // two 已购房 values, two for the two 多套房 values.
                        if(content.equals("无购房")){
                            llFcz.setVisibility(View.GONE);
                            llFcz2.setVisibility(View.GONE);
                        }else if(content.equals("已购房")){
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.GONE);
                        }else if(content.equals("已购房,有房贷")){
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.GONE);
                        }else if(content.equals("多套房,有房贷")){
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.VISIBLE);
                        }else if(content.equals("多套房")){
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.VISIBLE);
                        }


                        house = app.house.get(options1).getDicKey();

                        tvFcqk.setText(content);

                        break;
                    case "52": //车辆状况情况
                        tvClqk.setText(content);
                        // Car text decides the slots the same way; these comparisons use the
                        // full-width comma found in the car strings.
                        if(content.equals("无购车")){
                            llXsz.setVisibility(View.GONE);
                            llXsz2.setVisibility(View.GONE);
                        }else if(content.equals("已购车")){
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.GONE);
                        }else if(content.equals("已购车，有车贷")){
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.GONE);
                        }else if(content.equals("多辆车，有车贷")){
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.VISIBLE);
                        }else if(content.equals("多辆车")){
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.VISIBLE);
                        }


                        cars = app.cars.get(options1).getDicKey();

                        break;

                }


            }
        })

                .setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's confirm button calls returnData, which fires
                        // onOptionsSelect before the dialog closes; cancel only closes it.
                        final TextView btnSubmit = v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                }) .setSelectOptions(select)
                .setContentTextSize(18)
                .setItemVisibleCount( 8)
                .setLineSpacingMultiplier(2.5f)   //设置线间距    行距
                .isAlphaGradient(true)
                .build();
           // Shows the picker as a full-width bottom sheet with a slide animation and 0.3
           // background dim.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The data is set after building and before show.
        pvCustomOptions.setPicker(data);

        pvCustomOptions.show();
    }

    private void initSetAge(){
        for (int i = 0; i <app.ageRequire.size() ; i++) {
            List<String> eAgeup = new ArrayList<>();
            // An entry with order "1" offers only itself as the end value. Any other entry offers
            // every later entry. For example, with ages 20, 25, 30, 35 and no order "1", start 20
            // gets ends 25, 30, 35, while start 35 has no end and is not offered.
            if(!app.ageRequire.get(i).getOrderNum().equals("1")){
                for (int j = i+1; j < app.ageRequire.size(); j++) {
                    eAgeup.add(""+app.ageRequire.get(j).getDicValue());
                }
            }else {
                eAgeup.add(""+app.ageRequire.get(i).getDicValue());
            }
            // A start is skipped only when it has no end choices, which can happen only for the
            // last entry without order "1". So every kept start index equals its app.ageRequire
            // index.
            if(eAgeup.isEmpty()) continue;
            sAge.add(""+app.ageRequire.get(i).getDicValue());
            eAge.add(eAgeup);
        }

    }

    private void initOptionPicker() {//条件选择器初始化

        // Builds the age range picker from sAge and eAge, opening at the stored start and end
        // positions.
        pvOptionsAge = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = sAge.get(options1);
                String e = eAge.get(options1).get(option2);
                UserDicDetail age = app.ageRequire.get(options1 + option2);

                Log.e("TAG","-------------"+s+"      -------      "+e+"------------------"+age.getDicValue());
                // The start key uses options1 directly, which works because sAge indexes match
                // app.ageRequire.
                ageRequire = app.ageRequire.get(options1).getDicKey();
                // Ends of a normal start begin at the next entry, so 1 is added. With ages 20, 25,
                // 30, 35, start 25 and end 35 give index 1+1+1=3. For an order "1" entry the only
                // end is itself.
                ageRequireEnd = app.ageRequire.get(options1 + option2 + (app.ageRequire.get(options1).getOrderNum().equals("1") ? 0 : 1)).getDicKey();
                // The label shows the chosen start and end, for example "25 - 35".
                tvNlyq.setText(sAge.get(options1) + " - " + eAge.get(options1).get(option2));

            }
        }).setLayoutRes(R.layout.view_pickerview_choise_time, new CustomListener() {  //Dialog 模式下，在底部弹出
            @Override
            public void customLayout(View v) {
                final TextView btnSubmit = v.findViewById(R.id.btnSubmit);
                TextView btnCancel = v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptionsAge.returnData();
                        pvOptionsAge.dismiss();
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptionsAge.dismiss();
                    }
                });
            }
        }).setSelectOptions(20)
                .setItemVisibleCount( 8)
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setContentTextSize(18)
                .setSelectOptions(ageRequireIdx ,ageRequireEndIdx )
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(ageRequireIdx ,ageRequireEndIdx )
                .setTitleColor(0xFFCCCCCC) //文字颜色
                .setTextColorCenter(0xFFCCCCCC) //设置选中项的颜色
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .build();
        // Same bottom-sheet setup as initCustomOptionPicker.
        Dialog mDialog = pvOptionsAge.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptionsAge.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom
                dialogWindow.setDimAmount(0.3f);//设置背景暗度

            }
        }

        pvOptionsAge.setPicker(sAge, eAge,"至");
    }

//============================ 生 活 =================结束==========================

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_login_business;
    }

    /**
     * Home and work pickers show the lists without their first province and add 1 to options1, so
     * the first visible province maps to index 1. The area picker uses full lists.
     */
    private void showPickerView(boolean isOne, int[] SelectorNum) {
        // 城市选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(NotLoginBusinessActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                if (isOne) options1++;
                // The chosen text is province, city and district joined without separators; levels
                // with no entries are left out.
                String str = "";
                if (app.ProvincesItems.size() > 0) {
                    str = app.ProvincesItems.get(options1).getPickerViewText();
                }
                if (app.CityItems.size() > 0 && app.CityItems.get(options1).size() > 0) {
                    str += app.CityItems.get(options1).get(option2);
                }
                if (app.CityItems.size() > 0 && app.options3Items.get(options1).size() > 0 && app.options3Items.get(options1).get(option2).size() > 0) {
                    str += app.options3Items.get(options1).get(option2).get(options3);
                }
                // Home and work write both label and field. The area pick writes
                // areaRequireAddress, and GetEnptyDealWith later reads areaRequire from tvDqyq.
                if (showPickerViewType.equals("1")) {
                    tvXjzddata.setText(str);
                    liveAddress = str;
                } else if (showPickerViewType.equals("2")) {
                    tvWroklocation.setText(str);
                    workUnitAddress = str;
                } else if (showPickerViewType.equals("3")) {
                    tvDqyq.setText(str);
                    areaRequireAddress = str;
                }
            }
        })
                .setLineSpacingMultiplier((float) 2.5)
                .setTitleText("城市选择")
                .setDividerColor(0xffcccccc)
                .setBgColor(0xffffffff)
                .setTextColorCenter(0xff000000)
                .setContentTextSize(20)
                .setSelectOptions(SelectorNum[0], SelectorNum[1], SelectorNum[2])
                .build();
        if (isOne) {
            pvOptions.setPicker(app.ProvincesItems.subList(1, app.ProvincesItems.size()), app.CityItems.subList(1, app.CityItems.size()), app.options3Items.subList(1, app.options3Items.size())); //三级选择器
        } else {
            pvOptions.setPicker(app.ProvincesItems, app.CityItems, app.options3Items);//三级选择器
        }

        pvOptions.show();
    }

    public void setTakePicture(LocalMedia media) {
        // Shows the preview for the current slot, records the local path and uploads it. A failed
        // upload clears the slot again.
        String paths = media.getPath();
                LogUtil.e("获取图片路径成功:" + media.getPath());
        if (PicType.equals("1")) {
            ivXlView.setVisibility(View.VISIBLE);
            ivCraivXl.setVisibility(View.VISIBLE);
            ivXlViewv.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivXl);
            LogUtil.e("获取图片路径成功:" + paths);
        } else if (PicType.equals("2")) {
            ivFczView1.setVisibility(View.VISIBLE);
            ivCraivFcz1.setVisibility(View.VISIBLE);
            ivFczViewv.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivFcz1);
            LogUtil.e("获取图片路径成功:" + paths);
        } else if (PicType.equals("3")) {
            ivFczView2.setVisibility(View.VISIBLE);
            ivCraivFcz2.setVisibility(View.VISIBLE);
            ivFczViewv2.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivFcz2);
            LogUtil.e("获取图片路径成功:" + paths);
        } else if (PicType.equals("4")) {
            ivXszView.setVisibility(View.VISIBLE);
            ivCraivXsz1.setVisibility(View.VISIBLE);
            ivXszViewv.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivXsz1);
            LogUtil.e("获取图片路径成功:" + paths);
        } else if (PicType.equals("5")) {
            ivXszView2.setVisibility(View.VISIBLE);
            ivCraivXsz2.setVisibility(View.VISIBLE);
            ivXszViewv2.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivXsz2);
            LogUtil.e("获取图片路径成功:" + paths);
        }

        if (PicType.equals("1")) {
            XlPhotoPath = paths;
        } else if (PicType.equals("2")) {
            HousePhotosPath1 = paths;
        } else if (PicType.equals("3")) {
            HousePhotosPath2 = paths;
        } else if (PicType.equals("4")) {
            CarsPhotosPath1 = paths;
        } else if (PicType.equals("5")) {
            CarsPhotosPath2 = paths;
        }

        upLoadFilePic(paths);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroing both counters ends the countdown loops at their next check, within about a
        // second.
        midTime = 0;
        midTime2 = 0;
    }

    public void startProgressDialog(Context context) {
        // One dialog is created and reused, and it is not shown while the activity is finishing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }

        if (!NotLoginBusinessActivity.this.isFinishing()) {
            progressDialog.show();
        }
    }

    public void stopProgressDialog() {
        // Dismissed and dropped, so the next start creates a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // 计算两个时间的差值，每秒递减一次并把倒计时文本发给 mHandler
    private void SetDate(String fdate, String bdate) {
        // from is now and to is the event start. If either parse fails, the difference is not
        // positive and no tick is sent.
        long from = 0;
        long to = 0;
        try {
            synchronized (sdf) {
                from = sdf.parse(bdate).getTime();
                to = sdf.parse(fdate).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Seconds until the start. The loop drops one per tick, formats the remainder and sleeps a
        // second before posting it.
        midTime2 = (to - from) / 1000;
        for (; midTime2 > 0; ) {
            midTime2 -= 1;
            // For 90060 seconds: 1 day, 25 hours mod 24 gives 1 hour, 1501 minutes mod 60 gives 1
            // minute, 0 seconds, so "01天01小时01分00秒".
            long day = midTime2 / 24 / 60 / 60;//天
            long hour = midTime2 / 60 / 60 % 24;//时
            long minute = midTime2 / 60 % 60;//分
            long second = midTime2 % 60;//秒
            // The day part is shown only when at least one full day remains; each part is padded
            // to two digits.
            if (day > 0) {
                Countdown = new StringBuffer().append((day < 10 ? "0" + day : day) + "天")
                        .append((hour < 10 ? "0" + hour : hour) + "小时")
                        .append((minute < 10 ? "0" + minute : minute) + "分")
                        .append((second < 10 ? "0" + second : second) + "秒");
            } else {
                Countdown = new StringBuffer().append((hour < 10 ? "0" + hour : hour) + "小时")
                        .append((minute < 10 ? "0" + minute : minute) + "分")
                        .append((second < 10 ? "0" + second : second) + "秒");
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.what = 120;
            // The buffer itself is sent, and the handler converts it with toString.
            msg.obj = Countdown;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Tab selection needs no action; the hobby tabs report choices through their own label
     * callback.
     */
    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void setTopColor(int color) {
    }

    /**
     * Serves the hobby fragments in title order. getPageTitle indexes mTitles, so the fragment
     * count must not exceed its eight titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);

        }
    }
}
