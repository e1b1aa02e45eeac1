/*
 * Shows the user's paid orders (requests carry isPay "1") in a paged list with pull-to-refresh and
 * load-more, and lets the user cancel, pay for or open an order. Network callbacks and the cancel
 * thread never touch views. They update shared fields (Fatedatas, newFatedatas, IndexPage,
 * isLoadAdater, TipError) and post a code to mHandler, which rebuilds or extends the adapter and
 * toggles the empty-state view. IndexPage and isLoadAdater carry paging state between calls, so
 * each load requests the page the previous response chose. A progress dialog opens before each
 * request and mHandler dismisses it.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.PayOrderListActivity;
import com.pelsavel.friendstochat.adapter.MyOrderListAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.OrderModel.OrderListDetail;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;
import com.pelsavel.friendstochat.view.popWindowView.DialogchooseCancel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyCompleteOrderListFragment extends Fragment implements View.OnClickListener , OnRefreshListener,
        OnRefreshLoadMoreListener {

    View view;
    @Bind(R.id.recyclerViews)
    XRecyclerContentLayout recyclerViews;

    @Bind(R.id.ll_nodata)
    LinearLayout llNodata;

    @Bind(R.id.loading)
    LinearLayout loading;
    Context mContext;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request, starting at 1; responses advance it or reset it to 1.
     */
    int IndexPage = 1;
    /**
     * Compared with the size of the last page, matching the "rows" value of 10 sent with each
     * request: a full page means more may follow.
     */
    final int MAX_PAGE = 10;
    Map<String, String> tokens = null;
    /**
     * Fatedatas accumulates all loaded records and backs the adapter; newFatedatas holds only the
     * latest page, used when appending.
     */
    List<OrderListDetail> Fatedatas = new ArrayList<>();
    List<OrderListDetail> newFatedatas = new ArrayList<>();
    /**
     * True after a short page: onLoadMore then stops at once, and setAdapter rebuilds instead of
     * appending.
     */
    boolean isLoadAdater = false; //判断适配器要不要重新加载
    /**
     * Written by callbacks and the cancel thread; only the cancel-failure branch of the handler
     * reads it, for logging.
     */
    String TipError = "";
    MyOrderListAdapter adapter;

    /**
     * Message codes posted to mHandler for list load success and failure and cancel-order success
     * and failure.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int Get_DatacreateOrCancelOrderSussces = 2;
    public static final int Get_DatacreateOrCancelOrderFailed = 3;

    String accessTokens;
    private DialogchooseCancel mDialogchooseCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so initView and initEvent run only for
        // the first inflation and the list state survives.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myorder_list, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        // Binds on every call because onDestroyView unbinds, which sets the bound fields to null.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        // tokens stays null when no token is stored; it is passed with every list request.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // The first load starts before the refresh listeners are attached; its result arrives
        // later through mHandler.
        getLoadDataIndex();

        recyclerViews.getRecyclerView().setRefreshEnabled(false); //关闭融合刷新的功能不和smartRefrseh冲突
        // SmartRefreshLayout drives both gestures through this fragment's onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

    }

    private void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

    }

    String selectOrderPage = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/selectOrderPage";

    /**
     * Requests page IndexPage with 10 rows. On status "0" it replaces Fatedatas for page 1 or
     * extends it otherwise, then sets the paging state: a full page of 10 on page 1 sets IndexPage
     * to 2 and isLoadAdater false, while a page of 4 resets IndexPage to 1 and sets isLoadAdater
     * true. Any other status, a parse error, an error code or a network failure posts
     * Get_DataFailed.
     */
    public void getLoadDataIndex() {
        startProgressDialog(getActivity());
        OKHttpUtils.newBuilder()
                .url(selectOrderPage)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", "10")
                .addParam("userId", app.mUserInfo.getUserId())
                .addParam("isPay", "1")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess( Object result) {
                try {
                    JSONObject job = JSONObject.parseObject(result.toString());
                    Log.e("TAG","----------------"+result.toString());
                    if (job.containsKey("status") && job.getString("status").equals("0")) {
                        if (IndexPage == 1) {
                            // Parsed twice so that Fatedatas and newFatedatas are separate lists;
                            // later additions to Fatedatas leave newFatedatas unchanged.
                            Fatedatas = JSON.parseArray(job.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                            newFatedatas = JSON.parseArray(job.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                        } else {
                            newFatedatas = JSON.parseArray(job.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                            Fatedatas.addAll(newFatedatas);
                        }
                        if (newFatedatas.size() >= MAX_PAGE) {
                            IndexPage++;
                            isLoadAdater = false;
                        } else {
                            IndexPage = 1;
                            isLoadAdater = true;
                        }
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }

                } catch (JSONException e) {
                    TipError = "返回列表异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode) {

                TipError = "返回列表异常";
                mHandler.sendEmptyMessage(Get_DataFailed);


                super.onError(errorCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "返回列表错误";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }


    /**
     * Appends only when an adapter exists, more pages remain and IndexPage is above 2, meaning a
     * full page 2 or later just arrived. Trace: a full page 1 leaves IndexPage at 2, so the
     * adapter is rebuilt; a full page 2 leaves it at 3, so those 10 records are appended; a short
     * page 2 of 4 resets it to 1 and rebuilds from all 14 in Fatedatas.
     */
    private void setAdapter(XRecyclerView valueRV) {
        if (adapter != null && !isLoadAdater && IndexPage > 2) {
            adapter.addData(newFatedatas);
        } else {
            adapter = new MyOrderListAdapter(getActivity(), Fatedatas, "2");//来区分几个界面
            valueRV.verticalLayoutManager(getActivity()).setAdapter(adapter);
            adapter.setData(Fatedatas);
            recyclerViews.getRecyclerView().setPage(1, 10);

            // The listener is attached only when the adapter is rebuilt; appended pages reuse it.
            adapter.setMyOrderList(new MyOrderListAdapter.MyOrderList() {


                @Override
                public void setData(OrderListDetail mData,int mPosition) {
                    // Each of these actions proceeds only when Utils.isMultiClick() returns true.
                    if (Utils.isMultiClick()) {
                        showCamcle(mData);
                    }
                }

                @Override
                public void PayForData(OrderListDetail mData, int mPosition) {
                    Log.e("TAG","------------------------支付数据");
                    if (Utils.isMultiClick()) {
                        OrderListDetail mData1=mData;
                        Intent intent = new Intent(getActivity(), PayOrderListActivity.class);
                        intent.putExtra("OrderId", mData1.getOrderId());
                        intent.putExtra("msgDesc", "");
                        intent.putExtra("openId", "");
                        intent.putExtra("Paynum", mData1.getCost());
                        intent.putExtra("OrderCreateTime", mData1.getCreateTime());
                        intent.putExtra("audited", "");
                        // onActivityResult only calls super, so returning from payment does not
                        // reload the list.
                        startActivityForResult(intent, 999);
                    }
                }

                @Override
                public void onItemClick(View view, int mPosition, OrderListDetail mData) {
                    Log.e("tag", "------------点击:" + mPosition);
                    if (Utils.isMultiClick()) {
                        Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                        intent.putExtra("OrderId", mData.getOrderId());
                        intent.putExtra("OrderType", "0");
                        intent.putExtra("orderTypes", mData.getOrderTypes());
                        startActivityForResult(intent, 0);  //我的已完成
                    }

                }
            });

        }
        recyclerViews.getRecyclerView().setPage(1, 10);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a short page there is nothing more to fetch, so the indicator is finished without
        // a request.
        if (isLoadAdater) {
            refreshLayout.finishLoadMore();
            return;
        }
        llNodata.setVisibility(View.GONE);
        // The request starts 500 ms later, after the load-more indicator is finished and the
        // no-more-data flag is reset.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                getLoadDataIndex();
            }
        }, 500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page and swapping in an empty list before the delayed load makes the
        // response rebuild the list from page 1.
        IndexPage = 1;
        Fatedatas = new ArrayList<>();
        llNodata.setVisibility(View.GONE);
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getLoadDataIndex();
            }
        }, 500);
    }

    String createOrCancelOrder = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/createOrCancelOrder";

    /**
     * Sends orderId, orderType "1" and the chosen reason as JSON in a blocking POST on a new
     * thread, then reports the outcome to mHandler. IO errors and runtime errors, such as a failed
     * parse of the reply, post the failure code.
     */
    public void getDatacreateOrCancelOrder(OrderListDetail mData, String reason) {
        startProgressDialog(getActivity());
        Map<String, String> parms = new HashMap<>();
        parms.put("orderId", mData.getOrderId());
        parms.put("orderType", "1");   //取消
        parms.put("cancelReason", reason);
        // param, PostData and Data are fields, so each cancel overwrites the previous request's
        // values.
        param = JSON.toJSONString(parms);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(createOrCancelOrder, param, accessTokens);
                    Data = JSONObject.parseObject(PostData);
                    Log.e("TAG", "-------------------createOrCancelOrder:" + PostData);
                    if (Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderSussces);
                    } else {
                        TipError = "数据获取失败";
                        mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);
                    //获取数据错误
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);
                }
            }
        }.start();

    }

    String PostData, param;
    JSONObject Data;       //json串
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // The views are null after onDestroyView unbinds, so a response that arrives
                    // later updates only the data.
                    if (recyclerViews != null) {
                        setAdapter(recyclerViews.getRecyclerView());
                    }
                    if (recyclerViews == null || llNodata == null) {
                        break;
                    }
                    // The empty-state view shows when no records have been loaded.
                    if (Fatedatas.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }
                    break;
                case Get_DataFailed:
                    if (recyclerViews == null || llNodata == null) {
                        break;
                    }
                    llNodata.setVisibility(View.VISIBLE);
                    recyclerViews.setVisibility(View.GONE);
                    break;
                // Returns instead of breaking: the reload has just opened its own progress dialog,
                // and the stopProgressDialog below would dismiss it.
                case Get_DatacreateOrCancelOrderSussces:
                    stopProgressDialog();
                    IndexPage = 1;
                    getLoadDataIndex();
                    Log.e("TAG", "----------------取消订单成功:");
                    return;
                case Get_DatacreateOrCancelOrderFailed:
                    Log.e("TAG", "----------------失败1:" + TipError);
                    break;

            }
            // Every other code ends here, dismissing the dialog its request opened.
            stopProgressDialog();

        }

        ;
    };

    /**
     * 显示取消理由
     *
     * @param mData
     */
    private void showCamcle(final OrderListDetail mData) {
        // The dialog passes the chosen reason to RvPickType, which sends the cancel request for
        // this order.
        mDialogchooseCancel = new DialogchooseCancel(getActivity()) {
            @Override
            public void RvPickType(String s) {
                getDatacreateOrCancelOrder(mData, s);
            }
        };
        mDialogchooseCancel.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Adapter timers are cancelled only when the adapter exists and the list is not empty.
        if (adapter != null && Fatedatas.size() > 0) {
            adapter.cancelAllTimers();
        }
    }

    CustomProgressDialog progressDialog;

    /**
     * Reuses the dialog while it exists; after stopProgressDialog clears it, the next call creates
     * one for the given context.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) +
                "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Clearing the reference makes the next request build a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
