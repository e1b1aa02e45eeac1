/*
 * Abstract base for the app's screens that sets up the window and holds the shared socket.io chat
 * connection. onCreate styles the status bar, inflates the subclass layout through getLayoutId and
 * init, subscribes to network changes and caches the token. setmSocket opens the socket, registers
 * the event listeners and starts a 20-second heartbeat thread. Incoming messages either go to the
 * registered SocketIoListening or SocketGroupIoListening when they belong to the open
 * conversation, or are turned into head-up notifications by mHandlerd. DisconnectSocket undoes the
 * registration and stops the heartbeat; permission, margin and status-bar helpers round it out.
 */
package com.pelsavel.friendstochat.base;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.AddFriendActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.FavoratesListActivity;
import com.pelsavel.friendstochat.mode.ChatFriendInfo;
import com.pelsavel.friendstochat.mode.SqliteDBMode.MessageData;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.networkstate.NetInfo;
import com.pelsavel.friendstochat.tools.networkstate.NetworkStateListener;
import com.pelsavel.friendstochat.tools.networkstate.NetworkStateReceiver;
import com.pelsavel.friendstochat.view.notification.NotificationUtils;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Static, so every activity instance shares it; onCreate refreshes it from app.getToken(), and
     * setmSocket builds a new socket whenever it is still empty.
     */
    public static String accessTokens = "";
    public Socket mSocket;
    /**
     * Set by subclasses through the setters below; incoming messages are forwarded only while this
     * is non-null.
     */
    public SocketIoListening mSocketIoListening;
    public SocketGroupIoListening mSocketGroupIoListening;
    /**
     * Heartbeat loop flag: setmSocket sets it true, DisconnectSocket sets it false so the thread
     * started by setThend exits.
     */
    boolean mDestoryScoket = true;
    private NetworkStateListener networkStateListener;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private final static int PERMISSION_REQ = 10;

    MessageData mReceivechat;
    /**
     * Holds the ChatFriendInfo parsed from the last private message that was turned into a
     * notification.
     */
    ChatFriendInfo minfo;
    private final static int PERMISSION_REQUEST_CODE = 0x0;
    private NotificationUtils.ChannelBuilder channelBuilder;
    NotificationUtils notificationUtils;

    PendingIntent pendingIntent;


    /**
     * Like the logging listeners below, it turns args[0] into text by concatenating it with "", so
     * a String or a JSON object payload both reach fastjson as JSON text.
     */
    private Emitter.Listener loginSuccess = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            String json = args[0] + "";
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);

            LogUtil.e("------------loginSuccess:" + object.toString());

        }
    };
    private Emitter.Listener onLogin = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            String json = objects[0] + "";

            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);

            LogUtil.e("------------login:" + object.toString());
        }
    };

    private Emitter.Listener onMessage = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {

            String json = objects[0] + "";

            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
            LogUtil.e("----------onNewMessage:" + object.toString());
        }
    };
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            String json = objects[0] + "";

            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
            LogUtil.e("----------onNewMessage:" + object.toString());
        }
    };


    private Emitter.Listener onNewGroupMessage = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            String json = objects[0] + "";

            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
            LogUtil.e("----------onNewGroupMessage:" + object.toString());

        }
    };
    private Emitter.Listener listenMessage = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            String json = objects[0] + "";

            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);

            LogUtil.e("----------listenMessage" + object.toString());
        }
    };
    private Emitter.Listener heartbeatListen = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {

            String json = objects[0] + "";


            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);

            LogUtil.e("----------heartbeatListen:" + object.toString());
        }
    };
    /**
     * Registered for both the connect-error and the connect-timeout events, so either one only
     * produces this log line.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {

            LogUtil.e("Error connecting");

        }
    };
    /**
     * Runs on every connection, including reconnects, and logs in by emitting "login" with client
     * "app" and the current token; if building the JSON fails, the exception is only printed and
     * login is still emitted with whatever fields were added.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtil.e("----------onConnect");
            JSONObject data = new JSONObject();

            try {
                data.put("client", "app");
                data.put("token", app.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("login", data);
        }
    };
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtil.e("---------------diconnected");
        }
    };


    String SendReceiveMsgType = "";
    String Msg = "";

    /**
     * Handles only notices whose userId equals the logged-in user. A title containing the
     * friend-request text sets arg1 to 1, which makes case 12 open AddFriendActivity; any other
     * title sets arg1 to 2, which opens FavoratesListActivity. The chosen text goes in obj with
     * what 12, so the notification work runs on mHandlerd's thread.
     */
    private Emitter.Listener receiveNotice = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {


            String json = objects[0] + "";
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);

            String userId = object.getString("userId");

            if (app.mUserInfo.getUserId().equals(userId)) {
                Log.e("TAG", "-----------------------数据-------:" + object.toString() + "--------------");

                String mesTitle = object.getString("mesTitle");
                Message message = new Message();

                if (mesTitle.contains("好友申请")) {
                    message.arg1 = 1;
                    contentTitle2 = "有一条好友申请,请及时处理！";
                } else {
                    message.arg1 = 2;
                    contentTitle2 = "有好友对你表达了好感！";
                }

                message.obj = contentTitle2;
                message.what = 12;
                mHandlerd.sendMessage(message);
            }
        }
    };

    /**
     * Ids of the private peer and of the group currently open; they are copied from app on each
     * incoming message and stay empty when no chat is open.
     */
    public String toIds = "";
    public String toGroupIds = "";
    /**
     * Id of the last message handled, shared by the private and group listeners; a message
     * carrying the same id is logged as a duplicate and dropped, but only repeats of the most
     * recent id are caught.
     */
    String mesId = "";
    /**
     * Group messages are used only when a group listener is registered and their groupId equals
     * toGroupIds. A matching message is acknowledged through UseEvent, recorded in mesId and
     * forwarded as raw args. A message for any other group is dropped without a notification.
     */
    private Emitter.Listener receiveGroupMessages = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            toGroupIds = app.toGroupIds;
            String json = objects[0] + "";

            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);


            if (!mesId.equals(object.getString("mesId"))) {
                if (mSocketGroupIoListening != null) {
                    //判断当前是群组聊天界面
                    String groupId = object.getString("groupId");
                    if (toGroupIds.equals(groupId)) {
                        UseEvent(object);

                        mesId = object.getString("mesId");
                        mSocketGroupIoListening.receiveGroupMessages(objects);

                    }
                }
            } else {
                LogUtil.e("收到重复数据");
            }

        }
    };

    /**
     * Routes a private message in one of three ways. Example with current user U and toIds = F: a
     * message from F to U, with a listener set, is forwarded and case 13 refreshes. A message from
     * G to U becomes a case 11 notification. A message from U to G matches no branch and is
     * ignored.
     */
    private Emitter.Listener receiveMessages = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            toIds = app.toIds;
            String json = objects[0] + "";

            com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);

            if (!mesId.equals(object.getString("mesId"))) {
                String toId = object.getString("toId");
                String fromId = object.getString("fromId");
                // Matches a message in either direction between the current user and the open peer
                // toIds.
                if (mSocketIoListening != null && ((toIds.equals(toId) && app.mUserInfo.getUserId().equals(fromId)) || (toIds.equals(fromId) && app.mUserInfo.getUserId().equals(toId)))) {
                    mesId = object.getString("mesId");
                    mSocketIoListening.receiveMessages(objects);
                    mHandlerd.sendEmptyMessage(13);
                } else {

                    // From here on, only messages addressed to the current user go further; the
                    // user's own messages to other chats stop here.
                    if (app.mUserInfo.getUserId().equals(object.getString("toId"))) {
                        if (mSocketIoListening != null && !toIds.equals("") && toIds.equals(object.getString("fromId"))) {
                            mesId = object.getString("mesId");
                            mSocketIoListening.receiveMessages(objects);
                            mHandlerd.sendEmptyMessage(13);
                        } else {
                            // Reached when the message still belongs to the open conversation but
                            // no listener is registered; then only the refresh (13) is sent and no
                            // notification appears.
                            if ((toIds.equals(object.getString("toId")) && app.mUserInfo.getUserId().equals(object.getString("fromId"))) || (toIds.equals(object.getString("fromId")) && app.mUserInfo.getUserId().equals(object.getString("toId")))) {
                                mHandlerd.sendEmptyMessage(13);
                            } else {

                                // Anything else becomes a notification. minfo travels in the
                                // message to case 11.
                                mesId = object.getString("mesId");
                                Msg = "有好友向你发送了一条信息";

                                // Maps the message's JSON fields onto ChatFriendInfo by name.
                                minfo = com.alibaba.fastjson.JSONObject.parseObject(object.toString(), ChatFriendInfo.class);
                                contentTitle = Msg;

                                Message message = new Message();
                                message.obj = minfo;
                                message.what = 11;
                                mHandlerd.sendMessage(message);


                            }
                        }
                    }
                }
            } else {
                LogUtil.e("收到重复数据");
            }
        }
    };


    /**
     * Built without a Looper argument, so it runs on the thread that constructs the activity.
     * Codes: 8888 sends a heartbeat, 11 shows a chat notification, 12 shows a notice notification,
     * 13 only refreshes.
     */
    Handler mHandlerd = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted every 20 seconds by the setThend thread; emits "ping2" with the token,
                // and the server's "ping2" reply is logged by heartbeatListen.
                case 8888:

                    JSONObject data = new JSONObject();

                    try {
                        data.put("message", "i am online");
                        data.put("token", app.getToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("ping2", data);

                    break;

                // minfo comes with the message, so a later message cannot replace it first.
                case 11:
                    // Cases 11, 12 and 13 all set this same value before posting or loading.
                    WorkConstants.EventDealWith = 70;

                    EventBus.getDefault().post("30");

                    ChatFriendInfo minfo = (ChatFriendInfo) msg.obj;
                    Intent okIntent = new Intent(getApplicationContext(), MainFragmentActivity.class);
                    // The ids are crossed: the message's friendId goes out as "userId" and its
                    // userId as "friendId".
                    okIntent.putExtra("userId", minfo.getFriendId());
                    okIntent.putExtra("friendId", minfo.getUserId());
                    okIntent.putExtra("photoPath", minfo.getPhotoPath());
                    okIntent.putExtra("nickName", minfo.getNickName());
                    okIntent.putExtra("userName", minfo.getUserName());

                    // The request code follows the notification id, so each notification keeps
                    // its own PendingIntent and older ones still open their own data.
                    pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId + 1, okIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                    // notificationId starts at the int default 0, so the first notification gets
                    // id 1 and request code 1, the next one 2, and so on.
                    notificationId = notificationId + 1;
                    // A new NotificationUtils is built for each notification; case 11 uses the
                    // first channel set and case 12 the second.
                    notificationUtils = new NotificationUtils(getApplicationContext(), channelBuilder);
                    notificationUtils.init("一号频道", "一号频道名字", "一号频道组", "一号频道组名字");
                    notificationUtils.notifyHeadUp(notificationId, pendingIntent, R.mipmap.icon_app, R.mipmap.icon_app, ticker, imgURL, contentTitle, contentText, true, true, true);
                    Utils.loadData(minfo);

                    break;
                // obj carries the title chosen in receiveNotice, and arg1 picks the activity that
                // the notification opens.
                case 12:

                    WorkConstants.EventDealWith = 70;
                    Utils.loadData("");

                    Intent okIntent1;
                    int flag = msg.arg1;
                    if (flag == 1) {
                        okIntent1 = new Intent(getApplicationContext(), AddFriendActivity.class);
                    } else {
                        okIntent1 = new Intent(getApplicationContext(), FavoratesListActivity.class);
                    }
                    okIntent1.putExtra("isBackData", "1");

                    pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId + 1, okIntent1, PendingIntent.FLAG_CANCEL_CURRENT);
                    notificationId = notificationId + 1;
                    notificationUtils = new NotificationUtils(getApplicationContext(), channelBuilder);
                    notificationUtils.init("二号频道", "二号频道名字", "二号频道组", "二号频道组名字");
                    notificationUtils.notifyHeadUp(notificationId, pendingIntent, R.mipmap.icon_app, R.mipmap.icon_app, ticker, imgURL, (String) msg.obj, contentText2, true, true, true);


                    break;

                // Refresh only: it is used for messages of the open conversation, so no
                // notification is shown.
                case 13:
                    WorkConstants.EventDealWith = 70;
                    EventBus.getDefault().post("30");
                    Utils.loadData("");

                    break;
            }

        }
    };
    /**
     * One counter shared by cases 11 and 12; it goes up by one per notification, so ids and
     * request codes never repeat within this activity.
     */
    private int notificationId;

    String ticker = "";
    String imgURL = "";
    /**
     * Set from Msg just before case 11 is posted, and used there as the notification title.
     */
    String contentTitle = "";
    String contentTitle2 = "有好友向你发送了一条信息";
    String contentText = "有好友向你发送了一条信息";
    String contentText2 = "有好友向你发送了一条信息";
    String longContent = "123";


    /**
     * Rebuilds only when accessTokens is empty or mSocket is null; otherwise it returns the
     * existing socket without adding listeners again. Each rebuild registers every listener before
     * connect(), so onConnect is already in place to log in, and it starts a new heartbeat thread.
     * While the token stays empty, every call therefore creates another socket and another thread.
     */
    public Socket setmSocket() {
        if (accessTokens.equals("") || mSocket == null) {
            mSocket = app.getSocket(accessTokens);
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
            mSocket.on("listenMessage", listenMessage);

            mSocket.on("sendMessageFree", onNewMessage);
            mSocket.on("sendMessage", onMessage);

            mSocket.on("receiveMessage", receiveMessages);
            mSocket.on("receiveGroupMessage", receiveGroupMessages);
            mSocket.on("receiveOnlineUsers", receiveOnlineUsers);

            mSocket.on("groupChat", onNewGroupMessage);
            mSocket.on("receiveNotice", receiveNotice);
            mSocket.on("loginSuccess", loginSuccess);
            mSocket.on("login", onLogin);
            mSocket.on("ping2", heartbeatListen);
            mSocket.connect();
            mDestoryScoket = true;

            setThend();
        }
        return mSocket;
    }

    /**
     * Background loop that sleeps 20 seconds, then posts 8888. The flag is checked only before
     * each sleep, so after DisconnectSocket one more 8888 can still be posted. An interrupt ends
     * the loop after printing the exception.
     */
    private void setThend() {
        Thread tt = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    while (mDestoryScoket) {
                        sleep(20 * 1000);
                        mHandlerd.sendEmptyMessage(8888);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        tt.start();
    }


    /**
     * msgType "0" puts the text in msgDesc and leaves message empty; any other type does the
     * reverse. Example: "hi" with type "0" gives message "", msgDesc "hi", info {text:"hi"}. The
     * data goes out on "sendMessageFree", so mSocket must already exist through setmSocket.
     */
    public void sendMessaged(String message, String msgType, String fromId, String toId, String nickName, String avatar) {
        JSONObject data = new JSONObject();
        LogUtil.e("-------------" + message);

        try {
            JSONObject info = new JSONObject();
            info.put("text", message);

            data.put("fromId", fromId);
            data.put("toId", toId);
            if (msgType.equals("0")) {
                data.put("message", "");
                data.put("msgDesc", message);
            } else {
                data.put("message", message);
                data.put("msgDesc", "");
            }

            data.put("nickName", nickName);
            data.put("avatar", avatar);

            data.put("client", "app");
            data.put("msgType", msgType);
            data.put("info", info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("---------------------sendMessage开始执行");
        mSocket.emit("sendMessageFree", data);

    }

    /**
     * Acknowledges a received group message by emitting "listenMessage" with its mesId, fromId and
     * toId; it uses mSocket, so it only runs from the group listener after the socket exists.
     */
    private void UseEvent(com.alibaba.fastjson.JSONObject object) {
        JSONObject data = new JSONObject();

        try {
            Log.e("TAG", "--------------------" + object.getString("mesId"));
            data.put("mesId", object.getString("mesId"));
            data.put("fromId", object.getString("fromId"));
            data.put("toId", object.getString("toId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("listenMessage", data);
    }


    public abstract void setTopColor(int color);


    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 设置view的margin
     *
     * @param v
     * @param leftMargin
     * @param topMargin
     * @param rightMargin
     * @param bottomMargin
     */
    public static void setMargin(View v, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // Applies only when the layout params support margins; for any other params the view is
        // left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            v.requestLayout();
        }
    }


    /**
     * 只设置view的topMargin，其余margin置0
     *
     * @param v
     * @param topMargin
     */
    public static void setMargin(View v, int topMargin) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            lp.setMargins(0, topMargin, 0, 0);
            v.requestLayout();
        }
    }

    /**
     * Layout resource that onCreate inflates before calling init.
     */
    public abstract int getLayoutId();

    /**
     * Called right after setContentView, so subclasses can look up views here; it runs before
     * accessTokens is refreshed, so a setmSocket call from here sees the token left by an earlier
     * activity, or an empty one on the first.
     */
    public abstract void init(Bundle savedInstanceState);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bar is styled before super.onCreate; changStatusIconCollor(true) later switches the
        // status bar icons to the dark style to suit the white bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init(savedInstanceState);
        initNetworkStateListener();

        Utils.hideSoftKeyboard(BaseActivity.this);

        changStatusIconCollor(true);
        notificationUtils = new NotificationUtils(this, channelBuilder);
        accessTokens = app.getToken();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registers the receiver with this context and adds a listener that forwards to
     * onNetworkState; onDestroy removes both.
     */
    private void initNetworkStateListener() {
        NetworkStateReceiver.registerNetworkStateReceiver(this);
        networkStateListener = new NetworkStateListener() {
            @Override
            public void onNetworkState(boolean isConnected, NetInfo type) {
                BaseActivity.this.onNetworkState(isConnected, type);
            }
        };
        NetworkStateReceiver.addNetworkStateListener(networkStateListener);

    }

    /**
     * Overridable hook for connectivity changes; does nothing by default.
     */
    public void onNetworkState(boolean isConnected, NetInfo type) {

    }

    @Override

    protected void onDestroy() {
        // Only the network listener is released here; the socket stays open until a subclass calls
        // DisconnectSocket.
        if (networkStateListener != null) {
            NetworkStateReceiver.removeNetworkStateListener(networkStateListener);
            NetworkStateReceiver.unRegisterNetworkStateReceiver(this);
        }
        super.onDestroy();
    }


    /**
     * Removes the listeners that setmSocket registered and disconnects. mDestoryScoket is cleared
     * even when mSocket is null, which stops the heartbeat. mSocket keeps its reference, so a
     * later setmSocket rebuilds only if accessTokens is empty.
     */
    public void DisconnectSocket() {
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
            mSocket.off("sendMessageFree", onNewMessage);
            mSocket.off("sendMessage", onMessage);

            mSocket.off("receiveMessage", receiveMessages);
            mSocket.off("receiveGroupMessage", receiveGroupMessages);
            mSocket.off("receiveOnlineUsers", receiveOnlineUsers);
            mSocket.off("groupChat", onNewGroupMessage);
            mSocket.off("receiveNotice", receiveNotice);
            mSocket.off("loginSuccess", loginSuccess);
            mSocket.off("login", onLogin);
            mSocket.off("listenMessage", listenMessage);
            mSocket.off("ping2", heartbeatListen);
            leave();
        }
        mDestoryScoket = false;
    }

    private void leave() {

        mSocket.disconnect();
    }

    /**
     * Only one listener is kept at a time; a new reqPermission call replaces the previous one.
     */
    interface OnPermissionListener {
        void onGranted();

        void onDenied();
    }

    private OnPermissionListener permissionListener = null;


    /**
     * Returns without calling anything when perms or listener is null. Below Android 6.0, and when
     * every permission is already held, onGranted fires at once. Otherwise it requests only the
     * missing ones: with CAMERA held and RECORD_AUDIO not, only RECORD_AUDIO is requested, and the
     * answer arrives in onRequestPermissionsResult.
     */
    public void reqPermission(String[] perms, OnPermissionListener listener) {

        if (null != perms && null != listener) {
            // 保存回调，返回权限请求结果的时候需要用的到
            this.permissionListener = listener;
        } else {
            return;
        }

        // 1.先判断权限是否已经授予
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0以上才需要检查
            // 待请求的权限列表
            List<String> permissionsList = new ArrayList<>();

            for (String permission : perms) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permission);
                }
            }

            if (permissionsList.isEmpty()) {
                // 所有权限都已授予
                listener.onGranted();
                return;
            }

            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), PERMISSION_REQ);


        } else {
            // 所有权限都已授予
            listener.onGranted();
            return;
        }

    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != PERMISSION_REQ) {
            return;
        }

        // An empty result means the request was interrupted; then neither callback fires.
        if (grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case PERMISSION_REQ:
                // 系统回调，检查用户授予了那些权限
                int length = permissions.length;
                // The first denied permission decides the outcome: when no rationale should be
                // shown (the user asked not to be asked again), the settings dialog appears;
                // otherwise onDenied fires. onGranted fires only when every entry is granted.
                for (int i = 0; i < length; i++) {
                    if (grantResults[i] == getPackageManager().PERMISSION_GRANTED) {
                        continue;
                    }

                    // 存在某项权限被拒绝，无法执行下一步
                    {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            // 用户拒绝且选择了“不再提示”，弹出一个对话框提示用户，引导用户打开该权限

                            showReqPermissionDialog();
                        } else {
                            // 用户拒绝了，但是没有选择“不再提示”
                            permissionListener.onDenied();
                        }
                        return;
                    }
                }

                // 所有权限都已授予！继续执行！
                permissionListener.onGranted();
                return;
        }
    }

    /**
     * "Settings" opens the app details screen and leaves the listener waiting; "cancel" calls
     * onDenied.
     */
    private void showReqPermissionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("需要开启权限才能使用此功能")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        goToAppInfo();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        permissionListener.onDenied();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Opens the system details screen for this package, built from a "package:" URI, as a new
     * task.
     */
    protected void goToAppInfo() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * Works only on Android 6.0 and above; true sets the light-status-bar flag (dark icons) and
     * false clears it, while the bitwise update keeps every other visibility flag.
     */
    public void changStatusIconCollor(boolean move) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (move) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * receiveGroupMessages gets the raw args of a message for the open group; receiveGroupOnline
     * gets the raw args of each receiveOnlineUsers event.
     */
    public interface SocketGroupIoListening {
        public void receiveGroupMessages(Object... args);

        public void receiveGroupOnline(Object... args);
    }


    /**
     * Passing null stops forwarding, since every listener checks for null first.
     */
    public void setSocketIoListenings(SocketIoListening t) {
        this.mSocketIoListening = t;
    }

    public void setGroupSocketIoListenings(SocketGroupIoListening t) {
        this.mSocketGroupIoListening = t;
    }


    /**
     * The payload is parsed as a JSON array only to log its size; the raw args are forwarded
     * unchanged to the group listener when one is set.
     */
    private Emitter.Listener receiveOnlineUsers = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            com.alibaba.fastjson.JSONArray jsonArray = JSON.parseArray(args[0] + "");
            Log.e("TAG", "--------------receiveOnlineUsers:" + jsonArray.size());

            if (mSocketGroupIoListening != null) {
                mSocketGroupIoListening.receiveGroupOnline(args);
            }


        }
    };



}
