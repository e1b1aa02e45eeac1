/*
 * Shows a paged grid of users loaded from a REST endpoint, with pull-to-refresh and load-more.
 * initViews binds the views, reads the stored token, registers with EventBus and requests the
 * first page. getmyFootPage sends page and rows parameters, parses the JSON records in the HTTP
 * callback and posts a result code to mHandler. mHandler then toggles the empty-state layout,
 * rebuilds the grid adapter and closes the progress dialog. IndexPage, mBusinessdata and
 * mNewBusinessdata are shared by the callback, the handler and the refresh listeners, and
 * IndexPage advances only when a full page of MAX_PAGE records arrives.
 */
package com.pelsavel.friendstochat.activity.message.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.activity.message.MyAttationAllNumActivity;
import com.pelsavel.friendstochat.adapter.MineMyFootAdapter;
import com.pelsavel.friendstochat.adapter.MyAttentionAdapter;
import com.pelsavel.friendstochat.base.BaseFragment;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.mode.MineAttentionDataEntity;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttationMyListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Page number sent with each request, starting at 1. Refresh and any short page reset it to 1.
     */
    int IndexPage=1;
    MyGridView gv_view;
    ImageView ivNotdata;
    TextView tvNodata;
    LinearLayout llNodata;
    RelativeLayout loading;
    SmartRefreshLayout refreshLayout;

    /**
     * Result codes posted to mHandler. getmyFootPage sends only Get_DataSussces and
     * Get_DataFailed, and any other code falls to the default branch, which just closes the
     * dialog.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int Get_NotDataSussces = 2;
    public static final int Get_NotDataFailed = 3;

    /**
     * A page holding at least this many records counts as full, so another page may follow. It
     * matches the rows value of 10 sent with each request.
     */
    final int MAX_PAGE = 10;
    /**
     * Endpoint queried with GET by getmyFootPage.
     */
    String MyDataLine="http://203.0.113.10:8085/yd-app/rest/userDetail/attentionMeList";

    MineMyFootAdapter adapter;
    /**
     * mBusinessdata accumulates every record loaded since the last first-page response and backs
     * the grid. mNewBusinessdata holds only the latest page and decides whether paging continues.
     */
    List<MineAttentionDataEntity> mBusinessdata = new ArrayList<MineAttentionDataEntity>();
    List<MineAttentionDataEntity> mNewBusinessdata = new ArrayList<MineAttentionDataEntity>();


    MyAttentionAdapter myAdapter;
    boolean isLoadAdater=false;
    Context mContext;
    View view;
    /**
     * Stays null when no token is stored, and getmyFootPage then passes null to enqueue.
     */
    Map<String, String> tokens = null;
    String accessTokens;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attation_mylist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(final View view, Bundle savedInstanceState) {
        // Binding must come before initView, which configures refreshLayout. initView must run
        // before getmyFootPage because it sets the mContext and tokens that the request uses.
        this.view = view;
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        EventBus.getDefault().register(this);
        getmyFootPage();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // A null or empty token leaves tokens null.
        if(accessTokens!=null&&!accessTokens.equals("")){
            tokens = app.getMapToken(accessTokens);
        }
    }
    private void initEvent() {

    }

    /**
     * Text for the failure toast. Each HTTP callback overwrites it just before posting
     * Get_DataFailed, so the handler shows the message from the latest failure.
     */
    String TipError = "获取列表失败";
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and mHandler checks for that before touching any view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A response can arrive after onDestroyView has unbound the views. In that case only
            // the dialog is closed.
            if (llNodata == null || gv_view == null) {
                stopProgressDialog();
                return;
            }
            switch (msg.what) {
                case Get_DataSussces:
                    // A successful response with no records shows the no-data layout instead of
                    // the grid.
                    if (mBusinessdata.size() <= 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        gv_view.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        gv_view.setVisibility(View.VISIBLE);
                    }
                    changeGridView();
                    break;
                case Get_DataFailed:
                    // On failure the grid keeps whatever it already showed, and only the
                    // empty-state layout is made visible.
                    llNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, TipError, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            stopProgressDialog();
        }
    };

    private void changeGridView() {
        // A fresh adapter over the whole accumulated list is set on every successful load, so
        // earlier pages are redrawn as well.
        myAdapter = new MyAttentionAdapter(mContext, mBusinessdata);
        gv_view.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new MyAttentionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MineAttentionDataEntity dataEntity) {
                // Opens a chat between the logged-in user from app.mUserInfo and the tapped user,
                // passing the tapped user's photo and nickname.
                Intent intent = new Intent(mContext, ChatNewEnterActivity.class);
                intent.putExtra("userId", app.mUserInfo.getUserId());
                intent.putExtra("friendId", dataEntity.getUserId());
                intent.putExtra("photoPath", dataEntity.getPhotoAbri());
                intent.putExtra("nickName", dataEntity.getNickName());
                intent.putExtra("userName", app.mUserInfo.getUserName());
                startActivityForResult(intent, 0);
            }

            @Override
            public void onDetailClick(View view, int position, MineAttentionDataEntity dataEntity) {
                // Opens the tapped user's detail screen, passing that user's id as both InvolvedId
                // and userId, along with an empty Distance.
                Intent detailIntent = new Intent(mContext, FriendComprehensiveDetailActivity.class);
                detailIntent.putExtra("InvolvedId", dataEntity.getUserId());
                detailIntent.putExtra("Distance", "");
                detailIntent.putExtra("userId", dataEntity.getUserId());
                detailIntent.putExtra("nickName", dataEntity.getNickName());
                startActivity(detailIntent);

            }
        });
    }

    public void getmyFootPage() {
        // The dialog is shown before the request, and mHandler closes it on every outcome the
        // callbacks report.
        startProgressDialog(mContext);
        OKHttpUtils.newBuilder().url(MyDataLine)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", "10")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(data.toString());
                    Log.e("TAG", "----------------" + data.toString());
                    // Only a status field equal to the string "0" counts as success. Any other
                    // value shows the failure toast.
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                        // Page 1 replaces both lists. Parsing the records twice yields two
                        // separate lists, so the later addAll on mBusinessdata never changes
                        // mNewBusinessdata.
                        if (IndexPage == 1) {
                            mBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                            mNewBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                        } else {
                            JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                            // Later pages append their new records to the accumulated list.
                            mNewBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                            mBusinessdata.addAll(mNewBusinessdata);
                        }

                        // Example: page 1 returns 10 records, so IndexPage becomes 2 and load-more
                        // may request page 2. If page 2 returns 4 records, the grid shows 14 and
                        // IndexPage resets to 1, so the next request starts over.
                        if (mNewBusinessdata.size() >= MAX_PAGE) {
                            IndexPage++;
                            isLoadAdater=false;
                        } else {
                            IndexPage = 1;
                            isLoadAdater=true;
                        }
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        TipError = "获取数据异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException | NullPointerException e) {
                    TipError = "获取列表异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorType) {
                // Transport-level errors follow the same failure path as a bad status.
                TipError = "获取列表异常onError";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(errorType);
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

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // After a 500 ms delay, the next page is requested only if the last page was full.
        // IndexPage was already advanced by the previous success, so no increment is needed here,
        // and the footer is closed either way.
        isLoadAdater=false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNewBusinessdata.size() >= MAX_PAGE) {
                    getmyFootPage();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();//这里重置是为了下次上拉再次加载
            }
        }, 500);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Resets to page 1 before the delayed request, so the response replaces the list instead
        // of appending to it.
        IndexPage=1;
        isLoadAdater=true;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();//这里重置是为了下次上拉再次加载
                getmyFootPage();
            }
        }, 500);
    }
    /**
     * Created lazily and discarded by stopProgressDialog, so each show after a dismiss builds a
     * new dialog.
     */
    CustomProgressDialog progressDialog;//进度条
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        // The context must be a MyAttationAllNumActivity. The dialog is shown only while that
        // activity is not finishing.
        MyAttationAllNumActivity activity = (MyAttationAllNumActivity)context;
        if(activity != null && !activity.isFinishing()){
            progressDialog.show();
        }
    }
    public void stopProgressDialog() {
        if (progressDialog != null) {
            // The reference is cleared only when the dialog was showing. A dialog that was never
            // shown is kept and reused.
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
    //接收Event消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object event) {


    }
}
