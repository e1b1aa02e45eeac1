/*
 * Shows a paged list of user entries, where the "title" intent extra picks the endpoint, the
 * empty-state icon and the empty-state text. init reads the token, configures the screen and
 * starts the first fetch. getmyFootPage requests one page of ten rows and parses the records into
 * the running list and the latest batch. It then posts a message to mHandler, which updates the
 * views, builds or extends the adapter and closes the progress dialog. When the list comes back
 * empty, getYFmobileIndex fetches recommendations, and a dialog offers the first three.
 * Pull-to-refresh restarts at page one, and load-more asks for the next page only after a full
 * batch.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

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
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.adapter.MineMyFootAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.mode.FateUserInfo;
import com.pelsavel.friendstochat.mode.MyFootEntity;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.MyhistroyRecommendDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MineOhterActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener {
    MyTitleView MyTitle;
    XRecyclerContentLayout recyclerViews;
    Context mContext;
    String title = "";
    LinearLayout llNodata;
    RelativeLayout loading;
    SmartRefreshLayout refreshLayout;
    private MyhistroyRecommendDialog mDialogchooseCancel;
    ImageView iv_notdata;
    TextView tv_nodata;
    MineMyFootAdapter adapter;
    String accessTokens;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_ohter;
    }

    /**
     * Request headers built from the app token. They stay null when the token is null or empty,
     * and every request in this class sends them.
     */
    Map<String, String> tokens = null;

    @Override
    public void setTopColor(int colorId) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Offsets the title bar by the status bar height.
        setMargin(MyTitle, getStatusBarHeight(this));
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        mContext = this;
        // The extra must be present: initView compares it against the known titles and does not
        // check for null.
        title = getIntent().getStringExtra("title");
        initView();
        initEvent();
        // adapter is still null here, so setAdapter takes its rebuild branch and attaches an
        // adapter over mBusinessdata, which starts empty.
        setAdapter(recyclerViews.getRecyclerView());
    }

    private void initView() {
        MyTitle.setTitle(true, title);
        // Each known title sets the empty-state icon, the empty-state text and the endpoint. A
        // title that matches none keeps the default MyDataLine and the layout's own empty-state
        // view.
        if (title.equals("告白信箱")) {
            iv_notdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notsms));
            tv_nodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/attentionList";
        } else if (title.equals("历史访问")) {
            iv_notdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tv_nodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app//rest/userDetail/myFoot";
        } else if (title.equals("浏览我的")) {
            iv_notdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tv_nodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/footMy";
        } else if (title.equals("互相喜欢")) {
            iv_notdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tv_nodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/attentionList";
        } else if (title.equals("送我礼物")) {
            iv_notdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tv_nodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/attentionList";
        } else if (title.equals("我喜欢的")) {
            iv_notdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tv_nodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/myAttentionList";
        } else if (title.equals("喜欢我的")) {
            iv_notdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tv_nodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/attentionMeList";
        } else if (title.equals("邀约我的")) {
            iv_notdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tv_nodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/attentionList";
        } else if (title.equals("黑名单")) {
            iv_notdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tv_nodata.setText("太棒了,没有黑名单");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/attentionList";
        }
        // Turns off the list's own refresh so that pull and load-more gestures reach
        // refreshLayout, whose listener is this activity.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //设置 Header 为 经典样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为 经典样式
         refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // First fetch, with IndexPage still 1.
        getmyFootPage();

    }

    private void initEvent() {
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Dismisses any open recommendation dialog and builds a fresh one over the first three entries
     * of Fatedatas. The handler calls this only when Fatedatas holds at least three entries.
     * Picking an entry opens the chat screen with both user ids, the photo path and the nickname.
     */
    private void ShowBusinessEnd() {
        if (mDialogchooseCancel != null) {
            mDialogchooseCancel.dismiss();
            mDialogchooseCancel = null;
        }
        if (mDialogchooseCancel == null) {
            mDialogchooseCancel = new MyhistroyRecommendDialog(MineOhterActivity.this, Fatedatas.subList(0,3)) {
                @Override
                public void RvPickType(int pos, FateUserInfo item) {
                    Intent intents = new Intent(MineOhterActivity.this, ChatNewEnterActivity.class);
                    intents.putExtra("userId", app.mUserInfo.getUserId());
                    intents.putExtra("friendId", item.getUserId());
                    intents.putExtra("photoPath", "https://oss.images.example/" + item.getPhoto());
                    intents.putExtra("nickName", item.getNickName());
                    intents.putExtra("userName", item.getNickName());
                    MineOhterActivity.this.startActivity(intents);
                }
            };
        }
        mDialogchooseCancel.show();
    }

    /**
     * Default endpoint, used when the title matches none of the cases in initView.
     */
    String MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/attentionList";

    /**
     * Next page to request. It starts at 1, goes up only after a full batch of ten, and returns to
     * 1 on refresh.
     */
    private int IndexPage = 1;

    /**
     * Shows the progress dialog before the request. Every handler branch closes it, so each
     * outcome must send exactly one message.
     */
    public void getmyFootPage() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder().url(MyDataLine).get().addParam("page", IndexPage)
                .addParam("rows", "10").build().enqueue(new OKHttpCallBack() {

            @Override
            public void onSuccess(Object o) {
                try {
                    //解析json
                    JSONObject jsonObject = JSONObject.parseObject(o.toString());
                    Log.e("TAG", "----------------" + o.toString());
                    // The code treats a status of "0" as success. Any other status goes to the
                    // failure message.
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                        // Page 1 replaces the whole list, which makes a refresh discard the old
                        // entries. Later pages are appended to mBusinessdata, and mNewBusinessdata
                        // keeps only the latest batch.
                        if (IndexPage == 1) {
                            mBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                            mNewBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                        } else {
                            mNewBusinessdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                            mBusinessdata.addAll(mNewBusinessdata);
                        }
                        // Example: page 1 returns 10 records, so isLoadAdater is true and
                        // IndexPage becomes 2, and the adapter is rebuilt. Page 2 returns 10, so
                        // isLoadAdater is false and IndexPage becomes 3, and those 10 are
                        // appended. Page 3 returns 4, so isLoadAdater is true and the adapter is
                        // rebuilt over all 24 entries.
                        if (mNewBusinessdata.size() >= 10) {
                            isLoadAdater = IndexPage == 1;
                            IndexPage = IndexPage + 1;
                        } else {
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
            public void onError(int errCode) {
                // TipError is set before the message is sent, because the handler reads it to
                // build the toast.
                TipError = "获取列表异常onError";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(errCode);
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

    /**
     * All entries loaded so far. It is the list the adapter is built over when it is rebuilt.
     */
    List<MyFootEntity> mBusinessdata = new ArrayList<>();
    String TipError = "获取列表失败";

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Makes setAdapter append, unless the response handling sets the flag back to true.
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A batch smaller than ten is taken to be the last page, so no request is made.
                // The footer is still closed and reset, which lets a later pull try again.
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
        // Resetting the page and forcing a rebuild makes the page-1 response replace the list
        // instead of adding to it.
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
     * Message codes sent by the network callbacks to mHandler.
     */
    public static final int Get_DataSussces = 0; // 获得数据
    public static final int Get_DataFailed = 1; // 获取数据失败
    public static final int Get_NotDataSussces = 2; // 没有获取到数据，获取命运推荐的
    public static final int Get_NotDataFailed = 3; // 获取命运推荐失败
    CustomProgressDialog progressDialog;

    /**
     * Records from the most recent response only. Its size decides whether more pages exist, and
     * it is what setAdapter appends.
     */
    List<MyFootEntity> mNewBusinessdata = new ArrayList<>();

    /**
     * Creates the dialog lazily and reuses it until stopProgressDialog clears it.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }

    /**
     * Dismisses the dialog only when it is showing, then drops it so the next start creates a new
     * one.
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The handler is built with the looper of the thread that creates the activity. Messages from
     * the network callbacks are therefore handled there, where views can be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    //设置适配器
                    if (mBusinessdata.size() <= 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                        getYFmobileIndex();
                    } else {
                        llNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    }
                    setAdapter(recyclerViews.getRecyclerView());
                    break;
                case Get_DataFailed:
                    // Only the no-data view is shown here. The list's visibility is left as it
                    // was, and the toast shows the TipError set by the callback that failed.
                    llNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(MineOhterActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
                case Get_NotDataSussces:
                    // Waits for at least three recommendations, because the dialog takes exactly
                    // the first three. It also checks that the list is still empty.
                    if (mBusinessdata.size() <= 0 && Fatedatas.size() >= 3) {
                        ShowBusinessEnd();
                    }
                    break;
                case Get_NotDataFailed:
                    break;
            }
            stopProgressDialog();
        }
    };
    /**
     * Recommendations fetched when the list is empty. getYFmobileIndex replaces this list each
     * time it runs.
     */
    List<FateUserInfo> Fatedatas = new ArrayList<>();

    String YFmobileIndex = "http://203.0.113.10:8085/yd-app/api/baseUser/mobileIndex";

    /**
     * Requests the first ten recommendations for the user's sex. Its outcome reaches the handler
     * only as Get_NotDataSussces or Get_NotDataFailed.
     */
    public void getYFmobileIndex() {
        Fatedatas = new ArrayList<FateUserInfo>();
        OKHttpUtils.newBuilder().url(YFmobileIndex).get().addParam("page", "1")
                .addParam("rows", "10").addParam("sex", app.sex).addParam("state", "1").build().enqueue(new OKHttpCallBack() {

            @Override
            public void onSuccess(Object o) {
                try {
                    //解析json
                    JSONObject jsonObject = JSONObject.parseObject(o.toString());
                    Log.e("TAG", "----------------" + o.toString());
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                        List<FateUserInfo> Curdata = new ArrayList<FateUserInfo>();
                        // This branch follows the list's IndexPage: at 1 the records replace
                        // Fatedatas, otherwise they are appended.
                        if (IndexPage == 1) {
                            Fatedatas = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), FateUserInfo.class);
                        } else {
                            Curdata = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toString(), FateUserInfo.class);
                            Fatedatas.addAll(Curdata);
                        }
                        Log.e("TAG", "-----------------" + Fatedatas.size());
                        mHandler.sendEmptyMessage(Get_NotDataSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_NotDataFailed);
                    }
                } catch (JSONException | NullPointerException e) {
                    TipError = "返回列表异常";
                    mHandler.sendEmptyMessage(Get_NotDataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errCode) {
                TipError = "返回列表异常";
                mHandler.sendEmptyMessage(Get_NotDataFailed);
                super.onError(errCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "返回列表错误";
                mHandler.sendEmptyMessage(Get_NotDataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * True means the next setAdapter call rebuilds the adapter over mBusinessdata. False means it
     * appends mNewBusinessdata to the existing adapter.
     */
    boolean isLoadAdater = false;

    private void setAdapter(XRecyclerView mXRecyclerView) {
        // Appending needs an existing adapter. With none yet, the rebuild branch runs whatever the
        // flag says.
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewBusinessdata);
        } else {
            adapter = new MineMyFootAdapter(MineOhterActivity.this, mBusinessdata);
            mXRecyclerView.verticalLayoutManager(MineOhterActivity.this).setAdapter(adapter);
            adapter.setData(mBusinessdata);
            XRecyclerView mRecyclerView = recyclerViews.getRecyclerView();
            mRecyclerView.setPage(1, IndexPage);
            adapter.setOnItemClickListener(new MineMyFootAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, MyFootEntity item) {
                    Log.e("tag", "------------点击:" + position);
                    // The chat screen opens only when Utils.isMultiClick() returns true. The
                    // tapped row is then passed to setGoneView.
                    if (Utils.isMultiClick()) {
                        Intent intents = new Intent(MineOhterActivity.this, ChatNewEnterActivity.class);
                        intents.putExtra("userId", app.mUserInfo.getUserId());
                        intents.putExtra("friendId", item.getUserId());
                        intents.putExtra("photoPath", "https://oss.images.example/" + item.getPhotoAbri());
                        intents.putExtra("nickName", item.getNickName());
                        intents.putExtra("userName", item.getNickName());
                        startActivity(intents);
                        adapter.setGoneView(position);
                    }
                }

                @Override
                public void onDetailClick(View view, int position, MyFootEntity item) {
                    // The tapped user's id is sent both as InvolvedId and as userId, and Distance
                    // is empty.
                    Intent it = new Intent(MineOhterActivity.this, FriendComprehensiveDetailActivity.class);
                    it.putExtra("InvolvedId", item.getUserId());
                    it.putExtra("Distance", "");
                    it.putExtra("userId", item.getUserId());
                    it.putExtra("nickName", item.getNickName());
                    startActivity(it);
                }
            });
        }
        recyclerViews.getRecyclerView().setPage(1, 3);
    }
}
