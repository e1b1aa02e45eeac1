/*
 * Shows the user's history activities as a paged list. init reads the stored token, wires the
 * views, attaches an empty adapter and fetches page one. Pull-down on SmartRefreshLayout restarts
 * from page one and pull-up asks for the next page. Each HTTP callback parses the JSON reply,
 * updates the shared lists, page index, flags and error text, then posts a code to mHandler, which
 * rebuilds or extends the adapter, shows a toast or opens the wall screen, and closes the progress
 * dialog. Tapping a row opens the detail screen, while the row's more action fetches that
 * activity's settings before the wall is opened.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.pelsavel.friendstochat.adapter.businessadapter.BusinessHistroyListAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.BusinessDetailActivity;
import com.pelsavel.friendstochat.fragment.main.Business.PredestinationWallActivity;
import com.pelsavel.friendstochat.mode.Group.GroupChatEntity;
import com.pelsavel.friendstochat.mode.ListBusinessPageEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import io.socket.client.Socket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
我的活动 => 历史活动列表
 */
public class BusinessHistroyListActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Set by the generated binder when init calls ButterKnife.bind, so it is null before init
     * runs.
     */
    MyTitleView MyTitle;
    XRecyclerContentLayout recyclerViews;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;
    TextView tv_nodata;
    /**
     * Created by setAdapter on the first call, on page-one results and on the last short page;
     * other pages are appended to it.
     */
    BusinessHistroyListAdapter adapter;
    private Socket mSocket;
    @Override
    public int getLayoutId() {
        return R.layout.activity_business_histroy_list;
    }


    /**
     * Page number sent to the server; it starts at 1, advances only after a full page arrives, and
     * onRefresh sets it back to 1.
     */
    int IndexPage = 1;
    /**
     * Rows requested per page; a reply with at least this many records is taken to mean more pages
     * may follow.
     */
    final int MAX_PAGE = 10;
    /**
     * Header map passed to both requests; it stays null when no token is stored.
     */
    Map<String, String> tokens=null;
    @Override
    public void setTopColor(int colorId) {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        accessTokens = app.getToken();
        // The token map is built only from a non-empty stored token.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        ButterKnife.bind(this);
        // Moves the title bar down by the status bar height.
        setMargin(MyTitle, getStatusBarHeight(this));
        initData();
        initView();
        // mBusinessdata is still empty here, so this attaches an empty adapter before the first
        // page arrives.
        setAdapter(recyclerViews.getRecyclerView());
        // Its reply reaches setAdapter again through mHandler.
        getSelectActivityPage();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initView() {
        MyTitle.setTitle(true, "我的活动");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The recycler's own refresh is turned off, so only refreshLayout handles pull gestures.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        // This activity receives both pull-down (onRefresh) and pull-up (onLoadMore).
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(BusinessHistroyListActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(BusinessHistroyListActivity.this));
        setTopColor(R.color.color_main);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog if it is still showing when the activity is destroyed.
        stopProgressDialog();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    String[] images = new String[]{
            "https://imgconvert.csdnimg.cn/aHR0cDovL3VwbG9hZC1pbWFnZXMuamlhbnNodS5pby91cGxvYWRfaW1hZ2VzLzk0NDM2NS1mY2UwNjA5NzU5Y2FkODQyLnBuZz9pbWFnZU1vZ3IyL2F1dG8tb3JpZW50L3N0cmlwJTdDaW1hZ2VWaWV3Mi8yL3cvMTI0MA",
            "https://imgconvert.csdnimg.cn/aHR0cDovL3VwbG9hZC1pbWFnZXMuamlhbnNodS5pby91cGxvYWRfaW1hZ2VzLzk0NDM2NS1mY2UwNjA5NzU5Y2FkODQyLnBuZz9pbWFnZU1vZ3IyL2F1dG8tb3JpZW50L3N0cmlwJTdDaW1hZ2VWaWV3Mi8yL3cvMTI0MA",
            "https://imgconvert.csdnimg.cn/aHR0cDovL3VwbG9hZC1pbWFnZXMuamlhbnNodS5pby91cGxvYWRfaW1hZ2VzLzk0NDM2NS1mY2UwNjA5NzU5Y2FkODQyLnBuZz9pbWFnZU1vZ3IyL2F1dG8tb3JpZW50L3N0cmlwJTdDaW1hZ2VWaWV3Mi8yL3cvMTI0MA"

    };

    private final int recyMessage = 1234;

    /**
     * Paged list endpoint, called with page and rows query parameters.
     */
    String selectMyActivityPage = "http://203.0.113.10:8085/yd-app//api/activity/selectMyActivityPage";


    private void initData() {
    }


    String accessTokens;

    /**
     * Codes for the list request; the wall lookup uses 2 and 3, so all four share one switch in
     * mHandler.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    /**
     * Toast text for failures; each callback overwrites it before posting a failure code, and the
     * handler reads it later.
     */
    String TipError = "获取列表失败";




 /*处理请求结果消息*/

    Handler mHandler = new Handler() {
        // Created on the activity's thread, so adapter and view changes happen there rather than
        // in the network callbacks; each message ends by closing the progress dialog.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // Whether this rebuilds or appends depends on the flags the callback set just
                    // before posting.
                    setAdapter(recyclerViews.getRecyclerView());
                    break;
                case Get_DataFailed:
                    Toast.makeText(BusinessHistroyListActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
                case GetPredestinSussces:
                    // A luckWall value of "1" opens the wall screen with the activity's id,
                    // subject and chat and friend settings; any other value only shows a toast.
                    if (groupChatEntity.getLuckWall().equals("1")){
                        Intent intent = new Intent(BusinessHistroyListActivity.this, PredestinationWallActivity.class);
                        intent.putExtra("activityId", groupChatEntity.getActivityId());
                        intent.putExtra("title", groupChatEntity.getSubject());
                        intent.putExtra("GroupChat", groupChatEntity.getGroupChat());
                        intent.putExtra("AddFriend", groupChatEntity.getAddFriend());
                        intent.putExtra("Ftype", "0");
                        startActivity(intent);
                    }else{
                        MyShowToast.showShortToast(BusinessHistroyListActivity.this,"当前未开启缘分墙");
                    }
                    break;
                case GetPredestinFailed:
                    MyShowToast.showShortToast(BusinessHistroyListActivity.this, TipError);
                    break;

            }
            stopProgressDialog();
        }
    };
    /**
     * mBusinessdata holds every row loaded so far and backs the adapter; mNewBusinessdata holds
     * only the latest reply's rows.
     */
    List<ListBusinessPageEntity> mBusinessdata=new ArrayList<ListBusinessPageEntity>();
   List<ListBusinessPageEntity> mNewBusinessdata=new ArrayList<ListBusinessPageEntity>();
    /**
     * Set true when a short page (fewer than MAX_PAGE rows) arrives, which makes setAdapter
     * rebuild from the full list instead of appending.
     */
    boolean isLoadAdater=false;
/*分页查询我的活动*/

    public void getSelectActivityPage() {
        // mHandler closes this dialog whichever way the request ends.
        startProgressDialog(BusinessHistroyListActivity.this);
        OKHttpUtils.newBuilder().url(selectMyActivityPage).get()
                .addParam("page",IndexPage)
                .addParam("rows",MAX_PAGE)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object tag) {
                        try {
                            // A reply that does not parse as JSON throws JSONException and goes to
                            // the failure branch with its own text.
                            JSONObject jsonObject = JSONObject.parseObject(tag.toString());
                            Log.e("TAG", "----------------" + tag.toString());
                            // Only status "0" counts as success; a missing status or any other
                            // value posts a failure.
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                // Page one replaces the whole list, so a refresh drops earlier
                                // pages; parsing twice gives two separate lists, so appending to
                                // mBusinessdata later never also grows mNewBusinessdata.
                                if (IndexPage==1){
                                    mBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                    mNewBusinessdata=JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                }else{
                                    mNewBusinessdata=JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(),ListBusinessPageEntity.class);
                                    mBusinessdata.addAll(mNewBusinessdata);
                                }
                                // A full page means the next request asks for IndexPage+1; a short
                                // page keeps the index and marks the end.
                                if (mNewBusinessdata.size()>=MAX_PAGE){
                                    IndexPage++;
                                    isLoadAdater=false;
                                }else{
                                    isLoadAdater=true;
                                }

                                mHandler.sendEmptyMessage(Get_DataSussces);

                            } else {
                                TipError = "获取数据异常";
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    // Both transport failure paths set their own text and then post the same
                    // failure code as a bad reply.
                    @Override
                    public void onError(int paramVolleyError) {
                        {
                            TipError = "获取列表异常onError";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            super.onError(paramVolleyError);
                        }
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
/*集合设置数据源
     * 方法设置的recyclerview必须是用getRecyclerView方法获取的哦
     *
     * */





    private void setAdapter(XRecyclerView mRecycleView) {
        // With MAX_PAGE 10: page 1 returns 10 rows, so the lists are the same size and the adapter
        // is rebuilt; page 2 returns 10, so 20 > 10 and the 10 new rows are appended; page 3
        // returns 4, so the flag is true and the adapter is rebuilt from all 24 rows.
        if (adapter!=null&&!isLoadAdater&&mBusinessdata.size()>mNewBusinessdata.size()){
            adapter.addData(mNewBusinessdata);
        }else{
            // The first call from init, page-one results and the final short page all rebuild
            // here.
            adapter = new BusinessHistroyListAdapter(this, mBusinessdata);
            mRecycleView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(mBusinessdata);
            recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);

            adapter.setOnItemClickListener(new BusinessHistroyListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ListBusinessPageEntity businessentity) {
                    Log.e("tag", "------------点击:" + position);
                    // The detail screen opens only when Utils.isMultiClick returns true.
                    if (Utils.isMultiClick()) {
                        Intent intent = new Intent(BusinessHistroyListActivity.this, BusinessDetailActivity.class);
                        intent.putExtra("BusinessState",  businessentity.getSubject());
                        intent.putExtra("BusinessName",businessentity.getSubject());
                        intent.putExtra("BusinessUnit", "示例科技公司");
                        // For example, 3 boys and 5 girls give "男嘉宾:3/女嘉宾:5人".
                        intent.putExtra("BusinessNum", "男嘉宾:" + businessentity.getBoys()+
                                "/女嘉宾:" + businessentity.getGirls() + "人");
                        intent.putExtra("BusinessAddress",  businessentity.getAddress());
                        // Joined into a single "startDate startTime-endTime" string.
                        intent.putExtra("BusinessTime",(businessentity.getStartDate()+" "+
                                businessentity.getStartTime()+"-"+businessentity.getEndTime()));
                        intent.putExtra("BusinessId",businessentity.getActivityId());
                        // SkipType "hisstoryList" is passed along with the row's fields to
                        // identify this list as the caller.
                        intent.putExtra("SkipType", "hisstoryList");
                        // Request code 0; onActivityResult here only calls super, so the result
                        // changes nothing on this screen.
                        startActivityForResult(intent,0);
                    }

                }

                @Override
                public void onMoreClick(int position, ListBusinessPageEntity businessentity) {
                    // Nothing opens yet; the fetched settings decide in mHandler whether the wall
                    // screen starts.
                    getActivityPro(businessentity.getActivityId());
                }
            });
        }

        recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
    }


    /**
     * Latest activity settings; written in the network callback and read by mHandler after
     * GetPredestinSussces is posted.
     */
    GroupChatEntity groupChatEntity;
    final int GetPredestinSussces = 2;
    final int GetPredestinFailed = 3;
    String activityPro = "http://203.0.113.10:8085/yd-app//rest/activity/activityPro";
    /**
     * Fetches one activity's settings without a progress dialog. On success it stores
     * groupChatEntity and posts GetPredestinSussces, and each failure path puts its text in
     * TipError and posts GetPredestinFailed.
     */
    private void getActivityPro(String activityId) {
        OKHttpUtils.newBuilder().url(activityPro).get()
                .addParam("activityId", activityId)
                .build()
                .enqueue(new OKHttpCallBack(){
                    @Override
                    public void onSuccess(Object tag) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(tag.toString());
                            Log.e("TAG", "----------------缘分墙活动" + tag.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                groupChatEntity = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), GroupChatEntity.class);
                                mHandler.sendEmptyMessage(GetPredestinSussces);

                            } else {
                                TipError = "获取数据异常";
                                mHandler.sendEmptyMessage(GetPredestinFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取列表异常";
                            mHandler.sendEmptyMessage(GetPredestinFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int paramVolleyError) {
                        {
                            TipError = "获取列表异常onError";
                            mHandler.sendEmptyMessage(GetPredestinFailed);
                            super.onError(paramVolleyError);
                        }
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取列表失败";
                        mHandler.sendEmptyMessage(GetPredestinFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // After 500 ms the footer is finished and its no-more state reset; the next page is
        // requested only if the last reply was full, so after a short page a pull-up just closes
        // the footer.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                if (mNewBusinessdata.size()>=MAX_PAGE){
                    getSelectActivityPage();
                }
            }
        }, 500);
    }

    /**
     * 下拉重新加载
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Reset before the delay, so the next reply counts as page one and replaces the list.
        IndexPage=1;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getSelectActivityPage();
            }
        }, 500);
    }




    CustomProgressDialog progressDialog;
    public void startProgressDialog(Context context) {

        // Created on first use and reused until stopProgressDialog drops it; the next start then
        // creates a fresh one.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);

        }
        // Showing is skipped once the activity is finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }

    }


    public void stopProgressDialog() {

        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));

        // Nulling after dismiss makes the next start create a new dialog; calling this when
        // nothing is showing does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
