/*
 * Runs one chat conversation between the signed-in user (userId) and a friend (friendId), drawing
 * messages into a RecyclerView through ChatAdapter. Once permissions are granted, a page of stored
 * messages is read from the local SQLite store and drawn. The server's newest 50 records are then
 * fetched and appended, and pulling down loads older local pages. Live traffic arrives on the
 * socket in receiveMessages, is saved and handed to mHandler, the one place where socket, HTTP,
 * database, emoji download and image upload results become UI changes. Outgoing text and uploaded
 * image URLs are emitted on the socket by sendMessaged rather than added to the list directly, and
 * several fields (mlist, Msg, isSend, TipError, GetDataStyle) are written on background threads
 * and read when the matching handler code runs.
 */
package com.pelsavel.friendstochat;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.SqlManager.SQLiteDB;
import com.pelsavel.friendstochat.SqlManager.SQLiteDBConfig;
import com.pelsavel.friendstochat.SqlManager.SQLiteDBFactory;
import com.pelsavel.friendstochat.SqlManager.listener.IDBListener;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.SocketIoListening;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.chat.adapter.ChatAdapter;
import com.pelsavel.friendstochat.chat.been.AudioMsgBody;
import com.pelsavel.friendstochat.chat.been.FileMsgBody;
import com.pelsavel.friendstochat.chat.been.ImageMsgBody;
import com.pelsavel.friendstochat.chat.been.MessageChat;
import com.pelsavel.friendstochat.chat.been.MsgSendStatus;
import com.pelsavel.friendstochat.chat.been.MsgType;
import com.pelsavel.friendstochat.chat.been.TextMsgBody;
import com.pelsavel.friendstochat.chat.unti.ChatUiHelper;
import com.pelsavel.friendstochat.chat.view.IndicatorView;
import com.pelsavel.friendstochat.chat.view.MediaManager;
import com.pelsavel.friendstochat.chat.view.RecordButton;
import com.pelsavel.friendstochat.chat.view.StateButton;
import com.pelsavel.friendstochat.chat.view.WrapContentHeightViewPager;
import com.pelsavel.friendstochat.mode.EmojiImageEntity;
import com.pelsavel.friendstochat.mode.GoodsInfo;
import com.pelsavel.friendstochat.mode.SqliteDBMode.MessageData;
import com.pelsavel.friendstochat.tools.DataUtils;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;

import io.socket.client.Socket;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, SocketIoListening {
    ImageView ivAudio;
    EditText etContent;
    RecordButton btnAudio;
    ImageView ivEmo;
    ImageView ivAdd;
    StateButton btnSend;
    LinearLayout llContent;
    WrapContentHeightViewPager vpEmoji;
    IndicatorView indEmoji;
    LinearLayout homeEmoji;
    RecyclerView mRvChat;
    MyTitleView MyTitle;
    SwipeRefreshLayout mSwipeRefresh;
    ImageView iv_sex_intention;
    TextView tv_age_intention;
    TextView tv_age_occupation;
    TextView tv_age_liveaddress;
    TextView tv_age_marriageExpire;


    /**
     * Side markers rather than user ids: getBaseSendMessage stores mSenderId as the sender, and
     * the adapter click handler treats a sender equal to mSenderId as a right-side bubble.
     */
    public static final String mSenderId = "right";
    public static final String mTargetId = "left";

    ChatAdapter mAdapter;

    ImageView ivPhoto;
    RelativeLayout rlPhoto;
    ImageView ivFile;
    RelativeLayout rlFile;
    ImageView ivLocation;
    RelativeLayout rlLocation;
    RelativeLayout bottomLayout;
    LinearLayout mLlEmotion;
    LinearLayout llAdd;
    /**
     * The gallery request in onViewClicked passes the literal 0x00, which matches this code;
     * photo() uses TAKE_PICTURE, and onActivityResult switches on both.
     */
    public static final int REQUEST_CODE_IMAGE = 0x00;
    private static final int TAKE_PICTURE = 0x01;

    app mApplication;
    String accessTokens;
    private String TAG = TestActivity.class.getName();
    LocalMedia dmedia;
    /**
     * Stays null when there is no access token; it is passed as the last argument of the request
     * in getDataselectFriendsMessage.
     */
    Map<String, String> tokens = null;
    private Socket mSocket;

    List<GoodsInfo> mGoodsInfo = new ArrayList<>();
    String PostData = "";
    String updateReadStatus = "http://203.0.113.10:8085/app//rest/imMessage/updateReadStatus";
    String selectFriendsMessage = "http://203.0.113.10:8085/app//rest/imMessage/selectFriendsMessage";

    String param;
    com.alibaba.fastjson.JSONObject Data;
    List<MessageData> mMessageList = new ArrayList<>();
    List<MessageData> mySlefList = new ArrayList<>();
    String NetPhotos = "";
    String TipError = "获取失败";

    String userId = "";//自己的ID
    String friendId = "";//好友ID
    String photoPath = "";
    String nickName = "";

    String userName = "";
    String fromId = "";
    String toId = "";
    String avatar = "";//头像
    String msgType = "";
    String Msg = "";
    /**
     * Last message type, text and side seen by the handler. receiveMessages also writes them, but
     * recyMessage handling reads the copies packed into the Message, so a later socket event
     * cannot change what gets drawn.
     */
    String SendReceiveMsgType = "0";
    boolean isSend = true;


    /**
     * Codes for mHandler come in success/failure pairs per request, plus recyMessage for socket
     * traffic; handleMessage also uses the bare values 9999 (emoji download done), 8888 (socket
     * ping), 6666 (local page loaded) and 4321 (image fetch).
     */
    public static final int Get_DatafindGoodsSussces = 0;
    public static final int Get_DatafindGoodsFailed = 1;

    public static final int Get_DataupdateReadStatusSussces = 2;
    public static final int Get_DataupdateReadStatusFailed = 3;

    public static final int Get_DatafindOddTimeSussces = 4;
    public static final int Get_DatafindOddTimeFailed = 5;

    public static final int Get_DataselectFriendsMessageSussces = 6;
    public static final int Get_DataselectFriendsMessageFaild = 7;

    public static final int Post_UpLoadPicSussces = 8;
    public static final int Post_UpLoadPicFaild = 9;
    public static final int recyMessage = 789;
    public static final int recyMessageError = 987;

    CustomProgressDialog progressDialog;


    int counter = 0;

    Map<String, Object> FilesUpDate;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main looper; background threads and HTTP callbacks post here so that adapter and view
     * changes happen on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case recyMessage:
                    // obj is the two-element array {type, text} built in receiveMessages, and arg1
                    // is 1 when the message came from userId.
                    String[] recyData = (String[]) msg.obj;
                    SendReceiveMsgType = recyData[0];
                    Msg = recyData[1];
                    isSend = msg.arg1 == 1;
                    // Own messages go on the right as SENT: type "0" as text, "1" as an image
                    // whose compress path carries the URL; any other type draws nothing.
                    if (isSend) {
                        if (SendReceiveMsgType.equals("0")) {//文本
                            sendTextMsg("0", Msg, "LoadNetWork");
                        } else if (SendReceiveMsgType.equals("1")) {//图片
                            LocalMedia recyMedia = new LocalMedia();
                            recyMedia.setCompressPath(Msg);
                            sendImageMessage(recyMedia, "LoadNetWork");
                        }
                    } else {

                        ReceiveMsgList(SendReceiveMsgType, Msg);
                    }

                    break;
                case recyMessageError:
                    break;
                case Get_DatafindGoodsSussces:
                    break;
                case Get_DatafindGoodsFailed:
                    Log.e("TAG", "----------------失败1:" + TipError);
                    break;
                case Get_DataupdateReadStatusSussces:
                    Log.e("TAG", "----------------更新数据成功2");
                    break;
                case Get_DataupdateReadStatusFailed:
                    Log.e("TAG", "----------------失败2:" + TipError);
                    break;
                case Get_DatafindOddTimeSussces:
                    break;
                case Get_DatafindOddTimeFailed:
                    break;
                case Post_UpLoadPicSussces:
                    // dmedia was set in onActivityResult before the upload started. The uploaded
                    // URL is emitted as an image message (type "1") and appears in the list if it
                    // returns through receiveMessages.
                    dmedia.setCompressPath(NetPhotos);
                    sendMessaged(NetPhotos, "1");
                    break;
                case Post_UpLoadPicFaild:
                    break;
                case Get_DataselectFriendsMessageSussces:
                    // Incoming records are appended as SENT. Then each of the user's own records
                    // is drawn as text, with its status taken from audited: "0" passes
                    // "LoadNetWorking", which no updateMsg branch matches, so it stays SENDING;
                    // "1" becomes SENT and "2" FAILED. Any other audited value draws nothing.
                    refreshData(mMessageList, "1", "LoadNetWork");
                    if (mySlefList.size() > 0) {
                        for (int i = 0; i < mySlefList.size(); i++) {
                            MessageData mData = mySlefList.get(i);
                            if (mData.getAudited().equals("0")) {
                                sendTextMsg("0", mySlefList.get(i).getMsgDesc(), "LoadNetWorking");
                            } else if (mData.getAudited().equals("1")) {
                                sendTextMsg("0", mySlefList.get(i).getMsgDesc(), "LoadNetWork");
                            } else if (mData.getAudited().equals("2")) {
                                sendTextMsg("0", mySlefList.get(i).getMsgDesc(), "LoadNetWorkFaild");
                            }
                        }
                    }
                    // Read status is reported after a successful fetch and also after a failed
                    // one.
                    getDataupdateReadStatus();
                    Log.e("TAG", "----------------成功4:");
                    break;
                case Get_DataselectFriendsMessageFaild:
                    getDataupdateReadStatus();
                    Log.e("TAG", "----------------失败4:" + TipError);
                    break;
                case 9999:
                    Log.e("TAG", "--------------mEmojiData获取内容:" + app.mEmojiData.size());
                    SaveEmojiData(app.mEmojiData);
                    // "3" lifts the click block that onAllPermissonGranted set with "1" while
                    // emoji images downloaded.
                    app.isInitChat = "3";
                    MyShowToast.showShortToast(TestActivity.this, "初始化聊天功能完成!");
                    stopProgressDialog();
                    break;
                case 8888:
                    JSONObject json = new JSONObject();
                    try {
                        json.put("message", "i am online");
                        json.put("token", accessTokens);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("ping2", json);
                    break;
                case 6666:
                    // "0" is the first load, drawn in list order by InitiaData. "1" is an older
                    // page from onRefresh: this reverse undoes the one in SelectData, and
                    // refreshData inserts each item at index 0, so the page's last item ends up at
                    // the top of the chat.
                    if(GetDataStyle.equals("0")){
                        InitiaData(mlist);
                    }else {
                        if(mlist.size()>0){
                            Collections.reverse(mlist);
                            refreshData(mlist,"0","LoadLocal");
                        }
                        mSwipeRefresh.setRefreshing(false);
                    }
                    // Every local page load, including older pages from onRefresh, is followed by
                    // a fresh server fetch of page 1.
                    getDataselectFriendsMessage();
                    break;
                case 4321:
                    loadImageInbackGround(mReceivechat);
                    break;
                default:
                    break;
            }
            // Runs after every handled code, so any result, even a read-status reply, dismisses a
            // progress dialog that is showing.
            stopProgressDialog();
        }
    };

    private SQLiteDB db;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        init();
        // Offsets MyTitle by the status bar height.
        setMargin(MyTitle, getStatusBarHeight(this));
        Utils.hideSoftKeyboard(this);

    }

    @Override
    public void setTopColor(int statusBarColor) {
    }

    public void init() {
        // avatar, toId and fromId read the same extras as photoPath, friendId and userId; fromId
        // and toId filter socket traffic, while userId decides which side a stored record is drawn
        // on.
        userId = getIntent().getStringExtra("userId");
        friendId = getIntent().getStringExtra("friendId");
        photoPath = getIntent().getStringExtra("photoPath");
        nickName = getIntent().getStringExtra("nickName");
        userName = getIntent().getStringExtra("userName");

        avatar = getIntent().getStringExtra("photoPath");
        toId = getIntent().getStringExtra("friendId");
        fromId = getIntent().getStringExtra("userId");
        // Must run before initView and initContent, which use the bound views.
        ButterKnife.bind(this);
        accessTokens = app.getToken();
        initIOScoketListen();
        changStatusIconCollor(true);

        if (accessTokens != null && !accessTokens.equals("")) {
            // tokens stays null when the token is missing or empty.
            tokens = app.getMapToken(accessTokens);
        }
        initDataBase();//库在应用自己的目录里，不需要权限；收到的消息拒绝权限后也要存
        // The permission result drives the data load: onAllPermissonGranted starts the history
        // load and emoji setup, while a denial only shows a dialog and leaves history unloaded.
        setPromission();
        this.initView();
        EventBus.getDefault().register(this);
        Utils.setAdjustPan(this);

        app myApplication = ((app) this.getApplication());
        // app.toIds names the friend whose chat is open; onDestroy clears it and onResume restores
        // it.
        app.toIds = toId;
        // Registers this activity so socket messages reach receiveMessages; onDestroy clears
        // mSocketIoListening again.
        setSocketIoListenings(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object text) {
        // Only events that arrive while the global EventDealWith is 70 are looked at, and then
        // they are only logged.
        if (WorkConstants.EventDealWith == 70) {
            Log.e("TAG", "-------------EventDealWith == 70  ----:" + text.toString());
            if (text != null && !text.equals("")) {
            }

        }
    }

    private void initView() {
        nickName = getIntent().getStringExtra("nickName");
        MyTitle.setTitle(true, nickName);
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initContent();
        initEvent();
    }

    private void initIOScoketListen() {
        // mSocket comes from the base activity; sendMessaged and the 8888 handler case emit on it.
        mSocket = setmSocket();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.toIds = toId;//另一个聊天页关闭时清空了它
    }

    @Override
    protected void onDestroy() {
        app.toIds = "";
        mSocketIoListening = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Builds the JSON payload and emits it as "sendMessageFree". For text (msgType "0") the
     * content goes in msgDesc and message is left empty; for other types, such as an uploaded
     * image URL, it goes in message. info.text always carries it. The list is not touched here:
     * receiveMessages draws the message if it comes back on the socket. A JSONException is only
     * printed, and the partly built object is still emitted.
     */
    public void sendMessaged(String remessage, String msgType) {
        JSONObject obj = new JSONObject();
        LogUtil.e("-------------sendMessaged:" + remessage);

        try {
            JSONObject info = new JSONObject();
            info.put("text", remessage);
            obj.put("fromId", fromId);//发送者
            obj.put("toId", toId);//接收者
            if (msgType.equals("0")) {
                obj.put("message", "");
                obj.put("msgDesc", remessage);
            } else {
                obj.put("message", remessage);
                obj.put("msgDesc", "");
            }
            obj.put("nickName", nickName);
            obj.put("avatar", avatar);
            obj.put("client", "app");
            obj.put("msgType", msgType);
            obj.put("info", info);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        LogUtil.e("---------------------sendMessage开始执行");
        mSocket.emit("sendMessageFree", obj);

    }

    protected void initContent() {
        // When app.mUserInfo is null, this returns before creating mAdapter, the chat UI helper or
        // the refresh listener.
        if (app.mUserInfo == null) {
            return;
        }
        // The user's own avatar is built from their stored photo path on the storage host, and the
        // friend's comes from the intent; the list starts empty and the load paths fill it.
        mAdapter = new ChatAdapter(this, new ArrayList<MessageChat>(), "https://oss.example/" + app.mUserInfo.getPhoto(), avatar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(layoutManager);
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ivAudio marks the voice bubble that is animating. A tap while one plays only
                // stops it and clears the marker; the next tap plays the tapped item. For example,
                // tap A starts A, tap B stops A, and tapping B again starts B.
                MessageChat msg = mAdapter.getItem(position);
                boolean isSend = msg.getSenderId().equals(mSenderId);
                if (ivAudio != null) {
                    //在播放动画时有可能又点击了其它录音，将前一个还原
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    } else {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    MediaManager.reset();//暂停播放
                } else {
                    MediaManager.reset();//重置状态
                    ivAudio = (ImageView) view.findViewById(R.id.ivAudio);//点击的这条语音
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                    }
                    AnimationDrawable animation = (AnimationDrawable) ivAudio.getBackground();
                    animation.start();
                    // Assumes the tapped row holds an AudioMsgBody; playback uses its local file
                    // path.
                    final String audioPath = ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath();
                    MediaManager.playSound(TestActivity.this, audioPath,
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // isSend here is the local taken from the tapped message, not
                                    // the activity field.
                                    if (isSend) {
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                    } else {
                                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                    }
                                    MediaManager.release();
                                }
                            });
                }
            }
        });
    }

    private void initEvent() {

    }


    /***
     * 这里是消息接收，发送的实现
     * @param SendReceiveMsgType
     * @param Msg
     */

    private void ReceiveMsgList(String SendReceiveMsgType, String Msg) {
        // Draws a message on the left: "0" as text, "1" as an image whose thumb URL is Msg, "2" as
        // a file with a fixed name and size 12; other types add nothing. Each is marked SENT
        // through "LoadNetWork", which also scrolls to the end.
        if (SendReceiveMsgType.equals("0")) {
            MessageChat mMessageChat = getBaseReceiveMessage(MsgType.TEXT);
            TextMsgBody body = new TextMsgBody();
            body.setMessage(Msg);
            mMessageChat.setBody(body);
            mAdapter.addData(mMessageChat);
            updateMsg(mMessageChat, "LoadNetWork");

        } else if (SendReceiveMsgType.equals("1")) {
            MessageChat mMessageChat = getBaseReceiveMessage(MsgType.IMAGE);
            ImageMsgBody body1 = new ImageMsgBody();
            body1.setThumbUrl(Msg);
            mMessageChat.setBody(body1);
            mAdapter.addData(mMessageChat);
            updateMsg(mMessageChat, "LoadNetWork");
        } else if (SendReceiveMsgType.equals("2")) {
            MessageChat mMessageChat = getBaseReceiveMessage(MsgType.FILE);
            FileMsgBody bodyF = new FileMsgBody();
            bodyF.setDisplayName("收到的文件");
            bodyF.setSize(12);
            mMessageChat.setBody(bodyF);
            mAdapter.addData(mMessageChat);
            updateMsg(mMessageChat, "LoadNetWork");
        }
    }

    @Override
    public void onRefresh() {

        // Older pages are requested only after a full page of 10 rows was last loaded. For
        // example, the first load uses curPage 1 with 10 rows, a pull asks for page 2, and a page
        // of 7 stops further paging. GetDataStyle "1" makes the 6666 handler prepend, and the
        // query runs on the main thread here.
        if (db != null && mlist.size() >= 10) {
            GetDataStyle = "1";
            int pagers = ++curPage;
            SelectData(pagers);
        }

        // The spinner stops at once; the 6666 handler stops it again after a page is drawn.
        mSwipeRefresh.setRefreshing(false);
    }

    private void initChatUi() {
        final ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        // ChatUiHelper takes over the input bar: send button, text box, emoji and add panels, and
        // the audio record button.
        mUiHelper.bindContentLayout(llContent)
                .bindttToSendButton(btnSend)
                .bindEditText(etContent)
                .bindBottomLayout(bottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(llAdd)
                .bindToAddButton(ivAdd)
                .bindToEmojiButton(ivEmo)
                .bindAudioBtn(btnAudio)
                .bindAudioIv(ivAudio)
                .bindEmojiData();
        ivAudio = null;//输入栏的语音图标已交给ChatUiHelper，此后ivAudio只指正在播放的那条语音
        //键盘弹出时滚动到最后一条消息
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    // Posting waits for the new layout to be applied before scrolling to the last
                    // item.
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        //点击消息列表时收起底部布局和软键盘
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                etContent.clearFocus();
                ivEmo.setImageResource(R.mipmap.ic_emoji);
                // Returns false so the RecyclerView still handles the touch for scrolling and item
                // clicks.
                return false;
            }
        });
    }

    public void onViewClicked(View view) {
        // isInitChat "1" means emoji images are still downloading; every clicked view is refused
        // until the 9999 handler sets "3".
        if (app.isInitChat.equals("1")) {
            MyShowToast.showShortToast(TestActivity.this, "请稍候.....初次装载聊天功能中");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send:
                // Emits the text on the socket, then clears the box.
                sendMessaged(etContent.getText().toString(), "0");//消息库发送消息
                etContent.setText("");
                break;
            case R.id.rlPhoto:
                // 0x00 equals REQUEST_CODE_IMAGE, so the picked images come back through
                // onActivityResult.
                PicFileUtils.openGalleryPic(TestActivity.this, 0x00);

                break;
            case R.id.rlFile:
                // The file row opens the camera; the location row has no case and does nothing.
                photo();
                break;
        }
    }

    String takephotoPaths = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and camera sessions are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE://获取相册或图片返回
                    List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
                    // Each chosen image is uploaded on its own; dmedia ends up holding the last
                    // one, which the upload-success handler reads.
                    for (LocalMedia media : dataList) {
                        LogUtil.d("获取图片路径成功:" + media.getPath());
                        dmedia = media;
                        upLoadFilePic(media.getPath());
                    }
                    break;
                case TAKE_PICTURE://拍照返回
                    // The camera result carries no path, so the one recorded in photo() is used;
                    // the size and type values are fixed.
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(takephotoPaths);
                    localMedia.setHeight(1440);
                    localMedia.setWidth(540);
                    localMedia.setPath(takephotoPaths);
                    localMedia.setCompressed(true);
                    localMedia.setMimeType(1);
                    localMedia.setPictureType("image/jpeg");
                    dmedia = localMedia;
                    upLoadFilePic(takephotoPaths);
                    break;
            }
        }
    }

    /**
     * Draws text on the right side; Type selects the status that updateMsg applies.
     */
    private void sendTextMsg(String type, String message, String Type) {
        MessageChat mMessageChat = getBaseSendMessage(MsgType.TEXT);
        TextMsgBody body = new TextMsgBody();
        body.setMessage(message);
        mMessageChat.setBody(body);
        mAdapter.addData(mMessageChat);
        updateMsg(mMessageChat, Type);

    }

    private void sendImageMessage(LocalMedia message, String Type) {
        MessageChat mMessageChat = getBaseSendMessage(MsgType.IMAGE);
        ImageMsgBody body1 = new ImageMsgBody();
        body1.setThumbUrl(message.getCompressPath());
        mMessageChat.setBody(body1);
        mAdapter.addData(mMessageChat);
        updateMsg(mMessageChat, Type);

    }

    /**
     * A fresh random UUID per message lets updateMsg find the row again; the status starts as
     * SENDING until updateMsg changes it.
     */
    private MessageChat getBaseSendMessage(MsgType msgType) {
        MessageChat msg = new MessageChat();
        msg.setUuid(UUID.randomUUID() + "");
        msg.setSenderId(mSenderId);
        msg.setTargetId(mTargetId);
        msg.setSentTime(System.currentTimeMillis());
        msg.setSentStatus(MsgSendStatus.SENDING);
        msg.setMsgType(msgType);
        return msg;
    }

    /**
     * Same as getBaseSendMessage with sender and target swapped, so the adapter draws the message
     * on the left.
     */
    private MessageChat getBaseReceiveMessage(MsgType msgType) {
        MessageChat msg = new MessageChat();
        msg.setUuid(UUID.randomUUID() + "");
        msg.setSenderId(mTargetId);
        msg.setTargetId(mSenderId);
        msg.setSentTime(System.currentTimeMillis());
        msg.setSentStatus(MsgSendStatus.SENDING);
        msg.setMsgType(msgType);
        return msg;
    }

    /**
     * Sets the status by Type and refreshes the row: "LoadLocal" gives SENT, "LoadNetWork" gives
     * SENT and scrolls to the last item, "LoadNetWorkFaild" gives FAILED. Any other string, such
     * as "LoadNetWorking", leaves the message as built. The row is found by uuid; if it is absent,
     * pos stays 0 and the first row is refreshed.
     */
    private void updateMsg(MessageChat msg, String Type) {
        if (Type.equals("LoadLocal")) {
            msg.setSentStatus(MsgSendStatus.SENT);
            int pos = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat msgs = mAdapter.getData().get(i);
                if (msg.getUuid().equals(msgs.getUuid())) {
                    pos = i;
                }
            }
            mAdapter.notifyItemChanged(pos);
        } else if (Type.equals("LoadNetWork")) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            msg.setSentStatus(MsgSendStatus.SENT);
            int pos = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat msgs = mAdapter.getData().get(i);
                if (msg.getUuid().equals(msgs.getUuid())) {
                    pos = i;
                }
            }
            mAdapter.notifyItemChanged(pos);
        } else if (Type.equals("LoadNetWorkFaild")) {
            msg.setSentStatus(MsgSendStatus.FAILED);
            int pos = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat msgs = mAdapter.getData().get(i);
                if (msg.getUuid().equals(msgs.getUuid())) {
                    pos = i;
                }
            }
            mAdapter.notifyItemChanged(pos);
        } else if (Type.equals("LoadNetWorkFaild")) {
            msg.setSentStatus(MsgSendStatus.FAILED);
            int pos = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat msgs = mAdapter.getData().get(i);
                if (msg.getUuid().equals(msgs.getUuid())) {
                    pos = i;
                }
            }
            mAdapter.notifyItemChanged(pos);

        }
    }


    /**
     * POSTs {"toId": friendId} with the token on a new thread; a reply with status "0" counts as
     * success. Both outcomes are only logged by the handler.
     */
    public void getDataupdateReadStatus() {
        //返回数据获取
        Map<String, String> maps = new HashMap<>();
        maps.put("toId", friendId);
        param = JSON.toJSONString(maps);

        Thread downLoadThread = new Thread() {

            @Override
            public void run() {

                try {
                    PostData = OKHTTPUtitls.post(updateReadStatus, param, accessTokens);
                    Data = com.alibaba.fastjson.JSONObject.parseObject(PostData);
                    if (Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_DataupdateReadStatusSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_DataupdateReadStatusFailed);
                        TipError = "数据获取失败";
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DataupdateReadStatusFailed);
                }
            }
        };

        downLoadThread.start();
    }


    /**
     * Fetches the newest 50 server records for this friend (page 1). Records addressed to userId
     * go to mMessageList, with content copied in when message is empty; records from userId go to
     * mySlefList; others are dropped. Both lists are reversed, the incoming ones are saved
     * locally, and the handler draws them.
     */
    public void getDataselectFriendsMessage() {
        // Fresh lists on each call, so a repeat fetch does not carry earlier results.
        mMessageList = new ArrayList<>();
        mySlefList = new ArrayList<>();
        OKHttpUtils.newBuilder().url(selectFriendsMessage).get()

                .addParam("toId", friendId)
                .addParam("client", "app")
                .addParam("page", "1")
                .addParam("rows", "50")
                .build()
                .enqueue(new OKHttpCallBack() {

                    /**
                     * 请求成功的回调
                     *
                     * @param t
                     */
                    @Override
                    public void onSuccess(Object t) {
                        try {
                            com.alibaba.fastjson.JSONObject resultInfo = com.alibaba.fastjson.JSONObject.parseObject(t.toString());
                            if (resultInfo.containsKey("status") && resultInfo.getString("status").equals("0")) {
                                Data = resultInfo.getJSONObject("data");
                                JSONArray mJSONArray = Data.getJSONArray("records");
                                for (int i = 0; i < mJSONArray.size(); i++) {
                                    MessageData mMessageChat = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(Data.getJSONArray("records").getJSONObject(i)), MessageData.class);
                                    if (mMessageChat.getToId().equals(userId)) {
                                        if (mMessageChat.getMessage().equals("")) {
                                            mMessageChat.setMessage(mMessageChat.getContent());
                                        }
                                        mMessageList.add(mMessageChat);
                                    } else if (mMessageChat.getFromId().equals(userId)) {
                                        mySlefList.add(mMessageChat);
                                    }
                                }
                                if (mMessageList.size() > 0) {
                                    Collections.reverse(mMessageList);
                                    SaveData(mMessageList);
                                }
                                if (mySlefList.size() > 0) {
                                    Collections.reverse(mySlefList);
                                }
                                mHandler.sendEmptyMessage(Get_DataselectFriendsMessageSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                            }

                        } catch (com.alibaba.fastjson.JSONException e) {
                            TipError = "获取异常";
                            mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // The HTTP code is kept in TipError for the failure log.
                        TipError = "获取异常onError" + code;
                        mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                        super.onError(code);
                    }

                    /**
                     * 请求失败的回调
                     *
                     * @param call
                     * @param e
                     */
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取失败";
                        mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                        super.onFailure(call, e);


                    }
                }, tokens);


    }

    /**
     * Builds the full image URL from the stored path and has Glide fetch it into a target whose
     * callback is empty, so nothing is displayed here.
     */
    public void loadImageInbackGround(MessageData mData) {

        String urlImage = "https://oss.example/" + mData.getMessage();
        Glide.with(this)
                .load(urlImage)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    }
                });
    }

    /**
     * Uploads the file at path, with the token as a form field, on a new thread. Success needs
     * status "0" and a non-empty data path, which is turned into a full URL in NetPhotos before
     * Post_UpLoadPicSussces is posted. The progress dialog shown here is dismissed by the handler
     * after either result.
     */
    public void upLoadFilePic(String path) {
        Bitmap smallBitmap = PicFileUtils.getSmallBitmap(path);
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog();
        Thread downLoadThread = new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    File files = new File(path);
                    String upLoadFileInfo = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/app//api/baseUser/upload", FilesUpDate, files);
                    com.alibaba.fastjson.JSONObject resultInfo = com.alibaba.fastjson.JSONObject.parseObject(upLoadFileInfo);
                    if (resultInfo.containsKey("status") && resultInfo.get("status").toString().equals("0")) {
                        if (resultInfo.containsKey("data") && !resultInfo.get("data").toString().equals("")) {
                            NetPhotos = "https://oss.example/" + resultInfo.get("data").toString();
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        } else {
                            mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                            TipError = "图片上传失败";
                        }
                    } else {
                        mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                        TipError = "图片上传失败";
                    }
                    Log.e("TAG", "---------文件上传:" + upLoadFileInfo);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                    TipError = "图片上传失败";
                }
            }
        };

        downLoadThread.start();
    }


    @Override
    public void changStatusIconCollor(boolean dart) {
        // On API 23 and above, true sets the light status bar flag, which gives dark icons, and
        // false clears it; the other visibility flags are kept by the bitwise update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0以后可以对状态栏文字颜色和图标进行修改
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (dart) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (Utils.isMultiClick()) {
            switch (v.getId()) {

            }
        }
    }

    /**
     * Draws the first local page in list order. Records from userId go on the right, text from
     * msgDesc and images from message. All others go through ReceiveMsgList with msgDesc for "0",
     * message for "1" and an empty string otherwise. Own records use "LoadLocal"; incoming ones
     * use "LoadNetWork".
     */
    private void InitiaData(List<MessageData> data) {
        for (int i = 0; i < data.size(); i++) {
            MessageData mData = data.get(i);
            String msgType = mData.getMsgType();
            if (userId.equals(mData.getFromId())) {
                isSend = true;
                if (msgType.equals("0")) {
                    sendTextMsg("0", mData.getMsgDesc(), "LoadLocal");
                } else if (msgType.equals("1")) {
                    LocalMedia media = new LocalMedia();
                    String message = mData.getMessage();
                    media.setCompressPath(data.get(i).getMessage());
                    sendImageMessage(media, "LoadLocal");
                }

            } else {
                isSend = false;
                ReceiveMsgList(msgType, msgType.equals("0") ? mData.getMsgDesc() : msgType.equals("1") ? mData.getMessage() : "");
            }
        }
    }

    /**
     * mlist holds the last page read by SelectData, curPage is that page's number, and
     * GetDataStyle tells the 6666 handler whether it was the first load ("0") or an older page
     * ("1").
     */
    List<MessageData> mlist = new ArrayList<>();
    int curPage = 1;
    int pageSize = 10;//每页的数据是10条
    String GetDataStyle = "0";

    /**
     * Status "1" appends server records; Status "0" inserts each older local record at the top.
     * Text and images take both paths, and type "2" appends a placeholder file only when the
     * sender is fromId.
     */
    private void refreshData(List<MessageData> mMessageList, String Status, String Type) {
        Log.e("TAHG", "----------------取出数据贴到后台:" + mlist.toString());
        for (int i = 0; i < mMessageList.size(); i++) {
            MessageData mIted = mMessageList.get(i);
            if (mIted.getMsgType().equals("0")) {
                if (Status.equals("1")) {
                    if (mIted.getFromId().equals(userId)) {//发送给好友的消息
                        sendTextMsg("0", mIted.getMsgDesc(), "LoadLocal");
                    } else {//好友给自己发送的消息
                        ReceiveMsgList("0", mIted.getMsgDesc());
                    }
                } else if (Status.equals("0")) {
                    List<MessageChat> messageChatList = new ArrayList<>();
                    if (mIted.getFromId().equals(userId)) {
                        MessageChat mMessageChat = getBaseSendMessage(MsgType.TEXT);
                        TextMsgBody body = new TextMsgBody();
                        body.setMessage(mIted.getMsgDesc());
                        mMessageChat.setBody(body);
                        messageChatList.add(mMessageChat);
                        // updateMsg runs before the insert, so its uuid search misses and it
                        // refreshes position 0; the status it set on the object still shows once
                        // addData inserts the row.
                        updateMsg(mMessageChat, Type);
                        mAdapter.addData(0, messageChatList);

                        Log.e("TGAG", "----------3------执行发送消息");

                    } else {
                        MessageChat mMessageChat = getBaseReceiveMessage(MsgType.TEXT);
                        TextMsgBody body = new TextMsgBody();
                        body.setMessage(mIted.getMsgDesc());
                        mMessageChat.setBody(body);
                        messageChatList.add(mMessageChat);
                        updateMsg(mMessageChat, Type);
                        mAdapter.addData(0, messageChatList);

                        Log.e("TGAG", "----------4------执行接收消息");
                    }
                }

            } else if (mIted.getMsgType().equals("1")) {
                if (Status.equals("1")) {
                    if (mIted.getFromId().equals(userId)) {//发送给好友的消息
                        MessageChat mMessageChat = getBaseSendMessage(MsgType.IMAGE);
                        ImageMsgBody body1 = new ImageMsgBody();
                        body1.setThumbUrl(mMessageList.get(i).getMessage());
                        mMessageChat.setBody(body1);
                        ReceiveMsgList("1", mIted.getMessage());

                    } else {//好友给自己发送的消息
                        ReceiveMsgList("1", mIted.getMessage());
                    }

                } else if (Status.equals("0")) {
                    List<MessageChat> messageChatList = new ArrayList<>();
                    // Images are compared with fromId while text is compared with userId; both
                    // were read from the same "userId" extra.
                    if (mIted.getFromId().equals(fromId)) {
                        MessageChat mMessageChat = getBaseSendMessage(MsgType.IMAGE);
                        ImageMsgBody body1 = new ImageMsgBody();
                        body1.setThumbUrl(mMessageList.get(i).getMessage());
                        mMessageChat.setBody(body1);
                        messageChatList.add(mMessageChat);
                        updateMsg(mMessageChat, Type);
                    } else {
                        MessageChat mMessageChat = getBaseReceiveMessage(MsgType.IMAGE);
                        ImageMsgBody body1 = new ImageMsgBody();
                        body1.setThumbUrl(mMessageList.get(i).getMessage());
                        mMessageChat.setBody(body1);
                        messageChatList.add(mMessageChat);
                        updateMsg(mMessageChat, Type);
                    }
                    mAdapter.addData(0, messageChatList);
                }

            } else if (mIted.getMsgType().equals("2")) {
                MessageChat mMessageChat = getBaseReceiveMessage(MsgType.FILE);
                FileMsgBody bodyF = new FileMsgBody();
                bodyF.setDisplayName("收到的文件");
                bodyF.setSize(12);
                mMessageChat.setBody(bodyF);
                if (mIted.getFromId().equals(fromId)) {
                    mAdapter.addData(mMessageChat);
                    updateMsg(mMessageChat, Type);
                }
            }
        }
    }

    /**
     * On a new thread, saves any pending incoming list, then reads page curPage with GetDataStyle
     * "0" so that the handler draws it as the first load.
     */
    private void SelectDataA() {

        new Thread() {//开启一个子线程

            @Override
            public void run() {
                super.run();
                if (mMessageList.size() > 0) {
                    SaveData(mMessageList);
                }
                GetDataStyle = "0";
                SelectData(curPage);
            }
        }.start();
    }

    private void deleteAllData(Class<?> cls) {
        // db must already exist; onAllPermissonGranted creates it before calling this.
        db.deleteAll(cls);
    }

    private void initDataBase() {//数据初始化
        // Builds the store only once; both init and onAllPermissonGranted call this.
        if (db == null) {
            SQLiteDBConfig config = new SQLiteDBConfig(this);
            config.setDbListener(new IDBListener() {
                @Override
                public void onDbCreateHandler(SQLiteDatabase db) {
                    //数据库创建后回调

                }

                @Override
                public void onUpgradeHandler(SQLiteDatabase db, int oldVersion, int newVersion) {
                    //数据库升级后回调

                }
            });
            db = SQLiteDBFactory.createSQLiteDB(config);
        }
    }

    private void SaveData(List<MessageData> mList) {//保存集合

        // save returns a count, and only a full match is logged.
        int id = db.save(mList);
        if (id == mList.size()) {
            Log.e("TAG", "-------------------添加集合成功");
        }
    }

    /**
     * Saves on a new thread; the log line below runs at once and does not wait for the save.
     */
    public void SaveEntity(MessageData mMessage) {//保存实体

        new Thread() {//开启一个子线程

            @Override
            public void run() {
                super.run();
                int i = db.save(mMessage);
            }
        }.start();


        Log.e("TAG", "----------------存储成功");
    }

    /**
     * Reads one page of rows where friendId is the sender or receiver: the first int is the page
     * number (curPage) and pageSize, 10, is the row count. The result is reversed into mlist and
     * 6666 is posted; the read runs on the caller's thread.
     */
    private void SelectData(int pagersize) {
        mlist = db.queryPage(MessageData.class, "( fromId=? or toId=? )", new String[]{friendId, friendId}, pagersize, pageSize, "");
        List<MessageData> lists = db.queryAll(MessageData.class);
        Collections.reverse(mlist);
        mHandler.sendEmptyMessage(6666);
    }

    private void setPromission() {
        // Requests storage, camera, audio and phone-state permissions together; the callbacks set
        // here receive the outcome.
        PermissionHelper.getInstance().init(this).setmDenyPermissionCallback(this).setmRequestCallback(this).checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE
        );
    }

    @Override
    public void onDenyPermissions(List<String> list) {
        // A denial only shows the permission dialog; no history or emoji data is loaded.
        CommonDialog.showPermission(this);
    }


    @Override
    public void onAllPermissonGranted(boolean isInit) {
        // Creates the store if needed, starts the local load, then checks the emoji table. A
        // stored count from 1 to 143 is reused. A count of 0 or more than 143 clears the table,
        // reads the entries with DataUtils.ReadExcel and downloads the images on a new thread,
        // with clicks blocked until the download finishes.
        initDataBase();
        SelectDataA();

        if (SelectEmojiData().size() > 0 && SelectEmojiData().size() <= 143) {
            app.mEmojiData = SelectEmojiData();
            app.isInitChat = "3";
        } else {
            app.isInitChat = "1";
            deleteAllData(EmojiImageEntity.class);
            app.mEmojiData = DataUtils.ReadExcel(TestActivity.this, "changhong_logo.xls");
            startProgressDialog();
            new Thread(connectNet).start();
        }
    }

    public Runnable connectNet = new Runnable() {
        @Override
        public void run() {
            // Each entry's thumbnail is decoded and stored as its picName plus ".png". An error on
            // one entry is printed and the loop goes on, and 9999 is posted after the loop
            // whatever the results.
            for (int i = 0; i < app.mEmojiData.size(); i++) {
                try {
                    InputStream imageStream = PicFileUtils.getImageStream(app.mEmojiData.get(i).getThumb());
                    Bitmap bm = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    if (bm != null) {
                        String name = app.mEmojiData.get(i).getPicName() + ".png";
                        saveFile(bm, name);
                    } else {
                        Log.e("TAG", "[Get bitmap err], row " + i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mHandler.sendEmptyMessage(9999);
            Log.i("TAG", "[connectNet is Over!]");
        }
    };

    private void SaveEmojiData(List<EmojiImageEntity> mList) {//保存集合

        // Stores the emoji entries in the database once the 9999 handler receives them.
        int id = db.save(mList);
        if (id == mList.size()) {
            Log.e("TAG", "-------------------添加集合成功");
        }
    }

    /**
     * Creates the emoji temp directory and writes the bitmap as PNG; the quality argument of 90 is
     * ignored because PNG is lossless. The stream is closed in finally even if compress throws.
     */
    public void saveFile(Bitmap bm, String pic_name) throws IOException {
        final String dirPath = WorkConstants.emojiPath_Temp;
        String Name = PicFileUtils.getPicFileName("");
        PicFileUtils.createSDCardDir(dirPath);
        File file = new File(dirPath, pic_name);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bm.compress(Bitmap.CompressFormat.PNG, 90, bos);
            bos.flush();
        } finally {
            bos.close();
        }

    }


    private List<EmojiImageEntity> SelectEmojiData() {

        return db.queryAll(EmojiImageEntity.class);
    }

    /**
     * 显示Progress弹出框
     */
    public void startProgressDialog() {
        // Created lazily; stopProgressDialog nulls it so the next call builds a new one, and
        // nothing is shown once the activity is finishing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        if (isFinishing())
            return;
        progressDialog.show();
    }

    /**
     * 关闭Progress弹出框
     */
    public void stopProgressDialog() {

        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void photo() {
        // Without mounted external storage nothing happens.
        if (PicFileUtils.isSDCARDMounted()) {
            String dirPath = WorkConstants.photoPath_Temp;
            String Name = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(dirPath);
            //拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File path = new File(dirPath, Name + ".JPEG");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, path.getAbsolutePath());
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(path));
            }
            intent.putExtra("android.intent.extras.CAMERA_FACING", 2);
            intent.putExtra("autofocus", true); // 自动对焦
            intent.putExtra("fullScreen", false); // 不全屏
            intent.putExtra("showActionIcons", false); // 不显示更多菜单
            // Recorded for onActivityResult, because the camera result intent does not carry the
            // path.
            takephotoPaths = path.getAbsolutePath();
            startActivityForResult(intent, TAKE_PICTURE);
        }
    }

    MessageData mReceivechat;

    /**
     * Accepts a socket message only when it belongs to this pair, in either direction: with fromId
     * "A" and toId "B", A→B and B→A are accepted but A→C is dropped. It then sets the side, saves
     * the record on a new thread, takes the text (msgDesc for "0", message for "1") and posts
     * recyMessage so the drawing happens on the handler's thread.
     */
    @Override
    public void receiveMessages(Object... objectses) {
        com.alibaba.fastjson.JSONObject msgs = JSON.parseObject(objectses[0] + "");
        if (toId.equals(msgs.getString("toId")) && fromId.equals(msgs.getString("fromId"))
                || (toId.equals(msgs.getString("fromId")) && fromId.equals(msgs.getString("toId")))
                ) {
            SendReceiveMsgType = msgs.getString("msgType");

            if (userId.equals(msgs.getString("fromId"))) {//自己发的走右边
                isSend = true;
            } else {
                isSend = false;
            }
            mReceivechat = com.alibaba.fastjson.JSONObject.parseObject(msgs.toString(), MessageData.class);
            SaveEntity(mReceivechat);
            if (mReceivechat.getMsgType().equals("0")) {
                Msg = msgs.getString("msgDesc").toString();
            } else if (mReceivechat.getMsgType().equals("1")) {
                Msg = msgs.getString("message").toString();
            }

            // The array and arg1 snapshot the values, so the handler does not depend on the fields
            // still holding them when it runs.
            mHandler.obtainMessage(recyMessage, isSend ? 1 : 0, 0, new String[]{SendReceiveMsgType, Msg}).sendToTarget();
        }
    }
}
