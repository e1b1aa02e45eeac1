/*
 * Shows a paged list of chat friends fetched over HTTP and keeps a socket.io connection open for
 * live messages. init binds the views, reads the stored token, sets up the pull-to-refresh list
 * and requests page 1. onResume creates the socket once, registers its listeners and starts a
 * thread that asks the main-thread handler every minute to emit a "ping2" heartbeat. Network
 * callbacks and socket listeners hand their results to the main thread, mostly by posting message
 * codes to mHandler, which rebuilds or extends the adapter, shows an error toast or sends the
 * heartbeat. A "receiveMessage" event remembers the sender and reloads from page 1 so that friend
 * is moved to the top.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.ChatFriendAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.ChatFriendInfo;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

/**
 * 通信
 */

public class CommunicationChatActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener {
    private static final String TAG = "MainFragment";
    /**
     * Message codes handled by mHandler; the HTTP callback posts one of them after each
     * friend-list request.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    MyTitleView MyTitle;
    XRecyclerContentLayout recyclerViews;
    LinearLayout loading;
    SmartRefreshLayout refreshLayout;
    TextView tv_nodata;//没有数据

    /**
     * Next page to request, starting at 1; it is reset to 1 on refresh, on an incoming message and
     * whenever a page comes back with fewer than 10 rows.
     */
    int IndexPage = 1;
    int NowIndexpage = 0;
    final int MAX_PAGE = 10;
    ChatFriendAdapter adapter;
    /**
     * Header map built from the access token and passed to every friend-list request; it stays
     * null when no token is stored.
     */
    Map<String, String> tokens = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_communication_chat;
    }

    String accessTokens;

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        accessTokens = app.getToken();
        // Both null and an empty token skip building the map.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // Pushes the title bar down by the status-bar height so it is not drawn under it.
        setMargin(MyTitle, getStatusBarHeight(this));
        initView();
        // The first page loads here, before the socket exists; the socket is created later in
        // onResume.
        getSocketUriLinker();
    }

    @Override
    public void setTopColor(int topColor) {
    }

    private Socket mSocket;

    /**
     * Listeners are registered before connect() so the connect event that triggers login is not
     * missed; a connect timeout reuses the connect-error listener.
     */
    private void initIOScoketListen() {
        app application = (app) this.getApplication();
        mSocket = application.getSocket(accessTokens);
        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        mSocket.on("listenMessage", listenMessage);
        mSocket.on("receiveMessage", receiveMessages);
        mSocket.on("login", onLogin);
        mSocket.on("ping2", heartbeatListen);
        mSocket.connect();
        // Heartbeat loop: isDestroyed is checked only before each sleep, so the thread ends within
        // a minute of the activity being destroyed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (!CommunicationChatActivity.this.isDestroyed()) {
                    try {
                        Thread.sleep(1000 * 60);
                        // Posts code 88888 instead of emitting here, so the heartbeat payload is
                        // built and sent on the main thread inside mHandler.
                        mHandler.sendEmptyMessage(88888);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    private Emitter.Listener listenMessage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Concatenating with "" turns the first argument into text, so fastjson can parse it
            // whether the socket delivered a JSON object or a string.
            com.alibaba.fastjson.JSONObject object = JSON.parseObject("" + args[0]);
            Log.e("MainFragment", "----------listenMessage" + object.toJSONString());
        }
    };
    private Emitter.Listener heartbeatListen = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject("" + args[0]);
            Log.e("MainFragment", "----------heartbeatListen:" + object.toJSONString());
        }
    };
    /**
     * True means the next setAdapter builds a new adapter over the full list; false means it only
     * appends the rows of the latest page.
     */
    private boolean isLoadAdater;
    /**
     * friendId of the most recent message sender; an empty string means setAdapter leaves the list
     * order unchanged.
     */
    String toIdTop = "";
    private Emitter.Listener receiveMessages = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject("" + args[0]);
            toIdTop = object.getString("fromId");
            Log.e("MainFragment", "----------receiveMessages:" + object.toJSONString());
            // mHandler has no case for this code, so posting it only leads to the progress dialog
            // being dismissed at the end of handleMessage.
            mHandler.sendEmptyMessage(recyMessage);
            // After a 500 ms wait off the main thread, the reload runs on the UI thread from page
            // 1; setAdapter then swaps the sender into the first slot.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(500);
                        runOnUiThread(() -> {
                            IndexPage = 1;
                            getSocketUriLinker();
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    };
    private final int recyMessage = 1234;

    @Override
    protected void onResume() {
        super.onResume();//开启监听
        // The socket is created only on the first resume; later resumes reuse it with its
        // listeners and heartbeat thread already in place.
        if (mSocket == null) {
            initIOScoketListen();
        }
    }

    private Emitter.Listener onLogin = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject("" + args[0]);
            LogUtil.e("------------login:" + object.toJSONString());
        }
    };
    /**
     * Runs on every connect, including reconnects, and logs in again by emitting "login" with the
     * client type and the access token.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("MainFragment", "----------onConnect");
                    org.json.JSONObject object = new org.json.JSONObject();
                    try {
                        object.put("client", "app");
                        object.put("token", accessTokens);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("login", object);
                }
            });
        }
    };
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("MainFragment", "---------------diconnected");
                }
            });
        }
    };
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("MainFragment", "Error connecting");
        }
    };
    private boolean mTyping = false;

    private void initView() {
        MyTitle.setTitle(true, "爱意信使");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //是否禁用下拉刷新
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        // The SmartRefreshLayout drives paging: pulling down calls onRefresh and pulling up calls
        // onLoadMore on this activity.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        final ClassicsHeader refreshHeader = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(refreshHeader);
        final ClassicsFooter refreshFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(refreshFooter);
        setTopColor(R.color.color_main);
    }

    String SocketUriLinker = "http://203.0.113.10:8085/yd-app//rest/imUserFriend/selectAllFriends";
    /**
     * Text of the toast shown for Get_DataFailed; the request callbacks overwrite it before
     * posting, and it keeps the last value set.
     */
    String TipError = "获取列表失败";
    /**
     * Created without a Looper on the main thread during field initialisation, so every message is
     * handled on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Either rebuilds the adapter over the full list or appends the latest page,
                // depending on isLoadAdater.
                case Get_DataSussces://数据请求成功
                    setAdapter(recyclerViews.getRecyclerView());
                    break;
                case Get_DataFailed://数据请求失败
                    Toast.makeText(CommunicationChatActivity.this, TipError, 0).show();
                    break;
                // Heartbeat posted every minute by the thread started in initIOScoketListen.
                case 88888:
                    org.json.JSONObject object = new org.json.JSONObject();
                    try {
                        object.put("message", "i am online");
                        object.put("token", accessTokens);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("ping2", object);
                    break;
            }
            // Every message, including codes without a case, ends by hiding the progress dialog
            // opened by getSocketUriLinker.
            stopProgressDialog();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSocket.disconnect();
        mSocket.off(Socket.EVENT_CONNECT, onConnect);
        mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        mSocket.off("receiveMessage", receiveMessages);
        mSocket.off("login", onLogin);
        mSocket.off("listenMessage", listenMessage);
        mSocket.off("ping2", heartbeatListen);
        Log.e("TAG", "-------------------------销毁");
        leave();
        stopProgressDialog();
    }

    /**
     * Disconnects and then calls connect again on the same socket; when called from onDestroy its
     * listeners have already been removed.
     */
    private void leave() {
        mSocket.disconnect();
        mSocket.connect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    CustomProgressDialog progressDialog;

    /**
     * Requests page IndexPage with 10 rows and shows the progress dialog until mHandler handles
     * the resulting message; a response is treated as success only when its "status" field is the
     * string "0".
     */
    public void getSocketUriLinker() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder().url(SocketUriLinker)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", 10)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            JSONObject object = JSONObject.parseObject(result.toString());
                            Log.e("TAG", "----------------" + result.toString());
                            if (object.containsKey("status") && object.getString("status").equals("0")) {
                                // Page 1 replaces the full list; later pages are appended to it,
                                // and mNewFrienddata always holds only the rows of the latest
                                // page, parsed separately so the two lists do not share objects.
                                if (IndexPage == 1) {
                                    mFrienddata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), ChatFriendInfo.class);
                                    mNewFrienddata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), ChatFriendInfo.class);
                                } else {
                                    List<ChatFriendInfo> chatFriendInfos2 = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), ChatFriendInfo.class);
                                    mNewFrienddata = JSON.parseArray(object.getJSONObject("data").getJSONArray("records").toString(), ChatFriendInfo.class);
                                    mFrienddata.addAll(chatFriendInfos2);
                                }
                                // A full page of 10 means more rows may follow, so the next
                                // request moves on a page. Example: page 1 returns 10 rows, so
                                // isLoadAdater becomes true and IndexPage 2; page 2 then returns
                                // 4, so IndexPage goes back to 1 and isLoadAdater becomes true,
                                // and the adapter is rebuilt over all 14 rows.
                                if (mNewFrienddata.size() >= 10) {
                                    isLoadAdater = IndexPage == 1;
                                    IndexPage++;
                                } else {
                                    IndexPage = 1;
                                    isLoadAdater = true;
                                }
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (com.alibaba.fastjson.JSONException e) {
                            TipError = "获取通信列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        TipError = "获取通信列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取通信列表失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * Full list shown by a newly built adapter; mNewFrienddata is only the rows added by the
     * append path.
     */
    List<ChatFriendInfo> mFrienddata = new ArrayList<>();
    List<ChatFriendInfo> mNewFrienddata = new ArrayList<>();

    private void setAdapter(XRecyclerView recyclerView) {
        // Swaps the sender's row with the first row. Example: if toIdTop matches index 3, rows 0
        // and 3 trade places, so the old first row now sits at index 3; nothing changes when no
        // row matches.
        if (!toIdTop.equals("")) {
            for (int i = 0;i<mFrienddata.size();i++){
                if (toIdTop.equals(mFrienddata.get(i).getFriendId())){
                    ChatFriendInfo chatFriendInfo = mFrienddata.get(0);
                    mFrienddata.set(0, mFrienddata.get(i));
                    mFrienddata.set(i, chatFriendInfo);
                    break;
                }
            }
        }
        // The append path needs both an existing adapter and isLoadAdater false, which onLoadMore
        // sets before fetching the next page.
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewFrienddata);
        } else {
            // Rebuild path: a new adapter over the full list and a new click listener.
            adapter = new ChatFriendAdapter(this, mFrienddata);
            recyclerView.verticalLayoutManager(this).setAdapter(adapter);
            recyclerViews.getRecyclerView().setPage(1, 10);
            adapter.setOnItemClickListener(new ChatFriendAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ChatFriendInfo chatFriendInfo) {

                    Log.e("tag", "------------点击:" + position);
                    // The chat screen opens only when Utils.isMultiClick returns true.
                    if (Utils.isMultiClick()) {
                        Intent intent = new Intent(CommunicationChatActivity.this, ChatNewEnterActivity.class);
                        intent.putExtra("userId", chatFriendInfo.getUserId());
                        intent.putExtra("friendId", chatFriendInfo.getFriendId());
                        intent.putExtra("photoPath", chatFriendInfo.getPhotoPath());
                        intent.putExtra("nickName", chatFriendInfo.getNickName());
                        intent.putExtra("userName", chatFriendInfo.getUserName());
                        // Request code 0; onActivityResult only passes the result on to the base
                        // class.
                        startActivityForResult(intent, 0);
                        adapter.setGoneView(position);
                    }
                }
            });
            adapter.setData(mFrienddata);
        }
        recyclerViews.getRecyclerView().setPage(1, 10);
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                // Forces the append path in setAdapter for the page about to be loaded.
                isLoadAdater = false;
                if (mNewFrienddata.size() >= 10) {
                    getSocketUriLinker();
                }
            }
        }, 500);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Page and rebuild flag are reset right away, so a response already in flight is also
        // treated as page 1.
        IndexPage = 1;
        isLoadAdater = true;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
                getSocketUriLinker();
            }
        }, 500);
    }

    /**
     * The dialog is created lazily and shown only while the activity is not finishing.
     */
    public void startProgressDialog(Context ct) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // A showing dialog is dismissed and dropped, so the next start creates a new one; a dialog
        // that is not showing is kept.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
