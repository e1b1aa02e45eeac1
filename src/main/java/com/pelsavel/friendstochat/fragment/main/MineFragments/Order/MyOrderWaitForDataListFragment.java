/*
 * Shows a paged list of the current user's orders, fetched with isPay=0, and lets the user cancel
 * an order or open its detail. The list callbacks and the background cancel thread never touch
 * views; they store results in fields and post a message code to mHandler, which updates the
 * adapter, switches between the list and the no-data layout, and dismisses the shared progress
 * dialog. getLoadDataIndex requests page IndexPage and then advances it. Pull-to-refresh resets it
 * to 1, load-more reuses it, and a successful cancel resets it and reloads. ButterKnife rebinds
 * the cached view on each onCreateView and unbinds it in onDestroyView, so the handler null-checks
 * the view fields.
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

public class MyOrderWaitForDataListFragment extends Fragment implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    // Bound by MyOrderWaitForDataListFragment$$ViewBinder
    XRecyclerContentLayout recyclerViews;
    LinearLayout llNodata;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;
    View view;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and after a cancel, and is
     * incremented after each successful load.
     */
    int IndexPage = 1;
    /**
     * Page size. It is sent as rows=10 and compared with each returned page's size to decide
     * whether the adapter is extended or rebuilt.
     */
    final int MAX_PAGE = 10;
    Map<String, String> tokens = null;
    MyOrderListAdapter adapter;
    Context mContext;
    /**
     * Fatedatas holds every order loaded since the last page-1 load; newFatedatas holds only the
     * latest page, which setAdapter appends when it is not rebuilding.
     */
    List<OrderListDetail> Fatedatas = new ArrayList<>();
    List<OrderListDetail> newFatedatas = new ArrayList<>();
    /**
     * Set by the failure paths, but only the cancel-failure branch of mHandler logs it.
     */
    String TipError = "";
    String selectOrderPage = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/selectOrderPage";
    /**
     * Message codes: 0 and 1 are posted by the list request callbacks, 2 and 3 by the cancel
     * thread.
     */
    public static final int Get_DataSussces = 0x00;
    public static final int Get_DataFailed = 0x01;
    public static final int Get_DatacreateOrCancelOrderSussces = 0x02;
    public static final int Get_DatacreateOrCancelOrderFailed = 0x03;
    /**
     * True when setAdapter must build a new adapter from Fatedatas instead of appending
     * newFatedatas; it is recomputed after each successful page.
     */
    boolean isLoadAdater = false;
    String param;
    String PostData;

    /**
     * Created without a Looper argument, so it runs on the thread that constructed the fragment;
     * every view update driven by network results goes through here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // View fields are null after onDestroyView unbinds them, and a response can
                    // arrive after that, so each branch checks them first.
                    if (recyclerViews != null) {
                        setAdapter(recyclerViews.getRecyclerView());
                    }
                    if (llNodata == null || recyclerViews == null) {
                        break;
                    }
                    // Visibility follows the whole list, so an empty page 1 shows the no-data
                    // layout while an empty later page keeps the list shown.
                    if (Fatedatas.size() <= 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    }
                    break;
                case Get_DataFailed:
                    if (llNodata == null || recyclerViews == null) {
                        break;
                    }
                    // Any failure hides the list, including a failed load-more after earlier pages
                    // were already shown.
                    llNodata.setVisibility(View.VISIBLE);
                    recyclerViews.setVisibility(View.GONE);
                    break;
                // The list restarts from page 1. The return skips the stopProgressDialog at the
                // end, because getLoadDataIndex has just shown a new dialog for the reload.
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
            // Reached by the list success, list failure and cancel failure codes.
            stopProgressDialog();
        }
    };

    JSONObject Data;
    String accessTokens;
    private DialogchooseCancel mDialogchooseCancel;
    private OrderListDetail mCancelData;
    String createOrCancelOrder = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/createOrCancelOrder";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept for the fragment's lifetime, so inflation and setup run only
        // once per instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_wait_myorder_list, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        // Binding runs again every time, because onDestroyView clears the bound fields while the
        // cached view survives.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        // The recycler's own refresh is turned off; the surrounding SmartRefreshLayout drives
        // pull-to-refresh and load-more through onRefresh and onLoadMore.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // With no stored token, tokens stays null and the list request passes null as its token
        // map.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
    }

    private void initEvent() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Shows the progress dialog and requests page IndexPage of 10 rows for the current user. The
     * callback parses data.records and posts Get_DataSussces or Get_DataFailed, and mHandler then
     * dismisses the dialog.
     */
    public void getLoadDataIndex() {
        startProgressDialog(getActivity());
        OKHttpUtils.newBuilder()
                .url(selectOrderPage)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", "10")
                .addParam("userId", app.mUserInfo.getUserId())
                .addParam("isPay", "0")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            JSONObject tourListInfo = JSONObject.parseObject(result.toString());

                            Log.e("TAG", "----------------" + result.toString());
                            // A missing status, or any status other than "0", counts as failure,
                            // and the lists and IndexPage are left as they were.
                            if (!tourListInfo.containsKey("status") || !tourListInfo.getString("status").equals("0")) {
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            } else {
                                // Page 1 replaces the whole list. The records are parsed twice so
                                // that Fatedatas and newFatedatas are separate lists, and
                                // appending to Fatedatas later never alters newFatedatas.
                                if (IndexPage == 1) {
                                    Fatedatas = JSON.parseArray(tourListInfo.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                    newFatedatas = JSON.parseArray(tourListInfo.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                } else {
                                    newFatedatas = JSON.parseArray(tourListInfo.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                    Fatedatas.addAll(newFatedatas);
                                }

                                // Example: page 1 with 10 records sets IndexPage to 2 and
                                // isLoadAdater to true, so a new adapter is built. Page 2 with 10
                                // records sets IndexPage to 3 and isLoadAdater to false, so the 10
                                // are appended. A later page of 4 sets isLoadAdater to true and
                                // rebuilds from all of Fatedatas.
                                if (newFatedatas.size() >= MAX_PAGE) {
                                    IndexPage++;
                                    isLoadAdater = IndexPage == 2;
                                } else {
                                    IndexPage++;
                                    isLoadAdater = true;
                                }
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            }
                        } catch (JSONException e) {
                            TipError = "返回列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    // onError and onFailure both report through Get_DataFailed and differ only in
                    // the stored TipError.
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

    /**
     * Appends the latest page to the existing adapter when isLoadAdater is false. Otherwise it
     * stops the old adapter's timers and builds a new adapter over Fatedatas with fresh item
     * callbacks.
     */
    private void setAdapter(XRecyclerView view) {
        if (adapter != null && !isLoadAdater) {
            adapter.addData(newFatedatas);
        } else {
            if (adapter != null) {
                adapter.cancelAllTimers();
            }
            adapter = new MyOrderListAdapter(getActivity(), Fatedatas, "1");
            view.verticalLayoutManager(getActivity()).setAdapter(adapter);
            adapter.setData(Fatedatas);
            recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
            // The cancel and item-click callbacks run only when Utils.isMultiClick returns true.
            // Item clicks open MyOrderDetailActivity with request code 0, carrying the order id,
            // OrderType "0" and the item's orderTypes.
            adapter.setMyOrderList(new MyOrderListAdapter.MyOrderList() {
                @Override
                public void setData(OrderListDetail mData, int Type) {
                    Log.e("TAG", "------------------------返回内容");
                    if (Utils.isMultiClick()) {
                        showCamcle(mData);
                    }
                }

                @Override
                public void PayForData(OrderListDetail mData, int position) {
                    Log.e("TAG", "------------------------支付数据");

                }

                @Override
                public void onItemClick(View view, int position, OrderListDetail mData) {
                    Log.e("tag", "------------点击:" + position);
                    if (Utils.isMultiClick()) {
                        Intent MyOrderDetail = new Intent(getActivity(), MyOrderDetailActivity.class);
                        MyOrderDetail.putExtra("OrderId", mData.getOrderId());
                        MyOrderDetail.putExtra("OrderType", "0");
                        MyOrderDetail.putExtra("orderTypes", mData.getOrderTypes());
                        MyOrderWaitForDataListFragment.this.startActivityForResult(MyOrderDetail, 0);
                    }
                }
            });
        }
        // Runs after both the append and the rebuild paths, so the recycler's page state is set to
        // page 1 of 10 whenever data arrives.
        recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // After 500 ms the footer is finished and no-more-data is reset. The request then fetches
        // the page IndexPage already points to, since each success has already advanced it.
        llNodata.setVisibility(View.GONE);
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
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Reset before the delay, so the next successful response is treated as page 1 and
        // replaces the list.
        IndexPage = 1;
        Fatedatas = new ArrayList<>();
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
     * Posts a JSON body with orderId, orderType "1" and the chosen cancelReason, using the raw
     * access token rather than the token map. The blocking post runs on a new thread, and the
     * result reaches mHandler as code 2 or 3.
     */
    public void getDatacreateOrCancelOrder(final OrderListDetail mData, String cancelReason) {
        startProgressDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mData.getOrderId());
        map.put("orderType", "1");
        map.put("cancelReason", cancelReason);

        param = JSON.toJSONString(map);
        new Thread() {
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(createOrCancelOrder, param, accessTokens);
                    Data = JSONObject.parseObject(PostData);
                    Log.e("TAG", "-------------------createOrCancelOrder:" + PostData);
                    // Only status "0" counts as success; anything else, including a missing
                    // status, is reported as failure.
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
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);
                }
            }

        }.start();
    }

    /**
     * The dialog is created once and reused, so the order is read from mCancelData when a reason
     * is picked rather than captured at creation. Without this, every later pick would cancel the
     * first order chosen.
     */
    private void showCamcle(final OrderListDetail mData) {
        mCancelData = mData;
        if (mDialogchooseCancel == null) {
            mDialogchooseCancel = new DialogchooseCancel(getActivity()) {
                @Override
                public void RvPickType(String Type) {
                    getDatacreateOrCancelOrder(mCancelData, Type);
                }
            };
        }
        mDialogchooseCancel.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // setAdapter already stops timers when it replaces the adapter; this stops the timers of
        // the last adapter when the fragment is destroyed.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    CustomProgressDialog progressDialog;

    /**
     * The dialog is created lazily with the first context passed in and reused for as long as it
     * exists.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }

    /**
     * 停止加载圈
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Nulling the dialog after dismiss makes the next startProgressDialog create a new one. A
        // dialog that is not showing is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
