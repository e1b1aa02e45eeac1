/*
 * Shows a paged list of records fetched from a server in a pull-to-refresh recycler view, with a
 * placeholder panel when the list is empty or loading fails. initViews wires the views and refresh
 * listeners, registers with EventBus and requests page 1. Each request posts its outcome to
 * mHandler, which sets visibility and then builds or extends the adapter through setAdapter.
 * IndexPage, isLoadAdater and the two record lists are shared state: the network callback writes
 * them, and the handler and the refresh and load-more listeners read them. A progress dialog is
 * shown before each request and dismissed when the handler processes the result.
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

public class BrowsingHistoryList2Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    Context mContext;
    XRecyclerContentLayout recyclerViews;
    ImageView ivPlaceholderImage;
    TextView tvPlaceholderTip;
    RelativeLayout RvNodata;
    LinearLayout loading;
    CustomProgressDialog progressDialog;
    View view;


    String accessTokens;
    SmartRefreshLayout refreshLayout;

    /**
     * One-based number of the next page to request; reset to 1 on refresh and after a short page.
     */
    int IndexPage = 1;
    /**
     * Threshold for a full page; it matches the "rows" value of 10 sent with each request.
     */
    final int MAX_PAGE = 10;
    String MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/footMy";
    MineMyFootAdapter adapter;
    /**
     * Holds only the records of the latest response; setAdapter appends these when it keeps the
     * existing adapter.
     */
    List<MyFootEntity> mNewBusinessdata = new ArrayList<>();
    /**
     * All records loaded since the last page-1 response; used whenever the adapter is rebuilt and
     * for the empty check.
     */
    List<MyFootEntity> mBusinessdata = new ArrayList<>();
    /**
     * When true, setAdapter replaces the adapter with one over mBusinessdata instead of appending
     * the new page.
     */
    boolean isLoadAdater = false;
    /**
     * Stays null when no token is stored; it is passed with every request.
     */
    Map<String, String> tokens = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browsing_history;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The root view is bound here, and initViews binds again with the view it receives.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        this.view = view;
        ButterKnife.bind(this, view);
        initView();
        initEvent();

        // Registration is undone in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this);

        getmyFootPage();
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object response) {

    }

    private void initView() {
        mContext = this.getContext();

        accessTokens = app.getToken();

        // Turns off the recycler's own refresh so pull-to-refresh is driven only by
        // SmartRefreshLayout.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // The token map is built only for a non-empty token.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }


    }

    private void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why the handler checks them for null before touching
        // them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void getmyFootPage() {

        startProgressDialog(getActivity());

        OKHttpUtils.newBuilder()
                .url(MyDataLine)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", "10")

                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // Runs on whatever thread the callback uses, so it only writes fields and
                    // posts a message; view changes happen in mHandler.
                    JSONObject parseObject  = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "----------------" + response.toString());
                    // A "status" of "0" counts as success; any other value, or a missing key,
                    // takes the failure path.
                    if (parseObject.containsKey("status") && parseObject.getString("status").equals("0")) {
                        // Page 1 replaces both lists, while later pages replace only the new-page
                        // list and append it to the accumulated list.
                        if (IndexPage == 1) {
                            mBusinessdata = JSON.parseArray(parseObject.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                            mNewBusinessdata = JSON.parseArray(parseObject.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                        } else {
                            mNewBusinessdata = JSON.parseArray(parseObject.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                            mBusinessdata.addAll(mNewBusinessdata);
                        }
                        // Example: page 1 returns 10 records, so isLoadAdater becomes true and
                        // IndexPage 2; page 2 returns 10, so isLoadAdater becomes false and
                        // IndexPage 3; page 3 returns 4, so IndexPage resets to 1 and isLoadAdater
                        // becomes true, rebuilding the adapter over all 24 records.
                        if (mNewBusinessdata.size() >= MAX_PAGE) {
                            isLoadAdater = IndexPage == 1;
                            IndexPage += 1;
                        } else {
                            IndexPage = 1;
                            isLoadAdater = true;
                        }
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        TipError = "获取数据异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (JSONException | NullPointerException e) {
                    TipError = "获取列表异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int responseCode) {
                // TipError is set before the message is posted so the handler shows this text.
                TipError = "获取列表异常onError";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(responseCode);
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The success callback overwrites this flag anyway, based on the page it receives.
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fetches again only if the last response was a full page; after a short page,
                // load-more just closes the footer.
                if (mNewBusinessdata.size() >= 10) {
                    getmyFootPage();
                }

                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the delayed request makes it fetch page 1 and rebuild the adapter.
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
     * Created with the no-argument Handler constructor, it runs messages on the looper of the
     * thread that constructed the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView the views are null, so a late response only dismisses the
            // dialog.
            if (RvNodata == null || recyclerViews == null) {
                stopProgressDialog();
                return;
            }
            switch (msg.what) {
                case Get_DataSussces:

                    // The placeholder is chosen from the accumulated list, not the latest page.
                    if (mBusinessdata.size() <= 0) {
                        RvNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    } else {
                        RvNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    }
                    setAdapter(recyclerViews.getRecyclerView());
                    break;
                case Get_DataFailed:
                    // On failure the placeholder is shown, but the list's visibility is left as it
                    // was.
                    RvNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, TipError, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
            // Reached for both outcomes, so every posted message dismisses the dialog.
            stopProgressDialog();
        }
    };
    /**
     * Written by the network callback and read by the handler when it shows a failure toast.
     */
    String TipError = "获取列表失败";

    /**
     * Handler
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int Get_NotDataSussces = 2;
    public static final int Get_NotDataFailed = 3;

    /**
     * The adapter is rebuilt over the whole accumulated list when none exists or isLoadAdater is
     * set; otherwise only the latest page is appended.
     */
    private void setAdapter(XRecyclerView zRecyclerView) {

        if (adapter == null || isLoadAdater) {
            adapter = new MineMyFootAdapter(mContext, mBusinessdata);
            zRecyclerView.verticalLayoutManager(mContext).setAdapter(adapter);
            adapter.setData(mBusinessdata);
            recyclerViews.getRecyclerView().setPage(1, IndexPage);
            adapter.setOnItemClickListener(new MineMyFootAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, MyFootEntity mineFriendsEntity) {
                    Log.e("tag", "------------点击:" + position);
                    // Chat opens only when Utils.isMultiClick() returns true.
                    if (Utils.isMultiClick()) {
                        Intent zIntent = new Intent(mContext, ChatNewEnterActivity.class);
                        // The sender id comes from the logged-in user, and the photo path is
                        // formed by prefixing the record's photoAbri value.
                        zIntent.putExtra("userId", app.mUserInfo.getUserId());
                        zIntent.putExtra("friendId", mineFriendsEntity.getUserId());
                        zIntent.putExtra("photoPath", "https://files.example/" + mineFriendsEntity.getPhotoAbri());
                        zIntent.putExtra("nickName", mineFriendsEntity.getNickName());
                        zIntent.putExtra("userName", mineFriendsEntity.getNickName());
                        startActivity(zIntent);
                        // Called after starting the chat, with the clicked position.
                        adapter.setGoneView(position);
                    }
                }

                @Override
                public void onDetailClick(View view, int position, MyFootEntity mineFriendsEntity) {
                    // The record's user id is passed as both InvolvedId and userId, with an empty
                    // Distance; there is no click guard here.
                    Intent zIntent = new Intent(mContext, FriendComprehensiveDetailActivity.class);
                    zIntent.putExtra("InvolvedId", mineFriendsEntity.getUserId());
                    zIntent.putExtra("Distance", "");
                    zIntent.putExtra("userId", mineFriendsEntity.getUserId());
                    zIntent.putExtra("nickName", mineFriendsEntity.getNickName());
                    startActivity(zIntent);
                }
            });

        } else {
            adapter.addData(mNewBusinessdata);
        }
        // Runs on both the rebuild path and the append path.
        recyclerViews.getRecyclerView().setPage(1, 3);

    }


    /**
     * 打开耗时框
     */
    public void startProgressDialog(Context zContext) {
        // The dialog is created lazily and reused until stopProgressDialog clears it.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(zContext);

        }
        // The context must be a FacilitatLineAllNumActivity; the dialog is shown only while that
        // activity is not finishing.
        FacilitatLineAllNumActivity zFacilitatLineAllNumActivity = (FacilitatLineAllNumActivity) zContext;
        if (zFacilitatLineAllNumActivity != null && !zFacilitatLineAllNumActivity.isFinishing()) {
            progressDialog.show();

        }
    }

    /**
     * 关闭耗时框
     */
    public void stopProgressDialog() {

        // Dropping the reference after dismissing makes the next start create a new dialog for the
        // context it is given.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


}
