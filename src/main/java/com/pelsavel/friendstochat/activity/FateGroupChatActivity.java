/*
 * Runs a group chat screen. It joins a group over a Socket.IO connection, shows live and past
 * messages in a RecyclerView, and sends text or uploaded images back through the socket. Socket
 * events, HTTP callbacks and worker threads do not touch views; they post codes to mHandler, which
 * updates the adapter, the online-user strip and the dialogs on the main thread. Startup runs in a
 * fixed order: views are bound, init reads the intent and registers socket listeners, and the
 * permission grant loads or downloads the emoji set. Only after that are the first history page
 * and the activity's user wall fetched. Fields such as dmedia, NetPhotos, TipError, Data and
 * mMessageList are shared between these callbacks and threads.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.chat.adapter.ChatGroupAdapter;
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
import com.pelsavel.friendstochat.fragment.main.Business.PredestinationWallActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.FriendComprehensiveDetailActivity2;
import com.pelsavel.friendstochat.mode.EmojiImageEntity;
import com.pelsavel.friendstochat.mode.PredestinationWallEntity;
import com.pelsavel.friendstochat.mode.SqliteDBMode.MessageData;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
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
import com.pelsavel.friendstochat.view.DialogView.MyFateGroupChatDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.stickyHeader.DensityUtil;

import io.socket.client.Socket;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh, click, permission-denied and permission-request listener. The
 * permission-granted callback starts the emoji setup, and chat history loads only after that
 * setup.
 */
public class FateGroupChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {
    private String TAG=FateGroupChatActivity.class.getName();
    /**
     * The values 11 and 10 match the literal cases in mHandler that GetOnlineUserPage posts: 10
     * opens the member dialog and 11 shows a toast.
     */
    public static final int Get_DataFailed = 11;
    public static final int Get_DataSussces = 10;
    /**
     * Of these codes, mHandler has a case only for Get_DatafindGoodsFailed, and that case just
     * logs TipError.
     */
    public static final int Get_DatafindGoodsFailed = 1;
    public static final int Get_DatafindGoodsSussces = 0;
    public static final int Get_DatafindOddTimeFailed = 5;
    public static final int Get_DatafindOddTimeSussces = 4;
    /**
     * recyForbidSend carries a refusal text from the server that is shown as a toast. recyMessage
     * carries a parsed MessageData for a new message in this group.
     */
    public static final int recyForbidSend = 12;
    public static final int recyMessage = 789;
    public static final int recyMessageError = 987;
    /**
     * Request codes for startActivityForResult: the gallery picker returns with REQUEST_CODE_IMAGE
     * and the camera with TAKE_PICTURE, and onActivityResult handles both.
     */
    public static final int REQUEST_CODE_IMAGE = 0;
    private final static int TAKE_PICTURE = 1;// 拍照
    /**
     * Login token read in init. It goes out with the upload, the read-status call and the ping2
     * event.
     */
    String accessTokens;
    MyTitleView MyTitle;
    String title="";
    RecyclerView mRvChat;
    SwipeRefreshLayout mSwipeRefresh;
    ChatGroupAdapter mAdapter;
    ImageView ivAudio;//语音
    EditText etContent;//输入框
    RecordButton btnAudio;
    ImageView ivEmo;//表情
    ImageView ivAdd;//+
    StateButton btnSend;//发送
    LinearLayout llContent;

    WrapContentHeightViewPager vpEmoji;///表情
    IndicatorView indEmoji;
    LinearLayout homeEmoji;
    String photoPath="";

    ImageView ivPhoto;
    RelativeLayout rlPhoto;//相册
    ImageView ivFile;//拍摄
    RelativeLayout rlFile;
    ImageView ivLocation;//定位
    RelativeLayout rlLocation;
    RelativeLayout bottomLayout;
    LinearLayout mLlEmotion;
    LinearLayout llAdd;
    String nickName="";
    String userName="";
    String fromId=""; // 用户id
    String groupId=""; // 群聊ID
    String msgType="";
    String Msg=""; // 内容
    String SendReceiveMsgType="0"; //0 文本 1 图片 2 其他//
    boolean isSend=true; //判断是否本人发送
    public static final String mSenderId = "right"; //本人
    public static final String mTargetId = "left"; //好友

    private Socket mSocket;
    /**
     * Most recently picked or captured image. On upload success, mHandler rewrites its compress
     * path to the full server URL, and the echo of our own image reuses it.
     */
    LocalMedia dmedia;
    /**
     * Last message parsed by the socket listener; mHandler's 4321 case reads it.
     */
    MessageData mReceivechat;
    /**
     * Created lazily by initDataBase once permissions are granted; it holds the cached emoji rows.
     */
    private SQLiteDB db;

    ImageView iv_sex_intention;
    TextView tv_age_intention;
    TextView tv_age_occupation;
    TextView tv_age_liveaddress;
    TextView tv_age_marriageExpire;

    String activityId="";
    /**
     * These defaults last only until init, where getStringExtra overwrites them and gives null for
     * any extra the intent lacks.
     */
    String addFriend="1";
    String GroupChat="";
    String Ftype="1";
    LinearLayout ll_imageview;
    TextView tv_onlinenum;
    RelativeLayout ll_detail;
    LinearLayout ll_imageviewgroup;
    RelativeLayout ll_detail2;

    HorizontalScrollView hsllview;
    HorizontalScrollView hsllview2;

    View viewsclick2;
    View viewsclick;

    /**
     * ButterKnife.bind must come first because init() reads the bound fields. The online insert
     * must come after init(), because it needs mSocket, groupId and fromId, which are all set
     * there.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        init();
        Utils.hideSoftKeyboard(FateGroupChatActivity.this);
        InsertOrExitOnline("0"); //插入在线状态
    }
    public void init() {
        accessTokens= app.getToken();
        if(accessTokens!=null&&!accessTokens.equals("")){
            // The header map is built only for a non-empty token. Otherwise tokens stays null and
            // is passed unchanged to every OKHttp request.
            tokens = app.getMapToken(accessTokens);
        }
        groupId=getIntent().getStringExtra("groupId");
        activityId=getIntent().getStringExtra("activityId");
        title=getIntent().getStringExtra("title");
        addFriend=getIntent().getStringExtra("AddFriend");
        Ftype=getIntent().getStringExtra("Ftype");
        GroupChat=getIntent().getStringExtra("GroupChat");

        // fromId marks our own messages: any record whose fromId equals it is treated as sent by
        // us and drawn on the right.
        fromId=app.mUserInfo.getUserId();
        initIOScoketListen();
        changStatusIconCollor(true);
        // The permission check starts the chain that ends in onAllPermissonGranted, where the
        // emoji data and chat history are loaded.
        setPromission();
        Utils.hideSoftKeyboard(FateGroupChatActivity.this);
        initView();
    }

    private void initView() {
        MyTitle.setTitle(true, title);
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Moves the title bar down by the status bar height so the two do not overlap.
        setMargin(MyTitle, getStatusBarHeight(this));
        initContent();
        initEvent();
        // Taps on the online strip open the online member list, and taps on the wall strip open
        // PredestinationWallActivity; see onClick.
        ll_detail2.setOnClickListener(this);
        ll_detail.setOnClickListener(this);
        hsllview.setOnClickListener(this);
        hsllview2.setOnClickListener(this);
        viewsclick.setOnClickListener(this);
        viewsclick2.setOnClickListener(this);
    }

    private void initIOScoketListen() {
        // The socket comes from the base activity. The listener below turns server events into
        // mHandler messages, so it must be registered before InsertOrExitOnline emits on this
        // socket.
        mSocket = setmSocket();
        app.toGroupIds=groupId;
        Utils.setAdjustPan(this); //软键盘自适应界面
        setGroupSocketIoListenings(new SocketGroupIoListening() {
            @Override
            public void receiveGroupMessages(Object... args) {
                // The first event argument is turned into text and parsed as JSON. Events for
                // other groups are dropped by the groupId check below.
                com.alibaba.fastjson.JSONObject msgData = com.alibaba.fastjson.JSON.parseObject(args[0] + "");
                Log.e("TAG", "-----------------------获取群聊返回:-------:"+ msgData.toString()+"--------------"+msgData.getString("message"));
                if (groupId.equals(msgData.getString("groupId"))) {//返回聊天标识往集合中添加
                    Log.e("TAG", "-----------------------数据-------:"+ msgData.toString()+"--------------"+msgData.getString("message"));
                    // A mesId of "-1" marks a refusal from the server. Its message text is shown
                    // as a toast, and no chat item is added.
                    if(msgData.getString("mesId").equals("-1")){
                        String message = (String) msgData.getString("message");
                        Message msg = new Message();
                        msg.obj = message;
                        msg.what = recyForbidSend;
                        mHandler.sendMessage(msg);
                    }else {
                        SendReceiveMsgType = msgData.getString("msgType");
                        if (fromId.equals(msgData.getString("fromId"))) {//返回聊天标识往集合中添加
                            isSend = true;
                        } else {
                            // Messages from other members are acknowledged by emitting
                            // listenMessage with the message id, the group as fromId and our user
                            // id as toId. Our own echoes are not acknowledged.
                            isSend = false;
                            JSONObject obj = new JSONObject();
                            try {
                                Log.e("TAG", "--------------------"+msgData.getString("mesId"));
                                obj.put("mesId", msgData.getString("mesId"));
                                obj.put("fromId", groupId);
                                obj.put("toId", fromId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mSocket.emit("listenMessage", obj);
                        }
                        // mHandler works out the sender, type and text again from this
                        // MessageData; it does not read the Msg and isSend fields set here.
                        mReceivechat = com.alibaba.fastjson.JSON.parseObject(msgData.toString(), MessageData.class);
                        if (mReceivechat.getMsgType().equals("0")) {
                            Msg = msgData.getString("msgDesc").toString();
                        } else if (mReceivechat.getMsgType().equals("1")) {
                            Msg = msgData.getString("message").toString();
                        }
                        Message message = new Message();
                        message.obj = mReceivechat;
                        message.what = recyMessage;
                        mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void receiveGroupOnline(Object... args) {
                // An empty online array is ignored, so the strip keeps showing the last non-empty
                // list and its count.
                com.alibaba.fastjson.JSONArray msgGroupOnlineData = JSON.parseArray(args[0] + "");
                if(msgGroupOnlineData.size()>0){
                    Message message = new Message();
                    message.obj = msgGroupOnlineData;
                    message.what = 113;
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        InsertOrExitOnline("0");//同一群聊的另一页关闭时退出了在线
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the group ("1") is emitted only on destroy, so an activity that is merely
        // stopped still counts as online.
        InsertOrExitOnline("1");
        Utils.hideSoftKeyboard(FateGroupChatActivity.this);
    }

    /**
     * Builds the groupChat payload and emits it without adding anything to the list. The item
     * appears only when the server echoes the message back to the listener. info.text always
     * carries the raw argument, and w and h carry the fixed values 300 and 400.
     */
    public void sendMessaged(String message, String msgType) {
        JSONObject obj = new JSONObject();
        LogUtil.e("-------------" + message);
        try {
            JSONObject insObj = new JSONObject();
            insObj.put("text", message);
            obj.put("fromId", fromId);//获取用户的ID
            obj.put("groupId", groupId);
            // Example: ("hello","0") sends message "" and msgDesc "hello". ("a/b.jpg","1") sends
            // message as the base URL plus "a/b.jpg" and msgDesc "".
            if(msgType.equals("0")){
                obj.put("message", "");
                obj.put("msgDesc", message);
            }else {
                obj.put("message", "https://oss.chat.example/"+message);
                obj.put("msgDesc", "");
            }
            obj.put("nickName", app.mUserInfo.getUserName());//用户的昵称
            obj.put("avatar", app.mUserInfo.getPhoto());//用户的头像
            obj.put("client", "app");
            obj.put("msgType", msgType);
            obj.put("info", insObj);
            obj.put("w", w);
            obj.put("h", h);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("---------------------sendMessage开始执行");
        mSocket.emit("groupChat", obj); // 使用socket发送消息
    }

    //加入或退出群聊
    private void InsertOrExitOnline(String onlineType) {
        // onlineType "0" adds this user to the group's online list and "1" removes them. groupId,
        // fromId and mSocket must already be set, as they are after init().
        JSONObject LinObj = new JSONObject();
        LogUtil.e("-------------" + onlineType);
        try {
            LinObj.put("onlineType", onlineType);
            LinObj.put("groupId", groupId);
            LinObj.put("fromId", fromId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("---------------------InsertOrExitOnline开始执行");
        mSocket.emit("insertOrExitOnline", LinObj);
    }

    protected void initContent() {
        // Without user info this returns before the adapter exists, so mAdapter stays null.
        // Otherwise the adapter gets our own avatar URL for right-side items.
        if(app.mUserInfo==null){
            return;
        }
        mAdapter = new ChatGroupAdapter(this, new ArrayList<MessageChat>(),"https://oss.chat.example/"+app.mUserInfo.getPhoto());
        LinearLayoutManager layoutManager = new LinearLayoutManager(FateGroupChatActivity.this);
        mRvChat.setLayoutManager(layoutManager);
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();
        //用户头像点击
        mAdapter.setImageBackClick(new ChatGroupAdapter.SetBackData() {
            @Override
            public void setImageBackClick(MessageChat msg) {
                Intent intent = new Intent(FateGroupChatActivity.this, FriendComprehensiveDetailActivity2.class);
                intent.putExtra("Tag", "2");
                intent.putExtra("InvolvedId", msg.getUserId()); //得到用户ID
                intent.putExtra("activityId", activityId);//活动ID
                intent.putExtra("AddFriend", addFriend);
                startActivity(intent);
            }
            @Override
            public void setImageAmplificationClick(MessageChat msg) {
                ImageMsgBody imgBody = (ImageMsgBody) msg.getBody();
                // A local thumb path is used when there is one; otherwise the preview falls back
                // to the remote thumb URL.
                if (!TextUtils.isEmpty(imgBody.getThumbPath())) {
                    ShowDialogImage(imgBody.getThumbPath());
                } else {
                    ShowDialogImage(imgBody.getThumbUrl());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                Log.e("TAG", "------------------"+position);
                // The item's sender id decides whether right-facing or left-facing animation
                // frames are used.
                final boolean isSend = mAdapter.getItem(position).getSenderId().equals(mSenderId);
                //语音
                if (ivAudio != null) {//说明有东西正在播放，此时需要停止
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    } else {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    MediaManager.reset();
                    return;
                }
                //开始播放语音
                MediaManager.reset();
                ivAudio = (ImageView) view.findViewById(R.id.ivAudio);//点击的这条语音
                if (isSend) {
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                } else {
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                }
                // The animation list drawable set just above does not run by itself, so it is
                // started here.
                AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                drawable.start();
                MediaManager.playSound(FateGroupChatActivity.this,((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When playback completes, the idle frame is restored and the media player
                        // is released.
                        if (isSend) {
                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                        } else {
                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                        }
                        MediaManager.release();
                    }
                });
            }
        });
    }

    //接收到信息之后的方法
    private void ReceiveMsgList(String SendReceiveMsgType, String Msg, MessageData mReceivechat2) {
        // Adds a message from another member. Type "0" becomes a text item with Msg as its body,
        // "1" an image item with Msg as its thumb URL, and "2" a file item with a fixed display
        // name and size 12. Any other type adds nothing. Each item is then marked sent through the
        // LoadNetWork path, which scrolls to the bottom.
        if (SendReceiveMsgType.equals("0")) {//返回聊天标识往集合中添加
            MessageChat message = getBaseReceiveMessage(MsgType.TEXT,mReceivechat2); //更改类型TextSend
            TextMsgBody body = new TextMsgBody();
            body.setMessage(Msg);
            message.setBody(body);
            message.setUserId(mReceivechat2.getFromId());//用户id
            message.setPresident(mReceivechat2.getPresident());//是否群主
            mAdapter.addData(message);
            updateMsg(message, "LoadNetWork");
        } else if (SendReceiveMsgType.equals("1")) {//返回聊天标识往集合中添加
            MessageChat message = getBaseReceiveMessage(MsgType.IMAGE,mReceivechat2);
            ImageMsgBody imageBody = new ImageMsgBody();
            imageBody.setThumbUrl(Msg);
            message.setBody(imageBody);
            message.setUserId(mReceivechat2.getFromId());//用户id
            message.setPresident(mReceivechat2.getPresident());//是否群主
            mAdapter.addData(message);
            updateMsg(message, "LoadNetWork");
        } else if (SendReceiveMsgType.equals("2")) {//返回聊天标识往集合中添加
            MessageChat message = getBaseReceiveMessage(MsgType.FILE,mReceivechat2);
            FileMsgBody fileMsgBody = new FileMsgBody();
            fileMsgBody.setDisplayName("收到的文件");
            fileMsgBody.setSize(12L);
            message.setUserId(mReceivechat2.getFromId());//用户id
            message.setBody(fileMsgBody);
            message.setPresident(mReceivechat2.getPresident());//是否群主
            mAdapter.addData(message);
            updateMsg(message, "LoadNetWork");
        }
    }

    @Override
    public void onRefresh() {
        // Requests the next older page only when the last fetched page had at least 10 records;
        // for example, a last page of 7 records means no further request. The spinner stops right
        // away and does not wait for the request.
        if(mMessageList.size()>=10){
            GetDataStyle="1";
            getGroupMessagePage();
        }
        mSwipeRefresh.setRefreshing(false);
    }

    public void loadImageInbackGround(final MessageData mReceivechat2) {
        // Glide loads the base URL plus the message path into a target that ignores the result, so
        // the only effect is that Glide caches the image.
        Glide.with(this).load("https://oss.chat.example/"+mReceivechat2.getMessage()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            }
        });
    }

    public void onViewClicked(View view) {
        // Blocked with a toast while isInitChat is "1". onAllPermissonGranted sets that value
        // while emoji images download, and mHandler's 9999 case replaces it with "3".
        if(app.isInitChat.equals("1")){
            MyShowToast.showShortToast(FateGroupChatActivity.this, "请稍候.....初次装载聊天功能中");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send:
                sendMessaged(etContent.getText().toString(),"0");
                // The field is cleared right after the emit; the text returns as a list item only
                // when the server echoes it.
                etContent.setText("");
                break;
            case R.id.rlPhoto:
                // 通过图片照片库获取图片
                PicFileUtils.openGalleryPic(FateGroupChatActivity.this, REQUEST_CODE_IMAGE);
                break;
            case R.id.rlFile:
                photo();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker or camera does nothing here.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picked image is uploaded on its own thread. After the loop, dmedia
                    // holds the last image in the list.
                    for (LocalMedia media : selectList) {
                        LogUtil.e("获取图片路径成功:" + media.getPath());
                        dmedia = media;
                        dmedia.getHeight();
                        upLoadFilePic(media.getPath());
                    }
                    break;
                case TAKE_PICTURE:
                    // The camera result carries no media details, so a LocalMedia is built from
                    // takephotoPaths, which photo() set, with a fixed height of 1440 and width of
                    // 540.
                    final LocalMedia media2 = new LocalMedia();
                    media2.setCompressPath(takephotoPaths);
                    media2.setHeight(1440);
                    media2.setWidth(540);
                    media2.setPath(takephotoPaths);
                    media2.setCompressed(true);
                    media2.setMimeType(1);
                    media2.setPictureType("image/jpeg");
                    dmedia = media2;
                    upLoadFilePic(takephotoPaths);
                    break;
            }
        }
    }

    private void sendTextMsg(String message,MessageData mReceivechat2,String loadStype) {
        // Adds our own text item on the right, with the text taken from the record's msgDesc, then
        // marks it sent through updateMsg with the given load style.
        MessageChat msg = getBaseSendMessage(MsgType.TEXT); //更改类型TextSend
        TextMsgBody body = new TextMsgBody();
        body.setMessage(mReceivechat2.getMsgDesc());
        msg.setPresident(mReceivechat2.getPresident());
        msg.setBody(body);
        mAdapter.addData(msg);
        updateMsg(msg,loadStype);
    }

    private void sendImageMessage(LocalMedia dmedia,String loadStype,MessageData mReceivechat2) {
        // Adds our own image item, using the media's compress path as the thumb URL.
        MessageChat msg = getBaseSendMessage(MsgType.IMAGE);
        ImageMsgBody body = new ImageMsgBody();
        body.setThumbUrl(dmedia.getCompressPath());
        msg.setPresident(mReceivechat2.getPresident());
        msg.setBody(body);
        mAdapter.addData(msg);
        updateMsg(msg,loadStype);
    }

    private MessageChat getBaseSendMessage(MsgType msgType) {
        // A fresh random uuid lets updateMsg find this item later. The sent time is the local
        // clock, not the server's, and the status stays SENDING until updateMsg changes it.
        MessageChat message = new MessageChat();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(mSenderId);
        message.setTargetId(mTargetId);
        message.setUserName(app.mUserInfo.getUserName());
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(msgType);
        return message;
    }

    private MessageChat getBaseReceiveMessage(MsgType msgType,MessageData mReceivechat2) {
        // Mirrors getBaseSendMessage with sender and target swapped, so the adapter draws the item
        // on the left. Name, avatar and user id come from the record.
        MessageChat message = new MessageChat();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(mTargetId);
        message.setTargetId(mSenderId);
        message.setFriendAvatar(mReceivechat2.getAvatar());
        message.setUserName(mReceivechat2.getNickName());
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(msgType);
        message.setUserId(mReceivechat2.getFromId());
        return message;
    }

    /**
     * 更新消息状态
     */
    private void updateMsg(MessageChat msg,String loadstyle) {
        //加载历史数据时使用
        if(loadstyle.equals("LoadLocal")){
            // LoadLocal marks the item sent and refreshes its row without scrolling; LoadNetWork
            // does the same after scrolling to the end.
            msg.setSentStatus(MsgSendStatus.SENT);
            int index = 0;
            // The scan does not stop at the first hit, so the last row with this uuid wins. With
            // no match, index stays 0 and row 0 is refreshed.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat message = mAdapter.getData().get(i);
                if (msg.getUuid().equals(message.getUuid())) {
                    index = i;
                }
            }
            mAdapter.notifyItemChanged(index);
        }else if(loadstyle.equals("LoadNetWork")){
            // Live messages first scroll the list to its last row, then update their status.
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            msg.setSentStatus(MsgSendStatus.SENT);
            int index = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat message = mAdapter.getData().get(i);
                if (msg.getUuid().equals(message.getUuid())) {
                    index = i;
                }
            }
            mAdapter.notifyItemChanged(index);
        }else if(loadstyle.equals("LoadNetWorkFaild")){
            msg.setSentStatus(MsgSendStatus.SENT);
            int index = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat message = mAdapter.getData().get(i);
                if (msg.getUuid().equals(message.getUuid())) {
                    index = i;
                }
            }
            mAdapter.notifyItemChanged(index);
        }else if(loadstyle.equals("LoadNetWorkFaild")){
            msg.setSentStatus(MsgSendStatus.FAILED);
            int index = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat message = mAdapter.getData().get(i);
                if (msg.getUuid().equals(message.getUuid())) {
                    index = i;
                }
            }
            mAdapter.notifyItemChanged(index);
        }
    }

    private void LoadLocalupdateMsg(final MessageChat mMessgae) {
        Handler mhandler = new Handler();
        // A zero-delay post on a Handler of the calling thread's looper runs the status change and
        // refresh after the current work finishes, not inside it.
        mhandler.postDelayed(new Runnable() {
            public void run() {
                mMessgae.setSentStatus(MsgSendStatus.SENT);
                int index = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    MessageChat message = mAdapter.getData().get(i);
                    if (mMessgae.getUuid().equals(message.getUuid())) {
                        index = i;
                    }
                }
                mAdapter.notifyItemChanged(index);
            }
        }, 0);
    }

    /*********************内容适配器展示********************************/
    private void initChatUi() {
        final ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        // Hands the input bar's layouts and buttons to ChatUiHelper. Its hideBottomLayout and
        // hideSoftInput are called below when the list is touched.
        mUiHelper.bindContentLayout(llContent)
                .bindttToSendButton(btnSend) //发送按钮
                .bindEditText(etContent) // 文本编辑框
                .bindBottomLayout(bottomLayout)// 下级布局
                .bindEmojiLayout(mLlEmotion)  // 表情布局
                .bindAddLayout(llAdd) // 添加布局
                .bindToAddButton(ivAdd)  //添加按钮
                .bindToEmojiButton(ivEmo) //表情
                .bindAudioBtn(btnAudio)
                .bindAudioIv(ivAudio)
                .bindEmojiData();
        ivAudio = null;//输入栏的语音图标已交给ChatUiHelper，此后ivAudio只指正在播放的那条语音
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // When the list's bottom edge moves up, the scroll to the last item is posted so
                // that it runs after the new layout is done.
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
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list closes the bottom panel and the keyboard and resets the
                // emoji icon. Returning false lets the list still receive the touch and scroll.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                etContent.clearFocus();
                ivEmo.setImageResource(R.mipmap.ic_emoji);
                return false;
            }
        });

    }

    @Override
    public void changStatusIconCollor(boolean dark) {
        // Applies only from API 23. dark=true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark status
        // icons and false clears it; the bitwise or and and-not leave the other visibility flags
        // as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (dark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * JSON body of the read-status request, built before its worker thread starts and read inside
     * it.
     */
    String param;
    /**
     * Latest non-empty online list from mHandler's 113 case. It is null until the first list
     * arrives, and online-strip taps do nothing while it is null or empty.
     */
    JSONArray Fatedatas=null;
    @Override
    public void setTopColor(int color) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fate_group_chat;
    }

    int j=0;
    /**
     * Fixed width and height sent as w and h with every outgoing chat message.
     */
    int w=300;
    int h=400;

    //接收后台传递的数据
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case recyMessage:
                    // A finishing activity drops the message; the early return also skips
                    // stopProgressDialog.
                    if(isFinishing()){
                        return;
                    }
                    MessageData mReceivechat2= (MessageData) msg.obj;
                    String rType = mReceivechat2.getMsgType();
                    // Our own messages come back as echoes. Text is added from msgDesc. Images
                    // reuse dmedia, whose path the upload case set to the full URL, or fall back
                    // to the server path when dmedia is null. Own file messages add nothing.
                    if(fromId.equals(mReceivechat2.getFromId())){
                        if(rType.equals("0")){
                            sendTextMsg("0",mReceivechat2,"LoadNetWork");
                        }else if(rType.equals("1")){
                            LocalMedia media = dmedia;
                            if(media == null){
                                media = new LocalMedia();
                                media.setCompressPath(mReceivechat2.getMessage());
                            }
                            sendImageMessage(media,"LoadNetWork",mReceivechat2);
                        }
                    }else {
                        // For other members, the text is msgDesc for type "0" and message for type
                        // "1"; any other type passes an empty string.
                        String rMsg = rType.equals("0") ? mReceivechat2.getMsgDesc() : rType.equals("1") ? mReceivechat2.getMessage() : "";
                        ReceiveMsgList(rType,rMsg,mReceivechat2);
                    }
                    break;
                case recyForbidSend:
                    String ErrorMsg= (String) msg.obj;
                    MyShowToast.showShortToast(FateGroupChatActivity.this,ErrorMsg);
                    break;
                case Get_DatafindGoodsFailed:
                    Log.e("TAG", "----------------失败1:"+TipError);
                    break;
                case Get_DataupdateReadStatusSussces:
                    Log.e("TAG", "----------------更新数据成功"+msg.what);
                    break;
                case Get_DataupdateReadStatusFailed:
                    Log.e("TAG", "----------------失败2:"+TipError);
                    break;
                case Post_UpLoadPicSussces:
                    // The full URL is stored on dmedia for the later echo, and only the relative
                    // path is sent, because sendMessaged adds the base URL itself.
                    dmedia.setCompressPath("https://oss.chat.example/"+NetPhotos);
                    sendMessaged(NetPhotos,"1");
                    break;
                case Get_DataselectFriendsMessageSussces:
                    // Inserts the page just fetched at the top of the list; refreshData explains
                    // the resulting order.
                    refreshData(mMessageList,"0","LoadLocal");
                    Log.e("TAG", "----------------成功4:");
                    break;
                case Get_DataselectFriendsMessageFaild:
                    Log.e("TAG", "----------------失败4:"+TipError);
                    break;
                case 8888:
                    // Code 8888 emits a ping2 event carrying the access token.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("message", "i am online");
                        obj.put("token", accessTokens);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("ping2", obj);
                    break;
                case 9999:
                    // 解析完成
                    Log.e("TAG", "--------------mEmojiData获取内容:" + app.mEmojiData.size());
                    // Code 9999 is posted by connectNet after the emoji loop. Its case saves the
                    // rows, marks chat ready and makes the same two loading calls as the cached
                    // path in onAllPermissonGranted.
                    SaveEmojiData(app.mEmojiData); //保存表情包数据
                    app.isInitChat="3";
                    MyShowToast.showShortToast(FateGroupChatActivity.this,"初始化聊天功能完成!");
                    stopProgressDialog();
                    getGroupMessagePage(); //获取聊天记录
                    GetSelectActivityIscomerismPage();
                    break;
                case 20:
                    // Wall avatars are appended without clearing the strip, and each is loaded
                    // from its photo value as given. Each avatar is a 30dp square with a 7dp gap
                    // before all but the first, and only the first is enabled.
                    for (int i = 0; i <mUserInfo.size();i++){
                        UserInfo object = mUserInfo.get(i);
                        ImageView cusImage=new ImageView(FateGroupChatActivity.this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(FateGroupChatActivity.this,30),DensityUtil.dip2px(FateGroupChatActivity.this,30));
                        layoutParams.leftMargin= DensityUtil.dip2px(FateGroupChatActivity.this,i==0?0:7);
                        cusImage.setLayoutParams(layoutParams);
                        Glide.with(getApplicationContext()).load(object.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(cusImage);
                        cusImage.setEnabled(i==0);
                        ll_imageviewgroup.addView(cusImage);
                    }
                    break;
                case 113:
                    // The online strip is rebuilt from scratch. Each entry is a JSON string parsed
                    // into UserInfo, and its photo gets the base URL prefix. For example, 3
                    // entries give three avatars and a count of 3 in the label.
                    Fatedatas= (JSONArray) msg.obj;
                    if(ll_imageview.getChildCount()>0){
                        ll_imageview.removeAllViews();
                    }
                    for (int i = 0; i <Fatedatas.size();i++){
                        String tt= (String) Fatedatas.getString(i);
                        UserInfo object = com.alibaba.fastjson.JSONObject.parseObject(tt.substring(0, tt.length()).toString(), UserInfo.class);
                        ImageView cusImage=new ImageView(FateGroupChatActivity.this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(FateGroupChatActivity.this,30),DensityUtil.dip2px(FateGroupChatActivity.this,30));
                        layoutParams.leftMargin= DensityUtil.dip2px(FateGroupChatActivity.this,i==0?0:7);
                        cusImage.setLayoutParams(layoutParams);
                        Glide.with(getApplicationContext()).load("https://oss.chat.example/"+object.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(cusImage);
                        cusImage.setEnabled(i==0);
                        ll_imageview.addView(cusImage);
                    }
                    tv_onlinenum.setText("当前在线("+Fatedatas.size()+"人):");
                    break;
                case 4321:
                    loadImageInbackGround(mReceivechat);
                    break;
                case 10:
                    ShowBusinessEnd();
                    break;
                case 11:
                    MyShowToast.showShortToast(FateGroupChatActivity.this,"数据获取失败");
                    break;
            }
            stopProgressDialog();
        }
    };

    private void InitiaData(List<MessageData> mMessageList) {
        // Appends items in list order. Own text and images go through sendTextMsg and
        // sendImageMessage with LoadLocal; everything else goes through ReceiveMsgList, which uses
        // getContent as the image URL for type "1" records.
        for (int i = 0; i < mMessageList.size(); i++) {
            final MessageData messagedata = mMessageList.get(i);
            String DataStype = messagedata.getMsgType();
            if (fromId.equals(messagedata.getFromId())) {//返回聊天标识往集合中添加
                isSend = true;
                if (DataStype.equals("0")) {//返回聊天标识往集合中添加
                    messagedata.getMsgDesc();
                    sendTextMsg("0",messagedata,"LoadLocal");
                } else if (DataStype.equals("1")) {//返回聊天标识往集合中添加
                    LocalMedia media = new LocalMedia();
                    messagedata.getMessage();
                    media.setCompressPath(mMessageList.get(i).getMessage());
                    sendImageMessage(media,"LoadLocal",messagedata);
                }
            } else {
                isSend = false;
                String Msg = messagedata.getMsgType().equals("0") ? messagedata.getMsgDesc() : messagedata.getMsgType().equals("1") ? messagedata.getContent() : "";
                ReceiveMsgList(DataStype, Msg, messagedata);
            }
        }
    }

    private void refreshData(List<MessageData> mMessageList2,String DataStype,String loadstype) {
        Log.e("TAHG", "----------------取出数据贴到后台:"+mMessageList.toString());
        // With DataStype "0", each record is inserted at position 0 as it is read, so records A,
        // B, C end up as C, B, A above the existing items. With DataStype "1", text records are
        // appended through the live paths instead. File records are appended at the end, and only
        // when they come from another member.
        for (int i = 0; i < mMessageList2.size(); i++) {
            final MessageData messagedata = mMessageList2.get(i);
            //得到一个message  实体
            if (messagedata.getMsgType().equals("0")) {//返回聊天标识往集合中添加
                if(DataStype.equals("1")){ //添加数据
                    if (messagedata.getFromId().equals(fromId)) {
                        sendTextMsg("0",messagedata,"LoadLocal");
                    } else {
                        ReceiveMsgList("0", messagedata.getMsgDesc(), messagedata);
                    }
                }else if(DataStype.equals("0")){
                    List<MessageChat> mMesseddata=new ArrayList<>();
                    if (messagedata.getFromId().equals(fromId) ) {//返回聊天标识往集合中添加
                        MessageChat msg = getBaseSendMessage(MsgType.TEXT);
                        TextMsgBody body = new TextMsgBody();
                        body.setMessage(messagedata.getMsgDesc());
                        msg.setBody(body);
                        msg.setUserId(messagedata.getFromId());
                        mMesseddata.add(msg);
                        // updateMsg runs before the insert below, so it scans the list without
                        // this item.
                        updateMsg(msg,loadstype);
                        mAdapter.addData(0,mMesseddata); //更改类型TextSend
                    } else {
                        MessageChat message = getBaseReceiveMessage(MsgType.TEXT,messagedata); //更改类型TextSend
                        TextMsgBody body = new TextMsgBody();
                        body.setMessage(messagedata.getMsgDesc());
                        message.setBody(body);
                        message.setUserId(messagedata.getFromId());
                        mMesseddata.add(message);
                        updateMsg(message,loadstype);
                        mAdapter.addData(0,mMesseddata);
                    }
                }
            } else if (messagedata.getMsgType().equals("1")) {//返回聊天标识往集合中添加
                if (DataStype.equals("1")) {
                    if (messagedata.getFromId().equals(fromId)) {
                        MessageChat msg = getBaseSendMessage(MsgType.IMAGE);
                        ImageMsgBody body = new ImageMsgBody();
                        body.setThumbUrl(mMessageList2.get(i).getMessage());
                        msg.setBody(body);
                        msg.setUserId(messagedata.getFromId());
                        ReceiveMsgList("1", messagedata.getMessage(), messagedata);
                    } else {
                        ReceiveMsgList("1", messagedata.getMessage(), messagedata);
                    }
                } else if (DataStype.equals("0")) {
                    List<MessageChat> mMesseddata = new ArrayList<>();
                    //得到一个message  实体
                    if (messagedata.getFromId().equals(fromId)) {
                        MessageChat msg = getBaseSendMessage(MsgType.IMAGE);
                        ImageMsgBody body = new ImageMsgBody();
                        body.setThumbUrl(mMessageList2.get(i).getMessage());
                        msg.setBody(body);
                        msg.setUserId(messagedata.getFromId());
                        mMesseddata.add(msg);
                        updateMsg(msg, loadstype);
                    } else {
                        MessageChat message = getBaseReceiveMessage(MsgType.IMAGE, messagedata);
                        ImageMsgBody body = new ImageMsgBody();
                        body.setThumbUrl(mMessageList2.get(i).getMessage());
                        message.setBody(body);
                        message.setUserId(messagedata.getFromId());
                        mMesseddata.add(message);
                        updateMsg(message, loadstype);
                    }
                    mAdapter.addData(0, mMesseddata);
                }
            } else if (messagedata.getMsgType().equals("2")) {//返回聊天标识往集合中添加
                MessageChat message=getBaseReceiveMessage(MsgType.FILE,messagedata);
                FileMsgBody fileMsgBody = new FileMsgBody();
                fileMsgBody.setDisplayName("收到的文件");
                fileMsgBody.setSize(12L);
                message.setBody(fileMsgBody);
                message.setUserId(messagedata.getFromId());
                if (!messagedata.getFromId().equals(fromId) ) {//返回聊天标识往集合中添加
                    mAdapter.addData(message);
                    updateMsg(message,loadstype);
                }
            }
        }
    }

    int curPage=1;
    int pageSize=10;
    List<MessageData> mlist=new ArrayList<MessageData>();
    String GetDataStyle="0";

    private void deleteAllData(Class<?> aClass) {
        // Deletes every row of the given entity class; onAllPermissonGranted uses it to drop stale
        // emoji rows before a fresh download.
        db.deleteAll(aClass);
    }

    private void initDataBase() {
        // Creates the database once, and later calls reuse db. The create and upgrade hooks are
        // empty, so the listener does no schema work.
        if (db == null) {
            SQLiteDBConfig config = new SQLiteDBConfig(FateGroupChatActivity.this);
            config.setDbListener(new IDBListener() {
                @Override
                public void onDbCreateHandler(SQLiteDatabase database) {
                }

                @Override
                public void onUpgradeHandler(SQLiteDatabase database, int oldVersion, int newVersion) {
                }
            });
            db = SQLiteDBFactory.createSQLiteDB(config);
        }
    }

    /**
     * Server path from the last successful upload. The upload thread writes it and case 8 reads
     * it.
     */
    String NetPhotos="";
    com.alibaba.fastjson.JSONObject Data= null;
    /**
     * Last error text. Request callbacks write it and several mHandler cases log it.
     */
    String TipError="获取失败";
    public static final int Get_DataupdateReadStatusSussces=2;
    public static final int Get_DataupdateReadStatusFailed=3;
    /**
     * Posts the group id as JSON with a blocking call on a new thread. Status "0" posts code 2;
     * any other status or an exception posts 3. Data and TipError are shared with other requests.
     */
    public void getDataupdateReadStatus() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("groupId",groupId);
        param = JSON.toJSONString(map);
        new Thread() {
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(updateReadStatus,param,accessTokens);
                    Data = JSON.parseObject(PostData);
                    if(Data.containsKey("status")&&Data.get("status").toString().equals("0")){
                        mHandler.sendEmptyMessage(Get_DataupdateReadStatusSussces);
                    }else {
                        mHandler.sendEmptyMessage(Get_DataupdateReadStatusFailed);
                        TipError="数据获取失败";
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError="数据获取失败";
                    mHandler.sendEmptyMessage(Get_DataupdateReadStatusFailed);
                }
            }
        }.start();
    }

    public static final int Get_DataselectFriendsMessageSussces=6;
    public static final int Get_DataselectFriendsMessageFaild=7;
    String PostData="";
    String updateReadStatus= "http://203.0.113.10:8085/chat-app//rest/imMessage/updateReadStatus";
    /**
     * Next history page to request. It starts at 1 and advances after each successful response, so
     * each refresh reaches further back.
     */
    int IndexPage=1;
    String getGroupMessagePage="http://203.0.113.10:8085/chat-app//rest/imGroup/getGroupMessagePage";
    /**
     * Holds only the last fetched page. getGroupMessagePage replaces it before each request, and
     * onRefresh reads its size.
     */
    List<MessageData> mMessageList = new ArrayList<>();
    public void getGroupMessagePage() {
        // Requests page IndexPage with 10 rows for this group. On status "0", each record becomes
        // a MessageData and code 6 is posted; other statuses, parse errors and network failures
        // post 7.
        mMessageList = new ArrayList<>();
        OKHttpUtils.newBuilder()
                .url(getGroupMessagePage)
                .get()
                .addParam("groupId", groupId)
                .addParam("client", "app")
                .addParam("page", IndexPage)
                .addParam("rows", "10")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            com.alibaba.fastjson.JSONObject valJson = com.alibaba.fastjson.JSONObject.parseObject(result.toString());
                            Log.e("TAG", "------------------getGroupMessagePage:"+valJson);
                            if (valJson.containsKey("status") && valJson.getString("status").equals("0")) {
                                Data = valJson.getJSONObject("data");
                                JSONArray jsonArray = Data.getJSONArray("records");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    //循环遍历,把所有json对象转成pojo对象,依次存储到结果集合中
                                    com.alibaba.fastjson.JSONObject odat = Data.getJSONArray("records").getJSONObject(i);
                                    MessageData obj = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(odat), MessageData.class);
                                    // When message is an empty string, it is filled from content,
                                    // because the image paths in refreshData read getMessage.
                                    if(obj.getMessage().equals("")){
                                        obj.setMessage(obj.getContent());
                                    }
                                    mMessageList.add(obj);
                                }
                                if(mMessageList.size()>=0){
                                    IndexPage++;
                                }
                                mHandler.sendEmptyMessage(Get_DataselectFriendsMessageSussces);
                            }else {
                                mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                            }
                        } catch (com.alibaba.fastjson.JSONException e) {
                            TipError="获取异常";
                            mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int id) {
                        TipError="获取异常onError"+id;
                        mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                        super.onError(id);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError="获取失败";
                        mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                        super.onFailure(call, e);
                    }
                },tokens);
    }

    public static final int Post_UpLoadPicSussces=8;
    public static final int Post_UpLoadPicFaild=9;
    Map<String,Object> FilesUpDate;
    public void upLoadFilePic(final String photopaths) {
        // Shows the progress dialog, then uploads the file with the token on a new thread. Status
        // "0" with non-empty data stores the returned path in NetPhotos and posts 8; any other
        // result or an exception posts 9.
        PicFileUtils.getSmallBitmap(photopaths);
        FilesUpDate = new HashMap<>();
        FilesUpDate.put( "token", accessTokens);
        startProgressDialog();
        new Thread() {
            public void run() {
                super.run();
                try {
                    File file1 = new File(photopaths);
                    String mUpload = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/chat-app//api/baseUser/upload",FilesUpDate,file1);
                    com.alibaba.fastjson.JSONObject jMapObjint = com.alibaba.fastjson.JSONObject.parseObject(mUpload);
                    if(jMapObjint.containsKey("status")&&jMapObjint.get("status").toString().equals("0")){
                        if(jMapObjint.containsKey("data")&&!jMapObjint.get("data").toString().equals("")){
                            NetPhotos= jMapObjint.get("data").toString();
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        }else {
                            mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                            TipError="图片上传失败";
                        }
                    }else {
                        mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                        TipError="图片上传失败";
                    }
                    Log.e("TAG", "---------文件上传:" + mUpload);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                    TipError="图片上传失败";
                }
            }
        }.start();
    }

    private void setPromission() {
        // Asks for storage, camera, audio and phone-state permissions. The helper then calls
        // onAllPermissonGranted or onDenyPermissions on this activity.
        PermissionHelper.getInstance()
                .init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onDenyPermissions(List<String> permissions) {
        CommonDialog.showPermission(this);
    }

    @Override
    public void onAllPermissonGranted(boolean isAllSuccess) {
        // Opens the database first because both branches use it. A count of 141 to 143 files in
        // the emoji folder is taken as a complete cache: rows come from the database and history
        // loads at once. Any other count, such as 0 on a first run or 120 after a partial
        // download, clears the table, re-reads the spreadsheet and downloads every image in the
        // background.
        initDataBase();

        int iconPrSize = Utils.getFilesAllName(FateGroupChatActivity.this,WorkConstants.emojiPath_Temp).size();
        Log.e("TAG", "--------------小表情:" + iconPrSize);
        if(Utils.getFilesAllName(FateGroupChatActivity.this,WorkConstants.emojiPath_Temp).size()>140&&Utils.getFilesAllName(FateGroupChatActivity.this,WorkConstants.emojiPath_Temp).size()<=143) {
            app.mEmojiData = SelectEmojiData(); //查询数据库表情包数据
            app.isInitChat="3";
            getGroupMessagePage(); //获取聊天记录
            GetSelectActivityIscomerismPage();
        }else {
            app.isInitChat="1";
            deleteAllData(EmojiImageEntity.class);
            app.mEmojiData = DataUtils.ReadExcel(this, "changhong_logo.xls"); //解析整个表情包内容
            startProgressDialog();
            new Thread(connectNet).start();
        }
    }
    private void SaveEmojiData(List<EmojiImageEntity> mEmojiData) {
        // Logs success only when the number of saved rows equals the list size; a shortfall is not
        // reported.
        if(db.save(mEmojiData)==mEmojiData.size()){
            Log.e("TAG", "-------------------添加集合成功");
        }
    }

    private List<EmojiImageEntity> SelectEmojiData() {
        // Reads every cached emoji row back from the database.
        return db.queryAll(EmojiImageEntity.class);
    }

    /**
     * 网络请求，不可在主线程中执行
     */
    public Runnable connectNet = new Runnable() {
        // Downloads each emoji thumb, decodes it and writes it to the emoji folder as picName.png.
        // A row that fails to decode or throws is logged and skipped. Code 9999 is posted after
        // the loop even if some rows failed, and a partial set is only downloaded again on a later
        // start whose file count falls outside the accepted range.
        public void run() {
            for (int i = 0; i < app.mEmojiData.size(); i++) {
                try {
                    InputStream imageStream = PicFileUtils.getImageStream(app.mEmojiData.get(i).getThumb());
                    Bitmap bm = BitmapFactory
                            //此处也获取到bitmap，然后一会save
                            .decodeStream(imageStream);
                    imageStream.close();
                    if (bm != null) {
                        String name = app.mEmojiData.get(i).getPicName() + ".png";
                        saveFile(bm,name);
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


    /**
     * 保存图片到本地
     * @param bm
     * @param fileName
     * @throws IOException
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        // Creates the emoji folder if needed and writes the bitmap as a PNG. The quality value 90
        // has no effect because PNG is lossless. The stream is closed in finally even when
        // compress or flush throws.
        String emojiPath_Temp = WorkConstants.emojiPath_Temp;
        PicFileUtils.getPicFileName("");
        PicFileUtils.createSDCardDir(emojiPath_Temp);
        File myCaptureFile = new File(emojiPath_Temp, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            bm.compress(Bitmap.CompressFormat.PNG, 90, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    //    摄像头拍照
    public void photo() {
        // Does nothing unless external storage is mounted. From API 24 the output is given as a
        // MediaStore content URI, because file URIs cannot be handed to other apps there; older
        // versions use a file URI. takephotoPaths keeps the file path for onActivityResult.
        if (PicFileUtils.isSDCARDMounted()) {
            String emojiPath_Temp = WorkConstants.photoPath_Temp;
            String picFileName = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(emojiPath_Temp);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");// 照相
            File myCaptureFile = new File(emojiPath_Temp, picFileName + ".JPEG");//获取一个JPEG文件
            if (android.os.Build.VERSION.SDK_INT >= 24) {//高版本开启权限访问
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA,
                        myCaptureFile.getAbsolutePath());
                // 设置系统相机拍摄照片完成后图片文件的存放地址
                Uri uri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                Uri uri = Uri.fromFile(myCaptureFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            intent.putExtra("android.intent.extras.CAMERA_FACING", 2);
            intent.putExtra("autofocus", true);// 自动对焦
            intent.putExtra("fullScreen", false);
            intent.putExtra("showActionIcons", false);
            takephotoPaths=myCaptureFile.getAbsolutePath();
            startActivityForResult(intent, TAKE_PICTURE);
        }
    }
    CustomProgressDialog progressDialog;

    @Override
    public void onClick(View v) {
        // Online-strip views open the online member dialog, but only once a non-empty online list
        // has arrived. Wall views open PredestinationWallActivity with this chat's title, activity
        // id and flags, and Ftype "1".
        switch (v.getId()){
            case R.id.ll_detail:
                if(Fatedatas!=null&&Fatedatas.size()>0){
                    GetOnlineUserPage();
                }
                break;
            case R.id.ll_detail2:
                Intent mintent=new Intent();
                mintent.setClass(this,PredestinationWallActivity.class);
                mintent.putExtra("Tag", "2");
                mintent.putExtra("activityId",activityId);
                mintent.putExtra("title", title);
                mintent.putExtra("GroupChat",GroupChat);
                mintent.putExtra("AddFriend",addFriend);
                mintent.putExtra("Ftype","1");
                startActivity(mintent);
                break;
            case R.id.hsllview2:
                Intent mintent2=new Intent();
                mintent2.setClass(this,PredestinationWallActivity.class);
                mintent2.putExtra("Tag", "2");
                mintent2.putExtra("activityId",activityId);
                mintent2.putExtra("title", title);
                mintent2.putExtra("GroupChat",GroupChat);
                mintent2.putExtra("AddFriend",addFriend);
                mintent2.putExtra("Ftype","1");
                startActivity(mintent2);
                break;
            case R.id.viewsclick:
                if(Fatedatas!=null&&Fatedatas.size()>0){
                    GetOnlineUserPage();
                }
                break;
            case R.id.viewsclick2:
                Intent mintent3=new Intent();
                mintent3.setClass(this,PredestinationWallActivity.class);
                mintent3.putExtra("Tag", "2");
                mintent3.putExtra("activityId",activityId);
                mintent3.putExtra("title", title);
                mintent3.putExtra("GroupChat",GroupChat);
                mintent3.putExtra("AddFriend",addFriend);
                mintent3.putExtra("Ftype","1");
                startActivity(mintent3);
                break;
            case R.id.hsllview:
                if(Fatedatas!=null&&Fatedatas.size()>0){
                    GetOnlineUserPage();
                }
                break;
            case R.id.ll_imageview:
                if(Fatedatas!=null&&Fatedatas.size()>0){
                    GetOnlineUserPage();
                }
                break;
            case R.id.ll_imageviewgroup:
                Intent mintent4=new Intent();
                mintent4.setClass(this,PredestinationWallActivity.class);
                mintent4.putExtra("Tag", "2");
                mintent4.putExtra("activityId",activityId);
                mintent4.putExtra("title", title);
                mintent4.putExtra("GroupChat",GroupChat);
                mintent4.putExtra("AddFriend",addFriend);
                mintent4.putExtra("Ftype","1");
                startActivity(mintent4);
                break;
        }
    }

    /**
     * 开启提示框
     */
    public void startProgressDialog() {
        // The dialog is created lazily on first use, and it is not shown while the activity is
        // finishing.
        if (progressDialog==null){
            progressDialog=CustomProgressDialog.createDialog(this);
        }
        if(!isFinishing()){
            progressDialog.show();
        }
    }

    /**
     * 关闭提示框
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------"+(progressDialog!=null)+"-----------------"+(progressDialog!=null&&progressDialog.isShowing()));
        // Dismissing also drops the dialog, so the next start creates a new one. A dialog that was
        // created but not shown is kept.
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    String takephotoPaths="";
    Map<String, String> tokens = null;

    String getOnlineUserPage="https://im.chat.example/chat-im/im/notice/getOnlineUserPage";

    /**
     * 在线用户
     */
    public void GetOnlineUserPage() {
        // Requests a single page whose size equals the current online count; for example, 5 online
        // users gives rows 5, so the whole list fits. Success stores the members and posts 10,
        // which opens the member dialog. Failures post 11, which shows a toast.
        startProgressDialog();
        OKHttpUtils.newBuilder()
                .url(getOnlineUserPage)
                .get()
                .addParam("page", "1")
                .addParam("rows", Fatedatas.size())
                .addParam("activityId", activityId)
                .addParam("groupId", groupId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            com.alibaba.fastjson.JSONObject valJson = com.alibaba.fastjson.JSONObject.parseObject(result.toString());
                            Log.e("TAG", "----------------数据:" + result.toString());
                            if (valJson.containsKey("status") && valJson.getString("status").equals("0")) {
                                mBusinessdata = com.alibaba.fastjson.JSON.parseArray(valJson.getJSONObject("data").getJSONArray("records").toString(), PredestinationWallEntity.class);
                                mHandler.sendEmptyMessage(10);
                            } else {
                                TipError = "获取数据异常";
                                mHandler.sendEmptyMessage(11);
                            }
                        } catch (com.alibaba.fastjson.JSONException e) {
                            TipError = "获取列表异常";
                            mHandler.sendEmptyMessage(11);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int id) {
                        TipError = "获取列表异常onError";
                        mHandler.sendEmptyMessage(11);
                        super.onError(id);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取列表失败";
                        mHandler.sendEmptyMessage(11);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    List<UserInfo> mUserInfo;
    /**
     * Result codes of the wall request: 20 appends wall avatars in mHandler, and 21 has no case
     * there.
     */
    final int Get_DataSelectActivityIscomerismPageSussces = 20;
    final int Get_DataSelectActivityIscomerismPageFailed = 21;
    String SelectActivityIscomerismPage ="http://203.0.113.10:8085/chat-app//api/activity/selectActivityIsomerismPage";
    //缘分墙数据
    public void GetSelectActivityIscomerismPage() {
        // Loads the first 10 wall users for this activity. Success stores them in mUserInfo and
        // posts 20; any failure posts 21.
        startProgressDialog();
        OKHttpUtils.newBuilder().url(SelectActivityIscomerismPage).get().addParam("page", "1").addParam("rows", "10")
                .addParam("activityId", activityId).build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            com.alibaba.fastjson.JSONObject valJson = com.alibaba.fastjson.JSONObject.parseObject(result.toString());
                            Log.e("TAG", "----------------获取缘分墙数据:" + result.toString());
                            if (valJson.containsKey("status") && valJson.getString("status").equals("0")) {
                                mUserInfo = com.alibaba.fastjson.JSON.parseArray(valJson.getJSONObject("data").getJSONArray("records").toString(), UserInfo.class);
                                mHandler.sendEmptyMessage(Get_DataSelectActivityIscomerismPageSussces);
                            } else {
                                TipError = "获取数据异常";
                                mHandler.sendEmptyMessage(Get_DataSelectActivityIscomerismPageFailed);
                            }
                        } catch (com.alibaba.fastjson.JSONException e) {
                            TipError = "获取列表异常";
                            mHandler.sendEmptyMessage(Get_DataSelectActivityIscomerismPageFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int id) {
                        TipError = "获取列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataSelectActivityIscomerismPageFailed);
                        super.onError(id);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取列表失败";
                        mHandler.sendEmptyMessage(Get_DataSelectActivityIscomerismPageFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * Online members from GetOnlineUserPage, shown by ShowBusinessEnd.
     */
    List<PredestinationWallEntity> mBusinessdata;
    private MyFateGroupChatDialog mDialogchooseCancel;
    private void ShowBusinessEnd() {
        // Each call builds a new dialog from the last online member list. Picking a member opens a
        // one-to-one chat with our id and the member's id, photo and nickname, and the nickname is
        // also passed as userName.
        mDialogchooseCancel = new MyFateGroupChatDialog(this,mBusinessdata,activityId,addFriend) {
            @Override
            public void RvPickType(int RvSign, PredestinationWallEntity Push) {
                Intent mintent=new Intent(FateGroupChatActivity.this, ChatNewEnterActivity.class);
                mintent.putExtra("userId", app.mUserInfo.getUserId());
                mintent.putExtra("friendId", Push.getUserId());
                mintent.putExtra("photoPath", Push.getPhoto());
                mintent.putExtra("nickName", Push.getNickName());
                mintent.putExtra("userName", Push.getNickName());
                startActivity(mintent);
            }
        };
        mDialogchooseCancel.show();
    }

    //预览图片
    MyImageDialog picDialog;

    private void ShowDialogImage(String Bitmap) {
        // Shows the preview, then sets its window to the display's full width and height; the
        // factor of 1 leaves the size unchanged.
        picDialog = new MyImageDialog(this,Bitmap);
        picDialog.show();
        Window mWindow = picDialog.getWindow(); // 获取当前的window
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕尺寸
        WindowManager.LayoutParams lp = mWindow.getAttributes(); // 获取window的布局参数
        lp.height = (int) (d.getHeight() * 1);
        lp.width = (int) (d.getWidth() * 1);
        mWindow.setAttributes(lp);
    }

    private void initEvent() {

    }

}
