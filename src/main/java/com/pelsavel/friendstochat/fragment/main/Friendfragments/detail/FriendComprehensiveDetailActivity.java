/*
 * Shows another user's profile, identified by the InvolvedId intent extra, and lets the viewer
 * follow them, greet or chat with them, start a matchmaking request, or copy their number. Every
 * request follows one pattern: it runs in a network callback or on a plain thread, stores its
 * result in fields such as mUserInfo, isFreeChat or TipError, and posts a code to mHandler, whose
 * handleMessage updates the views and then dismisses the progress dialog. init binds the views,
 * wires the listeners, builds three pager pages with two synchronized tab strips, then loads the
 * profile and the chat relation. Actions that need a logged-in, complete account check the
 * app-wide login state first; if it fails, they open a dialog that routes the user to login or to
 * the next profile-completion screen. EventBus events can close or reload the page.
 */
package com.pelsavel.friendstochat.fragment.main.Friendfragments.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.activity.FacilitatLineActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.PredestinaWallChatEnterActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.FacilitatLine.FacilitatLineLineListHistroyActivity;
import com.pelsavel.friendstochat.mode.FacilitatLine.FacilitatLineModel;
import com.pelsavel.friendstochat.mode.FacilitatLine.FacilitatLineModel2;
import com.pelsavel.friendstochat.mode.GoodsInfo;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.Bar.StatusBarUtil;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.FacilitatLineNoticeSuccessfulDialog;
import com.pelsavel.friendstochat.view.DialogView.FacilitatLineOpenSuccessfulDialog;
import com.pelsavel.friendstochat.view.DialogView.FacilitatLineRemindSuccessfulDialog;
import com.pelsavel.friendstochat.view.DialogView.IsSupplementaryInformationDialog;
import com.pelsavel.friendstochat.view.DialogView.message.MyBottomFristDialog;
import com.pelsavel.friendstochat.view.TabView.listener.CustomTabEntity;
import com.pelsavel.friendstochat.view.pic.CornerTransform;
import com.pelsavel.friendstochat.view.viewPager.ColorFlipPagerTitleView;
import com.pelsavel.friendstochat.view.viewPager.MyNestedScrollView;

import io.socket.client.Socket;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息页面
 */
public class FriendComprehensiveDetailActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener {
    /**
     * View fields filled by the generated binder from the layout. They stay null until
     * ButterKnife.bind runs, so nothing may touch them before then.
     */
    ImageView ivHeader;
    TextView visitor;
    RelativeLayout panelLyt;
    ImageView ivPersonDetailFocus;
    TextView tvNameAge;
    TextView tvMarriageExpire;
    TextView tvUserNo;
    TextView tvCopy;
    TextView tvDistance;
    TextView tvAttentionNum;
    CollapsingToolbarLayout collapse;
    MagicIndicator magicIndicator;
    LinearLayout view_space;
    ViewPager viewPager;
    MyNestedScrollView scrollView;
    SmartRefreshLayout refreshLayout;
    ImageView ivBack;
    TextView toolbarUsername;
    ButtonBarLayout buttonBarLayout;
    Toolbar toolbar;
    MagicIndicator magicIndicatorTitle;
    FrameLayout flActivity;
    TextView tv_faceAuthResult;
    LinearLayout ll_sendmessage;
    TextView tv_message;
    LinearLayout ll_facilitatline;

    /**
     * Message codes for mHandler. Together with the codes declared further down, they must stay
     * distinct, because handleMessage switches on them and each one selects a single UI reaction.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int PayAttention_DataSussces = 2;
    public static final int PayAttention_DataFailed = 3;
    /**
     * Tab titles for both indicator strips. There are three, which must match the three pages from
     * getFragments, since the strips and the pager index the same positions.
     */
    private String[] mTitles = {"个人简介", "活动及评论", "人物风云榜"};
    /**
     * Arrays.asList returns a fixed-size view of mTitles, so titles can be replaced in place but
     * not added or removed.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * Toolbar height in pixels, recorded by dealWithViewPager after the toolbar is laid out. The
     * scroll listener compares the tab strip's screen Y with it. It stays 0 until that layout pass
     * runs.
     */
    int toolBarPositionY = 0;
    /**
     * Half of the refresh header's pull offset. Subtracting mScrollY from it gives the view_space
     * translation, so pulling down and scrolling up move that view in opposite directions.
     */
    private int mOffset = 0;
    /**
     * Scroll distance clamped to the fade range h by the scroll listener. It drives the toolbar's
     * opacity and the view_space offset.
     */
    private int mScrollY = 0;
    Random mRandom = new Random();
    /**
     * The three pages, all of one fragment type. handleMessage pushes data into fragment1 after
     * each profile load.
     */
    FriendSquareIntroductionDetailFragment fragment1, fragment2, fragment3;
    String pullWiresGoods = "http://203.0.113.10:8085/yd-app//rest/pullWires/pullWiresGoods";//寻缘牵线 【妙缘】
    private String directPullWires = "http://203.0.113.10:8085/yd-app//rest/pullWires/directPullWires";//牵线

    /**
     * Profile of the viewed user, replaced on each successful load. Its string fields, such as
     * attention, hasHello and faceAuthResult, are compared by calling equals on the getter
     * results.
     */
    public UserInfo mUserInfo;
    UserInfo detail;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * InvolvedId is the viewed user's id from the intent; most requests send it as userId,
     * friendId or toUserId. Distance holds the formatted distance text.
     */
    String InvolvedId = "", Distance = "";
    JSONObject jb;
    String PostData = "";
    /**
     * JSON request bodies, built on the calling thread and then read by the worker threads that
     * getDirectPullWires and sendUserMessage start.
     */
    String param, paramDetail;
    /**
     * First entry of the app's pending-profile list, as a number. setShowBackData uses it to pick
     * the next completion screen.
     */
    int IndexPage = 1;
    /**
     * accessTokens is the raw token string from the app, and its presence decides whether actions
     * are allowed. mLineTitle is replaced by the title the matchmaking screen returns.
     */
    String accessTokens, mLineTitle = "缘分牵线-包1次成功";
    /**
     * Single-offer result of getFacilitatLine when the server answers type "1". It is passed to
     * the remind dialog.
     */
    public FacilitatLineModel2 mFacilitatLineModel2;

    /**
     * Offer list from getFacilitatLine when the server answers type "0". It is cast to
     * Serializable and handed to FacilitatLineActivity as an extra.
     */
    public List<FacilitatLineModel> mFacilitatLineModel = new ArrayList<>();
    public static Socket mSocket;
    private String progress = "";
    /**
     * Handler codes for the matchmaking, greeting and chat-relation requests. BackLineCode and
     * BackLogin are activity request codes instead, matched in onActivityResult.
     */
    final int FacilitatLineSussces = 6;
    final int FacilitatLineSussces2 = 7;
    final int FacilitatLineSussces3 = 8;
    final int FacilitatLineFailed = 9;
    final int PostdirectPullWiresSussces = 11;
    final int PostdirectPullWiresFailed = 12;
    final int Get_DatafindGoodsSussces = 13;
    final int Get_DatafindGoodsFailed = 14;
    final int Get_SelectFriendChatSussces = 15;
    final int Get_SelectFriendChatFailed = 16;
    final int POST_NewSayHelloSussces = 19;
    final int POST_NewSayHelloFaild = 20;
    final int BackLineCode = 999;
    String TAG = "";
    String nickName = "", userId = "";
    public final int BackLogin = 6666;
    /**
     * Chat-relation flag from getSelectFriendChat. "0" opens ChatNewEnterActivity and any other
     * value opens PredestinaWallChatEnterActivity. It stays "0" until that request succeeds.
     */
    String isFreeChat = "0";
    String selectFriendChat = "http://203.0.113.10:8085/yd-app//rest/imUserFriend/selectFriendChat";//查询是否为密聊好友

    /**
     * Greeting offers from getDatafindFriendGoods. Each success replaces the list, and
     * ShowBusinessChat displays it.
     */
    List<GoodsInfo> mGoodsInfo = new ArrayList<>();
    String findFriendGoods = "http://203.0.113.10:8085/yd-app//rest/goods/findGoodsByType";
    String sayHello = "https://im.chatapp.example/yd-im/im/notice/sayHello";

    IsSupplementaryInformationDialog payDialog;//是否补充信息
    FacilitatLineNoticeSuccessfulDialog OperationNoticeSuccessful;//提示成功弹窗
    FacilitatLineOpenSuccessfulDialog OperationOpenSuccessful;//开启妙缘成功
    FacilitatLineRemindSuccessfulDialog OperationSuccessful;//提示确认是否提醒
    private MyBottomFristDialog mDialogchooseCancel;
    /**
     * One progress dialog shared by all requests. It is started before a request, and
     * handleMessage dismisses it and nulls it, so the next start builds a fresh one.
     */
    CustomProgressDialog progressDialog;
    /**
     * Header map derived from accessTokens and passed to every enqueue call. It stays null while
     * no token is present.
     */
    Map<String, String> tokens = null;
    /**
     * Text for the next toast. Callbacks and worker threads write it just before posting a failure
     * or greeting code, and handleMessage reads it.
     */
    String TipError = "";
    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity,
     * which is the main thread. Every case runs there, whichever thread posted the code.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // Fills the page from the profile just loaded. The follow icon depends on
                    // whether attention is "1", and the button label on whether hasHello is "0".
                    if (mUserInfo.getAttention().equals("1")) {
                        ivPersonDetailFocus.setImageResource(R.mipmap.icon_tab_person_detail_notfocus);
                    } else {
                        ivPersonDetailFocus.setImageResource(R.mipmap.icon_tab_person_detail_focus);
                    }
                    if (mUserInfo.getHasHello().equals("0")) {
                        tv_message.setText("    " + "打招呼");
                    } else {
                        tv_message.setText("    " + "去聊天");
                    }
                    // A latitude or longitude containing the not-filled-in text means there is no
                    // location, so the distance is skipped rather than parsed.
                    if (mUserInfo.getLatitude().contains("未填写") || mUserInfo.getLongitude().contains("未填写")) {
                        tvDistance.setText("     " + "未获取位置" + "  ");
                    } else {
                        // Distance from the viewed user's position to the app's current
                        // coordinates. Values above 1000 are divided by 1000 and labelled km:
                        // 2500.0 becomes "2.5km", while 800.0 stays "800.0m".
                        double mDistance = Utils.getDistance(Utils.isDouble(mUserInfo.getLatitude()), Utils.isDouble(mUserInfo.getLongitude()),
                                app.mlat, app.mlon);
                        Distance = mDistance > 1000 ? mDistance / 1000 + "km" : mDistance + "m";
                        tvDistance.setText("     " + "距离您" + Distance);//距离自己距离m
                    }

                    tvNameAge.setText(mUserInfo.getNickName() + "   " + mUserInfo.getAge());
                    tvUserNo.setText("编号:" + mUserInfo.getUserNo());
                    tvAttentionNum.setText("     " + mUserInfo.getAttentionNum() + "人关注");
                    tvMarriageExpire.setText("希望" + mUserInfo.getMarriageExpire() + "结婚");
                    toolbarUsername.setText(mUserInfo.getNickName());
                    // A face result of "200" shows the certified label, and any other value shows
                    // the uncertified one. Both branches use the same icon.
                    if (mUserInfo.getFaceAuthResult().equals("200")) {
                        tv_faceAuthResult.setText("      " + "认证用户");
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
                        tv_faceAuthResult.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else if (!mUserInfo.getFaceAuthResult().equals("200")) {
                        tv_faceAuthResult.setText("      " + "未认证用户");
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
                        tv_faceAuthResult.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    CornerTransform transformation = new CornerTransform(FriendComprehensiveDetailActivity.this, UIUtil.dip2px(FriendComprehensiveDetailActivity.this, 50));
                    transformation.setExceptCorner(false, false, false, false);
                    // The placeholder shows while the avatar loads and the error image shows if
                    // loading fails. The photo path is appended to the storage base address.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.default_picture)
                            .error(R.mipmap.icon_tab_person_detail_head);
                    Glide.with(FriendComprehensiveDetailActivity.this).load("https://oss.chatapp.example/" + mUserInfo.getPhoto()).apply(options).into(ivHeader);
                    // Pushes the new data into the first page, which getFragments created during
                    // initView.
                    fragment1.setViewData();
                    break;
                case Get_DataFailed:
                    Toast.makeText(FriendComprehensiveDetailActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
                // Flips the local follow state without reading the server response. "1" becomes
                // "0" and the count drops by one; any other value becomes "1" and the count rises.
                // For example, an unfollow turns count "12" into "11". The count is parsed with
                // Integer.parseInt, so it must be numeric.
                case PayAttention_DataSussces:
                    if (mUserInfo.getAttention().equals("1")) {
                        ivPersonDetailFocus.setImageResource(R.mipmap.icon_tab_person_detail_focus);
                        mUserInfo.setAttentionNum("" + (Integer.parseInt(mUserInfo.getAttentionNum()) - 1));
                        tvAttentionNum.setText("     " + mUserInfo.getAttentionNum() + "人喜欢");
                        mUserInfo.setAttention("0");
                    } else {
                        ivPersonDetailFocus.setImageResource(R.mipmap.icon_tab_person_detail_notfocus);
                        mUserInfo.setAttention("1");
                        mUserInfo.setAttentionNum("" + (Integer.parseInt(mUserInfo.getAttentionNum()) + 1));
                        tvAttentionNum.setText("     " + mUserInfo.getAttentionNum() + "人喜欢");
                    }
                    // Sets the shared event code to 30 before posting, so subscribers know what
                    // the InvolvedId event means. This includes this activity's own
                    // receiveMessage, which for 30 only refreshes its token.
                    WorkConstants.EventDealWith = 30;
                    EventBus.getDefault().post(InvolvedId);
                    break;
                case PayAttention_DataFailed:
                    Toast.makeText(FriendComprehensiveDetailActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
                // Type "0" offer list: opens the matchmaking screen for a result, which
                // onActivityResult handles under BackLineCode.
                case FacilitatLineSussces:
                    Intent intent = new Intent(FriendComprehensiveDetailActivity.this, FacilitatLineActivity.class);
                    intent.putExtra("mGoodsInfo", (Serializable) mFacilitatLineModel);
                    intent.putExtra("InvolvedId", InvolvedId);
                    startActivityForResult(intent, BackLineCode);
                    break;
                case FacilitatLineSussces2:
                    ShowOperationRemindSuccessful(mFacilitatLineModel2);
                    break;
                case FacilitatLineSussces3:
                    ShowOperationNoticeSuccessful();
                    break;
                case FacilitatLineFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity.this, TipError);
                    break;
                case PostdirectPullWiresSussces:
                    ShowOperationNoticeSuccessful();
                    break;
                case PostdirectPullWiresFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity.this, TipError);
                    break;
                // msg.obj carries the UserInfo that started the goods request. Its id is also
                // stored in app.toIds.
                case Get_DatafindGoodsSussces:
                    UserInfo user = (UserInfo) msg.obj;
                    ShowBusinessChat(mGoodsInfo, user);
                    app.toIds = user.getUserId();
                    break;
                case Get_DatafindGoodsFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity.this, TipError);
                    break;
                // No UI change is needed here, because the callback has already stored isFreeChat.
                case Get_SelectFriendChatSussces:
                    break;
                case Get_SelectFriendChatFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity.this, TipError);
                    break;
                // After a successful greeting: sets the event code to 70, calls Utils.loadData,
                // and reloads the profile so hasHello and the button label reflect the greeting.
                // Then it toasts the server message.
                case POST_NewSayHelloSussces:
                    WorkConstants.EventDealWith = 70;
                    Utils.loadData("");
                    getYFmobileIndex();
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity.this, TipError);
                    break;
                case POST_NewSayHelloFaild:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity.this, TipError);
                    break;
            }
            // Runs for every code, so any request that started the progress dialog ends it here,
            // on success or failure.
            stopProgressDialog();
        }
    };
    String appGetDetailByUserId = "http://203.0.113.10:8085/yd-app/api/baseUser/appGetDetailByUserId";//查询该userId的详细信息

    /**
     * Overrides the base activity's setup hook. Views are bound before anything touches them, the
     * intent extras are read before initView's profile load uses InvolvedId, and initView sets
     * tokens before getSelectFriendChat sends it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so receiveMessage fires only while the
        // page exists.
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        detail = app.mUserInfo;
        InvolvedId = getIntent().getStringExtra("InvolvedId");
        nickName = getIntent().getStringExtra("nickName");
        userId = getIntent().getStringExtra("userId");
        initEvent();
        initView();
        getSelectFriendChat();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_comprehensive_detail;
    }

    @Override
    public void setTopColor(int color) {

    }

    /**
     * Builds the pager and both tab strips, then starts the first profile load. tokens is
     * refreshed first so that request carries the headers.
     */
    public void initView() {

        toolbar.setBackgroundColor(0);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), getFragments()));
        // A limit of 10 exceeds the three pages, so every page stays alive and fragment1 can be
        // updated while another tab is showing.
        viewPager.setOffscreenPageLimit(10);
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        initMagicIndicator();
        initMagicIndicatorTitle();
        getYFmobileIndex();
    }

    /**
     * Wires the clicks, the pull-to-refresh listener, the post-layout sizing of the pager, and the
     * scroll listener that fades the toolbar and pins the tabs.
     */
    public void initEvent() {
        ivPersonDetailFocus.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        ivBack.setOnClickListener(this);
        // This listener's onRefresh and onLoadMore only close the header after 500 ms.
        // onHeaderMoving also moves view_space with the header's pull.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                refreshLayout1.finishRefresh(500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                refreshLayout1.finishLoadMore(500);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Integer halving: a 150 px pull gives 75. Subtracting mScrollY keeps the view in
                // line with the current scroll.
                mOffset = offset / 2;
                view_space.setTranslationY((float) (mOffset - mScrollY));
            }
        });
        //动态修改ViewPager高度
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
        //动态修改顶部透明度
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Fade distance of 170 dp, in pixels. Scrolling this far makes the toolbar fully
            // opaque.
            private int h = SmartUtil.dp2px(170);
            // White with its alpha byte masked off, so an alpha can be ORed into the top 8 bits.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] array = new int[2];
                // 获取title的实时定位
                magicIndicator.getLocationOnScreen(array);
                // When the tab strip's top on screen is above the toolbar's bottom, the strip has
                // scrolled under the toolbar. The pinned copy is then shown and the custom scroll
                // view's setNeedScroll is set to false. Otherwise the copy is hidden and
                // setNeedScroll is set back to true.
                if (array[1] < toolBarPositionY) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);//可以滑动了
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);//不可以滑动了
                }
                // Updates only when the previous position was inside the fade range. Once past h,
                // one event is skipped; after a scroll back, lastScrollY is below h again and the
                // next event resumes the updates.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // With h = 510 px and scrollY = 255, the view alpha is 0.5 and the background
                    // alpha is 255 * 255 / 510 = 127, shifted into the top byte over white.
                    toolbar.setAlpha(1f * mScrollY / h);
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    view_space.setTranslationY((float) (mOffset - mScrollY));
                }

                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent; the scroll listener raises the alpha as the page scrolls.
        toolbar.setAlpha(0);

        ll_sendmessage.setOnClickListener(this);
        ll_facilitatline.setOnClickListener(this);
        tvCopy.setOnClickListener(this);

    }

    /**
     * Receives every posted object on the main thread, whatever its type. The token is re-read
     * first because the event may follow a login. With event code 20, the page closes when the
     * viewer's sex equals the viewed user's and reloads the profile otherwise. Other codes do
     * nothing further.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件
    public void receiveMessage(Object bean) {
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        if (WorkConstants.EventDealWith == 20) {
            if (mUserInfo != null && app.mUserInfo.getSex().equals(mUserInfo.getSex())) {
                FriendComprehensiveDetailActivity.this.finish();
            } else {
                getYFmobileIndex();
            }
        }
    }

    //动态修改ViewPager高度
    private void dealWithViewPager() {
        // Records the toolbar height for the scroll listener. Sets the pager height to the screen
        // height minus the toolbar, the tab strip and 20 px: for example, 2340 - 168 - 132 - 20 =
        // 2020 px.
        toolBarPositionY = toolbar.getHeight();
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        int height = getScreenHeightPx(getApplicationContext());
        layoutParams.height = height - toolBarPositionY - magicIndicator.getHeight() - 20;
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * 获取当前屏幕的真正高度 px
     */
    public static int getScreenHeightPx(Context context) {

        // getRealMetrics includes the system bars, so this is the full display height. It returns
        // 0 when no WindowManager is available.
        int screenHeight = 0;
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics dm = new DisplayMetrics();

        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            screenHeight = dm.heightPixels;
            return screenHeight;
        }
        return screenHeight;
    }

    /**
     * Creates the three pages anew and keeps references in fragment1 to fragment3. The list order
     * sets each page's tab position.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragment1 = new FriendSquareIntroductionDetailFragment();
        fragment2 = new FriendSquareIntroductionDetailFragment();
        fragment3 = new FriendSquareIntroductionDetailFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        return fragments;
    }

    /**
     * Builds the in-page tab strip. Adjust mode spreads the titles across the width, tapping a
     * title jumps to its page without animation, and a 20 dp by 2 dp line marks the current page.
     * ViewPagerHelper keeps the strip and the pager in step.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count. mDataList is never reassigned, so this gives 3.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                // Normal and selected colors are the same, so only the indicator line shows which
                // tab is selected.
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(FriendComprehensiveDetailActivity.this, R.color.mainBlack));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(FriendComprehensiveDetailActivity.this, R.color.mainBlack));
                colorFlipPagerTitleView.setTextSize(16);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(FriendComprehensiveDetailActivity.this, R.color.color_main));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Same setup for the pinned copy shown under the toolbar. Both strips bind to one pager, so
     * selecting a tab in either updates both.
     */
    private void initMagicIndicatorTitle() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(FriendComprehensiveDetailActivity.this, R.color.mainBlack));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(FriendComprehensiveDetailActivity.this, R.color.mainBlack));
                colorFlipPagerTitleView.setTextSize(16);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(FriendComprehensiveDetailActivity.this, R.color.color_main));
                return indicator;
            }
        });
        magicIndicatorTitle.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicatorTitle, viewPager);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Waits 500 ms on the layout's handler, then closes the header, clears the no-more-data
        // flag and reloads the profile.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();
                getYFmobileIndex();
            }
        }, 500);
    }

    /**
     * Dispatches by view id. Follow, send message and matchmaking all require a non-empty token
     * and login state "1". When blocked, they open setShowBackData with mode "0" (login) or "1"
     * (profile completion) and return early.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_person_detail_focus:
                // The pending-profile list must be empty to follow. If blocked, a dialog appears
                // only for a user who is not logged in, or for a logged-in user whose face result
                // is not "200".
                if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1") && app.IndexMissProgress.size() == 0) {
                    Log.e("TAG", "----------------点击关注取消");
                    getAttentionData();
                } else {
                    if (app.mLogins.equals("0")) {
                        setShowBackData("登录认证后可关注", "0");
                    } else {
                        if (app.mLogins.equals("1") && app.mUserInfo != null && !app.mUserInfo.getFaceAuthResult().equals("200")) {
                            setShowBackData("信息完善后可关注", "1");
                        }
                    }
                    return;
                }
                break;
            case R.id.ll_facilitatline:
                // Matchmaking also requires a face result of "200". A complete profile starts
                // getFacilitatLine; pending entries open the completion dialog.
                if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1") && app.mUserInfo.getFaceAuthResult().equals("200")) {

                    if (app.IndexMissProgress.size() == 0) {
                        getFacilitatLine(InvolvedId);
                    } else {
                        setShowBackData("完善资料后可操作", "1");
                    }
                } else {
                    if (app.mLogins.equals("0")) {
                        setShowBackData("登录后可操作", "0");
                    } else {
                        if (app.mLogins.equals("1") && app.mUserInfo != null) {
                            setShowBackData("完善资料后可操作", "1");
                        }
                    }
                    return;
                }
                break;
            case R.id.ll_sendmessage:
                if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1") && app.IndexMissProgress.size() == 0) {
                    // Nothing happens until the profile has loaded.
                    if (mUserInfo == null) {
                        break;
                    }
                    // hasHello "1" means a greeting already exists, so a chat opens directly on
                    // the screen chosen by isFreeChat. Otherwise the greeting offers are fetched
                    // and shown first.
                    if (mUserInfo.getHasHello().equals("1")) {
                        if (isFreeChat.equals("0")) {
                            Intent intent = new Intent(this, ChatNewEnterActivity.class);
                            intent.putExtra("userId", app.mUserInfo.getUserId());
                            intent.putExtra("friendId", InvolvedId);
                            intent.putExtra("photoPath", "https://oss.chatapp.example/" + mUserInfo.getPhoto());
                            intent.putExtra("nickName", mUserInfo.getNickName());//明称
                            intent.putExtra("userName", mUserInfo.getUserName());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, PredestinaWallChatEnterActivity.class);
                            intent.putExtra("userId", app.mUserInfo.getUserId());
                            intent.putExtra("friendId", InvolvedId);
                            intent.putExtra("photoPath", "https://oss.chatapp.example/" + mUserInfo.getPhoto());
                            intent.putExtra("nickName", mUserInfo.getNickName());//明称
                            intent.putExtra("userName", mUserInfo.getUserName());
                            startActivityForResult(intent, 0);
                        }
                    } else {
                        getDatafindFriendGoods(mUserInfo);
                    }

                } else {
                    if (app.mLogins.equals("0")) {
                        setShowBackData("登录后可操作", "0");
                    } else {
                        if (app.mLogins.equals("1") && app.mUserInfo != null && !app.mUserInfo.getFaceAuthResult().equals("200")) {
                            setShowBackData("完善资料后可操作", "1");
                        }
                    }
                    return;
                }
                break;
            case R.id.tv_copy:
                // Both branches copy the number text as displayed, label prefix included, not just
                // the bare number.
                if (Utils.getSDKVersionNumber() >= 11) {
                    android.text.ClipboardManager c = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //noinspection deprecation
                    c.setText(tvUserNo.getText().toString());
                } else {
                    android.content.ClipboardManager c = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText(null, tvUserNo.getText().toString());
                    c.setPrimaryClip(clip);
                }
                Toast.makeText(FriendComprehensiveDetailActivity.this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 获取密聊关系
     */
    public void getSelectFriendChat() {
        // Starts no progress dialog. On status "0", the data string becomes isFreeChat, which the
        // send-message click reads later. A missing status key, or any other status, counts as
        // failure.
        OKHttpUtils.newBuilder()
                .url(selectFriendChat)
                .get()
                .addParam("friendId", InvolvedId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(o.toString());
                            Log.e("TAG", "---------------getSelectFriendChat:" + o.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                isFreeChat = jsonObject.getString("data");
                                mHandler.sendEmptyMessage(Get_SelectFriendChatSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_SelectFriendChatFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取异常";
                            mHandler.sendEmptyMessage(Get_SelectFriendChatFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        TipError = "获取异常onError" + code;
                        mHandler.sendEmptyMessage(Get_SelectFriendChatFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取失败";
                        mHandler.sendEmptyMessage(Get_SelectFriendChatFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * 获取商品，然后显示项目模板
     */
    public void getDatafindFriendGoods(UserInfo user) {
        // isHello "1" requests greeting offers. On success the list replaces mGoodsInfo, and the
        // original user is passed in msg.obj to the handler, which opens the picker.
        OKHttpUtils.newBuilder()
                .url(findFriendGoods)
                .get()
                .addParam("toUserId", user.getUserId())
                .addParam("isHello", "1")//是否是打招呼
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(o.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                JSONArray mjsonArray = jsonObject.getJSONArray("data");
                                mGoodsInfo = JSON.parseArray(mjsonArray.toString(), GoodsInfo.class);
                                Message message = new Message();
                                message.obj = user;
                                message.what = Get_DatafindGoodsSussces;
                                mHandler.sendMessage(message);
                            } else {
                                mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                            }
                        } catch (JSONException e) {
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
     * 发送消息
     */
    public void sendMessaged(final String msg, final String msgType, UserInfo item) {
        // Builds the greeting payload from the logged-in user to item. For msgType "0" the text
        // goes in msgDesc and message stays empty; for any other type it goes in message and
        // msgDesc stays empty. nickName is the recipient's, avatar is the sender's photo, and the
        // catch handles org.json's checked exception from message.put.
        JSONObject mJSONObject = new JSONObject();
        LogUtil.e("-------------" + msg);
        try {
            org.json.JSONObject message = new org.json.JSONObject();
            message.put("text", msg);
            mJSONObject.put("fromId", app.mUserInfo.getUserId());
            mJSONObject.put("toId", item.getUserId());
            if (msgType.equals("0")) {
                mJSONObject.put("message", "");
                mJSONObject.put("msgDesc", msg);
            } else {
                mJSONObject.put("message", msg);
                mJSONObject.put("msgDesc", "");
            }
            mJSONObject.put("nickName", item.getNickName());
            mJSONObject.put("avatar", "https://oss.chatapp.example/" + app.mUserInfo.getPhoto());
            mJSONObject.put("client", "app");
            mJSONObject.put("msgType", msgType);
            mJSONObject.put("info", message);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        Log.e("发送消息", "---------------------sendMessage开始执行");

        sendUserMessage(mJSONObject);
    }

    /**
     * 发送打招呼消息
     */
    public void sendUserMessage(JSONObject item) {
        // Serializes the payload into paramDetail on the caller's thread, then posts it
        // synchronously on a new thread with the raw token. Status "0" is success, and in both
        // outcomes the server's message becomes the toast text. An IOException or any
        // RuntimeException, such as an unparseable reply, becomes a failure with a fixed message.
        startProgressDialog(this);
        paramDetail = JSON.toJSONString(item);
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject mimeJson = JSONObject.parseObject(OKHTTPUtitls.post(sayHello, paramDetail, accessTokens));
                    if (mimeJson.containsKey("status") && mimeJson.get("status").toString().equals("0")) {
                        Log.e("TAG", "---------------打招呼:" + mimeJson.getString("message").toString());
                        TipError = mimeJson.getString("message");
                        mHandler.sendEmptyMessage(POST_NewSayHelloSussces);
                    } else {
                        TipError = mimeJson.getString("message");
                        mHandler.sendEmptyMessage(POST_NewSayHelloFaild);
                    }
                } catch (IOException | RuntimeException io) {
                    io.printStackTrace();
                    TipError = "个人信息获取失败";
                    mHandler.sendEmptyMessage(POST_NewSayHelloFaild);
                }
            }
        }.start();
    }

    /**
     * 发送消息
     */
    private void ShowBusinessChat(List<GoodsInfo> mGoodsInfo, UserInfo user) {
        // Opens the greeting picker for user. Choosing an entry sends its topic text as a msgType
        // "0" greeting; the chosen GoodsInfo is not part of the payload.
        mDialogchooseCancel = new MyBottomFristDialog(FriendComprehensiveDetailActivity.this, mGoodsInfo, user.getNickName(), "0") {
            @Override
            public void RvPickType(GoodsInfo bean, String humanTopic) {
                sendMessaged(humanTopic, "0", user);
            }
        };
        mDialogchooseCancel.show();
    }

    /**
     * 开启妙缘成功
     */
    private void ShowOperationOpenSuccessful(String name) {
        // Creates a new dialog on each call. Its callback is empty, so it only displays the
        // returned title.
        OperationOpenSuccessful = new FacilitatLineOpenSuccessfulDialog(FriendComprehensiveDetailActivity.this, R.style.Dialog, name);
        OperationOpenSuccessful.setBackDataOperation(new FacilitatLineOpenSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData() {
            }
        });
        OperationOpenSuccessful.show();
    }

    /**
     * 提示确认是否提醒
     */
    private void ShowOperationRemindSuccessful(FacilitatLineModel2 model) {
        // Confirming submits the offer through getDirectPullWires. nickName comes from the intent
        // extra, not from the loaded profile.
        OperationSuccessful = new FacilitatLineRemindSuccessfulDialog(FriendComprehensiveDetailActivity.this, R.style.Dialog, model, nickName);
        OperationSuccessful.setBackDataOperation(new FacilitatLineRemindSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData(FacilitatLineModel2 model) {
                getDirectPullWires(model);
            }
        });
        OperationSuccessful.show();
    }

    /**
     * 提示成功弹窗
     */
    private void ShowOperationNoticeSuccessful() {
        // Reused once created. The listener is reset on each call and opens the matchmaking
        // history.
        if (OperationNoticeSuccessful == null) {
            OperationNoticeSuccessful = new FacilitatLineNoticeSuccessfulDialog(FriendComprehensiveDetailActivity.this, R.style.Dialog);
        }
        OperationNoticeSuccessful.setBackDataOperation(new FacilitatLineNoticeSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData() {
                Intent intent = new Intent(FriendComprehensiveDetailActivity.this, FacilitatLineLineListHistroyActivity.class);
                startActivity(intent);
            }
        });
        OperationNoticeSuccessful.show();
    }

    /**
     * 获取牵线数据
     */
    public void getFacilitatLine(String toUserId) {
        // The server's data.type selects the flow: "0" carries an offer list for the selection
        // screen, "1" a single offer to confirm, and "2" a notice shown directly. Any other type
        // posts no code to mHandler.
        startProgressDialog(this);
        OKHttpUtils.newBuilder().url(pullWiresGoods).get().addParam("toUserId", toUserId).build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(o.toString());
                    Log.e("TAG", "----------------" + o.toString());
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                        if (jsonObject.getJSONObject("data").containsKey("type") && jsonObject.getJSONObject("data").getString("type").equals("0")) {
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                            mFacilitatLineModel = JSON.parseArray(jsonArray.toString(), FacilitatLineModel.class);
                            mHandler.sendEmptyMessage(FacilitatLineSussces);
                        } else if (jsonObject.getJSONObject("data").containsKey("type") && jsonObject.getJSONObject("data").getString("type").equals("1")) {
                            mFacilitatLineModel2 = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), FacilitatLineModel2.class);
                            mHandler.sendEmptyMessage(FacilitatLineSussces2);
                        } else if (jsonObject.getJSONObject("data").containsKey("type") && jsonObject.getJSONObject("data").getString("type").equals("2")) {
                            TipError = jsonObject.getString("message");
                            mHandler.sendEmptyMessage(FacilitatLineSussces3);
                        }
                    } else {
                        TipError = jsonObject.getString("message");
                        mHandler.sendEmptyMessage(FacilitatLineFailed);
                    }
                } catch (JSONException e) {
                    TipError = "返回异常";
                    mHandler.sendEmptyMessage(FacilitatLineFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                TipError = "返回异常";
                mHandler.sendEmptyMessage(FacilitatLineFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "返回错误";
                mHandler.sendEmptyMessage(FacilitatLineFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * 牵线提交数据
     */
    public void getDirectPullWires(FacilitatLineModel2 model) {
        // Posts setId from the confirmed offer, and toUserId from the userId intent extra, as a
        // JSON body on a new thread. Status "0" shows the notice dialog; otherwise the server
        // message is toasted. param, PostData and jb are fields written from that thread.
        startProgressDialog(this);
        Map<String, String> MapData = new HashMap<String, String>();
        MapData.put("setId", model.getSetId());//查询参数
        MapData.put("toUserId", userId);//愿意牵线的对象id
        param = JSON.toJSONString(MapData);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(directPullWires, param, accessTokens);
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(PostdirectPullWiresSussces);
                    } else {
                        TipError = jb.getString("message");
                        mHandler.sendEmptyMessage(PostdirectPullWiresFailed);
                    }
                } catch (IOException | RuntimeException io) {
                    io.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(PostdirectPullWiresFailed);
                }
            }
        }.start();
    }

    /**
     * Shows a dialog with the given text and mode, and acts only when the callback's result equals
     * the literal it checks. When not logged in, it opens login for BackLogin. Otherwise the first
     * pending-profile entry picks the screen: 1 or less UserInfoActivity, 2 ScreenPhotoActivity, 3
     * to 7 CertificationActivity, 8 FaceAuthActivity, above 8 nothing. For example, "5" opens
     * CertificationActivity.
     */
    private void setShowBackData(String shows, String log) {
        payDialog = new IsSupplementaryInformationDialog(FriendComprehensiveDetailActivity.this, R.style.Dialog, shows, log);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String result) {
                if (result.equals("suceeceful")) {
                    if (app.mLogins.equals("0")) {
                        Intent intent = new Intent(FriendComprehensiveDetailActivity.this, LoginActivity.class);
                        intent.putExtra("Log", "FriendSquareIntroductionDetailFragment");
                        startActivityForResult(intent, BackLogin);
                    } else {
                        if (app.IndexMissProgress.size() > 0) {
                            IndexPage = Integer.parseInt("" + Utils.isInts(app.IndexMissProgress.get(0)));
                            if (IndexPage <= 8) {//判断是否完善资料
                                if (IndexPage <= 1) {//完善修改个人资料
                                    Intent intent = new Intent(FriendComprehensiveDetailActivity.this, UserInfoActivity.class);
                                    startActivity(intent);
                                } else if (IndexPage <= 2) {//界面内容认证申请
                                    Intent intent = new Intent(FriendComprehensiveDetailActivity.this, ScreenPhotoActivity.class);
                                    startActivity(intent);
                                } else if (IndexPage >= 3 && IndexPage <= 7) {//界面内容认证申请
                                    Intent intent = new Intent(FriendComprehensiveDetailActivity.this, CertificationActivity.class);
                                    startActivity(intent);
                                } else if (IndexPage <= 8) {//认证通过后提交信息，人脸认证
                                    Intent intent = new Intent(FriendComprehensiveDetailActivity.this, FaceAuthActivity.class);
                                    startActivity(intent);
                                }
                            }

                        }
                    }
                }
            }
        });
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }

    /**
     * Acts only on RESULT_OK. BackLineCode reads the chosen title from the "mtitle" extra, so data
     * must be non-null there. BackLogin re-reads the token and reloads the profile when one is
     * present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BackLineCode:
                    mLineTitle = data.getStringExtra("mtitle");
                    ShowOperationOpenSuccessful(mLineTitle);
                    break;
                case BackLogin:
                    accessTokens = app.getToken();
                    if (accessTokens != null && !accessTokens.equals("")) {
                        getYFmobileIndex();
                    }
                    break;
            }
        }
    }

    /**
     * 详细页信息获取
     */
    public void getYFmobileIndex() {
        // Loads the viewed user's profile by InvolvedId and replaces mUserInfo before posting
        // success, so handleMessage reads the new object.
        startProgressDialog(this);
        OKHttpUtils.newBuilder().url(appGetDetailByUserId).get().addParam("userId", InvolvedId).build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(o.toString());
                    Log.e("TAG", "----------------" + o.toString());
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                        mUserInfo = JSONObject.parseObject((jsonObject.getString("data")), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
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
     * One endpoint is called for both follow and unfollow. The request carries only the user id,
     * and handleMessage flips the local state.
     */
    String PayAttention = "http://203.0.113.10:8085/yd-app/rest/userDetail/payAttention";//关注/取消关注
    private boolean isFouse = true;

    /**
     * 请求关注/取消关注
     */
    public void getAttentionData() {
        // Shows progress, then calls the follow endpoint with InvolvedId; only status "0" counts
        // as success. A transport failure posts Get_DataFailed, which toasts TipError just as
        // PayAttention_DataFailed does.
        startProgressDialog(this);
        OKHttpUtils.newBuilder().url(PayAttention).get().addParam("userId", InvolvedId).build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(o.toString());
                    Log.e("TAG", "----------------" + o.toString());
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                        mHandler.sendEmptyMessage(PayAttention_DataSussces);
                    } else {
                        mHandler.sendEmptyMessage(PayAttention_DataFailed);
                    }
                } catch (JSONException e) {
                    TipError = "关注异常";
                    mHandler.sendEmptyMessage(PayAttention_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                TipError = "关注异常";
                mHandler.sendEmptyMessage(PayAttention_DataFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "关注失败";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * Binds views right after the base class's onCreate. init also calls ButterKnife.bind, and a
     * repeat bind writes the fields again from the current layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Unregisters before the base teardown, so no event reaches receiveMessage once the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 加载动画
     */
    public void startProgressDialog(Context context) {
        // Creates the dialog lazily with the given context. Skips show once the activity is
        // finishing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        if (!(this.isFinishing())) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses and drops the dialog only when it is showing. A dialog that exists but is hidden
     * is kept for the next start.
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
