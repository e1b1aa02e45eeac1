/*
 * Hosts two pages, FavorateListFragment and FavorateList2Fragment, in a ViewPager kept in step
 * with a SegmentTabLayout. init binds the views and saves the isBackData extra in a static field
 * that FavorateListFragment reads after each successful load. It then sets up the title bar and
 * builds the pager. Choosing a tab moves the pager, and swiping to a page selects the matching
 * tab.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.SegmentTabLayout;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class FavoratesListActivity extends BaseActivity implements View.OnClickListener {
    Context mContext;

    MyTitleView MyTitle;
    SegmentTabLayout tabLayout_1;
    ViewPager viewPager;
    LinearLayout loading;

    String accessTokens;
    MyPagerAdapter mDemandAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Shared through a static field; it is null when the intent has no isBackData extra, which
     * FavorateListFragment treats the same as "0" or empty.
     */
    public static String isBackData = "";//是否需要刷新申请人列表

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Must be set before initFragment creates the fragments that read it.
        isBackData = getIntent().getStringExtra("isBackData");
        initView();
        initFragment();
    }

    private void initView() {
        mContext = this;
        // Offsets the title bar by the status bar height.
        setMargin(MyTitle, getStatusBarHeight(mContext));
        MyTitle.setTitle(true, "好感列表");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoratesListActivity.this.finish();

            }
        });
        accessTokens = app.getToken();

    }

    /**
     * Tab titles are in the same order as the fragments added to mFragments, so tab index i shows
     * page i.
     */
    private String[] mTitles = {" 收到的好感 ", " 表达的好感 "};
    FavorateListFragment mPersonalFragment;
    FavorateList2Fragment mWorkEduFragment;

    private void initFragment() {
        tabLayout_1.setTabData(mTitles);
        // Clearing first keeps a repeated call from adding a second pair of fragments.
        mFragments.clear();
        mPersonalFragment = new FavorateListFragment();
        mWorkEduFragment = new FavorateList2Fragment();

        mFragments.add(mPersonalFragment);
        mFragments.add(mWorkEduFragment);
        mDemandAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mDemandAdapter);
        //选择监听
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Mirrors the tab listener so swiping also updates the selected tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tabLayout_1.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager.setCurrentItem(0);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the four bound fields once the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View view) {
        view.getId();

    }

    @Override
    public void setTopColor(int color) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorates_list;
    }


}
