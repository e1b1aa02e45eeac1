/*
 * Hosts the profile-editing screen as five fragments in a ViewPager, driven by a custom tab strip
 * whose labels come from mTitles. Selecting a tab moves the pager and changing page moves the tab
 * highlight, so the two stay in step in both directions. Picker results arrive in
 * onActivityResult, where the request code decides which fragment receives each selected
 * LocalMedia through setTakePicture. A successful result for code 999 just closes the screen. The
 * fragment fields are kept so those results reach the same instances the pager shows.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.CommonTabLayout;
import com.pelsavel.friendstochat.view.TabView.TabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.CustomTabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 编辑个人用户资料

 */

public class MainUserInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.MyTitle)
    MyTitleView MyTitle;
    @Bind(R.id.tableLayout)
    TabLayout tableLayout;
    @Bind(R.id.ctl_tab)
    CommonTabLayout ctlTab;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.loading)
    LinearLayout loading;

    /**
     * This order fixes the tab order. It must match the order in which fragments are added to
     * mFragments, because tab index and page index are used interchangeably.
     */
    String[] mTitles = {"基础资料", "工作教育", "兴趣爱好", "择偶标准", "资产情况"};
    ArrayList<Fragment> mFragments = new ArrayList<>();
    UserInfoFragment mMyOrderListFragment1;
    UserEducationInfoFragment mMyOrderListFragment2;
    UserHobbiesFragment mMyOrderListFragment3;
    UserStandardFragment mMyOrderListFragment4;
    UserAssetsFragment mMyOrderListFragment5;
    Context mContext;
    Random mRandom = new Random();
    String accessTokens;
    private View mDecorView;

    /**
     * Request codes compared against requestCode in onActivityResult.
     */
    public static final int WorkEdu_Pick_IMAGE = 1;

    public static final int Face_Pick_IMAGE = 2;
    public static final int Assets_Pick_IMAGE = 2;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public void init(Bundle save) {
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        initView();
        initEvent();
    }

    private void initView() {
        mContext = this;
        accessTokens = app.getToken();
        initFragment();
        MyTitle.setTitle(true, "编辑资料");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        for (int i = 0; i < mTitles.length; i++) {
            // One entity per title, so the strip gets exactly as many tabs as mTitles has entries:
            // five here.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        //数据初始化
        ctlTab.setTabData(mTabEntities);

        mMyOrderListFragment1 = new UserInfoFragment();
        mMyOrderListFragment2 = new UserEducationInfoFragment();
        mMyOrderListFragment3 = new UserHobbiesFragment();
        mMyOrderListFragment4 = new UserStandardFragment();
        mMyOrderListFragment5 = new UserAssetsFragment();



        // Insertion order defines page indices 0 to 4, which line up with the tab indices built
        // above.
        mFragments.add(mMyOrderListFragment1);
        mFragments.add(mMyOrderListFragment2);
        mFragments.add(mMyOrderListFragment3);
        mFragments.add(mMyOrderListFragment4);
        mFragments.add(mMyOrderListFragment5);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));


        /**
         * 设置tabLayout,与 viewpager联动
         */
        ctlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is used directly as the page index, which relies on the
                // matching orders set above.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against the callback arriving after onDestroy has unbound and nulled the
                // tab strip field.
                if (ctlTab != null) {
                    ctlTab.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the first page so the pager and the tab strip begin aligned at index 0.
        mViewPager.setCurrentItem(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references once the activity is being destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_user_info;
    }

    @Override
    public void onClick(View v) {
        // The id is read but not used, so clicks routed here have no effect.
        v.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored entirely, including for code 999.
        if (resultCode == RESULT_OK) {
            final List<LocalMedia> selectList;
            switch (requestCode) {
                //这是想要获取的图片
                case WorkEdu_Pick_IMAGE:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected item goes to the fragment one at a time. For example, picking
                    // three images calls setTakePicture three times, in the order the list holds
                    // them.
                    for (LocalMedia media : selectList) {
                        LogUtil.e("---------------------选中图片:"
                                + media.getPath() + "------------"
                                + media.getCompressPath());
                        mMyOrderListFragment2.setTakePicture(media);
                    }
                    break;
                //这是想要获取的图片
                case Assets_Pick_IMAGE:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        LogUtil.e("---------------------选中图片:"
                                + media.getPath() + "------------"
                                + media.getCompressPath());
                        mMyOrderListFragment5.setTakePicture(media);
                    }
                    break;
                // A screen started with request code 999 that returns RESULT_OK closes this editor
                // as well.
                case 999:
                  finish();
                    break;

                default:
                    break;


            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void setTopColor(int color) {

    }

    private void initEvent() {
    }


}
