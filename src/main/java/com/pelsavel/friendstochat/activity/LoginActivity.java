/*
 * Runs a phone-and-SMS login with two panels, one for normal users and one for ambassadors,
 * flipped by a 3D rotate animation. Each panel first loads an image code, then requests an SMS
 * carrying the phone, the typed image code and imgToken, then verifies the SMS code. Every network
 * callback and worker thread writes its results into shared fields (strPhone, strCode,
 * accessTokens, progress, TipError, jb) and posts a message number to mHandler. mHandler updates
 * the views on the main thread and hides the progress dialog after each message. A normal login
 * then fetches registration data and opens the first unfinished of eight setup steps; an
 * ambassador login stores its token and opens the ambassador main screen. Network changes trigger
 * a permission check and then a WIFI, mobile-network or GPS location lookup, whose result goes
 * into app.mlat and app.mlon.
 */
package com.pelsavel.friendstochat.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ambassador.AmbassadorMainFragmentActivity;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.mode.UserInfoModel.AmBassAdorUserInfo;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.Locationtools.GPS.GPSLocationListener;
import com.pelsavel.friendstochat.tools.Locationtools.GPS.GPSLocationManager;
import com.pelsavel.friendstochat.tools.Locationtools.NetWork.LocationService;
import com.pelsavel.friendstochat.tools.Locationtools.WIFI.WIFIManageUtil;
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
import com.pelsavel.friendstochat.tools.networkstate.NetInfo;
import com.pelsavel.friendstochat.tools.networkstate.NetworkStateListener;
import com.pelsavel.friendstochat.tools.networkstate.NetworkStateReceiver;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.UnderLineEditText;
import com.pelsavel.friendstochat.view.anim.Rotate3D;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener, TimeCount.isBackReset, NetworkStateListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {
    /**
     * Flips between llViewlogin, the normal panel, and rvLoginAmbassador inside loginParantview.
     * It is built in initView and is null until then.
     */
    Rotate3D anim;
    private GPSLocationManager gpsLocationManager;
    private ProgressDialog dialog;
    CustomProgressDialog progressDialog;
    /**
     * Seconds left on the image-code countdown. It is set to 180 when an image arrives, counted
     * down by the SetDate loop and set to 0 in onDestroy.
     */
    long midTime;
    /**
     * Holds the countdown worker so setOrderDate can avoid starting a second one while it is
     * alive.
     */
    Thread CutTimeThread;
    /**
     * Last HH:MM:SS text built by SetDate, rebuilt on each one-second step.
     */
    StringBuffer Countdown;
    /**
     * SMS resend timers for the normal panel (tc) and the ambassador panel (tc2). A new one
     * replaces the old on every successful send.
     */
    TimeCount tc;
    TimeCount tc2;
    /**
     * Used to write the current time in setOrderDate's worker and to read it back in SetDate.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String recordNum;    //手机号
    boolean isGetCode;   //是否已经点击了获取验证码
    /**
     * Which panel sent the last SMS. SMSForPhone sets "0" and SMSAmBassadorForPhone sets "1"; the
     * Get_DataSussces case reads it to choose which button to lock.
     */
    private String LoginState = "0";//登陆类型 0 普通注册用户  1 爱情大使注册用户
    /**
     * First unfinished setup step, taken in case 4 from the head of app.IndexMissProgress.
     */
    private int IndexPage = 1;
    @Bind(R.id.edit_UserPhone)
    UnderLineEditText edit_UserPhone;
    @Bind(R.id.login_et_yzm)
    UnderLineEditText yzmEditText;
    @Bind(R.id.mVerCode)
    TextView mVerCode;
    @Bind(R.id.ll_mVerCode)
    LinearLayout ll_mVerCode;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.linearLayout)
    LinearLayout ll_Layout;
    @Bind(R.id.tv_agreement)
    TextView tv_agreement;
    @Bind(R.id.tv_userxy)
    TextView tv_userxy;
    @Bind(R.id.tv_privacyxy)
    TextView tv_privacyxy;
    @Bind(R.id.iv_wx)
    ImageView iv_wx;

    ///验证码
    @Bind(R.id.ulet_validatecode)
    UnderLineEditText ulet_validatecode;
    @Bind(R.id.iv_validatecode)
    ImageView iv_validatecode;
    @Bind(R.id.rv_refreshcode)
    RelativeLayout rv_refreshcode;
    @Bind(R.id.rv_validatecode)
    RelativeLayout rv_validatecode;
    @Bind(R.id.tv_changeLogin)
    LinearLayout tvChangeLogin;
    @Bind(R.id.ll_viewlogin)
    LinearLayout llViewlogin;

    //爱情大使创建试图
    @Bind(R.id.tv_titles_ambassador)
    TextView tvTitlesAmbassador;
    @Bind(R.id.edit_UserPhone_ambassador)
    UnderLineEditText editUserPhoneAmbassador;
    @Bind(R.id.ulet_validatecode_ambassador)
    UnderLineEditText uletValidatecodeAmbassador;
    @Bind(R.id.iv_validatecode_ambassador)
    ImageView ivValidatecodeAmbassador;
    @Bind(R.id.rv_refreshcode_ambassador)
    RelativeLayout rvRefreshcodeAmbassador;
    @Bind(R.id.login_et_yzm_ambassador)
    UnderLineEditText loginEtYzmAmbassador;
    @Bind(R.id.mVerCode_ambassador)
    TextView mVerCodeAmbassador;
    @Bind(R.id.ll_mVerCode_ambassador)
    LinearLayout llMVerCodeAmbassador;
    @Bind(R.id.btn_login_ambassador)
    TextView btnLoginAmbassador;
    @Bind(R.id.ll_login_ambassador)
    LinearLayout llLoginAmbassador;
    @Bind(R.id.tv_Login_ambassador)
    LinearLayout tvLoginAmbassador;
    @Bind(R.id.rv_login_ambassador)
    RelativeLayout rvLoginAmbassador;
    @Bind(R.id.login_Parantview)
    RelativeLayout loginParantview;
    @Bind(R.id.rv_validatecode_ambassador)
    RelativeLayout rv_validatecode_ambassador;

    /**
     * Set to this in initView. The handler and the callbacks use it for toasts and preferences.
     */
    Context mContext;
    /**
     * Message numbers for mHandler: workers send them and handleMessage switches on them.
     * getRegistereData and the switch use 4 and 5 as literals rather than Get_RegisteredSussces
     * and Get_RegisteredFailed, so those two values must not change.
     */
    public final int Get_DataSussces = 0, Get_DataFailed = 1, Get_CheckSMSSussces = 2,
            Get_CheckSMSFailed = 3,
            Get_UserDetailSussces = 6,
            Get_UserDetailFailed = 7, ValidateCreatePicSussces = 8,//生成验证码
            ValidateCreatePicFailed = 9, DataCutdate = 114, GetValidateLoginSussces = 20,//爱情大使登陆成功
            GetValidateLoginFailed = 21, GetUserDetailSussces = 22, GetUserDetailFailed = 23;
    public final int Get_RegisteredSussces = 4, Get_RegisteredFailed = 5;
    /**
     * Agreement tick state. tv_agreement toggles it, and the SMS code box watcher forces it; it
     * moves together with whether btn_login is clickable.
     */
    private boolean isCheck = false;  //用户协议是否同意
    /**
     * The normal flow uses this send endpoint and SMSCheckurl; the ambassador flow uses the
     * separate drpSend and drpValidate endpoints.
     */
    private String SendSMSurl = "http://203.0.113.10:8085/yd-app/app/user/send";//短信发送
    private String SMSCheckurl = "http://203.0.113.10:8085/yd-app/app/user/validate";//短信校验
    /**
     * Sent as the client parameter on both SMS validate calls.
     */
    private String HostClent = "Android-app";
    private String SaceDetail = "http://203.0.113.10:8085/yd-app//api/baseDicDetail/getUserDicDetail";
    private String UserDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/getDetail";
    String ValidateCreatePic = "http://203.0.113.10:8085/yd-app/api/validateCode/create";    //图片验证
    String drpValidate = "http://203.0.113.10:8085/yd-app//api/sms/drpValidate";     //爱情大使短信接口校验接口
    String drpSend = "http://203.0.113.10:8085/yd-app//api/sms/drpSend";//爱情大使发送短信接口
    String GetUserDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/getUserDetail";//爱情大使登陆注册信息

    /**
     * Created by the no-argument Handler constructor while the activity is built on the main
     * thread, so it is tied to the main looper. That is how OkHttp callbacks and worker threads
     * reach the views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case reads shared fields, so a sender must set them (TipError, strPhone,
            // Base64PicStr, jb) before posting its message.
            switch (msg.what) {
                // Success of either SMS send. It starts a 30-second countdown with one-second
                // ticks on the panel named by LoginState, locks that panel's send button, records
                // the phone as recordNum and hides the keyboard.
                case Get_DataSussces://短信发送成功
                    if (LoginState.equals("0")) {
                        tc = new TimeCount(30000, 1000, mContext, mVerCode, ll_mVerCode);// 参数是从开始到结束的时间和间隔的时间
                        tc.start();
                        ll_mVerCode.setClickable(false);
                        ll_mVerCode.setBackgroundResource(R.drawable.shape_login_defult_btn_bg);
                        MyShowToast.showShortToast(mContext, "已经发送短信,请注意查收");
                        recordNum = strPhone;
                        isGetCode = true;
                        Utils.hideSoftKeyboard(LoginActivity.this);
                        edit_UserPhone.setCursorVisible(false);
                    } else {
                        tc2 = new TimeCount(30000, 1000, mContext, mVerCodeAmbassador, llMVerCodeAmbassador);// 参数是从开始到结束的时间和间隔的时间
                        tc2.start();
                        llMVerCodeAmbassador.setClickable(false);
                        mVerCodeAmbassador.setBackgroundResource(R.drawable.shape_captrue_white);
                        MyShowToast.showShortToast(mContext, "已经发送短信,请注意查收");
                        recordNum = strPhone;
                        isGetCode = true;
                        Utils.hideSoftKeyboard(LoginActivity.this);
                        editUserPhoneAmbassador.setCursorVisible(false);
                    }
                    break;
                case Get_DataFailed://短信发送失败
                    // Shows whatever TipError the failing send path set last.
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                // Normal SMS code accepted. Both branches call getRegistereData, which starts a
                // worker and returns at once. The phone and the token written by SMSCheckYZM are
                // then saved to preferences and to app.accessTokens before setmSocket runs.
                case Get_CheckSMSSussces://短信校验成功
                    if (progress != null && progress.length() >= 1) {
                        getRegistereData();
                    } else {
                        getRegistereData();
                    }
                    MySharedPreferences.saveSharedPreferences(mContext, "userPhone", strPhone);
                    MySharedPreferences.saveSharedPreferences(mContext, "token", accessTokens);
                    app.accessTokens = accessTokens;
                    setmSocket();
                    break;
                case Get_CheckSMSFailed://短信校验失败
                    // Clears the image-code box as well as the SMS code box, so the user must type
                    // both again.
                    yzmEditText.setText("");
                    ulet_validatecode.setText("");
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                // Registration data loaded. The steps from 1 to 8 that do not appear in the
                // comma-separated progress are collected in order into app.IndexMissProgress.
                // Example: progress "1,2,5" gives [3, 4, 6, 7, 8].
                case 4:
                    app.ParsingData(jb);
                    // A null progress gives an empty array, and an empty string splits to one
                    // empty token that matches no step. In both cases all eight steps count as
                    // missing.
                    String[] split = progress == null ? new String[0] : progress.split(",");
                    List progs = new ArrayList();
                    //收集1到8中尚未完成的步骤
                    for (int i = 1; i <= 8; i++) {
                        // isMiss becomes true when step i is present in split; only steps not
                        // present are added.
                        boolean isMiss = false;
                        for (int j = 0; j < split.length; j++) {
                            if (split[j].equals(i + ""))
                                isMiss = true;
                        }
                        if (!isMiss)
                            progs.add(i + "");
                    }
                    LogUtil.e("---------------登录步骤:" + progs.toString());
                    app.IndexMissProgress = progs;
                    app.mLogins = "1";
                    // The result is set before routing, and every branch below ends with finish(),
                    // so the caller always receives RESULT_OK on this path.
                    setResult(RESULT_OK);
                    if (app.IndexMissProgress.size() > 0) {
                        // Routes by the first missing step: 1 opens UserInfoActivity, 2
                        // ScreenPhotoActivity, 3 to 7 CertificationActivity and 8
                        // FaceAuthActivity, the last two with the step as the "page" extra.
                        // Example: missing [3, 4, 6, 7, 8] gives IndexPage 3 and
                        // CertificationActivity with page 3. Before certification, EventDealWith
                        // is set to 20 and an empty string is posted on EventBus.
                        IndexPage = Integer.parseInt("" + Utils.isInts(app.IndexMissProgress.get(0)));//根据第一个未完成的步骤,来判断注册登陆从第几步开始
                        if (IndexPage <= 8) {
                            if (IndexPage <= 1) {
                                startActivity(new Intent(mContext, UserInfoActivity.class));
                                finish();
                            } else if (IndexPage <= 2) {
                                startActivity(new Intent(mContext, ScreenPhotoActivity.class));
                                finish();
                            } else if (IndexPage >= 3 && IndexPage <= 7) {
                                WorkConstants.EventDealWith = 20;
                                loadData("");
                                Intent intent = new Intent(mContext, CertificationActivity.class);
                                intent.putExtra("page", IndexPage);
                                startActivity(intent);
                                finish();
                            } else if (IndexPage <= 8) {
                                Intent intent = new Intent(mContext, FaceAuthActivity.class);
                                intent.putExtra("page", IndexPage);
                                startActivity(intent);
                                finish();
                            } else if (IndexPage < 100) {//结束
                                WorkConstants.EventDealWith = 20;
                                loadData("");
                                Intent intent = new Intent(mContext, MainFragmentActivity.class);
                                intent.putExtra("page", IndexPage);
                                startActivity(intent);
                                finish();
                            } else {
                                startActivity(new Intent(mContext, UserInfoActivity.class));
                                finish();
                            }
                        } else {
                            if (IndexPage > 8 && IndexPage < 100) {//结束
                                WorkConstants.EventDealWith = 20;
                                loadData("");
                                finish();
                            } else {
                                startActivity(new Intent(mContext, UserInfoActivity.class));
                                finish();
                            }
                        }
                    } else {
                        // No step missing: EventDealWith is set to 20, an empty event is posted
                        // and the activity finishes without opening another screen.
                        WorkConstants.EventDealWith = 20;
                        loadData("");
                        finish();
                    }
                    Toast.makeText(mContext, "登录成功", Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    // Registration data request failed; getRegistereData set TipError to the
                    // save-failure text first.
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;

                case ValidateCreatePicSussces://获得验证码成功
                    // The JPEG data-URI prefix is stripped before decoding. The same image is
                    // shown on both panels because there is only one imgToken at a time.
                    iv_validatecode.setImageBitmap(PicFileUtils.stringtoBitmap(Base64PicStr.replace("data:image/jpeg;base64,", "")));
                    ivValidatecodeAmbassador.setImageBitmap(PicFileUtils.stringtoBitmap(Base64PicStr.replace("data:image/jpeg;base64,", "")));

                    rv_refreshcode.setVisibility(View.GONE);
                    // 180 seconds; this is also the field the SetDate loop counts down.
                    midTime = 180;
                    setOrderDate();
                    break;
                case ValidateCreatePicFailed://获得验证失败,显示私刷新验证码
                    // Only the normal panel's refresh overlay is shown here; TipError is set by
                    // the request but not displayed.
                    rv_refreshcode.setVisibility(View.VISIBLE);
                    break;
                case DataCutdate://倒计时完成
                    Log.e("TAG", "-------------" + midTime);
                    // The countdown finished, so the refresh overlay asks the user to fetch a new
                    // image code.
                    rv_refreshcode.setVisibility(View.VISIBLE);
                    break;
                // Ambassador code accepted. The phone and the token that AmbassadorSMSVerify
                // stored in accessTokens are saved under the ambassador preference keys. This
                // activity is not finished.
                case GetValidateLoginSussces: //验证成功
                    //保存用户信息
                    MySharedPreferences.saveAmnassadorSharedPreferences(mContext, "userPhone", strPhone);//用户电话
                    MySharedPreferences.saveAmnassadorSharedPreferences(mContext, "amtoken", accessTokens);//用户token
                    startActivity(new Intent(LoginActivity.this, AmbassadorMainFragmentActivity.class));
                    break;
                case GetValidateLoginFailed: //登陆失败
                    // arg1 12 marks a response containing the marker 未申请 and shows its explanatory
                    // TipError; any other failure shows a fixed message. Either way both
                    // ambassador code boxes are cleared and a new image code is requested.
                    if (msg.arg1 == 12) {
                        MyShowToast.showShortToast(mContext, TipError);
                    } else {
                        MyShowToast.showShortToast(mContext, "验证码不对或已失效,请重新登录");
                    }
                    uletValidatecodeAmbassador.setText("");
                    loginEtYzmAmbassador.setText("");
                    GetValidateCreatePic();
                    break;
                case GetUserDetailSussces://获取信息成功
                    MySharedPreferences.saveAmnassadorSharedPreferences(mContext, "userPhone", strPhone);//用户电话
                    // Unlike the login case, this saves AmbassadoraccessTokens as the token.
                    MySharedPreferences.saveAmnassadorSharedPreferences(mContext, "amtoken", AmbassadoraccessTokens);//用户token
                    startActivity(new Intent(LoginActivity.this, AmbassadorMainFragmentActivity.class));
                    break;
                case GetUserDetailFailed://获取信息失败
                    if (msg.arg1 == 12) {
                        MyShowToast.showShortToast(mContext, TipError);
                    } else {
                        MyShowToast.showShortToast(mContext, "验证码不对或已失效,请重新登录");
                    }
                    uletValidatecodeAmbassador.setText("");
                    loginEtYzmAmbassador.setText("");
                    GetValidateCreatePic();
                    break;

            }
            // Runs after every case, including numbers no case matches, so the progress dialog
            // from each request closes with whatever message that request posts.
            stopProgressDialog();
        }
    };
    /**
     * Body of the registration data response, written on getRegistereData's worker and passed to
     * app.ParsingData in case 4.
     */
    JSONObject jb;
    ///爱情大使登陆
    String AmbassadorvalidateCode = "", strPhone = "", strCode = "";

    /**
     * Colours the status bar through ImmersionBar; onClick passes white or color_main when the
     * panels flip.
     */
    @Override
    public void setTopColor(int color) {
        ImmersionBar.with(this).statusBarColor(color).init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    /**
     * Runs on the countdown worker and blocks it. The parsed time is added and subtracted, so
     * midTime starts at 180. The loop then decrements once per one-second sleep until midTime is
     * 0, and finally posts DataCutdate. Each step writes the remaining time to Countdown: after
     * the decrement to 125 it reads 00:02:05. A ParseException skips the loop and posts
     * DataCutdate at once.
     */
    private void SetDate(String datat) {
        try {
            midTime = (sdf.parse(datat).getTime() + 180 * 1000 - sdf.parse(datat).getTime()) / 1000;
            while (midTime > 0) {
                midTime--;
                // Hours wrap through % 60; with a 180-second count the hour part is always 00.
                long FullHour = midTime / 60 / 60 % 60;
                long FullMinute = midTime / 60 % 60;
                long FullSecond = midTime % 60;
                Countdown = new StringBuffer();
                Countdown.append((FullHour < 10 ? "0" + FullHour : FullHour)).append(":");
                Countdown.append((FullMinute < 10 ? "0" + FullMinute : FullMinute)).append(":");
                Countdown.append((FullSecond < 10 ? "0" + FullSecond : FullSecond));
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //传递过去handler就行
        Message msg = new Message();
        msg.what = DataCutdate;

        mHandler.sendMessage(msg);
    }

    /**
     * 设置图片验证码倒计时
     */
    private void setOrderDate() {
        // Starts a worker only when none is alive. Otherwise no thread starts, and the running
        // loop keeps reading the shared midTime.
        if (CutTimeThread == null || !CutTimeThread.isAlive()) {
            CutTimeThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DATE);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);
                    calendar.set(year, month, day, hour, minute, second);
                    // The current time is formatted and handed to SetDate, which runs on this
                    // worker.
                    java.util.Date date = new Date();
                    String time = sdf.format(date.getTime());
                    SetDate(time);
                }
            };
            CutTimeThread.start();
        }
    }

    /**
     * When a saved user token exists, the phone is restored from preferences and the agreement and
     * login button are drawn as accepted. isCheck itself is left as it was.
     */
    private void initView() {
        mContext = this;
        AmbassadoraccessTokens = app.getAmbassadoraccessTokens();//爱情大使用户Token
        accessTokens = app.getToken();//用户Token
        if (accessTokens != null && !accessTokens.equals("")) {
            strPhone = MySharedPreferences.getPreferencesData(mContext, "userPhone");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_gougoucheck_select);
            tv_agreement.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            btn_login.setTextColor(getResources().getColor(R.color.white));
            btn_login.setBackgroundResource(R.drawable.shape_login_btn_bg);
            btn_login.setClickable(true);
            edit_UserPhone.setText(strPhone);
        }
        tv_agreement.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        //获取验证码
        mHandler.sendEmptyMessage(ValidateCreatePicSussces);

        // The image-loaded message queued just above runs later on the main thread with whatever
        // Base64PicStr holds by then, and it starts the countdown. This request fetches the real
        // image and imgToken asynchronously.
        GetValidateCreatePic();
        //创建动画
        anim = new Rotate3D.Builder(this)
                .bindParentView(loginParantview)
                .bindPositiveView(llViewlogin)
                .bindNegativeView(rvLoginAmbassador)
                .create();

        // tvChangeLogin and tvLoginAmbassador trigger the panel flip; the others drive the
        // ambassador login, SMS and image-code actions.
        tvChangeLogin.setOnClickListener(this);
        tvLoginAmbassador.setOnClickListener(this);
        llLoginAmbassador.setOnClickListener(this);
        btnLoginAmbassador.setOnClickListener(this);
        llMVerCodeAmbassador.setOnClickListener(this);
        rv_validatecode_ambassador.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Wires the normal panel's buttons and ties the agreement tick to the SMS code box.
     */
    private void initEvent() {

        btn_login.setOnClickListener(this);
        ll_mVerCode.setOnClickListener(this);

        rv_validatecode.setOnClickListener(this);

        yzmEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code ticks the agreement and enables login, and clearing the box
                // disables both. This overrides a manual toggle: deleting the code unticks the
                // agreement even if the user ticked it.
                if (s.toString().length() > 0) {
                    isCheck = true;
                    Drawable dra = getResources().getDrawable(R.mipmap.icon_gougoucheck_select);
                    tv_agreement.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    btn_login.setTextColor(getResources().getColor(R.color.white));
                    btn_login.setBackgroundResource(R.drawable.shape_login_btn_bg);
                    btn_login.setClickable(true);
                } else {
                    isCheck = false;
                    //登录按钮没有验证码字符就不可点击
                    btn_login.setTextColor(getResources().getColor(R.color.back_press_color));
                    btn_login.setBackgroundResource(R.drawable.shape_login_defult_btn_bg);
                    btn_login.setClickable(false);
                    Drawable dra = getResources().getDrawable(R.mipmap.icon_gougoucheck_defult);
                    tv_agreement.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                }
            }
        });
        tv_userxy.setOnClickListener(this);
        tv_privacyxy.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored whenever Utils.isMultiClick() returns false.
        if (Utils.isMultiClick()) {
            switch (v.getId()) {
                case R.id.btn_login://登陆跳转下一页面
                    // The phone must be 11 digits: 1, then one of 3, 4, 5, 7, 8 or 9, then nine
                    // digits. 13812345678 passes and 12812345678 fails. The code must be exactly 6
                    // characters before SMSCheckYZM runs with strPhone and strCode.
                    strPhone = edit_UserPhone.getText().toString();
                    strCode = yzmEditText.getText().toString();
                    if (strPhone.equals("")) {
                        Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!strPhone.matches("1[345789]\\d{9}")) {  //验证当前输入的手机有没有问题
                        Toast.makeText(mContext, "手机号格式异常", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (strCode.equals("") || strCode.length() != 6) {
                        Toast.makeText(mContext, "验证码格式异常", Toast.LENGTH_LONG).show();
                        return;
                    }
                    SMSCheckYZM();
                    break;
                case R.id.btn_login_ambassador://爱情大使登陆
                    // The same checks for the ambassador panel; its code goes into
                    // AmbassadorvalidateCode for AmbassadorSMSVerify.
                    strPhone = editUserPhoneAmbassador.getText().toString();
                    AmbassadorvalidateCode = loginEtYzmAmbassador.getText().toString();
                    if (strPhone.equals("")) {
                        Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!strPhone.matches("1[345789]\\d{9}")) {  //验证当前输入的手机有没有问题
                        Toast.makeText(mContext, "手机号格式异常", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (AmbassadorvalidateCode.equals("") || AmbassadorvalidateCode.length() != 6) {
                        Toast.makeText(mContext, "验证码格式异常", Toast.LENGTH_LONG).show();
                        return;
                    }
                    AmbassadorSMSVerify();
                    break;
                case R.id.ll_mVerCode://获取短信验证码
                    // After the phone check, the typed image code is required. It is stored in
                    // validateCode and sent with imgToken by SMSForPhone.
                    strPhone = edit_UserPhone.getText().toString();
                    if (strPhone.equals("")) {
                        Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!strPhone.matches("1[345789]\\d{9}")) {  //验证当前输入的手机有没有问题
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    } else if (!strPhone.matches("1[345789]\\d{9}")) {
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        validateCode = ulet_validatecode.getText().toString();
                        if (validateCode.isEmpty()) {
                            Toast.makeText(mContext, "校验码不能为空", Toast.LENGTH_LONG).show();
                            return;
                        }

                    }
                    SMSForPhone();
                    break;
                case R.id.ll_mVerCode_ambassador://获取短信验证码
                    // The ambassador version reads the ambassador boxes but shares validateCode
                    // and imgToken with the normal panel.
                    strPhone = editUserPhoneAmbassador.getText().toString();
                    if (strPhone.equals("")) {
                        Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!strPhone.matches("1[345789]\\d{9}")) {  //验证当前输入的手机有没有问题
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    } else if (!strPhone.matches("1[345789]\\d{9}")) {
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        validateCode = uletValidatecodeAmbassador.getText().toString();
                        if (validateCode.isEmpty()) {
                            Toast.makeText(mContext, "校验码不能为空", Toast.LENGTH_LONG).show();
                            return;
                        }

                    }
                    SMSAmBassadorForPhone();
                    break;
                case R.id.tv_agreement://用户协议
                    // Flips isCheck and the login button's look and clickability together.
                    if (isCheck) {
                        isCheck = false;
                        btn_login.setTextColor(getResources().getColor(R.color.back_press_color));
                        btn_login.setBackgroundResource(R.drawable.shape_login_defult_btn_bg);
                        btn_login.setClickable(false);
                        Drawable dra = getResources().getDrawable(R.mipmap.icon_gougoucheck_defult);
                        tv_agreement.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                    } else {
                        isCheck = true;
                        Drawable dra = getResources().getDrawable(R.mipmap.icon_gougoucheck_select);
                        tv_agreement.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
                        btn_login.setTextColor(getResources().getColor(R.color.white));
                        btn_login.setBackgroundResource(R.drawable.shape_login_btn_bg);
                        btn_login.setClickable(true);
                    }
                    break;
                case R.id.tv_userxy://用户协议
                    Intent intent1 = new Intent(LoginActivity.this, X5WebViewActivity.class);
                    intent1.putExtra("url", "https://oss.example/template/users.html");
                    intent1.putExtra("title", "用户协议");
                    startActivity(intent1);
                    break;
                case R.id.tv_privacyxy://隐私协议
                    Intent intent = new Intent(LoginActivity.this, X5WebViewActivity.class);
                    intent.putExtra("url", "https://oss.example/template/privacy.html");
                    intent.putExtra("title", "隐私协议");
                    startActivity(intent);
                    break;
                case R.id.iv_wx://微信登陆
                    regToWx();
                    break;
                case R.id.rv_validatecode://图片验证码
                    // Both refresh buttons fetch the same single image, which then updates both
                    // panels.
                    GetValidateCreatePic();
                    break;
                case R.id.rv_validatecode_ambassador://图片验证码
                    GetValidateCreatePic();
                    break;
                case R.id.tv_Login_ambassador://爱情大使注册,登陆左向右切换动画
                    // Flips the panels with the status bar set to white.
                    setTopColor(R.color.white);
                    anim.transform();
                    break;
                case R.id.tv_changeLogin://爱情大使注册,登陆右向左切换动画
                    Log.e("TAG", "--------------");
                    // With a saved ambassador token the flip is skipped: the phone is filled from
                    // the ambassador preferences and AmbassadorMainFragmentActivity opens,
                    // finishing this screen. Otherwise the panels flip with the main colour.
                    if (AmbassadoraccessTokens != null && !AmbassadoraccessTokens.equals("")) {//爱情大使用户重新登录
                        strPhone = MySharedPreferences.getAmnassadorPreferencesData(mContext, "userPhone");
                        editUserPhoneAmbassador.setText(strPhone);
                        startActivity(new Intent(this, AmbassadorMainFragmentActivity.class));
                        finish();
                    } else {
                        setTopColor(R.color.color_main);
                        anim.transform();
                    }
                    break;
            }
        }
    }

    //微信登陆
    private IWXAPI api;

    private void regToWx() {

        // Needs the WeChat client installed. It sends an authorization request for the
        // snsapi_userinfo scope; no response is handled in this class.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WorkConstants.WX_APPID);
            api.registerApp(WorkConstants.WX_APPID);
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }

    /**
     * Last image code as received, still carrying its data-URI prefix, which the handler strips.
     */
    String Base64PicStr = "";

    /**
     * Posts data to EventBus's default bus from a new thread, so subscribers that run on the
     * posting thread run off the main thread.
     */
    public void loadData(final String data) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                EventBus.getDefault().post(data);
            }
        }.start();
    }

    /**
     * Token from the last successful verification. The normal flow saves it as "token" and the
     * ambassador login saves it as "amtoken".
     */
    private String accessTokens = ""; //用户注册token
    private String AmbassadoraccessTokens = "";//爱情大使用户token
    /**
     * Comma-separated completed steps, such as "1,2,5", taken from the verify or detail responses
     * and read by case 4.
     */
    private String progress = "";
    /**
     * Shown by failure cases; each failure path writes its own text here.
     */
    String TipError = "数据错误";

    /**
     * Marks the normal panel as the sender, then requests an SMS with the phone, the image code
     * and imgToken. Status "0" means sent. Otherwise TipError becomes the response's message if
     * there is one, else a fixed text that depends on errmsg.
     */
    public void SMSForPhone() {
        startProgressDialog();
        LoginState = "0";
        //根据手机号,验证码,token来获取验证码
        OKHttpUtils.newBuilder().url(SendSMSurl)
                .get()
                .addParam("phone", strPhone)
                .addParam("validateCode", validateCode)
                .addParam("imgToken", imgToken)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jb = JSONObject.parseObject(obj.toString());
                    Log.e("TAG", "----------------" + jb.getString("status"));
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {//获取短信验证码成功
                        //保存验证码
                        if (jb.containsKey("data") && jb.getString("data") != null) {
                            // strCode becomes the six characters after the marker 验证码是:
                            // "...验证码是123456..." gives "123456". Without the marker indexOf
                            // returns -1 and the cut starts at index 3. Text shorter than the end
                            // index throws StringIndexOutOfBoundsException, which the
                            // JSONException catch does not cover.
                            strCode = jb.getString("data").substring(jb.getString("data").indexOf("验证码是") + 4, jb.getString("data").indexOf("验证码是") + 10);

                        }
                        mHandler.sendEmptyMessage(Get_DataSussces);

                    } else {
                        TipError = "发送短信异常";
                        if (jb.containsKey("errmsg")) {
                            if (!jb.getString("errmsg").equals("")) {
                                TipError = "短信发送失败!";
                            }
                        }
                        // A message key overrides both the generic text and the errmsg text.
                        if (jb.containsKey("message")) {
                            TipError = jb.getString("message");
                        }
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (JSONException e) {
                    TipError = "短信信息返回异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();

                }

            }

            // onError and onFailure both report through Get_DataFailed, each with its own
            // TipError.
            @Override
            public void onError(int code) {
                TipError = "短信发送异常";
                Log.e("TAG", "-----------------异常" + code);
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(code);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "-----------------失败");
                e.printStackTrace();
                TipError = "短信发送失败";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);

            }
        }, null);
    }

    /**
     * On status "0" it stores the token from auth.token and progress, sex, idCode, userName and
     * the full UserInfo from data. All of these are set before Get_CheckSMSSussces is posted, and
     * that case reads the token and progress. Any other status, a parse error or a transport
     * failure posts Get_CheckSMSFailed.
     */
    public void SMSCheckYZM() {
        startProgressDialog();
        // 验证码校验接口
        OKHttpUtils.newBuilder().url(SMSCheckurl)
                .get()
                .addParam("phone", strPhone)
                .addParam("client", HostClent)
                .addParam("code", strCode)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jb = JSONObject.parseObject(obj.toString());
                    Log.e("TAG", "----------------" + jb.getString("status"));
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {//短信校验成功
                        accessTokens = jb.getJSONObject("auth").getString("token");
                        progress = jb.getJSONObject("data").getString("progress");
                        app.sex = jb.getJSONObject("data").getString("sex");
                        app.IDCard = jb.getJSONObject("data").getString("idCode");
                        app.UserName = jb.getJSONObject("data").getString("userName");
                        app.mUserInfo = JSONObject.parseObject(jb.getJSONObject("data").toJSONString(), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_CheckSMSSussces);

                    } else {
                        TipError = "验证码不对或已失效";
                        mHandler.sendEmptyMessage(Get_CheckSMSFailed);

                    }
                } catch (JSONException e) {
                    TipError = "验证码不对";
                    mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(int code) {
                TipError = "验证码校验错误";
                Log.e("TAG", "-----------------异常" + code);
                mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                super.onError(code);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "-----------------失败");
                e.printStackTrace();
                TipError = "验证码校验失败";
                mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                super.onFailure(call, e);

            }
        }, null);
    }

    /**
     * Request bodies for the detail posts. Serialising an empty HashMap always gives "{}".
     */
    String param;
    String paramDetail;
    /**
     * Raw body returned by getRegistereData's post.
     */
    String PostData = "";

    //倒计时控件释放自己
    @Override
    public void isReset(boolean reset) {
        ll_mVerCode.setBackgroundResource(R.drawable.shape_login_btn_bg);
        ll_mVerCode.setClickable(true);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    String nickname = "", headimgurl = "";

    /**
     * OKHTTPUtitls.post returns the body directly, so it runs on a worker thread with
     * accessTokens. Status "0" leaves the parsed body in jb and sends 4; anything else, or an
     * IOException, sets TipError and sends 5.
     */
    public void getRegistereData() {
        startProgressDialog();
        param = JSON.toJSONString(new HashMap<>());
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {

                        mHandler.sendEmptyMessage(4);
                    } else {
                        TipError = "数据保存失败";
                        mHandler.sendEmptyMessage(5);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(5);
                }
            }
        }.start();

    }

    /**
     * Last network type from onNetworkState. It starts as "CMNET", so a lookup before any callback
     * takes the mobile-network path.
     */
    private String Type = "CMNET";

    //获取用户个人的Detail
    public void getUserDetail() {
        startProgressDialog();
        paramDetail = JSON.toJSONString(new HashMap<>());
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject jb2 = JSONObject.parseObject(OKHTTPUtitls.post(UserDetail, paramDetail, accessTokens));
                    if (jb2.containsKey("status") && jb2.get("status").toString().equals("0")) {
                        progress = jb2.getJSONObject("data").getString("progress");
                        app.sex = jb2.getJSONObject("data").getString("sex");
                        app.UserName = jb2.getJSONObject("data").getString("userName");
                        app.IDCard = jb2.getJSONObject("data").getString("idCode");
                        Log.e("TAG", "---------------个人用户信息:" + jb2.getJSONObject("data").toString());
                        app.mUserInfo = JSONObject.parseObject(jb2.getJSONObject("data").toJSONString(), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_CheckSMSSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                        TipError = jb2.getString("message");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "个人信息获取失败";
                    mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                }
            }
        }.start();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets midTime to 0, the value the SetDate loop tests. GPS is stopped only if the no-network
     * path created the manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        midTime = 0;
        if (gpsLocationManager != null) {
            gpsLocationManager.stop();
        }
    }

    ///网络状态
    @Override
    public void onNetworkState(boolean isNetAvailable, NetInfo netInfo) {
        // Every network change stores the type and reruns the permission check; the location
        // lookup follows from onAllPermissonGranted.
        Log.e("TAG", "-----------------网络:" + netInfo.networkType);
        Type = netInfo.networkType;
        setPromission();
    }

    /**
     * 根据没网无网显示定位是 使用gps还是网络定位
     */
    private void getLocationData(String Type) {
        // First resets btn_login's listener to this activity, replacing the GPS listener that an
        // earlier NONENET call may have installed. WIFI reads one location straight into app.
        // CMNET or CMWAP registers a receiver, starts LocationService, shows a cancellable
        // locating dialog and registers for network state. NONENET makes btn_login start GPS
        // instead of logging in. Any other type only resets the listener.
        btn_login.setOnClickListener(this);
        if (Type.equals("WIFI")) {
            Location currentLocationWifi = WIFIManageUtil.getCurrentLocationWifi(this);
            if (currentLocationWifi != null) {
                app.mlat = currentLocationWifi.getLatitude();
                app.mlon = currentLocationWifi.getLongitude();
                Log.e("TAG", "-----------------wifi定位" + currentLocationWifi.getLatitude() + "," + currentLocationWifi.getLongitude());
            }
        } else if (Type.equals("CMNET") || Type.equals("CMWAP")) {//移动数据
            //获取位置信息
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("locationAction");
            // Each call registers a new receiver, and each receiver unregisters itself after its
            // first location broadcast.
            registerReceiver(new LocationBroadcastReceiver(), intentFilter);
            /* 启动定位Service */
            Intent intent = new Intent();
            intent.setClass(this, LocationService.class);
            startService(intent);
            dialog = new ProgressDialog(this);
            dialog.setMessage("正在定位...");
            dialog.setCancelable(true);
            dialog.show();

            //注册网络广播监听
            NetworkStateReceiver.registerNetworkStateReceiver(this);
        } else if (Type.equals("NONENET")) {  //没网
            gpsLocationManager = GPSLocationManager.getInstances(this);
            btn_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gpsLocationManager.start(new MyListener());
                }
            });
        }

    }

    /**
     * Checks fine and coarse location, internet and vibrate. A denial calls onDenyPermissions,
     * which shows the CommonDialog permission prompt; a grant calls onAllPermissonGranted.
     */
    private void setPromission() {
        PermissionHelper
                .getInstance()
                .init(this)
                .setmDenyPermissionCallback(this)//拒绝权限回调
                .setmRequestCallback(this)      //权限授予回调
                .checkPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.INTERNET,
                        Manifest.permission.VIBRATE);
    }

    @Override
    public void onDenyPermissions(List<String> denyList) {
        CommonDialog.showPermission(this);
    }

    @Override
    public void onAllPermissonGranted(boolean isAllGranted) {
        Log.e("qhh", "---------------onAllPermissonGranted = " + isAllGranted);
        // The lookup runs whatever isAllGranted says.
        getLocationData(Type);
    }

    /**
     * The typed image code and the token of the image it answers. Both are sent with each SMS
     * request from either panel.
     */
    String validateCode = "";
    String imgToken = "";

    /***
     * 获取图片验证码及其imgToken
     */
    public void GetValidateCreatePic() {
        // Status "0" stores data.img into Base64PicStr and data.imgToken into imgToken before
        // posting ValidateCreatePicSussces. Any other status, a parse error, an HTTP error or a
        // transport failure posts ValidateCreatePicFailed.
        startProgressDialog();
        OKHttpUtils.newBuilder().url(ValidateCreatePic)
                .get()
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jb = JSONObject.parseObject(obj.toString());
                    Log.e("TAG", "--------------GetValidateCreatePic--" + obj.toString());
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {//获取图片验证码成功
                        Base64PicStr = jb.getJSONObject("data").getString("img");
                        imgToken = jb.getJSONObject("data").getString("imgToken");
                        mHandler.sendEmptyMessage(ValidateCreatePicSussces);

                    } else {
                        TipError = "验证图片获取异常";
                        mHandler.sendEmptyMessage(ValidateCreatePicFailed);
                    }
                } catch (JSONException e) {
                    TipError = "验证图片获取异常";
                    mHandler.sendEmptyMessage(ValidateCreatePicFailed);
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(int code) {
                TipError = "图片验证获取异常失败";
                Log.e("TAG", "-----------------验证图片异常" + code);
                mHandler.sendEmptyMessage(ValidateCreatePicFailed);
                super.onError(code);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "-----------------失败");
                e.printStackTrace();
                TipError = "验证图片获取错误";
                mHandler.sendEmptyMessage(ValidateCreatePicFailed);
                super.onFailure(call, e);

            }
        }, null);
    }

    /**
     * 爱情大使用户短信发送
     */
    public void SMSAmBassadorForPhone() {
        startProgressDialog();
        // Works like SMSForPhone against the ambassador send endpoint. LoginState "1" makes a
        // success lock the ambassador button and start tc2.
        LoginState = "1";
        //根据手机号,验证码,token来获取验证码
        OKHttpUtils.newBuilder().url(drpSend)
                .get()
                .addParam("phone", strPhone)
                .addParam("validateCode", validateCode)
                .addParam("imgToken", imgToken)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jb = JSONObject.parseObject(obj.toString());
                    Log.e("TAG", "----------------" + jb.getString("status"));
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {//获取短信验证码成功
                        //保存验证码
                        if (jb.containsKey("data") && jb.getString("data") != null) {
                            strCode = jb.getString("data").substring(jb.getString("data").indexOf("验证码是") + 4, jb.getString("data").indexOf("验证码是") + 10);
                        }
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        TipError = "发送短信异常";
                        if (jb.containsKey("errmsg")) {
                            if (!jb.getString("errmsg").equals("")) {
                                TipError = "短信发送失败!";
                            }
                        }
                        if (jb.containsKey("message")) {
                            TipError = jb.getString("message");
                        }
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (JSONException e) {
                    TipError = "短信信息返回异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(int code) {
                TipError = "短信发送异常";
                Log.e("TAG", "-----------------异常" + code);
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(code);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "-----------------失败");
                e.printStackTrace();
                TipError = "短信发送失败";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);

            }
        }, null);
    }

    /**
     * 爱情大使短信校验接口
     */
    private void AmbassadorSMSVerify() {
        // Success here is status "3", not "0". A status-3 response containing 未申请 is treated as a
        // failure with arg1 12 and the explanatory TipError. Otherwise the token and the
        // AmBassAdorUserInfo are stored before GetValidateLoginSussces is posted.
        startProgressDialog();
        // 验证码校验接口
        OKHttpUtils.newBuilder().url(drpValidate)
                .get()
                .addParam("phone", strPhone)
                .addParam("client", HostClent)
                .addParam("code", AmbassadorvalidateCode)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jb = JSONObject.parseObject(obj.toString());
                    Log.e("TAG", "----------------" + jb.getString("status"));
                    if (jb.containsKey("status") && jb.getString("status").equals("3")) {//爱情大使短信校验成功
                        //判断返回的信息是否提示未申请
                        if (!obj.toString().contains("未申请")) {
                            accessTokens = jb.getJSONObject("auth").getString("token");
                            app.mAmBassAdorfo = JSONObject.parseObject(jb.getJSONObject("data").toJSONString(), AmBassAdorUserInfo.class);
                            mHandler.sendEmptyMessage(GetValidateLoginSussces);
                        } else {
                            TipError = "当前未申请爱情大使,请直接微信公众号申请!";
                            Message msg = mHandler.obtainMessage(GetValidateLoginFailed);
                            msg.arg1 = 12;
                            mHandler.sendMessage(msg);
                        }
                    } else {
                        TipError = "验证码不对或已失效";
                        mHandler.sendEmptyMessage(GetValidateLoginFailed);

                    }
                } catch (JSONException e) {
                    TipError = "验证码不对";
                    mHandler.sendEmptyMessage(GetValidateLoginFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                TipError = "验证码校验错误";
                Log.e("TAG", "-----------------异常" + code);
                mHandler.sendEmptyMessage(GetValidateLoginFailed);
                super.onError(code);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "-----------------失败");
                e.printStackTrace();
                TipError = "验证码校验失败";
                mHandler.sendEmptyMessage(GetValidateLoginFailed);
                super.onFailure(call, e);
            }
        }, null);
    }

    ///获取爱情大使用户个人资料
    public void getAmbassadorUserDetail() {
        // Posts with the saved ambassador token in place of accessTokens. Status "3" with a
        // message lacking 未申请 stores the returned token and profile and posts
        // GetUserDetailSussces. The marker gives arg1 12, and any other status or an IOException
        // posts GetUserDetailFailed.
        startProgressDialog();
        paramDetail = JSON.toJSONString(new HashMap<>());
        accessTokens = app.getAmbassadoraccessTokens();
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject jb2 = JSONObject.parseObject(OKHTTPUtitls.post(GetUserDetail, paramDetail, accessTokens));
                    if (jb2.containsKey("status") && jb2.get("status").toString().equals("3")) {
                        if (jb2.containsKey("status") && jb2.getString("status").equals("3")) {
                            //判断返回的信息是否提示未申请
                            if (!jb2.getString("message").contains("未申请")) {
                                accessTokens = jb2.getJSONObject("auth").getString("token");
                                app.mAmBassAdorfo = JSONObject.parseObject(jb2.getJSONObject("data").toJSONString(), AmBassAdorUserInfo.class);
                                mHandler.sendEmptyMessage(GetUserDetailSussces);
                            } else {
                                TipError = "当前未申请爱情大使,请直接微信公众号申请!";
                                Message msg = mHandler.obtainMessage(GetUserDetailFailed);
                                msg.arg1 = 12;
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            TipError = "验证码不对或已失效";
                            mHandler.sendEmptyMessage(GetUserDetailFailed);

                        }

                    } else {
                        mHandler.sendEmptyMessage(GetUserDetailFailed);
                        TipError = jb2.getString("message");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "个人信息获取失败";
                    mHandler.sendEmptyMessage(GetUserDetailFailed);
                }
            }
        }.start();
    }

    /*************定位监听***********************/
    class MyListener implements GPSLocationListener {

        /**
         * Logs each fix but stores nothing in app. A GPS status change shows the provider in a
         * toast.
         */
        @Override
        public void UpdateLocation(Location location) {
            if (location != null) {
                Log.e("TAG", "经度：" + location.getLongitude() + "\n纬度：" + location.getLatitude());
            }
        }

        @Override
        public void UpdateStatus(String provider, int status, Bundle extras) {
            if (LocationManager.GPS_PROVIDER.equals(provider)) {
                Toast.makeText(LoginActivity.this, "定位类型：" + provider, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void UpdateGPSProviderStatus(int gpsStatus) {
        }
    }

    /********网络定位广播监听器**********/
    private class LocationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores other actions. Latitude comes from characters 17 to 25 and longitude from 27
            // to 36 of the location extra, so the extra must keep that fixed layout. Shorter text
            // throws StringIndexOutOfBoundsException and non-numeric text throws
            // NumberFormatException. The method then closes the locating dialog and stores both
            // values in app.
            if (!intent.getAction().equals("locationAction")) {
                return;
            }

            String location = intent.getStringExtra("location");
            //按固定位置截取纬度和经度
            double lat = Double.parseDouble(location.substring(17, 26));
            double lon = Double.parseDouble(location.substring(27, 37));
            Log.e("TAG", "------------------网络定位" + getaddress(lat, lon) + "-----------------获取网络定位:" + lon + "," + lat);
            dialog.dismiss();
            app.mlat = lat;
            app.mlon = lon;
            //注销广播
            LoginActivity.this.unregisterReceiver(this);
        }

        //经纬度转换城市
        public String getaddress(double lat, double left) {

            // Asks Geocoder for at most one address and returns "country;locality" for it. It
            // returns an empty string when the lookup throws or finds nothing; the result is only
            // logged by onReceive.
            Geocoder geoCoder = new Geocoder(LoginActivity.this);
            List<Address> address = null;
            String CityName = "";
            try {
                address = geoCoder.getFromLocation(lat, left, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (address != null && address.size() > 0) {
                for (int i = 0; i < address.size(); i++) {
                    Address ads = address.get(i);
                    CityName += ads.getCountryName() + ";" + ads.getLocality();
                }
            }
            Log.i("wxy", "city:" + CityName);

            return CityName;
        }

    }

    public void startProgressDialog() {
        // Creates the dialog on first use, or again after stopProgressDialog dropped it. The
        // dialog is not shown once the activity is finishing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);

        }
        if (!isFinishing()) {
            progressDialog.show();

        }
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // The reference is dropped only when the dialog was showing, so a dialog that is not
        // showing is reused by the next start.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
