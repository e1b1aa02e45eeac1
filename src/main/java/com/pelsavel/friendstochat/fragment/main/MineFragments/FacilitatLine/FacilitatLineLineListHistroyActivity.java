/*
 * Shows a paged list of records split into three tabs by service result, plus a line about the
 * remaining package. init binds the views, builds the tabs and the refresh layout, then calls
 * getFacilitatLine, which sends a GET with the tab's serviceResult, the current page and ten rows.
 * The network callback stores the parsed records, the package values and the error text in fields
 * and posts a message to mHandler. mHandler updates the views, rebuilds or extends the adapter
 * through setAdapter and closes the progress dialog. IndexPage and isLoadAdater are shared by the
 * tab, refresh and load-more handlers and by the callback; they decide which page comes next and
 * whether the adapter is rebuilt or appended to.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.FacilitatLine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pelsavel.friendstochat.adapter.facilitat.FacilitatListAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.FacilitatLine.FacilitatLineModel3;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.CommonTabLayout;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FacilitatLineLineListHistroyActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    MyTitleView MyTitle;
    TextView tvPackage;
    CommonTabLayout tlTab2;
    XRecyclerContentLayout recyclerViews;
    ImageView ivPlaceholderImage;
    TextView tvPlaceholderTip;
    RelativeLayout rlRootView;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;
    String accessTokens;
    /**
     * Next page to request, starting at 1; it advances only after a full page arrives.
     */
    int IndexPage = 1;
    /**
     * Also serves as the page size: a response with at least this many records means more may
     * follow, and each request asks for the same 10 rows.
     */
    final int MAX_PAGE = 10;

    final int selectPullWiresSussces = 0;
    final int selectPullWiresFailed = 1;
    String serviceResult = "0";//0服务中 1服务成功 2服务失败

    /**
     * Tab labels, in the order that onTabSelect maps to serviceResult 0, 1 and 2.
     */
    private final String[] mTitles2 = {
            "牵线中", "牵线成功", "牵线失败"
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Stays null when no token is stored, and is passed as is to every request.
     */
    Map<String, String> tokens = null;
    String selectPullWires = "http://203.0.113.1:8085/yd-app/rest/pullWires/selectPullWires";
    /**
     * All records loaded so far for the current tab; replaced on page 1 and extended on later
     * pages.
     */
    List<FacilitatLineModel3> mFacilitatLineModel = new ArrayList<>();
    /**
     * Only the records of the most recent response. These are used to append to the adapter and to
     * tell whether a further page may exist.
     */
    List<FacilitatLineModel3> mNewFacilitatLineModel = new ArrayList<>();
    FacilitatListAdapter adapter;
    /**
     * 可用次数
     */
    private String oddTimes = "";
    /**
     * 到期时间
     */
    private String endTime = "";

    /**
     * Text of the failure toast; each failing callback overwrites it before posting
     * Get_DataFailed.
     */
    String TipError = "获取列表失败";

    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    CustomProgressDialog progressDialog;
    /**
     * Bound to the looper of the thread that constructs the activity. The network callbacks change
     * views only by posting Get_DataSussces or Get_DataFailed here.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces: {
                    // Falls back to looking the views up directly when the bound fields are null.
                    if (recyclerViews == null) {
                        recyclerViews = findViewById(R.id.recyclerViews);
                        tvPackage = findViewById(R.id.tv_package);
                    }
                    //判断是否获取到
                    if(oddTimes!=null&&!oddTimes.equals("")&&!oddTimes.equals("0次")&&endTime!=null&&!endTime.equals("")){
                        tvPackage.setText("当前还剩余"+oddTimes+",将于"+endTime+"过期");
                    }else{
                        tvPackage.setText("当前暂无可用套餐");
                    }
                    // A non-empty list with an empty latest page leaves the list as it was. The
                    // break only leaves the switch, so the dialog below is still closed. An empty
                    // list shows the placeholder instead.
                    if (mFacilitatLineModel.size() > 0) {
                        if (mNewFacilitatLineModel.size() <= 0) break;
                        setAdapter(recyclerViews.getRecyclerView());
                        rlRootView.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    } else {
                        rlRootView.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }
                    break;
                }
                // Shows the placeholder in place of the list and toasts the text that the failing
                // callback set.
                case Get_DataFailed: {
                    if (rlRootView == null) {
                        rlRootView = findViewById(R.id.rl_root_view);
                    }
                    if (recyclerViews == null) {
                        recyclerViews = findViewById(R.id.recyclerViews);
                    }
                    rlRootView.setVisibility(View.VISIBLE);
                    recyclerViews.setVisibility(View.GONE);
                    MyShowToast.showShortToast(FacilitatLineLineListHistroyActivity.this, TipError);
                    break;
                }
            }
            // Reached after both cases, so every response closes the dialog that getFacilitatLine
            // opened.
            stopProgressDialog();

        }
    };
    /**
     * Creates the dialog once and reuses it until stopProgressDialog drops it. show is skipped
     * while the activity is finishing.
     */
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        if (!FacilitatLineLineListHistroyActivity.this.isFinishing()){
            progressDialog.show();
        }

    }
    /**
     * Only a dialog that is showing is dismissed and released, so the next start builds a new one;
     * a created but hidden dialog is kept.
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_facilitat_line_line_list_histroy;
    }

    /**
     * Views must be bound before setMargin and initView touch them. The first page is then loaded
     * for the default tab, serviceResult "0".
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));

        initView();
        initEvent();
        // EventBus rejects a class without a @Subscribe method, so registration relies on
        // receiveMessage; onDestroy unregisters.
        EventBus.getDefault().register(this);

        getFacilitatLine();
    }

    private void initEvent() {

    }

    private void initView() {
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        MyTitle.setTitle(true, "缘分牵线");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < mTitles2.length; i++) {
            mTabEntities.add(new TabEntity(mTitles2[i], 0, 0));
        }
        tlTab2.setTabData(mTabEntities);

        //设置点击事件
        tlTab2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs starts again at page 1 with a rebuilt adapter, so records of the
                // previous tab are not kept.
                IndexPage = 1;
                isLoadAdater = true;
                if (position == 0) {
                    serviceResult = "0";

                } else if (position == 1) {
                    serviceResult = "1";
                } else if (position == 2) {
                    serviceResult = "2";
                }
                getFacilitatLine();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Turns off the list's own refresh, so pulling is handled only by refreshLayout, which
        // calls onRefresh and onLoadMore below.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    public void getFacilitatLine() {
        startProgressDialog(this);

        // The page and the tab come from IndexPage and serviceResult at the moment of the call;
        // rows matches MAX_PAGE.
        OKHttpUtils.newBuilder()
                .url(selectPullWires)
                .get()
                .addParam("serviceResult", serviceResult)
                .addParam("page", IndexPage)
                .addParam("rows", "10")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object call) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(call.toString());
                            // A status of "0" counts as success; any other status shows the
                            // server's message through Get_DataFailed.
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                //获取可用次数及到期时间
                                if (jsonObject.containsKey("data") && jsonObject.getJSONObject("data").containsKey("oddTimes") && jsonObject.getJSONObject("data").containsKey("endTime")) {
                                if(jsonObject.getJSONObject("data").getString("oddTimes")!=null){
                                    oddTimes = jsonObject.getJSONObject("data").getString("oddTimes").toString();
                                }
                                if(jsonObject.getJSONObject("data").getString("endTime")!=null){
                                    endTime = jsonObject.getJSONObject("data").getString("endTime");
                                }
                                }
                                // On page 1 the records are parsed twice, so the full list and the
                                // latest page are separate lists. Later pages add the new records
                                // to the full list.
                                if (IndexPage == 1) {
                                    mFacilitatLineModel = JSON.parseArray(jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records").toString(), FacilitatLineModel3.class);
                                    mNewFacilitatLineModel = JSON.parseArray(jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records").toString(), FacilitatLineModel3.class);
                                } else {
                                    mNewFacilitatLineModel = JSON.parseArray(jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("records").toString(), FacilitatLineModel3.class);
                                    mFacilitatLineModel.addAll(mNewFacilitatLineModel);
                                }


                                // isLoadAdater is computed before IndexPage moves on. Example:
                                // page 1 with 10 records gives true and IndexPage 2, so the
                                // adapter is built. Page 2 with 10 gives false and IndexPage 3, so
                                // those records are appended. A page 3 of 4 gives true and
                                // IndexPage stays 3, so the adapter is rebuilt over all 24
                                // records.
                                if (mNewFacilitatLineModel.size() >= MAX_PAGE) {
                                    isLoadAdater = IndexPage == 1;
                                    IndexPage++;
                                } else {
                                    isLoadAdater = true;
                                }
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                TipError = jsonObject.getString("message");
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            TipError = "返回异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        TipError = "返回异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "返回错误";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * 启用初始化加载 列表
     */
    boolean isLoadAdater = false;

    /**
     * Appends when an adapter exists and isLoadAdater is false. Otherwise it creates the adapter
     * with the full list and attaches it with a vertical layout manager. In both cases the list's
     * page is set afterwards.
     */
    private void setAdapter(XRecyclerView recyclerView) {
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewFacilitatLineModel);
        } else {
            adapter = new FacilitatListAdapter(this, mFacilitatLineModel, "1");
            recyclerView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(mFacilitatLineModel);
            recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
            adapter.setOnItemClickListener(new FacilitatListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, FacilitatLineModel3 model) {
                }
            });
        }
        recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
    }

    /**
     * Waits 500 ms, ends the load-more animation and fetches the next page only when the last
     * response was full; that response has already advanced IndexPage.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                if (mNewFacilitatLineModel.size() >= MAX_PAGE) {
                    getFacilitatLine();
                }
            }
        }, 500);
    }

    /**
     * Resets to page 1 with a rebuilt adapter, then after 500 ms ends the refresh animation and
     * reloads the current tab.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        IndexPage = 1;
        isLoadAdater = true;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getFacilitatLine();
            }
        }, 500);
    }
    /**
     * Empty, so a request to set the top color has no effect on this screen.
     */
    @Override
    public void setTopColor(int bgColorId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in init, so the event bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理Event消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object o) {
    }
}
