/*
 * Runs a one-to-one chat screen between the signed-in user (userId) and one friend (friendId),
 * both taken from the launching intent. Outgoing text is emitted on a socket.io connection. Images
 * are first uploaded over HTTP on a worker thread and then emitted as their stored address.
 * Incoming socket messages arrive in receiveMessages, are saved to a local SQLite table and are
 * posted to mHandler. mHandler is the only path from worker threads and network callbacks back to
 * the UI. Startup is staged: permissions are requested; once all are granted, goods and remaining
 * time are fetched and emoji data is loaded or rebuilt; a page of local history is then shown
 * (message 6666), then server messages are fetched and marked read. The global app.isInitChat
 * gates sending in onViewClicked, and app.toIds holds the friend currently open.
 */
package com.pelsavel.friendstochat.activity;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.pelsavel.friendstochat.R;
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
import com.pelsavel.friendstochat.chat.view.dialog.MyBuyFeedBackDialog;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback.FeedBackActivity;
import com.pelsavel.friendstochat.mode.EmojiImageEntity;
import com.pelsavel.friendstochat.mode.GoodsInfo;
import com.pelsavel.friendstochat.mode.OddTimeEntity;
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
import com.pelsavel.friendstochat.view.DialogView.Imagedialog.dialog.MyImageDialog;
import com.pelsavel.friendstochat.view.DialogView.MyChatBottomBusinessDialog;
import com.pelsavel.friendstochat.view.MyTitleView;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc : 聊天界面
 */
public class ChatEnterActivity1 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, MyBuyFeedBackDialog.BackDataOperation, SocketIoListening {
    /**
     * Shared scratch object written by several network callbacks (read-status post, remaining-time
     * fetch, message fetch); it holds whichever response was parsed last.
     */
    com.alibaba.fastjson.JSONObject Data;
    RelativeLayout bottomLayout;
    LinearLayout llContent;
    EditText etContent;
    ImageView ivAdd, iv_complaints;
    LinearLayout mLlEmotion;
    StateButton btnSend;
    RecyclerView mRvChat;
    /**
     * Side markers rather than user ids: every locally built outgoing message carries "right" as
     * sender, and every incoming one carries "left".
     */
    public static final String mSenderId = "right";
    /**
     * The voice click handler decides whether a bubble was sent or received by comparing the
     * sender with mSenderId.
     */
    public static final String mTargetId = "left";
    SwipeRefreshLayout mSwipeRefresh;
    ChatAdapter mAdapter;
    /**
     * Bound to the input bar's voice icon and handed to ChatUiHelper, then set to null in
     * initChatUi. After that it points only at the voice bubble icon that is currently animating.
     */
    ImageView ivAudio;
    LinearLayout llAdd;
    RecordButton btnAudio;
    ImageView ivEmo;
    WrapContentHeightViewPager vpEmoji;
    IndicatorView indEmoji;
    LinearLayout homeEmoji;
    ImageView ivPhoto;
    RelativeLayout rlPhoto;
    ImageView ivFile;
    RelativeLayout rlFile;
    ImageView ivLocation;
    RelativeLayout rlLocation;
    private String TAG = ChatEnterActivity1.class.getName();
    /**
     * Msg and SendReceiveMsgType hold the last socket message's text and type code ("0" text, "1"
     * image, "2" file, as handled in ReceiveMsgList).
     */
    String userId = "", friendId = "", photoPath = "", nickName = "", userName = "", fromId = "", toId = "",
            avatar = "", msgType = "", Msg = "", SendReceiveMsgType = "0";
    /**
     * Direction of the message being processed. It is overwritten by receiveMessages, by
     * InitiaData and by the recyMessage case.
     */
    boolean isSend = true;
    /**
     * Last message taken from the socket; case 4321 of mHandler loads its image and then stores
     * it.
     */
    MessageData mReceivechat;
    String accessTokens;
    /**
     * Header map built from the access token. It stays null when there is no token and is passed
     * as-is to each OKHttpUtils request.
     */
    Map<String, String> tokens = null;
    LinearLayout llServiceview;
    RelativeLayout ll_userdetail;
    MyTitleView MyTitle;
    LinearLayout ll_chatcountdown;
    LinearLayout ll_sendgift;
    MyImageDialog picDialog;
    ImageView iv_sex_intention;
    TextView tv_age_intention, tv_age_occupation, tv_age_liveaddress, tv_age_marriageExpire, tv_reciprocal;
    private Socket mSocket;
    /**
     * Only logs; it does not retry or tell the user.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e(TAG, "Error connecting");
        }
    };

    /**
     * Binding must come first, because init() immediately uses bound views such as iv_complaints
     * and MyTitle. The title margin is then pushed down by the status bar height.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        init();
        setMargin(MyTitle, getStatusBarHeight(this));
        Utils.hideSoftKeyboard(ChatEnterActivity1.this);
    }

    /**
     * Reads the conversation ids from the intent; fromId and toId mirror userId and friendId, and
     * both the socket filter and the outgoing payload use them.
     */
    public void init() {
        userId = getIntent().getStringExtra("userId");
        friendId = getIntent().getStringExtra("friendId");
        photoPath = getIntent().getStringExtra("photoPath");
        nickName = getIntent().getStringExtra("nickName");
        userName = getIntent().getStringExtra("userName");
        avatar = photoPath;
        toId = friendId;
        fromId = userId;
        // An empty or missing token leaves tokens null, and the HTTP helpers then receive null
        // headers.
        accessTokens = app.getToken();
        initIOScoketListen();
        changStatusIconCollor(true);
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        initDataBase();//库在应用自己的目录里，不需要权限；收到的消息拒绝权限后也要存
        // The permission result drives onAllPermissonGranted, where all network loading and
        // history loading starts; if any permission is denied, none of that runs.
        setPromission();
        initView();
        // Lets the window pan instead of resizing when the keyboard opens.
        Utils.setAdjustPan(this);
        // Publishes the open conversation partner globally; onDestroy clears it and onResume sets
        // it again.
        app.toIds = toId;
        // Registers this activity for receiveMessages callbacks; onDestroy drops the registration
        // by nulling mSocketIoListening.
        setSocketIoListenings(this);
        iv_complaints.setOnClickListener(this);
    }

    private void initView() {
        // Reads nickName again from the same extra that init() already used, so the title matches
        // the intent.
        nickName = getIntent().getStringExtra("nickName");
        //设置标题
        MyTitle.setTitle(true, nickName);
        // The back icon closes the screen and also hides the keyboard, so the keyboard does not
        // stay over the previous screen.
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Utils.hideSoftKeyboard(ChatEnterActivity1.this);
            }
        });
        // initContent returns early when app.mUserInfo is null; in that case mAdapter,
        // pull-to-refresh and the input helpers are left unset.
        initContent();
        initEvent();
    }

    private void initIOScoketListen() {
        // The socket instance comes from BaseActivity; emits in sendMessaged and in case 8888 use
        // it.
        mSocket = setmSocket();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the global partner id when the screen returns to the foreground.
        app.toIds = toId;//另一个聊天页关闭时清空了它
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the partner id and the listener registration, so socket callbacks no longer reach
        // this instance.
        app.toIds = "";
        mSocketIoListening = null;
        Utils.hideSoftKeyboard(this);
    }

    /**
     * Builds and emits one chat payload. For type "0" the text goes in msgDesc and message is
     * empty; for any other type the content (an image address) goes in message. Example: ("hi",
     * "0") gives message "" and msgDesc "hi". Nothing is added to the list here; the list only
     * grows through receiveMessages, where a message whose fromId is this user's id becomes a sent
     * bubble.
     */
    public void sendMessaged(String msg, String msgType) {
        JSONObject data = new JSONObject();
        LogUtil.e("-------------" + msg);
        try {
            JSONObject info = new JSONObject();
            info.put("text", msg);
            data.put("fromId", fromId);
            data.put("toId", toId);
            if (msgType.equals("0")) {
                data.put("message", "");
                data.put("msgDesc", msg);
            } else {
                data.put("message", msg);
                data.put("msgDesc", "");
            }
            data.put("nickName", nickName);
            // The avatar sent with each message is this user's stored photo name prefixed with the
            // storage base address, matching what initContent gives the adapter.
            data.put("avatar", "https://oss.chat.example/" + app.mUserInfo.getPhoto());
            data.put("client", "app");
            data.put("msgType", msgType);
            data.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "---------------------sendMessage开始执行");
        mSocket.emit("sendMessage", data);
        // When the remaining-quota text from Utils.getUnti says one message is left ("剩1条"), the
        // remaining time is fetched again so that the countdown and the input lock update after
        // this send.
        if (ed != null && Utils.getUnti(ed.getTime(), ed.getUnit()).contains("剩1条")) {
            getDatafindOddTime();
        }
    }

    private void initEvent() {
        // These three rows open their actions through onClick; ll_chatcountdown's listener is
        // later replaced or removed by the remaining-time handler.
        ll_userdetail.setOnClickListener(this);
        ll_chatcountdown.setOnClickListener(this);
        ll_sendgift.setOnClickListener(this);
    }

    protected void initContent() {
        if (app.mUserInfo == null)
            return;
        // The adapter gets the user's own avatar address and the friend's photoPath, so it can
        // draw both sides of the chat.
        mAdapter = new ChatAdapter(ChatEnterActivity1.this, new ArrayList<>(), "https://oss.chat.example/" + app.mUserInfo.getPhoto(), avatar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(layoutManager);
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();
        // Only setImageAmplificationClick does work; it opens the full-screen viewer.
        mAdapter.setImageBackClick(new ChatAdapter.SetBackData() {
            @Override
            public void setImageBackClick(MessageChat mMessageChat) {


            }

            @Override
            public void setImageAmplificationClick(MessageChat mMessageChat) {
                ImageMsgBody imagbody = (ImageMsgBody) mMessageChat.getBody();
                // A local file path (thumbPath) is preferred over the remote address; the remote
                // one is used only when no local path is set.
                if (TextUtils.isEmpty(imagbody.getThumbPath())) {
                    ShowDialogImage(imagbody.getThumbUrl());
                } else {
                    ShowDialogImage(imagbody.getThumbPath());
                }
            }

            @Override
            public void BuyService(MessageChat mMessageChat) {

            }
        });
        // Child clicks toggle voice playback. While ivAudio is set, any tap stops playback and
        // clears it, so tapping another voice bubble first stops the current one and a further tap
        // is needed to play the new one.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageChat info = mAdapter.getItem(position);
                String id = info.getSenderId();
                // This local shadows the field isSend; it is captured by the completion listener
                // below.
                boolean isSend = id.equals(mSenderId);

                if (ivAudio != null) {//说明之前有点击过语音按钮
                    if (isSend) {//发送出去的，重置发送出去语音播放按钮
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    } else {//收到的消息，重置收到消息的语音播放按钮
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    //停止播放
                    MediaManager.reset();
                } else {
                    //说明之前没有点击过语音按钮,也就是第一次点击语音,
                    // 而且这时候不可能是播放状态,因为播放状态下，ivAudio不会为null
                    //如果mediaPlayer不为null，说明刚播放完，这时候需要重置，然后开始播放
                    //是否发送成功可自行处理
                    MediaManager.reset();
                    ivAudio = (ImageView) view.findViewById(R.id.ivAudio);//点击的这条语音
                    //1.播放动画
                    if (isSend) {//发送出去的语音
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    } else {//收到的语音
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                    }
                    // The cast relies on the two audio_animation_*_list drawables being animation
                    // lists.
                    AnimationDrawable anim = (AnimationDrawable) ivAudio.getBackground();
                    anim.start();
                    // 播放录音
                    MediaManager.playSound(ChatEnterActivity1.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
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

    /**
     * Shows an image in a dialog. The window size is set after show so that it overrides the
     * dialog's default size; multiplying by 1 keeps the full display width and height.
     */
    private void ShowDialogImage(String imgpath) {
        picDialog = new MyImageDialog(ChatEnterActivity1.this, imgpath);
        picDialog.show();
        //以下代码可以控制dialog显示的大小
        Window dialogWindow = picDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (display.getHeight() * 1); //高度设置为全屏
        p.width = (int) (display.getWidth() * 1); //宽度设置为全屏
        dialogWindow.setAttributes(p);
    }

    /**
     * Appends one incoming bubble per call, chosen by the type code. "0" gives text and "1" an
     * image whose address is the message. "2" gives a file bubble with a fixed display name and
     * size that ignore the message. Any other code adds nothing. Each added bubble goes through
     * updateMsg in "LoadNetWork" mode, which scrolls to the end and marks it SENT.
     */
    private void ReceiveMsgList(String type, String message) {
        if (type.equals("0")) {
            MessageChat mMessageChat = getBaseReceiveMessage(MsgType.TEXT);
            TextMsgBody body = new TextMsgBody();
            body.setMessage(message);
            mMessageChat.setBody(body);
            mAdapter.addData(mMessageChat);
            updateMsg(mMessageChat, "LoadNetWork");
        } else if (type.equals("1")) {
            MessageChat mMessageChat = getBaseReceiveMessage(MsgType.IMAGE);
            ImageMsgBody body = new ImageMsgBody();
            body.setThumbUrl(message);
            mMessageChat.setBody(body);
            mAdapter.addData(mMessageChat);
            updateMsg(mMessageChat, "LoadNetWork");

        } else if (type.equals("2")) {
            MessageChat mMessageChat = getBaseReceiveMessage(MsgType.FILE);
            FileMsgBody body = new FileMsgBody();
            body.setDisplayName("收到的文件");
            body.setSize(12);
            mMessageChat.setBody(body);
            mAdapter.addData(mMessageChat);
            updateMsg(mMessageChat, "LoadNetWork");
        }

    }

    @Override
    public void onRefresh() {
        if (db != null && mlist.size() >= 10) {
            GetDataStyle = "1";
            curPage = curPage + 1;
            SelectData(curPage);
        }
        mSwipeRefresh.setRefreshing(false);
    }

    private void initChatUi() {
        // ========接口方式的初始化======
        final ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        // ChatUiHelper takes over the input bar, the send button, the emoji and "add" panels and
        // the voice recording button; it is what shows and hides these panels.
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
        // 列表高度变小（如弹出键盘）时滚动到最后一条
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // post waits until the layout pass has finished, so the scroll uses the list's new
                // height.
                if (bottom < oldBottom) {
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
        // Touching the list collapses the panels and the keyboard. Returning false lets the list
        // still scroll with the same touch.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                etContent.clearFocus();
                ivEmo.setImageResource(R.mipmap.ic_emoji);
                return false;
            }
        });
    }


    /**
     * Sending is gated by app.isInitChat. "1" means the emoji set is still being prepared, and "0"
     * means the page must be reopened. "2" and "3", set by the remaining-time reply, pass through
     * to the actions.
     */
    public void onViewClicked(View view) {
        if (app.isInitChat.equals("1")) {
            MyShowToast.showShortToast(this, "请稍候.....初次装载聊天功能中");
            return;
        }
        if (app.isInitChat.equals("0")) {
            MyShowToast.showShortToast(this, "请重新加载当前页面");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send:
                // The text is only emitted here; the bubble appears when the same message comes
                // back through receiveMessages.
                sendMessaged(etContent.getText().toString(), "0");
                etContent.setText("");
                break;
            case R.id.rlPhoto:
                // The picked images come back to onActivityResult under REQUEST_CODE_IMAGE.
                PicFileUtils.openGalleryPic(this, REQUEST_CODE_IMAGE);
                break;
            case R.id.rlFile:
                // Despite the row's id, this starts the camera capture; the result arrives as
                // TAKE_PICTURE.
                photo();
                break;
        }
    }

    public static final int REQUEST_CODE_IMAGE = 0x00;
    /**
     * Set by photo() just before the camera starts and read back when the TAKE_PICTURE result
     * arrives; the camera writes its output to that path.
     */
    String takephotoPaths = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through with no action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected picture is uploaded separately. dmedia ends up pointing at the
                    // last one, and that is the object the upload success handler updates.
                    for (LocalMedia media : selectList) {
                        LogUtil.d("获取图片路径成功:" + media.getPath());
                        dmedia = media;
                        upLoadFilePic(media.getPath());
                    }
                    break;
                case TAKE_PICTURE:
                    // Wraps the captured file so it looks like a picker result. Only the path is
                    // used by the upload; the size and type fields are fixed values.
                    LocalMedia media = new LocalMedia();
                    media.setCompressPath(takephotoPaths);
                    media.setHeight(1440);
                    media.setWidth(540);
                    media.setPath(takephotoPaths);
                    media.setCompressed(true);
                    media.setMimeType(1);//值为1表示图片
                    media.setPictureType("image/jpeg");
                    dmedia = media;
                    upLoadFilePic(takephotoPaths);
                    break;
                // Result of the order screen started by setData or ShowBusinessChat. When
                // FeedBackChioss is 0 the saved message is shown locally as a sent text; otherwise
                // the remaining time is fetched again. Goods and messages are always fetched
                // again.
                case 999:
                    Log.e("TAG", "----------------" + FeedBackMessage);
                    if (FeedBackChioss == 0) {
                        sendTextMsg("0", FeedBackMessage, "LoadNetWork");
                    }
                    getDatafindFriendGoods();//重新请求服务
                    if (FeedBackChioss > 0) {//重新请求获取对方的资料
                        getDatafindOddTime();
                    }
                    getDataselectFriendsMessage();//重新请求获取消息
                    break;
            }
        }
    }

    int j = 0;

    /**
     * The one-argument updateMsg marks the bubble SENT after a 2-second delay rather than at once.
     */
    private void sendTextMsg2(String message) {
        MessageChat mMessageChat = getBaseSendMessage(MsgType.TEXT);
        TextMsgBody body = new TextMsgBody();
        body.setMessage(message);
        mMessageChat.setBody(body);
        mAdapter.addData(mMessageChat);
        updateMsg(mMessageChat);
    }

    private void sendImageMessage2(LocalMedia media) {
        MessageChat mMessageChat = getBaseSendMessage(MsgType.IMAGE);
        ImageMsgBody body = new ImageMsgBody();
        body.setThumbUrl(media.getCompressPath());
        mMessageChat.setBody(body);
        mAdapter.addData(mMessageChat);
        updateMsg(mMessageChat);
    }

    /**
     * 购买对话框回调，跳转订单详情
     */
    @Override
    public void setData(int position, String msgs, String audited) {
        if (msgs.equals("")) {
            msgs = "NoTemplate";
        }
        Intent it = new Intent(ChatEnterActivity1.this, MyOrderDetailsActivity.class);
        it.putExtra("userId", userId);
        it.putExtra("friendId", friendId);
        it.putExtra("orderid", mGoodsInfo.get(position).getGoodsId());
        it.putExtra("cost", mGoodsInfo.get(position).getGoodsPrice());
        it.putExtra("price", mGoodsInfo.get(position).getOriginalCost());
        it.putExtra("msgDesc", msgs);
        it.putExtra("audited", audited);
        it.putExtra("orderSourceType", "chat");
        if (position > 0) {
            FeedBackChioss = position;
            FeedBackMessage = msgs;
        }
        startActivityForResult(it, 999);

    }

    /**
     * These two fields carry the chosen goods position and its message from the order launch to
     * the 999 result branch in onActivityResult.
     */
    String FeedBackMessage = "";
    int FeedBackChioss = 0;
    private static final int TAKE_PICTURE = 1;

    /**
     * The msgs argument is a status mode for updateMsg ("LoadLocal", "LoadNetWork",
     * "LoadNetWorking" or "LoadNetWorkFaild"), not message text.
     */
    private void sendTextMsg(String ids, String msg, String msgs) {
        MessageChat mMessageChat = getBaseSendMessage(MsgType.TEXT);
        TextMsgBody body = new TextMsgBody();
        body.setMessage(msg);
        mMessageChat.setBody(body);
        mAdapter.addData(mMessageChat);
        updateMsg(mMessageChat, msgs);
    }

    private void sendImageMessage(LocalMedia media, String msgs) {
        MessageChat mMessageChat = getBaseSendMessage(MsgType.IMAGE);
        ImageMsgBody body = new ImageMsgBody();
        body.setThumbUrl(media.getCompressPath());
        mMessageChat.setBody(body);
        mAdapter.addData(mMessageChat);
        updateMsg(mMessageChat, msgs);
    }

    /**
     * Each bubble gets a fresh random UUID, which updateMsg later uses to find its row. The time
     * is the moment of building, so history bubbles show load time. Status starts as SENDING until
     * updateMsg changes it.
     */
    private MessageChat getBaseSendMessage(MsgType msgType) {
        MessageChat mMessageChat = new MessageChat();
        mMessageChat.setUuid("" + UUID.randomUUID());
        mMessageChat.setSenderId(mSenderId);
        mMessageChat.setTargetId(mTargetId);
        mMessageChat.setSentTime(System.currentTimeMillis());
        mMessageChat.setSentStatus(MsgSendStatus.SENDING);
        mMessageChat.setMsgType(msgType);
        return mMessageChat;
    }

    /**
     * Mirror of getBaseSendMessage with sender and target swapped; incoming bubbles also start as
     * SENDING.
     */
    private MessageChat getBaseReceiveMessage(MsgType msgType) {
        MessageChat mMessageChat = new MessageChat();
        mMessageChat.setUuid("" + UUID.randomUUID());
        mMessageChat.setSenderId(mTargetId);
        mMessageChat.setTargetId(mSenderId);
        mMessageChat.setSentTime(System.currentTimeMillis());
        mMessageChat.setSentStatus(MsgSendStatus.SENDING);
        mMessageChat.setMsgType(msgType);
        return mMessageChat;
    }



    /**
     * Scrolls to the end at once, then after 2000 ms marks the message SENT and refreshes its row.
     * The Handler is created on the calling thread, which must have a Looper.
     */
    private void updateMsg(MessageChat mMessgae) {
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMessgae.setSentStatus(MsgSendStatus.SENT);
                // The search keeps the last row whose UUID matches; if none matches, row 0 is
                // refreshed.
                int targetIdx = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    MessageChat mChat = mAdapter.getData().get(i);
                    if (mMessgae.getUuid().equals(mChat.getUuid())) {
                        targetIdx = i;
                    }
                }
                mAdapter.notifyItemChanged(targetIdx);
            }
        }, 2000);


    }

    /**
     * Sets the bubble's status from the mode string. "LoadLocal" → SENT with no scroll,
     * "LoadNetWork" → scroll to end and SENT, "LoadNetWorking" → SENDING, "LoadNetWorkFaild" →
     * FAILED. Any other string changes nothing. The status is stored on the object itself, so a
     * message inserted into the list after this call still shows it.
     */
    private void updateMsg(MessageChat mMessgae, String msgs) {
        if (msgs.equals("LoadLocal")) {
            mMessgae.setSentStatus(MsgSendStatus.SENT);
            int targetIdx = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat mChat = mAdapter.getData().get(i);
                if (mMessgae.getUuid().equals(mChat.getUuid())) {
                    targetIdx = i;
                }
            }
            mAdapter.notifyItemChanged(targetIdx);

        } else if (msgs.equals("LoadNetWork")) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            mMessgae.setSentStatus(MsgSendStatus.SENT);
            int targetIdx = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat mChat = mAdapter.getData().get(i);
                if (mMessgae.getUuid().equals(mChat.getUuid())) {
                    targetIdx = i;
                }
            }
            mAdapter.notifyItemChanged(targetIdx);

        } else if (msgs.equals("LoadNetWorking")) {
            mMessgae.setSentStatus(MsgSendStatus.SENDING);
            int targetIdx = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat mChat = mAdapter.getData().get(i);
                if (mMessgae.getUuid().equals(mChat.getUuid())) {
                    targetIdx = i;
                }
            }
            mAdapter.notifyItemChanged(targetIdx);

        } else if (msgs.equals("LoadNetWorkFaild")) {
            mMessgae.setSentStatus(MsgSendStatus.FAILED);
            int targetIdx = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat mChat = mAdapter.getData().get(i);
                if (mMessgae.getUuid().equals(mChat.getUuid())) {
                    targetIdx = i;
                }
            }
            mAdapter.notifyItemChanged(targetIdx);
        }
    }

    /**
     * what codes for mHandler. Network callbacks and worker threads post these, and handleMessage
     * reacts on the main thread.
     */
    public static final int Get_DatafindGoodsSussces = 0;
    public static final int Get_DatafindGoodsFailed = 1;
    public static final int Get_DataupdateReadStatusSussces = 2;
    public static final int Get_DataupdateReadStatusFailed = 3;
    public static final int Get_DatafindOddTimeSussces = 4;
    public static final int Get_DatafindOddTimeFailed = 5;
    public static final int Get_DataselectFriendsMessageSussces = 6;
    public static final int Get_DataselectFriendsMessageFaild = 7;
    /**
     * recyMessage carries one socket message, with [type, text] in obj and the direction in arg1;
     * recyMessageError shows the "buy service first" toast.
     */
    public static final int recyMessage = 789;
    public static final int recyMessageError = 987;
    public static final int Post_UpLoadPicSussces = 8;
    public static final int Post_UpLoadPicFaild = 9;
    /**
     * Replaced as a whole by each successful goods fetch. Dialog positions index into it, so it
     * must have been loaded before a purchase is chosen.
     */
    List<GoodsInfo> mGoodsInfo = new ArrayList<>();
    String findFriendGoods = "http://203.0.113.10:8085/app//rest/goods/findGoodsByType";//获取商品
    String PostData = "";
    String updateReadStatus = "http://203.0.113.10:8085/app//rest/imMessage/updateReadStatus";
    String param;
    String findOddTime = "http://203.0.113.10:8085/app//rest/userGoods/findOddTime";
    String selectFriendsMessage = "http://203.0.113.10:8085/app//rest/imMessage/selectFriendsMessage";
    /**
     * Both lists are rebuilt on every server message fetch: mMessageList holds messages sent to
     * this user, and mySlefList holds this user's own messages.
     */
    List<MessageData> mMessageList = new ArrayList<>();
    List<MessageData> mySlefList = new ArrayList<>();
    Map<String, Object> FilesUpDate;
    /**
     * Written by the upload thread before it posts Post_UpLoadPicSussces; the handler then emits
     * it as the image message.
     */
    String NetPhotos = "";
    /**
     * Error text set by background callbacks and used only in the failure log lines.
     */
    String TipError = "获取失败";
    LocalMedia dmedia;
    /**
     * Latest remaining-time reply. sendMessaged and the Get_DatafindOddTimeSussces case read it;
     * it stays null until the first successful reply.
     */
    OddTimeEntity ed;
    /**
     * Created with the main thread's Looper as a field of the activity, so every case below runs
     * on the UI thread, whichever thread posted it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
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
                case Post_UpLoadPicSussces:
                    // Sets the uploaded address on the picked media, emits it as an image message
                    // ("1") and closes the progress dialog that upLoadFilePic opened.
                    dmedia.setCompressPath(NetPhotos);//设置OSS地址
                    sendMessaged(NetPhotos, "1");//发送图片消息
                    stopProgressDialog();
                    break;
                case Post_UpLoadPicFaild:
                    stopProgressDialog();
                    break;
                // Fills the friend's profile card from ed. A null sex, or any value other than
                // "0", shows the same default icon.
                case Get_DatafindOddTimeSussces:
                    if (ed != null) {
                        String OccupationS = ed.getOccupation();
                        String sexS = ed.getSex();
                        String MarriageExpireS = ed.getMarriageExpire();
                        String ageS = ed.getAge();
                        String liveAddresS = ed.getLiveAddress();
                        String time = ed.getTime();
                        String unti = ed.getUnit();
                        tv_age_intention.setText(ageS);
                        if (sexS != null) {
                            if (sexS.equals("0")) {
                                iv_sex_intention.setImageResource(R.mipmap.icon_chat_input_minmenhead);
                            } else {
                                iv_sex_intention.setImageResource(R.mipmap.icon_chat_input_minhead);
                            }
                        } else {
                            iv_sex_intention.setImageResource(R.mipmap.icon_chat_input_minhead);
                        }
                        tv_age_marriageExpire.setText(MarriageExpireS);
                        tv_age_liveaddress.setText(liveAddresS);
                        tv_age_occupation.setText(OccupationS);
                        tv_reciprocal.setText(Utils.getUnti(time, unti));//剩余时间和时间条件
                        // When Utils.getUnti yields "请先购买服务" ("please buy the service first"),
                        // input is locked: the field cannot take focus, isInitChat becomes "2",
                        // and taps on the field or the countdown open the purchase prompt through
                        // onClick. Otherwise isInitChat becomes "3", and the field and countdown
                        // lose those listeners.
                        if (tv_reciprocal.getText().toString().equals("请先购买服务")) {
                            Utils.hideSoftKeyboard(ChatEnterActivity1.this);
                            etContent.setFocusable(false);
                            ll_chatcountdown.setOnClickListener(ChatEnterActivity1.this);
                            app.isInitChat = "2";
                            etContent.setHint("请先购买服务");
                            etContent.setOnClickListener(ChatEnterActivity1.this);//点击键盘弹出提示

                        } else {
                            etContent.setFocusable(true);
                            etContent.setFocusableInTouchMode(true);
                            etContent.requestFocus();
                            app.isInitChat = "3";
                            etContent.setHint("");
                            ll_chatcountdown.setOnClickListener(null);
                            etContent.setOnClickListener(null);
                        }
                        ll_chatcountdown.setVisibility(View.VISIBLE);
                    }
                    break;
                case Get_DatafindOddTimeFailed:
                    Log.e("TAG", "----------------失败3:" + TipError);
                    break;
                case Get_DataselectFriendsMessageSussces:
                    // Server messages addressed to this user are appended first. Then this user's
                    // own messages are added with a status taken from their audited value: "0" →
                    // sending, "1" → sent, "2" → failed, and other values are skipped. The read
                    // status is updated on success and on failure alike.
                    refreshData(mMessageList, "1", "LoadNetWork");//网络加载
                    if (mySlefList.size() > 0) {
                        for (int n = 0; n < mySlefList.size(); n++) {
                            MessageData ed = mySlefList.get(n);
                            String audited = ed.getAudited();
                            if (audited.equals("0")) {
                                sendTextMsg("0", mySlefList.get(n).getMsgDesc(), "LoadNetWorking");
                            } else if (audited.equals("1")) {
                                sendTextMsg("0", mySlefList.get(n).getMsgDesc(), "LoadNetWork");
                            } else if (audited.equals("2")) {
                                sendTextMsg("0", mySlefList.get(n).getMsgDesc(), "LoadNetWorkFaild");
                            }
                        }
                    }
                    getDataupdateReadStatus();//更新已读消息
                    break;
                case Get_DataselectFriendsMessageFaild:
                    getDataupdateReadStatus();
                    Log.e("TAG", "----------------失败4:" + TipError);
                    break;
                case recyMessage:
                    // A message can arrive after the screen has started finishing; it is dropped
                    // so that views are not updated.
                    if (isFinishing()) {
                        return;
                    }
                    String[] recyData = (String[]) msg.obj;
                    SendReceiveMsgType = recyData[0];
                    Msg = recyData[1];
                    isSend = msg.arg1 == 1;
                    // Own messages are drawn as sent bubbles (text or image); an own message of
                    // type "2" is not shown. Other messages go through ReceiveMsgList.
                    if (isSend) {
                        if (SendReceiveMsgType.equals("0")) {
                            sendTextMsg("0", Msg, "LoadNetWork");
                        } else if (SendReceiveMsgType.equals("1")) {
                            LocalMedia recyMedia = new LocalMedia();
                            recyMedia.setCompressPath(Msg);
                            sendImageMessage(recyMedia, "LoadNetWork");
                        }
                    } else {//接收
                        ReceiveMsgList(SendReceiveMsgType, Msg);
                    }
                    stopProgressDialog();
                    break;
                case recyMessageError:
                    MyShowToast.showShortToast(ChatEnterActivity1.this, "请先购买服务");
                    break;
                // Posted by SelectData, which has already reversed the page. On the first load
                // (GetDataStyle "0") the rows are appended in that order. On pull-to-refresh the
                // page is reversed back and each row is inserted at index 0, which gives the same
                // top-to-bottom order. Example: query order [q1,q2,q3]: append path shows
                // q3,q2,q1; prepend path inserts q1, then q2, then q3 at the top, giving q3,q2,q1.
                // Either way the server fetch follows.
                case 6666:
                    if (GetDataStyle.equals("0")) {
                        InitiaData(mlist);
                    } else {
                        if (mlist.size() > 0) {
                            Collections.reverse(mlist);
                            refreshData(mlist, "0", "LoadLocal");
                        }
                        mSwipeRefresh.setRefreshing(false);
                    }
                    getDataselectFriendsMessage();//本地数据加载后走网络接口加载离线消息存储本地
                    break;
                // Emits a "ping2" event that carries the access token.
                case 8888:// 发送在线消息
                    JSONObject data = new JSONObject();
                    try {
                        data.put("message", "i am online");
                        data.put("token", accessTokens);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("ping2", data);
                    break;
                // Loads the image of the last socket message and stores the message only after the
                // load succeeds.
                case 4321:
                    loadImageInbackGround(mReceivechat);
                    break;
                // Posted when connectNet has finished. The emoji rows are saved, and a "2" or "3"
                // already set by the remaining-time reply is kept. Otherwise the state becomes
                // "0", and sending asks for a reload until a later remaining-time reply sets "2"
                // or "3". The first page of local history is then loaded.
                case 9999:
                    SaveEmojiData(app.mEmojiData);
                    if (app.isInitChat.equals("2")) {
                        app.isInitChat = "2";
                    } else if (app.isInitChat.equals("3")) {
                        app.isInitChat = "3";
                    } else {
                        app.isInitChat = "0";
                    }
                    MyShowToast.showShortToast(ChatEnterActivity1.this, "初始化聊天功能完成!");
                    stopProgressDialog();
                    initDataBase();
                    SelectDataA();
                    break;
            }
        }
    };

    /**
     * Fetches the purchasable goods for this friend (isHello "0"). Only status "0" with a "data"
     * array replaces mGoodsInfo; a malformed body, a non-zero status, an HTTP error or a transport
     * failure all post Get_DatafindGoodsFailed.
     */
    public void getDatafindFriendGoods() {
        OKHttpUtils.newBuilder()
                .url(findFriendGoods)
                .get()
                .addParam("toUserId", friendId)
                .addParam("isHello", "0")//是否打招呼 0 否 1 是
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(o.toString());
                    if (data.containsKey("status") && data.getString("status").equals("0")) {
                        if (data.containsKey("data")) {
                            mGoodsInfo = JSON.parseArray(data.getJSONArray("data").toString(), GoodsInfo.class);
                        }
                        mHandler.sendEmptyMessage(Get_DatafindGoodsSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "获取异常";
                    mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                TipError = "获取异常onError" + code;
                mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取失败";
                mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * Marks this friend's messages as read by posting {"toId": friendId} as JSON on a plain worker
     * thread, with a blocking call. A null or unparsable reply raises a RuntimeException, which is
     * caught and counted as a failure.
     */
    public void getDataupdateReadStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("toId", friendId);
        param = com.alibaba.fastjson.JSON.toJSONString(params);
        new Thread() {
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(updateReadStatus, param, accessTokens);
                    Data = com.alibaba.fastjson.JSONObject.parseObject(PostData);
                    if ((Data.containsKey("status")) && (Data.get("status").toString().equals("0"))) {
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
        }.start();

    }

    /**
     * Fetches the remaining chat time and the friend's profile for friendId. The "data" object is
     * parsed into ed before Get_DatafindOddTimeSussces is posted, so the handler always sees the
     * new value.
     */
    public void getDatafindOddTime() {
        OKHttpUtils.newBuilder()
                .url(findOddTime)
                .get()
                .addParam("friendId", friendId)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(o.toString());
                    if (data.containsKey("status") && data.getString("status").equals("0")) {
                        Data = data.getJSONObject("data");
                        ed = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(Data), OddTimeEntity.class);
                        mHandler.sendEmptyMessage(Get_DatafindOddTimeSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_DatafindOddTimeFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "获取异常";
                    mHandler.sendEmptyMessage(Get_DatafindOddTimeFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                TipError = "获取异常onError" + code;
                mHandler.sendEmptyMessage(Get_DatafindOddTimeFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取失败";
                mHandler.sendEmptyMessage(Get_DatafindOddTimeFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * Fetches the first page of up to 50 server messages for this friend. The lists are reset
     * before the request, so a failed request leaves them empty.
     */
    public void getDataselectFriendsMessage() {
        mMessageList = new ArrayList<>();
        mySlefList = new ArrayList<>();
        OKHttpUtils.newBuilder()
                .url(selectFriendsMessage)
                .get()
                .addParam("toId", friendId)
                .addParam("client", "app")
                .addParam("page", "1")
                .addParam("rows", "50")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(o.toString());
                    if (data.containsKey("status") && data.getString("status").equals("0")) {
                        Data = data.getJSONObject("data");
                        JSONArray ss = Data.getJSONArray("records");
                        for (int i = 0; i < ss.size(); i++) {
                            String results = Data.getJSONArray("records").getJSONObject(i).toString();
                            MessageData mMessageData = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(results), MessageData.class);
                            // Messages addressed to this user go to mMessageList; text rows with
                            // an empty message take it from content. Messages from this user go to
                            // mySlefList. Rows matching neither are dropped.
                            if (mMessageData.getToId().equals(userId)) {//消息列表
                                if (mMessageData.getMessage().equals("")) {//文本
                                    mMessageData.setMessage(mMessageData.getContent());
                                }
                                mMessageList.add(mMessageData);
                            } else {
                                if (mMessageData.getFromId().equals(userId)) {//自己
                                    mySlefList.add(mMessageData);
                                }
                            }
                        }
                        // Both lists are reversed before use. Only received messages are saved to
                        // the local table, from inside the network callback.
                        if (mMessageList.size() > 0) {
                            Collections.reverse(mMessageList);//反转
                            SaveData(mMessageList);//将反转后的结果进行存储到本地数据库
                        }
                        if (mySlefList.size() > 0) {
                            Collections.reverse(mySlefList);//反转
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
                TipError = "获取异常onError" + code;
                mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                super.onError(code);
            }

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
     * Uploads one local image on a worker thread, sending the token as a form field. Success needs
     * status "0" and a non-empty "data" value, which becomes NetPhotos with the storage base
     * prepended. The progress dialog opened here is closed by the handler on success or failure.
     */
    public void upLoadFilePic(String LocalPath) {
        PicFileUtils.getSmallBitmap(LocalPath);
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File fl = new File(LocalPath);
                    String results = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/app//api/baseUser/upload", FilesUpDate, fl);
                    com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(results);
                    if ((data.containsKey("status")) && (data.get("status").toString().equals("0"))) {
                        if (data.containsKey("data")) {
                            if (!data.get("data").toString().equals("")) {
                                NetPhotos = "https://oss.chat.example/" + data.get("data").toString();
                                mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                            } else {
                                mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                                TipError = "图片上传失败";
                            }
                        } else {
                            mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                            TipError = "图片上传失败";
                        }
                    } else {
                        mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                        TipError = "图片上传失败";
                    }
                    Log.e("TAG", "---------文件上传:" + results);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                    TipError = "图片上传失败";
                }
            }
        }.start();
    }

    @Override
    public void changStatusIconCollor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            if (view != null) {
                int vis = view.getSystemUiVisibility();
                if (dark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                view.setSystemUiVisibility(vis);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_complaints:
                Intent it = new Intent(ChatEnterActivity1.this, FeedBackActivity.class);
                it.putExtra("title", "意见反馈");
                startActivity(it);
                break;
            case R.id.et_content:
                ShowBuyPromptDialog();
                break;
            case R.id.ll_chatcountdown:
                ShowBuyPromptDialog();
                break;
        }
    }

    /**
     * The last page read by SelectData, in reversed order. onRefresh reads its size to decide
     * whether an older page may exist.
     */
    List<MessageData> mlist = new ArrayList<>();
    /**
     * Starts at 1 and goes up by one with each pull-to-refresh; nothing in this class resets it.
     */
    int curPage = 1;
    String GetDataStyle = "0";//默认程序进入页面
    int pageSize = 10;//默认加载十条数据

    /**
     * Appends local history in list order. This user's rows become sent bubbles in "LoadLocal"
     * mode (SENT, no scroll); own rows of other types are skipped. Other rows go through
     * ReceiveMsgList, which scrolls to the end. Example: type "2" reaches it with an empty text
     * and gets a file bubble.
     */
    private void InitiaData(List<MessageData> mlist) {
        for (int i = 0; i < mlist.size(); i++) {
            MessageData mMessageData = mlist.get(i);
            String msgType = mMessageData.getMsgType();
            if (userId.equals(mMessageData.getFromId())) {
                isSend = true;
                if (msgType.equals("0")) {//文本消息
                    sendTextMsg("0", mMessageData.getMsgDesc(), "LoadLocal");
                } else if (msgType.equals("1")) {//发送图片
                    LocalMedia media = new LocalMedia();
                    mMessageData.getMessage();
                    media.setCompressPath(mlist.get(i).getMessage());//获取存储的图片路径
                    sendImageMessage(media, "LoadLocal");
                }
            } else {//收到的
                isSend = false;
                String locatxt = "";
                if (msgType.equals("0")) {//文本消息
                    locatxt = mMessageData.getMsgDesc();
                } else if (msgType.equals("1")) {//图片
                    locatxt = mMessageData.getMessage();
                }
                ReceiveMsgList(msgType, locatxt);
            }
        }

    }

    /**
     * Shows a list of stored messages. With updatelist "1" the rows are appended, as for network
     * data; with "0" each row is inserted at index 0, as for older local pages. The third argument
     * is the status mode passed to updateMsg.
     */
    private void refreshData(List<MessageData> mlist, String updatelist, String LoadLocal) {
        Log.e("TAHG", "----------------取出数据贴到后台:" + this.mlist.toString());
        for (int i = 0; i < mlist.size(); i++) {
            MessageData mMessageData = mlist.get(i);
            String msgType = mMessageData.getMsgType();
            if (msgType.equals("0")) {//文本消息
                if (updatelist.equals("1")) {//加载网络数据
                    if (mMessageData.getFromId().equals(userId)) {
                        sendTextMsg("0", mMessageData.getMsgDesc(), "LoadLocal");
                    } else {//接收
                        ReceiveMsgList("0", mMessageData.getMsgDesc());
                    }
                } else if (updatelist.equals("0")) {//本地数据，插入到列表顶部
                    List<MessageChat> mMessageChat = new ArrayList<>();
                    if (mMessageData.getFromId().equals(userId)) {
                        MessageChat mChat = getBaseSendMessage(MsgType.TEXT);
                        TextMsgBody body = new TextMsgBody();
                        body.setMessage(mMessageData.getMsgDesc());
                        mChat.setBody(body);
                        mMessageChat.add(mChat);
                        updateMsg(mChat, LoadLocal);
                        mAdapter.addData(0, mMessageChat);//list执行批量增加到0位置，其实只有一条
                        Log.e("TGAG", "----------3------执行发送消息");
                    } else {
                        MessageChat mMessageChat2 = getBaseReceiveMessage(MsgType.TEXT);
                        TextMsgBody body = new TextMsgBody();
                        body.setMessage(mMessageData.getMsgDesc());
                        mMessageChat2.setBody(body);
                        mMessageChat.add(mMessageChat2);
                        updateMsg(mMessageChat2, LoadLocal);
                        mAdapter.addData(0, mMessageChat);//list执行批量增加到0位置
                        Log.e("TGAG", "----------4------执行接收消息");
                    }
                }
            } else if (msgType.equals("1")) {//图片
                if (updatelist.equals("1")) {//加载网络数据

                    if (mMessageData.getFromId().equals(userId)) {
                        MessageChat mMessageChat = getBaseSendMessage(MsgType.IMAGE);
                        ImageMsgBody body = new ImageMsgBody();
                        body.setThumbUrl(mlist.get(i).getMessage());
                        mMessageChat.setBody(body);
                        ReceiveMsgList("1", mMessageData.getMessage());
                    } else {//接收
                        ReceiveMsgList("1", mMessageData.getMessage());
                    }

                } else if (updatelist.equals("0")) {//本地数据，插入到列表顶部

                    List<MessageChat> mMessageChat = new ArrayList<>();
                    // fromId was set to userId in init(), so this test matches the one used for
                    // text rows.
                    if (mMessageData.getFromId().equals(fromId)) {
                        MessageChat mMessageChat1 = getBaseSendMessage(MsgType.IMAGE);
                        ImageMsgBody body = new ImageMsgBody();
                        body.setThumbUrl(mlist.get(i).getMessage());
                        mMessageChat1.setBody(body);
                        mMessageChat.add(mMessageChat1);
                        updateMsg(mMessageChat1, LoadLocal);
                    } else {
                        MessageChat mMessageChat1 = getBaseReceiveMessage(MsgType.IMAGE);
                        ImageMsgBody body = new ImageMsgBody();
                        body.setThumbUrl(mlist.get(i).getMessage());
                        mMessageChat1.setBody(body);
                        mMessageChat.add(mMessageChat1);
                        updateMsg(mMessageChat1, LoadLocal);
                    }
                    mAdapter.addData(0, mMessageChat);//list执行批量增加到0位置
                }
            } else if (msgType.equals("2")) {//文件
                MessageChat mMessageChat = getBaseReceiveMessage(MsgType.FILE);
                FileMsgBody body = new FileMsgBody();
                body.setDisplayName("收到的文件");
                body.setSize(12);
                mMessageChat.setBody(body);
                if (mMessageData.getFromId().equals(fromId)) {
                    mAdapter.addData(mMessageChat);
                    updateMsg(mMessageChat, LoadLocal);
                }

            }
        }
    }

    /**
     * Runs on a worker thread: saves any messages still in mMessageList, then reads the current
     * page as a first load. The rendering happens after SelectData posts 6666 to the main thread.
     */
    private void SelectDataA() {
        new Thread() {
            public void run() {
                super.run();
                if (mMessageList.size() > 0) {
                    SaveData(mMessageList);//将结果存储到本地数据库
                }
                GetDataStyle = "0";
                SelectData(curPage);
            }
        }.start();
    }

    /**
     * 数据库
     */
    private SQLiteDB db;

    private void deleteAllData(Class<?> clazz) {
        db.deleteAll(clazz);
    }

    // 创建数据库
    private void initDataBase() {
        if (db == null) {
            SQLiteDBConfig config = new SQLiteDBConfig(ChatEnterActivity1.this);
            // 数据库更新回调
            config.setDbListener(new IDBListener() {
                @Override
                public void onUpgradeHandler(SQLiteDatabase dbLite,
                                             int oldVersion, int newVersion) {
                }

                @Override
                public void onDbCreateHandler(SQLiteDatabase database) {
                }
            });
            // 获取数据库帮助类实例
            db = SQLiteDBFactory.createSQLiteDB(config);
        }
    }

    /**
     * 添加数据
     */
    private void SaveData(List<MessageData> mMessageList) {
        // db.save returns how many rows it stored. A partial save is not retried; only a full save
        // is logged.
        int num = db.save(mMessageList);
        if (num == mMessageList.size()) {
            Log.e("TAG", "-------------------添加集合成功");
        }

    }

    /**
     * The save runs on a new thread, so the log line below is printed before the save has
     * finished.
     */
    public void SaveEntity(MessageData mMessageChat) {
        new Thread() {
            public void run() {
                super.run();
                db.save(mMessageChat);
            }
        }.start();
        Log.e("TAG", "----------------存储成功");
    }

    /**
     * Reads one page of 10 rows where the friend is the sender or the receiver, with no explicit
     * ordering, reverses it and posts 6666. It is called from a worker thread (SelectDataA) and
     * from the main thread (onRefresh).
     */
    private void SelectData(int pages) {

        String whereClause = "( fromId=? or toId=? )";
        // 赋值
        String[] whereArgs = new String[]{friendId, friendId};
        // 获取数据
        mlist = db.queryPage(MessageData.class, whereClause, whereArgs, pages, pageSize, "");
        db.queryAll(MessageData.class);
        Collections.reverse(mlist);//反转输出
        mHandler.sendEmptyMessage(6666);
    }


    /**
     * Requests storage, camera, audio and phone-state permissions; the result arrives in
     * onAllPermissonGranted or onDenyPermissions.
     */
    private void setPromission() {
        PermissionHelper.getInstance().init(this).setmDenyPermissionCallback(this)// 可不写
                .setmRequestCallback(this)// 必须的
                .checkPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                );

    }

    @Override
    public void onDenyPermissions(List<String> list) {
        CommonDialog.showPermission((ChatEnterActivity1.this));
    }

    @Override
    public void onAllPermissonGranted(boolean b) {
        getDatafindFriendGoods();
        getDatafindOddTime();
        initDataBase();//获取权限完毕后初始化本地数据文件
        if ((Utils.getFilesAllName(this, WorkConstants.emojiPath_Temp).size() > 140) && (Utils.getFilesAllName(this, WorkConstants.emojiPath_Temp).size() <= 143)) {
            app.mEmojiData = SelectEmojiData();
            SelectDataA();
        } else {
            app.isInitChat = "1";//程序初始化聊天功能
            deleteAllData(EmojiImageEntity.class);//先删除表格
            app.mEmojiData = DataUtils.ReadExcel(ChatEnterActivity1.this, "changhong_logo.xls");
            startProgressDialog();
            new Thread(connectNet).start();//开启线程启动
        }
    }

    /**
     * Worker-thread loop that downloads each emoji image and stores it as <picName>.png. A failed
     * row is logged and skipped, so one bad image does not stop the loop, and 9999 is posted even
     * when some or all rows fail.
     */
    public Runnable connectNet = new Runnable() {

        @Override
        public void run() {
            Log.e("TAG", "----------------connectNet-数据条数:" + app.mEmojiData.size());
            for (int i = 0; i < app.mEmojiData.size(); i++) {
                try {
                    String ThumbPath = app.mEmojiData.get(i).getThumb();
                    Log.e("TAG", "----------------connectNet数据:" + i + "--------------" + app.mEmojiData.size() + "-----------------------" + app.mEmojiData.get(i).getThumb());
                    InputStream imageStream = PicFileUtils.getImageStream(ThumbPath);
                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                    if (imageStream != null) {
                        imageStream.close();
                    }
                    if (bitmap != null) {
                        String ivFN = app.mEmojiData.get(i).getPicName() + ".png";
                        saveFile(bitmap, ivFN);
                        Log.e("TAG", "--------------图片:" + i + "-----------------" + app.mEmojiData.get(i).getThumb());
                    } else {
                        Log.e("TAG", "[Get bitmap err], row " + i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 回到主线程完成初始化
            mHandler.sendEmptyMessage(9999);
            Log.i("TAG", "[connectNet is Over!]");
        }

    };

    /**
     * 图片加载完成后保存消息
     *
     * @param data
     */
    public void loadImageInbackGround(MessageData data) {
        Glide.with(this)
                .load("https://oss.chat.example/" + data.getMessage())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        SaveEntity(data);
                    }
                });
    }

    /**
     * 添加数据
     */
    private void SaveEmojiData(List<EmojiImageEntity> mMessageList) {
        // Same counting check as SaveData, used for the emoji table.
        int num = db.save(mMessageList);
        if (num == mMessageList.size()) {
            Log.e("TAG", "-------------------添加集合成功");
        }

    }

    /**
     * Creates the folder if needed and writes the bitmap as PNG; PNG is lossless, so the quality
     * value 90 has no effect. A file with the same name is overwritten. The finally block closes
     * the stream even when compress throws.
     */
    public void saveFile(Bitmap bm, String pv) throws IOException {
        String path = WorkConstants.emojiPath_Temp;
        PicFileUtils.getPicFileName("");
        PicFileUtils.createSDCardDir(path);
        File targetFile = new File(path, pv);//保存到的目标文件
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetFile));
        try {
            bm.compress(Bitmap.CompressFormat.PNG, 90, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    /**
     * 查询所有表情数据
     */
    private List<EmojiImageEntity> SelectEmojiData() {
        // Returns every stored emoji row; the cached path in onAllPermissonGranted uses this
        // result as app.mEmojiData.
        List<EmojiImageEntity> mMessageList = db.queryAll(EmojiImageEntity.class);
        return mMessageList;
    }

    /**
     * One shared dialog: stopProgressDialog nulls it after dismissing, so the next start builds a
     * new one.
     */
    CustomProgressDialog progressDialog;

    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        // Calling start twice before a stop shows the same instance, and one stop closes it.
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void photo() {
        if (PicFileUtils.isSDCARDMounted()) {
            String imageSrc = WorkConstants.photoPath_Temp;
            String pictureName = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(imageSrc);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(imageSrc, pictureName + ".JPEG");//创建文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //Android7.0及以上通过MediaStore获取Uri
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {    //否则使用Uri.fromFile(file)方法获取Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            intent.putExtra("android.intent.extras.CAMERA_FACING", 2); //调用前置摄像头
            intent.putExtra("autofocus", true); //自动对焦
            intent.putExtra("fullScreen", false); //不全屏
            intent.putExtra("showActionIcons", false);
            takephotoPaths = file.getAbsolutePath();
            startActivityForResult(intent, TAKE_PICTURE);
        }
    }

    private MyChatBottomBusinessDialog mDialogchooseCancel;

    /**
     * Purchase dialog. Position 0 proceeds only with a non-empty message and records choice 0, so
     * that after the order screen the message is shown locally as a sent text. Other positions
     * replace an empty message with "NoTemplate" and record the position. Both look up the goods
     * in the activity's mGoodsInfo.
     */
    private void ShowBusinessChat(List<GoodsInfo> mGoodsInfo) {
        mDialogchooseCancel = new MyChatBottomBusinessDialog(this, mGoodsInfo, nickName) {

            @Override
            public void RvPickType(int position, GoodsInfo info, String audited, String msgs) {
                Log.e("TAG", "-----------" + audited + "----------:" + info.getGoodsName() + "---------" + info.getGoodsDesc());
                if (position == 0) {
                    if (!msgs.equals("")) {
                        Intent it = new Intent(ChatEnterActivity1.this, MyOrderDetailsActivity.class);
                        it.putExtra("userId", ChatEnterActivity1.this.userId);
                        it.putExtra("friendId", ChatEnterActivity1.this.friendId);
                        it.putExtra("orderid", ChatEnterActivity1.this.mGoodsInfo.get(position).getGoodsId());
                        it.putExtra("cost", ChatEnterActivity1.this.mGoodsInfo.get(position).getGoodsPrice());
                        it.putExtra("price", ChatEnterActivity1.this.mGoodsInfo.get(position).getOriginalCost());
                        it.putExtra("msgDesc", msgs);

                        it.putExtra("audited", audited);
                        it.putExtra("orderSourceType", "chat");
                        FeedBackChioss = position;
                        FeedBackMessage = msgs;
                        startActivityForResult(it, 999);
                    }
                } else {
                    if (msgs.equals("")) {
                        msgs = "NoTemplate";
                    }
                    Intent it = new Intent(ChatEnterActivity1.this, MyOrderDetailsActivity.class);
                    it.putExtra("userId", ChatEnterActivity1.this.userId);
                    it.putExtra("friendId", ChatEnterActivity1.this.friendId);
                    it.putExtra("orderid", ChatEnterActivity1.this.mGoodsInfo.get(position).getGoodsId());
                    it.putExtra("cost", ChatEnterActivity1.this.mGoodsInfo.get(position).getGoodsPrice());
                    it.putExtra("price", ChatEnterActivity1.this.mGoodsInfo.get(position).getOriginalCost());
                    it.putExtra("msgDesc", msgs);
                    it.putExtra("audited", audited);
                    it.putExtra("orderSourceType", "chat");
                    if (position > 0) {
                        FeedBackChioss = position;
                        FeedBackMessage = msgs;
                    }
                    startActivityForResult(it, 999);
                }

            }

        };
        mDialogchooseCancel.show();
    }

    MyBuyFeedBackDialog mPromptdialog;

    /**
     * The size is set on the window before show. Example: on a 1080×1920 display the dialog is 702
     * wide and 1152 high (0.65 and 0.6 of the display).
     */
    private void ShowBuyPromptDialog() {
        //自定义的dialog
        mPromptdialog = new MyBuyFeedBackDialog(this, R.style.Dialog, "", mGoodsInfo);
        //以下代码可以控制dialog显示的大小
        Window dialogWindow = mPromptdialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (display.getHeight() * 0.6); //高度设置为屏幕的0.6
        p.width = (int) (display.getWidth() * 0.65); //宽度设置为屏幕的0.65
        dialogWindow.setAttributes(p);
        mPromptdialog.show();
    }

    /**
     * socket接受的消息
     */
    @Override
    public void receiveMessages(Object... args) {
        com.alibaba.fastjson.JSONObject ReceiveData = JSON.parseObject("" + args[0]);
        if ((toId.equals(ReceiveData.getString("toId")) && fromId.equals(ReceiveData.getString("fromId"))) || (toId.equals(ReceiveData.getString("fromId")) && fromId.equals(ReceiveData.getString("toId")))) {
            SendReceiveMsgType = ReceiveData.getString("msgType");
            if (userId.equals(ReceiveData.getString("fromId"))) {//自己发的
                isSend = true;
            } else {
                isSend = false;
            }
            mReceivechat = com.alibaba.fastjson.JSONObject.parseObject(ReceiveData.toString(), MessageData.class);
            SaveEntity(mReceivechat);
            if (mReceivechat.getMsgType().equals("0")) {
                Msg = ReceiveData.getString("msgDesc").toString();
            } else if (mReceivechat.getMsgType().equals("1")) {
                Msg = ReceiveData.getString("message").toString();
            }
            // obtainMessage carries the direction in arg1 (1 = sent by this user) and [type, text]
            // in obj, matching what the recyMessage case unpacks.
            mHandler.obtainMessage(recyMessage, isSend ? 1 : 0, 0, new String[]{SendReceiveMsgType, Msg}).sendToTarget();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_enter;
    }

    @Override
    public void setTopColor(int color) {

    }
}
