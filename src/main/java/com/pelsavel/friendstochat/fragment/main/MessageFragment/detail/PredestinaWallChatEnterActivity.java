/*
 * Runs a one-to-one chat with the friend named in the intent: it takes a socket from the base
 * class and asks for storage, camera, audio and phone-state permissions. Once all are granted it
 * opens the local database, makes sure the emoji images are on disk (downloading them on a worker
 * thread when not), then loads the friend's profile and ten-record history pages over HTTP. Worker
 * threads and HTTP callbacks report only by posting codes to mHandler, passing data through shared
 * fields such as mNewMessageList, NetPhotos and TipError. Outgoing text and uploaded image URLs
 * are emitted on the socket, and their bubbles are drawn when receiveMessages gets them back.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment.detail;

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
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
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
import com.pelsavel.friendstochat.activity.userInfodetail.FriendComprehensiveDetailActivity3;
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
import com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback.FeedBackActivity;
import com.pelsavel.friendstochat.mode.EmojiImageEntity;
import com.pelsavel.friendstochat.mode.GoodsInfo;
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
import com.pelsavel.friendstochat.view.MyTitleView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

 //1.创建socket连接
 //2.初始化获取历史聊天记录
 //3.(socket传递)发送聊天内容
public class PredestinaWallChatEnterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback//权限回调接口,SocketIO事件监听
        , SocketIoListening {

    private String TAG = PredestinaWallChatEnterActivity.class.getName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_predestinawall_chat_enter;
    }

    /**
     * ButterKnife.bind must come first: init() immediately sets an image on iv_sex_intention and
     * later hands bound views to ChatUiHelper, and both would meet null fields otherwise.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        //1.绑定butterknife
        ButterKnife.bind(this);
        init();
        //设置标题栏边距
        setMargin(MyTitle, getStatusBarHeight(this));
        //2.设置软键盘模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void setTopColor(int status) {
    }

    /**
     * Only API 23 and above have the light-status-bar flag. The other bits of the current
     * visibility are kept: true ORs the flag in for dark icons, false masks just that bit out, so
     * with the flag set, false clears it and leaves every other flag as it was.
     */
    @Override
    public void changStatusIconCollor(boolean black) {
        //状态栏字体颜色
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (black) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }


    MyTitleView MyTitle;            //标题栏
    RecyclerView mRvChat;           //聊天列表
    SwipeRefreshLayout mSwipeRefresh;       //下拉刷新
    /**
     * Starts as the bound input-bar icon, but initChatUi nulls it after handing that view to
     * ChatUiHelper; from then on it points at the icon of the voice item started last, and the
     * item-click listener treats non-null as playing and null as idle.
     */
    ImageView ivAudio;                      //语音播放
    EditText etContent;                     //文本输入框
    RecordButton btnAudio;                  //录音按钮
    ImageView ivEmo;                        //表情
    ImageView ivAdd;                        //添加
    StateButton btnSend;                    //消息发送按钮
    LinearLayout llContent;                 //文本输入行
    WrapContentHeightViewPager vpEmoji;     //表情分页
    IndicatorView indEmoji;                 //指示器
    LinearLayout homeEmoji;                 //表情整体布局
    ImageView ivPhoto;                      //图片
    RelativeLayout rlPhoto;                 //相册
    ImageView ivFile;                       //拍照
    RelativeLayout rlFile;                  //拍照
    ImageView ivLocation;                   //地址
    RelativeLayout rlLocation;              //地址
    RelativeLayout bottomLayout;            //输入底部布局
    LinearLayout mLlEmotion;                //表情根布局
    LinearLayout llAdd;                     //添加根布局
    ImageView iv_complaints;
    ImageView iv_sex_intention;             //性别
    TextView tv_age_intention;              //年龄
    TextView tv_age_occupation;
    TextView tv_age_liveaddress;            //居住地址
    TextView tv_age_marriageExpire;         //婚姻


    /**
     * Request codes that onActivityResult uses to tell gallery results from camera results; they
     * must stay different.
     */
    public static final int REQUEST_CODE_IMAGE = 0;
    private static final int TAKE_PICTURE = 1;
    /**
     * Filled from the intent in init, which copies userId into fromId and friendId into toId, so
     * each pair holds the same value and own messages can be recognised by comparing with either.
     */
    String userId = "";
    String friendId = "";
    String photoPath = "";//接收方头像
    String nickName = "";//接收方姓名
    String userName = "";
    String sex = "";

    String accessTokens;//当前用户
    String fromId = "";  //本机id
    String toId = "";    //接收方id
    String avatar = "";  //接收方头像
    String msgType = "";
    String Msg = "";
    /**
     * Overwritten from every socket message in mHandler; for this user's own messages only "0" and
     * "1" lead to a bubble.
     */
    String SendReceiveMsgType = "0";//推送类型，0是文本，1是图片，2是文件
    boolean isSend = true;          //消息是否由本机发出
    app mApplication;
    /**
     * 聊天卡片消息参数类
     */
    ChatAdapter mAdapter;//聊天记录列表适配器
    /**
     * Side tags rather than user ids: outgoing bubbles carry "right" as sender and incoming ones
     * "left", and the voice listener picks the right- or left-hand animation by comparing an
     * item's sender with mSenderId.
     */
    public static final String mSenderId = "right";//自己标识
    public static final String mTargetId = "left";//对方标识
    /**
     * Handler codes for socket traffic, kept apart from 0 to 11 and 9999 so the single switch in
     * mHandler can tell them from the HTTP and download results.
     */
    public static final int recyMessage = 789;
    public static final int recyMessageError = 987;
    public UserInfo mFriendUserInfo;
    MessageData mReceivechat;//接收聊天消息

    /**
     * Handler codes for the friend-profile request.
     */
    final int Get_DataSussces = 10;         //获取数据对象
    final int Get_DataFailed = 11;          //获取数据对象
    String appGetDetailByUserId = "http://203.0.113.10:8085/yd-app/api/baseUser/appGetDetailByUserId";
    /**
     * IndexPage is the history page to ask for next, starting at 1; RecordIndexPage records the
     * page that was current when onRefresh last started a load.
     */
    int IndexPage = 1;
    int RecordIndexPage = 0;
    List<MessageData> mMessageList = new ArrayList<MessageData>();
    /**
     * Holds only the latest page: getDataselectFriendsMessage replaces it before each request, the
     * callback fills it, and the handler turns it into rows; its size tells onRefresh whether that
     * page came back full.
     */
    List<MessageData> mNewMessageList = new ArrayList<MessageData>();

    /**
     * Order matters here: the sex icon reads app.mUserInfo, so that must already be set; the
     * socket is fetched before setSocketIoListenings routes incoming messages to receiveMessages;
     * tokens is filled before any request; and although setPromission may start loads, their
     * results are handled through mHandler, which runs only after this method returns and initView
     * has built mAdapter.
     */
    public void init() {
        userId = getIntent().getStringExtra("userId");              //本地id
        friendId = getIntent().getStringExtra("friendId");          //接收方ID
        photoPath = getIntent().getStringExtra("photoPath");        //接收方头像
        nickName = getIntent().getStringExtra("nickName");          //接收方姓名
        this.sex = app.mUserInfo.getSex();                          //当前用户性别
        fromId = userId;                                    //本机
        toId = friendId;                                    //接收方
        avatar = photoPath;                                 //接收方头像地址
        // Every value other than "0", null included, gets the second icon.
        if (sex != null && sex.equals("0")) {
            iv_sex_intention.setImageResource(R.mipmap.icon_chat_input_minhead);
        } else {
            iv_sex_intention.setImageResource(R.mipmap.icon_chat_input_minmenhead);
        }
        ButterKnife.bind(this);
        accessTokens = app.getToken();              //当前用户的token
        initIOScoketListen();
        //3.状态栏字体颜色
        changStatusIconCollor(true);
        //http
        if (accessTokens == null || accessTokens.equals("")) ;
        else {
            // Without a non-empty token, tokens stays null and is passed as null to the profile
            // and history requests.
            tokens = app.getMapToken(accessTokens);//当前token
        }
        //文件夹读写等运行时权限
        setPromission();

        //初始化界面的内容(聊天记录列表内容)
        initView();

        //4.注册EventBus
        EventBus.getDefault().register(this);
        //5.防止软键盘遮挡输入栏
        Utils.setAdjustPan(this);
        //6.记录当前聊天的接收方ID
        app.toIds = toId;
        //7.设置回调接口同步数据
        setSocketIoListenings(this);
    }

    /**
     * The Object parameter subscribes this method to every event type posted on the default bus;
     * it only logs, and only while WorkConstants.EventDealWith equals 70.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object event) {
        if (WorkConstants.EventDealWith == 70) {
            Log.e("TAG", "-------------EventDealWith == 70  ----:" + event.toString());
            if (event != null) {
                if (event.equals("")) ;
            }
        }
    }

    //接收方用户详情信息
    public void getYFmobileIndex() {
        // Asks for the friend's profile by friendId, passing tokens with the request. A status of
        // "0" parses data into mFriendUserInfo and posts Get_DataSussces, where the handler fills
        // the age, address and marriage labels; any other status, a malformed body, an error code
        // or a network failure posts Get_DataFailed, which only closes the progress dialog.
        OKHttpUtils.newBuilder().url(appGetDetailByUserId).get().addParam("userId", friendId).build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject DataUser = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "----------------" + response.toString());
                    if (DataUser.containsKey("status") && DataUser.getString("status").equals("0")) {
                        //返回数据成功
                        mFriendUserInfo = JSONObject.parseObject(DataUser.getString("data"), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        //返回数据失败
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (JSONException e) {
                    TipError = "返回异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                TipError = "返回异常";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "返回错误";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * Reads nickName from the intent again for the title, then builds the list and its input bar
     * (initContent) before wiring the complaint icon.
     */
    private void initView() {
        //设置标题属性
        nickName = getIntent().getStringExtra("nickName");              //获取接收方的nickName
        MyTitle.setTitle(true, nickName);                                //标题栏设定名称
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //title左箭头结束界面
                finish();
            }
        });
        initContent();
        initEvent();
    }

    private void initEvent() {
        iv_complaints.setOnClickListener(this);
    }

    /**
     * Set in init from the base class; sendMessaged emits on it, so no send may happen before
     * init.
     */
    private Socket mSocket;

    //1.绑定SocketIO
    private void initIOScoketListen() {
        mSocket = setmSocket();
    }

    /**
     * Runs on every return to this screen, so whichever chat is in front owns app.toIds again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        app.toIds = toId;//另一个聊天页关闭时清空了它
    }

    /**
     * Undoes what init set up: clears app.toIds and the socket listener and unregisters from
     * EventBus, which would otherwise keep referencing this activity after it is gone.
     */
    @Override
    protected void onDestroy() {
        app.toIds = "";
        mSocketIoListening = null;
        EventBus.getDefault().unregister(this);
        //隐藏软键盘
        Utils.hideSoftKeyboard(this);
        super.onDestroy();
    }

    /**
     * 发送消息的基本格式以及监听事件
     */
    public void sendMessaged(String messaged, String MsgType) {
        // Builds the payload receiveMessages later reads back: for text ("0") the words go in
        // msgDesc and message is empty; for every other type the content, an image URL, goes in
        // message and msgDesc is empty. info.text carries the content either way. Nothing is added
        // to the list here; the bubble for it is drawn from receiveMessages.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        LogUtil.e("-------------sendMessaged:" + messaged);
        try {
            org.json.JSONObject dataObject = new org.json.JSONObject();       //发送的消息内容
            dataObject.put("text", messaged);
            jsonObject.put("fromId", fromId);               //发送者
            jsonObject.put("toId", toId);                   //消息接收者
            if (MsgType.equals("0")) {
                jsonObject.put("message", "");
                jsonObject.put("msgDesc", messaged);        //文本内容
            } else {
                jsonObject.put("message", messaged);        //图片地址
                jsonObject.put("msgDesc", "");
            }
            jsonObject.put("nickName", nickName);           //昵称
            jsonObject.put("avatar", avatar);               //头像地址
            jsonObject.put("client", "app");
            jsonObject.put("msgType", MsgType);             //消息类型(0文本 1图片)
            jsonObject.put("info", dataObject);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("---------------------sendMessage开始执行");
        mSocket.emit("sendMessageFree", jsonObject);
    }

    /**
     * 初始化消息列表
     */
    protected void initContent() {
        // Without app.mUserInfo no adapter is built and the method ends here, since the adapter
        // needs this user's photo path.
        if (app.mUserInfo == null) {
            return;
        }
        // Starts empty; history rows and live messages are added later through addData, and this
        // user's photo URL and the friend's avatar are handed in once here.
        mAdapter = new ChatAdapter(PredestinaWallChatEnterActivity.this,
                new ArrayList<MessageChat>(), "https://oss.chatapp.example/" + app.mUserInfo.getPhoto(), avatar);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PredestinaWallChatEnterActivity.this);
        mRvChat.setLayoutManager(linearLayoutManager);
        mRvChat.setAdapter(mAdapter);
        //设置刷新监听
        mSwipeRefresh.setOnRefreshListener(this);
        //设置底部控件容器
        initChatUi();
        mAdapter.setImageBackClick(new ChatAdapter.SetBackData() {
            @Override
            public void setImageBackClick(MessageChat id) {                     //聊天框点击头像，进入该用户个人信息页面
                // Opens the friend's profile whichever avatar was tapped; friendId goes in both as
                // InvolvedId and as userId.
                Intent intent = new Intent(PredestinaWallChatEnterActivity.this, FriendComprehensiveDetailActivity3.class);
                intent.putExtra("Tag", "2");
                intent.putExtra("InvolvedId", friendId);
                intent.putExtra("Distance", "");
                intent.putExtra("userId", friendId);
                intent.putExtra("nickName", nickName);
                startActivity(intent);
            }

            @Override
            public void setImageAmplificationClick(MessageChat id) {          //图片点击放大
                // The cast assumes only image items raise this callback. A local thumb path wins
                // over the remote URL, but messages built in this class set only the thumb URL, so
                // they take the URL branch.
                ImageMsgBody body = (ImageMsgBody) id.getBody();
                if (TextUtils.isEmpty(body.getThumbPath())) {
                    ShowDialogImage(body.getThumbUrl());
                } else {
                    ShowDialogImage(body.getThumbPath());
                }
            }

            @Override
            public void BuyService(MessageChat id) {

            }
        });
        //语音播放
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // isSelf decides which side's animation and still frame to use, by comparing the
                // clicked item's sender tag with mSenderId.
                boolean isSelf = mAdapter.getItem(position).getSenderId().equals(mSenderId);
                // Toggle driven by ivAudio: when it is non-null a voice item counts as playing, so
                // any child click resets the player, shows a still frame and clears ivAudio; when
                // null, the clicked item's icon becomes ivAudio, its frame animation starts and
                // its local audio file plays.
                if (ivAudio != null) {
                    if (isSelf) {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    } else {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    MediaManager.reset();//停止时清空播放器内容
                } else {
                    MediaManager.reset();//播放前清空播放器内容
                    ivAudio = (ImageView) view.findViewById(R.id.ivAudio);//点击的这条语音
                    if (isSelf) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                    }
                    AnimationDrawable drawable = (AnimationDrawable) ivAudio.getBackground();
                    drawable.start();
                    // The body cast assumes the clicked item is a voice message. On completion the
                    // still frame returns and the player is released.
                    MediaManager.playSound(PredestinaWallChatEnterActivity.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (isSelf) {//播放完毕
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

    MyImageDialog picDialog;

    /**
     * 显示图片的Dialog
     *
     * @param path
     */
    private void ShowDialogImage(String path) {
        // Sizing is applied after show(); a factor of 1 makes the window as large as the display,
        // so a 1080×2340 screen gives a 1080×2340 dialog.
        picDialog = new MyImageDialog(this, path);
        picDialog.show();
        //获得该窗口的实例
        Window dialogWindow = picDialog.getWindow();
        //得到屏幕高宽
        Display d = getWindowManager().getDefaultDisplay();
        //获得窗口相关属性
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = (int) (d.getHeight() * 1);//高设置为屏幕的高
        p.width = (int) (d.getWidth() * 1);//宽设置为屏幕的宽
        dialogWindow.setAttributes(p);
    }

    /**
     * 接收聊天消息滚动到底部
     */
    private void ReceiveMsgList(String msgType, String content) {
        // Appends one incoming bubble at the bottom, choosing the body by code: "0" text, "1" an
        // image from its URL, "2" a file placeholder with a fixed name; any other code adds
        // nothing. updateMsg with LoadNetWork then marks it SENT, scrolls to the end and redraws
        // the row.
        MessageChat message = null;
        if (msgType.equals("0")) {//文本消息
            //新建消息体,并将消息体添加进适配器
            message = getBaseReceiveMessage(MsgType.TEXT);
            TextMsgBody textMsgBody = new TextMsgBody();
            textMsgBody.setMessage(content);
            message.setBody(textMsgBody);
            mAdapter.addData(message);
            updateMsg(message,"LoadNetWork");
        } else if (msgType.equals("1")) {//图片消息
            message = getBaseReceiveMessage(MsgType.IMAGE);
            ImageMsgBody imageMsgBody = new ImageMsgBody();
            imageMsgBody.setThumbUrl(content);
            message.setBody(imageMsgBody);
            mAdapter.addData(message);
            updateMsg(message,"LoadNetWork");
        } else if (msgType.equals("2")) {//文件消息
            message = getBaseReceiveMessage(MsgType.FILE);
            FileMsgBody fileMsgBody = new FileMsgBody();
            fileMsgBody.setDisplayName("收到的文件");
            fileMsgBody.setSize(12);
            message.setBody(fileMsgBody);
            mAdapter.addData(message);
            updateMsg(message,"LoadNetWork");
        }
    }

    /**
     * 下拉刷新获取之前消息
     */
    String GetDataStyle = "0";//0是初次被调用，1是刷新后调用

    /**
     * Asks for an earlier page only when the last page came back full (10 or more records).
     * Example: after a first page of 10, a pull sets RecordIndexPage to 1 and
     * getDataselectFriendsMessage(false) raises IndexPage to 2, so page 2 is requested. The
     * spinner stops at once rather than when the page arrives; the rows come later through
     * mHandler.
     */
    @Override
    public void onRefresh() {
        if(IndexPage!=RecordIndexPage) {//页码有变化
            if (mNewMessageList.size() >= 10) {
                //上一页已满，继续加载下一页消息
                GetDataStyle = "1";
                RecordIndexPage = IndexPage;
                getDataselectFriendsMessage(false);
            }
        }
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Result codes for mHandler. The values 0 to 5 match the literal case labels 0 to 5 in its
     * switch, so renumbering them means changing those labels too.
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
    /**
     * Built on the main thread without a Looper argument, so it runs on the main looper and is the
     * only place these results touch views. After the switch every message closes the progress
     * dialog, except a recyMessage that returns early because the activity is finishing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    Log.e("TAG", "----------------失败1:" + TipError);
                    break;
                case 2:
                    Log.e("TAG", "----------------更新数据成功2" );
                    break;
                case 3:
                    Log.e("TAG", "----------------失败2:" + TipError);
                    break;
                case 4:
                    break;
                case 5:
                    break;
                // A history page arrived: its records are inserted above the existing rows, then
                // the conversation is marked read; a failed load still marks it read.
                case Get_DataselectFriendsMessageSussces:
                    refreshData(mNewMessageList, "0", "LoadLocal");
                    getDataupdateReadStatus();
                    Log.e("TAG", "----------------成功4:" );
                    break;
                case Get_DataselectFriendsMessageFaild:
                    getDataupdateReadStatus();
                    Log.e("TAG", "----------------失败4:" + TipError);
                    break;
                case recyMessage:
                    if (PredestinaWallChatEnterActivity.this.isFinishing()) {
                        return;
                    }
                    // obj is {msgType, content} and arg1 is 1 when this user sent it, both set in
                    // receiveMessages. Own messages are drawn on the right through sendTextMsg or
                    // sendImageMessage (content as the image path), others on the left through
                    // ReceiveMsgList; an own message of any type other than "0" or "1" draws
                    // nothing.
                    String[] recyData = (String[]) msg.obj;
                    SendReceiveMsgType = recyData[0];
                    Msg = recyData[1];
                    isSend = msg.arg1 == 1;
                    //判断消息类型文字或图片
                    if (isSend) {
                        if (SendReceiveMsgType.equals("0")) {//发送类型文字
                            sendTextMsg("0", Msg, "LoadNetWork");
                        } else if (SendReceiveMsgType.equals("1")) {//发送类型图片
                            LocalMedia recyMedia = new LocalMedia();
                            recyMedia.setCompressPath(Msg);
                            sendImageMessage(recyMedia,"LoadNetWork");
                        }
                    } else {
                        ReceiveMsgList(SendReceiveMsgType, Msg);
                    }
                    break;
                case recyMessageError:
                    break;
                case Get_DataSussces:
                    if (mFriendUserInfo != null) {
                        tv_age_intention.setText(mFriendUserInfo.getAge());
                        tv_age_liveaddress.setText(mFriendUserInfo.getLiveAddress());
                        tv_age_marriageExpire.setText(mFriendUserInfo.getMarriageExpire());
                    }
                    break;
                case Get_DataFailed:
                    break;
                case Post_UpLoadPicSussces:
                    // NetPhotos holds the remote URL that upLoadFilePic built. It is stored in
                    // dmedia and emitted as type "1"; the image bubble is drawn when that message
                    // comes back through receiveMessages.
                    dmedia.setCompressPath(NetPhotos);
                    sendMessaged(NetPhotos, "1");       //通过socket发送图片地址
                    break;
                case Post_UpLoadPicFaild:
                    break;
                case 9999:
                    // Posted by connectNet once its download loop ends, even when some images
                    // failed. The emoji list is saved to the database, isInitChat becomes "3" so
                    // onViewClicked stops refusing clicks, and only now are the profile and first
                    // history page requested.
                    Log.e("TAG","--------------mEmojiData获取内容:"+app.mEmojiData.size());
                    SaveEmojiData(app.mEmojiData);
                    app.isInitChat ="3";
                    MyShowToast.showShortToast(PredestinaWallChatEnterActivity.this, "初始化聊天功能完成!");
                    getYFmobileIndex();
                    getDataselectFriendsMessage(true);
                    break;
                default:break;
            }
            stopProgressDialog();

        }

    };

    //更新消息已读状态
    public void getDataupdateReadStatus() {
        // Marks messages from friendId as read: posts {"toId": friendId} as JSON with the raw
        // token on a new thread. Status "0" posts code 2; any other reply, a null parse result, an
        // IOException or a JSONException posts code 3. Both codes only log in mHandler.
        Map<String, String> m = new HashMap<String, String>();
        m.put("toId", friendId);
        param = JSON.toJSONString(m);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(updateReadStatus, param, accessTokens);
                    Data = JSONObject.parseObject(PostData);
                    if (Data != null && Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_DataupdateReadStatusSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_DataupdateReadStatusFailed);
                        TipError = "数据获取失败";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DataupdateReadStatusFailed);
                } catch (JSONException e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_DataupdateReadStatusFailed);
                }
            }
        }.start();
    }

    /**
     * Scratch fields for the worker threads: param is the read-status body, PostData the last raw
     * reply and Data the last parsed one, also reused by the history request; TipError keeps the
     * latest failure text, which mHandler only logs.
     */
    String param, TipError = "获取失败", PostData = "";
    JSONObject Data;
    String
            updateReadStatus = "http://203.0.113.10:8085/yd-app//rest/imMessage/updateReadStatus",
            selectFriendsMessage = "http://203.0.113.10:8085/yd-app//rest/imMessage/selectFriendsMessage";
    /**
     * Stays null unless init found a non-empty token; passed to both OKHttpUtils requests.
     */
    Map<String, String> tokens = null;
    List<GoodsInfo> mGoodsInfo = new ArrayList<GoodsInfo>();

    /**
     * 初始化数据
     *
     * @param mNewMessageList
     */
    private void InitiaData(List<MessageData> mNewMessageList) {
        // Appends every record in list order at the bottom: records whose fromId equals userId go
        // right through sendTextMsg or sendImageMessage with LoadLocal, others left through
        // ReceiveMsgList and its LoadNetWork path. isSend is left showing the direction of the
        // last record.
        for (int i = 0; i < mNewMessageList.size(); i++) {
            MessageData mChat = mNewMessageList.get(i);
            String type = mChat.getMsgType();
            if (userId.equals(mChat.getFromId())) {//本机发出的消息
                isSend = true;
                if (type.equals("0")) {//发送文字
                    sendTextMsg("0", mChat.getMsgDesc(), "LoadLocal");
                } else if (type.equals("1")) {
                    LocalMedia mLocalMedia = new LocalMedia();
                    String Msg = mChat.getMessage();
                    mLocalMedia.setCompressPath(mNewMessageList.get(i).getMessage());
                    sendImageMessage(mLocalMedia, "LoadLocal");
                }
            } else {//接收消息
                isSend = false;
                String cMsg = "";
                if (type.equals("0")) {
                    cMsg = mChat.getMsgDesc();
                } else if (type.equals("1")) {
                    cMsg = mChat.getContent();
                }
                ReceiveMsgList(type, cMsg);
            }
        }
    }

    /**
     * 刷新数据
     * @param mNewMessageList 新数据
     * @param JustSend 1 追加到末尾，0 插入到列表顶部
     * @param updataStyle 传给updateMsg的加载方式
     */
    private void refreshData(List<MessageData> mNewMessageList, String JustSend, String updataStyle) {
        // JustSend "1" appends each record at the bottom in list order; "0" inserts each one at
        // index 0, so later records end up higher: records [A, B, C] show as C, B, A above the
        // rows already there. Own text records are detected by userId and own image and file
        // records by fromId, which init made equal. File records are added, at the bottom, only
        // when sent by this user.
        for (int i = 0; i < mNewMessageList.size(); i++) {
            MessageData mChat = mNewMessageList.get(i);
            if (mChat.getMsgType().equals("0")) {
                if (JustSend.equals("1")) {
                    if (mChat.getFromId().equals(userId)) {//本机发出的消息
                        sendTextMsg("0", mChat.getMsgDesc(), "LoadLocal");
                    } else {
                        ReceiveMsgList("0", mChat.getMsgDesc());
                    }
                } else if (JustSend.equals("0")) {
                    MessageChat message = null;
                    List<MessageChat> mMessageList = new ArrayList<MessageChat>();
                    if (mChat.getFromId().equals(userId)) {
                        message = getBaseSendMessage(MsgType.TEXT);
                        TextMsgBody textMsgBody2 = new TextMsgBody();
                        textMsgBody2.setMessage(mChat.getMsgDesc());
                        message.setBody(textMsgBody2);
                        mMessageList.add(message);
                        // updateMsg runs before the row is inserted, so its UUID search finds
                        // nothing and notifies position 0; the row then arrives at index 0 through
                        // addData with its SENT status already set.
                        updateMsg(message, updataStyle);
                        mAdapter.addData(0, mMessageList);
                        Log.e("TGAG", "----------3------执行发送消息");
                    } else {
                        message = getBaseReceiveMessage(MsgType.TEXT);
                        TextMsgBody textMsgBody2 = new TextMsgBody();
                        textMsgBody2.setMessage(mChat.getMsgDesc());
                        message.setBody(textMsgBody2);
                        mMessageList.add(message);
                        updateMsg(message, updataStyle);
                        mAdapter.addData(0, mMessageList);
                        Log.e("TGAG", "----------4------执行接收消息");
                    }
                }
            } else if (mChat.getMsgType().equals("1")) {
                if (JustSend.equals("1")) {
                    MessageChat message = null;
                    if (mChat.getFromId().equals(userId)) {
                        message = getBaseSendMessage(MsgType.IMAGE);
                        ImageMsgBody imageMsgBody = new ImageMsgBody();
                        imageMsgBody.setThumbUrl(mNewMessageList.get(i).getMessage());
                        message.setBody(imageMsgBody);
                        ReceiveMsgList("1", mChat.getMessage());
                    } else {
                        ReceiveMsgList("1", mChat.getMessage());
                    }

                } else if (JustSend.equals("0")) {
                    MessageChat message = null;
                    List<MessageChat> mMessageList = new ArrayList<MessageChat>();
                    if (mChat.getFromId().equals(fromId)) {
                        message = getBaseSendMessage(MsgType.IMAGE);
                        ImageMsgBody imageMsgBody = new ImageMsgBody();
                        imageMsgBody.setThumbUrl(mNewMessageList.get(i).getMessage());
                        message.setBody(imageMsgBody);
                        mMessageList.add(message);
                        updateMsg(message, updataStyle);
                    } else {
                        message = getBaseReceiveMessage(MsgType.IMAGE);
                        ImageMsgBody imageMsgBody = new ImageMsgBody();
                        imageMsgBody.setThumbUrl(mNewMessageList.get(i).getMessage());
                        message.setBody(imageMsgBody);
                        mMessageList.add(message);
                        updateMsg(message, updataStyle);
                    }
                    mAdapter.addData(0, mMessageList);
                }
            } else if (mChat.getMsgType().equals("2")) {
                MessageChat message = null;
                message = getBaseReceiveMessage(MsgType.FILE);
                FileMsgBody fileMsgBody = new FileMsgBody();
                fileMsgBody.setDisplayName("收到的文件");
                fileMsgBody.setSize(12);
                message.setBody(fileMsgBody);
                if (mChat.getFromId().equals(fromId)) {
                    mAdapter.addData(message);
                    updateMsg(message, updataStyle);
                }
            }
        }
    }

    //分页获取聊天记录
    public void getDataselectFriendsMessage(boolean isFirst) {
        // isFirst keeps IndexPage as it is (1 for the first load); false moves it on by one before
        // asking. The query sends toId, client "app", the page and rows 10. A status of "0" turns
        // every data.records entry into MessageData in mNewMessageList and posts the success code;
        // any other status, a JSONException, an error code or a network failure posts the failure
        // code, whose handler still marks the conversation read.
        if (isFirst == false) {
            IndexPage = IndexPage + 1;

        }
        // A fresh list per request, so the handler only ever sees the current page and never rows
        // of an earlier one.
        mNewMessageList = new ArrayList<MessageData>();
        OKHttpUtils.newBuilder().url(selectFriendsMessage).get()
                .addParam("toId", friendId)
                .addParam("client", "app")
                .addParam("page", IndexPage)
                .addParam("rows", "10").build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject object = JSONObject.parseObject(response.toString());
                    if (object.containsKey("status") && object.getString("status").equals("0")) {
                        Data = object.getJSONObject("data");
                        JSONArray ObjRecod = Data.getJSONArray("records");
                        for (int i = 0; i < ObjRecod.size(); i++) {
                            // Each record is re-serialised and parsed so fastjson maps it onto
                            // MessageData by field name.
                            String mData = String.valueOf(Data.getJSONArray("records").getJSONObject(i));
                            MessageData mChat = JSONObject.parseObject(mData, MessageData.class);
                            mNewMessageList.add(mChat);
                        }
                        mHandler.sendEmptyMessage(Get_DataselectFriendsMessageSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                    }
                } catch (JSONException e) {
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
     * 发送图片消息,调用网络接口上传图片（参数token，文件本地路径）
     *
     * @param file 本地图片路径
     */
    public void upLoadFilePic(String file) {
        // Shows the progress dialog and uploads the file at path, with the token as a form field,
        // on a new thread. A status of "0" with non-empty data builds NetPhotos from the returned
        // name and posts Post_UpLoadPicSussces; any other reply, an IOException or a runtime error
        // while parsing posts Post_UpLoadPicFaild. Either code reaches mHandler, which closes the
        // dialog.
        PicFileUtils.getSmallBitmap(file);
        String path = file;                                                                 //获取文件路径
        FilesUpDate = new HashMap<>();                                                            //默认网络请求参数
        FilesUpDate.put("token", accessTokens);                                                         //网络请求参数

        startProgressDialog();                                                                          //上传进度条
        //处理网络请求
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File PhotoPath = new File(path);
                    String result = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/yd-app//api/baseUser/upload", FilesUpDate, PhotoPath);
                    JSONObject object = JSONObject.parseObject(result);
                    if (object.containsKey("status") && object.get("status").toString().equals("0")) {
                        //拿到后台返回的图片地址
                        if (object.containsKey("data") && !object.get("data").toString().equals("")) {
                            NetPhotos = "https://oss.chat.example/" + object.get("data").toString();
                            // NetPhotos is assigned before the message is posted, so the handler
                            // that reads it sees the new value.
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        } else {
                            mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                            TipError = "图片上传失败";
                        }
                    } else {
                        mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                        TipError = "图片上传失败";
                    }
                    Log.e("TAG", "---------文件上传:" + result);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                    TipError = "图片上传失败";
                }
            }
        }.start();
    }

    //上传后得到的图片地址
    String NetPhotos = "";

    @Override
    public void onClick(View view) {
        // Only the complaint icon is registered with this listener (initEvent), so its one case
        // opens the feedback screen.
        switch (view.getId()) {
            case R.id.iv_complaints:                //进入意见反馈
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("title", "意见反馈");
                startActivity(intent);
                break;
        }
    }


    /**
     * Binds the input bar's views to ChatUiHelper in one chain and then calls bindEmojiData; the
     * helper object is also captured by the touch listener below.
     */
    private void initChatUi() {
        ChatUiHelper mUiHelper = ChatUiHelper.with(this);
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
        //布局变矮时（软键盘弹出）滚动到底部
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, final int oldBottom) {
                // Fires when the list's bottom edge moves up, as when the keyboard or a panel
                // takes space; the scroll is posted so it runs after the new size is laid out, and
                // the count check avoids asking for position -1 on an empty list.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {//平滑滚动至位置
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        //recyclerView触屏事件
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list closes the panels and the keyboard and resets the emoji
                // icon; returning false leaves the event to the RecyclerView so scrolling still
                // works.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                etContent.clearFocus();
                ivEmo.setImageResource(R.mipmap.ic_emoji);
                return false;
            }
        });
    }


    /**
     * Reached from the four click listeners the binder sets. While app.isInitChat is "1", set by
     * onAllPermissonGranted when emoji images must be downloaded, every click only shows a toast;
     * the 9999 handler case sets "3" and unblocks it.
     */
    public void onViewClicked(View view) {
        //判断是否初始化完成
        if (app.isInitChat.equals("1")) {
            MyShowToast.showShortToast(PredestinaWallChatEnterActivity.this, "请稍候.....初次装载聊天功能中");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send:
                // The text is emitted and the box cleared without adding a bubble; the bubble is
                // drawn when the message returns through receiveMessages.
                sendMessaged(etContent.getText().toString(), "0");
                etContent.setText("");
                break;
            case R.id.rlPhoto:
                PicFileUtils.openGalleryPic(PredestinaWallChatEnterActivity.this, REQUEST_CODE_IMAGE);
                break;
            case R.id.rlFile:
                photo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return another result code and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    // Every selected image is uploaded on its own thread; dmedia is pointed at
                    // each one just before its upload starts, and the success handler writes the
                    // returned URL into whatever dmedia refers to at that moment.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia bean : selectList) {
                        LogUtil.d("获取图片路径成功:" + bean.getPath());
                        dmedia = bean;
                        upLoadFilePic(bean.getPath());
                    }
                    break;
                case TAKE_PICTURE:
                    LocalMedia mLocalMedia = new LocalMedia();
                    mLocalMedia.setCompressPath(takephotoPaths);
                    mLocalMedia.setHeight(1440);
                    mLocalMedia.setWidth(540);
                    mLocalMedia.setPath(takephotoPaths);
                    mLocalMedia.setCompressed(true);
                    mLocalMedia.setMimeType(1);
                    mLocalMedia.setPictureType("image/jpeg");
                    // takephotoPaths was saved by photo() before the camera started, so this
                    // uploads the file the camera wrote there.
                    dmedia = mLocalMedia;
                    upLoadFilePic(takephotoPaths);
                    break;
                default:break;
            }
        }
    }

    /**
     * 发送文字类型的消息
     */
    /*参数文字类型，具体文字内容，加载方式（网络，本地）*/
    private void sendTextMsg(String messaged, String content, String messagedtype) {
        //新建消息体,并将消息体添加进适配器
        MessageChat sendMessage = getBaseSendMessage(MsgType.TEXT);
        // Appends content as a right-hand text bubble at the bottom and passes messagedtype to
        // updateMsg, which marks it SENT and, for LoadNetWork, also scrolls to the end.
        TextMsgBody textMsgBody = new TextMsgBody();               //消息对象体
        textMsgBody.setMessage(content);
        sendMessage.setBody(textMsgBody);
        mAdapter.addData(sendMessage);
        updateMsg(sendMessage, messagedtype);
    }

    /**
     * 发送图片消息，显示的是上传后压缩路径中的地址
     *
     * @param path
     */
    /*参数：图片，加载方式（网络，本地）*/
    private void sendImageMessage(LocalMedia path,String messagedtype) {
        // The bubble shows path's compress path as its URL; mHandler fills that with the remote
        // image address and InitiaData with a record's message.
        MessageChat sendMessage = getBaseSendMessage(MsgType.IMAGE);
        ImageMsgBody imageMsgBody = new ImageMsgBody();
        imageMsgBody.setThumbUrl(path.getCompressPath());
        sendMessage.setBody(imageMsgBody);
        mAdapter.addData(sendMessage);
        updateMsg(sendMessage, messagedtype);
    }


    /**
     * 获取发送消息的基本参数（不含消息体）
     */
    private MessageChat getBaseSendMessage(MsgType msgType) {
        // Fills everything but the body. Sender and target are the side tags, not user ids; the
        // random UUID is what updateMsg searches for; the time is the local clock when the row is
        // built; and the status stays SENDING until updateMsg changes it.
        MessageChat message = new MessageChat();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(mSenderId);
        message.setTargetId(mTargetId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(msgType);
        return message;
    }

    /**
     * 获取接收消息的基本参数（不含消息体）
     */
    private MessageChat getBaseReceiveMessage(MsgType msgType) {
        // Same as getBaseSendMessage with the two tags swapped, which is what puts the bubble on
        // the left.
        MessageChat message = new MessageChat();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(mTargetId);         //对方标识
        message.setTargetId(mSenderId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(msgType);
        return message;
    }

    /**
     * 更新消息状态，并通知适配器刷新该条目
     *
     * @param message
     */
    private void updateMsg(MessageChat message, String status) {
        // Sets the status on the message object, then finds its row by UUID and redraws it. The
        // scan keeps the last match and falls back to position 0 when the message is not in the
        // adapter yet. LoadNetWork first jumps to the last row, LoadNetWorkFaild marks it FAILED,
        // and any other string leaves it unchanged.
        if (status.equals("LoadLocal")) {                   //本地加载直接刷新适配器
            message.setSentStatus(MsgSendStatus.SENT);
            int ViewPosition = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {//返回消息id相等的位置
                MessageChat mSample = mAdapter.getData().get(i);
                if (message.getUuid().equals(mSample.getUuid())) {
                    ViewPosition = i;
                }
            }
            mAdapter.notifyItemChanged(ViewPosition);
        } else if (status.equals("LoadNetWork")) {          //网络加载首先滚动至底部
            // Callers add the row before calling, so getItemCount() - 1 is that new row.
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            message.setSentStatus(MsgSendStatus.SENT);
            int ViewPosition = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {//返回消息id
                MessageChat mSample = mAdapter.getData().get(i);
                if (message.getUuid().equals(mSample.getUuid())) {
                    ViewPosition = i;
                }
            }
            mAdapter.notifyItemChanged(ViewPosition);
        } else if (status.equals("LoadNetWorkFaild")) {     //发送失败
            message.setSentStatus(MsgSendStatus.FAILED);
            int ViewPosition = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {//返回消息id
                MessageChat mSample = mAdapter.getData().get(i);
                if (message.getUuid().equals(mSample.getUuid())) {
                    ViewPosition = i;
                }
            }
            mAdapter.notifyItemChanged(ViewPosition);
        } else if (status.equals("LoadNetWorkFaild")) {
            message.setSentStatus(MsgSendStatus.FAILED);
            int ViewPosition = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {//返回消息id
                MessageChat mSample = mAdapter.getData().get(i);
                if (message.getUuid().equals(mSample.getUuid())) {
                    ViewPosition = i;
                }
            }
            mAdapter.notifyItemChanged(ViewPosition);
        }
    }

    /**
     * Created once by initDataBase and used by every save, query and delete below, so initDataBase
     * has to run first, as onAllPermissonGranted does.
     */
    private SQLiteDB db;

    /**
     * 初始化本地数据库
     */
    private void initDataBase() {
        // Builds the database only on the first call; later calls keep the existing instance. The
        // create and upgrade hooks are empty, so this class adds no work of its own at those
        // points.
        if (db == null) {
            SQLiteDBConfig config = new SQLiteDBConfig(this);
            config.setDbListener(new IDBListener() {
                @Override
                public void onUpgradeHandler(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                @Override
                public void onDbCreateHandler(SQLiteDatabase arg0) {

                }
            });

            db = SQLiteDBFactory.createSQLiteDB(config);
        }
    }

    /**
     * 在子线程中保存聊天对象
     */
    public void SaveEntity(final MessageData mMessageChat) {
        // The save runs on a new thread, so the log line below runs right after the thread starts,
        // not after the save finishes.
        new Thread() {
            @Override
            public void run() {
                super.run();
                db.save(mMessageChat);
            }
        }.start();
        Log.e("TAG", "----------------存储成功");
    }

    /**
     * 清除该类型的所有数据
     */
    private void deleteAllData(Class<?> clazz) {
        db.deleteAll(clazz);
    }


    /**
     * Checks the five permissions through PermissionHelper; the outcome arrives in
     * onDenyPermissions or onAllPermissonGranted, and the chat setup only runs from the latter.
     */
    private void setPromission() {
        PermissionHelper.getInstance().init(this)
                .setmDenyPermissionCallback(this)//实现拒绝回调
                .setmRequestCallback(this)//实现通过回调
                .checkPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                );
    }

    /**
     * 拒绝权限回调接口弹窗
     *
     * @param permissions
     */
    @Override
    public void onDenyPermissions(List<String> permissions) {
        // Only a dialog is shown; the database, emoji setup and history load stay undone.
        CommonDialog.showPermission(PredestinaWallChatEnterActivity.this);
    }

    /**
     * 权限全部通过后初始化聊天系统
     *
     * @param isAllPermissonGranted
     */
    @Override
    public void onAllPermissonGranted(boolean isAllPermissonGranted) {
        //初始化数据库
        initDataBase();
        //本地表情文件数目吻合
        if (Utils.getFilesAllName(this, WorkConstants.emojiPath_Temp).size() > 140
                && Utils.getFilesAllName(this, WorkConstants.emojiPath_Temp).size() <= 143) {
            // Fast path, taken when the emoji folder holds 141 to 143 files, e.g. 142: the saved
            // emoji rows are read back and the profile and first history page are requested at
            // once.
            app.mEmojiData = SelectEmojiData();
            app.isInitChat = "3";
            //获得用户详情数据
            getYFmobileIndex();
            //首次加载聊天记录
            getDataselectFriendsMessage(true);
        } else {
            //重新初始化表情包数据
            app.isInitChat = "1";
            // Slow path, e.g. for 120 files: clicks are blocked with isInitChat "1", the saved
            // emoji rows are deleted, the list is read again from the bundled spreadsheet and
            // connectNet downloads the images; the 9999 handler case finishes the setup.
            deleteAllData(EmojiImageEntity.class);                       //删除表情数据
            app.mEmojiData = DataUtils.ReadExcel(this, "changhong_logo.xls");//读取本地文件表情数据
            startProgressDialog();
            new Thread(connectNet).start();
        }
    }

    public void loadImageInbackGround(MessageData mMsg) {
        // The target's callback ignores the drawable, so the call only makes Glide fetch the
        // image.
        Glide.with(this).load("https://oss.chatapp.example/" + mMsg.getMessage()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            }
        });
    }

    /*--------------------------------下载表情图片线程---------------------------*/
    public Runnable connectNet = new Runnable() {
        // Runs on the thread started in onAllPermissonGranted. Each emoji's thumb is fetched,
        // decoded and written as its picName plus .png; a row that fails is logged and skipped.
        // Message 9999 is sent after the loop even when rows failed, so the setup carries on.
        @Override
        public void run() {
            try {
                //按表情配置逐个下载并保存图片
                for (int i = 0; i < app.mEmojiData.size(); i++) {
                    try {
                        InputStream imageStream = PicFileUtils.getImageStream(app.mEmojiData.get(i).getThumb());
                        Bitmap bm = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        if (bm != null) {
                            String FileName = app.mEmojiData.get(i).getPicName() + ".png";
                            saveFile(bm, FileName);
                        } else {
                            Log.e("TAG", "[Get bitmap err], row " + i);
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "[Get bitmap err], row " + i);
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mHandler.sendEmptyMessage(9999);
            Log.i("TAG", "[connectNet is Over!]");
        }

    };

    /**
     * 保存表情集合数据
     *
     * @param mDate
     */
    private void SaveEmojiData(final List<EmojiImageEntity> mDate) {
        // save returns how many rows were stored; the result is only compared with the list size
        // for the log.
        int saveDate = db.save(mDate);
        if (saveDate == mDate.size()) {
            Log.e("TAG", "-------------------添加集合成功");
        }
    }

    /**
     * 存入SD文件夹
     *
     * @param bm
     * @param fileName
     * @throws IOException
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {

        // Writes into the emoji folder, creating it first if needed, under the given file name.
        String Path = WorkConstants.emojiPath_Temp;
        PicFileUtils.getPicFileName("");
        PicFileUtils.createSDCardDir(Path);
        File myCaptureFile = new File(Path, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // PNG is lossless, so the quality argument of 90 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 90, bos);
            bos.flush();
        } finally {
            // finally closes the stream even when compress or flush throws, and the exception
            // still reaches connectNet's per-row catch.
            bos.close();
        }
    }

    //查询并返回已保存的表情集合
    private List<EmojiImageEntity> SelectEmojiData() {
        // Reads back every saved emoji row; onAllPermissonGranted uses it when the images are
        // already on disk.
        return db.queryAll(EmojiImageEntity.class);

    }

    //上传图片Param
    Map<String, Object> FilesUpDate;

    public void startProgressDialog() {
        // Creates the dialog lazily and reuses it until stopProgressDialog drops it; show is
        // skipped while the activity is finishing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    CustomProgressDialog progressDialog;

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Nulls the reference only after dismissing a showing dialog, so the next start builds a
        // new one; a dialog that was never shown is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * Absolute path of the file handed to the camera, set in photo() and read in onActivityResult.
     */
    String takephotoPaths = "";
    /**
     * The media item being uploaded; the upload-success case writes the remote URL into it.
     */
    LocalMedia dmedia;

    /**
     * 拍照，记录照片保存路径
     */
    public void photo() {
        // Nothing happens when external storage is not mounted. Otherwise the photo file is named
        // by getPicFileName plus .JPEG in photoPath_Temp, and its path is kept before the camera
        // starts so onActivityResult can upload it under TAKE_PICTURE.
        boolean checked = PicFileUtils.isSDCARDMounted();
        //判断内存卡是否存在
        if (checked) {
            String Path = WorkConstants.photoPath_Temp;
            String ImageTimestamp = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(Path);
            //定义打开照相机的动作
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File Intentfiles = new File(Path, ImageTimestamp + ".JPEG");
            //7.0版本兼容处理
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, Intentfiles.getAbsolutePath());
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                //将文件的存储uri指定给Camera应用
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(Intentfiles));
            }
            intent.putExtra("android.intent.extras.CAMERA_FACING", 2);
            intent.putExtra("autofocus", true); // 自动对焦
            intent.putExtra("fullScreen", false);
            intent.putExtra("showActionIcons", false);

            takephotoPaths = Intentfiles.getAbsolutePath();
            startActivityForResult(intent, TAKE_PICTURE);//表明想要拿到结果
        }
    }

    /**
     * Socket消息回调
     */
    @Override
    public void receiveMessages(Object... args) {
        // Takes the first socket argument as JSON text. Only messages between these two users
        // pass, in either direction: && binds tighter than ||, so the test is (message toId is
        // toId and fromId is fromId) or (message fromId is toId and toId is fromId), and
        // everything else is dropped silently.
        JSONObject resultINfo = JSON.parseObject(args[0] + "");
        String Msg_toID = resultINfo.getString("toId");
        String Msg_fromID = resultINfo.getString("fromId");
        //只处理当前两人之间的消息
        if (toId.equals(Msg_toID) && fromId.equals(Msg_fromID)
                || toId.equals(Msg_fromID) && fromId.equals(Msg_toID)) {
            Log.e("TAG", "-----PredestinaWallChatEnterActivity------------------数据-------:" + resultINfo.toString() + "--------------" + resultINfo.getString("message"));
            //推送类型码
            String recyType = resultINfo.getString("msgType");
            // recySend is true when this user wrote the message. Text takes its content from
            // msgDesc and images from message, matching how sendMessaged fills them; other types
            // pass an empty string.
            boolean recySend;
            if (userId.equals(resultINfo.getString("fromId"))) {
                recySend = true;
            } else {
                recySend = false;
            }
            mReceivechat = JSONObject.parseObject(resultINfo.toString(), MessageData.class);
            String recyMsg = "";
            //文字取msgDesc，图片取message
            if (mReceivechat.getMsgType().equals("0")) {
                recyMsg = resultINfo.getString("msgDesc").toString();
            } else if (mReceivechat.getMsgType().equals("1")) {
                recyMsg = resultINfo.getString("message").toString();
            }
            // The String[] order {type, content} and an arg1 of 1 for own messages must match what
            // the recyMessage case reads; posting hands the work to the main thread.
            mHandler.sendMessage(mHandler.obtainMessage(recyMessage, recySend ? 1 : 0, 0, new String[]{recyType, recyMsg}));
        }
    }
}
