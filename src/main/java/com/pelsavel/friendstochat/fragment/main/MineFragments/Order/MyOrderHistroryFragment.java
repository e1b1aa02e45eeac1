/*
 * Shows two paged lists of the user's orders, one per tab, each inside its own SmartRefreshLayout
 * with pull-to-refresh and load-more. getLoadDataIndex requests one page from a single endpoint
 * and, in the OkHttp callback, parses the JSON records into the list for the named tab and
 * advances or resets that tab's page index. It then posts a message to mHandler, which rebuilds or
 * extends the adapter and toggles the empty view. The tab string "refreshLayout1" or
 * "refreshLayout2" is carried as the message obj and selects which set of list, page, flag and
 * adapter fields is used. Tab clicks swap which refresh layout is visible, and refresh and
 * load-more act on whichever layout is visible.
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
import android.widget.TextView;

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
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的历史订单fragment
 *
 */
public class MyOrderHistroryFragment extends Fragment implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    View view;
    /**
     * Page to request next for list 1: getLoadDataIndex sets it, a full page advances it, and a
     * short page resets it to 1. For example, 10 records on page 1 make it 2, while 4 records on
     * page 2 make it 1.
     */
    int IndexPage = 1;
    int IndexPage2 = 1;
    /**
     * Page size used in the full-page tests; the request sends rows as the literal "10", so the
     * two values must stay equal for those tests to detect the last page.
     */
    final int MAX_PAGE=10;
    TextView tvComplete;
    TextView tvUnfinished;
    LinearLayout llTitle;
    LinearLayout loading;
    XRecyclerContentLayout recyclerViews;
    LinearLayout loading2;
    XRecyclerContentLayout recyclerViews2;
    SmartRefreshLayout refreshLayout1;
    SmartRefreshLayout refreshLayout2;
    Context mContext;
    /**
     * Stays null unless onCreateView finds a non-empty token; it is passed with every request.
     */
    Map<String, String> tokens = null;
    /**
     * Fatedatas accumulates every record loaded for list 1, while newFatedatas holds only the most
     * recent page, which setAdapter appends when extending an existing adapter.
     */
    List<OrderListDetail> Fatedatas = new ArrayList<>();
    List<OrderListDetail> newFatedatas = new ArrayList<>();
    List<OrderListDetail> Fatedatas2 = new ArrayList<>();
    List<OrderListDetail> newFatedatas2 = new ArrayList<>();
    CustomProgressDialog progressDialog;
    /**
     * Values for Message.what that the request callbacks post to mHandler.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    String accessTokens;
    String TipError="";
    LinearLayout llNodata;
    LinearLayout llNodata2;
    /**
     * A single endpoint serves both tabs, with the same query for each.
     */
    String selectOrderPage = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/selectOrderPage";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field, so when the view is recreated the same view is
        // returned, and initView, initEvent and the first request run only once per fragment
        // instance.
        if (view==null){
            view = inflater.inflate(R.layout.fragment_myorder_histrory, null);
            ButterKnife.bind(this,view);
            accessTokens = app.getToken();
            // The token map is built only for a non-null, non-empty token; otherwise requests go
            // out with tokens still null.
            if (accessTokens!=null&& !accessTokens.equals("")){
                tokens = app.getMapToken(accessTokens);
            }
            initView();
            initEvent();
        }
        // Binding again is required because onDestroyView unbinds, which nulls every view field
        // while the cached view survives; without this call those fields would stay null on a
        // recreated view.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Requests page 1 only for list 1; list 2 stays empty until a refresh is made on its tab,
     * since its load-more path needs at least MAX_PAGE records already loaded.
     */
    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        getLoadDataIndex("refreshLayout1",IndexPage);
        // The inner XRecyclerView's own refresh is turned off, leaving pull gestures to the
        // surrounding SmartRefreshLayout.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        // The fragment listens to both layouts, and onRefresh and onLoadMore pick the list by
        // checking which layout is visible rather than which one fired.
        refreshLayout1.setOnRefreshLoadMoreListener(this);
        refreshLayout1.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout1.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerViews2.getRecyclerView().setRefreshEnabled(false);
        refreshLayout2.setOnRefreshLoadMoreListener(this);
        refreshLayout2.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout2.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    private void initEvent() {
        tvComplete.setOnClickListener(this);
        tvUnfinished.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    /**
     * Stores index as the tab's current page before sending the request, so the callback's page-1
     * test sees it. A string other than the two tab names still sends the request, but the
     * callback then updates no list and the handler redraws nothing. A progress dialog is shown
     * for each call.
     */
    public void getLoadDataIndex(String isLoadType,int index) {
        startProgressDialog(getActivity());
        if (isLoadType.equals("refreshLayout1")) {
            IndexPage=index;
        } else if (isLoadType.equals("refreshLayout2")) {
            IndexPage2=index;
        }
        //我的订单页面
        OKHttpUtils.newBuilder().url(selectOrderPage)
                .get()
                .addParam("page", index)
                .addParam("rows", "10")
                .addParam("userId", app.mUserInfo.getUserId())
                .addParam("isPay", "2")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object tag) {

                        try {
                            JSONObject job = JSONObject.parseObject(tag.toString());
                            Log.e("TAG","----------------"+tag.toString());

                            // Success requires a "status" key whose string value is "0"; anything
                            // else posts a failure without touching either list.
                            if (!job.containsKey("status")||!job.getString("status").equals("0")) {
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }else {
                                if (isLoadType.equals("refreshLayout1")){
                                    // Page 1 replaces the whole list, and later pages append to
                                    // it. The records array is parsed twice, so the full list and
                                    // the latest page are separate list objects even when they
                                    // hold the same items.
                                    if (IndexPage == 1) {
                                        Fatedatas = JSON.parseArray(job.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                        newFatedatas = JSON.parseArray(job.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                    } else {
                                        newFatedatas = JSON.parseArray(job.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                        Fatedatas.addAll(newFatedatas);
                                    }
                                    // A full page leaves the flag false because more pages may
                                    // follow. A short page marks the end: for example, 7 records
                                    // reset the page to 1 and set the flag true, which makes
                                    // onLoadMore stop at once for list 1.
                                    if (newFatedatas.size() >= MAX_PAGE) {
                                        IndexPage++;
                                        isLoadAdater=false;
                                    }else {
                                        IndexPage=1;
                                        isLoadAdater=true;
                                    }
                                }else if (isLoadType.equals("refreshLayout2")){
                                    if (IndexPage2 == 1) {
                                        Fatedatas2 = JSON.parseArray(job.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                        newFatedatas2 = JSON.parseArray(job.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                    }else {
                                        newFatedatas2= JSON.parseArray(job.getJSONObject("data").getJSONArray("records").toString(), OrderListDetail.class);
                                        Fatedatas2.addAll(newFatedatas2);
                                    }
                                    if (newFatedatas2.size() >= MAX_PAGE) {
                                        IndexPage2++;
                                        isLoadAdater2=false;
                                    }else {
                                        IndexPage2=1;
                                        isLoadAdater2=true;
                                    }
                                }


                                Log.e("TAG","-----------------"+Fatedatas.size());
                                // The tab name travels as the message obj, so the handler knows
                                // which list to redraw.
                                mHandler.obtainMessage(Get_DataSussces, isLoadType).sendToTarget();
                            }
                        } catch (JSONException e) {
                            TipError="返回列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    // HTTP errors also post a failure, which lets the handler dismiss the progress
                    // dialog.
                    @Override
                    public void onError(int code) {
                        TipError="返回列表异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError="返回列表错误";

                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);

    }

    /**
     * Constructed without a Looper, it runs on the looper of the thread that creates the fragment,
     * which is where all view updates for both lists happen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null recyclerViews means the views were unbound, so UI work is skipped but the
            // dialog is still dismissed.
            if (recyclerViews == null) {
                stopProgressDialog();
                return;
            }
            switch (msg.what) {
                case Get_DataSussces:
                    if ("refreshLayout1".equals(msg.obj)){
                        // After the adapter is updated, the list or its empty view is shown based
                        // on the total number of records held, not on the size of the latest page.
                        setAdapter(recyclerViews.getRecyclerView(),"refreshLayout1");
                        if (Fatedatas.size() > 0) {
                            llNodata.setVisibility(View.GONE);
                            recyclerViews.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.VISIBLE);
                            recyclerViews.setVisibility(View.GONE);
                        }
                    }else if ("refreshLayout2".equals(msg.obj)){
                        setAdapter(recyclerViews2.getRecyclerView(),"refreshLayout2");
                        if (Fatedatas2.size() > 0) {
                            llNodata2.setVisibility(View.GONE);
                            recyclerViews2.setVisibility(View.VISIBLE);
                        } else {
                            llNodata2.setVisibility(View.VISIBLE);
                            recyclerViews2.setVisibility(View.GONE);
                        }
                    }
                    break;
                case Get_DataFailed:
                    if (recyclerViews.getVisibility()==View.VISIBLE){
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }else if (recyclerViews2.getVisibility()==View.GONE){
                        llNodata2.setVisibility(View.VISIBLE);
                        recyclerViews2.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            // Reached for both message types, so each request's dialog is dismissed once its
            // response is handled.
            stopProgressDialog();
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complete://历史订单
                tvComplete.setBackgroundResource(R.color.color_main);
                tvUnfinished.setBackgroundResource(R.color.white);
                tvComplete.setTextColor(getResources().getColor(R.color.white));
                tvUnfinished.setTextColor(getResources().getColor(R.color.color_main));
                refreshLayout1.setVisibility(View.VISIBLE);
                refreshLayout2.setVisibility(View.GONE);
                if (Fatedatas.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    recyclerViews.setVisibility(View.VISIBLE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                    recyclerViews.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_unfinished://未完成订单
                refreshLayout1.setVisibility(View.GONE);
                refreshLayout2.setVisibility(View.VISIBLE);
                tvComplete.setBackgroundResource(R.color.white);
                tvUnfinished.setBackgroundResource(R.color.color_main);
                tvComplete.setTextColor(getResources().getColor(R.color.color_main));
                tvUnfinished.setTextColor(getResources().getColor(R.color.white));
                if (Fatedatas2.size() > 0) {
                    llNodata2.setVisibility(View.GONE);
                    recyclerViews2.setVisibility(View.VISIBLE);
                } else {
                    llNodata2.setVisibility(View.VISIBLE);
                    recyclerViews2.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }
    /**
     * A true flag means the last response for that list was shorter than MAX_PAGE, so no more
     * pages are expected; false means more may follow.
     */
    boolean isLoadAdater=false;
    boolean isLoadAdater2=false;
    MyOrderListAdapter adapter;
    MyOrderListAdapter adapter2;
    /**
     * Appends only the newest page when an adapter exists, more pages are expected and the page
     * index is above 2; otherwise it builds a new adapter over the whole list. For example, 10, 10
     * and then 4 records build the adapter at index 2, append at index 3, and rebuild over all 24
     * records once the short page resets the index to 1.
     */
    private void setAdapter(XRecyclerView recycler, String types) {
        if (types.equals("refreshLayout1")) {
            if (adapter != null&&!isLoadAdater&&IndexPage > 2) {
                    adapter.addData(newFatedatas);
                }else {
                    adapter = new MyOrderListAdapter(getActivity(), Fatedatas, "2");
                    recycler.verticalLayoutManager(getActivity())
                            .setAdapter(adapter);
                    adapter.setData(Fatedatas);
                    recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
                    // setData and PayForData only log; an item click opens MyOrderDetailActivity
                    // with the order id, type "2" and orderTypes, but only when
                    // Utils.isMultiClick() returns true.
                    adapter.setMyOrderList(new MyOrderListAdapter.MyOrderList() {
                        @Override
                        public void setData(OrderListDetail dataBean, int position) {
                            Log.e("TAG", "------------------------返回内容");
                        }

                        @Override
                        public void PayForData(OrderListDetail dataBean, int position) {

                            Log.e("TAG", "------------------------支付数据");
                        }

                        @Override
                        public void onItemClick(View view, int viewType, OrderListDetail data) {
                            if (Utils.isMultiClick()) {
                                Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                                intent.putExtra("OrderId", data.getOrderId());
                                intent.putExtra("OrderType", "2");
                                intent.putExtra("orderTypes", data.getOrderTypes());
                                startActivityForResult(intent, 0);
                            }
                        }
                    });
                }
            recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
        }else {
                // List 2 follows the same append-or-rebuild rule, using its own page index, flag
                // and adapter.
                if (adapter2 != null&&!isLoadAdater2&&IndexPage2 > 2) {
                    adapter2.addData(newFatedatas2);
                }else {
                    adapter2 = new MyOrderListAdapter(getActivity(), Fatedatas2, "2");
                    recycler.verticalLayoutManager(getActivity())
                            .setAdapter(adapter2);
                    adapter2.setData(Fatedatas2);
                    recyclerViews2.getRecyclerView().setPage(1, MAX_PAGE);
                    adapter2.setMyOrderList(new MyOrderListAdapter.MyOrderList() {
                        @Override
                        public void setData(OrderListDetail dataBean, int position) {
                            Log.e("TAG", "------------------------返回内容");
                        }

                        @Override
                        public void PayForData(OrderListDetail dataBean, int position) {

                            Log.e("TAG", "------------------------支付数据");
                        }

                        @Override
                        public void onItemClick(View view, int viewType, OrderListDetail data) {
                            Log.e("tag", "------------点击:" + viewType);
                            if (Utils.isMultiClick()) {
                                Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                                intent.putExtra("OrderId", data.getOrderId());
                                intent.putExtra("OrderType", "2");
                                startActivityForResult(intent, 0);
                            }
                        }
                    });
                }
            recyclerViews2.getRecyclerView().setPage(1, MAX_PAGE);
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout1.getVisibility()==View.VISIBLE&&isLoadAdater){
            refreshLayout.finishLoadMore();
            return;
        }
        llNodata.setVisibility(View.GONE);
        if (refreshLayout1.getVisibility()==View.VISIBLE){
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                    refreshLayout.resetNoMoreData();
                    getLoadDataIndex("refreshLayout1",IndexPage);

                }
            }, 500);
        }else if (refreshLayout2.getVisibility()==View.VISIBLE){
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                    refreshLayout.resetNoMoreData();
                    // List 2 asks for more only when it holds at least MAX_PAGE records and its
                    // last page was full, so a list of 8 records sends no request.
                    if (Fatedatas2.size() >= MAX_PAGE && !isLoadAdater2) {
                        getLoadDataIndex("refreshLayout2",IndexPage2);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout1.getVisibility()==View.VISIBLE){
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IndexPage = 1;
                    Fatedatas = new ArrayList<>();
                    refreshLayout.finishRefresh();
                    getLoadDataIndex("refreshLayout1",IndexPage);

                }
            }, 500);
        }else if (refreshLayout2.getVisibility()==View.VISIBLE){
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IndexPage2 = 1;
                    Fatedatas2 = new ArrayList<>();
                    refreshLayout.finishRefresh();
                    getLoadDataIndex("refreshLayout2",IndexPage2);
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are cancelled whenever an adapter exists.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
        if (adapter2 != null) {
            adapter2.cancelAllTimers();
        }
    }
    /**
     * Creates a dialog only when none is held. Because stopProgressDialog clears the field, a
     * request made after a dismissal gets a new dialog, while overlapping requests share one
     * dialog that the first response dismisses.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }

    /**
     * Only a showing dialog is dismissed and dropped; a dialog that exists but is not showing is
     * kept and reused by the next start.
     */
    public void stopProgressDialog() {
        Log.e("TAG","------------------"+(progressDialog != null)+"-----------------"+(progressDialog != null&&progressDialog.isShowing()));

        if (progressDialog != null&&progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    StringBuffer Countdown;

    private void time2(String Yuday, String hourss) {
    }
}
