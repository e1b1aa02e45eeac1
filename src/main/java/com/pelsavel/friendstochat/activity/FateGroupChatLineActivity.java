/*
 * Shows a paged list of users online in a group chat, selected by the activityId and groupId
 * intent extras. getmyFootPage requests one page and stores the records in mBusinessdata (all
 * pages) and mNewBusinessdata (latest page). It then posts a message to mHandler, which toggles
 * the empty view and calls setAdapter. Pull-to-refresh resets the page counter to 1 and makes
 * setAdapter rebuild the adapter; load-more asks for the next page only when the previous one was
 * full. IndexPage, both lists and isLoadAdater are the state these paths share.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pelsavel.friendstochat.adapter.FateGroupChatLineAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.FriendComprehensiveDetailActivity2;
import com.pelsavel.friendstochat.mode.PredestinationWallEntity;
import com.pelsavel.friendstochat.tools.Utils;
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

public class FateGroupChatLineActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener, View.OnClickListener {


    private static final String TAG = "MainFragment";
    /**
     * One-based number of the next page to request; it advances only after a full page arrives.
     */
    int IndexPage = 1;
    /**
     * Rows asked for per request, and also the size that counts a page as full, meaning more may
     * follow.
     */
    final int MAX_PAGE = 10;
    String accessTokens;
    String activityId = "";
    String groupId = "";
    MyTitleView MyTitle;
    XRecyclerContentLayout recyclerViews;
    LinearLayout llNodata;
    RelativeLayout loading;
    SmartRefreshLayout refreshLayout;
    LinearLayout llViews;
    /**
     * Auth headers for requests; stays null when no token is stored.
     */
    Map<String, String> tokens = null;
    private final int recyMessage = 1234;
    private boolean mTyping = false;
    String getOnlineUserPage = "https://im.example/chat-im/im/notice/getOnlineUserPage";


    //列表适配器
    FateGroupChatLineAdapter adapter;
    CustomProgressDialog progressDialog;
    /**
     * Set just before Get_DataFailed is posted, so the handler's toast shows the reason from the
     * path that failed.
     */
    String TipError = "获取列表失败";
    /**
     * Message codes for mHandler; only the first two are handled there.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int GetPredestinSussces = 2;
    public static final int GetPredestinFailed = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fate_group_chat_line;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        accessTokens = app.getToken();
        activityId = getIntent().getStringExtra("activityId");
        groupId = getIntent().getStringExtra("groupId");
        // Builds the token map only for a non-empty token, so an empty or missing token sends the
        // request with a null map.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        initData();
        initView();
        // Runs before any data arrives, so the adapter is created over the still-empty list.
        // Because of this, the first page later reaches the adapter through addData rather than
        // through a new adapter.
        setAdapter(recyclerViews.getRecyclerView());
        getmyFootPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
    }


    private void initView() {
        MyTitle.setTitle(true, "群聊在线");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Turns off the inner list's own refresh; pull and load-more gestures are wired to
        // refreshLayout just below.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);

//设置刷新回调接口
        refreshLayout.setOnRefreshLoadMoreListener(this);
//设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
//设置 Footer 为 经典 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // setTopColor is overridden with an empty body further down, so this call has no effect
        // here.
        setTopColor(R.color.color_main);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog in case a request is still pending when the screen closes.
        stopProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    //--------------------群聊在线用户列表----------------------
    public void getmyFootPage() {

        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(getOnlineUserPage)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", MAX_PAGE)
                .addParam("activityId", activityId)
                .addParam("groupId", groupId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {

                            JSONObject object = JSONObject.parseObject(result
                                    .toString());
                            Log.e("TAG", "----------------数据:" + result
                                    .toString());
                            // Only a status of "0" counts as success. Any other status, or a
                            // missing key, is reported as a data error.
                            if (object.containsKey("status")
                                    && object.getString("status").equals("0")) {
                                // Page 1 replaces the accumulated list with a new list object.
                                // Later pages append to it. For example, page 1 with 10 rows
                                // followed by page 2 with 4 rows leaves 14 in mBusinessdata and 4
                                // in mNewBusinessdata.
                                if (IndexPage == 1) {
                                    mBusinessdata = JSON.parseArray(
                                            object.getJSONObject("data")
                                                    .getJSONArray("records").toString(),
                                            PredestinationWallEntity.class);
                                    mNewBusinessdata = JSON.parseArray(
                                            object.getJSONObject("data")
                                                    .getJSONArray("records").toString(),
                                            PredestinationWallEntity.class);
                                } else {
                                    JSON.parseArray(
                                            object.getJSONObject("data")
                                                    .getJSONArray("records").toString(),
                                            PredestinationWallEntity.class);
                                    mNewBusinessdata = JSON.parseArray(
                                            object.getJSONObject("data")
                                                    .getJSONArray("records").toString(),
                                            PredestinationWallEntity.class);
                                    mBusinessdata.addAll(mNewBusinessdata);
                                }
                                // Only a full page moves the counter. In the example, page 1 with
                                // 10 rows sets IndexPage to 2, while page 2 with 4 rows leaves it
                                // at 2, which also stops further load-more requests.
                                if (mNewBusinessdata.size() >= MAX_PAGE) {
                                    IndexPage++;
                                }
                                // Results reach the views through mHandler, which was created on
                                // the activity's main thread.
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                TipError = "获取数据异常";
                                mHandler.sendEmptyMessage(Get_DataFailed);
                                return;
                            }
                        } catch (JSONException e) {
                            TipError = "获取列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int response) {
                        TipError = "获取列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(response);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取列表失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    List<PredestinationWallEntity> mBusinessdata = new ArrayList<>();
    boolean isLoadAdater = false;
    List<PredestinationWallEntity> mNewBusinessdata = new ArrayList<>();

    /**
     * With an existing adapter and isLoadAdater false, which covers the first load and load-more,
     * only the latest page is handed to addData. Otherwise a new adapter is built over
     * mBusinessdata. That happens on the first call, and after a refresh, where page 1 replaced
     * the list object the old adapter held.
     */
    private void setAdapter(XRecyclerView recyclerView) {
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewBusinessdata);
        } else {
            adapter = new FateGroupChatLineAdapter(this, mBusinessdata);
            // 设置 RecyclerView 对应的manager
            recyclerView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(mBusinessdata);
            recyclerViews.getRecyclerView()
                    .setPage(1, MAX_PAGE);
            adapter.setOnItemClickListener(new FateGroupChatLineAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, PredestinationWallEntity data) {
                    Log.e("tag", "------------点击:" + viewType);
                    // The detail screen opens only when Utils.isMultiClick() returns true. It
                    // receives Tag "2", the clicked user's id as InvolvedId, and this screen's
                    // activityId.
                    if (Utils.isMultiClick()) {
                        Intent intent = new Intent(FateGroupChatLineActivity.this,
                                FriendComprehensiveDetailActivity2.class);
                        intent.putExtra("Tag", "2");
                        intent.putExtra("InvolvedId",
                                data.getUserId());
                        intent.putExtra("activityId",activityId);
                        startActivity(intent);
                    }
                }
            });
        }
        // Resets the list's paging to page 1 of MAX_PAGE rows after either branch.
        recyclerViews.getRecyclerView()
                .setPage(1, MAX_PAGE);
    }


    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // Marks the next successful result as an append, so setAdapter passes the new page to
        // addData.
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fetches only if the last page was full; the load-more footer is closed after 500
                // ms either way, so no spinner stays open when nothing is left.
                if (mNewBusinessdata.size() >= MAX_PAGE) {
                    getmyFootPage();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }

    @Override
    public void setTopColor(int topColor) {
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Restarts from page 1, and isLoadAdater makes the next setAdapter build a fresh adapter
        // over the replaced list. The flag stays true until a load-more clears it.
        IndexPage = 1;
        isLoadAdater = true;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getmyFootPage();
            }
        }, 500);
    }


    /**
     * Creates the dialog lazily and reuses it until stopProgressDialog clears it. It is not shown
     * while the activity is finishing, which avoids showing a window for a closing screen.
     */
    public void startProgressDialog(Context mContext) {
        //实现进度条
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        if (!isFinishing()) {
            progressDialog.show();

        }

    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // The dialog is dismissed and dropped only while showing; a dialog that exists but is
        // hidden is kept for the next start.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // Tests the accumulated list rather than the latest page, so an empty later
                    // page still keeps the list visible.
                    if (mBusinessdata.size() <= 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);

                    }
                    setAdapter(recyclerViews.getRecyclerView());
                    break;

                case Get_DataFailed:
                    // On failure the empty view is shown, but the list keeps its current
                    // visibility and contents.
                    llNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(FateGroupChatLineActivity.this, TipError,
                            Toast.LENGTH_SHORT).show();
                    break;


            }
            // Runs after every message type, so each request's dialog is closed whatever its
            // outcome.
            stopProgressDialog();
        }
    };
}
