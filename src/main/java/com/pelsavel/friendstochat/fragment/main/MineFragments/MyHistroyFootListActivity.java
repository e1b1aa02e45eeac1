/*
 * Shows the user's paged visit history in a pull-to-refresh list. init binds the views, reads the
 * stored token, builds an empty adapter and requests page 1. The OkHttp callback parses the
 * records and updates the shared lists, the page counter and the isLoadAdater flag, then posts a
 * message to mHandler. mHandler toggles the empty view and calls setAdapter, which either appends
 * the newest batch to the existing adapter or rebuilds it over the full list. Pull-down resets to
 * page 1, and pull-up fetches the next page only when the last batch was full.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.adapter.MineMyFootAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.mode.MyFootEntity;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyHistroyFootListActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener {
    private static final String TAG = "MainFragment";

    MyTitleView MyTitle;
    XRecyclerContentLayout recyclerViews;
    RelativeLayout loading;
    SmartRefreshLayout refreshLayout;
    LinearLayout ll_nodata;
    MineMyFootAdapter adapter;
    /**
     * Next page to request, starting at 1; it advances only after a full batch of MAX_PAGE records
     * arrives.
     */
    int IndexPage = 1;//默认页面
    int newIndexPage = 0;//最新获取的页码
    /**
     * Sent as the rows-per-page parameter and also used as the full-batch threshold that decides
     * whether more pages are fetched.
     */
    final int MAX_PAGE = 10;
    String accessTokens;
    /**
     * Stays null when no token is stored; it is handed to the request builder on every fetch.
     */
    Map<String, String> tokens = null;
    CustomProgressDialog progressDialog;
    private final int recyMessage = 1234;
    private boolean mTyping = false;
    String myFoot = "http://203.0.113.10:8085/yd-app//rest/userDetail/myFoot";//历史访问记录

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_histroy_foot_list;
    }

    /**
     * Empty override, so the setTopColor call in initView changes nothing.
     */
    @Override
    public void setTopColor(int colorId) {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before setMargin and initView touch MyTitle and the other fields.
        ButterKnife.bind(this);
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        initData();
        initView();
        // adapter is still null here, so setAdapter takes its rebuild branch and attaches an
        // adapter over the empty list before the first page arrives.
        setAdapter(recyclerViews.getRecyclerView());
        getmyFootPage();

    }

    String TipError = "获取列表失败";
    /**
     * Created on the main thread while the activity is constructed, so its messages run there. The
     * network callback only sets state and TipError and sends a message, leaving the view changes
     * to this handler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // Visibility follows the whole accumulated list, not the latest batch, so an
                    // empty later page keeps the earlier rows on screen.
                    if (mBusinessdata.size() > 0) {
                        ll_nodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                    } else {
                        ll_nodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);
                    }
                    setAdapter(recyclerViews.getRecyclerView());
                    break;
                // TipError was set by whichever failing callback branch sent this message.
                case Get_DataFailed:
                    ll_nodata.setVisibility(View.VISIBLE);
                    Toast.makeText(MyHistroyFootListActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
            }

            // Runs for both outcomes, so the dialog opened by getmyFootPage is closed either way.
            stopProgressDialog();

        }
    };
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;

    private void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        MyTitle.setTitle(true, "历史访问");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyHistroyFootListActivity.this.finish();
            }
        });

        // The inner list's own refresh is turned off; pull-down and pull-up come from
        // refreshLayout, whose listener is this activity.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);//刷新和加载
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyHistroyFootListActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyHistroyFootListActivity.this));
        setTopColor(R.color.color_main);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the dialog if a request is still pending when the screen closes.
        stopProgressDialog();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 历史足迹分页
     */
    public void getmyFootPage() {
        // Shows the dialog, reusing it if one exists; mHandler dismisses it whichever result comes
        // back.
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(myFoot).
                get()
                .addParam("page", IndexPage).addParam("rows", MAX_PAGE)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject respons = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "----------------" + response.toString());
                    if (respons.containsKey("status") && respons.getString("status").equals("0")) {
                        // Page 1 replaces the accumulated list, as on first load or pull-down,
                        // while later pages are appended to it. mNewBusinessdata holds just this
                        // batch in both cases.
                        if (IndexPage==1) {
                            mBusinessdata = JSON.parseArray(respons.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                            mNewBusinessdata=JSON.parseArray(respons.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                        } else {
                            JSON.parseArray(respons.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                            mNewBusinessdata=JSON.parseArray(respons.getJSONObject("data").getJSONArray("records").toString(), MyFootEntity.class);
                            mBusinessdata.addAll(mNewBusinessdata);
                        }
                        // Example with MAX_PAGE 10: page 1 with 10 records sets isLoadAdater true
                        // and IndexPage to 2, so the adapter is rebuilt. Page 2 with 10 sets the
                        // flag false and IndexPage to 3, so only the new 10 are appended. Page 3
                        // with 4 keeps IndexPage at 3, stores it in newIndexPage and sets the flag
                        // true, rebuilding over all 24.
                        if(mNewBusinessdata.size()>=MAX_PAGE){
                            isLoadAdater = IndexPage==1;
                            IndexPage++;
                        }else   {
                            newIndexPage=IndexPage;
                            isLoadAdater = true;
                        }
                        //发送列表消息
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
            public void onError(int code) {
                // Error responses and transport failures both end in Get_DataFailed, each with its
                // own message.
                TipError = "获取列表异常onError";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取列表失败";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);
            }
        }, tokens); //添加token
    }


    /**
     * Every record loaded since the last page-1 response; a rebuilt adapter is constructed over
     * this list.
     */
    List<MyFootEntity> mBusinessdata = new ArrayList<>();
    /**
     * When true, setAdapter rebuilds the adapter; when false, it appends only mNewBusinessdata.
     * The response handler and both pull listeners set it.
     */
    boolean isLoadAdater=false;
    /**
     * Appends when an adapter exists and isLoadAdater is false. Otherwise it creates a new
     * MineMyFootAdapter over mBusinessdata, attaches it with a vertical layout and wires its item
     * clicks, replacing the previous adapter and listener.
     */
    private void setAdapter(XRecyclerView recyclerView) {
        if (adapter != null&&!isLoadAdater) {
            //加载更多
            adapter.addData(mNewBusinessdata);
        } else {
            //新上拉刷新
            adapter = new MineMyFootAdapter(this, mBusinessdata);
            recyclerView.verticalLayoutManager(this)
                    .setAdapter(adapter);
            adapter.setData(mBusinessdata);
            recyclerViews.getRecyclerView().setPage(1,MAX_PAGE);
            adapter.setOnItemClickListener(new MineMyFootAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, MyFootEntity businessdata) {
                    Log.e("tag", "------------点击:" + position);
                    // The chat screen opens only when Utils.isMultiClick() returns true.
                    if (Utils.isMultiClick()) {
                        // Passes the chat screen the current user's id, the clicked entry's user
                        // id, its nickname as both nickName and userName, and a photo URL built
                        // from getPhotoAbri. After starting it, calls setGoneView for that row.
                        Intent intent = new Intent(MyHistroyFootListActivity.this, ChatNewEnterActivity.class);
                        intent.putExtra("userId", app.mUserInfo.getUserId());
                        intent.putExtra("friendId", businessdata.getUserId());
                        intent.putExtra("photoPath", "https://oss.example/" + businessdata.getPhotoAbri());
                        intent.putExtra("nickName", businessdata.getNickName());
                        intent.putExtra("userName", businessdata.getNickName());
                        startActivity(intent);
                        adapter.setGoneView(position);
                    }
                }


                @Override
                public void onDetailClick(View view, int position, MyFootEntity businessdata) {
                    // Opens the visited user's profile, giving their user id as both InvolvedId
                    // and userId.
                    Intent intent = new Intent(MyHistroyFootListActivity.this, FriendComprehensiveDetailActivity.class);
                    intent.putExtra("InvolvedId", businessdata.getUserId());
                    intent.putExtra("Distance", "");
                    intent.putExtra("userId", businessdata.getUserId());
                    intent.putExtra("nickName", businessdata.getNickName());
                    startActivity(intent);
                }
            });

        }
        // Applied after both branches, not only when the adapter is rebuilt.
        recyclerViews.getRecyclerView().setPage(1,MAX_PAGE);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Clearing the flag makes the next successful response append rather than rebuild, unless
        // it is page 1 or a short batch.
        isLoadAdater=false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fetches only when the last batch was full. A short or empty batch, including the
                // empty list before any response, means no request is made and the footer is
                // simply closed.
                if(mNewBusinessdata.size()>=MAX_PAGE){
                    getmyFootPage();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        }, 500);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes the callback replace mBusinessdata, and a true isLoadAdater makes
        // setAdapter rebuild the adapter over it.
        IndexPage = 1;//刷新的时候重置页码
        isLoadAdater = true;
        // The request starts 500 ms after the pull, once the header has been closed.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getmyFootPage();
            }
        }, 500);
    }
    //新数据
    List<MyFootEntity> mNewBusinessdata = new ArrayList<>();
    public void startProgressDialog(Context context) {
        // The dialog is reused while it exists. stopProgressDialog clears it, so the next call
        // creates a fresh one for the given context.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }

        progressDialog.show();
    }

    public void stopProgressDialog() {
        Log.e("TAG","------------------"+(progressDialog!=null)+"-----------------"+(progressDialog!=null&&progressDialog.isShowing()));
        // Does nothing when no dialog exists or it is not showing, so the calls from both mHandler
        // and onDestroy cause no harm.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
