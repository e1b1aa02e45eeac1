/*
 * Shows another user's profile: a collapsing header with avatar, name, age, distance, follow count
 * and verification state, above three paged tabs, plus buttons to follow, greet or chat, and to
 * start a matchmaking flow. init reads the viewed user's ids from the intent, wires the scroll and
 * refresh listeners and the two tab indicators, then getYFmobileIndex loads the profile over HTTP.
 * Each request callback stores its result, and any error text in TipError, in fields and then
 * sends a what-code to mHandler; the handler updates the views and closes the progress dialog
 * after every message. Actions first check the token, app.mLogins, app.IndexMissProgress and the
 * face-auth state, and otherwise show a prompt that leads to login or to the missing profile step.
 * EventBus events arriving with WorkConstants.EventDealWith set to 20 either close the page or
 * reload it.
 */
package com.pelsavel.friendstochat.activity.userInfodetail;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 个人信息详情
 * */
public class FriendComprehensiveDetailActivity3 extends BaseActivity implements OnRefreshListener, View.OnClickListener {
    /**
     * What-codes sent to mHandler. Each request has a success code and a failure code, and
     * handleMessage switches on them, so the values only need to be distinct from one another.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int PayAttention_DataSussces = 2;
    public static final int PayAttention_DataFailed = 3;
    final int FacilitatLineSussces = 6;
    final int FacilitatLineSussces2 = 7;
    final int FacilitatLineSussces3 = 8;
    final int FacilitatLineFailed = 9;
    final int PostdirectPullWiresSussces = 11;
    final int PostdirectPullWiresFailed = 12;
    final int Get_DatafindGoodsSussces = 13;
    final int Get_DatafindGoodsFailed = 14;
    final int Get_DatafindOddTimeSussces = 15;
    final int Get_DatafindOddTimeFailed = 16;
    final int POST_NewSayHelloSussces = 19;
    final int POST_NewSayHelloFaild = 20;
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
    LinearLayout ll_showview;
    public static Socket mSocket;

    private MyBottomFristDialog mDialogchooseCancel;

    /**
     * Single matchmaking option, parsed when the pull-wires response has type "1", and handed to
     * the remind dialog.
     */
    public FacilitatLineModel2 mFacilitatLineModel2;
    /**
     * These three titles supply both the tab count and the tab text for both navigators. The count
     * must match the three fragments built in getFragments.
     */
    private String[] mTitles = {"个人简介", "活动及评论", "人物风云榜"};
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * Toolbar height in pixels, measured in dealWithViewPager after layout. It stays 0 until that
     * posted runnable runs, so until then the scroll listener's pinned-tab check cannot pass.
     */
    int toolBarPositionY = 0;
    /**
     * Half the refresh header's pull offset, and the clamped scroll position. The header listener
     * and the scroll listener both translate view_space by mOffset - mScrollY, so each must update
     * its own value before applying the translation.
     */
    private int mOffset = 0;
    private int mScrollY = 0;
    Random mRandom = new Random();
    /**
     * Profile of the viewed user. It is null until the first detail load succeeds and is replaced
     * whole on every later load; the handler and the click paths read it.
     */
    public UserInfo mUserInfo;
    String pullWiresGoods = "http://203.0.113.10:8085/app//rest/pullWires/pullWiresGoods";
    private String directPullWires = "http://203.0.113.10:8085/app//rest/pullWires/directPullWires";// 直接拉缘分线
    /**
     * userId from the intent is sent only as toUserId in getDirectPullWires; the other requests
     * use InvolvedId or the loaded profile's id.
     */
    String userId = "";
    //tab集合
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    UserInfo detail;
    String InvolvedId = "";
    String Distance = "";
    IsSupplementaryInformationDialog payDialog;
    /**
     * Option list parsed when the pull-wires response has type "0". It is passed to
     * FacilitatLineActivity as a Serializable extra.
     */
    public List<FacilitatLineModel> mFacilitatLineModel = new ArrayList<>();
    FacilitatLineNoticeSuccessfulDialog OperationNoticeSuccessful;
    FacilitatLineOpenSuccessfulDialog OperationOpenSuccessful;
    FacilitatLineRemindSuccessfulDialog OperationSuccessful;
    /**
     * Request body and parsed response of getDirectPullWires, held in fields that its worker
     * thread fills.
     */
    String param;
    String paramDetail;
    JSONObject jb;
    String PostData = "";

    // 进度对话框
    CustomProgressDialog progressDialog;
    private String progress = "";
    String TAG = "";
    String nickName = "";

    /**
     * Profile step number read from app.IndexMissProgress in setShowBackData; it selects which
     * completion screen to open.
     */
    int IndexPage = 1;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    final int BackLineCode = 999;
    public final int BackLogin = 6666;
    /**
     * Title shown by the open-success dialog; it is overwritten by the "mtitle" extra returned
     * from the pull-wires screen.
     */
    String mLineTitle = "缘分牵线-包1次成功";
    private boolean isFouse = true;

    /**
     * Order matters here. ButterKnife.bind fills the view fields that initEvent and initView use,
     * and the intent extras must be read before initView starts the first detail request, because
     * that request sends InvolvedId. The EventBus registration is paired with the unregister call
     * in onDestroy.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // detail captures the logged-in user's info at start; the later checks read app.mUserInfo
        // directly.
        detail = app.mUserInfo;
        // Any missing extra leaves its field null. InvolvedId is the profile id used by the
        // detail, follow and pull-wires requests.
        InvolvedId = getIntent().getStringExtra("InvolvedId");
        nickName = getIntent().getStringExtra("nickName");
        userId = getIntent().getStringExtra("userId");
        initEvent();
        initView();
        ll_showview.setVisibility(View.GONE);
    }

    /**
     * Sets up the pager and both indicators, loads the token, then starts the profile request. The
     * token map must be built before getYFmobileIndex runs, because that request sends tokens.
     */
    public void initView() {
        // Color.alpha(0) is 0, so the toolbar starts fully transparent; the scroll listener
        // supplies its opacity later.
        toolbar.setBackgroundColor(Color.alpha(0));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), getFragments()));
        // A limit of 10 is larger than the three pages need, so once the fragments are created all
        // three stay alive.
        viewPager.setOffscreenPageLimit(10);
        accessTokens = app.getToken();
        // An empty or missing token leaves tokens at its previous value, which is null on first
        // entry.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        initMagicIndicator();
        initMagicIndicatorTitle();
        getYFmobileIndex();

    }

    /**
     * Registers the click and refresh listeners, and the scroll behaviour that fades the toolbar
     * in and pins the tab bar.
     */
    public void initEvent() {
        ivPersonDetailFocus.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        ivBack.setOnClickListener(this);
        // Pull-to-refresh and load-more only end their animations after 500 ms. onHeaderMoving
        // makes view_space follow half the pull distance. For example, offset 100 with mScrollY 30
        // gives mOffset 50 and a translation of 20.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                mOffset = offset / 2;
                view_space.setTranslationY(mOffset - mScrollY);
            }
        });


        // Posted so it runs after layout, when the toolbar has a real height to measure.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // h is the scroll distance over which the toolbar fades in: 170 dp converted to
            // pixels. color keeps only the RGB bits of R.color.white, so an alpha byte can be ORed
            // into the top eight bits.
            private int h = SmartUtil.dp2px(170);
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // When the inline tab bar's top edge on screen moves above the toolbar's height,
                // the copy in magicIndicatorTitle is shown and false is passed to setNeedScroll.
                // Below that point the copy is hidden and true is passed.
                int[] positionMagicIndicator = new int[2];
                magicIndicator.getLocationOnScreen(positionMagicIndicator);
                if (positionMagicIndicator[1] < toolBarPositionY) {//顶部导航栏高度
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
                // This block runs only while the previous position was below h, and inside it
                // scrollY is clamped to h. Example with h = 510: scrollY 255 gives alpha 0.5 and a
                // background alpha of 255*255/510 = 127, that is 0x7F in the top byte over the
                // RGB. Any scrollY of 510 or more gives full opacity.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    toolbar.setAlpha(1f * mScrollY / h);
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    view_space.setTranslationY(mOffset - mScrollY);
                }
                // Stores the clamped value when the fade ran, and the raw position otherwise.
                // After scrolling past h, the fade therefore resumes one event after the position
                // returns below h.
                lastScrollY = scrollY;
            }
        });
        // An initial alpha of 0 matches mScrollY being 0 before any scroll event.
        toolbar.setAlpha(0);
        ll_sendmessage.setOnClickListener(this);
        ll_facilitatline.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
    }

    /**
     * Receives every EventBus event on the main thread, whatever its type, and first rebuilds the
     * token map. Only when WorkConstants.EventDealWith is 20 does it go further: it closes the
     * page if the logged-in user has the same sex as the viewed one, and otherwise reloads the
     * profile, including when no profile has loaded yet. Events this page posts itself also arrive
     * here, but they set the flag to other values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object message) {
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        if (WorkConstants.EventDealWith == 20) {
            if (mUserInfo != null && app.mUserInfo.getSex().equals(mUserInfo.getSex())) {
                finish();//直接关闭当前页面
            } else {
                getYFmobileIndex();
            }
        }
    }

    /**
     * Sets the pager height to the screen height minus the toolbar, the tab bar and 20 px. For
     * example, 2340 - 200 - 120 - 20 = 2000 px. It must run after layout, which is why it is
     * posted from initEvent.
     */
    private void dealWithViewPager() {
        toolBarPositionY = toolbar.getHeight();
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = getScreenHeightPx(getApplicationContext()) - toolBarPositionY - magicIndicator.getHeight() - 20;
        viewPager.setLayoutParams(params);
    }

    /**
     * Returns the full display height in pixels from getRealMetrics, which includes the system
     * bars. Returns 0 when no WindowManager is available.
     */
    public static int getScreenHeightPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
            return metrics.heightPixels;
        }
        return 0;
    }

    /**
     * The three tab pages, all of the same fragment class. They are kept in fields because the
     * handler calls fragment1.setViewData after each profile load.
     */
    FriendSquareIntroductionDetailFragment3 fragment1;
    FriendSquareIntroductionDetailFragment3 fragment2;
    FriendSquareIntroductionDetailFragment3 fragment3;

    /**
     * Creates new fragments and overwrites the fields on every call; initView calls it once, when
     * setting the pager adapter.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragment1 = new FriendSquareIntroductionDetailFragment3();
        fragment2 = new FriendSquareIntroductionDetailFragment3();
        fragment3 = new FriendSquareIntroductionDetailFragment3();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        return fragmentList;
    }

    /**
     * Builds the tab bar that scrolls with the content. The adapter takes its count and titles
     * from mDataList, a tap jumps to that page without animation, and the indicator is a 20 dp by
     * 2 dp line in color_main. ViewPagerHelper.bind keeps the selected tab in step with page
     * swipes.
     */
    private void initMagicIndicator() {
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
                SimplePagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(FriendComprehensiveDetailActivity3.this, R.color.mainBlack));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(FriendComprehensiveDetailActivity3.this, R.color.mainBlack));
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(FriendComprehensiveDetailActivity3.this, R.color.color_main));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Same setup as initMagicIndicator, but for the pinned copy shown under the toolbar. Both
     * indicators are bound to the same viewPager, so they always show the same selected tab.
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
                SimplePagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(FriendComprehensiveDetailActivity3.this, R.color.mainBlack));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(FriendComprehensiveDetailActivity3.this, R.color.mainBlack));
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(FriendComprehensiveDetailActivity3.this, R.color.color_main));
                return linePagerIndicator;
            }
        });
        magicIndicatorTitle.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicatorTitle, viewPager);
    }

    /**
     * Waits 500 ms, then ends the refresh, clears the no-more-data state and reloads the profile.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayoutd) {
        refreshLayoutd.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayoutd.finishRefresh();
                refreshLayoutd.resetNoMoreData();
                getYFmobileIndex();
            }
        }, 500);
    }

    /**
     * Left empty; this page sets the toolbar colour from the scroll listener.
     */
    @Override
    public void setTopColor(int topColor) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_comprehensive_detail;
    }

    // 网络请求显示数据
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    if (mUserInfo.getAttention().equals("1")) {
                        // 已关注 显示取消关注
                        ivPersonDetailFocus.setImageResource(R.mipmap.icon_tab_person_detail_notfocus);
                    } else {
                        // 未关注 显示+关注图片
                        ivPersonDetailFocus.setImageResource(R.mipmap.icon_tab_person_detail_focus);
                    }
                    // HasHello "0" labels the button as a greeting; any other value labels it as
                    // messaging.
                    if (mUserInfo.getHasHello().equals("0")) {
                        tv_message.setText("    打招呼");
                    } else {
                        tv_message.setText("    信使传情");
                    }
                    if (mUserInfo.getLatitude().contains("未填写") || mUserInfo.getLongitude().contains("未填写")) {
                        // 对方没有填写经纬度信息
                        tvDistance.setText("     未获取位置  ");
                    } else {
                        double distance = Utils.getDistance(Utils.isDouble(mUserInfo.getLatitude()), Utils.isDouble(mUserInfo.getLongitude()), app.mlat, app.mlon);
                        // Values over 1000 are divided by 1000 and suffixed km; smaller values get
                        // m. Both use double-to-string conversion, so 2500.0 becomes "2.5km" and
                        // 800.0 becomes "800.0m".
                        Distance = distance > 1000 ? distance / 1000 + "km" : distance + "m";
                        tvDistance.setText("     距离您" + Distance);
                    }
                    tvNameAge.setText(mUserInfo.getNickName() + "   " + mUserInfo.getAge());
                    tvUserNo.setText("编号:" + mUserInfo.getUserNo());
                    tvAttentionNum.setText("     " + mUserInfo.getAttentionNum() + "人关注");
                    tvMarriageExpire.setText("希望" + mUserInfo.getMarriageExpire() + "结婚");
                    toolbarUsername.setText(mUserInfo.getNickName());
                    // A face-auth result of "200" shows the verified label; any other value shows
                    // the unverified label with the same icon.
                    if (mUserInfo.getFaceAuthResult().equals("200")) {
                        tv_faceAuthResult.setText("      认证用户");
                        Drawable drawable_top = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
                        tv_faceAuthResult.setCompoundDrawablesWithIntrinsicBounds(drawable_top, null, null, null);
                    } else if (!mUserInfo.getFaceAuthResult().equals("200")) {
                        tv_faceAuthResult.setText("      未认证用户");
                        Drawable drawable_top = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
                        tv_faceAuthResult.setCompoundDrawablesWithIntrinsicBounds(drawable_top, null, null, null);
                    }
                    CornerTransform transformation = new CornerTransform(FriendComprehensiveDetailActivity3.this, UIUtil.dip2px(FriendComprehensiveDetailActivity3.this, 50));
                    transformation.setExceptCorner(false, false, false, false);
                    // The avatar URL is the image host plus mUserInfo.getPhoto(). The default
                    // picture shows while loading, and the default head icon shows on error.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.default_picture).error(R.mipmap.icon_tab_person_detail_head);
                    Glide.with(FriendComprehensiveDetailActivity3.this).load("https://oss.chatapp.example/" + mUserInfo.getPhoto()).apply(options).into(ivHeader);
                    // Tells the first tab to refresh from the new profile. fragment1 is assigned
                    // in getFragments during initView, before any response can arrive.
                    fragment1.setViewData();
                    break;
                case Get_DataFailed:
                    Toast.makeText(FriendComprehensiveDetailActivity3.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
                // Flips the local follow state instead of reloading the profile. Attention "1"
                // becomes "0" and the count drops by one, for example "12" to "11"; the opposite
                // case adds one. parseInt throws if the count is not a plain integer.
                case PayAttention_DataSussces:
                    if (mUserInfo.getAttention().equals("1")) {
                        // 显示关注 点  取消关注
                        ivPersonDetailFocus.setImageResource(R.mipmap.icon_tab_person_detail_focus);
                        mUserInfo.setAttentionNum((Integer.parseInt(mUserInfo.getAttentionNum()) - 1) + "");
                        tvAttentionNum.setText("     " + mUserInfo.getAttentionNum() + "人喜欢");
                        mUserInfo.setAttention("0");
                    } else {
                        // 取消关注 点  关注
                        ivPersonDetailFocus.setImageResource(R.mipmap.icon_tab_person_detail_notfocus);
                        mUserInfo.setAttention("1");
                        mUserInfo.setAttentionNum((Integer.parseInt(mUserInfo.getAttentionNum()) + 1) + "");
                        tvAttentionNum.setText("     " + mUserInfo.getAttentionNum() + "人喜欢");
                    }
                    // Posts the viewed id with EventDealWith set to 30. This page's own
                    // receiveMessage also gets the event, but it only rebuilds the token map
                    // because the flag is not 20.
                    WorkConstants.EventDealWith = 30;
                    EventBus.getDefault().post(InvolvedId);
                    break;
                case PayAttention_DataFailed:
                    Toast.makeText(FriendComprehensiveDetailActivity3.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
                // Type "0" response: the option list goes to FacilitatLineActivity, and its result
                // comes back to onActivityResult under BackLineCode.
                case FacilitatLineSussces://查看所有在发布的线
                    Intent intent = new Intent(FriendComprehensiveDetailActivity3.this, FacilitatLineActivity.class);
                    intent.putExtra("mGoodsInfo", (Serializable) mFacilitatLineModel);
                    intent.putExtra("InvolvedId", InvolvedId);
                    startActivityForResult(intent, BackLineCode);//跳转
                    break;
                // Type "1" shows the remind dialog, whose confirm callback starts
                // getDirectPullWires; type "2" shows the notice dialog.
                case FacilitatLineSussces2:
                    ShowOperationRemindSuccessful(mFacilitatLineModel2);
                    break;
                case FacilitatLineSussces3:
                    ShowOperationNoticeSuccessful();
                    break;
                case FacilitatLineFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity3.this, TipError);
                    break;
                case PostdirectPullWiresSussces:
                    ShowOperationNoticeSuccessful();
                    break;
                case PostdirectPullWiresFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity3.this, TipError);

                    break;
                // msg.obj carries the user the goods were fetched for. The bottom sheet sends the
                // greeting to that user, and app.toIds records the recipient.
                case Get_DatafindGoodsSussces:
                    UserInfo info = (UserInfo) msg.obj;
                    ShowBusinessChat(mGoodsInfo, info);
                    app.toIds = info.getUserId();
                    break;
                case Get_DatafindGoodsFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity3.this, TipError);
                    break;
                case Get_DatafindOddTimeSussces:

                    break;
                case Get_DatafindOddTimeFailed:
                    break;
                // After a greeting is accepted, the code sets EventDealWith to 70, calls
                // Utils.loadData(""), and reloads the profile so HasHello and the button label
                // update. The server's message is shown as the toast.
                case POST_NewSayHelloSussces:
                    // 打招呼成功后重新获取详情
                    WorkConstants.EventDealWith = 70;
                    Utils.loadData("");
                    getYFmobileIndex();
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity3.this, TipError);
                    break;
                case POST_NewSayHelloFaild:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity3.this, TipError);
                    break;
                default:
                    break;
            }
            // Runs after every message, so every success or failure closes the progress dialog if
            // one is showing.
            stopProgressDialog();//关闭进度条
        }
    };
    String sayHello = "https://im.chatapp.example/im-api/im/notice/sayHello";
    Map<String, String> tokens = null;
    String accessTokens;

    String findFriendGoods = "http://203.0.113.10:8085/app//rest/goods/findGoodsByType";

    List<GoodsInfo> mGoodsInfo = new ArrayList<>();//最佳商品推荐

    /**
     * Handles taps on the back button, the follow icon, the matchmaking and message buttons, and
     * the copy label. Each protected action needs a non-empty token and app.mLogins "1"; otherwise
     * setShowBackData shows a login or complete-profile prompt.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_person_detail_focus://关注
                // Following also needs app.IndexMissProgress to be empty. A logged-in user with
                // face auth "200" but with missing steps or no token gets no prompt at all.
                if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1") && app.IndexMissProgress.size() == 0) {
                    Log.e("TAG", "----------------点击关注取消");
                    getAttentionData();
                } else {
                    if (app.mLogins.equals("0")) {//没有登陆
                        setShowBackData("登录认证后可关注", "0");
                    } else if (app.mLogins.equals("1") && app.mUserInfo != null && !app.mUserInfo.getFaceAuthResult().equals("200")) {//弹出完善资料
                        setShowBackData("信息完善后可关注", "1");
                    }
                }
                break;
            case R.id.ll_facilitatline:
                // Matchmaking also needs face auth "200". With it, missing profile steps lead to a
                // completion prompt; without it, a logged-in user whose app.mUserInfo is set is
                // always prompted.
                if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1") && app.mUserInfo.getFaceAuthResult().equals("200")) {
                    if (app.IndexMissProgress.size() == 0) {
                        //查看是否有发布的线
                        getFacilitatLine(InvolvedId);
                    } else {
                        setShowBackData("完善资料后可操作", "1");
                    }
                } else {
                    if (app.mLogins.equals("0")) {//没有登陆
                        setShowBackData("登录后可操作", "0");
                    } else if (app.mLogins.equals("1") && app.mUserInfo != null) {//弹出完善资料
                        setShowBackData("完善资料后可操作", "1");
                    }
                }
                break;
            case R.id.ll_sendmessage:
                //打招呼（如果已经打过招呼的话就是发私聊）
                if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1") && app.IndexMissProgress.size() == 0) {
                    // 如果打过招呼则 发私聊
                    if (mUserInfo == null) break;
                    // With no profile loaded yet, the tap does nothing. HasHello "1" opens the
                    // chat screen with both ids, the photo URL and the name. Any other value first
                    // fetches the user's recommended goods, so that a greeting can be picked and
                    // sent.
                    if (mUserInfo.getHasHello().equals("1")) {
                        Intent intentDetail = new Intent(FriendComprehensiveDetailActivity3.this, ChatNewEnterActivity.class);
                        intentDetail.putExtra("userId", app.mUserInfo.getUserId());
                        intentDetail.putExtra("friendId", InvolvedId);
                        intentDetail.putExtra("photoPath", "https://oss.chatapp.example/" + mUserInfo.getPhoto());
                        intentDetail.putExtra("nickName", mUserInfo.getNickName());
                        intentDetail.putExtra("userName", mUserInfo.getNickName());
                        startActivity(intentDetail);
                    } else {
                        getDatafindFriendGoods(mUserInfo);
                    }
                } else {
                    if (app.mLogins.equals("0")) {//没有登陆
                        setShowBackData("登录后可操作", "0");
                    } else if (app.mLogins.equals("1") && app.mUserInfo != null && !app.mUserInfo.getFaceAuthResult().equals("200")) {//弹出完善资料
                        setShowBackData("完善资料后可操作", "1");
                    }
                }
                break;
//=========复制编号======
            case R.id.tv_copy:
                // On SDK 11 or later this uses android.text.ClipboardManager.setText; lower
                // versions use the content ClipboardManager with an unlabelled plain-text
                // ClipData. Either way the copied text is the label's full text, including the
                // prefix added in the handler.
                if (Utils.getSDKVersionNumber() >= 11) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(tvUserNo.getText().toString());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, tvUserNo.getText().toString()));
                }
                Toast.makeText(FriendComprehensiveDetailActivity3.this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * @param item 发私聊时，去找这位用户最佳商品推荐-商品列表
     */
    public void getDatafindFriendGoods(UserInfo item) {
        // Sends a GET to the goods endpoint with toUserId and isHello=1, plus the token map.
        // Status "0" stores the parsed data array in mGoodsInfo and sends the user as msg.obj.
        // Other statuses and errors send the failure code; a non-"0" status leaves TipError as it
        // was.
        OKHttpUtils
                .newBuilder()
                .url(findFriendGoods)
                .get()
                .addParam("toUserId", item.getUserId())
                .addParam("isHello", "1")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(o.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                mGoodsInfo = JSON.parseArray(jsonObject.getJSONArray("data").toString(), GoodsInfo.class);
                                Message message = new Message();
                                message.obj = item;
                                message.what = Get_DatafindGoodsSussces;
                                mHandler.sendMessage(message);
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

    /*
    @param text 发送的内容
    @param msgType 发送类型
    @param info    发送用户详情
    * */
    public void sendMessaged(String text, String msgType, UserInfo info) {
        // Builds the greeting payload. msgType "0" puts the text in msgDesc with an empty message,
        // and any other type does the reverse. fromId and avatar come from the logged-in user,
        // toId and nickName from info, and info holds an org.json object containing the text. A
        // JSONException from that inner object is only logged, and the partly filled payload is
        // still sent.
        JSONObject object = new JSONObject();
        LogUtil.e("-------------" + text);
        try {
            org.json.JSONObject info2 = new org.json.JSONObject();
            info2.put("text", text);
            object.put("fromId", app.mUserInfo.getUserId());
            object.put("toId", info.getUserId());
            if (msgType.equals("0")) {
                object.put("message", "");
                object.put("msgDesc", text);
            } else {
                object.put("message", text);
                object.put("msgDesc", "");
            }
            object.put("nickName", info.getNickName());
            object.put("avatar", "https://oss.chatapp.example/" + app.mUserInfo.getPhoto());
            object.put("client", "app");
            object.put("msgType", msgType);
            object.put("info", info2);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        Log.e("发送消息", "---------------------" + "sendMessage" + "开始执行");
        sendUserMessage(object);
    }

    // 提交打招呼数据到服务器
    public void sendUserMessage(final JSONObject object) {
        // Shows the progress dialog, then posts on a new thread, since OKHTTPUtitls.post returns
        // the response body directly. Status "0" sends the success code. Other statuses, I/O
        // errors, and runtime errors such as a null or unparsable body send the failure code, with
        // TipError holding the server message or a fixed text.
        startProgressDialog(FriendComprehensiveDetailActivity3.this);//动画
        paramDetail = JSON.toJSONString(object);
        new Thread() {
            public void run() {
                String PostDatadetail;
                try {
                    PostDatadetail = OKHTTPUtitls.post(sayHello, paramDetail, accessTokens);
                    JSONObject jbdetail = JSONObject.parseObject(PostDatadetail);
                    if (jbdetail.containsKey("status") && jbdetail.get("status").toString().equals("0")) {//0请求处理成功
                        Log.e("TAG", "---------------打招呼:" + jbdetail.getString("message").toString());
                        TipError = jbdetail.getString("message");
                        mHandler.sendEmptyMessage(POST_NewSayHelloSussces);
                    } else {
                        TipError = jbdetail.getString("message");
                        mHandler.sendEmptyMessage(POST_NewSayHelloFaild);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "个人信息获取失败";
                    mHandler.sendEmptyMessage(POST_NewSayHelloFaild);
                }
            }
        }.start();
    }

    // 商家 聊天 菜单
    private void ShowBusinessChat(List<GoodsInfo> message, UserInfo info) {
        // Bottom sheet listing mGoodsInfo for the viewed user. Picking an item sends its id as a
        // type "0" greeting through sendMessaged.
        mDialogchooseCancel = new MyBottomFristDialog(FriendComprehensiveDetailActivity3.this, message, info.getNickName(), "0") {
            @Override
            public void RvPickType(GoodsInfo content, String id) {
                sendMessaged(id, "0", info);
            }
        };
        mDialogchooseCancel.show();
    }

    //========缘分线说明
    private void ShowOperationOpenSuccessful(String title) {
        // Shows the title returned from the pull-wires screen; the confirm callback does nothing.
        OperationOpenSuccessful = new FacilitatLineOpenSuccessfulDialog(FriendComprehensiveDetailActivity3.this, R.style.Dialog, title);
        OperationOpenSuccessful.setBackDataOperation(new FacilitatLineOpenSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData() {
            }
        });
        OperationOpenSuccessful.show();
    }

    //========缘分线用户状态改变
    private void ShowOperationRemindSuccessful(FacilitatLineModel2 mModel) {
        // Shows the single option together with the nickname from the intent. Confirming starts
        // the direct pull request with the model the dialog hands back.
        OperationSuccessful = new FacilitatLineRemindSuccessfulDialog(FriendComprehensiveDetailActivity3.this, R.style.Dialog, mModel, nickName);
        OperationSuccessful.setBackDataOperation(new FacilitatLineRemindSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData(FacilitatLineModel2 model) {
                getDirectPullWires(model);//拉线
            }
        });
        OperationSuccessful.show();
    }

    //========缘分线提示
    private void ShowOperationNoticeSuccessful() {
        // The notice dialog is created once and reused, and its listener, which opens the history
        // screen, is set again before each show.
        if (OperationNoticeSuccessful == null)
            OperationNoticeSuccessful = new FacilitatLineNoticeSuccessfulDialog(FriendComprehensiveDetailActivity3.this, R.style.Dialog);
        OperationNoticeSuccessful.setBackDataOperation(new FacilitatLineNoticeSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData() {
                Intent intent = new Intent(FriendComprehensiveDetailActivity3.this, FacilitatLineLineListHistroyActivity.class);
                startActivity(intent);//缘分线历史
            }
        });
        OperationNoticeSuccessful.show();
    }


    /**
     * Sends a GET to pull-wires with toUserId set to InvolvedId. On status "0", data.type picks
     * the next step: "0" parses data.list into mFacilitatLineModel, "1" parses data itself into
     * mFacilitatLineModel2, "2" keeps the message for the notice dialog, and any other type sends
     * no message. Other statuses and errors send FacilitatLineFailed with TipError.
     */
    public void getFacilitatLine(String InvolvedId) {
        startProgressDialog(FriendComprehensiveDetailActivity3.this);//动画
        OKHttpUtils
                .newBuilder()
                .url(pullWiresGoods)
                .get()
                .addParam("toUserId", InvolvedId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(o.toString());
                            Log.e("TAG", "----------------" + o.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                if (jsonObject.getJSONObject("data").containsKey("type") && jsonObject.getJSONObject("data").getString("type").equals("0")) {
                                    mFacilitatLineModel = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("list").toString(), FacilitatLineModel.class);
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
                        } catch (com.alibaba.fastjson.JSONException e) {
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
     * Posts the chosen option's setId and the intent's userId as JSON on a worker thread, keeping
     * the request and response in the param, PostData and jb fields. Status "0" shows the notice
     * dialog; any other status, or an exception, shows TipError.
     */
    public void getDirectPullWires(FacilitatLineModel2 mModel) {
        startProgressDialog(FriendComprehensiveDetailActivity3.this);//动画
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("setId", mModel.getSetId());
        map.put("toUserId", userId);
        param = JSON.toJSONString(map);
        new Thread() {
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
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(PostdirectPullWiresFailed);
                }
            }
        }.start();
    }

    //======显示登录（=======完善资料==========）0=登陆、1=完善资料
    private void setShowBackData(String message, final String mType) {
        // mType "0" asks for login and "1" for profile completion. On the dialog's "suceeceful"
        // result, the next step depends on the current state rather than on mType: without a login
        // it opens LoginActivity for BackLogin, and otherwise the first missing step in
        // app.IndexMissProgress picks the screen.
        payDialog = new IsSupplementaryInformationDialog(FriendComprehensiveDetailActivity3.this, R.style.Dialog, message, mType);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String content) {
                if (content.equals("suceeceful")) {
                    if (app.mLogins.equals("0")) {//登录/注册
                        Intent InterLogin = new Intent(FriendComprehensiveDetailActivity3.this, LoginActivity.class);
                        InterLogin.putExtra("Log", "FriendSquareIntroductionDetailFragment");
                        startActivityForResult(InterLogin, BackLogin);
                    } else if (app.IndexMissProgress.size() > 0) {//找到下标进入
                        // Step 1 or less opens basic info, 2 opens photos, 3 to 7 open
                        // certification, and 8 opens face auth; above 8 nothing opens. For
                        // example, a first entry of "5" opens CertificationActivity.
                        IndexPage = Integer.parseInt(Utils.isInts(app.IndexMissProgress.get(0)) + "");
                        if (IndexPage <= 8) {
                            if (IndexPage <= 1) {//基础资料
                                Intent info = new Intent(FriendComprehensiveDetailActivity3.this, UserInfoActivity.class);
                                startActivity(info);
                            } else if (IndexPage <= 2) {//生活照
                                Intent screenPhoto = new Intent(FriendComprehensiveDetailActivity3.this, ScreenPhotoActivity.class);
                                startActivity(screenPhoto);
                            } else if (IndexPage >= 3 && IndexPage <= 7) {//身份证认证
                                Intent Certification = new Intent(FriendComprehensiveDetailActivity3.this, CertificationActivity.class);
                                startActivity(Certification);
                            } else if (IndexPage <= 8) {//实名认证
                                Intent facetoFace = new Intent(FriendComprehensiveDetailActivity3.this, FaceAuthActivity.class);
                                startActivity(facetoFace);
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
     * Acts only on RESULT_OK. BackLineCode reads the "mtitle" extra from the returned intent and
     * shows it in the open-success dialog. BackLogin rereads the token from app and reloads the
     * profile only if the token is non-empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BackLineCode://缘分线
                    mLineTitle = data.getStringExtra("mtitle");
                    ShowOperationOpenSuccessful(mLineTitle);
                    break;
                case BackLogin:
                    accessTokens = app.getToken();
                    if (accessTokens != null && !accessTokens.equals("")) {
                        getYFmobileIndex();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 请求服务器数据
    public void getYFmobileIndex() {
        // Shows the progress dialog, then GETs the profile of InvolvedId. Status "0" parses data
        // into mUserInfo, replacing the whole object, so any local follow change is overwritten by
        // the server's values. Any other status sends Get_DataFailed without touching TipError;
        // parse and network errors set TipError first.
        startProgressDialog(FriendComprehensiveDetailActivity3.this);//动画
        OKHttpUtils
                .newBuilder()
                .url(appGetDetailByUserId)
                .get()
                .addParam("userId", InvolvedId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(o.toString());
                            Log.e("TAG", "----------------" + o.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                mUserInfo = JSONObject.parseObject(jsonObject.getString("data"), UserInfo.class);
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (com.alibaba.fastjson.JSONException e) {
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
     * Error text shown by the handler's failure cases. Callbacks and worker threads set it just
     * before sending the message that reads it.
     */
    String TipError = "";
    String appGetDetailByUserId = "http://203.0.113.10:8085/app/api/baseUser/appGetDetailByUserId";

    String PayAttention = "http://203.0.113.10:8085/app/rest/userDetail/payAttention";

    /**
     * Toggles follow on the server with a GET for InvolvedId. Only the status of the response is
     * used; the handler works out the new state locally from the old attention value.
     */
    public void getAttentionData() {
        startProgressDialog(FriendComprehensiveDetailActivity3.this);//动画
        OKHttpUtils
                .newBuilder()
                .url(PayAttention)
                .get()
                .addParam("userId", InvolvedId)
                .build()
                .enqueue(new OKHttpCallBack() {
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
                        } catch (com.alibaba.fastjson.JSONException e) {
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
     * Binds the views right after super.onCreate; ButterKnife.bind also runs in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Unregisters from EventBus before teardown, matching the register call in init.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //-------------------------进度条---------------------------------------------
    public void startProgressDialog(Context mContext) {
        // Creates the dialog lazily with the given context and reuses it until stopProgressDialog
        // drops it. Nothing is shown once the activity is finishing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * 结束进度条显示
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Dismisses the dialog and drops the reference, so the next startProgressDialog creates a
        // new one. When no dialog is showing, this does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
