/*
 * Screen that lists purchasable packages for another user, lets one be picked and bought, and then
 * hands the result back to its caller. init binds the views, reads the target user ID and the
 * token, and starts a GET that fills mGoodsInfo. A tapped row is kept in FGoodsInfodata, and the
 * buy button posts an order on a worker thread. Both network paths report only through mHandler,
 * which updates the UI from the shared fields (mGoodsInfo, mOrderDetailEntity, TipError) and
 * closes the progress dialog after every message. A completed order comes back through
 * onActivityResult, which returns the goods name and finishes.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.FateCheckBackAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Order.MyOrderDetailListActivity;
import com.pelsavel.friendstochat.mode.GoodsInfo;
import com.pelsavel.friendstochat.mode.OrderModel.OrderDetailEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.FacilitaLineBackDialog;
import com.pelsavel.friendstochat.view.MyTitleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FacilitatLineActivity extends BaseActivity implements View.OnClickListener {

    MyTitleView MyTitle;

    ListView lvPackageMlist;
    TextView message;
    TextView btn_buy;

    /**
     * These message codes for mHandler must stay distinct from buyPullWires codes 2 and 3 below,
     * because a single switch dispatches all four.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public List<GoodsInfo> mGoodsInfo = new ArrayList<GoodsInfo>();
    FateCheckBackAdapter mFateAdapter;
    /**
     * Sent as toUserId with both requests; init overwrites this with the InvolvedId extra, which
     * is null if the caller did not supply it.
     */
    String InvolvedId = "";

    String accessTokens;
    CustomProgressDialog progressDialog;
    String TipError = "", pullWiresGoods = "http://203.0.113.10:8085/yd-app//rest/pullWires/pullWiresGoods";
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * Callbacks set the shared fields first and then send a bare code, which is why the data is
     * read from fields and not from the message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    setAdapter();
                    break;
                case Get_DataFailed:
                    Toast.makeText(FacilitatLineActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
                case buyPullWires_DataSussces:
                    Intent intent1 = new Intent(FacilitatLineActivity.this, MyOrderDetailsActivity.class);
                    intent1.putExtra("orderSourceType", "FaciltaLine");
                    intent1.putExtra("OrderDetail", mOrderDetailEntity);
                    startActivityForResult(intent1, 999);
                    break;
                case buyPullWires_DataFailed:
                    // The server's pending-payment text, which asks the user to pay or cancel an
                    // existing order, opens a dialog leading to the order list instead of showing
                    // a toast.
                    if (TipError.contains("您有待支付的订单，请支付或者取消订单")) {
                        setShowBackData(TipError, "取消", "确认");
                    } else {
                        MyShowToast.showShortToast(FacilitatLineActivity.this, TipError);
                    }
                    break;
            }
            // Runs after every code, so each request's spinner is closed whether the request
            // succeeded or failed.
            stopProgressDialog();
        }
    };
    /**
     * Header map built from the token; it stays null when the token is null or empty, and
     * getFacilitatLine passes it on as is.
     */
    Map<String, String> tokens = null;

    @Override
    public void init(Bundle savedInstanceState) {
        //绑定ButterKnife
        ButterKnife.bind(this);
        InvolvedId = getIntent().getStringExtra("InvolvedId");
        accessTokens = app.getToken();
        setMargin(MyTitle, getStatusBarHeight(this));
        if (accessTokens != null && !accessTokens.equals(""))
            tokens = app.getMapToken(accessTokens);
        initView();
        // Attaches an adapter over the still-empty list; the success message from the request
        // started in initView later calls setAdapter again with the parsed packages.
        setAdapter();
        initEvent();
    }

    private void initView() {
        MyTitle.setTitle(true, "缘分牵线");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getFacilitatLine();
    }

    private void initEvent() {
        btn_buy.setOnClickListener(this);
    }

    public void getFacilitatLine() {
        startProgressDialog(FacilitatLineActivity.this);
        OKHttpUtils
                .newBuilder()
                .url(pullWiresGoods).get()
                .addParam("toUserId", InvolvedId)
                .build()
                .enqueue(new OKHttpCallBack() /*回调方法*/ {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            JSONObject Data = JSONObject.parseObject(result.toString());
                            Log.e("TAG", "----------------" + result.toString());
                            // Only status "0" counts as success, with the packages under
                            // data.list, e.g. {"status":"0","data":{"list":[...]}}; any other
                            // status shows the server's message field.
                            if (Data.containsKey("status") && Data.getString("status").equals("0")) {
                                mGoodsInfo = JSON.parseArray(Data.getJSONObject("data").getJSONArray("list").toString(), GoodsInfo.class);//将上诉集合转换为对象集合
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                TipError = Data.getString("message");
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "返回异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        TipError = "返回异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "返回错误";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    FacilitaLineBackDialog payDialog;

    /**
     * The dialog is built only on first use, so later calls reuse the first message and button
     * labels, and it is shown only when not already visible. Its "suceeceful" result opens the
     * order list under request code 999, the same code onActivityResult handles.
     */
    private void setShowBackData(String message, String button1, String button2) {
        if (payDialog == null) {
            payDialog = new FacilitaLineBackDialog(this, R.style.Dialog, message, button1, button2);
            payDialog.setBackDataOpration(new FacilitaLineBackDialog.BackDataOperation() {
                @Override
                public void setData(String str) {
                    if (str.equals("suceeceful")) {
                        Intent intent1 = new Intent(FacilitatLineActivity.this, MyOrderDetailListActivity.class);
                        startActivityForResult(intent1, 999);
                    } else if (str.equals("cancle")) {

                    }
                }
            });
        }
        if (!payDialog.isShowing())
            payDialog.show();
    }

    /**
     * Reuses the current dialog if there is one; stopProgressDialog drops the reference, so the
     * next request creates a fresh dialog. Nothing is shown while the activity is finishing.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        if (!isFinishing())
            progressDialog.show();
    }

    /**
     * Builds a new adapter on every call, so the list reflects whatever mGoodsInfo holds at that
     * moment. A row click stores the chosen package, which the buy button checks for.
     */
    private void setAdapter() {
        mFateAdapter = new FateCheckBackAdapter(FacilitatLineActivity.this, mGoodsInfo);
        lvPackageMlist.setAdapter(mFateAdapter);
        mFateAdapter.setOnItemClickListener(new FateCheckBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GoodsInfo item) {
                FGoodsInfodata = item;
            }
        });

    }


    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Dismisses only a showing dialog, then clears the reference so startProgressDialog will
        // build a new one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void setTopColor(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_facilitat_line;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // Buying needs a selected package; without one, a toast asks the user to choose
                // one first.
                if (FGoodsInfodata != null) {
                    getDatacreateOrCancelOrder();
                } else {
                    MyShowToast.showShortToast(this, "您还没有选择套餐哟");
                }
                break;
        }
    }

    public static final int buyPullWires_DataSussces = 2;
    public static final int buyPullWires_DataFailed = 3;
    JSONObject Data;
    String PostData = "";
    String param, buyPullWires = "http://203.0.113.10:8085/yd-app//rest/pullWires/buyPullWires";
    GoodsInfo FGoodsInfodata;
    OrderDetailEntity mOrderDetailEntity;

    /**
     * Orders one unit of the selected package. OKHTTPUtitls.post returns the response body
     * directly, so the call runs on a plain thread. The body is JSON holding toUserId, goodId and
     * goodCount "1", and it is sent with the raw token string, not the tokens map.
     */
    public void getDatacreateOrCancelOrder() {
        startProgressDialog(FacilitatLineActivity.this);
        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("toUserId", InvolvedId);
        tempMap.put("goodId", FGoodsInfodata.getGoodsId());
        tempMap.put("goodCount", "1");
        param = JSON.toJSONString(tempMap);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(buyPullWires, param, accessTokens);
                    Data = JSONObject.parseObject(PostData);
                    Log.e("TAG", "-------------------createOrCancelOrder:" + PostData);
                    // Status "0" means the order was created. Its data is parsed into
                    // mOrderDetailEntity before the success code is sent, so the handler can pass
                    // the order to the detail screen.
                    if (Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        mOrderDetailEntity = JSONObject.parseObject(String.valueOf(Data.getJSONObject("data")), OrderDetailEntity.class);
                        mHandler.sendEmptyMessage(buyPullWires_DataSussces);
                    } else {
                        TipError = Data.get("message").toString();
                        mHandler.sendEmptyMessage(buyPullWires_DataFailed);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(buyPullWires_DataFailed);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    TipError = "返回异常";
                    mHandler.sendEmptyMessage(buyPullWires_DataFailed);
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order-detail screen and the order list both use request code 999. On RESULT_OK this
        // screen returns the ordered goods name as mtitle and closes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 999:
                    Intent intent = new Intent();
                    intent.putExtra("mtitle", mOrderDetailEntity.getGoodsName());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }
}
