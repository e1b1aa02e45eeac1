/*
 * Shows a paged list of browsing-history records fetched from a remote endpoint, with
 * pull-to-refresh and load-more. initViews binds the views, sets up the refresh layout, registers
 * with EventBus and requests the first page. getmyFootPage sends a GET with the page number and
 * token map, parses the JSON reply in the callback and posts a result code to mHandler. mHandler
 * toggles the empty-state view and calls setAdapter. onRefresh restarts at page 1 and onLoadMore
 * asks for the next page, both after a 500 ms delay, and all of these share IndexPage,
 * isLoadAdater and the two record lists.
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
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.activity.message.FacilitatLineAllNumActivity;
import com.pelsavel.friendstochat.adapter.MineMyFootAdapter;
import com.pelsavel.friendstochat.base.BaseFragment;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.mode.MyFootEntity;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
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

/**
 * 浏览历史界面
 */

public class  BrowsingHistoryListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * The 1-based page number sent with the next request; it advances after a full page and goes
     * back to 1 after a short page or a refresh.
     */
    int IndexPage=1;
    /**
     * A reply with at least this many records is taken to mean another page may follow; the
     * request asks for "10" rows, so the two values must change together.
     */
    final int MAX_PAGE = 10;

    XRecyclerContentLayout recyclerViews;
    ImageView ivPlaceholderImage;
    TextView tvPlaceholderTip;
    RelativeLayout RvNodata;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;

    /**
     * mHandler acts only on Get_DataSussces and Get_DataFailed; any other code just stops the
     * progress dialog.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int Get_NotDataSussces = 2;
    public static final int Get_NotDataFailed = 3;

    View view;
    Context mContext;
    String MyDataLine="http://203.0.113.10:8085/yd-app//rest/userDetail/myFoot";
    /**
     * mNewBusinessdata holds only the latest reply's records, while mBusinessdata accumulates
     * every record since page 1.
     */
    List<MyFootEntity> mNewBusinessdata=new ArrayList<>();
    List<MyFootEntity> mBusinessdata=new ArrayList<>();
    MineMyFootAdapter adapter;
    /**
     * When true, setAdapter builds a fresh adapter over mBusinessdata instead of appending
     * mNewBusinessdata to the existing one.
     */
    boolean isLoadAdater = false;
    CustomProgressDialog progressDialog;//开启加载动画

    /**
     * Stays null when no token is stored, and is passed unchanged to every request.
     */
    Map<String, String> tokens = null;
    String accessTokens;
    /**
     * Set by the network callback just before it posts Get_DataFailed, then read by mHandler for
     * the toast text.
     */
    String TipError = "获取列表失败";//定义一个默认判断错误类型，Handler需要使用

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        this.view = view;
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        // Unregistered in onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this);
        getmyFootPage();
    }

    private void initView() {
        mContext=getContext();
        accessTokens= app.getToken();
        // The list's own refresh is disabled, so pull and load-more gestures come only from
        // refreshLayout, whose listener is this fragment.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        if (accessTokens!=null && !accessTokens.equals("")){
            tokens= app.getMapToken(accessTokens);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object data) {
    }
    private void initEvent() {

    }
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after onDestroyView has unbound the views only dismisses the
            // dialog.
            if (RvNodata == null || recyclerViews == null) {
                stopProgressDialog();
                return;
            }
            switch (msg.what){
                case Get_DataSussces:
                    if (mBusinessdata.size()>0){
                        RvNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    }else {
                        RvNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }
                    // This runs even when the result is empty, so a page-1 reply with no records
                    // still rebuilds the adapter over the empty list.
                    setAdapter(recyclerViews.getRecyclerView());
                    break;
                case Get_DataFailed:
                    // Only the empty-state view is shown here; the list's visibility is left as it
                    // was.
                    RvNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, TipError, Toast.LENGTH_SHORT).show();
                    break;
            }
            stopProgressDialog();
        }
    };

    public void getmyFootPage() {
        // Every reply path posts to mHandler, and mHandler always calls stopProgressDialog.
        startProgressDialog(getActivity());
        OKHttpUtils.newBuilder()
                .url(MyDataLine)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", "10")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject object = JSONObject.parseObject(o.toString());
                    Log.e("TAG", "----------------"+o.toString());
                    // Only status "0" counts as success. Missing "data" or "records" keys throw a
                    // NullPointerException, which the catch below turns into Get_DataFailed.
                    if (object.containsKey("status") && object.getString("status").equals("0")) {
                        // On page 1 the records are parsed twice, so the two lists are separate
                        // objects; later pages append a copy of the new records.
                        if (IndexPage == 1) {
                            mBusinessdata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                            mNewBusinessdata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                        } else {
                            mNewBusinessdata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                            mBusinessdata.addAll(mNewBusinessdata);
                        }
                        // For example, page 1 with 10 records sets isLoadAdater true and IndexPage
                        // 2. Page 2 with 10 sets isLoadAdater false, so the records are appended,
                        // and IndexPage 3. Page 3 with 4 resets IndexPage to 1 and sets
                        // isLoadAdater true, which rebuilds the adapter over all 24 records.
                        if (mNewBusinessdata.size() >= MAX_PAGE) {
                            isLoadAdater = IndexPage == 1;
                            IndexPage += 1;
                        } else {
                            IndexPage = 1;
                            isLoadAdater = true;
                        }
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    }else {
                        TipError = "获取数据异常";//400,500等等，报错情况
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (JSONException | NullPointerException e) {
                    TipError = "获取列表异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode) {
                TipError = "获取列表异常onError";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(statusCode);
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
        // This is cleared so the next page is appended, though the reply callback sets it again
        // from the record count.
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a short last page no request is sent; the footer just finishes its
                // animation.
                if (mNewBusinessdata.size() >= MAX_PAGE) {//这一步是要给数据大于默认请求数据时，才加载更多，不然的话会一只请求不会停
                    getmyFootPage();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The page is reset at once, before the delayed request runs.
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

    private void setAdapter(XRecyclerView recycler){
        // Records are appended only when an adapter exists and isLoadAdater is false; otherwise a
        // new adapter over mBusinessdata replaces the old one.
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewBusinessdata);
        } else {
            adapter = new MineMyFootAdapter(mContext, mBusinessdata);
            recycler.verticalLayoutManager(mContext).setAdapter(adapter);
            adapter.setData(mBusinessdata);
            recyclerViews.getRecyclerView().setPage(1, IndexPage);
            adapter.setOnItemClickListener(new MineMyFootAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, MyFootEntity info) {
                    Log.e("tag", "------------点击:" + position);
                    // Chat opens only when the guard passes, and the clicked item then gets
                    // setGoneView.
                    if (Utils.isMultiClick()) {//防止重复点击
                        Intent intent = new Intent(mContext, ChatNewEnterActivity.class);
                        intent.putExtra("userId", app.mUserInfo.getUserId());//我的ID
                        intent.putExtra("friendId", info.getUserId());//跟谁聊 好友ID
                        // The photo URL is the fixed host prefix plus the entry's getPhotoAbri
                        // value.
                        intent.putExtra("photoPath", "https://oss.example/" + info.getPhotoAbri());
                        intent.putExtra("nickName", info.getNickName());
                        intent.putExtra("userName", info.getNickName());
                        startActivity(intent);
                        adapter.setGoneView(position);
                    }
                }

                @Override
                public void onDetailClick(View view, int position, MyFootEntity info) {
                    // The entry's user id is sent as both InvolvedId and userId, and Distance is
                    // an empty string.
                    Intent intent = new Intent(mContext, FriendComprehensiveDetailActivity.class);
                    intent.putExtra("InvolvedId", info.getUserId());
                    intent.putExtra("Distance", "");
                    intent.putExtra("userId", info.getUserId());
                    intent.putExtra("nickName", info.getNickName());
                    startActivity(intent);
                }
            });
        }
        // This runs on both the append and rebuild paths, after any setPage call above.
        recyclerViews.getRecyclerView().setPage(1, 3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browsing_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound here as well as in initViews, and onDestroyView unbinds them,
        // leaving the fields null for mHandler's check.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载动画
     */
    public void startProgressDialog(Context mContext) {
        // A dialog is created only when none is held; stopProgressDialog drops it, so the next
        // start creates a new one.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        // The context is cast to FacilitatLineAllNumActivity, and the dialog is shown only while
        // that activity is not finishing.
        FacilitatLineAllNumActivity facilitatLineActivity = (FacilitatLineAllNumActivity) mContext;
        if (facilitatLineActivity != null) {
            if (!facilitatLineActivity.isFinishing()) {
                progressDialog.show();
            }
        }
    }
    /**
     * 关闭加载动画
     */
    public void stopProgressDialog() {
        // The dialog is dismissed and dropped only when it is showing; otherwise the held dialog
        // is kept and reused by the next start.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


}
