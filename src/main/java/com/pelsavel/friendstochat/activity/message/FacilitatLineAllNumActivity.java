/*
 * Shows a browsing-history screen with two tabs, each backed by a list fragment inside a
 * ViewPager. init binds the views first. initView then sets up the title bar and reads the token.
 * initFragment then builds the pages and links the tab bar and the pager so each follows the
 * other. onDestroy releases the bound views.
 */
package com.pelsavel.friendstochat.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.message.fragment.BrowsingHistoryList2Fragment;
import com.pelsavel.friendstochat.activity.message.fragment.BrowsingHistoryListFragment;
import com.pelsavel.friendstochat.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.SegmentTabLayout;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class FacilitatLineAllNumActivity extends BaseActivity implements View.OnClickListener {
    Context mContext;
    String accessTokens;
    MyTitleView MyTitle;
    SegmentTabLayout tabLayout_1;
    ViewPager viewPager;
    LinearLayout loading;
    public static String isBackData = "";

    /**
     * Page list handed to the pager adapter; page i here sits under tab i of mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {" 我看过的 ", " 看过我的 "};
    BrowsingHistoryListFragment mPersonalFragment;
    BrowsingHistoryList2Fragment mWorkEduFragment;
    MyPagerAdapter mDemandAdapter;
    @Override
    public void init(Bundle savedInstanceState) {
        // Binding must come first, because initView and initFragment dereference MyTitle,
        // tabLayout_1 and viewPager, which stay null until bound.
        ButterKnife.bind(FacilitatLineAllNumActivity.this);
        initView();
        initFragment();
    }

    private void initView() {
        mContext = FacilitatLineAllNumActivity.this;
        // Offsets the title bar by the status bar height before its title and back action are set.
        setMargin(MyTitle, getStatusBarHeight(FacilitatLineAllNumActivity.this));
        MyTitle.setTitle(true, "浏览记录");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        accessTokens = app.getToken();
    }


    private void initFragment() {
        tabLayout_1.setTabData(mTitles);
        // Clearing keeps the list at exactly two pages if initFragment runs again on the same
        // instance.
        mFragments.clear();
        mPersonalFragment = new BrowsingHistoryListFragment();
        mWorkEduFragment = new BrowsingHistoryList2Fragment();

        mFragments.add(mPersonalFragment);
        mFragments.add(mWorkEduFragment);

        mDemandAdapter = new  MyPagerAdapter (getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mDemandAdapter);
        // Tab and pager follow each other. Tapping tab 1 calls setCurrentItem(1), the pager then
        // reports onPageSelected(1) and sets tab 1 again, which is already current, so the
        // exchange ends there.
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Keeps the tab highlight in step when the user swipes the pager instead of tapping a tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout_1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Opens on page 0, so the list under the first title is shown on entry.
        viewPager.setCurrentItem(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_facilitat_line_all_num;
    }

    @Override
    public void setTopColor(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields once the activity is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

}
