/*
 * Shows the unpaid orders (isPay 0) of the user in app.mUserInfo as a paged list, and lets the
 * user cancel an order, pay for it or open its details. getLoadDataIndex requests one page of ten
 * rows, merges it into Fatedatas, moves IndexPage on or resets it, and posts a message to
 * mHandler. The handler then builds or extends the adapter and switches between the list and the
 * no-data view. Pull-to-refresh starts again from page one, and load-more fetches the next page
 * until a short page arrives. A cancel is posted on a background thread and, on success, the list
 * reloads from page one, with each request sharing one progress dialog that the handler closes.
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

public class MyOrderListFragment extends Fragment implements View.OnClickListener,OnRefreshListener,
        OnRefreshLoadMoreListener {
    View view;
    Context mContext;

    /**
     * Next page to request, counting from 1. It moves on after a full page and goes back to 1
     * after a short page, a refresh or a cancel.
     */
    int IndexPage = 1;
    /**
     * Rows asked for per request. A page with at least this many rows is taken to mean that more
     * pages may follow.
     */
    final int MAX_PAGE = 10;
    XRecyclerContentLayout recyclerViews;
    MyOrderListAdapter adapter;
    LinearLayout llNodata;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;
    /**
     * Header map built from the token in initView. It stays null when the token is null or empty,
     * and each list request receives it as it is.
     */
    Map<String,String> tokens =null;
    /**
     * All rows loaded so far. Page 1 replaces this list and later pages extend it, and the adapter
     * is built on it.
     */
    List<OrderListDetail> Fatedatas = new ArrayList<> ();
    /**
     * Only the rows of the latest page, used to decide paging and to append to an existing
     * adapter.
     */
    List<OrderListDetail> newFatedatas = new ArrayList<> ();
    /**
     * Turns true once a page shorter than MAX_PAGE arrives. After that, load-more stops at once
     * and the next setAdapter rebuilds the adapter.
     */
    boolean isLoadAdater = false;
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int Get_DatacreateOrCancelOrderSussces = 2;
    public static final int Get_DatacreateOrCancelOrderFailed = 3;
    /**
     * Failure text set by the request callbacks. Only the cancel-failure branch logs it.
     */
    String TipError = "";
    String selectOrderPage = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/selectOrderPage";
    /**
     * Receives results from the network callbacks and from the cancel thread, so view updates run
     * on the thread that created the fragment. Every case except a successful cancel ends by
     * closing the progress dialog.
     */
    Handler mHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces://数据获取成功
                    // The views are null after onDestroyView unbinds them, so a late result skips
                    // the view work but still closes the dialog.
                    if (recyclerViews!=null){
                        setAdapter(recyclerViews.getRecyclerView());
                    }
                    if (llNodata==null||recyclerViews==null){
                        break;
                    }
                    // An empty result shows the no-data view in place of the list.
                    if (Fatedatas.size()<=0){
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }else{
                        llNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    }
                    break;
                // A failed page hides the whole list, including rows loaded earlier.
                case Get_DataFailed://数据获取失败
                    if (llNodata==null||recyclerViews==null){
                        break;
                    }
                    llNodata.setVisibility(View.VISIBLE);
                    recyclerViews.setVisibility(View.GONE);
                    break;
                case Get_DatacreateOrCancelOrderSussces://取消订单成功
                    // The dialog is closed before the reload. The early return keeps the shared
                    // stop call below from closing the dialog that getLoadDataIndex has just
                    // opened.
                    stopProgressDialog();
                    IndexPage = 1;
                    getLoadDataIndex();
                    Log.e("TAG","----------------取消订单成功:");
                    return;
                case Get_DatacreateOrCancelOrderFailed://取消订单失败
                    Log.e("TAG","----------------失败1:"+TipError);
                    break;
            }
            stopProgressDialog();
        }
    };


    public MyOrderListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the fragment's view is recreated, so inflation, initView
        // and initEvent run only once for each fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_myorder_list, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        // onDestroyView clears the bound fields, so binding again here restores them when the
        // cached view is reused.
        ButterKnife.bind(this, view);
        return view;
    }
    String accessTokens;
    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        // No token map is built for a null or empty token, and list requests then go out with
        // tokens set to null.
        if(accessTokens!=null&&!accessTokens.equals("")){
            tokens = app.getMapToken(accessTokens);
        }
        // The first page is requested before the listeners are set, and its result reaches the
        // views only through mHandler.
        getLoadDataIndex();
        // Pull gestures are handled by refreshLayout, not by the inner recycler view.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        //给刷新控件添加刷新回调
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //设置 Header 为经典样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //设置 Footer 为经典样式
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
    public void onClick(View v) {

    }
    //加载订单列表数据
    public void getLoadDataIndex() {
        // Asks for page IndexPage with MAX_PAGE rows. IndexPage is read when the request is built,
        // so whatever value it holds at the call decides which page comes back.
        startProgressDialog(getActivity());
        OKHttpUtils.newBuilder().url(selectOrderPage)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows",MAX_PAGE+"")
                .addParam("userId", app.mUserInfo.getUserId())
                .addParam("isPay","0")
                .build()
                .enqueue(new OKHttpCallBack() {

                    @Override
                    public void onSuccess(Object obj) {
                        try {
                            JSONObject Data = JSONObject.parseObject(obj.toString());
                            Log.e("TAG", "----------------" + obj.toString());
                            // Only status "0" counts as success. Any other status, including a
                            // missing one, is reported as a failure.
                            if (Data.containsKey("status")&&Data.getString("status").equals("0")) {
                                // Page 1 replaces the accumulated list. Later pages parse the
                                // records array and append it.
                                if (IndexPage==1){
                                    Fatedatas = JSON.parseArray (Data.getJSONObject("data")
                                            .getJSONArray("records").toString(), OrderListDetail.class);
                                    newFatedatas = JSON.parseArray (Data.getJSONObject("data")
                                            .getJSONArray("records").toString(), OrderListDetail.class);
                                }else{
                                    newFatedatas = JSON.parseArray (Data.getJSONObject("data")
                                            .getJSONArray("records").toString(), OrderListDetail.class);
                                    Fatedatas.addAll(newFatedatas);
                                }
                                // Example: page 1 returns 10 rows, so IndexPage becomes 2 and more
                                // can load. Page 2 then returns 4 rows, so Fatedatas holds 14,
                                // IndexPage goes back to 1 and isLoadAdater turns true.
                                if (newFatedatas.size()>=MAX_PAGE){
                                    IndexPage++;
                                    isLoadAdater=false;
                                }else {
                                    IndexPage=1;
                                    isLoadAdater=true;
                                }
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            }else{
                                //数据获取失败
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException e) {
                            //数据获取失败
                            TipError = "返回列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int error) {
                        // Server errors and transport failures both post Get_DataFailed before
                        // passing the call on to the base callback.
                        TipError = "返回列表异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(error);
                    }
                    @Override
                    public void onFailure(Call 请求, IOException e) {
                        e.printStackTrace();
                        TipError = "返回列表错误";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(请求, e);
                    }
                }, tokens);
    }

    private  void setAdapter(XRecyclerView recyclerViews){
        // Appends only when an adapter exists, more pages remain and this is not the first page,
        // which shows as Fatedatas being larger than the latest batch. Example: a second page of
        // 10 rows gives 20 > 10, so the rows are appended. A short last page sets isLoadAdater, so
        // the adapter is rebuilt on all rows.
        if (adapter!=null&&!isLoadAdater&&Fatedatas.size()>newFatedatas.size()){
            adapter.addData(newFatedatas);
        }else{
            if (adapter!=null){
                // The timers of the current adapter are cancelled before a new adapter takes its
                // place.
                adapter.cancelAllTimers();
            }
            adapter = new MyOrderListAdapter (getActivity(), Fatedatas,"1");
            recyclerViews.verticalLayoutManager(getActivity()).setAdapter(adapter);
            adapter.setData (Fatedatas);
            this.recyclerViews.getRecyclerView().setPage(1,10);
            adapter.setMyOrderList(new MyOrderListAdapter.MyOrderList () {
                @Override
                public void setData(OrderListDetail datas, int index) {
                    // Each action runs only when Utils.isMultiClick() returns true.
                    if (Utils.isMultiClick()) {
                        // Opens the reason picker, and the reason chosen there drives the cancel
                        // request.
                        showCamcle(datas);
                    }
                }

                @Override
                public void PayForData(OrderListDetail datas, int index) {
                    Log.e("TAG","------------------------支付数据");
                    if (Utils.isMultiClick()) {
                        OrderListDetail orderListDetail = datas;
                        Intent box_intent = new Intent (getActivity(), PayOrderListActivity.class);
                        box_intent.putExtra("OrderId",  orderListDetail.getOrderId());
                        box_intent.putExtra("msgDesc",  "");
                        box_intent.putExtra("openId",  "");
                        box_intent.putExtra("Paynum",  orderListDetail.getCost());
                        box_intent.putExtra("OrderCreateTime", orderListDetail.getCreateTime());
                        box_intent.putExtra("audited",  "");
                        // Starts payment with request code 999. onActivityResult only calls super,
                        // so coming back does not reload the list.
                        startActivityForResult (box_intent,999);
                    }
                }

                @Override
                public void onItemClick(View view, int position, OrderListDetail datas) {
                    Log.e("tag","------------点击:"+position);
                    if (Utils.isMultiClick()) {
                        Intent Intent = new Intent(getActivity(),MyOrderDetailActivity.class);
                        Intent.putExtra("OrderId", datas.getOrderId());
                        // The detail screen is opened with OrderType "0" and request code 0.
                        Intent.putExtra("OrderType", "0");
                        Intent.putExtra("orderTypes", datas.getOrderTypes());
                        startActivityForResult(Intent,0);
                    }
                }
            });
        }
        this.recyclerViews.getRecyclerView().setPage(1,10);
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // After the last page nothing is fetched, and the footer is simply closed.
        if (isLoadAdater){
            refreshLayout.finishLoadMore();
            return;
        }
        llNodata.setVisibility(View.GONE);
        // After 500 ms the footer closes and the page in IndexPage is fetched, which the last
        // result has already moved on.
        refreshLayout.getLayout().postDelayed(new Runnable () {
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
        // Starts again from page 1 with an empty list. The page-1 branch of onSuccess then
        // replaces Fatedatas with the new rows.
        IndexPage =1;
        Fatedatas = new ArrayList<> ();
        llNodata.setVisibility(View.GONE);
        refreshLayout.getLayout().postDelayed(new Runnable () {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getLoadDataIndex();
            }
        }, 500);
    }
    /**
     * Shared with the cancel thread, which stores the raw response and its parsed form here.
     */
    String PostData ;
    JSONObject Data ;
    String param;

    //获取创建取消订单的数据
    String createOrCancelOrder = "http://203.0.113.10:8085/yd-app//rest/goodsOrder/createOrCancelOrder";
    /**
     * Cancels one order. It builds a JSON body with orderId, orderType "1" and the chosen reason,
     * posts it synchronously on a new thread with the raw token string, and reports the outcome to
     * mHandler.
     */
    public void getDatacreateOrCancelOrder(OrderListDetail order, String Reason){
        startProgressDialog(getActivity());
        Map<String,String> map = new HashMap<> ();
        map.put("orderId",order.getOrderId());
        map.put("orderType","1");
        map.put("cancelReason",Reason);
        param= JSON.toJSONString(map);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(createOrCancelOrder,param,accessTokens);
                    Data = JSONObject.parseObject(PostData);
                    Log.e("TAG","-------------------createOrCancelOrder:"+PostData);
                    // A null parse result or a status other than "0" counts as a failure.
                    if (Data != null && Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderSussces);//成功
                    }else{
                        TipError = "数据获取失败";
                        mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);//失败
                    }
                } catch (IOException e) {
                    // Network and JSON errors both end in the failure message, which closes the
                    // dialog.
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);//失败
                } catch (JSONException e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DatacreateOrCancelOrderFailed);//失败
                }
            }
        }.start();
    }


    private DialogchooseCancel mDialogchooseCancel;
    private void showCamcle(final OrderListDetail mData){
        // A new dialog is made on each call. RvPickType hands back the picked reason, which is
        // sent as the cancel reason for this order.
        mDialogchooseCancel = new DialogchooseCancel(getActivity()) {
            @Override
            public void RvPickType(String type) {
                getDatacreateOrCancelOrder(mData,type);
            }
        };
        mDialogchooseCancel.show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's timers are cancelled when the fragment itself is destroyed, not when only
        // its view is.
        if (adapter!=null){
            adapter.cancelAllTimers();
        }
    }
    /**
     * 加载显示中
     */
    CustomProgressDialog progressDialog = null;
    public void startProgressDialog(Context context) {
        // The dialog is created lazily with the given context and reused until stopProgressDialog
        // clears it.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }

    /**
     * 关闭加载显示
     */
    public void stopProgressDialog() {
        Log.e("TAG","------------------"+(progressDialog!=null )+"-----------------"+(progressDialog!=null&&progressDialog.isShowing()));
        // Only a dialog that is showing gets dismissed and dropped. A second stop call does
        // nothing, and the next start creates a new dialog.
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
