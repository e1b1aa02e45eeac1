/*
 * Shows a paged, filterable list of user entries for one activity and, when the group-chat switch
 * is "1", a header that opens the activity's group chat. init reads the activity id, title and
 * switches from the launching Intent, binds views, builds an empty adapter and requests page 1.
 * Network callbacks store the parsed rows in mBusinessdata (all rows) and mNewBusinessdata (last
 * page) and update IndexPage and isLoadAdater. They then post a code to mHandler, which toggles
 * the no-data view and calls setAdapter to rebuild or extend the list. Pull-to-refresh, load-more
 * and the filter popup each reset or advance IndexPage and call getmyFootPage again.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.pelsavel.friendstochat.activity.FateGroupChatActivity;
import com.pelsavel.friendstochat.adapter.PredestinationWallAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.FriendComprehensiveDetailActivity2;
import com.pelsavel.friendstochat.mode.PredestinationWallEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;
import com.pelsavel.friendstochat.view.popWindowView.ambassador.FateWallWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PredestinationWallActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener, View.OnClickListener  {
    private static final String TAG = "MainFragment";
    /**
     * Message codes handled by mHandler: 0 and 1 report the wall list request, and 4 and 5 report
     * the group lookup.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int Get_GroupDataSussces = 4;
    public static final int Get_GroupDataFailed = 5;
    MyTitleView MyTitle;
    XRecyclerContentLayout recyclerViews;
    RelativeLayout loading;
    SmartRefreshLayout refreshLayout;

    LinearLayout ll_views;
    LinearLayout ll_nodata;
    LinearLayout ll_headview;


    /**
     * Next page to request, starting at 1. It advances only after a full page arrives and is reset
     * to 1 by refresh and by a new filter.
     */
    int IndexPage = 1;
    /**
     * Rows requested per page, and also the size at which a returned page counts as full, meaning
     * more pages may follow.
     */
    final int MAX_PAGE = 10;
    CustomProgressDialog progressDialog;//加载框
    String accessTokens;
    String activityId = "";//活动ID
    String title = "";//活动标题
    String Ftype = "1";
    String groupId = ""    ;//群聊ID
    /**
     * Header map built from the login token and passed with each request; it stays null when there
     * is no token.
     */
    Map<String,String> tokens = null;
    String GroupChat = "";//是否有群聊功能：  -------  开关(1、有   0、无)
    String AddFriend = "";//是否有好友： -------     开关(1、有   0、无)

    private final int recyMessage = 1234;
    private boolean mTyping = false;
    String selectActivityIsomerismPage = "http://203.0.113.10:8085/yd-app//api/activity/selectActivityIsomerismPage";
    PredestinationWallAdapter adapter;//缘分墙列表
    String TipError = "获取列表失败";
    /**
     * Every row loaded so far across pages; page 1 replaces it and later pages append to it.
     */
    List<PredestinationWallEntity> mBusinessdata = new ArrayList<>();
    /**
     * Tells setAdapter to build a fresh adapter from mBusinessdata instead of appending
     * mNewBusinessdata; every successful list response sets it.
     */
    boolean isLoadAdater = false;
    /**
     * Only the rows of the most recent response; its size decides whether load-more fetches again.
     */
    List<PredestinationWallEntity> mNewBusinessdata = new ArrayList<>();
    String getGroup = "http://203.0.113.10:8085/yd-app//rest/imGroup/getGroup";
    //筛选条件
    String dname = "";
    /**
     * These start empty and are sent as request parameters on every list request; only the filter
     * popup callback changes them, always all six together.
     */
    String dcode = "";
    String dsAge = "";
    String deAge = "";
    String dsHeight = "";
    String deHeight = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_predestination_wall;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        this.accessTokens = app.getToken();
        // The Intent extras supply the activity id, the title and the two switches, each switch
        // expected as "1" or "0".
        activityId = getIntent().getStringExtra("activityId");
        title = getIntent().getStringExtra("title");
        GroupChat = getIntent().getStringExtra("GroupChat");
        AddFriend = getIntent().getStringExtra("AddFriend");
        Ftype = getIntent().getStringExtra("Ftype");
        // Views must be bound before anything below touches MyTitle, ll_headview or the other view
        // fields, which are null until this call.
        ButterKnife.bind(this);
        setMargin(this.MyTitle, getStatusBarHeight(this));

        if (accessTokens != null&&!accessTokens.equals("")) {
             tokens = app.getMapToken(accessTokens);
        }

        // Only "1" shows the group-chat header and starts the group id lookup; "0" and any other
        // value hide it.
        if (GroupChat.equals("0")) {//   -------  开关(1、有   0、无)
            ll_headview.setVisibility(View.GONE);
        }else if (GroupChat.equals("1")) {
            ll_headview.setVisibility(View.VISIBLE);
            getGroup();
        }else {
            ll_headview.setVisibility(View.GONE);
        }
        initData();
        initView();
        // This runs before any data arrives, so adapter is still null and is created over the
        // empty mBusinessdata; later responses rebuild or extend it.
        setAdapter(recyclerViews.getRecyclerView());

        //缘分墙列表
        getmyFootPage();

    }

    @Override
    public void setTopColor(int color) {

    }

    private void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }




    private void initView() {
        MyTitle.setTitle(true,"缘分墙");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right icon opens the filter popup below the title bar.
        MyTitle.setRightIconOnClickListener(true, R.mipmap.cert_face_auth, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPerforWindow(v);
            }
        });
        // The inner list's own pull-to-refresh is switched off; refresh and load-more come from
        // refreshLayout, which calls onRefresh and onLoadMore on this activity.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));



        setTopColor(R.color.color_main);
        // Tapping the header goes to onClick, which opens the group chat once groupId is known.
        ll_headview.setOnClickListener(this);
        if (accessTokens != null&&!accessTokens.equals("")) {
             tokens = app.getMapToken(accessTokens);
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog if it is still showing when the activity is destroyed.
        stopProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }





    /**
     * 缘分墙列表
     */
    public void getmyFootPage() {
        // Shows the loading dialog, which mHandler hides once it handles a Get_DataSussces or
        // Get_DataFailed message.
        startProgressDialog(this);
        // Sends page IndexPage of MAX_PAGE rows, together with the activity id and the six current
        // filter values; the result is handled asynchronously in the callback below.
        OKHttpUtils.newBuilder()
                .url(selectActivityIsomerismPage)
                .get()
                .addParam("page",IndexPage)
                .addParam("rows",MAX_PAGE)
                .addParam("activityId",activityId)//活动ID
                .addParam("userNo",dcode)//用户编号（用于查询）
                .addParam("userName",dname)//用户真实姓名姓名（用于查询）
                .addParam("ageStart",dsAge)//年龄（开始）
                .addParam("ageEnd",deAge)//年龄（结束）
                .addParam("heightStart",dsHeight)//身高（开始）
                .addParam("heightEnd",deHeight)//身高（结束）
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                            Log.e("TAG", "----------------缘分墙"+obj.toString());

                            // Only a status of "0" counts as success. Any other status, a missing
                            // status or unparseable JSON ends in Get_DataFailed, with TipError set
                            // for the toast.
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                // Page 1 replaces the accumulated list and later pages append to
                                // it, while mNewBusinessdata always holds just this response's
                                // records.
                                if (IndexPage == 1) {
                                    mBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), PredestinationWallEntity.class);
                                    mNewBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), PredestinationWallEntity.class);
                                } else {
                                    List<PredestinationWallEntity> records = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), PredestinationWallEntity.class);
                                    mNewBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), PredestinationWallEntity.class);
                                    mBusinessdata.addAll(mNewBusinessdata);
                                }

                                // A full page means more may follow, so IndexPage advances, and
                                // only a full first page asks for a rebuild. Example with 10 rows
                                // per page and responses of 10, 10, then 4 rows: page 1 sets
                                // isLoadAdater true and IndexPage 2, page 2 sets it false and
                                // IndexPage 3, and the 4-row page sets it true and leaves
                                // IndexPage at 3.
                                if (mNewBusinessdata.size() >= MAX_PAGE) {
                                    isLoadAdater = IndexPage == 1;
                                    IndexPage++;
                                }else {
                                    // A short page stops further load-more, and the adapter is
                                    // rebuilt from the full mBusinessdata.
                                    isLoadAdater = true;
                                }
                                // Views are updated in mHandler rather than in this callback.
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                TipError = "获取数据异常";
                                mHandler.sendEmptyMessage(Get_DataFailed );
                            }
                        } catch (JSONException e) {
                            TipError = "获取列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed );
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int code) {
                        TipError = "获取列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataFailed );
                        super.onError(code);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取列表失败";
                        mHandler.sendEmptyMessage(Get_DataFailed );
                        super.onFailure(call, e);
                    }
                }, tokens);

    }

    /**
     * Creates a new adapter over mBusinessdata with its item click handler, unless an adapter
     * exists and isLoadAdater is false; in that case it appends only mNewBusinessdata to the
     * existing adapter.
     */
    private void setAdapter(XRecyclerView recyclerView) {
        if (adapter==null||isLoadAdater){
            adapter=new PredestinationWallAdapter(PredestinationWallActivity.this,mBusinessdata);
            recyclerView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(mBusinessdata);
            recyclerViews.getRecyclerView().setPage(1,MAX_PAGE);
            adapter.setOnItemClickListener(new PredestinationWallAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, PredestinationWallEntity entity) {

                    Log.e("tag","------------点击:"+position);
                    // Opens the detail page for the tapped entry's user, passing along this
                    // activity's id and both feature switches.
                    Intent intent =new Intent(PredestinationWallActivity.this, FriendComprehensiveDetailActivity2.class);
                    intent.putExtra("Tag","2");
                    intent.putExtra("InvolvedId",entity.getUserId());
                    intent.putExtra("activityId",activityId);
                    intent.putExtra("AddFriend",AddFriend);  //是否有添加好友功能，  -------  开关(1、有   0、无)
                    intent.putExtra("GroupChat",GroupChat);  // 是否有群聊功能：  -------  开关(1、有   0、无)
                    PredestinationWallActivity.this.startActivity(intent);
                }
            });
        }else{
            adapter.addData(mNewBusinessdata);
        }

        recyclerViews.getRecyclerView().setPage(1,MAX_PAGE);
    }

    /**
     * Created while the activity is being constructed, so handleMessage runs on that thread's
     * looper; the network callbacks only set fields and send message codes here.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case Get_DataSussces://缘分墙列表返回成功-----------------------------------------------------------
                    // An empty accumulated list after a successful response shows the no-data view
                    // instead of the list.
                    if (mBusinessdata.size()<=0){
                        ll_nodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }else {
                        ll_nodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    }

                    setAdapter(recyclerViews.getRecyclerView());
                    break;
                case Get_DataFailed://缘分墙列表返回失败-----------------------------------------------------------
                    // A failure shows the no-data view and toasts TipError, whose text the failing
                    // callback set.
                    ll_nodata.setVisibility(View.VISIBLE);
                    Toast.makeText(PredestinationWallActivity.this,TipError, Toast.LENGTH_SHORT).show();
                    break;
                case Get_GroupDataSussces://获取群聊ID成功-----------------------------------------------------------

                    break;
                case Get_GroupDataFailed://获取群聊ID失败-----------------------------------------------------------
                    MyShowToast.showShortToast(PredestinationWallActivity.this,"获取失败");
                    break;
            }
            // Only the wall list request opens the loading dialog, so only its two result codes
            // close it.
            if (msg.what == Get_DataSussces || msg.what == Get_DataFailed) {
                stopProgressDialog();
            }
        }
    };

    /**
     * Looks up the activity's group chat id. A success whose data lacks groupId leaves groupId
     * empty, which onClick reports as chat not started.
     */
    public void getGroup() {
        OKHttpUtils.newBuilder()
                .url(getGroup)
                .get()
                .addParam("activityId",activityId)//活动ID
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                            Log.e("TAG", "------------------getGroup:"+jsonObject);

                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {

                                if (jsonObject.getJSONObject("data").containsKey("groupId")) {
                                    groupId = jsonObject.getJSONObject("data").getString("groupId");
                                }else {
                                    groupId = "";
                                }

                                mHandler.sendEmptyMessage(Get_GroupDataSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_GroupDataFailed );
                            }
                        } catch (JSONException e) {
                            TipError = "获取异常";
                            mHandler.sendEmptyMessage(Get_GroupDataFailed );
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int code) {
                        TipError = "获取异常onError"+code;
                        mHandler.sendEmptyMessage(Get_GroupDataFailed );
                        super.onError(code);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取失败";
                        mHandler.sendEmptyMessage(Get_GroupDataFailed );
                        super.onFailure(call, e);
                    }
                },tokens);

    }


    /**
     * After a 500 ms delay, fetches the next page only if the last response was a full page;
     * either way it finishes the footer and clears its no-more-data state.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNewBusinessdata.size()>=MAX_PAGE){
                    getmyFootPage();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        }, 500);

    }

    /**
     * IndexPage is reset at once, so the delayed reload asks for page 1, which replaces the list
     * and rebuilds the adapter.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        IndexPage = 1;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getmyFootPage();
            }
        }, 500);

    }

    /**数据加载框*/
    public void startProgressDialog(Context mContext) {
        // The dialog is created lazily and reused until stopProgressDialog discards it.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        progressDialog.show();
    }

    /**销毁数据加载框*/
    public void stopProgressDialog() {
        Log.e("TAG", "------------------"+(progressDialog != null)+"-----------------"+(progressDialog != null&&progressDialog.isShowing()));
        // Dismissing also clears the field, so the next startProgressDialog creates a new dialog;
        // when nothing is showing, this does nothing.
        if (progressDialog != null&&progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * Filter popup, created on first use with the filter values current at that moment and reused
     * on later openings.
     */
    FateWallWindow mPopupWindow;

    private void showPerforWindow(View parent) {
        if (mPopupWindow == null) {
            mPopupWindow = new FateWallWindow(this, dname,dcode,dsAge,deAge,dsHeight,deHeight);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
            }
        });

        //筛选条件回调，按新条件重新请求列表
        mPopupWindow.SelectCategory(new FateWallWindow.SelectCategory() {
            @Override
            public void selectCategory(String name,String code,String sAge,String eAge,String sHeight,String eHeight) {
                // Stores all six filter values and reloads from page 1, so the next response
                // replaces the list instead of appending to it.
                dname  =name;
                dcode= code;
                dsAge= sAge;
                deAge= eAge;
                dsHeight= sHeight;
                deHeight= eHeight;
                isLoadAdater = true;
                IndexPage = 1;
                getmyFootPage();
            }
        });

        // Drops the popup 100 pixels below the title bar, with no horizontal offset.
        mPopupWindow.showAsDropDown(MyTitle, 0, 100);

    }

  //设置背景透明度（固定为0.5，参数未使用）
  public void backgroundAlpha(float bgAlpha) {
      ll_views.setAlpha((float)0.5);

  }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_headview:
                // groupId is empty until getGroup succeeds with a groupId, and it stays empty when
                // the group-chat switch is not "1"; in those cases only a toast is shown.
                if (!groupId.equals("")) {
                    Intent intent = new Intent(PredestinationWallActivity.this,
                            FateGroupChatActivity.class);
                    intent.putExtra("Tag", "2");
                    intent.putExtra("groupId",groupId);//群聊ID
                    intent.putExtra("activityId",activityId);//活动ID
                    intent.putExtra("title",title);//活动标题
                    intent.putExtra("GroupChat",GroupChat);//是否有群聊功能：  -------  开关(1、有   0、无)
                    intent.putExtra("AddFriend",AddFriend);//是否有添加好友功能，  -------  开关(1、有   0、无)
                    intent.putExtra("Ftype","1");
                    startActivity(intent);
                }else {
                    MyShowToast.showShortToast(PredestinationWallActivity.this,"当前缘分活动群聊未开始");
                }
                break;
        }
    }
}
