/*
 * Shows another user's profile screen: a collapsing header with avatar, name, distance and
 * verification, three tabbed pages, and buttons to chat, send a friend request or express liking.
 * init binds the views, reads the viewed user id and the activity id from the Intent and wires the
 * listeners; initView then loads the token and starts getYFmobileIndex. The request callbacks and
 * the add-friend worker thread store their results in shared fields (mUserInfo, jsonObject,
 * TipError) and post a code to mHandler. mHandler updates the views, chains the friend-status
 * query after a detail load, and closes the progress dialog after every message. The flags set
 * from the friend-status reply decide what the chat and liking buttons do.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment.detail;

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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.pelsavel.friendstochat.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.Bar.StatusBarUtil;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.TabView.listener.CustomTabEntity;
import com.pelsavel.friendstochat.view.pic.CornerTransform;
import com.pelsavel.friendstochat.view.viewPager.ColorFlipPagerTitleView;
import com.pelsavel.friendstochat.view.viewPager.MyNestedScrollView;

import java.io.IOException;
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

public class FriendComprehensiveDetailActivity2 extends BaseActivity implements OnRefreshListener, View.OnClickListener {


    /**
     * The generated ViewBinder assigns these view fields during ButterKnife.bind, and they stay
     * null until then, so nothing may touch them before the bind call in init.
     */
    ImageView ivHeader;
    LinearLayout viewSpace;
    TextView visitor;
    RelativeLayout panelLyt;
    ImageView ivPersonDetailFocus;
    TextView tvNameAge;
    TextView tvMarriageExpire;
    TextView tvFaceAuthResult;
    TextView tvAttentionNum;
    TextView tvUserNo;
    TextView tvCopy;
    TextView tvDistance;
    CollapsingToolbarLayout collapse;
    MagicIndicator magicIndicator;
    LinearLayout llMagicIndicator;
    ViewPager viewPager;
    MyNestedScrollView scrollView;
    SmartRefreshLayout refreshLayout;
    ImageView ivBack;
    TextView toolbarUsername;
    ButtonBarLayout buttonBarLayout;
    Toolbar toolbar;
    MagicIndicator magicIndicatorTitle;
    TextView tvAddfriend;
    LinearLayout llSendmessage;
    TextView tvExpression;
    LinearLayout llExpression;
    FrameLayout flActivity;

    /**
     * Profile of the viewed user, parsed from the detail response. It stays null until the first
     * successful load, and both the header update and the chat branch of onClick read it.
     */
    public UserInfo mUserInfo;
    /**
     * Tab titles. Their count must match the three fragments from getFragments, because both
     * indicators report mDataList.size() as the page count for the same ViewPager.
     */
    private String[] mTitles = {"个人简介", "活动及评论", "人物风云榜"};
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * Toolbar height in pixels, set by dealWithViewPager after layout. The scroll listener
     * compares the indicator's on-screen Y against it to decide when to pin the tab copy.
     */
    int toolBarPositionY = 0;
    /**
     * mOffset is half the refresh header's pull offset, and mScrollY is the scroll clamped to the
     * fade range. Both feed viewSpace's translation, so the pull listener and the scroll listener
     * move it consistently.
     */
    private int mOffset = 0;
    private int mScrollY = 0;
    Random mRandom = new Random();

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * The signed-in user's own profile, used as the second point in the distance calculation.
     */
    UserInfo detail;
    /**
     * InvolvedId is the viewed user's id and activityId is the context sent with the friend and
     * liking requests; both come from the Intent. addFriends equal to "0" hides the send-message
     * row.
     */
    String accessTokens, InvolvedId = "", Distance = "", addFriends, activityId = "";
    /**
     * Header map built from the token, or null when there is no token; it is passed to every GET
     * request.
     */
    Map<String, String> tokens = null;

    CustomProgressDialog progressDialog;

    /**
     * Message codes for mHandler, one success and one failure value per request, each matched by a
     * case in handleMessage.
     */
    public static final int Get_DataSussces = 0x0;

    public static final int Get_DataFailed = 0x1;

    public static final int Get_FriendSussces = 0x2;

    public static final int Get_FriendFailed = 0x3;

    public static final int PayAttention_DataSussces = 0x4;

    public static final int PayAttention_DataFailed = 0x5;
    public static final int AddFriendDataSussces = 0x6;

    public static final int AddFriendDataFailed = 0x7;
    /**
     * Data object from the latest friend-status reply. It is written in the request callback and
     * read in the Get_FriendSussces case.
     */
    JSONObject jsonObject;

    FriendSquareIntroductionDetailFragment2 fragment1, fragment2, fragment3;

    /**
     * Request code that onActivityResult treats as a return from the login screen.
     */
    public final int BackLogin = 6666;

    String sd = "{\n" +
        "    \"activityId\":\"未填写\",\n" +
        "    \"age\":\"30岁\",\n" +
        "    \"age1\":\"未填写\",\n" +
        "    \"age2\":\"未填写\",\n" +
        "    \"ageEnd\":\"未填写\",\n" +
        "    \"ageRequire\":\"不限\",\n" +
        "    \"ageRequireEnd\":\"1\",\n" +
        "    \"ageStart\":\"未填写\",\n" +
        "    \"areaRequire\":\"北京市北京市东城区\",\n" +
        "    \"areaRequireCode\":\"110101\",\n" +
        "    \"attention\":\"0\",\n" +
        "    \"attentionNum\":0,\n" +
        "    \"birthDay\":\"1990-06-10\",\n" +
        "    \"blood\":\"A型\",\n" +
        "    \"carHouseRequire\":\"无\",\n" +
        "    \"carIdentify\":\"-1\",\n" +
        "    \"cars\":\"无购车\",\n" +
        "    \"carsPhotoLists\":\"未填写\",\n" +
        "    \"carsPhotos\":\"\",\n" +
        "    \"casId\":\"未填写\",\n" +
        "    \"childRequire\":\"无\",\n" +
        "    \"children\":\"无\",\n" +
        "    \"client\":\"\",\n" +
        "    \"comic\":\"\",\n" +
        "    \"constellation\":\"天蝎座\",\n" +
        "    \"declaration\":\"待上传\",\n" +
        "    \"delicious\":\"\",\n" +
        "    \"distance\":\"未填写\",\n" +
        "    \"eduRequire\":\"初中及以上\",\n" +
        "    \"education\":\"初中及以下\",\n" +
        "    \"educationIdentify\":\"\",\n" +
        "    \"educationPhotoLists\":\"未填写\",\n" +
        "    \"educationPhotos\":\"\",\n" +
        "    \"email\":\"未填写\",\n" +
        "    \"emotionRequire\":\"不限\",\n" +
        "    \"endTime\":\"未填写\",\n" +
        "    \"faceAuthResult\":\"200\",\n" +
        "    \"faceImgUrl\":\"\",\n" +
        "    \"family\":\"高干家庭\",\n" +
        "    \"games\":\"\",\n" +
        "    \"graduate\":\"待上传\",\n" +
        "    \"height\":160,\n" +
        "    \"height1\":\"未填写\",\n" +
        "    \"height2\":\"未填写\",\n" +
        "    \"heightEnd\":\"未填写\",\n" +
        "    \"heightStart\":\"未填写\",\n" +
        "    \"homeAddress\":\"湖南省邵阳市邵东县\",\n" +
        "    \"homeAddressCode\":\"430521000000\",\n" +
        "    \"house\":\"无购房\",\n" +
        "    \"houseIdentify\":\"-1\",\n" +
        "    \"housePhotoLists\":\"未填写\",\n" +
        "    \"housePhotos\":\"\",\n" +
        "    \"id\":\"未填写\",\n" +
        "    \"idCode\":\"\",\n" +
        "    \"idCodeAddress\":\"未填写\",\n" +
        "    \"identification\":\"未填写\",\n" +
        "    \"inTime\":\"2020-11-02 17:08:52\",\n" +
        "    \"income\":\"8000以下\",\n" +
        "    \"incomeRequire\":\"8000以下\",\n" +
        "    \"industry\":\"互联网\",\n" +
        "    \"industry1\":\"信息技术\",\n" +
        "    \"industryLogo\":\"https://static.appservice.example/static/image/industry/it.png\",\n" +
        "    \"jobs\":\"\",\n" +
        "    \"latitude\":\"\",\n" +
        "    \"liveAddress\":\"北京市北京市东城区\",\n" +
        "    \"liveAddressCode\":\"110101\",\n" +
        "    \"livestyle\":\"\",\n" +
        "    \"logIds\":\"未填写\",\n" +
        "    \"longitude\":\"\",\n" +
        "    \"looks\":\"\",\n" +
        "    \"loveAmbassador\":\"未填写\",\n" +
        "    \"major\":\"待上传\",\n" +
        "    \"marriage\":\"未婚\",\n" +
        "    \"marriageExpire\":\"半年之内\",\n" +
        "    \"movies\":\"\",\n" +
        "    \"music\":\"\",\n" +
        "    \"nation\":\"未填写\",\n" +
        "    \"nickName\":\"托尔斯泰\",\n" +
        "    \"occupation\":\"高级硬件工程师\",\n" +
        "    \"officeId\":\"\",\n" +
        "    \"officeName\":\"\",\n" +
        "    \"openId\":\"\",\n" +
        "    \"parentId\":\"\",\n" +
        "    \"parentType\":\"\",\n" +
        "    \"phone\":\"\",\n" +
        "    \"photo\":\"20201125/20201125153942063001.jpeg\",\n" +
        "    \"progress\":\"1,2,3,4,5,6,7,8\",\n" +
        "    \"recommend\":\"未填写\",\n" +
        "    \"remarks\":\"\",\n" +
        "    \"senseofworth\":\"\",\n" +
        "    \"sex\":\"0\",\n" +
        "    \"showed\":\"\",\n" +
        "    \"smokeRequire\":\"不限\",\n" +
        "    \"sports\":\"搏击\",\n" +
        "    \"startTime\":\"未填写\",\n" +
        "    \"state\":\"\",\n" +
        "    \"submit\":\"未填写\",\n" +
        "    \"trait\":\"\",\n" +
        "    \"userId\":\"20201102170824859001\",\n" +
        "    \"userLevel\":1,\n" +
        "    \"userLookAudit\":\"0\",\n" +
        "    \"userName\":\"\",\n" +
        "    \"userNo\":\"\",\n" +
        "    \"userResource\":\"1\",\n" +
        "    \"userType\":\"\",\n" +
        "    \"weight\":\"45kg\",\n" +
        "    \"wineRequire\":\"不限\",\n" +
        "    \"workUnit\":\"\",\n" +
        "    \"workUnitAddress\":\"\",\n" +
        "    \"workUnitAddressCode\":\"110101\"\n" +
        "}";

    /**
     * Error text chosen by the failing path and shown by the matching failure case in mHandler. It
     * is a single shared field, so the last writer wins.
     */
    String TipError = "";
    /**
     * Endpoint for the viewed user's detail, requested with the userId parameter.
     */
    String appGetDetailByUserId = "http://203.0.113.10:8085/yd-app/api/baseUser/appGetDetailByUserId";

    String isFriend = "http://203.0.113.10:8085/yd-app//rest/imUserFriend/isFriend";

    /**
     * Flags from the friend-status reply. They stay false until that reply arrives, and onClick
     * uses them to choose between chat, a reminder toast and a new request.
     */
    boolean isFriendV = false, isFriendApplyV = false, showLikeV = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_comprehensive_detail2;
    }

    /**
     * Views are bound first because every later step uses them. initEvent runs before initView so
     * the listeners exist before the first data load starts. A missing Intent extra sets
     * InvolvedId or activityId to null rather than keeping the empty defaults.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        detail = app.mUserInfo;
        InvolvedId = getIntent().getStringExtra("InvolvedId");
        activityId = getIntent().getStringExtra("activityId");
        addFriends = getIntent().getStringExtra("AddFriend");
        if ("0".equals(addFriends)) {
            llSendmessage.setVisibility(View.GONE);
        }
        initEvent();
        initView();


    }

    /**
     * Gives the pager three fragments and keeps all of them alive, since the limit of 10 exceeds
     * the count. The token is loaded so that tokens is ready for the request; the two tab strips
     * are then bound to the pager before the detail load starts.
     */
    public void initView() {

        toolbar.setBackgroundColor(Color.TRANSPARENT);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), getFragments()));
        viewPager.setOffscreenPageLimit(10);
        accessTokens = app.getToken();

        // A null or empty token leaves tokens null, so the request is sent without token headers.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        initMagicIndicator();
        initMagicIndicatorTitle();

        getYFmobileIndex();
    }

    /**
     * Attaches the refresh header, the click handlers, and the parallax and fade logic driven by
     * pull and scroll. Pager sizing is deferred until the toolbar has a measured height.
     */
    public void initEvent() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        ivBack.setOnClickListener(this);
        llExpression.setOnClickListener(this);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                FriendComprehensiveDetailActivity2.this.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more has nothing to fetch on this screen; it only closes the footer after
                // 500 ms.
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                                       int headerHeight, int extendHeight) {
                // Half the pull distance gives a parallax shift. For example, an offset of 120 px
                // moves viewSpace down 60 px while mScrollY is 0.
                mOffset = offset / 2;
                viewSpace.setTranslationY(mOffset - mScrollY);
            }
        });
        // Posted so that it runs after the first layout pass; toolbar.getHeight() would still be 0
        // if called directly here.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // The fade range is 170 dp converted to pixels. The color keeps white's RGB with its
            // alpha byte cleared, so an alpha value can be ORed in.
            private int h = SmartUtil.dp2px(170);
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                //获取在整个屏幕内的绝对坐标
                magicIndicator.getLocationOnScreen(location);
                // When the inline tabs scroll above the toolbar's bottom edge, the pinned copy
                // magicIndicatorTitle is shown and the custom scroll view is told to stop
                // scrolling. Otherwise the copy hides and scrolling resumes.
                if (location[1] < toolBarPositionY) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }


                // Updates run only while the previous position was inside the fade range. Example
                // with h = 510 px: scrollY 255 gives alpha 0.5 and an alpha byte of 255*255/510 =
                // 127, so the background is 0x7FFFFFFF. Any scrollY above h clamps to 510, which
                // gives full opacity, 0xFFFFFFFF.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    toolbar.setAlpha(1f * mScrollY / h);
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    viewSpace.setTranslationY(mOffset - mScrollY);
                }
                // Stores the clamped value when the branch ran and the raw value otherwise. Once
                // it reaches h, further fade updates wait until an event arrives after one that
                // reported a scroll below h.
                lastScrollY = scrollY;
            }
        });

        // The toolbar starts fully transparent and becomes visible only as the scroll listener
        // raises its alpha.
        toolbar.setAlpha(0);
        llSendmessage.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
    }


    @Override
    public void setTopColor(int color) {

    }


    /**
     * Sizes the pager to fill the screen below the toolbar and the tab strip, minus a 20 px
     * margin. For example, a 1920 px screen, a 168 px toolbar and a 120 px indicator give 1612 px.
     * It also records the toolbar height for the pin check.
     */
    private void dealWithViewPager() {
        int h = toolbar.getHeight();
        toolBarPositionY = h;
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        lp.height = Utils.getScreenHeightPx(getApplicationContext()) - h - magicIndicator.getHeight() - 20;
        viewPager.setLayoutParams(lp);
    }

    /**
     * Creates three instances of the same fragment type and keeps them in fields, so the handler
     * can push data into fragment1 after a load.
     */
    private List<Fragment> getFragments() {
        //init fragments
        List<Fragment> fragments = new ArrayList<>();
        fragment1 = new FriendSquareIntroductionDetailFragment2();
        fragment2 = new FriendSquareIntroductionDetailFragment2();
        fragment3 = new FriendSquareIntroductionDetailFragment2();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        return fragments;
    }

    /**
     * 顶部分類Indicator
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count; with the fixed titles it is 3.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The normal and selected colors are identical, so the line indicator is the only
                // cue showing which tab is selected.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(FriendComprehensiveDetailActivity2.this, R.color.mainBlack));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(FriendComprehensiveDetailActivity2.this, R.color.mainBlack));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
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
                linePagerIndicator.setColors(ContextCompat.getColor(FriendComprehensiveDetailActivity2.this, R.color.color_main));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Same navigator setup as initMagicIndicator, but for the pinned copy. Binding both strips to
     * the same viewPager keeps their selection identical whichever one is visible.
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
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(FriendComprehensiveDetailActivity2.this, R.color.mainBlack));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(FriendComprehensiveDetailActivity2.this, R.color.mainBlack));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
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
                linePagerIndicator.setColors(ContextCompat.getColor(FriendComprehensiveDetailActivity2.this, R.color.color_main));
                return linePagerIndicator;
            }
        });
        magicIndicatorTitle.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicatorTitle, viewPager);
    }


    /**
     * Waits 500 ms, closes the refresh header, then reloads the detail, which in turn refreshes
     * the friend status.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();

                getYFmobileIndex();
            }
        }, 500);
    }

    /**
     * Handles back, copying the user number, the chat or add-friend row, and the liking row. The
     * last two depend on flags set by the most recent friend-status reply.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // Both branches put the text shown in tvUserNo, including its label prefix, on the
                // clipboard before the toast.
                if (Utils.getSDKVersionNumber() >= 11) {
                    ClipboardManager cmbcopy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    String str = tvUserNo.getText().toString();
                    cmbcopy.setText(str);
                } else {
                    //得到剪贴板管理器
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    String str = tvUserNo.getText().toString();
                    cmb.setPrimaryClip(ClipData.newPlainText(null, str));//创建普通字符型ClipData
                }
                MyShowToast.showShortToast(this, "已复制到粘贴板");
                break;
            case R.id.ll_sendmessage:
                // If the users are already friends, this opens the chat screen with both ids and
                // the viewed user's photo URL and name; that needs mUserInfo, which only the
                // detail load sets. A pending friend request only shows a reminder; otherwise a
                // new request is posted.
                if (isFriendV) {
                    Intent intent = new Intent(this, PredestinaWallChatEnterActivity.class);
                    intent.putExtra("userId", app.mUserInfo.getUserId());
                    intent.putExtra("friendId", InvolvedId);
                    intent.putExtra("photoPath", "https://oss.appservice.example/" + mUserInfo.getPhoto());
                    intent.putExtra("nickName", mUserInfo.getNickName());
                    intent.putExtra("userName", mUserInfo.getNickName());
                    startActivity(intent);
                } else if (isFriendApplyV) {
                    MyShowToast.showShortToast(this, "已发送好友申请");
                } else {
                    getAddFriendData();

                }
                break;
            case R.id.ll_expression:
                // Liking is sent only while showLikeV is false. After a success, the handler
                // reloads the friend status, and that reload updates showLikeV.
                if (showLikeV) {
                    MyShowToast.showShortToast(this, "已向对象表好感");
                } else {
                    getShowLikeData();
                }
                break;
        }
    }

    /**
     * 登录成功后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for BackLogin refreshes the token map and, when a token now
        // exists, reloads the detail. Other request codes and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BackLogin:
                    accessTokens = app.getToken();
                    if (accessTokens != null && !accessTokens.equals("")) {
                        tokens = app.getMapToken(accessTokens);
                    }

                    if (accessTokens != null && !accessTokens.equals("")) {
                        getYFmobileIndex();
                    }
                    break;

            }
        }
    }

    /**
     * Fetches the viewed user's detail with the token headers. A reply counts as success only when
     * status is the string "0"; data is then parsed into mUserInfo before the success code is
     * posted, so the handler can rely on it. Parse errors, a non-zero status, HTTP error codes and
     * I/O failures each set TipError and post Get_DataFailed.
     */
    public void getYFmobileIndex() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(appGetDetailByUserId)
                .get()
                .addParam("userId", InvolvedId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        try {

                            JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                Log.e("TAG", "----------------" + jsonObject.getJSONObject("data").toJSONString());

                                mUserInfo = JSONObject.parseObject(jsonObject.getString("data"), UserInfo.class);

                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {

                                TipError = "数据获取异常";
                                mHandler.sendEmptyMessage(Get_DataFailed);

                            }
                        } catch (JSONException e) {
                            TipError = "返回异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onError(int statusCode) {

                        TipError = "返回异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);

                        super.onError(statusCode);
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
     * Queries the friend status for the viewed user within activityId. On status "0" it stores the
     * data object in the jsonObject field before posting Get_FriendSussces; each failure path sets
     * TipError and posts Get_FriendFailed.
     */
    public void getisFriend() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(isFriend)
                .get()
                .addParam("friendId", InvolvedId)
                .addParam("activityId", activityId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        try {

                            JSONObject jsonObj = JSONObject.parseObject(obj.toString());
                            Log.e("TAG", "------------getisFriend----:" + obj.toString());
                            if (jsonObj.containsKey("status") && jsonObj.getString("status").equals("0")) {
                                jsonObject = jsonObj.getJSONObject("data");

                                mHandler.sendEmptyMessage(Get_FriendSussces);
                            } else {
                                TipError = "数据获取异常";
                                mHandler.sendEmptyMessage(Get_FriendFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "数据获取异常";
                            mHandler.sendEmptyMessage(Get_FriendFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int statusCode) {

                        TipError = "数据获取异常";
                        mHandler.sendEmptyMessage(Get_FriendFailed);

                        super.onError(statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();

                        TipError = "数据获取失败";
                        mHandler.sendEmptyMessage(Get_FriendFailed);

                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * Sends the liking request with the same status check. Success posts PayAttention_DataSussces,
     * which refreshes the friend status so the button text follows the server; the other outcomes
     * set TipError and post a failure code.
     */
    public void getShowLikeData() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(showLike)
                .get()
                .addParam("toUserId", InvolvedId)
                .addParam("activityId", activityId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        try {

                            JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                            Log.e("TAG", "----------------" + obj.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {

                                mHandler.sendEmptyMessage(PayAttention_DataSussces);
                            } else {

                                TipError = "表好感异常";
                                mHandler.sendEmptyMessage(PayAttention_DataFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "表好感异常";
                            mHandler.sendEmptyMessage(PayAttention_DataFailed);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int statusCode) {

                        TipError = "表好感异常";
                        mHandler.sendEmptyMessage(PayAttention_DataFailed);
                        super.onError(statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();

                        TipError = "表好感失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);

                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * Created on the activity's thread, so handleMessage runs there and may touch views. Every
     * message, success or failure, ends in stopProgressDialog, which closes the dialog opened by
     * the request that posted it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:

                    // A placeholder in either coordinate shows the no-location text instead of
                    // computing a distance.
                    if (mUserInfo.getLatitude().contains("未填写") || mUserInfo.getLongitude().contains("未填写")) {
                        tvDistance.setText("     未获取位置  ");
                    } else {
                        // Distance from the viewed user to the signed-in user. Values above 1000
                        // are divided by 1000 and shown with km, so 2500 becomes "2.5km", while
                        // 800 stays "800.0m" because the value is a double.
                        double dis = Utils.getDistance(Utils.isDouble(mUserInfo.getLatitude()), Utils.isDouble(mUserInfo.getLongitude()),
                            Utils.isDouble(detail.getLatitude()), Utils.isDouble(detail.getLongitude()));
                        if (dis > 1000) {
                            Distance = dis / 1000 + "km";
                        } else {
                            Distance = dis + "m";
                        }
                        tvDistance.setText("     距离您" + Distance);

                    }


                    tvNameAge.setText(mUserInfo.getNickName() + "   " + mUserInfo.getAge());
                    tvUserNo.setText("编号:" + mUserInfo.getUserNo());
                    tvAttentionNum.setText("     " + mUserInfo.getAttentionNum() + "人喜欢");
                    tvMarriageExpire.setText("希望" + mUserInfo.getMarriageExpire() + "结婚");
                    toolbarUsername.setText(mUserInfo.getNickName());

                    // Only the exact string "200" marks the user as verified. Both labels use the
                    // same badge drawable.
                    if (mUserInfo.getFaceAuthResult().equals("200")) {
                        tvFaceAuthResult.setText("      认证用户");
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
                        tvFaceAuthResult.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        tvFaceAuthResult.setText("      未认证用户");
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
                        tvFaceAuthResult.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }

                    // Avatar request: a placeholder shows while the image loads and a fallback
                    // icon shows on error. The photo field holds a relative path that is appended
                    // to the storage host.
                    CornerTransform transformation = new CornerTransform(FriendComprehensiveDetailActivity2.this, UIUtil.dip2px(FriendComprehensiveDetailActivity2.this, 50));
                    transformation.setExceptCorner(false, false, false, false);
                    RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_picture)
                        .error(R.mipmap.icon_tab_person_detail_head);
                    Glide.with(FriendComprehensiveDetailActivity2.this).load("https://oss.appservice.example/" + mUserInfo.getPhoto()).apply(options).into(ivHeader);

                    // fragment1 receives the data first; the friend-status request is then chained
                    // so the action buttons reflect the newly loaded profile.
                    fragment1.setViewData();

                    getisFriend();


                    break;
                case Get_DataFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity2.this, TipError);
                    break;
                case PayAttention_DataSussces:

                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity2.this, "表好感成功");

                    getisFriend();

                    // After a successful like, a shared code is set and a string event is posted
                    // on EventBus for other subscribers to react to.
                    WorkConstants.EventDealWith = 70;
                    EventBus.getDefault().post("30");

                    break;
                case PayAttention_DataFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity2.this, TipError);
                    break;
                // Mirrors the like success path: toast, friend-status reload, then the same shared
                // code and event.
                case AddFriendDataSussces:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity2.this, "发送好友申请成功");
                    getisFriend();
                    WorkConstants.EventDealWith = 70;
                    EventBus.getDefault().post("30");
                    break;
                case AddFriendDataFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity2.this, TipError);
                    break;
                // A missing isFriend key keeps the previous isFriendV. isFriendApply is read only
                // when the users are not friends, and showLike is read independently, so each
                // button label follows its own flag.
                case Get_FriendSussces:
                    if (jsonObject.containsKey("isFriend")) {
                        isFriendV = jsonObject.getBoolean("isFriend");
                        if (isFriendV) {
                            tvAddfriend.setText("  去聊天");
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_main_recevicemsg_messagechat);
                            tvAddfriend.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        } else {
                            if (jsonObject.containsKey("isFriendApply")) {
                                isFriendApplyV = jsonObject.getBoolean("isFriendApply");
                            }
                            if (isFriendApplyV) {
                                tvAddfriend.setText("已发送好友申请");
                            } else {
                                tvAddfriend.setText("加好友");
                            }

                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_main_recevicemsg_messageadd);
                            tvAddfriend.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                    }
                    if (jsonObject.containsKey("showLike")) {
                        showLikeV = jsonObject.getBoolean("showLike");
                    }
                    if (showLikeV) {
                        tvExpression.setText("  已表好感");
                    } else {
                        tvExpression.setText("  表好感");
                    }

                    break;
                case Get_FriendFailed:
                    MyShowToast.showShortToast(FriendComprehensiveDetailActivity2.this, TipError);
                    break;


            }
            // Dismisses and drops the dialog for every code, so the next request builds a fresh
            // one.
            stopProgressDialog();
        }
    };

    /**
     * Endpoints on the messaging service for the liking request and the add-friend post.
     */
    String showLike = "https://im.appservice.example/yd-im/im/notice/showLike";

    String addFriend = "https://im.appservice.example/yd-im/im/notice/addFriend";

    /**
     * Posts the friend request on a new thread, sending a JSON body and the raw token. A null
     * reply object, a missing status or a status other than "0" counts as failure, as do I/O and
     * parse errors. The result reaches the UI only through mHandler.
     */
    public void getAddFriendData() {
        startProgressDialog(FriendComprehensiveDetailActivity2.this);

        // head is a long-lived field, so each call overwrites the same two keys. param is rebuilt
        // before the thread starts and reads it.
        head.put("friendId", InvolvedId);
        head.put("activityId", activityId);
        param = JSON.toJSONString(head);

        new Thread() {
            @Override
            public void run() {
                try {

                    String postdata = OKHTTPUtitls.post(addFriend, param, accessTokens);

                    JSONObject jsonObject = JSONObject.parseObject(postdata);
                    if (jsonObject == null || !jsonObject.containsKey("status") || !jsonObject.get("status").toString().equals("0")) {
                        TipError = "发送请求好友失败";
                        mHandler.sendEmptyMessage(AddFriendDataFailed);
                    } else {
                        Log.e("TAG", "-----------UpLoadData--" + jsonObject.toString());

                        mHandler.sendEmptyMessage(AddFriendDataSussces);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();

                    TipError = "发送请求好友失败";
                    mHandler.sendEmptyMessage(AddFriendDataFailed);
                }
            }
        }.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object obj) {


    }

    /**
     * Request body map and its serialized JSON, both filled by getAddFriendData just before the
     * worker thread starts.
     */
    Map<String, String> head = new HashMap<String, String>();
    String param = "";

    /**
     * Runs after super.onCreate. This bind call assigns the same fields that the bind in init
     * assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ButterKnife.bind(this);

    }


    /**
     * Unregisters from EventBus before the base teardown, matching the register call in init.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();


    }

    /**
     * Creates the dialog lazily and reuses it until stopProgressDialog clears it; showing is
     * skipped once the activity is finishing. Overlapping requests share one dialog, so the first
     * reply to arrive closes it.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so repeated calls do nothing. Clearing
     * the reference makes the next start create a new dialog.
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


}
