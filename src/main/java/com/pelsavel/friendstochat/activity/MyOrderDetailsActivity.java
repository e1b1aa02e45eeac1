/*
 * Shows an order for confirmation and payment, with the order coming from one of three sources
 * chosen by the orderSourceType intent extra. "chat" creates an order by POST on a worker thread,
 * "businessDetail" fetches an existing order by GET, and "FaciltaLine" takes an order object
 * passed in the intent. Every result is posted as a numbered message to mHandler, which fills the
 * views on the UI thread, enables the payment button through isClick, and starts a countdown
 * thread that posts one tick per second. Tapping payment opens PayOrderListActivity, and a
 * RESULT_OK from it is passed back to this screen's caller.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.BusinessOrderEntity;
import com.pelsavel.friendstochat.mode.OrderModel.OrderDetailEntity;
import com.pelsavel.friendstochat.mode.OrderModel.OrderListDetail;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.TimeCountDay;
import com.pelsavel.friendstochat.tools.TimesUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * isReset from TimeCountDay.isBackReset is implemented as an empty method, and clicks for both the
 * payment and phone rows come to onClick here.
 */
public class MyOrderDetailsActivity extends BaseActivity implements View.OnClickListener, TimeCountDay.isBackReset {

    /**
     * Filled from app.getToken() in initView and sent with each POST; tokens is the map form of it
     * used for the GET request.
     */
    String accessTokens = "";
    MyTitleView MyTitle;
    TextView tvCountdown;
    LinearLayout llPhoneservice;
    TextView tvOrderTitle;
    TextView tvOriginalPrice;
    TextView tvPresentPrice;
    TextView tvAvailableUgold;
    TextView ivUbeadVisibility;
    TextView tvAvailableUbeans;
    ImageView ivCheckUbean;
    TextView tvTotalprice;
    TextView tvAvailableUgold2;
    TextView tvAvailableUbeans2;
    TextView tvFreight;
    TextView tvActualCost;
    TextView tvOrderSerialNumber;
    TextView tvOrderObject;
    TextView tvOrderTime;
    TextView llOrderPrice;
    LinearLayout llOrderPayment;
    LinearLayout llChattofriend;
    /**
     * Only "chat", "businessDetail" and "FaciltaLine" lead to a request; any other value leaves
     * the views unfilled and payment disabled.
     */
    String orderSourceType = "";
    String userId = "";
    String friendId = "";
    String orderid = "";
    /**
     * Sent as goodCount in the create-order request and never changed, so every created order is
     * for one unit.
     */
    String orderCount = "1";
    String cost = "";
    String price = "";
    String orderType = "";
    String audited = "";
    String BusinessId = "";
    /**
     * Written by the worker threads of both POST methods; the GET callback uses its own local
     * variable of the same name instead.
     */
    JSONObject Data;
    Map<String, String> tokens = null;
    CustomProgressDialog progressDialog;
    OrderDetailEntity mOrderDetailEntity;
    /**
     * Format of the order create times; SetDate parses both ends with it, and setOrderDate formats
     * the current time with it so that both strings match.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
    /**
     * Rebuilt on every countdown tick and sent to the handler as the message object.
     */
    StringBuffer Countdown;
    TimeCountDay tcd;
    /**
     * Gate for the payment tap; only the success branches of the handler set it to true, after the
     * order entity for the current source has been stored.
     */
    boolean isClick;
    // 总得秒数
    volatile long midTime = 0;
    /**
     * Set in onDestroy so the countdown loop in SetDate stops after the tick in progress.
     */
    private volatile boolean destroyed;
    /**
     * Holds the countdown thread so the businessDetail success branches can skip starting a second
     * one.
     */
    Thread mThread;
    String param;
    /**
     * Order entity from the apply-activity response; used by the businessDetail payment branch
     * when orderid is empty.
     */
    BusinessOrderEntity mBusinessDetailEntity;
    /**
     * Order loaded by GetSelectOrderByUserId; used by the businessDetail payment branch when
     * orderid is not empty.
     */
    OrderListDetail Fatedatas;
    private String title = "";
    /**
     * These codes share one switch in mHandler with the public codes 0 to 3, so every value must
     * stay distinct.
     */
    private final int FacilitatLineSussces = 11;
    private final int Put_ApplyActivitySussces = 4;
    private final int Put_ApplyActivitySussces2 = 88;
    private final int Put_ApplyActivityFailed = 5;
    private final int Get_selectOrderByUserIdSussces = 6;
    private final int Get_selectOrderByUserIdFailed = 7;
    /**
     * Endpoints for applying to an activity, loading one order, and creating an order; each is
     * used by exactly one request method below.
     */
    String applyActivity = "http://203.0.113.1:8085/yd-app//api/activity/applyActivity";
    String selectOrderByUserId = "http://203.0.113.1:8085/yd-app//rest/goodsOrder/selectOrderByUserId";
    String createOrCancelOrder = "http://203.0.113.1:8085/yd-app//rest/goodsOrder/createOrCancelOrder";
    /**
     * Shared message slot: request threads write the error text here before posting a failure
     * code, and the handler shows it as a toast.
     */
    String TipError = "获取失败";
    String PostData;
    private String msgDesc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }



    @Override
    public void init(Bundle savedInstanceState) {
        // Must run before initView, which reads the bound views and sets listeners on them.
        ButterKnife.bind(this);
        setMargin(MyTitle,getStatusBarHeight(this));
        initView();
    }

    private void initView() {
        // tokens stays null when there is no stored token, and GetSelectOrderByUserId then passes
        // null to the request builder.
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // The extra is required: equals is called on it directly, so launching without
        // orderSourceType throws here.
        orderSourceType = getIntent().getStringExtra("orderSourceType");
        if (orderSourceType.equals("chat")) {
            userId = getIntent().getStringExtra("userId");
            friendId = getIntent().getStringExtra("friendId");
            orderid = getIntent().getStringExtra("orderid");
            cost = getIntent().getStringExtra("cost");
            orderType = getIntent().getStringExtra("orderType");
            price = getIntent().getStringExtra("price");
            msgDesc = getIntent().getStringExtra("msgDesc");
            audited = getIntent().getStringExtra("audited");
            llChattofriend.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            // The view fields are filled later by mHandler when the
            // Get_DatacreateOrCancelOrderSussces message arrives; until then payment stays
            // disabled.
            getDatacreateOrCancelOrder();
        } else if (orderSourceType.equals("businessDetail")) {
            BusinessId = getIntent().getStringExtra("BusinessId");
            orderid = getIntent().getStringExtra("orderid");
            title = getIntent().getStringExtra("title");
            tvOrderTitle.setText(title);
            // Zeros shown as placeholders until the order arrives, and kept if the order is
            // outside the 24-hour window.
            tvAvailableUgold.setText("0.0");
            tvAvailableUbeans.setText("0.0");
            tvAvailableUgold2.setText("0.0");
            tvAvailableUbeans2.setText("0.0");
            GetSelectOrderByUserId(orderid);
            llChattofriend.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
        } else if (orderSourceType.equals("FaciltaLine")) {
            // No network call is made for this source: the passed order is rendered on the
            // handler's next message, after initView has finished setting listeners.
            mOrderDetailEntity = (OrderDetailEntity) getIntent().getSerializableExtra("OrderDetail");
            mHandler.sendEmptyMessage(FacilitatLineSussces);
        }

        MyTitle.setTitle(true, "确认订单");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Listeners are attached for every source, but the payment tap does nothing until isClick
        // is true.
        llOrderPayment.setOnClickListener(this);
        llPhoneservice.setOnClickListener(this);
    }


    /**
     * Posts the activity id as JSON from a new thread. A status of "0" with data.orderInfo stores
     * mBusinessDetailEntity and posts code 4; status "0" without it posts code 88, which closes
     * the screen with RESULT_OK. Any other status or an IOException posts code 5 with TipError
     * set.
     */
    public void PutApplyActivity() {
        startProgressDialog(MyOrderDetailsActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("activityId", BusinessId);
        param = JSON.toJSONString(map);
        // The blocking post must stay off the UI thread; results return only through mHandler
        // messages.
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(applyActivity, param, accessTokens);
                    Data = JSONObject.parseObject(PostData);
                    if (Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        if (Data.getJSONObject("data").containsKey("orderInfo")) {
                            mBusinessDetailEntity = JSONObject.parseObject(String.valueOf(Data.getJSONObject("data").getJSONObject("orderInfo").toJSONString()), BusinessOrderEntity.class);
                            mHandler.sendEmptyMessage(Put_ApplyActivitySussces);
                        } else {
                            mHandler.sendEmptyMessage(Put_ApplyActivitySussces2);
                        }

                    } else {
                        TipError = Data.get("message").toString();
                        mHandler.sendEmptyMessage(Put_ApplyActivityFailed);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "活动报名失败";
                    mHandler.sendEmptyMessage(Put_ApplyActivityFailed);
                }
            }
        }.start();
    }


    /**
     * Loads one order by id through the asynchronous client; each of the three callbacks ends in a
     * message to mHandler, which also dismisses the progress dialog started here.
     */
    public void GetSelectOrderByUserId(String OrderId) {
        startProgressDialog(MyOrderDetailsActivity.this);
        OKHttpUtils.newBuilder()
                .url(selectOrderByUserId)
                .get()
                .addParam("orderId", OrderId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject Data;
                            Data = JSONObject.parseObject(response.toString());
                            // Status "0" is the success marker; the data object is then mapped
                            // onto OrderListDetail before the handler reads it.
                            if (Data.containsKey("status") && Data.getString("status").equals("0")) {
                                Fatedatas = JSONObject.parseObject(String.valueOf(Data.getJSONObject("data")), OrderListDetail.class);
                                mHandler.sendEmptyMessage(Get_selectOrderByUserIdSussces);
                            } else {
                                TipError = Data.get("message").toString();
                                mHandler.sendEmptyMessage(Get_selectOrderByUserIdFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "订单获取异常";
                            mHandler.sendEmptyMessage(Get_selectOrderByUserIdFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int error) {
                        TipError = "订单获取异常";
                        mHandler.sendEmptyMessage(Get_selectOrderByUserIdFailed);
                        super.onError(error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        TipError = "订单获取错误";
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(Get_selectOrderByUserIdFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }


    /**
     * Creates the order on the server from the chat extras, then maps data onto mOrderDetailEntity
     * and posts code 0. A non-zero status posts code 1 with the server message, and any exception,
     * including a parse failure, posts code 1 with a fixed message; code 1 shows a toast and
     * finishes the activity.
     */
    public void getDatacreateOrCancelOrder() {
        startProgressDialog(MyOrderDetailsActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("goodId", orderid);
        map.put("goodCount", orderCount);
        map.put("cost", cost);
        // The request always sends "0" as orderType; the orderType extra read in initView is not
        // used in it.
        map.put("orderType", "0");
        map.put("toUserId", friendId);
        map.put("msgDesc", msgDesc);
        map.put("audited", audited);
        param = JSON.toJSONString(map);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(createOrCancelOrder, param, accessTokens);
                    Data = JSONObject.parseObject(PostData);
                    if (Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        mOrderDetailEntity = JSONObject.parseObject(String.valueOf(Data.getJSONObject("data")), OrderDetailEntity.class);
                        mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderSussces);
                    } else {
                        TipError = Data.get("message").toString();
                        mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);
                }
            }
        }.start();
    }


    @Override
    public void onClick(View v) {

        // Both taps are handled only when Utils.isMultiClick() returns true.
        if (Utils.isMultiClick()) {
            switch (v.getId()) {

                case R.id.ll_order_payment:
                    // Each branch reads the entity for its source, so the tap must wait until the
                    // matching success message has stored it; isClick guarantees that.
                    if (isClick) {
                        if (orderSourceType.equals("chat")) {
                            Intent intent = new Intent(MyOrderDetailsActivity.this, PayOrderListActivity.class);
                            intent.putExtra("OrderId", mOrderDetailEntity.getOrderId());
                            intent.putExtra("msgDesc", msgDesc);
                            intent.putExtra("openId", "");
                            //价格
                            intent.putExtra("Paynum", mOrderDetailEntity.getCost());
                            //下单时间
                            intent.putExtra("OrderCreateTime", mOrderDetailEntity.getCreateTime());
                            intent.putExtra("audited", audited);
                            // Passes the seconds left on the countdown at the moment of the tap,
                            // read from the field the countdown thread decrements.
                            intent.putExtra("Cuttime", midTime);
                            startActivityForResult(intent, 999);
                        } else if (orderSourceType.equals("businessDetail")) {
                            // An empty orderid means the order came from PutApplyActivity, so
                            // mBusinessDetailEntity holds it; otherwise it was loaded into
                            // Fatedatas.
                            if (orderid.equals("")) {
                                Intent intent = new Intent(MyOrderDetailsActivity.this, PayOrderListActivity.class);
                                intent.putExtra("OrderId", mBusinessDetailEntity.getOrderId());
                                //价格
                                intent.putExtra("Paynum", mBusinessDetailEntity.getCost());
                                //下单时间
                                intent.putExtra("OrderCreateTime", mBusinessDetailEntity.getCreateTime());
                                //订单价格
                                intent.putExtra("price", mBusinessDetailEntity.getGoodsPrice());
                                intent.putExtra("openId", "");
                                startActivityForResult(intent, 999);
                            } else {
                                Intent intent = new Intent(MyOrderDetailsActivity.this, PayOrderListActivity.class);
                                intent.putExtra("OrderId", Fatedatas.getOrderId());
                                //价格
                                intent.putExtra("Paynum", Fatedatas.getCost());
                                //下单时间
                                intent.putExtra("OrderCreateTime", Fatedatas.getCreateTime());
                                //订单价格
                                intent.putExtra("price", Fatedatas.getGoodsPrice());
                                intent.putExtra("openId", "");
                                startActivityForResult(intent, 999);
                            }
                        } else if (orderSourceType.equals("FaciltaLine")) {
                            Intent intent = new Intent(MyOrderDetailsActivity.this, PayOrderListActivity.class);
                            intent.putExtra("OrderId", mOrderDetailEntity.getOrderId());
                            //价格
                            intent.putExtra("Paynum", mOrderDetailEntity.getCost());
                            //下单时间
                            intent.putExtra("OrderCreateTime", mOrderDetailEntity.getCreateTime());
                            //订单价格
                            intent.putExtra("price", mOrderDetailEntity.getGoodsPrice());
                            intent.putExtra("openId", "");
                            startActivityForResult(intent, 999);
                        }
                    }
                    break;
                case R.id.ll_phoneservice:
                    Utils.callPhone(MyOrderDetailsActivity.this, "55501234");
                    break;

            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 marks the payment screen started above; only a successful payment
        // closes this screen and reports RESULT_OK with the login_success extra to the caller.
        if (resultCode == RESULT_OK && requestCode == 999) {
            Intent intent2 = new Intent();
            intent2.putExtra("login_success", "true");
            intent2.putExtra("mtitle", "");
            setResult(RESULT_OK, intent2);
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing from a request that has not returned.
        stopProgressDialog();
        // The SetDate loop re-checks destroyed and midTime on each pass, so setting them makes
        // the countdown thread leave after its current tick.
        destroyed = true;
        midTime = 0;
    }

    /**
     * Counts down from the end time, one day after end, in one-second ticks on the calling thread,
     * and posts each tick's HH:mm:ss text to mHandler. If end cannot be parsed, both times stay 0,
     * midTime is 0 and no tick is posted.
     */
    private void SetDate(String end, String now) {
        long end_time = 0;
        long now_time = 0;
        try {
            // Adds 24 hours in milliseconds, so the deadline is one day after the creation time.
            end_time = sdf.parse(end).getTime() + 1 * 24 * 60 * 60 * 1000;
            now_time = sdf.parse(now).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Example: if now is one hour after creation, the difference is 23 hours, and midTime
        // becomes 82800 seconds.
        midTime = (end_time - now_time) / 1000;
        //判断活动已结束
        while (midTime > 0 && !destroyed) {
            --midTime;
            // Continuing the example: the first pass lowers midTime to 82799, giving hour 22,
            // minute 1379 % 60 = 59 and second 59, shown as "22:59:59"; values under 10 get a
            // leading zero.
            long hour = midTime / 60 / 60 % 60;
            long minute = midTime / 60 % 60;
            long second = midTime % 60;
            Countdown = new StringBuffer(
                    (hour < 10 ? "0" + hour : hour) + ":"
                            + (minute < 10 ? "0" + minute : minute) + ":"
                            + (second < 10 ? "0" + second : second));
            // The sleep sets the one-second pace, and the tick is posted only after it, so the
            // first text appears one second after the thread starts.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.what = Get_DataupdateTextSussces;
            msg.obj = Countdown;
            mHandler.sendMessage(msg);

        }
    }

    /**
     * Runs SetDate on a new thread stored in mThread, because the countdown loop sleeps between
     * ticks and would block the UI thread.
     */
    private void setOrderDate(final String EndDataTime) {
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Calendar c = Calendar.getInstance();
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
                Date now = new Date();
                // The current time is formatted with the same pattern that SetDate parses, so both
                // ends convert the same way.
                String Nowdate = sdf.format(now.getTime());
                String EndDate = EndDataTime;
                SetDate(EndDate, Nowdate);
            }
        };
        mThread.start();
    }

    /**
     * Reuses the existing dialog when there is one; a fresh one is created only after
     * stopProgressDialog has cleared the field.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------"
                + (progressDialog != null && progressDialog.isShowing()));
        // Clears the field only after a dismiss, so a later startProgressDialog builds a new
        // dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Required by TimeCountDay.isBackReset, and empty here.
     */
    @Override
    public void isReset(boolean is) {

    }

    @Override
    public void setTopColor(int resId) {
    }


    /**
     * Public message codes for the create-order result and the countdown ticks; SetDate posts code
     * 2.
     */
    public static final int Get_DatacreateOrCancelOrderSussces = 0;
    public static final int Get_DatacreateOrCancelOrderFailed = 1;
    public static final int Get_DataupdateTextSussces = 2;
    public static final int Get_DataupdateTextFailed = 3;


    /**
     * Built on the thread that creates the activity, so handleMessage runs on that thread's looper
     * and may touch the views. Worker threads and network callbacks only post codes here and leave
     * their results in fields.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, countdown ticks included, so whatever result comes first
            // ends the spinner.
            stopProgressDialog();
            switch (msg.what) {
                case Get_DatacreateOrCancelOrderSussces:
                    tvOrderTitle.setText(mOrderDetailEntity.getGoodsName());
                    tvOriginalPrice.setText("原价:￥" + price);
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvPresentPrice.setText(cost+"元/次");
                    tvAvailableUgold.setText(mOrderDetailEntity.getOddUMoney());
                    tvAvailableUbeans.setText(mOrderDetailEntity.getOddUd());
                    tvTotalprice.setText("￥" + mOrderDetailEntity.getGoodsPrice());
                    tvAvailableUgold2.setText(mOrderDetailEntity.getOddUMoney());
                    tvAvailableUbeans2.setText(mOrderDetailEntity.getOddUd());
                    tvFreight.setText(mOrderDetailEntity.getCarriageCost());
                    // Amount due is the goods price minus the getOddUd value, both passed through
                    // Utils.isDouble; for example 50.0 and 10.0 show "￥40.0", since the double is
                    // joined to the string as is.
                    double actualCost = Utils.isDouble(mOrderDetailEntity.getGoodsPrice()) - Utils.isDouble(mOrderDetailEntity.getOddUd());
                    tvActualCost.setText("￥" + actualCost);
                    tvOrderSerialNumber.setText("订单编号：" + mOrderDetailEntity.getOrderId());
                    tvOrderObject.setText(mOrderDetailEntity.getToUserName());
                    tvOrderTime.setText("下单时间：" + mOrderDetailEntity.getCreateTime());
                    llOrderPrice.setText("￥" + actualCost);
                    isClick = true;
                    llOrderPayment.setBackgroundResource(R.drawable.shape_main_dect_maincolor);

                    // The chat branch starts a countdown without checking mThread, so every
                    // message with this code starts one more thread.
                    setOrderDate(mOrderDetailEntity.getCreateTime());

                    break;
                case Get_DatacreateOrCancelOrderFailed:
                    MyShowToast.showShortToast(MyOrderDetailsActivity.this, TipError);
                    finish();
                    break;
                case Get_DataupdateTextSussces:
                    String texe = msg.obj.toString();
                    tvCountdown.setText(" " + texe + " ");
                    break;
                case Get_DataupdateTextFailed:
                    MyShowToast.showShortToast(MyOrderDetailsActivity.this, TipError);
                    finish();
                    break;
                case FacilitatLineSussces:
                    tvOrderTitle.setText(mOrderDetailEntity.getGoodsName());
                    // Unlike the chat branch, which shows the price extra, this one takes the
                    // original price from the passed entity.
                    tvOriginalPrice.setText("原价:￥" + mOrderDetailEntity.getOriginalCost());
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    tvPresentPrice.setText(mOrderDetailEntity.getGoodsPrice() + "元");
                    tvAvailableUgold.setText(mOrderDetailEntity.getOddUMoney());
                    tvAvailableUbeans.setText(mOrderDetailEntity.getOddUd());
                    tvTotalprice.setText("￥" + mOrderDetailEntity.getGoodsPrice());
                    tvAvailableUgold2.setText(mOrderDetailEntity.getOddUMoney());
                    tvAvailableUbeans2.setText(mOrderDetailEntity.getOddUd());
                    tvFreight.setText(mOrderDetailEntity.getCarriageCost());
                    double actualCost2 = Utils.isDouble(mOrderDetailEntity.getGoodsPrice()) - Utils.isDouble(mOrderDetailEntity.getOddUd());
                    tvActualCost.setText("￥" + actualCost2);
                    tvOrderSerialNumber.setText("订单编号：" + mOrderDetailEntity.getOrderId());
                    tvOrderObject.setText(mOrderDetailEntity.getToUserName());
                    tvOrderTime.setText("下单时间：" + mOrderDetailEntity.getCreateTime());
                    // This branch shows getCost() in llOrderPrice, while the other success
                    // branches show the computed amount due.
                    llOrderPrice.setText("￥" + mOrderDetailEntity.getCost());
                    isClick = true;
                    llOrderPayment.setBackgroundResource(R.drawable.shape_main_dect_maincolor);

                    setOrderDate(mOrderDetailEntity.getCreateTime());

                    break;
                // Reached when the apply call succeeds without orderInfo: returns RESULT_OK with
                // login_success to the caller and closes.
                case Put_ApplyActivitySussces2:
                    Intent intent2 = new Intent();
                    intent2.putExtra("login_success", "true");
                    setResult(RESULT_OK, intent2);
                    finish();
                    break;
                case Put_ApplyActivitySussces:
                    String  createTime = mBusinessDetailEntity.getCreateTime();
                    // The mThread check keeps a repeated code 4 or 6 from starting a second
                    // countdown.
                    if (mThread == null) {
                        setOrderDate(createTime);
                    }
                    tvOrderTitle.setText(mBusinessDetailEntity.getGoodsName());
                    tvPresentPrice.setText("￥" + mBusinessDetailEntity.getGoodsPrice());
                    tvPresentPrice.setTextSize(18);
                    tvPresentPrice.setTextColor(getResources().getColor(R.color.color_main));
                    tvAvailableUgold.setText(mBusinessDetailEntity.getOddUMoney());
                    tvAvailableUbeans.setText(mBusinessDetailEntity.getOddUd());
                    tvTotalprice.setText("￥" + mBusinessDetailEntity.getCost());
                    tvAvailableUgold2.setText(mBusinessDetailEntity.getOddUMoney());
                    tvAvailableUbeans2.setText(mBusinessDetailEntity.getOddUd());
                    tvFreight.setText(mBusinessDetailEntity.getCarriageCost());
                    double actualCost3 = Utils.isDouble(mBusinessDetailEntity.getGoodsPrice()) - Utils.isDouble(mBusinessDetailEntity.getOddUd());
                    tvActualCost.setText("￥" + actualCost3);
                    tvOrderSerialNumber.setText("订单编号：" + mBusinessDetailEntity.getOrderId());
                    tvOrderTime.setText("下单时间：" + mBusinessDetailEntity.getCreateTime());
                    llOrderPrice.setText("￥" + actualCost3);
                    isClick = true;
                    llOrderPayment.setBackgroundResource(R.drawable.shape_main_dect_maincolor);
                    break;
                case Put_ApplyActivityFailed:
                    MyShowToast.showShortToast(MyOrderDetailsActivity.this, TipError);
                    break;
                case Get_selectOrderByUserIdSussces:
                    String times = Fatedatas.getCreateTime();
                    // data is the time this activity object was created, not the time of the
                    // response, so the elapsed time is measured from when the screen opened.
                    long CutTime = TimesUtils.LongDateToDate(times, sdf_parse.format(data), sdf_parse);
                    // The order is shown, and payment enabled, only within 24 hours (in ms) of its
                    // creation. Otherwise the placeholders stay and isClick keeps its current value.
                    if (CutTime < 24 * 60 * 60 * 1000) {
                        if (mThread == null) {
                            setOrderDate(times);
                        }
                        tvOrderTitle.setText(Fatedatas.getGoodsName());
                        tvPresentPrice.setText("￥" + Fatedatas.getGoodsPrice());
                        tvPresentPrice.setTextSize(18);
                        tvPresentPrice.setTextColor(getResources().getColor(R.color.color_main));
                        tvAvailableUgold.setText(Fatedatas.getOddUMoney());
                        tvAvailableUbeans.setText(Fatedatas.getOddUd());
                        tvTotalprice.setText("￥" + Fatedatas.getCost());
                        tvAvailableUgold2.setText(Fatedatas.getOddUMoney());
                        tvAvailableUbeans2.setText(Fatedatas.getOddUd());
                        tvFreight.setText("￥" + Fatedatas.getCarriageCost());
                        // This branch subtracts getOddUd from getCost(), while the others start
                        // from the goods price.
                        double actualCost4 = Utils.isDouble(Fatedatas.getCost()) - Utils.isDouble(Fatedatas.getOddUd());
                        tvActualCost.setText("￥" + actualCost4);
                        tvOrderSerialNumber.setText("订单编号：" + Fatedatas.getOrderId());
                        tvOrderTime.setText("下单时间：" + Fatedatas.getCreateTime());
                        llOrderPrice.setText("￥" + actualCost4);
                        isClick = true;
                        llOrderPayment.setBackgroundResource(R.drawable.shape_main_dect_maincolor);
                    }
                    break;
                case Get_selectOrderByUserIdFailed:
                    MyShowToast.showShortToast(MyOrderDetailsActivity.this, TipError);
                    // Turns payment off after a failed load, even if an earlier message had turned
                    // it on.
                    isClick = false;
                    break;
            }
        }
    };
    /**
     * These fields are declared after mHandler, but handleMessage first reads them only when a
     * message arrives, after construction has set them.
     */
    SimpleDateFormat sdf_parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set once when the activity object is constructed and never refreshed.
     */
    Date data = new Date(System.currentTimeMillis());
}
