/*
 * Shows one of three paged lists of liked users in a grid, choosing the server endpoint from the
 * "title" intent extra. getmyFootPage requests ten rows per page, and its network callback parses
 * the records into mBusinessdata and mNewBusinessdata. It then posts a code to mHandler, which
 * toggles the grid and the empty state, rebuilds the adapter and closes the progress dialog. When
 * the list comes back empty, getYFmobileIndex fetches a recommendation list, and if it holds at
 * least three users a dialog offers the first three. Pull-to-refresh resets the page to 1;
 * load-more fetches again only when the last page was full.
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

import butterknife.Bind;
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
import com.pelsavel.friendstochat.adapter.MyAttentionAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.mode.FateUserInfo;
import com.pelsavel.friendstochat.mode.MineAttentionDataEntity;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.MyhistroyRecommendDialog;
import com.pelsavel.friendstochat.view.MyGridView;
import com.pelsavel.friendstochat.view.MyTitleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//我的关注/我的粉丝/互相关注
public class MyAttentionListActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener {
    @Bind(R.id.MyTitle)
    MyTitleView MyTitle;

    /**
     * Set from the "title" intent extra in init; initView compares it against three fixed labels
     * to pick the endpoint.
     */
    String title = "";

    @Bind(R.id.gv_view)
    MyGridView gv_view;

    MyAttentionAdapter adapter;

    @Bind(R.id.iv_notdata)
    ImageView ivNotdata;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.ll_nodata)
    LinearLayout llNodata;
    @Bind(R.id.loading)
    RelativeLayout loading;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Endpoint for getmyFootPage; stays empty if the title matches none of the three labels.
     */
    String MyDataLine = "";
    String accessTokens = "";
    /**
     * Header map built from the stored token and passed with every request; null when there is no
     * token.
     */
    Map<String, String> tokens = null;


    /**
     * mBusinessdata holds every row loaded so far and feeds the adapter, while mNewBusinessdata
     * holds only the latest page; its size decides whether more pages exist.
     */
    List<MineAttentionDataEntity> mBusinessdata = new ArrayList<>();
    List<MineAttentionDataEntity> mNewBusinessdata = new ArrayList<>();
    CustomProgressDialog progressDialog;
    /**
     * The failure callbacks overwrite this before posting Get_DataFailed, so the toast shows the
     * message from the most recent failure.
     */
    String TipError = "获取列表失败";
    MyAttentionAdapter myAdapter;

    /**
     * Message codes posted from the network callbacks to mHandler: the first two are for the main
     * list, the last two for the recommendation fetch.
     */
    public final static int Get_DataSussces = 0;
    public final static int Get_DataFailed = 1;
    public final static int Get_NotDataSussces = 2;
    public final static int Get_NotDataFailed = 3;

    /**
     * A no-argument Handler runs on the Looper of the thread that built the activity, so the
     * network callbacks reach the views through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    //查询数据成功
                    if (mBusinessdata.size() <= 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        gv_view.setVisibility(View.GONE);
                        // An empty list starts the recommendation request, whose result comes back
                        // as Get_NotDataSussces.
                        getYFmobileIndex();
                    } else {
                        llNodata.setVisibility(View.GONE);
                        gv_view.setVisibility(View.VISIBLE);
                    }
                    // Builds a new adapter over the whole list on every success, whether or not it
                    // is empty.
                    changeGridView();
                    break;
                case Get_DataFailed:
                    llNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(MyAttentionListActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
                case Get_NotDataSussces:
                    // ShowBusinessEnd takes subList(0, 3), so it may only run when at least three
                    // recommendations were parsed.
                    if (Fatedatas.size() >= 3) {
                        ShowBusinessEnd();
                    }
                    break;
                case Get_NotDataFailed:
                    break;
            }
            // Runs for every code, including the recommendation results that arrive after the
            // dialog was already closed.
            stopProgressDialog();
        }
    };
    /**
     * One-based page number sent as "page"; getmyFootPage moves it forward after a full page and
     * sets it back to 1 after a short one.
     */
    private int IndexPage = 1;
    boolean isLoadAdater = false;

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Pushes the title bar down by the status bar height.
        setMargin(MyTitle, getStatusBarHeight(this));
        title = getIntent().getStringExtra("title");
        accessTokens = app.getToken();
        // Builds the header map only for a non-empty token; otherwise tokens stays null.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        initView();
    }

    private void initView() {
        MyTitle.setTitle(true, title);
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The same empty-state image and text are used for all three titles; only the endpoint
        // differs.
        if (title.equals("互相喜欢")) {
            ivNotdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tvNodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/attentionList";
        } else if (title.equals("我喜欢的")) {
            ivNotdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tvNodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/myAttentionList";
        } else if (title.equals("喜欢我的")) {
            ivNotdata.setImageDrawable(getResources().getDrawable(R.mipmap.icon_state_notdata));
            tvNodata.setText("没有找到相关信息");
            MyDataLine = "http://203.0.113.10:8085/yd-app/rest/userDetail/attentionMeList";
        }
        // This activity handles both refresh and load-more, through onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Loads page 1 at once, since IndexPage starts at 1.
        getmyFootPage();
    }

    @Override
    public void setTopColor(int currentColor) {

    }

    private void changeGridView() {
        // A new adapter replaces the old one each time, so scroll position and adapter state are
        // not kept.
        myAdapter = new MyAttentionAdapter(this, mBusinessdata);
        gv_view.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new MyAttentionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MineAttentionDataEntity entity) {
                Intent intent = new Intent(MyAttentionListActivity.this, ChatNewEnterActivity.class);
                // The chat screen receives the logged-in user's id together with the tapped
                // entry's id, photo and nickname; the nickname is sent as both "nickName" and
                // "userName".
                intent.putExtra("userId", app.mUserInfo.getUserId());
                intent.putExtra("friendId", entity.getUserId());
                intent.putExtra("photoPath", entity.getPhotoAbri());
                intent.putExtra("nickName", entity.getNickName());
                intent.putExtra("userName", entity.getNickName());
                startActivityForResult(intent, 0);
            }

            @Override
            public void onDetailClick(View view, int position, MineAttentionDataEntity entity) {
                Intent intent2 = new Intent(MyAttentionListActivity.this, FriendComprehensiveDetailActivity.class);
                intent2.putExtra("InvolvedId", entity.getUserId());
                // Opens the detail screen with an empty distance string and the entry's user id as
                // both "InvolvedId" and "userId".
                intent2.putExtra("Distance", "");
                intent2.putExtra("userId", entity.getUserId());
                intent2.putExtra("nickName", entity.getNickName());
                startActivity(intent2);
            }
        });
    }

    //分页获取数据
    public void getmyFootPage() {
        startProgressDialog(this);
        // Sends the current IndexPage with a fixed size of ten rows; the response is expected as
        // {status, data: {records: [...]}}, and only a status of "0" counts as success.
        OKHttpUtils.newBuilder()
                .url(MyDataLine)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", 10 + "")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject mObject = JSONObject.parseObject(response.toString());
                            Log.e("TAG", "----------------" + response.toString());
                            if (mObject.containsKey("status") && mObject.getString("status").equals("0")) {
                                // On page 1 both lists are replaced by the parsed records; on
                                // later pages the new records are appended to mBusinessdata.
                                if (IndexPage == 1) {
                                    mBusinessdata = JSON.parseArray(mObject.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                                    mNewBusinessdata = JSON.parseArray(mObject.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                                } else {
                                    JSON.parseArray(mObject.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                                    mNewBusinessdata = JSON.parseArray(mObject.getJSONObject("data").getJSONArray("records").toString(), MineAttentionDataEntity.class);
                                    mBusinessdata.addAll(mNewBusinessdata);
                                }
                                // Example: page 1 returns 10 rows, so IndexPage becomes 2; page 2
                                // then returns 4, so IndexPage goes back to 1 and onLoadMore stops
                                // fetching because 4 is below 10.
                                if (mNewBusinessdata.size() >= 10) {
                                    IndexPage = IndexPage + 1;
                                    isLoadAdater = false;
                                } else {
                                    IndexPage = 1;
                                    isLoadAdater = true;
                                }
                                // The views are only touched once mHandler handles this message.
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                TipError = "获取数据异常";
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        TipError = "获取列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        // Every failure path posts Get_DataFailed, so the dialog closes and the
                        // empty state shows whatever the cause.
                        super.onError(errorCode);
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
        // The 500 ms delay lets the footer animation show before the load-more request is decided.
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fetches only when the last page was full; either way the footer is finished and
                // its no-more-data state reset, so a short page does not lock load-more.
                if (mNewBusinessdata.size() >= 10) {
                    getmyFootPage();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Resets to page 1 at once, so the delayed getmyFootPage below replaces both lists instead
        // of appending.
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

    public void startProgressDialog(Context context) {
        // Reuses the dialog while one exists; stopProgressDialog sets it back to null after
        // dismissing, so the next call builds a new one.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }

        progressDialog.show();
    }

    /**
     * 关闭对话框
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Only dismisses a dialog that is showing; otherwise the reference is left as it is.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    String YFmobileIndex = "http://203.0.113.10:8085/yd-app/api/baseUser/mobileIndex";
    /**
     * Replaced wholesale by each recommendation response; ShowBusinessEnd reads its first three
     * entries.
     */
    List<FateUserInfo> Fatedatas = new ArrayList<>();

    public void getYFmobileIndex() {
        // Cleared first, so a failed request leaves an empty list rather than the previous result.
        Fatedatas = new ArrayList<>();
        OKHttpUtils.newBuilder()
                .url(YFmobileIndex)
                .get()
                .addParam("page", "1")
                .addParam("rows", "10")
                .addParam("sex", app.sex)
                .addParam("state", "1")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject mObject = JSONObject.parseObject(response.toString());
                            Log.e("TAG", "----------------" + response.toString());
                            if (mObject.containsKey("status") && mObject.getString("status").equals("0")) {
                                // Uses the same status and records layout as the main list; the
                                // size check happens later, in mHandler.
                                Fatedatas = JSON.parseArray(mObject.getJSONObject("data").getJSONArray("records").toString(), FateUserInfo.class);
                                Log.e("TAG", "-----------------" + Fatedatas.size());
                                mHandler.sendEmptyMessage(Get_NotDataSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_NotDataFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "返回列表异常";
                            mHandler.sendEmptyMessage(Get_NotDataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        TipError = "返回列表异常";
                        mHandler.sendEmptyMessage(Get_NotDataFailed);
                        super.onError(errorCode);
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
     * Builds the recommendation dialog only the first time; later calls show the same dialog with
     * the three users it was first given.
     */
    private void ShowBusinessEnd() {
        if (mDialogchooseCancel == null) {
            mDialogchooseCancel = new MyhistroyRecommendDialog(MyAttentionListActivity.this, Fatedatas.subList(0, 3)) {
                @Override
                public void RvPickType(int positions, FateUserInfo entity) {
                    Intent intent = new Intent(MyAttentionListActivity.this, ChatNewEnterActivity.class);
                    intent.putExtra("userId", app.mUserInfo.getUserId());
                    intent.putExtra("friendId", entity.getUserId());
                    // Builds the photo path by putting a fixed host prefix before the stored photo
                    // value.
                    intent.putExtra("photoPath", "https://oss.chatapp.example/" + entity.getPhoto());
                    intent.putExtra("nickName", entity.getNickName());
                    intent.putExtra("userName", entity.getNickName());
                    startActivity(intent);
                }
            };
        }

        // Skips showing the dialog while the activity is finishing, because the response can
        // arrive after the user has left.
        if (!isFinishing()) {
            mDialogchooseCancel.show();
        }
    }

    /**
     * Created lazily by ShowBusinessEnd and kept for the life of the activity.
     */
    private MyhistroyRecommendDialog mDialogchooseCancel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention_list;
    }

}
