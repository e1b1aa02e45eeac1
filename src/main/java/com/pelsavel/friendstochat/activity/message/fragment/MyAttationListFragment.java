/*
 * Shows the signed-in user's attention list as a grid, loaded page by page from a server and
 * refreshed by pull gestures. initViews binds the views, reads the token, wires the refresh
 * layout, registers on EventBus and requests page 1. getmyFootPage sends a GET with page and
 * rows=10, parses the returned records into mBusinessdata (replacing the list on page 1, appending
 * after it) and posts a result code to mHandler. The handler toggles the empty panel, rebuilds the
 * grid adapter or shows a toast with TipError, and closes the progress dialog. IndexPage,
 * mNewBusinessdata and TipError are the state shared by the request callbacks, the handler and the
 * refresh listeners.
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

public class MyAttationListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * 当前页
     */
    int IndexPage = 1;

    /**
     * 最大页
     */
    final int MAX_PAGE = 10;
    /**
     * The generated binder fills these view fields, and onDestroyView sets them back to null.
     */
    MyGridView gv_view;
    Context mContext;

    ImageView ivNotdata;
    TextView tvNodata;
    LinearLayout llNodata;
    /**
     * Root view handed to initViews.
     */
    View view;
    RelativeLayout loading;
    SmartRefreshLayout refreshLayout;

    /**
     * Result codes posted to mHandler; only Get_DataSussces and Get_DataFailed are sent by this
     * class, and the other two cases do nothing.
     */
    public static final int Get_DataSussces = 0x0;
    public static final int Get_DataFailed = 0x01;
    public static final int Get_NotDataSussces = 0x02;
    public static final int Get_NotDataFailed = 0x03;
    /**
     * Endpoint of the attention list, called with page and rows parameters.
     */
    String MyDataLine="http://203.0.113.10:8085/yd-app/rest/userDetail/myAttentionList";
    /**
     * mBusinessdata is the accumulated list that the grid shows, while mNewBusinessdata holds only
     * the last page received; its size decides whether another page is requested.
     */
    List<MineAttentionDataEntity> mBusinessdata = new ArrayList<>();
    List<MineAttentionDataEntity> mNewBusinessdata = new ArrayList<>();
    MyAttentionAdapter myAdapter;
    String accessTokens;
    MineMyFootAdapter adapter;
    boolean isLoadAdater=false;
    /**
     * Stays null when there is no token, and is passed to the request unchanged.
     */
    Map<String,String> tokens = null;
    /**
     * Created lazily, and set back to null when dismissed, so the next load creates a new dialog.
     */
    CustomProgressDialog progressDialog;//等待框
    /**
     * Toast text for Get_DataFailed; every failure path overwrites it before posting.
     */
    String TipError="获取列表失败";
    /**
     * The order matters: views must be bound before initView touches refreshLayout, and initView
     * must set tokens before getmyFootPage uses them.
     */
    @Override

    protected void initViews(View view, Bundle savedInstanceState) {

        this.view = view;
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        EventBus.getDefault().register(this);
        getmyFootPage();
    }



    private void initView() {
        mContext=getContext();
        accessTokens = app.getToken();
        // A token map is built only for a non-null, non-empty token; otherwise the request goes
        // out with null.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // The fragment itself receives both the pull-to-refresh and the load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);//加载更多///刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

    }


    private void initEvent() {

    }

    /**
     * Unbinding sets the view fields to null, which the handler checks before touching the UI.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Matches the register call in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object message) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Layout whose ids the generated binder looks up.
        return R.layout.fragment_attation_mylist;
    }


    /**
     * Builds a new adapter over the whole of mBusinessdata on every successful load, so the grid
     * shows every page gathered so far.
     */
    private void changeGridView() {
        myAdapter = new MyAttentionAdapter(mContext, mBusinessdata);
        gv_view.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new MyAttentionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MineAttentionDataEntity item) {
                // The chat screen gets the current user's id from app.mUserInfo, plus the friend's
                // id, photo and nickname; the nickname is sent under two keys.
                Intent itent = new Intent(mContext, ChatNewEnterActivity.class);
                itent.putExtra("userId", app.mUserInfo.getUserId());
                itent.putExtra("friendId", item.getUserId());
                itent.putExtra("photoPath", item.getPhotoAbri());
                itent.putExtra("nickName", item.getNickName());
                itent.putExtra("userName", item.getNickName());
                startActivityForResult(itent, 0);

            }

            @Override
            public void onDetailClick(View view, int position, MineAttentionDataEntity item) {
                // Opens the profile screen with the item's user id under two keys and an empty
                // distance.
                Intent itent = new Intent(mContext, FriendComprehensiveDetailActivity.class);
                itent.putExtra("InvolvedId", item.getUserId());
                itent.putExtra("Distance", "");
                itent.putExtra("userId", item.getUserId());
                itent.putExtra("nickName", item.getNickName());
                startActivity(itent);
            }
        });
    }

    /**
     * Worked example: page 1 returns 10 records, so the list is replaced and IndexPage becomes 2;
     * page 2 returns 4, so the list grows to 14 and IndexPage goes back to 1.
     */
    public void getmyFootPage() {
        startProgressDialog(mContext);
        OKHttpUtils.newBuilder()
                .url(MyDataLine)
                .get()
                .addParam("page",IndexPage)
                .addParam("rows","10")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError="获取列表失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        // The failure code is posted before the base callback runs.
                        super.onFailure(call, e);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        try {
                            JSONObject jsonTips = JSONObject.parseObject(result.toString());
                            Log.e("TAG", "----------------" + result.toString());
                            // A status of "0" means success, with the rows under data.records; a
                            // missing or different status goes to the failure branch.
                            if (jsonTips.containsKey("status") && jsonTips.getString("status").equals("0")) {
                                if (IndexPage== 1) {
                                    mBusinessdata = JSON.parseArray(jsonTips.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                                    mNewBusinessdata = JSON.parseArray(jsonTips.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                                } else {
                                    JSON.parseArray(jsonTips.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                                    mNewBusinessdata = JSON.parseArray(jsonTips.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                                    mBusinessdata.addAll(mNewBusinessdata);
                                }
                                // A full page of 10 means more may follow; a shorter page marks
                                // the end, so the page number resets to 1.
                                if (mNewBusinessdata.size() >= 10) {
                                    IndexPage++;
                                    isLoadAdater=false;
                                } else {
                                    IndexPage=1;
                                    isLoadAdater=true;
                                }
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            }else
                            {
                                TipError="获取数据异常";
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException | NullPointerException e) {
                            TipError="获取列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        TipError="获取列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(code);
                    }

                }, tokens);
    }
    /**
     * Created without an explicit Looper, so messages are handled on the looper of the thread that
     * builds the fragment, not in the request callbacks.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after onDestroyView has cleared the views; in that case only the
            // dialog is closed.
            if (llNodata == null || gv_view == null) {
                stopProgressDialog();
                return;
            }
            switch (msg.what) {
                case Get_DataSussces:
                    // An empty result shows the no-data panel in place of the grid.
                    if (mBusinessdata.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        gv_view.setVisibility(View.VISIBLE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                        gv_view.setVisibility(View.GONE);
                    }
                    changeGridView();
                    break;
                case Get_DataFailed:
                    // On failure the grid's visibility is left as it was; the panel is shown and
                    // TipError appears as a toast.
                    llNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, TipError, Toast.LENGTH_SHORT).show();
                    break;
                case Get_NotDataSussces:
                    break;
                case Get_NotDataFailed:
                    break;
            }
            // Every message that reaches the switch ends the dialog that getmyFootPage opened.
            stopProgressDialog();
        }

    };

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadAdater=false;
        refreshLayout.getLayout().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mNewBusinessdata.size() >= 10) {
                    getmyFootPage();
                }
                // The load-more indicator closes at once, without waiting for the response.
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();

            }
        }, 500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        IndexPage = 1;
        isLoadAdater = true;
        refreshLayout.getLayout().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The refresh header closes before the request starts, and the progress dialog
                // covers the actual load.
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getmyFootPage();
            }
        }, 500);
    }




    //开始等待框
    public void startProgressDialog(Context mContext) {
        // An existing dialog that was never dismissed is reused.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        // The dialog is shown only when the hosting MyAttationAllNumActivity is not finishing.
        MyAttationAllNumActivity MyAttationAllNumActivity = (MyAttationAllNumActivity) mContext;
        if (MyAttationAllNumActivity != null) {
            if (!MyAttationAllNumActivity.isFinishing()) {
                progressDialog.show();
            }
        }

    }

    //关闭框
    public void stopProgressDialog() {
        if (progressDialog != null) {
            // A dialog that exists but is not showing keeps its reference and is reused by the
            // next start.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
