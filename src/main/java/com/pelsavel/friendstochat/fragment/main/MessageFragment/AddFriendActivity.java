/*
 * Shows incoming friend requests in a paged list and lets each one be accepted or rejected.
 * getSelectFriendsApply fetches one page of ten rows at a time into mFrienddata. Every outcome of
 * that fetch, and of the accept or reject post in SaveData, becomes a message code for mHandler,
 * which updates the list or placeholder, shows an error toast and dismisses the progress dialog.
 * Pull-to-refresh restarts from page one with a rebuilt adapter, while load-more appends the next
 * page. IndexPage, isLoadAdater, TipError and the two lists carry state between these steps.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment;

import android.content.Context;
import android.content.Intent;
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
import com.pelsavel.friendstochat.adapter.chat.AddFriendAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.mode.friend.AddFriendEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddFriendActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    MyTitleView MyTitle;
    XRecyclerContentLayout recyclerViews;
    ImageView ivPlaceholderImage;
    TextView tvPlaceholderTip;
    RelativeLayout rlRootView;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;
    private String approveFriend = "http://203.0.113.10:8085/yd-app//rest/imUserFriendApply/approveFriend";//好友申请同意拒绝

    String accessTokens;
    String param;
    /**
     * Message codes for mHandler: 0 and 1 report the list fetch, and 2 and 3 report the accept or
     * reject post.
     */
    public static final int Get_DataSussces = 0;//获取数据
    public static final int Get_DataFailed = 1;//获取数据
    public static final int SaveDataSussces = 2;//同意数据
    public static final int SaveDataFailed = 3;//同意数据
    /**
     * One-based page to request next; it is reset to 1 on refresh, after a short page and after an
     * accept or reject.
     */
    int IndexPage = 1;
    /**
     * Page-size threshold: a fetched page shorter than this resets IndexPage to 1.
     */
    final int MAX_PAGE = 10;
    /**
     * Intent extra read in init; when it is neither null, empty nor "0", a successful accept or
     * reject also sets WorkConstants.EventDealWith and posts an EventBus event.
     */
    String isBackData = "";
    /**
     * Header map built from the stored token; it stays null when no token is available.
     */
    Map<String, String> tokens = null;
    String selectFriendsApply = "http://203.0.113.10:8085/yd-app//rest/imUserFriendApply/selectFriendsApply";//好友申請列表

    @Override
    public void setTopColor(int topColor) {

    }

    /**
     * Text of the next error toast; each failure path sets it just before sending its message
     * code.
     */
    String TipError = "获取列表失败";
    /**
     * Created during activity construction on the main thread, so the fetch callbacks and the
     * worker thread in SaveData route all view changes through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    MyShowToast.showShortToast(AddFriendActivity.this, TipError);
                    break;
                case 3:
                    MyShowToast.showShortToast(AddFriendActivity.this, TipError);
                    break;
                case 0:
                    // A non-empty list with an empty latest page means nothing new arrived, so the
                    // adapter is left alone; the break leaves the switch and the dialog is still
                    // dismissed below.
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

                    break;
                case 2:
                    // After an accept or reject, the list is reloaded from page one with a rebuilt
                    // adapter so the handled request's new state appears.
                    IndexPage = 1;
                    if (isBackData != null && !isBackData.equals("0") && !isBackData.equals("")) {
                        WorkConstants.EventDealWith = 70;
                        EventBus.getDefault().post("70");
                    }

                    isLoadAdater = true;
                    mFrienddata = new ArrayList<>();
                    getSelectFriendsApply();
                    break;

            }
            // Runs for every message code, so the progress dialog closes after success and failure
            // alike.
            stopProgressDialog();

        }
    };
    /**
     * mFrienddata holds every loaded request for the adapter; mNewFrienddata holds only the latest
     * page fetched.
     */
    List<AddFriendEntity> mFrienddata = new ArrayList<>();
    List<AddFriendEntity> mNewFrienddata = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        accessTokens = app.getToken();
        // An empty or missing token leaves tokens null, and the list request then receives that
        // null map.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }

        setMargin(MyTitle, getStatusBarHeight(this));
        // May be null when the caller set no extra; mHandler checks for that.
        isBackData = getIntent().getStringExtra("isBackData");
        initView();
        getSelectFriendsApply();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {
        MyTitle.setTitle(true, "好友申请");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendActivity.this.finish();
            }
        });

        // The list's own refresh is turned off so that refreshLayout alone handles pull-to-refresh
        // and load-more, calling back into this activity.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    JSONObject jb;

    public void getSelectFriendsApply() {
        // Cleared first so that a failed request leaves an empty latest page.
        mNewFrienddata = new ArrayList<>();
        startProgressDialog(this);
        // Requests page IndexPage with ten rows per page; the callback below turns each outcome
        // into a mHandler message.
        OKHttpUtils.newBuilder().url(selectFriendsApply).get().addParam("page", IndexPage).addParam("rows", 10).build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            JSONObject jsonobject = JSONObject.parseObject(result.toString());
                            Log.e("TAG", "----------------" + result.toString());
                            if (jsonobject.containsKey("status") && jsonobject.getString("status").equals("0")) {
                                // Page one replaces the list, so both fields then refer to the
                                // same list; later pages are appended to mFrienddata.
                                if (IndexPage == 1) {
                                    mFrienddata = JSON.parseArray(jsonobject.getJSONObject("data").getJSONArray("records").toString(), AddFriendEntity.class);
                                    mNewFrienddata = mFrienddata;

                                } else {
                                    mNewFrienddata = JSON.parseArray(jsonobject.getJSONObject("data").getJSONArray("records").toString(), AddFriendEntity.class);
                                    mFrienddata.addAll(mNewFrienddata);
                                }
                                // Example: 12 rows advances IndexPage, 4 rows resets it to 1, and
                                // exactly 10 leaves it unchanged so that onLoadMore can advance
                                // it.
                                if (mNewFrienddata.size() > 10) {
                                    IndexPage = IndexPage + 1;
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
                    public void onError(int error_code) {
                        TipError = "获取查询申请好友列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(error_code);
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

    AddFriendAdapter adapter;
    boolean isLoadAdater = false;

    /**
     * Appends only the latest page to an existing adapter. When isLoadAdater forces it, as on
     * refresh or after an accept or reject, or when no adapter exists yet, a new adapter is built
     * over the full list.
     */
    private void setAdapter(XRecyclerView recyclerView) {
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewFrienddata);
        } else {
            adapter = new AddFriendAdapter(this, mFrienddata);
            recyclerView.verticalLayoutManager(this).setAdapter(adapter);
            adapter.setData(mFrienddata);
            recyclerViews.getRecyclerView().setPage(1, 10);

            // Accept sends applyStatus "1", ignore sends "0", and tapping the row opens the
            // requester's detail screen by user id.
            adapter.setOnItemClickListener(new AddFriendAdapter.OnItemClickListener() {
                @Override
                public void onItemThroughClick(View view, int i, AddFriendEntity obj) {
                    SaveData(obj, "1");
                }

                @Override
                public void onItemignoreClick(View view, int i, AddFriendEntity obj) {
                    SaveData(obj, "0");
                }

                @Override
                public void onScollClick(View view, int position, AddFriendEntity obj) {
                    Intent intent2 = new Intent(AddFriendActivity.this, FriendComprehensiveDetailActivity.class);
                    intent2.putExtra("InvolvedId", obj.getUserId());
                    intent2.putExtra("Distance", "");
                    intent2.putExtra("userId", obj.getUserId());
                    intent2.putExtra("nickName", obj.getNickName());
                    startActivity(intent2);
                }
            });
        }
        recyclerViews.getRecyclerView().setPage(1, 10);

    }

    CustomProgressDialog progressDialog;
    String PostData = "";

    /**
     * Posts the request's id and chosen status. The blocking post runs on a new thread and reports
     * back through mHandler with code 2 or 3; param and PostData are fields written from that
     * thread.
     */
    public void SaveData(AddFriendEntity obj, String type) {
        startProgressDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", obj.getId());
        map.put("applyStatus", type);//0.拒绝，1同意
        param = JSON.toJSONString(map);

        new Thread() {
            @Override
            public void run() {

                try {
                    PostData = OKHTTPUtitls.post(approveFriend, param, accessTokens);
                    JSONObject jsonobject = JSONObject.parseObject(PostData);
                    // Only a non-null reply whose status is "0" counts as success; anything else,
                    // including an I/O or JSON error below, leads to the failure toast.
                    if (jsonobject != null && jsonobject.containsKey("status") && jsonobject.get("status") != null && jsonobject.get("status").toString().equals("0")) {
                        Log.e("TAG", "----------------" + jsonobject.toString());
                        mHandler.sendEmptyMessage(SaveDataSussces);

                    } else {
                        TipError = "同意好友失败";
                        mHandler.sendEmptyMessage(SaveDataFailed);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "通过好友失败";
                    mHandler.sendEmptyMessage(SaveDataFailed);
                } catch (JSONException e) {
                    e.printStackTrace();
                    TipError = "通过好友失败";
                    mHandler.sendEmptyMessage(SaveDataFailed);
                }

            }
        }.start();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Cleared so that the next setAdapter call appends the new page instead of rebuilding.
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                // Fetches more only when the last page was full; for example, a last page of 7
                // rows stops here with no request. After a page of exactly 10 rows IndexPage was
                // left unchanged, so this step advances it.
                if (mNewFrienddata.size() >= 10) {
                    IndexPage++;
                    getSelectFriendsApply();
                }
            }
        }, 500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and forces a new adapter so that the reloaded first page replaces the old
        // rows.
        IndexPage = 1;
        isLoadAdater = true;
        mFrienddata = new ArrayList<>();
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getSelectFriendsApply();
            }
        }, 500);
    }

    public void startProgressDialog(Context context) {
        // Created lazily and reused until stopProgressDialog dismisses it.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        // Not shown once the activity is finishing, so no dialog opens over a closing screen.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * 停止加载框
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Dropping the reference after dismissing makes the next startProgressDialog create a new
        // dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
