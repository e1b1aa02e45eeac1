/*
 * Shows a paged list of system notices of one message type, with the type and screen title read
 * from the launching intent. initView sets up the title bar, the token header map, the
 * pull-to-refresh header and footer and the adapter, then requests page 1. The network callback
 * parses the reply, updates the shared list and paging fields, and posts a success or failure
 * message to mHandler, which sets visibility, updates the adapter and closes the progress dialog.
 * Pull-down restarts at page 1 and pull-up asks for the next page, each after 500 ms and only
 * while app.mLogins is "1".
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

/**
 * 接收消息中心
 */
public class ReceiveMessageCenterActivity extends BaseActivity implements View.OnClickListener,OnRefreshLoadMoreListener {



    /**
     * Set by ButterKnife.bind in init; null before that.
     */
    MyTitleView MyTitle;
    XRecyclerContentLayout recyclerViews;

    ImageView ivNotdata;
    TextView tvNodata;
    LinearLayout llNodata;
    RelativeLayout loading;
    SmartRefreshLayout mRefreshLayout;
    /**
     * 消息详情
     */
    MessageInformationDialog messageDialog;

    /**
     * 请求状态
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    CustomProgressDialog progressDialog;
    SystemMessageAdapter adapter;
    /**
     * Header map from the stored access token; stays null when no token is stored and is passed to
     * every request as it is.
     */
    Map<String,String> tokens=null;
    String title="",type="";
    //列表数据集合
    List<SystemMessageEntity> mFrienddata = new ArrayList<>();
    /**
     * Records from the latest reply only; initAdapter appends these to an existing adapter.
     */
    List<SystemMessageEntity> mNewFrienddata = new ArrayList<>();
    /**
     * When true, initAdapter builds a new adapter over mFrienddata instead of appending
     * mNewFrienddata.
     */
    boolean isRefreshAdater=false;

    /**
     * Next page to request; it only advances when a reply fills a whole page.
     */
    int IndexPage = 1;
    /**
     * Last page loaded; once it equals IndexPage, onLoadMore sends no request.
     */
    int NowIndexPage = 0;
    /**
     * Sent as rows, and used to decide whether another page may exist.
     */
    final int MAX_PAGE=10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_message_center;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Binding must come first, because setMargin and initView use the bound views.
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        initView();
    }

    @Override
    public void setTopColor(int color) {

    }

    @Override
    public void onClick(View view) {

    }
    private void initView() {
        title=getIntent().getStringExtra("title");
        type=getIntent().getStringExtra("type");
        MyTitle.setTitle(true,title);
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        accessTokens=app.getToken();
        // A null or empty token leaves tokens null.
        if(null !=accessTokens && !accessTokens.equals("")){
            tokens= app.getMapToken(accessTokens);
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Refresh gestures go to mRefreshLayout only; the recycler view's own refresh is turned
        // off.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        ClassicsHeader header = new ClassicsHeader(this);
        mRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer=new ClassicsFooter(this);
        mRefreshLayout.setRefreshFooter(footer);
        //初始化适配器
        initAdapter(recyclerViews.getRecyclerView());
        //等获取到消息列表再判断显示
        llNodata.setVisibility(View.GONE);
        getMySysNotice();
    }
    /**
     * 初始化适配器
     * @param xRecyclerView
     */

    private void initAdapter(XRecyclerView xRecyclerView) {
        // Example: page 1 returns 10 records, so isRefreshAdater is true and a new adapter is
        // built; page 2 returns 10 more, isRefreshAdater is false and those 10 are appended.
        if (adapter!=null&&!isRefreshAdater) {
            adapter.addData(mNewFrienddata);
        } else {
            adapter = new SystemMessageAdapter(this,mFrienddata);
            xRecyclerView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(mFrienddata);
            recyclerViews.getRecyclerView().setPage(1,10);
            adapter.setOnItemClickListener(new SystemMessageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, SystemMessageEntity enttiy) {
                }
            });

        }
        // Runs on both branches.
        recyclerViews.getRecyclerView().setPage(1,10);

    }

    /**
     * 获取系统消息列表数据
     */

    String mySysNotice = "http://203.0.113.10:8085/yd-app//rest/sysNoticeRest/mySysNotice";
    String TipError="获取列表失败";
    public void getMySysNotice() {
        startProgressDialog();
        // Reset before each request so it only holds records from this reply.
        mNewFrienddata = new ArrayList<>();
        OKHttpUtils.newBuilder()
                .url(mySysNotice)
                .get()
                .addParam("page",IndexPage)
                .addParam("rows",MAX_PAGE)
                .addParam("mesType",type)

                .build().enqueue(new OKHttpCallBack(){
            @Override
            public void onSuccess(Object o) {

                try {
                    JSONObject object = JSONObject .parseObject(o.toString());
                    Log.e("TAG","---------------"+o.toString());
                    // Only status "0" counts as success; a missing or other status posts failure
                    // and keeps the current TipError.
                    if (object.containsKey("status")&&object.getString("status").equals("0")){
                        // Page 1 replaces the list; later pages are appended to it.
                        if (IndexPage==1){
                            mNewFrienddata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), SystemMessageEntity.class);
                            mFrienddata=mNewFrienddata;
                        }else {
                            mNewFrienddata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), SystemMessageEntity.class);
                            mFrienddata.addAll(mNewFrienddata);
                        }
                        NowIndexPage=IndexPage;
                        // Example: page 1 returns 10 records, so NowIndexPage 1, IndexPage 2, and
                        // more may load. Page 2 returns 4, so IndexPage stays 2; NowIndexPage now
                        // equals it, which stops further load-more requests.
                        if (mNewFrienddata.size()>= MAX_PAGE){
                            isRefreshAdater=IndexPage==1;
                            IndexPage++;
                        }else {
                            isRefreshAdater=true;
                        }
                        // The callback only posts a message; views and adapter change in mHandler.
                        mHandler.sendEmptyMessage(Get_DataSussces);

                    }else {
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (JSONException e) {
                    TipError="获取系统消息列表异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {
                TipError="获取系统消息列表异常onError";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(i);
            }

            @Override
            public void onFailure(Call call, IOException e) {

                e.printStackTrace();
                TipError="获取系统消息列表失败";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);
            }
        },tokens);
    }



    /**
     * Built on the thread that creates the activity, so handleMessage runs there. Whatever the
     * message, it ends by closing the progress dialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //判断处理结果
            switch (msg.what) {
                case Get_DataSussces:
                    if (mFrienddata.size()>0) {
                        recyclerViews.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    } else {
                        recyclerViews.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    }
                    // A reply with no records leaves the adapter as it is.
                    if (mNewFrienddata.size()>0) {
                        initAdapter(recyclerViews.getRecyclerView());
                    }
                    break;
                case Get_DataFailed:
                    MyShowToast.showShortToast(ReceiveMessageCenterActivity.this, TipError);
                    break;
                default:
                    break;
            }
            stopProgressDialog();
        }
    };



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载
        isRefreshAdater=false;
        // The 500 ms delay runs before the next-page request and before the footer finishes
        // loading.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {//结束刷新
                // Equal values mean the last reply was a short page, so no request is made.
                if (NowIndexPage == IndexPage) {
                } else {
                    if (app.mLogins.equals("1")) {
                        getMySysNotice();

                    }
                }
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        mFrienddata = new ArrayList<>();
        isRefreshAdater = true;
        IndexPage = 1;
        NowIndexPage = 0;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {//结束刷新
                if (app.mLogins.equals("1")) {
                    getMySysNotice();
                }
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }

    /**
     * 弹窗显示数据
     * @param systemMessageEntity
     */
    private void setShowBackData(SystemMessageEntity systemMessageEntity, String dateSource) {
        messageDialog = new MessageInformationDialog(this, R.style.Dialog, systemMessageEntity.getMesTitle(),systemMessageEntity.getMessage(), dateSource);
        messageDialog.setBackDataOpration(new MessageInformationDialog.BackDataOperation() {
            @Override
            public void setData(String data) {
                if (data.equals("suceeceful")){
                }
            }
        });
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }

    }

    public void startProgressDialog(){
        // Created lazily, because stopProgressDialog drops the instance after dismissing it.
        if (progressDialog==null){
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        // Showing a dialog on a finishing activity is skipped.
        if (!this.isFinishing()){  //页面未关闭时才显示dialog
            progressDialog.show();
        }

    }
    public void stopProgressDialog(){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued messages so handleMessage cannot touch views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        stopProgressDialog();
        super.onDestroy();
    }

}
