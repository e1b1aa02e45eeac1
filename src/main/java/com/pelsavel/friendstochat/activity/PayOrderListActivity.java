/*
 * Shows a pending order's price and a 24-hour payment countdown, and lets the user pick WeChat,
 * balance or bank card, then drives WeChat payment. Confirming with WeChat posts the order on a
 * worker thread and turns the reply into a PayOrder. Through mHandler on the main thread, that
 * PayOrder is handed to the WeChat SDK. A later EventBus event whose state is ERR_OK triggers an
 * order query, and a successful query ends the activity with a result. Background work reaches the
 * UI only through mHandler messages, while a separate thread ticks the countdown until it reaches
 * zero or onDestroy marks the activity destroyed.
 */
package com.pelsavel.friendstochat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.PayOrder;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.TimeCountDay;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.OrderPayBackDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.RelativeRadioGroup;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderListActivity extends BaseActivity implements View.OnClickListener, TimeCountDay.isBackReset {

    MyTitleView MyTitle;
    TextView tvPayprice;
    TextView tvCountdown;
    LinearLayout llWxpay;
    LinearLayout llYuepay;
    LinearLayout llBankCard;
    RadioButton rbWx;
    RadioButton rbYe;
    RadioButton rbYhk;
    RelativeRadioGroup loginRadiogroup;
    LinearLayout llOrderPayment;
    /**
     * Login token from app.getToken(); it is sent with the pay request and, when non-empty, also
     * turned into the tokens map used by the query.
     */
    String accessTokens = "";


    /**
     * OrderId, openId, Paynum and OrderCreateTime come from the launching intent's extras and
     * become null when an extra is missing.
     */
    String OrderId = "";
    String openId = "";
    String msgDesc = "";
    String tradeType = "APP";
    JSONObject Data;
    String PostData;
    String audited = "";
    String Paynum = ""; //支付金额
    String OrderCreateTime = "";//订单创建时间
    /**
     * Seconds left in the countdown; volatile because onDestroy zeroes it on the main thread while
     * the countdown thread decrements and reads it.
     */
    volatile long midTime = 0;
    /**
     * Set in onDestroy and read by the countdown loop on its own thread, hence volatile.
     */
    private volatile boolean destroyed;
    /**
     * Parses OrderCreateTime and formats the current time, so the creation time extra must use
     * this pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");

    String json = "{\"status\":0,\"message\":\"下单成功\",\"data\":{\"appId\":\"YOUR_WX_APP_ID\",\"nonceStr\":\"bw2GSCOtpKZHzmQN6ecpouoZg0FeHWaY\",\"order_id\":\"Yd20200928180555278001\",\"package\":\"prepay_id=wx2818253580932793c5022e988468370000\",\"paySign\":\"YOUR_PAY_SIGN\",\"prepay_id\":\"wx2818253580932793c5022e988468370000\",\"signType\":\"MD5\",\"timeStamp\":\"1601288770\"}}";

    CustomProgressDialog progressDialog;
    OrderPayBackDialog payDialog;
    String param;

    /**
     * Defaults to WeChat, so confirming before touching the radio group starts the WeChat request;
     * the group listener rewrites it.
     */
    String Paytype = "wx";//选择微信，余额，银行卡支付

    String appId = "";
    String prepayId = "";
    String nonceStr = "";
    String order_id = "";
    String mpackage = "";
    String paySign = "";
    String signType = "";
    String timeStamp = "";
    String wxPayOrder = "http://203.0.113.10:8085/yd-app//rest/wxPay/wxPayOrder";
    /**
     * Stays null when no token was stored, and is then passed to the query request as null.
     */
    Map<String, String> tokens = null;
    PayOrder mPayOrder;


    /**
     * mHandler message codes. getDataWxPayOrder sends the literals 0 and 1, which equal the first
     * two codes, and code 4 carries countdown text.
     */
    public static final int Get_DatawxPayOrderSussces = 0;
    public static final int Get_DatawxPayOrderFailed = 1;
    public static final int Get_DataWxQueryOrderSussces = 2;
    public static final int Get_DatawxQueryOrderFailed = 3;
    public static final int Get_DataupdateTextSussces = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_list;
    }

    @Override
    public void setTopColor(int color) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Must run before any view field is touched, since initView and the price text use the
        // bound views.
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        OrderId = getIntent().getStringExtra("OrderId");
        openId = getIntent().getStringExtra("openId");
        Paynum = getIntent().getStringExtra("Paynum");
        OrderCreateTime = getIntent().getStringExtra("OrderCreateTime");
        initView();
        tvPayprice.setText(Paynum);
        // Paired with unregister in onDestroy, so events reach receiveMessage only while the
        // activity lives.
        EventBus.getDefault().register(this);
        setOrderDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object event) {
        // The flag is set to 1 only by payWithWechat, so events are acted on only after a WeChat
        // request has been sent. The event is then read as a Map, and its state entry decides
        // whether to query the order.
        if (WorkConstants.EventDealWith == 1) {
            Map mas = (Map) event;
            String type = (String) mas.get("state");
            if (type.equals("ERR_OK")) {
                getDataWxQueryOrder();
            }
        }
    }


    /**
     * Error text that the worker and network callbacks set just before sending a failure message;
     * the handler shows whatever value it holds at that moment.
     */
    String TipError = "获取失败";

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Countdown ticks arrive every second and must not close the progress dialog while a
            // request runs; every other code ends a request, so it closes the dialog.
            if (msg.what != Get_DataupdateTextSussces) {
                stopProgressDialog();
            }
            switch (msg.what) {
                case Get_DataupdateTextSussces:
                    String str = msg.obj.toString();
                    tvCountdown.setText(" " + str + " ");
                    break;
                case Get_DatawxPayOrderSussces:
                    payWithWechat(mPayOrder);
                    break;
                case Get_DatawxPayOrderFailed:
                    MyShowToast.showLongToast(PayOrderListActivity.this, TipError);
                    break;
                // Reports success to the caller through the result intent's success extra, then
                // closes the screen.
                case Get_DataWxQueryOrderSussces:
                    Intent intent = new Intent();
                    intent.putExtra("success", "true");
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case Get_DatawxQueryOrderFailed:
                    MyShowToast.showLongToast(PayOrderListActivity.this, TipError);
                    break;
            }
        }
    };

    private void initView() {

        accessTokens = app.getToken();
        MyTitle.setTitle(true, "确认订单");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llOrderPayment.setOnClickListener(this);
        llWxpay.setOnClickListener(this);
        llYuepay.setOnClickListener(this);
        llBankCard.setOnClickListener(this);
        // Maps the checked button's id to the pay type code; row taps in onClick check these
        // buttons, and those also land here.
        loginRadiogroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton CompoundButton, boolean isCheck) {
                switch (CompoundButton.getId()) {
                    case R.id.rb_wx:
                        Paytype = "wx";
                        //选择 微信 支付
                        Log.e("TAG", "--------------选择微信");
                        break;
                    case R.id.rb_ye:
                        Paytype = "ye";
                        //选择 余额 支付
                        Log.e("TAG", "--------------选择余额");
                        break;
                    case R.id.rb_yhk:
                        Paytype = "yhk";
                        //选择 银行卡 支付
                        Log.e("TAG", "--------------选择银行卡");
                        break;
                }

            }
        });
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are handled only when Utils.isMultiClick() returns true, and are ignored
        // otherwise.
        if (Utils.isMultiClick()) {
            switch (view.getId()) {
                // Only WeChat starts a request; balance and bank card just show a toast.
                case R.id.ll_order_payment:
                    //点击了确认支付 按钮
                    if (Paytype.equals("wx")) {
                        //选择了 微信 支付
                        getDataWxPayOrder();
                    } else if (Paytype.equals("ye")) {
                        //选择了 余额 支付
                        MyShowToast.showLongToast(this,"余额支付");
                    } else if (Paytype.equals("yhk")) {
                        //选择了 银行卡 支付
                        MyShowToast.showLongToast(this,"银行卡支付");
                    }
                    break;
                // Tapping a whole row checks its radio button, which updates Paytype through the
                // group listener.
                case R.id.ll_wxpay:
                    rbWx.setChecked(true);
                    break;
                case R.id.ll_yuepay:
                    rbYe.setChecked(true);
                    break;
                case R.id.ll_bank_card:
                    rbYhk.setChecked(true);
                    break;
            }
        }
    }

    /**
     * 微信发起支付
     */
    public void getDataWxPayOrder() {
        // The dialog opens before the worker starts and is closed by the handler when either
        // result message arrives.
        startProgressDialog(this);
        Map map = new HashMap();
        map.put("orderId", OrderId);
        map.put("openId", openId);
        map.put("tradeType", tradeType);
        // The body is a JSON object with orderId, openId and tradeType, the last always APP here.
        param = JSON.toJSONString(map);

        // The blocking post runs off the main thread, and results go back through mHandler because
        // views may only change on the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    PostData = OKHTTPUtitls.post(wxPayOrder, param, accessTokens);
                    Data = JSONObject.parseObject(PostData);
                    Log.e("TAG", "-------------------getDataWxPayOrder:" + PostData);
                    // Success needs a status whose text is 0; a null reply, a missing status or
                    // any other value takes the failure path.
                    if (Data != null && Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        // The data object is serialized again and mapped onto PayOrder, which
                        // payWithWechat reads once message 0 arrives.
                        mPayOrder = JSONObject.parseObject(String.valueOf(Data.getJSONObject("data")), PayOrder.class);
                        mHandler.sendEmptyMessage(0);
                    } else {
                        TipError = "数据获取失败";
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    String wxQueryOrder = "http://203.0.113.10:8085/yd-app//rest/wxPay/wxQueryOrder";
    //查询微信订单返回的交易状态
    String trade_state = "";

    /**
     * 微信查询订单
     */
    public void getDataWxQueryOrder() {
        startProgressDialog(this);
        // Asynchronous GET with orderId as a query parameter; its callbacks report back through
        // mHandler, which closes the dialog opened above.
        OKHttpUtils
                .newBuilder()
                .url(wxQueryOrder)
                .get()
                .addParam("orderId", OrderId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject dataJson = JSONObject.parseObject(o.toString());
                            Log.e("TAG", "----------------getDataWxQueryOrder:" + o.toString());
                            // On status 0 with a data object, the trade_state from data is kept in
                            // the field and the success message is sent.
                            if (dataJson.containsKey("status") && dataJson.getString("status").equals("0") && dataJson.containsKey("data")) {
                                trade_state = dataJson.getJSONObject("data").getString("trade_state");
                                mHandler.sendEmptyMessage(Get_DataWxQueryOrderSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_DatawxQueryOrderFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取异常";
                            mHandler.sendEmptyMessage(Get_DatawxQueryOrderFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        // The HTTP status code is appended to the toast text; for example, a 500
                        // reply shows 获取异常onError500.
                        TipError = "获取异常onError" + statusCode;
                        mHandler.sendEmptyMessage(Get_DatawxQueryOrderFailed);
                        super.onError(statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取失败";
                        mHandler.sendEmptyMessage(Get_DatawxQueryOrderFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }


    /**
     * 微信支付
     *
     * @param info 后台返回的下单数据
     */
    private void payWithWechat(PayOrder info) {
        // Arms receiveMessage so that later EventBus events are treated as this payment's result.
        WorkConstants.EventDealWith = 1;
        // The SDK handle uses the app id from WorkConstants, while the request itself carries the
        // app id returned by the server.
        String appId = WorkConstants.WX_APPID;
        IWXAPI api = WXAPIFactory.createWXAPI(PayOrderListActivity.this, appId);
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = info.getAppId();//后台返回
        // Partner id and the fixed package value are local; prepay id, nonce and timestamp come
        // from the server reply, and genSign computes the signature from the PayOrder.
        request.partnerId = WorkConstants.WX_Merchants;
        request.prepayId = info.getPrepay_id();//后台返回
        request.packageValue = "Sign=WXPay";
        request.nonceStr = info.getNonceStr();//后台返回
        request.timeStamp = info.getTimeStamp();//后台返回
        request.sign = info.genSign(info);
        // sendReq only dispatches the request; this method does not wait for the payment outcome.
        api.sendReq(request);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Setting destroyed and zeroing midTime both end the countdown loop at its next check,
        // which can come after one more sleep and one more tick.
        destroyed = true;
        midTime = 0;
        stopProgressDialog();
    }

    /**
     * com1 is the start time and com2 the current time. The deadline is start plus 24 hours, and
     * the remaining seconds drive a loop on the caller's thread that sleeps one second per tick.
     * For example, an order made 23 hours ago leaves 3,600,000 ms, so midTime is 3600 and the
     * first tick shows 00:59:59.
     */
    private void SetDate(String com1, String com2) {
        long oldTime = 0;
        long NewTime = 0;
        try {
            // If com1 fails to parse, both times stay 0, midTime becomes 0 and no tick is sent.
            oldTime = (sdf.parse(com1)).getTime() + 24 * 60 * 60 * 1000;
            //将24小时换算成毫秒
            NewTime = (sdf.parse(com2)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        midTime = (oldTime - NewTime) / 1000;
        // An order already past its deadline gives a negative value, so no ticks are sent.
        while (midTime > 0 && !destroyed) {
            // Decrementing before formatting means the first tick already shows one second less
            // than the computed remainder.
            midTime--;
            long hours = midTime / 60 / 60 % 60;
            long minutes = midTime / 60 % 60;
            long seconds = midTime % 60;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Message msg = new Message();
            msg.what = Get_DataupdateTextSussces;
            // Pads each part to two digits; for example, 65 seconds left becomes 00:01:05.
            msg.obj = (hours < 10 ? ("0" + hours) : hours) +
                    ":" +
                    (minutes < 10 ? ("0" + minutes) : minutes) +
                    ":" +
                    (seconds < 10 ? ("0" + seconds) : seconds);
            mHandler.sendMessage(msg);
        }
    }


    /**
     * 在子线程中根据订单创建时间开始支付倒计时
     */
    private void setOrderDate() {
        // A separate thread is needed because SetDate blocks for the whole countdown, one second
        // per tick.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Calendar c = Calendar.getInstance();
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)
                        , c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
                long time = c.getTimeInMillis();
                Date date = new Date();
                long time1 = date.getTime();
                // The current time is formatted with sdf so SetDate parses it with the same
                // pattern as OrderCreateTime.
                String com1 = sdf.format(time1);
                String com2 = OrderCreateTime;
                SetDate(com2, com1);
            }
        }.start();
    }


    /**
     * 启动进度条
     *
     * @param context 上下文
     */
    public void startProgressDialog(Context context) {
        // Created lazily and created again after stopProgressDialog clears the field; it is not
        // shown once the activity is finishing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }

        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * 停止进度条
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Only a showing dialog is dismissed and dropped; one that exists but is hidden is kept
        // for reuse.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the confirmation dialog instead of closing the screen; the dialog's callback
        // pays again or finishes.
        setShowBackData();
    }

    private void setShowBackData() {
        // The dialog and its callback are built once and reused on every back press; a press while
        // the dialog is open does nothing.
        if (payDialog == null) {
            payDialog = new OrderPayBackDialog(PayOrderListActivity.this, R.style.Dialog);
            payDialog.setBackDataOpration(new OrderPayBackDialog.BackDataOperation() {
                @Override
                public void setData(String msg) {
                    // Only these two exact strings from the dialog cause an action; any other
                    // message is ignored.
                    if (msg.equals("suceeceful")) {
                        //发出支付
                        getDataWxPayOrder();
                    } else if (msg.equals("cancle")) {
                        //取消支付
                        finish();
                    }
                }
            });
        }
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }


    @Override
    public void isReset(boolean ISRESET) {
    }
}
