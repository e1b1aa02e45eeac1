/*
 * Shows system notices (mesType 4) from the server as a paged list with pull-to-refresh and
 * load-more, and opens a notice's detail in a dialog when it is tapped. init binds the views;
 * initView then builds the adapter, reads the token and requests page 1 through getMySysNotice.
 * The network callbacks write their results into shared fields (mFrienddata, mNewFrienddata,
 * IndexPage, mMessage, TipError) and post a code to mHandler. mHandler updates the views, rebuilds
 * or extends the adapter and closes the progress dialog. onRefresh resets paging to page 1, and
 * onLoadMore asks for another page only while the last page came back full.
 */
package com.pelsavel.friendstochat.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.SystemMessageAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.SystemMessageEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.MessageInformationDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SystemMessageActivity extends BaseActivity implements View.OnClickListener,OnRefreshLoadMoreListener {
    MyTitleView MyTitle;

    XRecyclerContentLayout recyclerViews;
    ImageView ivNotdata;
    TextView tvNodata;
    LinearLayout llNodata;
    RelativeLayout loading;
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created lazily by startProgressDialog and set to null by stopProgressDialog, so each request
     * after a dismissal gets a fresh dialog.
     */
    CustomProgressDialog progressDialog;

    /**
     * Full list shown by the adapter. After page 1 it is the very same list object as
     * mNewFrienddata; later pages are appended to it.
     */
    List<SystemMessageEntity> mFrienddata = new ArrayList<>();
    /**
     * Holds only the records of the latest page. Every request start resets it to empty, so the
     * handler's size check tells whether that request brought anything.
     */
    List<SystemMessageEntity> mNewFrienddata = new ArrayList<>();
    SystemMessageAdapter adapter;
    boolean isLoadAdater = false;
    /**
     * When true, initAdapter builds a new adapter over mFrienddata instead of appending
     * mNewFrienddata to the existing one.
     */
    boolean isRefreshAdater = false;
    /**
     * Built from the app token only when that token is non-empty; otherwise null is handed to
     * every request.
     */
    Map<String,String> tokens = null;
    /**
     * Next page to request, starting at 1.
     */
    int IndexPage = 1;
    /**
     * Page most recently loaded. It equals IndexPage once a short page arrives, and that equality
     * stops onLoadMore from fetching.
     */
    int NowIndexPage = 0;
    /**
     * Sent as the rows parameter and used as the size that counts as a full page.
     */
    final int MAX_PAGE = 10;
    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Pushes the title bar down by the status bar height.
        setMargin(MyTitle, getStatusBarHeight(SystemMessageActivity.this));
        initView();
    }

    @Override
    public void setTopColor(int topColor) {

    }

    private void initView() {
        MyTitle.setTitle(true, "系统消息");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        accessTokens = app.getToken();
        mRefreshLayout.setOnRefreshLoadMoreListener(SystemMessageActivity.this);
        // The recycler's own pull-to-refresh is off; mRefreshLayout handles the gestures and calls
        // onRefresh or onLoadMore on this activity.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(SystemMessageActivity.this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(SystemMessageActivity.this));
        // The adapter is first built here over the still-empty list, before any data arrives.
        initAdapter(recyclerViews.getRecyclerView());

        if (accessTokens != null && !accessTokens.equals("")){
            tokens = app.getMapToken(accessTokens);
        }

       getMySysNotice();

    }

    private void initAdapter(XRecyclerView mRecyclerView) {

        // Rebuild when there is no adapter yet or a refresh or short page asked for it; otherwise
        // only the newest page is appended. For example, page 2 returning 10 records leaves
        // isRefreshAdater false, so those 10 are added. If page 2 returns 4, isRefreshAdater is
        // true and a new adapter is built over the whole list.
        if (adapter == null || isRefreshAdater){
            adapter = new SystemMessageAdapter(SystemMessageActivity.this, mFrienddata);
            mRecyclerView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(mFrienddata);
            recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
            adapter.setOnItemClickListener(new SystemMessageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, SystemMessageEntity systemMessageEntity) {
                    // The read flag is changed on the local entity before the detail request. It
                    // only shows once the detail success path calls notifyDataSetChanged.
                    systemMessageEntity.setReadStatus("1");
                    getSysNotice(systemMessageEntity.getId());
                }
            });
        }else {
            adapter.addData(mNewFrienddata);
        }
        recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
    }
    String mySysNotice = "http://203.0.113.10:8085/yd-app//rest/sysNoticeRest/mySysNotice";
    public static final int Get_DataSussces = 0; //获取数据成功

    public static final int Get_DataFailed = 1; //获取数据失败

    public static final int Get_MessageDetailSussces = 2; //获取详情成功

    public static final int Get_MessageDetailFailed = 3; //获取详情失败

    /**
     * Requests page IndexPage of type-4 notices with MAX_PAGE rows. The outcome is reported only
     * through mHandler, never returned.
     */
    public void getMySysNotice(){
        startProgressDialog();
        mNewFrienddata = new ArrayList<>();
        OKHttpUtils.newBuilder()
                .url(mySysNotice) //设置请求的url
                .get() //设置请求类型
                .addParam("page", IndexPage) //设置url参数
                .addParam("rows", MAX_PAGE)
                .addParam("mesType","4")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object Entity) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(Entity.toString());
                            Log.e("TAG","---------------"+Entity.toString());
                            // Only status "0" counts as success. Any other status posts
                            // Get_DataFailed with TipError left as it stands, which is the default
                            // text unless an earlier error replaced it.
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")){
                                // Page 1 replaces the whole list; any later page is appended to
                                // it.
                                if (IndexPage == 1){
                                    mNewFrienddata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(),SystemMessageEntity.class);
                                    mFrienddata = mNewFrienddata;
                                }else {
                                    mNewFrienddata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(),SystemMessageEntity.class);
                                    mFrienddata.addAll(mNewFrienddata);
                                }
                                // Worked example: page 1 returns 10 records, so NowIndexPage=1,
                                // IndexPage becomes 2 and the adapter is rebuilt. Page 2 then
                                // returns 3 records, so NowIndexPage=2 while IndexPage stays 2,
                                // which ends load-more.
                                NowIndexPage = IndexPage;
                                if (mNewFrienddata.size()>=MAX_PAGE){
                                    isRefreshAdater = IndexPage == 1;
                                    IndexPage+=1;
                                }else {
                                    isRefreshAdater = true;
                                }
                                mHandler.sendEmptyMessage(Get_DataSussces);

                            }else {
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException e) {
                            // TipError is set before posting so the handler's toast shows this
                            // text.
                            TipError = "获取系统消息列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int statusCode) {
                        TipError = "获取系统消息列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取系统消息列表失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    String getSysNotice = "http://203.0.113.10:8085/yd-app/rest/sysNoticeRest/getSysNotice";

    SystemMessageEntity mMessage;
    /**
     * Fetches one notice by id into mMessage; mHandler then shows it in a dialog.
     */
    public void getSysNotice(String id){
        startProgressDialog();
        mNewFrienddata = new ArrayList<>();
        OKHttpUtils.newBuilder()
                .url(getSysNotice) //设置请求的url
                .get() //设置请求类型
                .addParam("id", id) //设置url参数
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object Entity) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(Entity.toString());
                            Log.e("TAG","---------------"+Entity.toString());
                            // Only status "0" counts as success; the notice itself is read from
                            // the data object.
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")){
                                mMessage = JSON.parseObject(jsonObject.getJSONObject("data").toString(),SystemMessageEntity.class);
                                mHandler.sendEmptyMessage(Get_MessageDetailSussces);
                            }else {
                                mHandler.sendEmptyMessage(Get_MessageDetailFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取系统消息详情异常";
                            mHandler.sendEmptyMessage(Get_MessageDetailFailed);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int statusCode) {
                        TipError = "获取系统消息详情异常onError";
                        mHandler.sendEmptyMessage(Get_MessageDetailFailed);
                        super.onError(statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取系统消息详情失败";
                        mHandler.sendEmptyMessage(Get_MessageDetailFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    String TipError = "获取列表失败";
    /**
     * Receives the codes posted by both request callbacks and updates the views from the fields
     * those callbacks filled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // Chooses between the list and the empty-state view from the whole list, not
                    // the last page.
                    if (mFrienddata.size() > 0) {
                        recyclerViews.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    } else {
                        recyclerViews.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    }

                    // An empty page leaves the adapter untouched.
                    if (mNewFrienddata.size() > 0){
                        initAdapter(recyclerViews.getRecyclerView());
                    }

                    break;

                case Get_DataFailed:
                    MyShowToast.showShortToast(SystemMessageActivity.this, TipError);
                    break;

                case Get_MessageDetailSussces:
                    // Redraws the list so the item's read status set on click shows up.
                    adapter.notifyDataSetChanged();
                    setShowBackData(mMessage,"");
                    break;

                case Get_MessageDetailFailed:
                    MyShowToast.showShortToast(SystemMessageActivity.this, TipError);
                    break;

            }
            // Runs after every code, so each request's progress dialog is closed whether it
            // succeeded or failed.
            stopProgressDialog();
        }
    };

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefreshAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NowIndexPage!=IndexPage && app.mLogins.equals("1")){
                    getMySysNotice();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();

            }
        }, 500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mFrienddata = new ArrayList<>();
        isRefreshAdater = true;
        IndexPage = 1;
        NowIndexPage = 0;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (app.mLogins.equals("1")){
                    getMySysNotice();
                }
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }
    MessageInformationDialog messageDialog;
    /**
     * Builds a new dialog on every call, using the notice's title and message text; the title
     * argument is passed through as given, which is empty from the handler.
     */
    private void setShowBackData(SystemMessageEntity mMessage,String title){
        messageDialog = new MessageInformationDialog(this,R.style.Dialog, mMessage.getMesTitle(), mMessage.getMessage(),title);
        messageDialog.setBackDataOpration(new MessageInformationDialog.BackDataOperation() {
            @Override
            public void setData(String s) {
                if (s.equals("suceeceful")){
                }
            }
        });
        if (!messageDialog.isShowing()){
            messageDialog.show();
        }
    }
    /**
     * Skips showing while the activity is finishing.
     */
    public void startProgressDialog() {
        if (progressDialog == null){
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        if (!isFinishing()){
            progressDialog.show();
        }
    }
    /**
     * Nulling the field after dismiss makes the next startProgressDialog create a new dialog.
     */
    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
