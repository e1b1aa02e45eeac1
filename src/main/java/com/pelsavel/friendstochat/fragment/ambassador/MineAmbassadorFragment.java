/*
 * Shows the signed-in ambassador's photo, QR code, name and days since joining, and shares
 * invitation links through the WeChat SDK. onCreateView inflates the layout once and keeps it in
 * view; initView then wires click listeners, builds request headers from the stored token and
 * starts getUserCountInfo. A pull to refresh or an EventBus event starts that request again.
 * Network callbacks only store results in fields or app.mAmBassAdorfo, set TipError and post a
 * what code to mHandler, whose handleMessage updates the views and closes the loading dialog.
 * Tapping the QR image fetches the ambassador code and then the VIP code, one request at a time,
 * and opens the poster dialog only once both are cached.
 */
package com.pelsavel.friendstochat.fragment.ambassador;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ambassador.AmbassadorMainFragmentActivity;
import com.pelsavel.friendstochat.activity.ambassador.mine.MineAccountInfoActivity;
import com.pelsavel.friendstochat.activity.ambassador.mine.MineAmbassadorPersonalInformationActivity;
import com.pelsavel.friendstochat.activity.ambassador.mine.development.MyDevelopmentVipActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.UserCountInfoEntity;
import com.pelsavel.friendstochat.mode.UserInfoModel.AmBassAdorUserInfo;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.QrDevelopmentPostersDialog;
import com.pelsavel.friendstochat.view.Guide.NewbieGuide;
import com.pelsavel.friendstochat.view.Guide.core.Controller;
import com.pelsavel.friendstochat.view.Guide.listener.OnGuideChangedListener;
import com.pelsavel.friendstochat.view.Guide.model.GuidePage;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own click listener for the views registered in initView and as the refresh
 * listener of refreshLayout.
 */
public class MineAmbassadorFragment extends Fragment implements View.OnClickListener, OnRefreshListener {
    /**
     * Side length in pixels of the square share thumbnail that showDialog scales the app icon to.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Root view cached across onCreateView calls, so the layout, listeners and guides are built
     * only once per fragment instance.
     */
    View view;
    Context mContext;
    @Bind(R.id.iv_minebg)
    ImageView ivMinebg;
    @Bind(R.id.tv_top_pic)
    ImageView tvTopPic;
    @Bind(R.id.ll_top_pic)
    LinearLayout llTopPic;
    @Bind(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @Bind(R.id.tv_nameAge)
    TextView tvNameAge;
    @Bind(R.id.tv_userName)
    TextView tv_userName;
    @Bind(R.id.tv_liveAddress)
    TextView tvLiveAddress;
    @Bind(R.id.tv_personalpage)
    TextView tvPersonalpage;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.rv_top)
    RelativeLayout rvTop;
    @Bind(R.id.tv_fragment)
    TextView tvFragment;
    @Bind(R.id.tv_historyaccess)
    TextView tvHistoryaccess;
    @Bind(R.id.ll_histroryfoot)
    LinearLayout llHistroryfoot;
    @Bind(R.id.ll_xgmh)
    LinearLayout llXgmh;
    @Bind(R.id.tv_qgsj)
    TextView tvQgsj;
    @Bind(R.id.mBarChart)
    BarChart mBarChart;
    @Bind(R.id.tv_consumption_month)
    TextView tvConsumptionMonth;
    @Bind(R.id.tv_sequential_month)
    TextView tvSequentialMonth;
    @Bind(R.id.ll_loveme)
    LinearLayout llLoveme;
    @Bind(R.id.ll_qgsj)
    LinearLayout llQgsj;
    /**
     * 刷新控件
     */
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Raw ambassador token read from app; it is re-read in initView and on each EventBus event,
     * and turned into tokens only when non-empty.
     */
    String accessTokens = "";
    @Bind(R.id.ll_business_view) LinearLayout ll_business_view;
    @Bind(R.id.tv_withdrawal) TextView tv_withdrawal;
    CustomProgressDialog progressDialog;
    /**
     * what codes for mHandler. They are final with constant initializers, which makes them
     * compile-time constants usable as case labels, and together with 120 below they must stay
     * distinct.
     */
    final int GetUserCountInfoSussces = 0;
    final int GetUserCountInfoFailed = 1;
    final int GetselectDrpQrCodeByTypeSussces = 2;
    final int GetselectDrpQrCodeByTypeFailed = 3;
    UserCountInfoEntity mUserCountInfoEntity;
    private String getDrpUserByUserId = "http://203.0.113.10:8085/yd-app/" + "/rest/drp/getDrpUserByUserId";
    String TipError = "个人获取统计失败";
    private IWXAPI api;
    private String selectDrpQrCodeByType = "http://203.0.113.10:8085/yd-app/" + "rest/drp/selectDrpQrCodeByType";
    /**
     * Selects the code that GetselectDrpQrCodeByType requests: "2" fills the ambassador pair and
     * any other value fills the VIP pair. The response callback reads this field when it runs, so
     * it must not change while a request is in flight.
     */
    private String codeType = "1";

    /**
     * Display part and share link of each invitation code, taken from the first and second
     * comma-separated parts of the server data. An empty display part means that code has not been
     * fetched yet, which is what onClick and the handler test.
     */
    String DevelopmentAmbassador = "";
    String DevelopmentVip = "";
    String QRDevelopmentAmbassador = "";
    String QRDevelopmentVip = "";
    QrDevelopmentPostersDialog dialog;

    /**
     * Request headers built from accessTokens; they stay null when no token is stored and are
     * handed to every request as they are.
     */
    Map<String, String> tokens = null;
    private boolean isUserData = false;

    public final int BackLogin = 6666;
    /**
     * Default picture URL, replaced in the handler by the record's photo whenever that photo is
     * non-empty.
     */
    String PicPhoto = "https://media.example/static/image/public/timg.jpg";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is inflated, initialised and registered with EventBus only on the first
        // call; later calls after onDestroyView skip this block.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ambassador_mine, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
            EventBus.getDefault().register(this);
        }
        // Binding again on every call is needed because onDestroyView unbinds, leaving the fields
        // null even though the cached view survives.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that constructs the
     * fragment; every network result reaches the views only through this handler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // tvTopPic serves as the probe because bind and unbind set all the view fields
            // together.
            if (tvTopPic == null) {//离开此页后视图已解绑, 仍绑回保留的视图
                ButterKnife.bind(MineAmbassadorFragment.this, view);
            }
            switch (msg.what) {
                case GetUserCountInfoSussces:
                    // An empty photo string selects the default picture; getPhoto must return a
                    // non-null string here, or equals is called on null and throws.
                    if (app.mAmBassAdorfo.getPhoto().equals("")) {
                        PicPhoto = "https://media.example/static/image/public/timg.jpg";
                    } else {
                        PicPhoto = app.mAmBassAdorfo.getPhoto();
                    }
                    Glide.with(mContext).load(PicPhoto).into(tvTopPic);
                    Glide.with(mContext).load(app.mAmBassAdorfo.getDrpHImg()).into(iv_qrcode);
                    tvNameAge.setText("    一级爱情大使");
                    tv_userName.setText(app.mAmBassAdorfo.getUserName());
                    // Formats the current time with the same sdf pattern so that SetDate can parse
                    // it back; applyTime has to follow that pattern too.
                    SetDate(sdf.format(new Date()), app.mAmBassAdorfo.getApplyTime());
                    break;
                case GetUserCountInfoFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case GetselectDrpQrCodeByTypeSussces:
                    // With both codes cached the poster dialog opens; otherwise the missing code
                    // is fetched, ambassador first, so a full fetch takes two round trips before
                    // the dialog appears.
                    if (!DevelopmentAmbassador.equals("") && !DevelopmentVip.equals("")) {
                        showDialog();
                    } else {
                        if (DevelopmentAmbassador.equals("")) {
                            codeType = "2";
                            GetselectDrpQrCodeByType();
                        } else if (DevelopmentVip.equals("")) {
                            codeType = "1";
                            GetselectDrpQrCodeByType();
                        }

                    }
                    break;
                case GetselectDrpQrCodeByTypeFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                // Result of SetDate, posted from the GetUserCountInfoSussces case; msg.obj holds
                // the day count with its unit already appended.
                case GetDataupdateTextSussces:
                    String Tiem2 = msg.obj.toString();
                    tvLiveAddress.setText("共创幸福事业：" + Tiem2);
                    break;
            }
            // Runs for every what code, so any result or failure closes the loading dialog started
            // by the request.
            stopProgressDialog();
        }
    };

    private void initView() {
        // mContext is used afterwards by the requests, Glide and the dialogs, so it must be set
        // before getUserCountInfo starts.
        mContext = getContext();
        accessTokens = app.getAmbassadoraccessTokens();
        // Without a stored token no headers are built, and the profile request below is not sent
        // either.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        ivMinebg.setOnClickListener(this);
        llLoveme.setOnClickListener(this);
        tvPersonalpage.setOnClickListener(this);
        if (null != app.mUserInfo) {
            Log.e("TAAG", "---------------" + app.mUserInfo.getPhoto());
            isUserData = true;
        } else {
            isUserData = false;
        }
        if (accessTokens != null && !accessTokens.equals("")) {
            getUserCountInfo();
        }
        ll_business_view.setOnClickListener(this);
        llDetail.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        iv_qrcode.setOnClickListener(this);
        tv_withdrawal.setOnClickListener(this);
        // Created once per view build; showDialog sends every share request through this instance.
        api = WXAPIFactory.createWXAPI(mContext, WorkConstants.WX_APPID, false);

        // Starts the three-step guide: each step's onRemoved opens the next, highlighting the QR
        // image, then llXgmh, then the business view.
        setFristData();
    }

    private void setFristData() {

        NewbieGuide.with(getActivity())
                .setLabel("guide1")
                .setShowCounts(3)//设置可显示次数
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(iv_qrcode)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.view_guide_tip1,R.id.iv_next))

                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Opens the second step only after the first has been removed.
                        setFristData2();
                    }
                })
                .show();

    }

    private void setFristData2() {

        NewbieGuide.with(getActivity())
                .setLabel("guide1")
                .setShowCounts(3)//设置可显示次数
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(llXgmh)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.view_guide_tip2,R.id.iv_next))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Opens the third step only after the second has been removed.
                        setFristData3();
                    }
                })
                .show();

    }

    private void setFristData3() {

        NewbieGuide.with(getActivity())
                .setLabel("guide1")
                .setShowCounts(3)//设置可显示次数
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ll_business_view)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.view_guide_tip3,R.id.iv_next))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    // The third step ends the chain.
                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .show();

    }

    private void setFristData4() {

        NewbieGuide.with(getActivity())
                .setLabel("guide1")
                .setShowCounts(3)//设置可显示次数
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(iv_qrcode)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.view_guide_tip4,R.id.btn_ok2))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .show();

    }

    private void initEvent() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the single register call made when the view is first built.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // ivMinebg, llLoveme and tvPersonalpage also have this listener but no case here, so a tap
        // on them does nothing in this method.
        switch (view.getId()) {
            case R.id.iv_qrcode:
                // Same decision as the GetselectDrpQrCodeByTypeSussces case; the handler repeats
                // it after each fetch until both codes are present.
                if (!DevelopmentAmbassador.equals("") && !DevelopmentVip.equals("")) {
                    showDialog();
                } else {
                    if (DevelopmentAmbassador.equals("")) {
                        codeType = "2";
                        GetselectDrpQrCodeByType();
                    } else if (DevelopmentVip.equals("")) {
                        codeType = "1";
                        GetselectDrpQrCodeByType();
                    }

                }
                break;
            case R.id.ll_business_view:
                startActivity(new Intent(mContext, MyDevelopmentVipActivity.class));
                break;
            case R.id.ll_detail:
                startActivity(new Intent(mContext, MineAmbassadorPersonalInformationActivity.class));
                break;
            case R.id.tv_withdrawal:
                startActivity(new Intent(mContext, MineAccountInfoActivity.class));
                break;
        }
    }

    private void showDialog() {
        // The dialog receives only the display parts; the share links stay in this fragment and
        // are chosen in setData.
        dialog = new QrDevelopmentPostersDialog(mContext, DevelopmentAmbassador, DevelopmentVip);
        dialog.setBackData(new QrDevelopmentPostersDialog.BackDataOperation() {
            @Override
            public void setData(String strCode) {
                WXWebpageObject webpage = new WXWebpageObject();
                // "1" selects the ambassador link; any other code sends the VIP link.
                if (strCode.equals("1")) {
                    webpage.webpageUrl = QRDevelopmentAmbassador;
                } else {
                    webpage.webpageUrl = QRDevelopmentVip;
                }
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "星语欢迎你";
                msg.description = "星语邀请信息";

                // The full-size icon is scaled to 150 by 150 and then recycled, since only the
                // scaled copy is encoded into thumbData.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_app);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                thumb.recycle();
                msg.thumbData = PicFileUtils.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // WXSceneSession sends the link to a single chat rather than to the timeline or
                // favourites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });
        dialog.show();

    }
    /**
     * Makes a unique transaction id by appending the current millisecond time to the type: type
     * webpage at 12345 ms gives webpage12345, and a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Receives every posted event of any type on the main thread. It always refreshes the token
     * and headers, but reloads the profile only when the shared flag WorkConstants.EventDealWith
     * equals 80.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object o) {

        accessTokens = app.getAmbassadoraccessTokens();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        if (WorkConstants.EventDealWith == 80) {
            getUserCountInfo();
        }
    }

    /**
     * Loads the ambassador record with the current headers. On status "0" the data object is
     * parsed into app.mAmBassAdorfo, which the handler then renders; otherwise TipError is set and
     * the failure code posted.
     */
    public void getUserCountInfo() {
        startProgressDialog(mContext);
        OKHttpUtils.newBuilder()
                .url(getDrpUserByUserId)
                .get()
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(data.toString());
                            Log.e("TAG", "----------------getDrpUserByUserId:" + data.toString());
                            // Success needs a status key whose string is exactly "0"; a missing
                            // key falls to the failure branch.
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                AmBassAdorUserInfo infoEntity = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), AmBassAdorUserInfo.class);
                                app.mAmBassAdorfo = infoEntity;
                                mHandler.sendEmptyMessage(GetUserCountInfoSussces);
                            } else {
                                if (jsonObject.containsKey("message")) {
                                    // TipError is a shared field written here and read by the
                                    // handler, so it must be set before sendEmptyMessage.
                                    TipError = jsonObject.getString("message");
                                }
                                mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取个人统计异常";
                            mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int state) {
                        TipError = "获取个人统计异常onError" + state;
                        mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                        super.onError(state);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取个人统计失败";
                        mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * Requests one invitation code, with type and isApp fixed and codeType picking ambassador or
     * VIP. On success the data string is split on commas, its first two parts go into the matching
     * pair and the success code is posted, which may trigger the second fetch.
     */
    public void GetselectDrpQrCodeByType() {
        startProgressDialog(mContext);
        OKHttpUtils.newBuilder()
                .url(selectDrpQrCodeByType)
                .get()
                .addParam("type", "2")
                .addParam("codeType", codeType)
                .addParam("isApp", "1")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(data.toString());
                            Log.e("TAG", "----------------GetselectDrpQrCodeByType:" + data.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                if (codeType.equals("2")) {
                                    String strCode = jsonObject.getString("data");
                                    String[] data2 = strCode.split(",");
                                    // Fewer than two parts, as with a data string holding no
                                    // comma, counts as a failure and leaves the stored pair empty,
                                    // so the next tap asks again.
                                    if (data2.length > 1) {
                                        DevelopmentAmbassador = data2[0];
                                        QRDevelopmentAmbassador = data2[1];
                                    } else {
                                        TipError = "获取邀请码失败";
                                        mHandler.sendEmptyMessage(GetselectDrpQrCodeByTypeFailed);
                                        return;
                                    }

                                } else {
                                    String strCode = jsonObject.getString("data");
                                    String[] data2 = strCode.split(",");
                                    if (data2.length > 1) {
                                        DevelopmentVip = data2[0];
                                        QRDevelopmentVip = data2[1];
                                    } else {
                                        TipError = "获取邀请码失败";
                                        mHandler.sendEmptyMessage(GetselectDrpQrCodeByTypeFailed);
                                        return;
                                    }

                                }
                                mHandler.sendEmptyMessage(GetselectDrpQrCodeByTypeSussces);
                            } else {
                                if (jsonObject.containsKey("message")) {
                                    TipError = jsonObject.getString("message");
                                }
                                mHandler.sendEmptyMessage(GetselectDrpQrCodeByTypeFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取邀请码失败";
                            mHandler.sendEmptyMessage(GetselectDrpQrCodeByTypeFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int state) {
                        TipError = "获取邀请码失败" + state;
                        mHandler.sendEmptyMessage(GetselectDrpQrCodeByTypeFailed);
                        super.onError(state);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取邀请码错误";
                        mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    //创建加载框
    public void startProgressDialog(Context context) {
        // The dialog is created lazily and reused until stopProgressDialog nulls it. The context
        // is cast to AmbassadorMainFragmentActivity, so the fragment must be hosted by that
        // activity or the cast throws.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        AmbassadorMainFragmentActivity activity = (AmbassadorMainFragmentActivity) context;
        if (activity != null && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    //关闭加载框
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Nulling after dismiss makes the next start build a fresh dialog; a dialog that is not
        // showing is left in place and reused.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }
    //计算共创天数
    final int GetDataupdateTextSussces = 120;
    /**
     * midTime2 keeps the last computed difference in seconds and Countdown the text last posted.
     */
    long midTime2 = 0;
    StringBuffer Countdown = null;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Turns the difference between the two timestamps into whole days and posts it as
     * GetDataupdateTextSussces, with edit_time as the later time. Example: 172,800,000 ms becomes
     * 172,800 s, and 172,800/24/60/60 gives 2 days, while 100,000 s truncates to 1 day.
     */
    private void SetDate(String edit_time, String edit_time2) {
        long midTime1 = 0;
        long midTime = 0;
        try {
            midTime = sdf.parse(edit_time2).getTime();
            midTime1 = sdf.parse(edit_time).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        midTime2 = (midTime1-midTime)/1000;
        long days = midTime2/24/60/60;
        Countdown = new StringBuffer(days + "天");
        Message msg = new Message();
        msg.what = GetDataupdateTextSussces;
        msg.obj = Countdown;
        mHandler.sendMessage(msg);

    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        Log.e("TAG", "------------------数据刷新");
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {

                //结束刷新
                refreshLayout.finishRefresh();
                //重置没有更多数据的状态
                refreshLayout.resetNoMoreData();
                getUserCountInfo();
            }
        }, 500);
    }


}
