/*
 * Shows a paged list of VIP user records loaded from a server, with pull-to-refresh and load-more
 * gestures supplied by a SmartRefreshLayout. GetVipUser sends a GET with page and rows, parses the
 * response's records array on the network callback, and posts a success or failure code to
 * mHandler. mHandler then updates the list, the empty view and the progress dialog on the main
 * thread. The shared state is IndexPage, the accumulated list mVipData, the latest page
 * mNewVipData, TipError and the adapter. Refresh resets this state, and load-more requests the
 * next page only when the last page came back full.
 */
package com.pelsavel.friendstochat.activity.ambassador;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.pelsavel.friendstochat.adapter.MyAttentionAdapter;
import com.pelsavel.friendstochat.adapter.ambassadoradapter.MyVipPostRecommenAmbassadorAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

// 大使推荐库
public class AmbassadorRecommendedLibraryActivity extends BaseActivity implements OnRefreshListener,OnRefreshLoadMoreListener {

    /**
     * These five views are assigned by the generated binder during ButterKnife.bind and are null
     * before binding.
     */
    MyTitleView MyTitle;//标题
    XRecyclerContentLayout recyclerViews;// vip用户列表
    LinearLayout llNodata;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;

    /**
     * An empty or null token leaves tokens null, and that null map is then passed to every
     * request.
     */
    String accessTokens="";
    CustomProgressDialog progressDialog; // 提示框
    String queryVip = "http://203.0.113.10:8085/app//rest/drp/queryVip";
    /**
     * These are message codes that mHandler switches on.
     */
    private final int GetVipDataSussces = 0;//获取vip列表成功
    private final int GetVipDataFailed = 1;//获取vip列表失败
    /**
     * This is the one-based page number sent as "page". It moves forward only after a full page
     * arrives.
     */
    int IndexPage=1;
    /**
     * This is sent as "rows", and it is also the threshold for treating a page as full.
     */
    final int MAX_PAGE=10;
    Map<String,String>tokens=null;
    /**
     * mVipData holds every record loaded since the last refresh, while mNewVipData holds only the
     * most recent page.
     */
    List<UserInfo>mVipData=new ArrayList<>();
    List<UserInfo>mNewVipData=new ArrayList<>();
    /**
     * Each failure path overwrites this text before the failure message is posted, and the handler
     * then shows it as a toast.
     */
    String TipError="获取列表事件";
    MyAttentionAdapter myAdapter;
    MyVipPostRecommenAmbassadorAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ambassador_recommended_library;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The views must be bound before setMargin and initView touch them.
        ButterKnife.bind(this);
        // This pushes the title down by the status bar height.
        setMargin(MyTitle, getStatusBarHeight(this));
        accessTokens= app.getAmbassadoraccessTokens();
        initView();
    }

    private void initView() {
        MyTitle.setTitle(true,"VIP推荐库" );
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull gestures are handled by refreshLayout, whose refresh and load-more listener is this
        // activity.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        if(accessTokens!=null&&!accessTokens.equals("")){
            tokens= app.getMapToken(accessTokens);
        }
        // This first load uses page 1.
        GetVipUser();
    }


    @Override
    public void setTopColor(int color) {

    }

    /////////////////////////////////////////////////////////////   api的调用和返回
    //获取vip用户列表
    public void GetVipUser() {
        startProgressDialog(this);
        // The list is reset before the request. If the request fails, mNewVipData stays empty, so
        // onLoadMore will not request again.
        mNewVipData = new ArrayList<>();
        OKHttpUtils.newBuilder().url(queryVip)
                .get()
                .addParam("page",IndexPage)
                .addParam("rows",MAX_PAGE)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject json = JSONObject.parseObject(o.toString());
                    Log.e("TAG", "---------------getSelectActivityPage:" + o.toString());
                    if(json.containsKey("status")){
                        // A status of "0" means success. Page 1 replaces the accumulated list, and
                        // later pages are appended to it.
                        if(json.getString("status").equals("0")){
                            if(IndexPage==1){
                                mVipData= JSON.parseArray(json.getJSONObject("data").getJSONArray("records").toString(),UserInfo.class);
                                mNewVipData= JSON.parseArray(json.getJSONObject("data").getJSONArray("records").toString(),UserInfo.class);
                            }else{
                                // Parsing twice gives two separate list objects: one is appended
                                // to mVipData, and mNewVipData keeps the page alone.
                                List<UserInfo>list= JSON.parseArray(json.getJSONObject("data").getJSONArray("records").toString(),UserInfo.class);
                                mNewVipData= JSON.parseArray(json.getJSONObject("data").getJSONArray("records").toString(),UserInfo.class);
                                mVipData.addAll(list);
                            }
                            // For example, if page 1 returns 10 records, 10 >= 10 and IndexPage
                            // becomes 2. If page 2 then returns 4 records, mVipData holds 14 and
                            // IndexPage stays 2.
                            if(mNewVipData.size()>=MAX_PAGE){
                                IndexPage+=1;
                            }
                            // The handler was created on the main thread, so the view updates run
                            // there and not on the network thread.
                            mHandler.sendEmptyMessage(GetVipDataSussces);
                        }else{
                            TipError="获取会员列表异常";
                            mHandler.sendEmptyMessage(GetVipDataFailed);
                        }
                    }else{
                        TipError="获取会员列表异常";
                        mHandler.sendEmptyMessage(GetVipDataFailed);
                    }
                } catch (JSONException e) {
                    TipError="获取会员列表异常";
                    mHandler.sendEmptyMessage(GetVipDataFailed);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code) {
                // The HTTP code is appended so the toast shows which error occurred.
                TipError = "获取会员列表异常"+"onError"+code;
                mHandler.sendEmptyMessage(GetVipDataFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError="获取会员列表失败";
                mHandler.sendEmptyMessage(GetVipDataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * This callback is given to the adapter in setAdapter. Both of its methods only log.
     */
    MyVipPostRecommenAmbassadorAdapter.FateBackDataInterface mInterface=new MyVipPostRecommenAmbassadorAdapter.FateBackDataInterface()
    {

        @Override
        public void ShareData(UserInfo data)
        {
            Log.e("TAG","------------");
        }

        @Override
        public void EnterDetail(UserInfo data)
        {
            Log.e("TAG","------------");
        }
    };
    /**
     * The handler is an inner class, so it holds a reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GetVipDataSussces:
                    // There are three outcomes. With no records at all, the empty view is shown.
                    // With records but an empty latest page, only the dialog is dismissed.
                    // Otherwise the adapter is created or extended.
                    if(mVipData.size()>0){
                        if(mNewVipData.size()>0){
                            setAdapter(recyclerViews.getRecyclerView());
                            llNodata.setVisibility(View.GONE);
                            recyclerViews.setVisibility(View.VISIBLE);
                        }else{
                            stopProgressDialog();
                            return;
                        }
                    }else{
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }
                    stopProgressDialog();
                    break;
                case GetVipDataFailed:
                    // A failure shows the empty view but does not hide the list.
                    llNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(AmbassadorRecommendedLibraryActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    stopProgressDialog();
                    break;
                default:
                    stopProgressDialog();
                    break;
            }
        };
    };

    /**
     * The first call builds the adapter from the whole list. Later calls append only mNewVipData,
     * so the adapter's contents follow the same sequence as mVipData.
     */
    private void setAdapter(XRecyclerView recyclerView){
        if(adapter==null){
            adapter = new MyVipPostRecommenAmbassadorAdapter(this,mVipData);
            recyclerView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(mVipData);
            recyclerViews.getRecyclerView().setPage(1, 10);
            adapter.setInterface(mInterface);
        }else{
            // Appending the latest page avoids duplicating the records already shown.
            adapter.addData(mNewVipData);
        }
        // This runs in both branches, so the page setting is reapplied after every successful
        // load.
        recyclerViews.getRecyclerView().setPage(1, 10);
    }

    boolean isLoadAdater = false;
    /*****
     * 加载数据
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadAdater = false;
        // The 500 ms delay is there for the footer animation. finishLoadMore runs right after the
        // request starts, without waiting for the response.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only a full last page triggers a request. For example, if the last page had 4
                // records, the footer just closes and nothing is fetched.
                if (mNewVipData.size() >= MAX_PAGE) {
                    GetVipUser();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        }, 500);

    }

    /****
     * 刷新操作
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // IndexPage is reset at once, but the list and adapter are only cleared inside the delayed
        // runnable, just before the page-1 request.
        IndexPage=1;
        isLoadAdater = true;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                mVipData=new ArrayList<>();
                // Nulling the adapter makes setAdapter build a new one from page-1 data instead of
                // appending to the old contents.
                adapter=null;
                GetVipUser();
            }
        }, 500);

    }

    /**
     * 初始化progressdialog
     *
     * @param context
     */
    public void startProgressDialog(Context context) {
        // The dialog is created lazily and reused until stopProgressDialog discards it.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        // The dialog is not shown while the activity is finishing, because its window is being
        // torn down.
        if(!isFinishing()){
            progressDialog.show();
        }
    }

    /**
     * 销毁progressdialog
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------"+(progressDialog != null)+"-----------------"+(progressDialog != null && progressDialog.isShowing()));
        // The dialog is dismissed and then dropped only if it is showing, so the next
        // startProgressDialog creates a fresh one. A dialog that exists but is hidden is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
