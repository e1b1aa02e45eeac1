/*
 * Shows a paged list of poster entries fetched from a remote endpoint, with pull-to-refresh and
 * load-more. init reads the stored token, sets up the title and refresh layout, then calls
 * GetRecommend for the first page. GetRecommend parses each response into mBusinessdata (all
 * loaded rows) and mNewBusinessdata (the latest batch), advances IndexPage only after a full
 * batch, and posts a result code to mHandler. mHandler switches between list and empty views,
 * builds or extends the adapter and closes the progress dialog. onRefresh resets the page and
 * adapter before refetching, and onLoadMore fetches only while the last batch was full.
 */
package com.pelsavel.friendstochat.activity.ambassador;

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

public class AmbassadorPostersListActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener {


    // 由 AmbassadorPostersListActivity$$ViewBinder 绑定
    MyTitleView MyTitle;
    XRecyclerContentLayout recyclerViews;
    LinearLayout llNodata;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;

    String accessTokens = "";
    String recommend = "http://203.0.113.10:8085/yd-app//rest/drp/recommend";

    /**
     * mBusinessdata holds every row loaded since the last refresh. mNewBusinessdata holds only the
     * rows of the most recent response, which decide whether more pages exist and are what gets
     * appended to an existing adapter.
     */
    List<UserInfo> mBusinessdata = new ArrayList<>();
    List<UserInfo> mNewBusinessdata = new ArrayList<>();

    MyVipPostRecommenAmbassadorAdapter adapter;
    /**
     * Next page to request, starting at 1; it only moves forward when a response returns a full
     * page of MAX_PAGE rows.
     */
    int IndexPage = 1;
    //每页数量
    final int MAX_PAGE = 10;
    String feeType = "0";
    /**
     * Message codes sent to mHandler from the network callbacks.
     */
    private final int GetActivityPageSussces = 0;
    private final int GetActivityPageFailed = 1;
    CustomProgressDialog progressDialog;
    /**
     * Stays null when no token is stored, and is passed as is to every request.
     */
    Map<String, String> tokens = null;

    String TipError = "获取海报列表失败";
    /**
     * Created with no Looper argument, so messages run on the thread that constructs the activity,
     * where the views may be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GetActivityPageSussces:

                    if (mBusinessdata.size() > 0) {

                        // Rows exist but the latest response was empty, so nothing new is added;
                        // the switch is left early, but the dialog is still closed below.
                        if (mNewBusinessdata.size() <= 0) {
                            break;
                        }

                        setAdapter(recyclerViews.getRecyclerView());

                        llNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }

                    break;
                case GetActivityPageFailed:
                    llNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(AmbassadorPostersListActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after every message, success or failure, so the dialog opened by GetRecommend
            // is dismissed in each case.
            stopProgressDialog();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_ambassador_posters_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        accessTokens = app.getAmbassadoraccessTokens();
        // tokens stays null unless a non-empty token is stored.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        initView();
    }

    @Override
    public void setTopColor(int topColor) {

    }

    private void initView() {

        MyTitle.setTitle(true, "海报分享库");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The list's own pull-to-refresh is turned off so that only refreshLayout handles the
        // refresh and load-more gestures.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter footerClassics = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(footerClassics);

        GetRecommend();


    }

    //获取海报列表
    public void GetRecommend() {
        startProgressDialog(AmbassadorPostersListActivity.this);

        // Cleared before the call, so a failed request leaves an empty batch, which also stops
        // onLoadMore from requesting again.
        mNewBusinessdata = new ArrayList<>();

        OKHttpUtils.newBuilder().url(recommend).get().addParam("page", IndexPage).addParam("rows", 10)
                .addParam("feeType", feeType)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object t) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(t.toString());
                    Log.e("TAG", "---------------getSelectActivityPage:" + t.toString());

                    // Only a status of "0" counts as success; a missing status or any other value
                    // goes to the failure branch.
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {

                        // Page 1 replaces the whole list; later pages are appended to
                        // mBusinessdata while mNewBusinessdata keeps just this page.
                        if (IndexPage == 1) {
                            mBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), UserInfo.class);
                            mNewBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), UserInfo.class);
                        } else {
                            List<UserInfo> mCCbeans = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), UserInfo.class);
                            mNewBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), UserInfo.class);
                            mBusinessdata.addAll(mCCbeans);

                        }
                        // Example: a page with 10 records moves IndexPage from 1 to 2, while a
                        // page with 7 leaves it unchanged and marks the end of the data for
                        // onLoadMore.
                        if (mNewBusinessdata.size() >= MAX_PAGE) {
                            IndexPage++;
                        }
                        mHandler.sendEmptyMessage(GetActivityPageSussces);

                    } else {
                        TipError = "获取海报列表异常";
                        mHandler.sendEmptyMessage(GetActivityPageFailed);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is reported the same way as a bad status, with a toast,
                    // instead of escaping the callback.
                    TipError = "获取海报列表异常";
                    mHandler.sendEmptyMessage(GetActivityPageFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                // The HTTP error code is appended to the message so it appears in the toast.
                TipError = "获取海报列表异常onError" + code;
                mHandler.sendEmptyMessage(GetActivityPageFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取海报列表失败";
                mHandler.sendEmptyMessage(GetActivityPageFailed);
                super.onFailure(call, e);
            }

        }, tokens);
    }

    boolean isLoadAdater = false;

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isLoadAdater = false;
        // After a 500 ms delay the next page is requested only if the last batch was full (10
        // rows). The footer animation is finished either way, and the no-more-data flag is reset
        // so later pulls still reach this method.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNewBusinessdata.size() >= 10) {
                    GetRecommend();
                }
                refreshlayout.finishLoadMore();
                refreshlayout.resetNoMoreData();
            }
        }, 500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The page is reset at once, but the list and adapter are cleared only after 500 ms, just
        // before the fetch, so the old rows stay visible during the header animation.
        IndexPage = 1;
        isLoadAdater = true;
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();//恢复上拉状态
                mBusinessdata = new ArrayList<>();
                // Dropping the adapter makes setAdapter build a fresh one from the new first page
                // instead of appending to the old rows.
                adapter = null;
                GetRecommend();
            }
        }, 500);
    }

    private void setAdapter(XRecyclerView mRecyclerView) {
        // On the first load after start or refresh, the adapter is created over mBusinessdata and
        // attached with a vertical layout manager; otherwise only the newest batch is appended.
        if (adapter == null) {
            adapter = new MyVipPostRecommenAmbassadorAdapter(this, mBusinessdata);
            mRecyclerView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(mBusinessdata);
            recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
            adapter.setInterface(new MyVipPostRecommenAmbassadorAdapter.FateBackDataInterface() {
                @Override
                public void ShareData(UserInfo updatebean) {
                    Log.e("TAG", "------------");
                }

                @Override
                public void EnterDetail(UserInfo beans) {
                    Log.e("TAG", "------------");
                }
            });
        } else {
            adapter.addData(mNewBusinessdata);
        }
        recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);

    }

    public void startProgressDialog(Context context) {
        // The dialog is created lazily and reused while it exists; stopProgressDialog drops it
        // after dismissing, so the next call builds a new one.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }

        progressDialog.show();
    }


    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Only a dialog that is currently showing is dismissed, so calling this without an open
        // dialog does nothing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
