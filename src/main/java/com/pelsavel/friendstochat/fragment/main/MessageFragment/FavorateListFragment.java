/*
 * Shows a paged list of BusinessLikemeEntity records fetched over HTTP, or a placeholder when
 * there are none. initViews binds the views, sets up the SmartRefreshLayout and starts the first
 * request. getSelectFriendsApply asks for page IndexPage with rows 10 and isMyLike "0", parses the
 * JSON reply, and updates mFrienddata (everything loaded) and mNewFrienddata (the latest page). It
 * then sends a message to mHandler, which toggles the list and placeholder, feeds the adapter and
 * closes the progress dialog. Pull-to-refresh restarts at page 1 and rebuilds the adapter;
 * load-more asks for the next page only when the last one was full.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment;

import android.content.Context;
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
import com.pelsavel.friendstochat.adapter.chat.FavoratesListAdapter;
import com.pelsavel.friendstochat.base.BaseFragment;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.Business.BusinessLikemeEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.WorkConstants;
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

public class FavorateListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    XRecyclerContentLayout recyclerViews;
    ImageView ivPlaceholderImage;
    TextView tvPlaceholderTip;
    RelativeLayout rlRootView;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;
    View view;
    FavoratesListAdapter adapter;
    Context mContext;
    /**
     * Page number sent to the server; it starts at 1 and returns to 1 on refresh or when a page
     * comes back with fewer than MAX_PAGE records.
     */
    int IndexPage = 1;
    /**
     * Compared with the record count of the latest page, which matches the rows value of 10 sent
     * with each request.
     */
    final int MAX_PAGE = 10;
    /**
     * Stays null when the app has no token; it is passed as the last argument to enqueue.
     */
    Map<String, String> tokens = null;
    String selectShowLikePage = "http://203.0.113.10:8085/yd-app//rest/userDetail/selectShowLikePage";
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    /**
     * Each failure path overwrites this before sending Get_DataFailed, and the handler shows the
     * current text as a toast.
     */
    String TipError = "获取列表失败";
    String accessTokens;
    /**
     * The network callbacks post here instead of touching views themselves; the handler belongs to
     * the thread that created the fragment. Both message kinds end by closing the progress dialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // These fields are null after ButterKnife.unbind in onDestroyView, so they are
                    // looked up again from the root view saved in initViews.
                    if (rlRootView == null) {
                        rlRootView = view.findViewById(R.id.rl_root_view);
                    }
                    if (recyclerViews == null) {
                        recyclerViews = view.findViewById(R.id.recyclerViews);
                    }
                    // Three outcomes: no records at all shows the placeholder; records exist but
                    // the latest page is empty, so the break leaves the views as they are and also
                    // skips the EventBus post below; otherwise the adapter is filled and the list
                    // shown.
                    if (mFrienddata.size() > 0) {
                        if (mNewFrienddata.size() <= 0) {
                            break;
                        }
                        setAdapter(recyclerViews.getRecyclerView());
                        rlRootView.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    } else {
                        rlRootView.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }

                    //设置自动刷新申请人列表界面
                    if (FavoratesListActivity.isBackData != null
                            && !FavoratesListActivity.isBackData.equals("0")
                            && !FavoratesListActivity.isBackData.equals("")) {
                        // Only when the activity received an isBackData extra that is not null,
                        // "0" or empty, each successful load sets EventDealWith to 70 and posts
                        // the string "70".
                        WorkConstants.EventDealWith = 70;
                        EventBus.getDefault().post("70");
                    }
                    break;
                case Get_DataFailed:
                    if (rlRootView == null) {
                        rlRootView = view.findViewById(R.id.rl_root_view);
                    }
                    if (recyclerViews == null) {
                        recyclerViews = view.findViewById(R.id.recyclerViews);
                    }

                    rlRootView.setVisibility(View.VISIBLE);
                    recyclerViews.setVisibility(View.GONE);
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
            }
            // Runs after either case, including the early break, so the dialog opened by
            // getSelectFriendsApply is always closed.
            stopProgressDialog();
        }
    };
    /**
     * Every record loaded so far; after a first-page load it is the same list object as
     * mNewFrienddata.
     */
    List<BusinessLikemeEntity> mFrienddata = new ArrayList<>();
    /**
     * Only the most recent page; setAdapter appends it, and onLoadMore reads its size to decide
     * whether to ask for more.
     */
    List<BusinessLikemeEntity> mNewFrienddata = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorate_list;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        this.view = view;
        // Binds views a second time (onCreateView already did) so the fields are set before
        // initView uses them.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        // Registered here but unregistered in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this);
        // The first request uses IndexPage 1, so it replaces mFrienddata.
        getSelectFriendsApply();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object message) {

    }

    private void initEvent() {
    }

    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // Turns off refresh on the inner XRecyclerView; pulling and loading more are handled by
        // refreshLayout, whose listener is this fragment.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound fields; the handler can still restore two of them from the saved
        // root view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void getSelectFriendsApply() {
        // Starting with an empty list means that if the request fails, the latest page counts as
        // empty and onLoadMore will not ask for another page.
        mNewFrienddata = new ArrayList<>();
        // Requires mContext to be a FavoratesListActivity; see startProgressDialog.
        startProgressDialog(mContext);
        OKHttpUtils.newBuilder().url(selectShowLikePage).get().addParam("page", IndexPage)
                .addParam("rows", 10).addParam("isMyLike", "0").build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject obj = JSONObject.parseObject(data.toString());
                    Log.e("TAG", "----------------" + data.toString());
                    // Only a "status" equal to "0" counts as success; a missing key or any other
                    // value goes to the failure message.
                    if (obj.containsKey("status") && obj.getString("status").equals("0")) {
                        // Page 1 replaces the whole list; later pages are appended to mFrienddata
                        // and kept separately as mNewFrienddata.
                        if (IndexPage == 1) {
                            mFrienddata = JSON.parseArray(obj.getJSONObject("data").
                                    getJSONArray("records").toString(), BusinessLikemeEntity.class);
                            mNewFrienddata = mFrienddata;
                        } else {
                            mNewFrienddata = JSON.parseArray(obj.getJSONObject("data").
                                    getJSONArray("records").toString(), BusinessLikemeEntity.class);
                            mFrienddata.addAll(mNewFrienddata);
                        }
                        // With rows 10: a page of 10 records leaves IndexPage as it is (onLoadMore
                        // advances it), 11 or more advance it here, and 0 to 9 reset it to 1.
                        if (mNewFrienddata.size() > MAX_PAGE) {
                            IndexPage++;
                        } else if (mNewFrienddata.size() < MAX_PAGE) {
                            IndexPage = 1;
                        }
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        TipError = "获取查询申请好友列表异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (JSONException e) {
                    // Parse errors are reported through the same failure message as a bad status.
                    TipError = "获取查询申请好友列表异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int status) {
                TipError = "获取查询申请好友列表异常onError";
                mHandler.sendEmptyMessage(Get_DataFailed);
                // The failure message is queued before the base class handles the error.
                super.onError(status);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取查询申请好友列表失败";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * True after a refresh, so setAdapter rebuilds the adapter from the full list; false after
     * load-more, so it appends the latest page. An adapter that does not exist yet is always
     * built.
     */
    boolean isLoadAdater = false;

    private void setAdapter(XRecyclerView xRecyclerView) {
        // Example: the first load has no adapter, so one is built; a load-more then appends
        // mNewFrienddata; a refresh sets the flag and rebuilds with mFrienddata, which on page 1
        // is the freshly fetched list.
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewFrienddata);
        } else {
            // The new adapter starts from the full list; the "0" argument matches the isMyLike
            // value sent in the request.
            adapter = new FavoratesListAdapter(mContext, mFrienddata, "0");
            xRecyclerView.verticalLayoutManager(mContext).setAdapter(adapter);
            adapter.setData(mFrienddata);
            recyclerViews.getRecyclerView().setPage(1, 10);
            adapter.setOnItemClickListener(new FavoratesListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, BusinessLikemeEntity data) {
                }
            });
        }
        // Runs on both paths, so the rebuild branch calls setPage twice.
        recyclerViews.getRecyclerView().setPage(1, 10);
    }

    /**
     * The parameter hides the field of the same name. The cast means this fragment must be hosted
     * by FavoratesListActivity, or a ClassCastException is thrown before anything is shown.
     */
    public void startProgressDialog(Context mContext) {
        // Reuses an existing dialog; stopProgressDialog nulls it once dismissed, so the next call
        // creates a new one.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        FavoratesListActivity base = (FavoratesListActivity) mContext;
        if (base != null && !base.isFinishing()) {
            // The dialog is not shown while the activity is finishing, but it is still kept for
            // reuse.
            progressDialog.show();
        }
    }

    CustomProgressDialog progressDialog;

    public void stopProgressDialog() {
        if (progressDialog != null) {
            // Only a dialog that is showing is dismissed and dropped; one that was never shown
            // stays in the field.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root view; binding it here fills the fields before initViews
        // runs.
        View mRoot = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // Cleared so the next successful load appends to the existing adapter instead of
        // rebuilding it.
        isLoadAdater = false;
        // After 500 ms the load-more animation is finished and the no-more-data state reset before
        // any new request is made.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                // Example: if the last page held 10 records, IndexPage goes from 1 to 2 and page 2
                // is requested; if it held 7, nothing is requested, because the success callback
                // has already reset IndexPage to 1.
                if (mNewFrienddata.size() >= MAX_PAGE) {
                    IndexPage++;
                    getSelectFriendsApply();
                }

            }
        }, 500);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Reset immediately; the request itself is made 500 ms later, after the refresh animation
        // ends.
        IndexPage = 1;
        isLoadAdater = true;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getSelectFriendsApply();
            }
        }, 500);
    }

}
