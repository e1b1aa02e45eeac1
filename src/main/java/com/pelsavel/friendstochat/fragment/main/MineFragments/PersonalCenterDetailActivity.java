/*
 * Shows a user's profile page: a collapsing header with avatar, name, number and verification text
 * above three tab pages, plus a second copy of the tab bar that is shown in place of the inline
 * one once that one scrolls under the toolbar. init binds the views, wires listeners and scroll
 * effects in initEvent, then calls initView, which builds the pager and both tab bars, reads the
 * stored token and starts the first load. getYFmobileIndex requests the user detail over HTTP. Its
 * callback only stores results and posts a message, and mHandler fills the header and tells the
 * first page to refresh. The same load reruns on a delayed refresh, on certain EventBus signals
 * and when the edit screen returns OK.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.content.Context;
import android.content.Intent;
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
import com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo.MainUserInfoActivity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.Bar.StatusBarUtil;
import com.pelsavel.friendstochat.tools.WorkConstants;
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

/**
 * Acts as its own click listener for the back and both edit views. It also supplies an onRefresh
 * that reloads the profile after a short delay.
 */
public class PersonalCenterDetailActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener {

    /**
     * Raw token from app.getToken. tokens is its parsed map, stays null until a non-empty token is
     * seen, and is the map each request passes along.
     */
    String accessTokens = "";
    //标题
    private String[] mTitles = {"个人简介", "活动及评论", "人物风云榜"};
    /**
     * Fixed-size list view over mTitles. Its size of three sets the tab count of both navigators
     * and matches the three pages built in getFragments.
     */
    private List<String> mDataList = Arrays.asList(mTitles);//转成集合
    /**
     * Toolbar height in pixels, set in dealWithViewPager after layout. Until then it is 0, so the
     * scroll listener cannot show the pinned bar for any non-negative y.
     */
    int toolBarPositionY = 0;
    ImageView ivHeader;//头布局背景
    CollapsingToolbarLayout collapse;//头布局
    MagicIndicator magicIndicator;//导航栏
    ViewPager viewPager;//滑动布局
    MyNestedScrollView scrollView;//滑动监听NestedScrollView
    SmartRefreshLayout refreshLayout;//刷新布局
    TextView toolbar_username;//toolbar的username
    ButtonBarLayout buttonBarLayout;
    Toolbar toolbar;//toolbar
    FrameLayout flActivity;
    MagicIndicator magicIndicatorTitle;
    /**
     * Half of the refresh header's current pull offset, kept so the scroll listener can include it
     * in the header translation.
     */
    private int mOffset = 0;
    /**
     * Scroll distance clamped to the fade range h. Both listeners set viewSpace's translation to
     * mOffset minus mScrollY, so a drag and a scroll combine instead of overwriting each other.
     * For example, a 120 px pull with 40 px scrolled gives 60 - 40 = 20 px down.
     */
    private int mScrollY = 0;
    LinearLayout viewSpace;
    TextView visitor;
    RelativeLayout panelLyt;
    TextView tvNameAge;
    TextView tvFaceAuthResult;
    TextView tvUserNo;
    LinearLayout llMagicIndicator;
    ImageView ivBack;
    TextView ll_editor;
    LinearLayout ll_editor2;

    Map<String, String> tokens = null;
    Random mRandom = new Random();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    CustomProgressDialog progressDialog;

    /**
     * Last profile parsed from the detail response, replaced on each successful load. The network
     * callback writes it and mHandler reads it after the success message.
     */
    public UserInfo mUserInfo;
    /**
     * Three instances of the same fragment class. Only fragment1 is told to refresh after a load.
     */
    PersonalInformationDetailFragment fragment1;
    PersonalInformationDetailFragment fragment2;
    PersonalInformationDetailFragment fragment3;

    /**
     * Request code for the edit screen. onActivityResult reloads only when a result comes back
     * with this code and RESULT_OK.
     */
    public final int BackLogin = 6666;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Binds the view fields before anything below touches toolbar or other views.
        ButterKnife.bind(this);
        // 仅改变状态栏显示色
        StatusBarUtil.immersive(this);
        //设置状态栏高度，防止4.4以下遮挡效果
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // initEvent runs before initView, so listeners and the deferred pager sizing are in place
        // before the adapters are set and the first load starts.
        initEvent();
        initView();
    }

    @Override
    public void setTopColor(int color) {

    }

    public void initView() {

        // Starts fully transparent. The scroll listener raises the background alpha as the page
        // scrolls.
        toolbar.setBackgroundColor(0);

        // getFragments creates the three pages handed to the adapter and also stores them in
        // fragment1 to fragment3.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), getFragments()));
        /** 加载剩余的几个Fragment*/
        viewPager.setOffscreenPageLimit(10);//指定ViewPager的左右两侧缓存的个数

        // When the token is null or empty, tokens keeps its previous value, which is null on first
        // entry.
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }

        initMagicIndicator();
        initMagicIndicatorTitle();
        // First load. Its result fills the header through mHandler.
        getYFmobileIndex();
        // onDestroy unregisters this.
        EventBus.getDefault().register(this);
    }

    public void initEvent() {

        // Uses the classic text header for the pull-down.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        ivBack.setOnClickListener(this);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 2000 ms; this listener loads nothing.
                refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Uses half the header offset, net of the current scroll, so the header space
                // moves at half the drag speed. A 200 px pull at scroll 0 moves viewSpace 100 px
                // down.
                mOffset = offset / 2;
                viewSpace.setTranslationY(mOffset - mScrollY);
            }
        });
        // Deferred until the toolbar has been laid out, because dealWithViewPager reads real
        // heights that are 0 before layout.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Fade range: the toolbar goes from transparent to opaque over the first 170 dp of
            // scroll.
            private int h = SmartUtil.dp2px(170);
            // RGB of the white color resource with its alpha byte cleared, so a computed alpha can
            // be ORed in below.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0xffffff;
            // Previous scrollY seen by this listener. It is the clamped value whenever the fade
            // was applied.
            private int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Screen position of the inline tab bar, compared against the toolbar height.
                int[] location = new int[2];
                magicIndicator.getLocationOnScreen(location);
                int y = location[1];
                // Once the bar's top is above that line, the pinned copy is shown and
                // setNeedScroll is switched off. Below the line the copy is hidden and
                // setNeedScroll is switched back on.
                if (y < toolBarPositionY) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);//子RecyclerView获取了滑动事件
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
                // Updates the fade only while the previous position was inside the range. Once the
                // page has scrolled past h, the toolbar stays opaque until an event starts from
                // below h again.
                if (lastScrollY < h) {
                    // Clamps to h. With h = 510 px, a scrollY of 800 becomes 510 and the toolbar
                    // is fully opaque.
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    toolbar.setAlpha(1f * mScrollY / h);
                    // The alpha byte grows with scroll. At scrollY 255 of h 510, integer math
                    // gives 255 * 255 / 510 = 127, so 0x7F goes in the top byte over the RGB in
                    // color.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    viewSpace.setTranslationY(mOffset - mScrollY);
                }
                lastScrollY = scrollY;
            }
        });
        // Invisible until the first scroll raises the alpha through the listener above.
        toolbar.setAlpha(0);

        ll_editor2.setOnClickListener(this);
        ll_editor.setOnClickListener(this);
    }

    //处理eventBus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object message) {
        // Decides by the shared WorkConstants.EventDealWith value, not by the message content.
        // Values 20, 60 and 61 all re-read the token and reload; any other value does nothing. It
        // runs on the main thread as the annotation requests.
        if (WorkConstants.EventDealWith == 20) {
            accessTokens = app.getToken();
            if (accessTokens != null && !accessTokens.equals("")) {
                tokens = app.getMapToken(accessTokens);
            }
            getYFmobileIndex();
        } else if (WorkConstants.EventDealWith == 60) {
            accessTokens = app.getToken();
            if (accessTokens != null && !accessTokens.equals("")) {
                tokens = app.getMapToken(accessTokens);
            }
            getYFmobileIndex();
        } else if (WorkConstants.EventDealWith == 61) {
            accessTokens = app.getToken();
            if (accessTokens != null && !accessTokens.equals("")) {
                tokens = app.getMapToken(accessTokens);
            }
            getYFmobileIndex();
        }
    }

    /**
     * Sizes the pager to fill the screen below the toolbar and the tab bar, less 20 px. A 1920 px
     * screen with a 168 px toolbar and a 120 px tab bar gives 1920 - 168 - 120 - 20 = 1612 px. It
     * also records toolBarPositionY for the scroll listener.
     */
    private void dealWithViewPager() {//viewpager高度设置
        toolBarPositionY = toolbar.getHeight();
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        int screenHeight = getScreenHeightPx(getApplicationContext());
        params.height = screenHeight - toolBarPositionY - magicIndicator.getHeight() - 20;
        viewPager.setLayoutParams(params);
    }

    /**
     * Uses the real display metrics, which include the system bar areas. Returns 0 when the window
     * service is unavailable.
     */
    public static int getScreenHeightPx(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
            return outMetrics.heightPixels;
        }
        return 0;
    }

    /**
     * Creates new fragment instances on each call and overwrites fragment1 to fragment3, which
     * mHandler uses.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragment1 = new PersonalInformationDetailFragment();
        fragment2 = new PersonalInformationDetailFragment();
        fragment3 = new PersonalInformationDetailFragment();

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        return fragments;
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        // Both tab bars are built the same way and bound to the same pager, so selecting a page
        // updates both.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            //这里自定义一个颜色渐变的页签样式
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // index stays within 0 to 2 because getCount reports the list size.
                simplePagerTitleView.setText(mDataList.get(index));
                // The normal and selected colors come from the same resource, so only the
                // underline marks the current tab.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PersonalCenterDetailActivity.this, R.color.mainBlack));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PersonalCenterDetailActivity.this, R.color.mainBlack));
                simplePagerTitleView.setTextSize(16);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps to the page without the smooth-scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));//文字下划线高度
                indicator.setLineWidth(UIUtil.dip2px(context, 20));//文字下划线宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(PersonalCenterDetailActivity.this, R.color.color_main));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to this bar.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initMagicIndicatorTitle() {
        // Same configuration as initMagicIndicator, for the copy that the scroll listener shows
        // when the inline bar scrolls under the toolbar.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            //这里自定义一个颜色渐变的页签样式
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PersonalCenterDetailActivity.this, R.color.mainBlack));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PersonalCenterDetailActivity.this, R.color.mainBlack));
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));//文字下划线高度
                indicator.setLineWidth(UIUtil.dip2px(context, 20));//文字下划线宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(PersonalCenterDetailActivity.this, R.color.color_main));
                return indicator;
            }
        });
        magicIndicatorTitle.setNavigator(commonNavigator);
        // Bound to the same pager, so both bars follow the same page.
        ViewPagerHelper.bind(magicIndicatorTitle, viewPager);
    }

    @Override
    //拖拽刷新
    public void onRefresh(RefreshLayout layout) {
        //延迟500毫秒后刷新
        layout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the 500 ms delay, ends the refresh and clears any no-more-data state
                // before reloading. The reload's result arrives later through mHandler.
                layout.finishRefresh();
                layout.resetNoMoreData();
                getYFmobileIndex();
            }
        }, 500);
    }


    //点击事件
    @Override
    public void onClick(View v) {
        // Both editor views open the same edit screen for a result with BackLogin. The Log extra
        // passes this screen's name to it.
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_editor: {
                Intent intent = new Intent(PersonalCenterDetailActivity.this, MainUserInfoActivity.class);
                intent.putExtra("Log", "PersonalCenterDetailActivity");
                startActivityForResult(intent, BackLogin);
                break;
            }
            case R.id.ll_editor2: {
                Intent intent = new Intent(PersonalCenterDetailActivity.this, MainUserInfoActivity.class);
                intent.putExtra("Log", "PersonalCenterDetailActivity");
                startActivityForResult(intent, BackLogin);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, changes nothing.
        if (resultCode == RESULT_OK && requestCode == BackLogin) {
            accessTokens = app.getToken();
            if (accessTokens != null && !accessTokens.equals("")) {
                tokens = app.getMapToken(accessTokens);
            }
            // Reloads only with a non-empty token; otherwise tokens and the header keep their old
            // values.
            if (accessTokens != null && !accessTokens.equals("")) {
                getYFmobileIndex();
            }
        }
    }
    /**
     * Text for the failure toast, set by the network callback before it posts Get_DataFailed.
     */
    String TipError = "";
    String getDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/getDetail";
    String paramDetail = "";
    /**
     * Shows the progress dialog, then sends a GET for the current user's detail with the userId
     * from app.mUserInfo and the tokens map. The callback does no view work itself: it stores
     * mUserInfo or TipError and posts to mHandler, which updates the views and closes the dialog.
     */
    public void getYFmobileIndex() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder().
                url(getDetail).
                get().
                addParam("userId", app.mUserInfo.getUserId()).
                build().
                enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            JSONObject ob = JSONObject.parseObject(result.toString());
                            Log.e("TAG", "----------------" + result.toString());
                            // Success needs status "0". Any other status, or a missing status key,
                            // posts Get_DataFailed with TipError left as it was.
                            if (ob.containsKey("status") && ob.getString("status").equals("0")) {
                                // Serializes the data object again and parses it into UserInfo,
                                // replacing the previous mUserInfo.
                                mUserInfo = JSONObject.parseObject(ob.getJSONObject("data").toJSONString(), UserInfo.class);
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException e) {
                            // A malformed body ends up here and is reported as a failure.
                            TipError = "返回异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int iCode) {
                        TipError = "返回异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(iCode);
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
     * The what codes for mHandler. The callback posts 0 or 1, and only 0, 1 and 3 have cases
     * below.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int PayAttention_DataSussces = 2;
    public static final int PayAttention_DataFailed = 3;
    /**
     * Created while the activity is constructed, and with no Looper argument it handles messages
     * on that thread's looper, so it may update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // Skips the view updates for a destroyed activity; stopProgressDialog after
                    // the switch still runs.
                    if (isDestroyed()) {
                        break;
                    }
                    // Finds the dictionary entry whose key equals the user's marriageExpire and
                    // shows its value. With no match, the name line is not updated.
                    for (int i = 0; i < app.marriageExpire.size(); i++) {
                        if (app.marriageExpire.get(i).getDicKey().equals(mUserInfo.getMarriageExpire())) {
                            tvNameAge.setText(mUserInfo.getNickName() + "   " + mUserInfo.getAge() + "  希望" + app.marriageExpire.get(i).getDicValue() + "结婚");
                            break;
                        }
                    }
                    tvUserNo.setText("编号:" + mUserInfo.getUserNo());
                    toolbar_username.setText(mUserInfo.getNickName());
                    //是否认证
                    if (mUserInfo.getFaceAuthResult().equals("200")) {
                        tvFaceAuthResult.setText("      认证用户");
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
                        tvFaceAuthResult.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        tvFaceAuthResult.setText("      未认证用户");
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);//未认证
                        tvFaceAuthResult.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }


                    //设置圆角角度
                    CornerTransform transformation = new CornerTransform(PersonalCenterDetailActivity.this, UIUtil.dip2px(PersonalCenterDetailActivity.this, 50));
                    transformation.setExceptCorner(false, false, false, false);//依次是 左上，右上，左下，右下

                    // Shows a placeholder while the image loads and a fallback head icon if the
                    // load fails.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.default_picture)
                            .error(R.mipmap.icon_tab_person_detail_head);

                    // Appends the stored photo path to a fixed image host.
                    Glide.with(PersonalCenterDetailActivity.this).load("https://oss.photos.example/" + mUserInfo.getPhoto()).apply(options).into(ivHeader);

                    // Only the first page is asked to refresh from the new data.
                    fragment1.setViewData();

                    break;
                case Get_DataFailed:
                    Toast.makeText(PersonalCenterDetailActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
                case PayAttention_DataFailed:
                    Toast.makeText(PersonalCenterDetailActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;

            }
            // Runs after every message, success or failure, so each load closes its dialog.
            stopProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds again after super.onCreate. Each bind reassigns the same fields through the
        // binder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    //        显示滚动进度条
    public void startProgressDialog(Context context) {
        // Created lazily and reused until stopProgressDialog drops the reference.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        // Not shown while the activity is finishing.
        if (!isFinishing())
            progressDialog.show();
    }

    //        停止滚动进度条
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Dismisses only a dialog that is showing and then clears the reference, so the next start
        // builds a new one. A dialog that is not showing is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
