/*
 * Shows one order's details. init reads the order id and two type codes from the launching intent,
 * hides the reason and operation rows according to the type, then starts a GET request for the
 * order. The network callback parses the JSON reply into Fatedatas and sends message 0 or 1 to
 * mHandler. mHandler fills the views on message 0 and dismisses the progress dialog for either
 * message. Fatedatas is assigned before message 0 is sent, so the handler always finds it set when
 * it reads it.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Order;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.OrderModel.OrderListDetail;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * Description 我的 订单 详情
 */
public class MyOrderDetailActivity extends BaseActivity {

    @Bind(R.id.MyTitle)
    MyTitleView MyTitle;
    @Bind(R.id.tv_ordername)
    TextView tvOrdername;

    @Bind(R.id.tv_orderprice)
    TextView tvOrderprice;
    @Bind(R.id.tv_ordercostprice)
    TextView tvOrdercostprice;
    @Bind(R.id.tv_ugold)
    TextView tvUgold;
    @Bind(R.id.tv_upean)
    TextView tvUpean;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tv_combined)
    TextView tvCombined;
    @Bind(R.id.tv_createtime)
    TextView tvCreatetime;
    @Bind(R.id.tv_paytime)
    TextView tvPaytime;
    @Bind(R.id.tv_ordernum)
    TextView tvOrdernum;
    @Bind(R.id.iv_toidicon)
    ImageView ivToidicon;
    @Bind(R.id.tv_toid)
    TextView tvToid;
    @Bind(R.id.tv_paytype)
    TextView tvPaytype;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_operation)
    TextView tvOperation;
    @Bind(R.id.ll_operation)
    LinearLayout llOperation;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.ll_reason)
    LinearLayout llReason;
    /**
     * 决定原因栏与操作栏是否显示
     */
    String OrderType = "";
    /**
     * Order id from the intent's "OrderId" extra, sent as the orderId query parameter.
     */
    String OrderId = "";
    /**
     * Value of the "orderTypes" extra; init only checks whether it equals "2".
     */
    String orderTypes = "";
    /**
     * Detail object parsed from the last successful reply; null until one arrives, and read by
     * mHandler's success case.
     */
    OrderListDetail Fatedatas;
    /**
     * Error text the callback sets before it sends the failure message.
     */
    String TipError = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail2;
    }

    @Override
    public void setTopColor(int positon) {
    }

    /**
     * Order matters here: ButterKnife.bind must run before setMargin and the visibility changes,
     * which use bound views, and the token map must exist before getselectOrderByUserId passes it
     * to the request.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        accessTokens = app.getToken();
        setMargin(MyTitle, getStatusBarHeight(this));
        OrderId = getIntent().getStringExtra("OrderId");
        OrderType = getIntent().getStringExtra("OrderType");
        orderTypes = getIntent().getStringExtra("orderTypes");
        // Without a non-empty token, tokens stays null, and that null is what the request
        // receives.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }

        initView();
        initEvent();
        // Visibility by OrderType: "1" and "0" hide both the reason and operation rows, "2" hides
        // only the operation row, "3" leaves both shown, and any other value keeps the layout's
        // own visibility.
        if (orderTypes != null && orderTypes.equals("2")) {
            if (OrderType.equals("1")) {
                llReason.setVisibility(View.GONE);
                llOperation.setVisibility(View.GONE);
            } else if (OrderType.equals("2")) {
                llOperation.setVisibility(View.GONE);
            } else if (OrderType.equals("3")) {
            } else if (OrderType.equals("0")) {
                llReason.setVisibility(View.GONE);
                llOperation.setVisibility(View.GONE);
            }
        } else {
            if (OrderType.equals("1")) {
                llReason.setVisibility(View.GONE);
                llOperation.setVisibility(View.GONE);
            } else if (OrderType.equals("2")) {
                llOperation.setVisibility(View.GONE);
            } else if (OrderType.equals("3")) {
            } else if (OrderType.equals("0")) {
                llReason.setVisibility(View.GONE);
                llOperation.setVisibility(View.GONE);
            }
        }
        getselectOrderByUserId();
    }

    String accessTokens;
    CustomProgressDialog progressDialog;
    /**
     * Map built by app.getMapToken from the access token; it is passed as the last argument of
     * enqueue.
     */
    Map<String, String> tokens = null;
    String selectOrderByUserId = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/selectOrderByUserId";

    /**
     * Shows the progress dialog, then sends the order id as a query parameter. The success, error
     * and failure callbacks each send a message to mHandler, which is where the dialog is
     * dismissed.
     */
    public void getselectOrderByUserId() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder().url(selectOrderByUserId).get().addParam("orderId", OrderId).build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject object = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "----------------" + response.toString());

                    // Only a reply whose "status" is the string "0" counts as success. For
                    // example, {"status":"0","data":{...}} yields message 0, while {"status":"1"}
                    // or a reply without a status yields message 1.
                    if (object.containsKey("status") && object.getString("status").equals("0")) {
                        // The data object is turned back into a string and parsed again into
                        // OrderListDetail.
                        Fatedatas = JSONObject.parseObject(String.valueOf(object.getJSONObject("data")), OrderListDetail.class);
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(1);

                    }
                } catch (JSONException e) {
                    // A malformed reply is treated like a failed request.
                    TipError = "返回列表异常";
                    mHandler.sendEmptyMessage(1);
                    e.printStackTrace();
                }
            }

    // Receives an int code; the failure message is queued before the code is passed on to the base
    // callback.
    @Override
    public void onError(int e) {
        TipError = "返回列表异常";
        mHandler.sendEmptyMessage(1);
        super.onError(e);

    }

    @Override
    public void onFailure(Call call, IOException e) {

        e.printStackTrace();
        TipError = "返回列表错误";
        mHandler.sendEmptyMessage(1);
        super.onFailure(call, e);

    }
}, tokens);}

/**
 * Message codes for mHandler: 0 means Fatedatas is filled, 1 means the request or its parsing
 * failed.
 */
public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
/**
 * The no-argument Handler is tied to the thread that constructs the activity, so handleMessage
 * runs there and may update views.
 */
Handler mHandler = new Handler() {
@Override
public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case Get_DataSussces:
        // A reply can arrive after the screen is closed. In that case the check skips the view
        // updates, but the break still falls through to stopProgressDialog.
        if (isDestroyed()) {
        break;
        }
        tvOrdername.setText(Fatedatas.getGoodsName());

        // tvOrderprice and tvCombined both show getCost.
        tvOrderprice.setText(Fatedatas.getCost());
        tvOrdercostprice.setText(Fatedatas.getOriginalCost());
        tvUgold.setText(Fatedatas.getPayUb());
        tvUpean.setText(Fatedatas.getPayUd());
        tvFreight.setText(Fatedatas.getCarriageCost());
        tvCombined.setText(Fatedatas.getCost());
        tvCreatetime.setText(Fatedatas.getCreateTime());
        tvPaytime.setText(Fatedatas.getPayTime());
        tvOrdernum.setText(Fatedatas.getOrderId());
        tvToid.setText(Fatedatas.getToUserName());
        tvPaytype.setText(Fatedatas.getPayType());
        // Glide.with ties the load to this activity's lifecycle; CircleCrop renders the small icon
        // as a circle.
        Glide.with(MyOrderDetailActivity.this).load(Fatedatas.getSmallIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivToidicon);
        // 支付状态：0 待支付，1 已完成，2、3 未完成，其余待支付
        String str = "未完成";
        if (Fatedatas.getIsPay().equals("0")) {
        str = "待支付";
        } else if (Fatedatas.getIsPay().equals("1")) {
        str = "已完成";
        } else if (Fatedatas.getIsPay().equals("2") || Fatedatas.getIsPay().equals("3")) {
        } else {
        str = "待支付";
        }
        tvState.setText(str);
        // tvOperation shows the same status text as tvState.
        tvOperation.setText(str);
        tvReason.setText(Fatedatas.getCancelReason());
        break;
        case Get_DataFailed:
        break;
        }
        // Runs for both message codes, so the dialog opened in getselectOrderByUserId closes on
        // success and on failure alike.
        stopProgressDialog();
        }
        };

/**
 * Reuses the held dialog if there is one; otherwise it creates one for the given context.
 */
public void startProgressDialog(Context context) {
        if (progressDialog == null) {
        progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
        }

public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));

        if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
        // Clearing the reference makes the next startProgressDialog build a new dialog; a dialog
        // that is held but not showing keeps its reference.
        progressDialog = null;
        }
        }

        /**
         * Sets the title text and makes the left icon close this screen.
         */
        private void initView () {
        MyTitle.setTitle(true, "订单详情");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
@Override
public void onClick(View v) {
                finish();
                }
                });
                }

private void initEvent(){

        }
        }
