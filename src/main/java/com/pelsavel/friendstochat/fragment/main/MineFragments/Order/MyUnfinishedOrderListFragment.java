/*
 * Shows a paged list of the current user's orders, with pull-to-refresh, load-more, cancel and pay
 * actions. getLoadDataIndex requests page IndexPage, merges the records into Fatedatas and posts a
 * message to mHandler. The handler then rebuilds or extends the adapter and switches between the
 * list and the no-data view. A cancel sends a blocking POST on a worker thread and, on success,
 * resets to page 1 and reloads. IndexPage and isLoadAdater hold the shared paging state: a page
 * with fewer than 10 records resets IndexPage to 1 and marks the end of the list.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Order;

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

public class MyUnfinishedOrderListFragment extends Fragment implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    @Bind(R.id.recyclerViews)
    XRecyclerContentLayout recyclerViews;
    @Bind(R.id.ll_nodata)
    LinearLayout llNodata;
    @Bind(R.id.loading)
    LinearLayout loading;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DialogchooseCancel mDialogchooseCancel;
    View view;
    /**
     * Next page to request, starting at 1; it advances only after a full page of 10 arrives, and
     * is reset to 1 by a short page, a pull-to-refresh or a successful cancel.
     */
    int IndexPage = 1;
    final int MAX_PAGE = 10;

    Map<String, String> tokens = null;
    Context mContext;
    /**
     * Fatedatas collects every record loaded since page 1, and a rebuilt adapter is made from it;
     * newFatedatas holds only the latest page and is used when appending.
     */
    List<OrderListDetail> Fatedatas = new ArrayList<>();
    List<OrderListDetail> newFatedatas = new ArrayList<>();
    MyOrderListAdapter adapter;
    /**
     * Becomes true after a page shorter than 10 records, meaning the end was reached: onLoadMore
     * then stops at once, and setAdapter rebuilds from the full list.
     */
    boolean isLoadAdater=false;
    /**
     * These are the message codes mHandler switches on; 0 and 1 report the list fetch, and 2 and 3
     * further down report a cancel.
     */
    public static final int Get_DataSussces = 0x00;
    public static final int Get_DataFailed = 0x01;

    /**
     * Set by the failure paths of both requests, but only the cancel-failure case logs it.
     */
    String TipError = "";
    String selectOrderPage = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/selectOrderPage";    //订单分页
    /**
     * The raw token is sent with the cancel POST; tokens is the map built from it for the list
     * GET, and stays null when no token is stored.
     */
    String accessTokens;
    CustomProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so inflating, setup and the first
        // fetch happen only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myorder_list, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        // Binding again on every call is needed because onDestroyView unbinds and nulls the
        // fields, while the cached view survives.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        getLoadDataIndex();
        // The list's own refresh is turned off, so only refreshLayout drives pull-to-refresh and
        // load-more.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void getLoadDataIndex() {
        // The dialog is dismissed in handleMessage, except after a successful cancel, where this
        // same call reopens it.
        startProgressDialog(getActivity());
        OKHttpUtils.newBuilder()
                .url(selectOrderPage)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", "10")
                .addParam("userId", app.mUserInfo.getUserId())
                .addParam("isPay", "2")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response.toString());
                            Log.e("TAG", "----------------" + response.toString());
                            // A response without status "0" goes to the failure message and leaves
                            // Fatedatas and IndexPage unchanged.
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                // Page 1 replaces the collected list, and later pages are appended
                                // to it.
                                if (IndexPage == 1) {
                                    Fatedatas = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                    newFatedatas = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                } else {
                                    newFatedatas = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                    Fatedatas.addAll(newFatedatas);
                                }
                                //满一页则翻页，否则视为没有更多数据
                                if (newFatedatas.size() >= 10) {
                                    IndexPage++;
                                    isLoadAdater=false;
                                } else {
                                    IndexPage=1;
                                    isLoadAdater=true;
                                }
                                // All view changes are left to mHandler rather than done inside
                                // the callback.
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
                    public void onError(int code) {
                        TipError = "返回列表异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(code);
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

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://数据获取成功
                    // The null checks skip view updates when a response lands after onDestroyView
                    // has unbound the views.
                    if (recyclerViews != null) {
                        setAdapter(recyclerViews.getRecyclerView());
                    }
                    if (llNodata == null) {
                        break;
                    }
                    // An empty result, or an empty first page, shows the no-data view in place of
                    // the list.
                    if (Fatedatas.size() <= 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (llNodata == null) {
                        break;
                    }
                    // Any fetch failure hides the list, even if earlier pages were already shown.
                    llNodata.setVisibility(View.VISIBLE);
                    recyclerViews.setVisibility(View.GONE);
                    break;
                // The early return skips the stopProgressDialog at the end, so the dialog reopened
                // by the reload stays up until that reload is answered.
                case Get_DatacreateOrCancelOrderSussces:    //取消订单请求成功
                    //取消订单后从新获取网络数据
                    stopProgressDialog();
                    IndexPage = 1;
                    getLoadDataIndex();
                    Log.e("TAG", "----------------取消订单成功:");
                    return;
                case Get_DatacreateOrCancelOrderFailed: //取消订单请求失败
                    Log.e("TAG", "----------------失败1:" + TipError);
                    break;
            }
            stopProgressDialog();
        }
    };

    //初始化配置
    private void setAdapter(XRecyclerView rv) {
        // A new adapter is built from the whole Fatedatas when none exists, after the last short
        // page, or right after the first full page (IndexPage has just become 2); otherwise only
        // newFatedatas is appended. For pages of 10, 10 and 4: rebuild, append, then rebuild with
        // 24 items.
        if (adapter == null||isLoadAdater||IndexPage == 2) {
            adapter = new MyOrderListAdapter(getActivity(), Fatedatas,"2");
            rv.verticalLayoutManager(getActivity()).setAdapter(adapter);
            adapter.setData(Fatedatas);
            recyclerViews.getRecyclerView().setPage(1, 10);
            adapter.setMyOrderList(new MyOrderListAdapter.MyOrderList() {
                @Override
                public void setData(OrderListDetail mData, int pos) {//取消订单操作
                    // The cancel dialog, the payment screen and the detail screen each open only
                    // when Utils.isMultiClick() returns true.
                    if (Utils.isMultiClick()) {
                        showCamcle(mData);
                    }
                }

                @Override
                public void PayForData(OrderListDetail mData, int pos) {//支付
                    Log.e("TAG", "------------------------支付数据");
                    if (Utils.isMultiClick()) {
                        OrderListDetail data =mData;
                        // The payment screen gets the tapped order's id, cost and creation time;
                        // the other extras are passed as empty strings.
                        Intent mIntent = new Intent(getActivity(), PayOrderListActivity.class);
                        mIntent.putExtra("OrderId", data.getOrderId());
                        mIntent.putExtra("msgDesc", "");
                        mIntent.putExtra("openId", "");
                        mIntent.putExtra("Paynum", data.getCost());
                        mIntent.putExtra("OrderCreateTime", data.getCreateTime());
                        mIntent.putExtra("audited", "");
                        startActivityForResult(mIntent, 999);
                    }
                }

                @Override
                public void onItemClick(View itemView, int pos, OrderListDetail mData) {
                    Log.e("tag", "------------点击:" + pos);
                    if (Utils.isMultiClick()) {
                        Intent mIntent = new Intent(getActivity(), MyOrderDetailActivity.class);
                        mIntent.putExtra("OrderId", mData.getOrderId());
                        mIntent.putExtra("OrderType", "0");
                        mIntent.putExtra("orderTypes", mData.getOrderTypes());
                        startActivityForResult(mIntent, 0);
                    }
                }
            });
        } else {
            // Appending only the newest page avoids adding the earlier pages a second time, since
            // the adapter already holds them.
            adapter.addData(newFatedatas);
        }
        recyclerViews.getRecyclerView().setPage(1, 10);

    }

    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a short page there is nothing more to fetch, so the footer closes at once.
        if (isLoadAdater) {
            refreshLayout.finishLoadMore();
            return;
        }
        llNodata.setVisibility(View.GONE);
        // After 500 ms the footer is closed and the next page is requested; IndexPage already
        // points at it.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                getLoadDataIndex();
            }
        }, 500);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting IndexPage makes the next response replace Fatedatas instead of appending to
        // it.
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

    /**
     * These fields are shared with the worker thread in getDatacreateOrCancelOrder: the request
     * body, the parsed reply and the raw reply text.
     */
    String param;
    JSONObject Data;
    String PostData;
    String createOrCancelOrder = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/createOrCancelOrder";

    public static final int Get_DatacreateOrCancelOrderSussces = 0x02;
    public static final int Get_DatacreateOrCancelOrderFailed = 0x03;

    //取消订单
    public void getDatacreateOrCancelOrder(OrderListDetail mData, String remark) {
        startProgressDialog(getActivity());
        // The body carries the order id, orderType "1" and the reason chosen in the dialog as
        // cancelReason.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", mData.getOrderId());
        map.put("orderType", "1");
        map.put("cancelReason", remark);
        param = JSON.toJSONString(map);
        // OKHTTPUtitls.post runs on its own thread, and the result reaches mHandler as code 2 or
        // 3; any exception thrown while posting or reading the reply is also reported as code 3.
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
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);
                }
            }
        }.start();
    }

    //取消订单
    private void showCamcle(OrderListDetail mData) {
        // The dialog subclass passes the chosen reason to RvPickType, which starts the cancel
        // request for this order.
        mDialogchooseCancel = new DialogchooseCancel(getActivity()) {
            @Override
            public void RvPickType(String ClickPage) {
                getDatacreateOrCancelOrder(mData, ClickPage);
            }
        };
        mDialogchooseCancel.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopProgressDialog();
        // Timers are cancelled only when an adapter exists and the list is not empty.
        if (adapter != null&&Fatedatas.size()>0) {
            adapter.cancelAllTimers();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //加载框
    public void startProgressDialog(Context context) {
        // The dialog is created on demand and reused until stopProgressDialog drops it, so the
        // next start builds a new one with the context given then.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }


    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Only a dialog that is showing is dismissed and released, so repeated calls do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void initEvent() {
    }

    @Override
    public void onClick(View v) {
    }

}
