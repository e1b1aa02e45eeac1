/*
 * Hosts three order lists as tabs. initFragment creates one fragment per title, hands them to a
 * pager adapter, and links the CommonTabLayout and the ViewPager in both directions. Selecting a
 * tab moves the pager to that position, and swiping the pager selects the matching tab. The title
 * array, tab entities and fragment list must therefore keep the same order and length.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Order;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.CommonTabLayout;
import com.pelsavel.friendstochat.view.TabView.TabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.CustomTabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * Description 我的 订单
 */
public class MyOrderDetailListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.MyTitle)
    MyTitleView MyTitle;
    @Bind(R.id.tableLayout)
    TabLayout tableLayout;
    @Bind(R.id.ctl_tab)
    CommonTabLayout ctl_tab;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.loading)
    LinearLayout loading;
    String accessTokens;
    Context mContext;
    private View mDecorView;
    /**
     * Tab titles; the title at position i labels the fragment at position i in mFragments.
     */
    String[] mTitles = {"待付款", "已完成", "未完成"};
    ArrayList<Fragment> mFragments = new ArrayList<>();
    MyOrderListFragment mMyOrderListFragment1;
    MyCompleteOrderListFragment mMyOrderListFragment2;
    MyUnfinishedOrderListFragment mMyOrderListFragment3;
    Random mRandom = new Random();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void setTopColor(int positon) {
    }

    /**
     * Binding must run before setMargin and initView, which read the bound fields.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));


        initView();
        initEvent();
    }

    private void initView() {
        mContext = this;
        accessTokens = app.getToken();
        initFragment();
        MyTitle.setTitle(true, "订单");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFragment() {
        // One tab entity per title, so three titles give three tabs.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        ctl_tab.setTabData(mTabEntities);
        mMyOrderListFragment1 = new MyOrderListFragment();
        mMyOrderListFragment2 = new MyCompleteOrderListFragment();
        mMyOrderListFragment3 = new MyUnfinishedOrderListFragment();
        mFragments.add(mMyOrderListFragment1);
        mFragments.add(mMyOrderListFragment2);
        mFragments.add(mMyOrderListFragment3);
        // The adapter gets the fragments in the same order as the titles: MyOrderListFragment,
        // then MyCompleteOrderListFragment, then MyUnfinishedOrderListFragment.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        ctl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab selection drives the pager; reselecting the current tab does nothing.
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
                // The null check covers the tab view, which unbind clears in onDestroy.
                if (ctl_tab != null) {
                    ctl_tab.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on page 0, the one titled 待付款.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and nulls the five bound fields through the binder's
        // unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void initEvent() {

    }


}
