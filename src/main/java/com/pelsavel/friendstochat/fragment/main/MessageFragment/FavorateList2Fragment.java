/*
 * Shows a paged list of liked entries, requested with isMyLike set to 1, and supports
 * pull-to-refresh and load-more. initViews binds the views, sets up the refresh layout, registers
 * with EventBus and requests page IndexPage. The HTTP callback parses the JSON reply, stores the
 * records in mFrienddata and mNewFrienddata, and adjusts IndexPage. It then sends a message to
 * mHandler, which fills the adapter or shows the placeholder and dismisses the progress dialog.
 * IndexPage, both lists, isLoadAdater and TipError are shared between the refresh listeners, the
 * callback and the handler.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment;

import android.annotation.SuppressLint;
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

public class FavorateList2Fragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * These fields are set by the generated binder and become null after onDestroyView unbinds.
     */
    XRecyclerContentLayout recyclerViews;
    ImageView ivPlaceholderImage;
    TextView tvPlaceholderTip;
    RelativeLayout rlRootView;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;

    Context mContext;

    /**
     * These are the message codes sent to mHandler by the request callback.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    //分页加载
    int IndexPage = 1;
    /**
     * This value is sent as the "rows" page size, and it is also the threshold that decides
     * whether another page is requested.
     */
    final int MAX_PAGE = 10;
    /**
     * This stays null when no token is stored, and it is passed to each request as is.
     */
    Map<String, String> tokens=null;
    String selectShowLikePage = "http://203.0.113.87:8085/yd-app//rest/userDetail/selectShowLikePage";
    View view;
    FavoratesListAdapter adapter;
    /**
     * This is the default failure text; the callback overwrites it before every Get_DataFailed
     * message, and the handler toasts it.
     */
    String TipError="获取列表失败";
    String accessTokens;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorate_list;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        this.view=view;
        // Binding has to come before initView, which dereferences recyclerViews and refreshLayout.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        EventBus.getDefault().register(this);
        getSelectFriendsApply();
    }

    private void initEvent() {
    }

    private void initView() {
        mContext = getContext();
        accessTokens =  app.getToken();
        // The token map is built only for a non-null, non-empty token.
        if (accessTokens!=null&&!accessTokens.equals("")) {
            tokens=app.getMapToken(accessTokens);
        }
        // The recycler's own refresh is turned off; refresh and load-more gestures go to
        // refreshLayout, which reports to this fragment.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
    }

    @Override
    protected void initData() {

    }

    /**
     * Message codes are handled in handleMessage, and the progress dialog is dismissed whatever
     * the code.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // The fields are null after unbind, so the views are found again under the
                    // saved root view.
                    if(rlRootView == null){
                        rlRootView = (RelativeLayout) view.findViewById(R.id.rl_root_view);
                    }
                    if(recyclerViews == null){
                        recyclerViews = (XRecyclerContentLayout) view.findViewById(R.id.recyclerViews);
                    }
                    // If the list already holds data but the latest page is empty, the views are
                    // left unchanged; for example, page 2 returning 0 records after 10 shows
                    // nothing new. If there is no data at all, the placeholder is shown.
                    if (mFrienddata.size() > 0) {
                        if (mNewFrienddata.size() > 0) {
                            setAdapter(recyclerViews.getRecyclerView());
                            rlRootView.setVisibility(View.GONE);
                            recyclerViews.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlRootView.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }

                    break;
                case Get_DataFailed:
                    if(rlRootView == null){
                        rlRootView = (RelativeLayout) view.findViewById(R.id.rl_root_view);
                    }
                    if(recyclerViews == null){
                        recyclerViews = (XRecyclerContentLayout) view.findViewById(R.id.recyclerViews);
                    }
                    rlRootView.setVisibility(View.VISIBLE);
                    recyclerViews.setVisibility(View.GONE);
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                default:
                    break;
            }
            stopProgressDialog();
        }
    };

    /**
     * mFrienddata gathers every page loaded, and mNewFrienddata holds only the latest page; after
     * page 1 both point to the same list.
     */
    List<BusinessLikemeEntity> mFrienddata = new ArrayList<>();
    List<BusinessLikemeEntity> mNewFrienddata = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object mag) {
    }

    /**
     * The latest page is reset, the dialog is shown, and a GET request is queued for the current
     * IndexPage with MAX_PAGE rows.
     */
    public void getSelectFriendsApply() {
        mNewFrienddata = new ArrayList<>();
        startProgressDialog(mContext);
        OKHttpUtils
                .newBuilder()
                .url(selectShowLikePage)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", MAX_PAGE)
                .addParam("isMyLike", "1")
                .build()
                .enqueue(new OKHttpCallBack() {

                    @Override
                    public void onSuccess(Object success) {
                        try {
                            JSONObject object = (JSONObject) JSONObject.parseObject(success.toString());
                            Log.e("TAG", "----------------" + success.toString());
                            // The reply counts as successful only when "status" is the string "0".
                            if (object.containsKey("status") && object.getString("status").equals("0")) {
                                // Page 1 replaces the whole list, and any later page is appended
                                // to it.
                                if (IndexPage == 1) {
                                    mFrienddata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), BusinessLikemeEntity.class);
                                    mNewFrienddata = mFrienddata;
                                } else {
                                    mNewFrienddata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), BusinessLikemeEntity.class);
                                    mFrienddata.addAll(mNewFrienddata);
                                }
                                //重置请求页面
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
                            TipError = "获取查询申请好友列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        // The error text is set before the message is sent, because the handler
                        // reads TipError when it handles the message.
                        TipError = "获取查询申请好友列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取查询申请好友列表失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                },tokens);
    }

    /**
     * The flag is true during a refresh so that setAdapter builds a new adapter, and false during
     * load-more so that it appends.
     */
    boolean isLoadAdater = false;
    private void setAdapter(XRecyclerView recyclerView) {
        // When loading more onto an existing adapter, only the latest page is added. On the first
        // load, or after a refresh, a new adapter is built over the full list.
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewFrienddata);
        } else {
            adapter = new FavoratesListAdapter(mContext,mFrienddata,"1");
            recyclerView.verticalLayoutManager(mContext).setAdapter(adapter);
            adapter.setData(mFrienddata);
            //设置进入加载的页数
            recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
            adapter.setOnItemClickListener(new FavoratesListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position,BusinessLikemeEntity recordsBeanList) {
                }
            });
        }
        //设置进入加载的页数
        recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
    }

    /**
     * The dialog is created lazily and set back to null on dismiss, so each start after a stop
     * creates a new one.
     */
    CustomProgressDialog progressDialog;

    //开启进度条
    public void startProgressDialog(Context mcontext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mcontext);
        }
        // The context has to be a FavoratesListActivity; the dialog is shown only while that
        // activity is not finishing.
        FavoratesListActivity cc = (FavoratesListActivity) mcontext;
        if (cc != null && !cc.isFinishing()) {
            progressDialog.show();
        }
    }

    // 停止进度条
    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * After a 500 ms delay the footer is finished, and the next page is requested only if the
     * latest page was full. With 10 records IndexPage goes from 1 to 2; with fewer, the callback
     * has already reset it to 1 and nothing is requested.
     */
    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadMore();
                // 重置no more data 状态
                refreshLayout.resetNoMoreData();

                if (mNewFrienddata.size() >= MAX_PAGE) {
                    IndexPage++;
                    getSelectFriendsApply();
                }
            }
        }, 500);
    }

    /**
     * Refresh goes back to page 1 and marks the adapter for rebuilding, then requests again after
     * a 500 ms delay.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        IndexPage = 1;
        isLoadAdater = true;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                // 重置no more data 状态
                refreshLayout.resetNoMoreData();
                getSelectFriendsApply();
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are nulled here, and the handler finds them again from the saved
        // root view if a reply arrives later.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // This undoes the EventBus registration made in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
