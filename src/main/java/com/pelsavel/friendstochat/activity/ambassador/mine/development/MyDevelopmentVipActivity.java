/*
 * Shows a paged list of the members the signed-in ambassador has developed, filtered by a
 * time-range tab and a member-level tab. Each tab change, pull-to-refresh or load-more first sets
 * the page number, timeType, level and isLoadAdater fields, then calls GetselectUserFirstMember,
 * which sends a GET request with those values and the stored tokens. The response callback parses
 * the records into Fatedatas and NewFatedatas and posts a message to mHandler. mHandler then
 * switches between the list and the no-data view, shows the total and passes the rows to
 * setAdapter. A progress dialog is shown when each request starts and dismissed when mHandler
 * handles the result.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine.development;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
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
import com.pelsavel.friendstochat.adapter.ambassadoradapter.MyDevelopmentVipAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.PredestinationWallEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.CommonTabLayout;
import com.pelsavel.friendstochat.view.TabView.SegmentTabLayout;
import com.pelsavel.friendstochat.view.TabView.TabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.CustomTabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements the refresh and load-more listener interfaces so refreshLayout calls onRefresh and
 * onLoadMore on this activity; the click handler has no cases.
 */
public class MyDevelopmentVipActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    MyTitleView MyTitle;
    SegmentTabLayout tlStl;
    CommonTabLayout tlTab2;
    XRecyclerContentLayout recyclerViews;
    LinearLayout llNodata;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;
    TextView tvTotalanum;
    //tokens
    String accessTokens = "";
    /**
     * tokens is passed with every request and stays null when init finds no stored ambassador
     * token.
     */
    Map<String, String> tokens,head;
    CustomProgressDialog progressDialog;
    /**
     * Order matters here: positions 0, 1 and 2 map to timeType "0", "1" and an empty timeType in
     * the first tab listener.
     */
    private String[] mTitles = {"今日", "最近七日","总计发展"};
    /**
     * Positions 0, 1 and 2 map to level "1", "2" and "3" in the second tab listener.
     */
    private final String[] mTitles2 = {"我的会员", "一级会员", "爱情大使"};
    String TipError = "";
    /**
     * Message codes that the request callbacks send to mHandler to pick its success or failure
     * branch.
     */
    final int GetUserCountInfoSussces = 0;
    final int GetUserCountInfoFailed = 1;
    /*我的会员*/
    private String selectUserFirstMember = "http://203.0.113.10:8085/yd-app/rest/drp/selectUserFirstMember";
    MyDevelopmentVipAdapter adapter;
    /**
     * IndexPage is the next page to request and starts at 1; MAX_PAGE is sent as the row count per
     * page.
     */
    int IndexPage = 1,MAX_PAGE = 10;//开始页
    String timeType="0",level="1";//默认今日,查询一级会员
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Total count text from the last successful response, shown in tvTotalanum.
     */
    String totle = "0";
    @Override
    public void init(Bundle savedInstanceState) {
        // Fills the view fields through the generated binder, so it must run before initView
        // touches any of them.
        ButterKnife.bind(this);
        setMargin(MyTitle,getStatusBarHeight(this));
        accessTokens = app.getAmbassadoraccessTokens();
        // The token map is built only when the stored token is neither null nor empty.
        if (accessTokens!=null&&!accessTokens.equals("")){
            tokens = app.getMapToken(accessTokens);
        }
        initView();
    }
    private void initView() {
        MyTitle.setTitle(true, "我发展的会员");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tlStl.setTabData(mTitles);
        tlStl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {// 0 今日 1 最近七日 2 显示总计
                // A tab change starts over: page 1 and isLoadAdater true make the next request
                // clear Fatedatas and make setAdapter build a new adapter.
                IndexPage = 1;
                isLoadAdater=true;
                if (position==0){//今日
                    timeType="0";
                }else if (position==1){//最近七日
                    timeType="1";
                }else if (position==2){//总计
                    timeType="";
                }
                GetselectUserFirstMember();
            }
            @Override
            public void onTabReselect(int position) {

            }
        });

        for (int i = 0; i < mTitles2.length; i++) {
            mTabEntities.add(new TabEntity(mTitles2[i], 0, 0));
        }
        tlTab2.setTabData(mTabEntities);//我的会员
        tlTab2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {// 0 我的会员 1 一级会员 2 爱情大使
                IndexPage = 1;
                isLoadAdater=true;
                if (position==0){//我的会员
                    level="1";
                }else if (position==1){//一级会员
                    level="2";
                }else if (position==2){//爱情大使
                    level="3";
                }
                GetselectUserFirstMember();
            }
            @Override
            public void onTabReselect(int position) {

            }
        });

        // The inner list's own refresh is turned off, so pull-to-refresh and load-more come only
        // from refreshLayout, whose header and footer are set next.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The first load uses the defaults of page 1, today and level 1; isLoadAdater is still
        // false, but adapter is null, so setAdapter builds it.
        GetselectUserFirstMember();
    }
    /**
     * Handles the result messages posted by the request callbacks; the progress dialog is
     * dismissed after either branch runs.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GetUserCountInfoSussces:
                    // An empty accumulated list hides the list and the total and shows the no-data
                    // view, without calling setAdapter.
                    if (Fatedatas.size()>0) {
                        recyclerViews.setVisibility(View.VISIBLE);
                        tvTotalanum.setVisibility(View.VISIBLE);
                        tvTotalanum.setText("总计累计发展:"+totle+"人");
                        llNodata.setVisibility(View.GONE);
                        setAdapter(recyclerViews.getRecyclerView());
                    }else {
                        recyclerViews.setVisibility(View.GONE);
                        tvTotalanum.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    }
                    break;
                case GetUserCountInfoFailed:
                    MyShowToast.showShortToast(MyDevelopmentVipActivity.this,TipError);
                    break;
            }
            stopProgressDialog();
        }
    };
    /*获取会员信息-GetselectUserFirstMember*/
    List<PredestinationWallEntity> Fatedatas = new ArrayList<>();
    /**
     * Fatedatas holds every row loaded since the last reset; NewFatedatas holds only the rows of
     * the latest response, used for appending and for deciding whether more pages exist.
     */
    List<PredestinationWallEntity> NewFatedatas = new ArrayList<>();
    /**
     * True when the next response should replace the list and the adapter; false when its rows
     * should be appended.
     */
    boolean isLoadAdater = false;
    public void GetselectUserFirstMember(){
        startProgressDialog(this);
        // In reset mode the accumulated list is emptied before the request is sent, so a page 1
        // response starts from nothing.
        if (isLoadAdater){
            Fatedatas = new ArrayList<>();
        }
        OKHttpUtils.newBuilder()
                .url(selectUserFirstMember)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", MAX_PAGE)
                .addParam("timeType", timeType)//0:今天 1:最近七日 空:总计
                .addParam("level", level)//获取几级会员
                .build()
                .enqueue(new OKHttpCallBack(){
                    @Override
                    public void onSuccess(Object info) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(info.toString());
                            Log.e("TAG","---------------获取会员信息-GetselectUserFirstMember:"+info.toString());
                            // Only status "0" counts as success; any other status falls through to
                            // the failure message.
                            if (jsonObject.containsKey("status")&&jsonObject.getString("status").equals("0")){
                                totle = jsonObject.getString("total");
                                Log.e("TAG","---------------获取会员多少人-:"+totle);
                                // Page 1 replaces Fatedatas with the parsed records, while later
                                // pages are appended to it. The same records array is parsed a
                                // second time into NewFatedatas, so NewFatedatas holds only this
                                // page.
                                if (IndexPage==1) {
                                    //如果是第一页数据
                                    Fatedatas = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), PredestinationWallEntity.class);
                                    NewFatedatas = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), PredestinationWallEntity.class);
                                } else {
                                    List<PredestinationWallEntity> classifys = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), PredestinationWallEntity.class);
                                    NewFatedatas = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), PredestinationWallEntity.class);
                                    Fatedatas.addAll(classifys);
                                }
                                // Only a full page of 10 or more rows moves IndexPage on. Example:
                                // page 1 returns 10 rows, so IndexPage becomes 2; page 2 returns 4
                                // rows, so Fatedatas holds 14 and IndexPage stays 2.
                                if (NewFatedatas.size()>=10) {
                                    IndexPage++;
                                }
                                Log.e("TAG","-----------------"+Fatedatas.size());
                                mHandler.sendEmptyMessage(GetUserCountInfoSussces);
                            }else {
                                // Without a message key, TipError keeps whatever text it held
                                // before.
                                if (jsonObject.containsKey("message")){
                                    TipError = jsonObject.getString("message");
                                }
                                mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                            }
                        } catch (JSONException e) {
                            // A body that fails to parse as JSON shows a fixed failure text.
                            TipError="获取发展会员列表失败";
                            mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int errorCode) {
                        // The error code is appended to the toast text.
                        TipError="获取发展会员列表失败onError"+errorCode;
                        mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                        super.onError(errorCode);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError="获取发展会员列表失败";
                        mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                        super.onFailure(call, e);
                    }
                },tokens);
    }
    /**
     * Creates the dialog once and reuses it until stopProgressDialog clears it. mContext must be
     * this activity, because it is cast to check isFinishing, and nothing is shown once the
     * activity is finishing.
     */
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        if (mContext == null || ((MyDevelopmentVipActivity) mContext).isFinishing()) {
        } else {
            progressDialog.show();
        }
    }
    public void stopProgressDialog() {
        Log.e("TAG","------------------"+(progressDialog!=null)+"-----------------"+(progressDialog != null && progressDialog.isShowing()));
        // Dismissing also drops the reference, so the next startProgressDialog creates a new
        // dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_development_vip;
    }

    private void setAdapter(XRecyclerView recyclerView) {
        // When an adapter exists and the request was a load-more, only this page's rows are
        // appended. A reset request or the first load builds a new adapter over Fatedatas instead.
        if (adapter != null&&!isLoadAdater) {
            adapter.addData(NewFatedatas);
        }else{
            adapter = new MyDevelopmentVipAdapter(this, Fatedatas, "1");
            recyclerView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(Fatedatas);
            recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
            adapter.setMyOrderList(new MyDevelopmentVipAdapter.MyOrderList() {
                @Override
                public void onItemClick(View view, int pos, PredestinationWallEntity order) {

                }
            });
        }
        recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
    }
    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        llNodata.setVisibility(View.GONE);
        // Switches to append mode, so the next response is added to the list instead of replacing
        // it.
        isLoadAdater = false;
        // After 500 ms the footer is closed, and a request is sent only if the last page was full.
        // Example: if the last page returned 4 rows, 4 < 10, so nothing more is requested.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshlayout.finishLoadMore();
                refreshlayout.resetNoMoreData();
                //请求数据 加载更多
                if (NewFatedatas.size()>=10) {
                    GetselectUserFirstMember();
                }
            }
        }, 500);
    }
    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Pull-to-refresh goes back to page 1 in reset mode. After 500 ms it closes the header and
        // reloads with the current time and level filters.
        IndexPage = 1;
        isLoadAdater = true;
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();
                GetselectUserFirstMember();
            }
        }, 500);
    }

    @Override
    public void setTopColor(int title_bar_color) {

    }

}
