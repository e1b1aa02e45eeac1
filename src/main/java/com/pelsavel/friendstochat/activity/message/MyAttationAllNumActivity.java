/*
 * Shows a follow-list screen with two tabs backed by list fragments in a ViewPager. init binds the
 * views and stores the caller's isBackData extra in a static field. initView then sets the title
 * bar and reads the token, and initFragment builds the pages and keeps the tab bar and pager in
 * step. onDestroy releases the bound views.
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
import com.pelsavel.friendstochat.activity.message.fragment.AttationMyListFragment;
import com.pelsavel.friendstochat.activity.message.fragment.MyAttationListFragment;
import com.pelsavel.friendstochat.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.SegmentTabLayout;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MyAttationAllNumActivity extends BaseActivity implements View.OnClickListener {
    MyTitleView MyTitle;
    SegmentTabLayout tabLayout_1;
    ViewPager viewPager;
    Context mContext;
    LinearLayout loading;
    String accessTokens;
    /**
     * Static, so every instance shares it and each launch overwrites the value left by the
     * previous one.
     */
    public static String isBackData = "";

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {" 我关注的 ", " 关注我的 "};
    AttationMyListFragment mPersonalFragment;
    MyAttationListFragment mWorkEduFragment;
    MyPagerAdapter mDemandAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // Binding must precede initView and initFragment, which dereference the bound view fields.
        ButterKnife.bind(MyAttationAllNumActivity.this);
        // getStringExtra gives null when the launching intent has no isBackData extra, which
        // replaces the empty default.
        isBackData = getIntent().getStringExtra("isBackData");
        initView();
        initFragment();
    }

    private void initView() {
        mContext = MyAttationAllNumActivity.this;
        // Offsets the title bar by the status bar height before its title and back action are set.
        setMargin(MyTitle, getStatusBarHeight(MyAttationAllNumActivity.this));
        MyTitle.setTitle(true, "关注列表");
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
        mPersonalFragment = new AttationMyListFragment();
        mWorkEduFragment = new MyAttationListFragment();

        // Insertion order sets page order: MyAttationListFragment becomes page 0 under the first
        // title, and AttationMyListFragment becomes page 1 under the second.
        mFragments.add(mWorkEduFragment);
        mFragments.add(mPersonalFragment);

        mDemandAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mDemandAdapter);
        // Tapping tab 1 calls setCurrentItem(1), and the pager's onPageSelected(1) then sets tab
        // 1, which is already current, so the two listeners settle after one round.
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
        // Opens on page 0, the list under the first title.
        viewPager.setCurrentItem(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_myattation_all_num;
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
