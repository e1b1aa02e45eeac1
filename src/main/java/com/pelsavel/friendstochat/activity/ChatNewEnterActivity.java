/*
 * Runs a one-to-one chat screen. It loads paged history over HTTP, sends and receives messages
 * over a shared Socket.IO connection, uploads picked or captured photos, and gates input on a
 * purchased-service countdown. Every network result, whether from OkHttp callbacks, plain threads
 * or socket events, is turned into a what-code on mHandler, so UI changes happen on the main
 * thread inside handleMessage. Startup order matters: views are bound first, then permissions are
 * requested, and only the all-granted callback starts the goods, remaining-time and history
 * requests and the emoji cache setup. The global app.isInitChat string carries a readiness state
 * ("1" loading, "0" reload needed, "2" out of time, "3" usable) that onViewClicked checks before
 * any action.
 */
package com.pelsavel.friendstochat.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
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
import com.pelsavel.friendstochat.view.DialogView.message.MyBottomFristDialog;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements its own listener interfaces so one object receives swipe-refresh, click, permission,
 * purchase-dialog and socket callbacks. setData comes from MyBuyFeedBackDialog.BackDataOperation
 * and receiveMessages from SocketIoListening.
 */
public class ChatNewEnterActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        ICallbackManager.IDenyPermissionCallback,
        ICallbackManager.IRequestCallback,
        MyBuyFeedBackDialog.BackDataOperation,
        SocketIoListening {

    private String TAG = ChatNewEnterActivity.class.getName();
    String userId = "";
    String friendId = "";
    String photoPath = "";
    String nickName = "";
    String userName = "";
    String fromId = "";
    String toId = "";
    String avatar = "";
    String msgType = "";
    String Msg = "";
    /**
     * Type code of the last relayed message: "0" text, "1" image, "2" file. Outgoing messages
     * render only types 0 and 1, while received ones also render type 2.
     */
    String SendReceiveMsgType = "0";
    /**
     * True when the relayed message came from the signed-in user, which puts it on the right;
     * recomputed for each socket message.
     */
    boolean isSend = true;
    private Socket mSocket;

    /**
     * Remaining-time record from findOddTime. It stays null until the first successful response,
     * and both the handler and sendMessaged check it before use.
     */
    OddTimeEntity ed;
    /**
     * Header map built from accessTokens for the OkHttp builder calls; it stays null when no token
     * is stored, and null is then what every enqueue call receives.
     */
    Map<String, String> tokens = null;
    MyTitleView MyTitle;
    RecyclerView mRvChat;
    SwipeRefreshLayout mSwipeRefresh;
    ImageView ivAudio;
    EditText etContent;
    RecordButton btnAudio;
    ImageView ivEmo;
    ImageView ivAdd;
    StateButton btnSend;
    LinearLayout llContent;
    WrapContentHeightViewPager vpEmoji;
    LinearLayout mLlEmotion;
    IndicatorView indEmoji;
    LinearLayout homeEmoji;
    ImageView ivPhoto;
    RelativeLayout rlPhoto;
    ImageView ivFile;
    RelativeLayout rlFile;
    ImageView ivLocation;
    RelativeLayout rlLocation;
    RelativeLayout bottomLayout;

    ChatAdapter mAdapter;
    LinearLayout llAdd;
    com.alibaba.fastjson.JSONObject Data;
    LinearLayout llServiceview;
    /**
     * Purchasable goods for this friend, replaced whole by each successful findFriendGoods
     * response. The goods dialog and setData index it by the picked position.
     */
    List<GoodsInfo> mGoodsInfo = new ArrayList<>();
    MessageData RmsgData;
    RelativeLayout ll_userdetail;
    LinearLayout ll_chatcountdown;
    LinearLayout ll_sendgift;
    ImageView iv_sex_intention;
    TextView tv_age_intention;
    TextView tv_age_occupation;
    TextView tv_age_liveaddress;
    TextView tv_age_marriageExpire;
    TextView tv_reciprocal;
    ImageView iv_complaints;
    private MyBottomFristDialog mBottomFristDialog;

    String findFriendGoods = "http://203.0.113.10:8085/yd-app//rest/goods/findGoodsByType";
    String findOddTime = "http://203.0.113.10:8085/yd-app//rest/userGoods/findOddTime";

    String selectFriendsMessage = "http://203.0.113.10:8085/yd-app//rest/imMessage/selectFriendsMessage";
    MyImageDialog picDialog;
    // 添加图片，拍照
    private static final int TAKE_PICTURE = 1;
    public static final int REQUEST_CODE_IMAGE = 0;
    /**
     * Sender ids for locally built MessageChat objects: outgoing messages use "right" as sender
     * and incoming ones "left". The audio click handler compares a row's sender with mSenderId to
     * pick the bubble side.
     */
    public static final String mSenderId = "right";
    public static final String mTargetId = "left";
    private MyChatBottomBusinessDialog mDialogchooseCancel;
    /**
     * mNewMessageList holds only the page fetched most recently, because it is replaced before
     * each request. mMessageList collects records whose type refreshData does not render.
     */
    List<MessageData> mMessageList = new ArrayList<>();
    List<MessageData> mNewMessageList = new ArrayList<>();
    String accessTokens;
    //true初次聊天
    private boolean VerdictHello = false;
    String findHelloTemplate = "http://203.0.113.10:8085/yd-app//rest/goods/findHelloTemplate";
    /**
     * IndexPage is the last page requested, starting at 1. RecordIndexPage remembers the page
     * number at the moment a pull-to-refresh fired and is compared against it in onRefresh.
     */
    int IndexPage = 1;
    int RecordIndexPage = 0;
    String PostData = "";
    String updateReadStatus = "http://203.0.113.10:8085/yd-app//rest/imMessage/updateReadStatus";
    /**
     * What-codes for mHandler. recyMessage carries a socket MessageData in msg.obj, and the
     * numbered Get_/Post_ codes report each HTTP request's outcome. 8888 and 9999 appear only as
     * literals in the switch.
     */
    public static final int recyMessage = 789;
    public static final int recyMessageError = 987;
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
    public static final int Get_DatafindHelloTemplateSussces = 10;
    public static final int Get_DatafindHelloTemplateFailed = 11;

    /**
     * Temp, NetPhotos and TipError are written by worker callbacks and read by handleMessage after
     * the matching what-code arrives. Each request overwrites them, so the value read is the one
     * from the latest writer.
     */
    String Temp = "";
    String NetPhotos = "";
    String TipError = "获取失败";
    /**
     * Created with the no-argument constructor during field initialisation, so it binds to the
     * main looper and every case here may touch views. The worker code only sets fields and posts
     * a what-code.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case recyMessage:
                    // Socket events can arrive after the screen starts closing; returning here
                    // keeps a finishing activity from adding rows.
                    if (isFinishing()){
                        return;
                    }
                    mReceivechat = (MessageData) msg.obj;
                    SendReceiveMsgType = mReceivechat.getMsgType();
                    // Direction is decided by comparing the sender with the signed-in user, not by
                    // toId, so a relayed copy of one's own message lands on the right.
                    isSend = userId.equals(mReceivechat.getFromId());
                    if (isSend) {
                        if (SendReceiveMsgType.equals("0")) {
                            sendTextMsg("0",mReceivechat, "LoadNetWork");
                        } else if (SendReceiveMsgType.equals("1")) {
                            sendImageMessage(mReceivechat, "LoadNetWork");
                        }
                    } else {
                        // ReceiveMsgList renders types 0, 1 and 2 as left-side bubbles.
                        ReceiveMsgList(SendReceiveMsgType, mReceivechat);

                    }
                    // stopProgressDialog does nothing when no dialog is showing, so calling it for
                    // every relayed message is harmless.
                    stopProgressDialog();

                    break;
                case recyMessageError:
                    MyShowToast.showShortToast(ChatNewEnterActivity.this, "请先购买服务");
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
                    // Fills the partner card and sets how the input box behaves from the
                    // remaining-time record. Utils.getUnti turns time and unit into the countdown
                    // label, and that label's text then selects the branch below.
                    if (ed != null) {
                        String occupation = ed.getOccupation();
                        String sex = ed.getSex();
                        String marriageExpire = ed.getMarriageExpire();
                        String age = ed.getAge();
                        String liveAddress = ed.getLiveAddress();
                        String time = ed.getTime();
                        String unit = ed.getUnit();
                        tv_age_intention.setText(age);
                        // Sex "0" picks one head icon; any other value, including null, picks the
                        // other.
                        if (sex != null && sex.equals("0")) {
                            iv_sex_intention.setImageResource(R.mipmap.icon_chat_input_minmenhead);
                        } else {
                            iv_sex_intention.setImageResource(R.mipmap.icon_chat_input_minhead);
                        }
                        if (!TextUtils.isEmpty(marriageExpire)) {
                            tv_age_marriageExpire.setText("期望" + marriageExpire + "结婚");
                        }
                        tv_age_liveaddress.setText(liveAddress);
                        tv_age_occupation.setText(occupation);
                        tv_reciprocal.setText(Utils.getUnti(time, unit));
                        // The countdown only applies when Utils.isNotUserInfoVip() is true;
                        // otherwise the label reads unlimited, state becomes "3" and the bar is
                        // hidden.
                        if (Utils.isNotUserInfoVip()) {

                            // A label equal to the buy-service prompt means no chat time remains.
                            // State becomes "2", the input box stays focusable but its click opens
                            // nothing, and a tap on the countdown bar opens the goods dialog
                            // because VerdictHello is false.
                            if (tv_reciprocal.getText().toString().equals("请先购买服务")) {
                                Utils.hideSoftKeyboard(ChatNewEnterActivity.this);
                                ll_chatcountdown.setOnClickListener(ChatNewEnterActivity.this);
                                app.isInitChat = "2";
                                etContent.setHint("");
                                etContent.setOnClickListener(null);
                                VerdictHello = false;
                                // getFocusable() returns an int on API 26 and above, where 0 is
                                // NOT_FOCUSABLE. Focus is only restored when the hello branch had
                                // removed it earlier.
                                if (etContent.getFocusable() == 0) {
                                    etContent.setFocusable(true);
                                    etContent.setFocusableInTouchMode(true);
                                    etContent.requestFocus();
                                }
                            } else {
                                Log.e("TAG", "------------etContent.getFocusable()-:" + etContent.getFocusable() + "--------------");
                                // Time "1" with order id "hello" marks a greeting-only state. The
                                // box is made unfocusable so a tap reaches onClick, which loads
                                // the greeting templates instead of opening the keyboard.
                                if (time.equals("1") && ed.getOrderId().toString().equals("hello")) {
                                    VerdictHello = true;
                                    etContent.setFocusable(false);
                                    ll_chatcountdown.setOnClickListener(ChatNewEnterActivity.this);
                                    etContent.setOnClickListener(ChatNewEnterActivity.this);
                                    app.isInitChat = "3";
                                    etContent.setHint("给Ta回个招呼吧");
                                } else {
                                    if (etContent.getFocusable() == 0) {
                                        etContent.setFocusable(true);
                                        etContent.setFocusableInTouchMode(true);
                                        etContent.requestFocus();
                                    }
                                    VerdictHello = false;
                                    app.isInitChat = "3";
                                    etContent.setHint("");
                                    ll_chatcountdown.setOnClickListener(null);
                                    etContent.setOnClickListener(null);
                                    Utils.hideSoftKeyboard(ChatNewEnterActivity.this);
                                }
                            }

                            // The countdown bar is shown in every outcome of the non-unlimited
                            // branch.
                            ll_chatcountdown.setVisibility(View.VISIBLE);

                        } else {
                            tv_reciprocal.setText("无限期");
                            app.isInitChat = "3";
                            etContent.setHint("");
                            ll_chatcountdown.setOnClickListener(null);
                            ll_chatcountdown.setVisibility(View.GONE);
                            etContent.setOnClickListener(null);
                        }
                    }
                    break;
                case Get_DatafindOddTimeFailed:
                    Log.e("TAG", "----------------失败3:" + TipError);
                    break;
                case Get_DataselectFriendsMessageSussces:
                    refreshData(mNewMessageList, "0", "LoadLocal");
                    getDataupdateReadStatus();
                    break;
                case Get_DataselectFriendsMessageFaild:
                    getDataupdateReadStatus();
                    Log.e("TAG", "----------------失败4:" + TipError);
                    break;
                // Emits a "ping2" event carrying the access token on the shared socket. A
                // JSONException only skips the field that failed, and the object is still emitted.
                case 8888:
                    JSONObject mJSONObject1 = new JSONObject();
                    try {
                        mJSONObject1.put("message", "i am online");
                        mJSONObject1.put("token", accessTokens);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("ping2", mJSONObject1);
                    break;
                // Upload finished: the picked media now points at the remote URL, and that URL is
                // emitted as an image message ("1"). sendMessaged adds no row, so the picture
                // appears only when a matching socket message arrives.
                case Post_UpLoadPicSussces:
                    dmedia.setCompressPath(NetPhotos);
                     sendMessaged(NetPhotos,"1");
                    stopProgressDialog();
                    break;
                case Post_UpLoadPicFaild:
                    stopProgressDialog();
                    MyShowToast.showShortToast(ChatNewEnterActivity.this, "图片上传失败");
                    break;

                case Get_DatafindHelloTemplateSussces:
                    ShowBusinessChat(Temp);
                    break;
                case Get_DatafindHelloTemplateFailed:
                    MyShowToast.showShortToast(ChatNewEnterActivity.this, TipError);
                    break;
                // End of the emoji download thread. The emoji list is stored in the database.
                // isInitChat is left at "2" or "3" if the remaining-time response already set one,
                // and set to "0" otherwise, in which case onViewClicked refuses actions. The first
                // history page is then requested without advancing IndexPage.
                case 9999:
                    SaveEmojiData(app.mEmojiData);

                    if (app.isInitChat.equals("2")) {
                        app.isInitChat = "2";
                    } else if (app.isInitChat.equals("3")) {
                        app.isInitChat = "3";
                    }else {
                        app.isInitChat = "0";
                    }
                    MyShowToast.showShortToast(ChatNewEnterActivity.this, "初始化聊天功能完成!");
                    stopProgressDialog();
                    getDataselectFriendsMessage(true);
                    break;

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_chat_enter;
    }

    /**
     * Views are bound before init() because initView, initContent and the listeners set there all
     * use the bound fields.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        init();
        // Offsets the title bar by the status bar height.
        setMargin(MyTitle, getStatusBarHeight(this));

        // Keeps the keyboard closed on entry even though the input box may take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


    }

    /**
     * Reads both ends of the conversation from the intent. The signed-in user is always fromId and
     * the friend is always toId, and the friend's photo doubles as the avatar for incoming
     * bubbles.
     */
    public void init() {
        userId = getIntent().getStringExtra("userId");
        friendId = getIntent().getStringExtra("friendId");
        photoPath = getIntent().getStringExtra("photoPath");
        nickName = getIntent().getStringExtra("nickName");
        avatar = photoPath;
        toId = friendId;
        fromId = userId;
        accessTokens = app.getToken();
        // Takes the socket from BaseActivity before anything can emit; sendMessaged and the 8888
        // case use mSocket directly.
        initIOScoketListen();
        changStatusIconCollor(true);
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // Data loading does not start here but in onAllPermissonGranted, so denied permissions
        // leave only the permission dialog.
        setPromission();
        initView();
        Utils.setAdjustPan(this);
        // app.toIds marks the open conversation process-wide. It is set here, restored in onResume
        // and cleared in onDestroy.
        app.toIds = toId;
        // Registers this activity for receiveMessages calls; onDestroy nulls mSocketIoListening to
        // stop them.
        setSocketIoListenings(this);
        iv_complaints.setOnClickListener(this);
    }

    private void initView() {
        nickName = getIntent().getStringExtra("nickName");
        MyTitle.setTitle(true, nickName);
        // Back closes the screen and also hides any open keyboard.
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Utils.hideSoftKeyboard(ChatNewEnterActivity.this);
            }
        });

        // initContent creates the adapter and chat helper before initEvent attaches the header
        // listeners.
        initContent();
        initEvent();
    }

    private void initIOScoketListen() {
        mSocket = setmSocket();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.toIds = toId;//另一个聊天页关闭时清空了它
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.toIds = "";
        mSocketIoListening = null;
        Utils.hideSoftKeyboard(this);
    }

    /**
     * Emits one chat message over the socket without touching the list. With msgType "0" the text
     * goes in msgDesc and message is left empty; with "1" an image URL goes in message. The sender
     * avatar is the signed-in user's photo key joined to the image host prefix. After emitting, a
     * countdown label showing one message left triggers a fresh findOddTime, so the screen can
     * switch to the no-time state.
     */
    public void sendMessaged(String msgs,String msgType) {
        JSONObject mJSONObject = new JSONObject();
        LogUtil.e("-------------"+msgs);

        try {
            JSONObject info = new JSONObject();
            info.put("text", msgs);

            mJSONObject.put("fromId", fromId);
            mJSONObject.put("toId", toId);
            if (msgType.equals("0")) {
                mJSONObject.put("message", "");
                mJSONObject.put("msgDesc", msgs);
            }else {
                mJSONObject.put("message", msgs);
                mJSONObject.put("msgDesc", "");
            }
            mJSONObject.put("nickName", nickName);
            mJSONObject.put("avatar", "https://oss.chat.example/"+app.mUserInfo.getPhoto()+"");
            mJSONObject.put("client", "app");
            mJSONObject.put("msgType", msgType);
            mJSONObject.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When building the JSON throws, the partly filled object is still emitted.
        mSocket.emit("sendMessage", mJSONObject);
        if (ed!=null) {
            if ( Utils.getUnti(ed.getTime(), ed.getUnit()).contains("剩1条")){
                getDatafindOddTime();
            }
        }
    }

    private void initEvent() {
        ll_userdetail.setOnClickListener(this);
        ll_chatcountdown.setOnClickListener(this);
        ll_sendgift.setOnClickListener(this);
    }


    protected void initContent() {
        // Without a signed-in user record no adapter or chat helper is created, and every later
        // use of mAdapter depends on this path having run.
        if (app.mUserInfo==null){
            return;
        }
        // Starts empty; rows arrive through refreshData, ReceiveMsgList and the send helpers. The
        // two strings are the right-side (own) and left-side (friend) avatars.
        mAdapter = new ChatAdapter(this, new ArrayList<MessageChat>(), "https://oss.chat.example/"+app.mUserInfo.getPhoto(), avatar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(layoutManager);
        mRvChat.setAdapter(mAdapter);



        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();
        // Bubble callbacks: tapping an avatar opens the friend's profile, tapping an image opens
        // it full screen, and the buy button follows the same hello-or-goods choice as the
        // countdown bar.
        mAdapter.setImageBackClick(new ChatAdapter.SetBackData() {
            @Override
            public void setImageBackClick(MessageChat m) {
                Intent intent = new Intent(ChatNewEnterActivity.this, FriendComprehensiveDetailActivity3.class);
                intent.putExtra("InvolvedId", friendId);
                intent.putExtra("Distance", "0");
                intent.putExtra("userId", friendId);
                intent.putExtra("nickName", nickName);
                startActivity(intent);
            }

            @Override
            public void setImageAmplificationClick(MessageChat m) {

                ImageMsgBody m1 = (ImageMsgBody) m.getBody();
                String thumbUrl = "";
                // Local picks carry a thumb path, while history and received images only carry a
                // URL, so the path is used when present.
                if (TextUtils.isEmpty(m1.getThumbPath())) {
                    thumbUrl = m1.getThumbUrl();
                    ShowDialogImage(thumbUrl);
                } else {
                    thumbUrl = m1.getThumbPath();
                    ShowDialogImage(thumbUrl);
                }

            }

            @Override
            public void BuyService(MessageChat m) {
                if (VerdictHello) {
                    getfindHelloTemplate();
                } else {
                    ShowBusinessChat(mGoodsInfo);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isSend = mAdapter.getItem(position).getSenderId().equals(mSenderId);
                // A non-null ivAudio means a clip is playing. Any tap on an audio child then only
                // stops it and restores the static icon, and a further tap is needed to start a
                // clip.
                if (ivAudio != null) {
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    } else {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    MediaManager.reset();
                } else {
                    MediaManager.reset();
                    ivAudio = (ImageView) view.findViewById(R.id.ivAudio);//点击的这条语音
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                    }
                    AnimationDrawable mAnimationDrawable = (AnimationDrawable) ivAudio.getBackground();
                    mAnimationDrawable.start();
                    // Plays the tapped row's local file. When playback completes, the static frame
                    // is restored and the player is released.
                    MediaManager.playSound(ChatNewEnterActivity.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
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
     * Shows an image in a dialog and sizes its window to the full display width and height after
     * show().
     */
    private void ShowDialogImage(String path) {
        picDialog = new MyImageDialog(this, path);
        picDialog.show();
        Window window = picDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = (int) (d.getHeight() * 1);
        p.width = (int) (d.getWidth() * 1);
        window.setAttributes(p);
    }


    /**
     * Appends an incoming left-side bubble. Type "0" is text from msgDesc, "1" is an image from
     * the message URL, and "2" is a file placeholder with a fixed name and size 12; other types
     * add nothing. LoadNetWork mode scrolls to the end and marks the row sent.
     */
    private void ReceiveMsgList(String msgType, MessageData mdata) {
        if (msgType.equals("0")) {
            MessageChat mMessage = getBaseReceiveMessage(MsgType.TEXT,mdata.getAudited());
            TextMsgBody body = new TextMsgBody();
            body.setMessage(mdata.getMsgDesc());
            mMessage.setBody(body);
            mAdapter.addData(mMessage);
            updateMsg(mMessage, "LoadNetWork");
        } else if (msgType.equals("1")) {
            MessageChat imageSendMessage2 = getBaseReceiveMessage(MsgType.IMAGE,mdata.getAudited());
            ImageMsgBody body = new ImageMsgBody();
            body.setThumbUrl(mdata.getMessage());
            imageSendMessage2.setBody(body);
            mAdapter.addData(imageSendMessage2);
            updateMsg(imageSendMessage2, "LoadNetWork");
        } else if (msgType.equals("2")) {
            MessageChat messageFileSend = getBaseReceiveMessage(MsgType.FILE,mdata.getAudited());
            FileMsgBody fileMsgBody = new FileMsgBody();
            fileMsgBody.setDisplayName("收到的文件");
            fileMsgBody.setSize(12);
            messageFileSend.setBody(fileMsgBody);
            mAdapter.addData(messageFileSend);
            updateMsg(messageFileSend, "LoadNetWork");
        }

    }


    /**
     * Pull-to-refresh loads the next older page. Example: after the first page, IndexPage 1 and
     * RecordIndexPage 0 differ, so RecordIndexPage becomes 1 and page 2 is requested. A pull while
     * that request is in flight sees mNewMessageList emptied (size 0) and is ignored.
     */
    @Override
    public void onRefresh() {
        //如果当前页号 等于请求页好  或者  总共数据条数小于10条  则停止
        if (!(IndexPage == RecordIndexPage)) {
            if (mNewMessageList.size() >= 10) {
                // GetDataStyle is set, but the handler still calls refreshData with mode "0", so
                // older pages are prepended.
                GetDataStyle = "1";
                RecordIndexPage = IndexPage;
                getDataselectFriendsMessage(false);
            }
        }
        // The spinner is stopped at once; the new rows arrive later through the handler.
        mSwipeRefresh.setRefreshing(false);
    }


    /**
     * ChatUiHelper takes over the input bar, emoji and add panels, the send button and the record
     * button. The helper exists only as this local, captured by the touch listener below.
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

        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A shrinking bottom edge, for example when the keyboard opens, pushes the list
                // up. Posting waits for the new layout before scrolling to the last row.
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
        // Any touch on the list collapses the panels and keyboard and resets the emoji button
        // icon; returning false leaves the touch to the list's own scrolling.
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
     * Single entry point for the four views the binder wires. Everything is refused while
     * isInitChat is "1" (emoji setup running) or "0"; states "2" and "3" pass.
     */
    public void onViewClicked(View view) {
        if (app.isInitChat.equals("1")) {
            MyShowToast.showShortToast(this, "请稍候.....初次装载聊天功能中");
            return;
        }else if (app.isInitChat.equals("0")){
            MyShowToast.showShortToast(this, "请重新加载当前页面");
            return;
        }
        switch (view.getId()) {
            case R.id.rlPhoto:
                PicFileUtils.openGalleryPic(this, REQUEST_CODE_IMAGE);
                break;
            // rlFile starts the camera through photo().
            case R.id.rlFile:
                photo();
                break;
            case R.id.btn_send:
                // With Utils.isNotUserInfoVip() true, the text is emitted over the socket and no
                // row is added here. Otherwise sendTextMsg2 adds a local right-side bubble. An
                // empty box is sent as an empty string in both cases.
                if (Utils.isNotUserInfoVip()) {
                    sendMessaged(etContent.getText().toString(),"0");
                    etContent.setText("");
                } else {
                    sendTextMsg2(etContent.getText().toString());
                    etContent.setText("");
                }
                break;
        }
    }

    /**
     * Handles camera, gallery and order-screen results; results other than RESULT_OK are ignored
     * entirely.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera wrote to takephotoPaths set in photo(). The media record gets fixed
                // sizes 1440x540 and a JPEG type rather than values read from the file.
                case TAKE_PICTURE:
                    if (Utils.isNotUserInfoVip()) {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(takephotoPaths);
                        media.setHeight(1440);
                        media.setWidth(540);
                        media.setPath(takephotoPaths);
                        media.setCompressed(true);
                        media.setMimeType(1);
                        media.setPictureType("image/jpeg");
                        // dmedia must be set before the upload starts because the success case
                        // rewrites its compress path.
                        dmedia = media;
                        upLoadFilePic(takephotoPaths);
                    } else {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(takephotoPaths);
                        media.setHeight(1440);
                        media.setWidth(540);
                        media.setPath(takephotoPaths);
                        media.setCompressed(true);
                        media.setMimeType(1);
                        media.setPictureType("image/jpeg");
                        sendImageMessage2(media);
                    }
                    break;
                case REQUEST_CODE_IMAGE:
                    if (Utils.isNotUserInfoVip()) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Each selected picture starts its own upload. All of them share dmedia,
                        // NetPhotos and the progress dialog, so each finishing thread overwrites
                        // the previous values.
                        for (LocalMedia media : selectList) {
                            LogUtil.d("获取图片路径成功:" + media.getPath());
                            dmedia = media;
                            upLoadFilePic(media.getPath());
                        }
                    } else {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            LogUtil.d("获取图片路径成功:" + media.getPath());
                            sendImageMessage2(media);
                        }
                    }

                    break;
                // 999 is the request code used for MyOrderDetailsActivity; after returning, the
                // goods, remaining time and the next history page are reloaded.
                case 999:
                    Log.e("TAG", "----------------" + FeedBackMessage);
                    getDatafindFriendGoods();
                    getDatafindOddTime();
                    getDataselectFriendsMessage(false);
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Absolute path of the file the camera was told to write; set just before the camera starts.
     */
    String takephotoPaths = "";

    /**
     * Adds a local-only right-side text bubble; updateMsg flips it to sent after 2 seconds.
     * sendImageMessage2 below does the same for a picked picture's compressed path.
     */
    private void sendTextMsg2(String text) {
        MessageChat message1 = getBaseSendMessage(MsgType.TEXT,"");
        TextMsgBody body = new TextMsgBody();
        body.setMessage(text);
        message1.setBody(body);
        mAdapter.addData(message1);
        updateMsg(message1);
    }

    private void sendImageMessage2(LocalMedia dmedia) {
        MessageChat imageSendMessage = getBaseSendMessage(MsgType.IMAGE,"");
        ImageMsgBody body = new ImageMsgBody();
        body.setThumbUrl(dmedia.getCompressPath());
        imageSendMessage.setBody(body);
        mAdapter.addData(imageSendMessage);
        updateMsg(imageSendMessage);
    }

    /**
     * Scrolls to the newest row, then after 2000 ms marks the message SENT and redraws its row.
     * The row is found by uuid; the loop keeps the last match and falls back to index 0 if the
     * message is not found.
     */
    private void updateMsg(final MessageChat mMessgae) {
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                mMessgae.setSentStatus(MsgSendStatus.SENT);

                int Index = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    MessageChat mdata = mAdapter.getData().get(i);
                    if (mMessgae.getUuid().equals(mdata.getUuid())) {
                        Index = i;
                    }
                }
                mAdapter.notifyItemChanged(Index);
            }
        }, 2000);
    }


    /**
     * Builds a right-side text bubble from a stored or relayed record, taking the audited flag
     * from svdata, then appends it and updates it according to mode.
     */
    private void sendTextMsg(String audited,MessageData svdata, String mode) {
        MessageChat message1 = getBaseSendMessage(MsgType.TEXT,svdata.getAudited());
        TextMsgBody body = new TextMsgBody();
        body.setMessage(svdata.getMsgDesc());
        message1.setBody(body);
        mAdapter.addData(message1);
        updateMsg(message1, mode);
    }

    private void sendImageMessage(MessageData svdata, String mode) {

        MessageChat imageSendMessage = getBaseSendMessage(MsgType.IMAGE, svdata.getAudited());
        ImageMsgBody body = new ImageMsgBody();
        body.setThumbUrl(svdata.getMessage());
        imageSendMessage.setBody(body);
        mAdapter.addData(imageSendMessage);
        updateMsg(imageSendMessage, mode);
    }

    /**
     * A fresh uuid per call lets updateMsg tell apart bubbles with identical text. The status
     * starts as SENDING until an updateMsg call changes it.
     */
    private MessageChat getBaseSendMessage(MsgType msgType,String audited) {
        MessageChat mMessage = new MessageChat();

        mMessage.setUuid(UUID.randomUUID() + "");
        mMessage.setSenderId(mSenderId);
        mMessage.setTargetId(mTargetId);
        mMessage.setSentTime(System.currentTimeMillis());
        mMessage.setSentStatus(MsgSendStatus.SENDING);
        mMessage.setAudited(audited);
        mMessage.setMsgType(msgType);
        return mMessage;
    }

    /**
     * Mirror of getBaseSendMessage with sender and target swapped, which makes the adapter draw
     * the message on the left.
     */
    private MessageChat getBaseReceiveMessage(MsgType msgType,String audited) {
        MessageChat mMessage = new MessageChat();
        mMessage.setUuid(UUID.randomUUID() + "");
        mMessage.setSenderId(mTargetId);
        mMessage.setTargetId(mSenderId);
        mMessage.setSentTime(System.currentTimeMillis());
        mMessage.setSentStatus(MsgSendStatus.SENDING);
        mMessage.setMsgType(msgType);
        mMessage.setAudited(audited);
        return mMessage;
    }

    /**
     * Marks a message as sent without delay. LoadLocal leaves the scroll position alone for
     * history rows, while LoadNetWork also jumps to the end so live messages stay in view.
     * LoadNetWorkFaild marks the message SENT as well, and any other mode string changes nothing.
     */
    private void updateMsg(final MessageChat mMessgae, String mode) {
        if (mode.equals("LoadLocal")) {
            mMessgae.setSentStatus(MsgSendStatus.SENT);

            int Index = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat mdata = (MessageChat) mAdapter.getData().get(i);
                if (mMessgae.getUuid().equals(mdata.getUuid())) {
                    Index = i;
                }
            }
            mAdapter.notifyItemChanged(Index);

        } else if (mode.equals("LoadNetWork")) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            mMessgae.setSentStatus(MsgSendStatus.SENT);
            int Index = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat mdata = (MessageChat) mAdapter.getData().get(i);
                if (mMessgae.getUuid().equals(mdata.getUuid())) {
                    Index = i;
                }
            }
            mAdapter.notifyItemChanged(Index);

        } else if (mode.equals("LoadNetWorkFaild")) {
            mMessgae.setSentStatus(MsgSendStatus.SENT);
            int Index = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat mdata = (MessageChat) mAdapter.getData().get(i);
                if (mMessgae.getUuid().equals(mdata.getUuid())) {
                    Index = i;
                }
            }
            mAdapter.notifyItemChanged(Index);

        } else if (mode.equals("LoadNetWorkFaild")) {
            mMessgae.setSentStatus(MsgSendStatus.FAILED);
            int Index = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageChat mdata = (MessageChat) mAdapter.getData().get(i);
                if (mMessgae.getUuid().equals(mdata.getUuid())) {
                    Index = i;
                }
            }
            mAdapter.notifyItemChanged(Index);
        }
    }




    /**
     * Last goods choice with an index above 0 and its text, set by setData and the goods dialog;
     * FeedBackMessage is logged when the order screen returns.
     */
    String FeedBackMessage = "";
    int FeedBackChioss = 0;

    /**
     * Purchase callback. It opens the order screen for goods i with its price fields, the chosen
     * text ("NoTemplate" when empty) and the audited flag; request code 999 triggers the reload in
     * onActivityResult.
     */
    @Override
    public void setData(int i, String messageDesc, String shttlMsgType) {
        String msgDesc = messageDesc;
        if (msgDesc.equals("")) {
            msgDesc = "NoTemplate";
        }
        Intent intent = new Intent(this, MyOrderDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("friendId", friendId);
        intent.putExtra("orderid", mGoodsInfo.get(i).getGoodsId());
        intent.putExtra("cost", mGoodsInfo.get(i).getGoodsPrice());
        intent.putExtra("price", mGoodsInfo.get(i).getOriginalCost());
        intent.putExtra("msgDesc", msgDesc);
        intent.putExtra("audited", shttlMsgType);
        intent.putExtra("orderSourceType", "chat");
        if (i > 0) {
            FeedBackChioss = i;
            FeedBackMessage = msgDesc;
        }
        startActivityForResult(intent, 999);
    }

    /**
     * "1" marks that a pull-to-refresh started loading older pages.
     */
    String GetDataStyle = "0";


    /**
     * Turns fetched records into bubbles. In mode "0" each record is inserted at position 0, so a
     * page returned as r0..r9 ends up as r9..r0 above the existing rows, and the screen reads
     * oldest-to-newest only if the server lists newest first. Mode "1" appends instead.
     */
    private void refreshData(List<MessageData> mNewMessageList, String mode,
                             String mLoadLocal) {
        for (int i = 0; i < mNewMessageList.size(); i++) {
            MessageData mdata = mNewMessageList.get(i);
            if (mdata.getMsgType().equals("0")) {
                //文字消息
                if (mode.equals("1")) {
                    //追加
                    if (mdata.getFromId().equals(userId)) {
                        //我发送的消息(右边)
                        sendTextMsg("0", mdata, "LoadLocal");

                    } else {
                        //我接收的消息(左边)
                        ReceiveMsgList("0", mdata);
                    }
                } else if (mode.equals("0")) {
                    List<MessageChat> mlist = new ArrayList<>();
                    if (mdata.getFromId().equals(userId)) {
                        //我发送的消息(右边)
                        MessageChat mMessage = getBaseSendMessage(MsgType.TEXT,mdata.getAudited());
                        TextMsgBody body = new TextMsgBody();
                        body.setMessage(mdata.getMsgDesc());
                        mMessage.setBody(body);
                        mlist.add(mMessage);
                        // updateMsg runs before the insert, so the status is already SENT when the
                        // row is first drawn.
                        updateMsg(mMessage, mLoadLocal);
                        mAdapter.addData(0, mlist);
                        Log.e("TGAG", "----------3------执行发送消息");
                    } else {
                        //我接收的消息(左边)
                        MessageChat mMessage = getBaseReceiveMessage(MsgType.TEXT,mdata.getAudited());
                        TextMsgBody body = new TextMsgBody();
                        body.setMessage(mdata.getMsgDesc());
                        mMessage.setBody(body);
                        mlist.add(mMessage);
                        updateMsg(mMessage, mLoadLocal);
                        mAdapter.addData(0, mlist);
                        Log.e("TGAG", "----------4------执行接收消息");
                    }
                }
            } else if (mdata.getMsgType().equals("1")) {
                //图片消息
                if (mode.equals("1")) {
                    //追加
                    if (mdata.getFromId().equals(userId)) {
                        //我发送的消息(右边)
                        MessageChat mImageMessage = getBaseSendMessage(MsgType.IMAGE, mdata.getAudited());
                        ImageMsgBody body1 = new ImageMsgBody();
                        body1.setThumbUrl(mNewMessageList.get(i).getMessage());
                        mImageMessage.setBody(body1);
                        // In append mode every image record, own or not, is shown through
                        // ReceiveMsgList as a left-side bubble.
                        ReceiveMsgList("1", mdata);
                    } else {
                        //我接收的消息(左边)
                        ReceiveMsgList("1", mdata);
                    }
                } else if (mode.equals("0")) {
                    List<MessageChat> mlist = new ArrayList<>();
                    if (mdata.getFromId().equals(fromId)) {
                        //我发送的消息(右边)
                        MessageChat mImageMessage = getBaseSendMessage(MsgType.IMAGE, mdata.getAudited());
                        ImageMsgBody body1 = new ImageMsgBody();
                        body1.setThumbUrl(mNewMessageList.get(i).getMessage());
                        mImageMessage.setBody(body1);
                        mlist.add(mImageMessage);
                        updateMsg(mImageMessage, mLoadLocal);
                    } else {
                        //我接收的消息(左边)
                        MessageChat mImageMessage = getBaseReceiveMessage(MsgType.IMAGE, mdata.getAudited());
                        ImageMsgBody body1 = new ImageMsgBody();
                        body1.setThumbUrl(mNewMessageList.get(i).getMessage());
                        mImageMessage.setBody(body1);
                        mlist.add(mImageMessage);
                        updateMsg(mImageMessage, mLoadLocal);
                    }
                    // One insert at index 0 per record keeps the same reversed order as text.
                    mAdapter.addData(0, mlist);
                }
            } else if (mdata.getMsgType().equals("2")) {
                //文件消息
                MessageChat messageFileSend = getBaseReceiveMessage(MsgType.FILE, mdata.getAudited());
                // File records are shown only when sent by this user. They are appended at the end
                // regardless of mode and built with the left-side builder.
                FileMsgBody fileMsgBody = new FileMsgBody();
                fileMsgBody.setDisplayName("收到的文件");
                fileMsgBody.setSize(12);
                messageFileSend.setBody(fileMsgBody);
                if (mdata.getFromId().equals(fromId)) {
                    //我发送的消息(右边)
                    mAdapter.addData(messageFileSend);
                    updateMsg(messageFileSend, mLoadLocal);
                }
            } else {
                // Types other than 0, 1 and 2 are kept in mMessageList and not displayed.
                mMessageList.add(mdata);
            }
        }
    }
  /**
   * Asks for storage, camera, audio and phone-state permissions. The helper answers through
   * onDenyPermissions or onAllPermissonGranted, and only the latter starts loading data.
   */
  private void setPromission() {
        PermissionHelper.getInstance().init(this).setmDenyPermissionCallback(this).setmRequestCallback(this)
                .checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.READ_PHONE_STATE");
    }

    @Override
    public void onDenyPermissions(List<String> deniedPermissions) {
        CommonDialog.showPermission(this);
    }

    /**
     * Starts all loading: goods, remaining time, the database, then the emoji cache. If the emoji
     * folder holds 141 to 143 files, the cached list is read from the database and history loads
     * at once. Otherwise the table is wiped, the list is rebuilt from the bundled spreadsheet, and
     * a background thread downloads each image; its what-code 9999 saves the list and then loads
     * history.
     */
    @Override
    public void onAllPermissonGranted(boolean isAllGranded) {
        getDatafindFriendGoods();
        getDatafindOddTime();
        initDataBase();
        if (Utils.getFilesAllName(this, WorkConstants.emojiPath_Temp).size() > 140 && Utils.getFilesAllName(this, WorkConstants.emojiPath_Temp).size() <= 143) {
            app.mEmojiData = SelectEmojiData();
            getDataselectFriendsMessage(true);
        } else {
            // State "1" blocks onViewClicked until the 9999 case replaces it.
            app.isInitChat = "1";
            db.deleteAll(EmojiImageEntity.class);
            app.mEmojiData = DataUtils.ReadExcel(this, "changhong_logo.xls");
            startProgressDialog();
            new Thread(connectNet).start();
        }
    }

    private SQLiteDB db;

    /**
     * Creates the database handle once per activity; both schema hooks are left empty.
     */
    private void initDataBase() {

        if (null == db) {
            SQLiteDBConfig config = new SQLiteDBConfig(this);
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


    private List<EmojiImageEntity> SelectEmojiData() {
        return db.queryAll(EmojiImageEntity.class);
    }

    /**
     * save's return value is compared with the list size only to log success.
     */
    private void SaveEmojiData(List<EmojiImageEntity> mEmojiData) {
        int saveId = db.save(mEmojiData);
        if (saveId == mEmojiData.size()) {
            Log.e("TAG", "-------------------添加集合成功");
        }

    }

    /**
     * Runs off the main thread because it performs one network fetch and one file write per emoji.
     * Each item has its own try, so a broken image or URL skips just that item. What-code 9999 is
     * sent even if every item failed.
     */
    public Runnable connectNet = new Runnable() {
        @Override
        public void run() {
            Log.e("TAG", "----------------connectNet-数据条数:" + app.mEmojiData.size());
            for (int i = 0; i < app.mEmojiData.size(); i++) {
                try {
                    String mPath = app.mEmojiData.get(i).getThumb();
                    Log.e("TAG", "----------------connectNet数据:" + i + "--------------" + app.mEmojiData.size() + "-----------------------" + app.mEmojiData.get(i).getThumb());
                    InputStream imageStream = PicFileUtils.getImageStream(mPath);
                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    // decodeStream returns null for data it cannot decode as an image; those rows
                    // are logged and skipped.
                    if (bitmap != null) {
                        String TempName = app.mEmojiData.get(i).getPicName() + ".png";
                        saveFile(bitmap, TempName);
                        Log.e("TAG", "--------------图片:" + i + "-----------------" + app.mEmojiData.get(i).getThumb());
                    } else {
                        Log.e("TAG", "[Get bitmap err], row " + i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mHandler.sendEmptyMessage(9999);

        }
    };

    /**
     * Writes the bitmap as PNG into the emoji folder under fileName, replacing any existing file
     * with that name; the quality 90 has no effect because PNG is lossless. The stream is closed
     * in finally even when compress or flush throws, and the IOException propagates to the caller.
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        String path = WorkConstants.emojiPath_Temp;
        String TempName = PicFileUtils.getPicFileName("");
        PicFileUtils.createSDCardDir(path);
        File file = new File(path, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bm.compress(Bitmap.CompressFormat.PNG, 90, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }


    /**
     * socket链接消息获取
     */
    @Override
    public void receiveMessages(Object... args) {
        // Only events between these two users pass: the user sent to the friend, or the friend
        // sent to the user; anything else is dropped. Msg keeps the text or image URL of the last
        // accepted event.
        com.alibaba.fastjson.JSONObject mSocketData = JSON.parseObject(args[0] + "");
        //当前进入toid等于推送的toid  并且推送的fromid 等于进入界面的fromid;
        //  或者  推送的formid等于进入界面的toid，推送的toid等于进入界面的formid;
        if ((toId.equals(mSocketData.getString("toId")) && fromId.equals(mSocketData.getString("fromId")))
                || (toId.equals(mSocketData.getString("fromId")) && fromId.equals(mSocketData.getString("toId")))
        ) {
            MessageData chat = com.alibaba.fastjson.JSONObject.parseObject(mSocketData.toString(), MessageData.class);
            if (chat.getMsgType().equals("0")) {
                Msg = mSocketData.getString("msgDesc").toString();
            } else {
                if (chat.getMsgType().equals("1")) {
                    Msg = mSocketData.getString("message").toString();
                }
            }
            // UI work is handed to mHandler, and the row is built in the recyMessage case.
            mHandler.obtainMessage(recyMessage, chat).sendToTarget();
        }

    }

    MessageData mReceivechat;

    /**
     * Loads the goods list for the purchase dialog. A status of "0" replaces mGoodsInfo; the
     * handler has no case for the success code, so nothing else changes. Parse errors, HTTP errors
     * and network failures all post the failure code, with TipError naming which one occurred.
     */
    public void getDatafindFriendGoods() {
        OKHttpUtils.newBuilder().url(findFriendGoods).get().addParam("toUserId",
                friendId).addParam("isHello", "0").build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object obg) {
                try {
                    com.alibaba.fastjson.JSONObject Data = com.alibaba.fastjson.JSONObject.parseObject(obg.toString());
                    if (Data.containsKey("status") && Data.getString("status").equals("0")) {
                        mGoodsInfo = JSON.parseArray(Data.getJSONArray("data").toString(), GoodsInfo.class);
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
            public void onError(int response) {
                TipError = "获取异常onError" + response;
                mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                super.onError(response);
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
     * Tells the server the friend's messages have been read; it runs after every history page
     * load, whether the load succeeded or failed. A plain thread is used because OKHTTPUtitls.post
     * returns the response body directly. The JSON body passes through the shared field param,
     * which each call overwrites.
     */
    public void getDataupdateReadStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("toId", friendId);
        param = JSON.toJSONString(map);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(updateReadStatus,
                            param, accessTokens);
                    Data = com.alibaba.fastjson.JSONObject.parseObject(PostData);
                    Log.e("TAG", "-------------------执行未读消息状态updateReadStatus:");
                    if (Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_DataupdateReadStatusSussces);
                    } else {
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

    /**
     * Fetches greeting templates. On status "0" the data string goes into Temp, and the handler
     * opens the greeting dialog with it. If data is null, Temp keeps its previous value.
     */
    public void getfindHelloTemplate() {
        OKHttpUtils.newBuilder().url(findHelloTemplate).get().build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object obg) {
                try {
                    com.alibaba.fastjson.JSONObject Data = com.alibaba.fastjson.JSONObject.parseObject(obg.toString());
                    Log.e("TAG","---------------------回执招呼:"+ obg.toString());
                    if (Data.containsKey("status") && Data.getString("status").equals("0")) {
                        if (Data.containsKey("status") && Data.getString("data") != null) {
                            Temp = Data.getString("data");
                        }
                        mHandler.sendEmptyMessage(Get_DatafindHelloTemplateSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_DatafindHelloTemplateFailed);
                    }

                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "获取异常";
                    mHandler.sendEmptyMessage(Get_DatafindHelloTemplateFailed);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int response) {
                TipError = "获取异常onError" + response;
                mHandler.sendEmptyMessage(Get_DatafindHelloTemplateFailed);
                super.onError(response);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取失败";
                mHandler.sendEmptyMessage(Get_DatafindHelloTemplateFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }



    /**
     * Fetches the remaining chat time for this friend and parses data into ed, after which the
     * handler case rebuilds the partner card and input rules. It is called at start, after a
     * purchase, and when sendMessaged sees the one-left label.
     */
    public void getDatafindOddTime() {
        OKHttpUtils.newBuilder().url(findOddTime).get().addParam("friendId", friendId)
                .addParam("isHello", "0").build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object obg) {
                try {
                    com.alibaba.fastjson.JSONObject aa = com.alibaba.fastjson.JSONObject.parseObject(obg.toString());
                    if (aa.containsKey("status") && aa.getString("status").equals("0")) {
                        Data = aa.getJSONObject("data");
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
            public void onError(int response) {
                TipError = "获取异常onError" + response;
                mHandler.sendEmptyMessage(Get_DatafindOddTimeFailed);
                super.onError(response);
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


    List<MessageData> mlist = new ArrayList<>();
    int pageSize = 10;
    String param;

    /**
     * Requests one page of 10 records for this friend. true reloads the current IndexPage (first
     * load, after emoji setup), while false advances it by one first. On success the handler
     * prepends the page and then marks messages read.
     */
    public void getDataselectFriendsMessage(boolean boolean_data) {
        if (!boolean_data) {
            IndexPage = IndexPage+1;
        }
        // Replaced before the request, so onRefresh sees an empty list while the page is in
        // flight.
        mNewMessageList = new ArrayList<>();
        OKHttpUtils.newBuilder().url(selectFriendsMessage).get()
                .addParam("toId", friendId)
                .addParam("client", "app")
                .addParam("page", IndexPage).addParam("rows", "10")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object obg) {
                try {
                    com.alibaba.fastjson.JSONObject aa = com.alibaba.fastjson.JSONObject.parseObject(obg.toString());
                    if (aa.containsKey("status") && aa.getString("status").equals("0")) {
                        Data = aa.getJSONObject("data");
                        JSONArray mdArray = Data.getJSONArray("records");
                        for (int i = 0; i < mdArray.size(); i++) {
                            MessageData mdata = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(Data.getJSONArray("records").getJSONObject(i)), MessageData.class);
                            mNewMessageList.add(mdata);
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
            public void onError(int response) {
                TipError = "获取异常onError" + response;
                mHandler.sendEmptyMessage(Get_DataselectFriendsMessageFaild);
                super.onError(response);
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
     * Media record of the picture being uploaded; set before upLoadFilePic and updated by the
     * success case.
     */
    LocalMedia dmedia;

    Map<String, Object> FilesUpDate;
    /**
     * Uploads one picture on a plain thread, with the token as form data, and shows the progress
     * dialog until a result code arrives. On status "0" with non-empty data, NetPhotos receives
     * the public URL before success is posted. Any I/O or runtime error, a non-zero status or an
     * empty data field posts failure.
     */
    public void upLoadFilePic(String filePath) {
         PicFileUtils.getSmallBitmap(filePath);
        FilesUpDate = new HashMap<String, Object>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file = new File(filePath);
                    String postData = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/yd-app//api/baseUser/upload", FilesUpDate, file);
                    com.alibaba.fastjson.JSONObject Data = com.alibaba.fastjson.JSONObject.parseObject(postData);
                    if (Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        if (Data.containsKey("data") && !Data.get("data").toString().equals("")) {
                            NetPhotos = "https://oss.chat.example/"+Data.get("data").toString();
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        } else {
                            mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                            TipError = "图片上传失败";
                        }
                    } else {
                        mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                        TipError = "图片上传失败";
                    }

                    Log.e("TAG", "---------文件上传:" + postData);

                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                    TipError = "图片上传失败";
                }
            }
        }.start();
    }

    /**
     * On API 23 and above, sets (true) or clears the LIGHT_STATUS_BAR bit for dark or light
     * status-bar icons, keeping the other visibility flags unchanged.
     */
    @Override
    public void changStatusIconCollor(boolean isChangeColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isChangeColor) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);

            }
        }

    }

    /**
     * Reuses the existing dialog while it exists; stopProgressDialog drops it, so the next start
     * builds a new one.
     */
    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is showing, so the several handler cases that call it may
     * overlap.
     */
    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    CustomProgressDialog progressDialog = null;

    /**
     * Starts the camera writing to a new JPEG in the temp photo folder, and does nothing when
     * external storage is not mounted. On API 24 and above a MediaStore row holding the file path
     * supplies a content URI, because file URIs may not be passed to other apps there; older
     * versions pass the file URI directly.
     */
    public void photo() {
        // 执行拍照前，应该先判断SD卡是否存在
        if (PicFileUtils.isSDCARDMounted()) {
            String path = WorkConstants.photoPath_Temp;
            String TempName = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(path);
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File mImagePath = new File(path, TempName + ".JPEG");
            if (Build.VERSION.SDK_INT >= 24) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.ImageColumns.DATA, mImagePath.getAbsolutePath());
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImagePath));
            }
            getImageByCamera.putExtra("android.intent.extras.CAMERA_FACING", 2);
            getImageByCamera.putExtra("autofocus", true);//自动对焦
            getImageByCamera.putExtra("fullScreen", false);//全屏
            getImageByCamera.putExtra("showActionIcons", false);
            // Saved before launch because the camera result read in onActivityResult does not
            // carry the path.
            takephotoPaths = mImagePath.getAbsolutePath();
            startActivityForResult(getImageByCamera, TAKE_PICTURE);
        }


    }

    /**
     * Opens the goods dialog; a pick launches the order screen with request code 999, as setData
     * does. The parameter shadows the field, so the activity's own mGoodsInfo is reached through
     * the qualified this.
     */
    private void ShowBusinessChat(List<GoodsInfo> mGoodsInfo) {
        mDialogchooseCancel = new MyChatBottomBusinessDialog(this, mGoodsInfo, nickName) {
            @Override
            public void RvPickType(int position, GoodsInfo goodsInfo, String shttlMsgType, String messageDesc) {
                Log.e("TAG", "-----------" + shttlMsgType + "----------:" + goodsInfo.getGoodsName() + "---------" + goodsInfo.getGoodsDesc());
                String msgDesc = messageDesc;
                if (msgDesc.equals("")) {
                    msgDesc = "NoTemplate";
                }
                Intent intent = new Intent(ChatNewEnterActivity.this, MyOrderDetailsActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("friendId", friendId);
                intent.putExtra("orderid", ChatNewEnterActivity.this.mGoodsInfo.get(position).getGoodsId());
                intent.putExtra("cost", ChatNewEnterActivity.this.mGoodsInfo.get(position).getGoodsPrice());
                intent.putExtra("price", ChatNewEnterActivity.this.mGoodsInfo.get(position).getOriginalCost());
                intent.putExtra("msgDesc", msgDesc);
                intent.putExtra("audited", shttlMsgType);
                intent.putExtra("orderSourceType", "chat");
                if (position > 0) {
                    FeedBackChioss = position;
                    FeedBackMessage = msgDesc;
                }
                startActivityForResult(intent, 999);
            }
        };
        mDialogchooseCancel.show();
    }




    /**
     * Shows the greeting dialog with the fetched template text; the chosen text is emitted as a
     * text message.
     */
    private void ShowBusinessChat(String mTemp) {
        mBottomFristDialog = new MyBottomFristDialog(this, mTemp, "1") {
            @Override
            public void RvPickType(GoodsInfo mGoodsInfo, String mTemps) {
                Log.e("TAG", "--------------发送消息");
                sendMessaged(mTemps,"0");
            }
        };
        mBottomFristDialog.show();
    }


    @Override
    public void setTopColor(int topColor) {

    }

    /**
     * Handles clicks from initEvent, init and the hello branch. The countdown bar and the input
     * box both open the greeting templates in the hello state and the goods dialog otherwise, and
     * the complaint icon opens the feedback screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chatcountdown:
                if (VerdictHello) {
                    getfindHelloTemplate();
                } else {
                    ShowBusinessChat(mGoodsInfo);
                }
                break;
            case R.id.iv_complaints:
                Intent intent = new  Intent(this, FeedBackActivity.class);
                intent.putExtra("title","意见反馈");
                startActivity(intent);
                break;
            case R.id.et_content:
                if (VerdictHello) {
                    getfindHelloTemplate();
                } else {
                    ShowBusinessChat(mGoodsInfo);
                }
                break;
        }
    }

}
