/*
 * Drives the user's own page, where two text tabs and a segment tab strip switch a ViewPager
 * between an interaction fragment and a personal-centre fragment, inside a pull-to-refresh layout.
 * Each time it runs, onCreateView inflates and binds the layout, wires the click and refresh
 * listeners, then builds the pager, so every bound field is set before it is used. A tap on the
 * go-login panel either opens login or, once logged in, opens a screen chosen from the first entry
 * of app.IndexMissProgress. Views are unbound in onDestroyView.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.MineInteractiveFragment;
import com.pelsavel.friendstochat.fragment.main.MineFragments.PersonalCenterFragment;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.view.TabView.SegmentTabLayout;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MineFragment extends Fragment implements View.OnClickListener, OnRefreshListener {
    SegmentTabLayout tabLayout_1;
    TextView tvInteractive;
    TextView tvPersonal;
    ViewPager viewPager;
    LinearLayout loading;
    View view;
    Context mContext;
    String accessTokens;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The titles feed the segment tab strip, and their order matches mFragments: index 0 is the
     * interaction page, index 1 the personal centre.
     */
    private String[] mTitles = {"我的互动", "个人中心"};
    MyPagerAdapter mDemandAdapter;
    MineInteractiveFragment mPersonalFragment;
    PersonalCenterFragment mWorkEduFragment;

    SmartRefreshLayout refreshLayout;
    int IndexPage = 0;
    LinearLayout ll_showview;
    RelativeLayout rv_notshowview;
    LinearLayout ll_goLogin;


    public MineFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_mine, null);
        ButterKnife.bind(this, view);

        initView();
        initEvent();
        initFragment();
        return view;
    }

    /**
     * Request code passed with the login intent, so the returned result can be told apart from
     * others.
     */
    public final int BackLogin = 6666;

    private void setShowView() {
        // Shows the logged-in panel only when app.mLogins is exactly "1"; any other value shows
        // the logged-out panel.
        if (app.mLogins.equals("1")) {
            // 已经登陆啦
            ll_showview.setVisibility(View.VISIBLE);
            rv_notshowview.setVisibility(View.GONE);
        } else {
            // 未登陆
            ll_showview.setVisibility(View.GONE);
            rv_notshowview.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        mContext = getContext();
        // The token is read once per view creation, so this field keeps that value until the next
        // onCreateView.
        accessTokens = app.getToken();
    }


    private void initEvent() {
        tvInteractive.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        ll_goLogin.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);//刷新时间，及页面刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext())); //传入刷新头部
    }

    private void initFragment() {

        tabLayout_1.setTabData(mTitles);

        // Clearing first keeps the list at two fragments, since onCreateView, and so this method,
        // runs again each time the view is recreated.
        mFragments.clear();
        mPersonalFragment = new MineInteractiveFragment();
        mWorkEduFragment = new PersonalCenterFragment();

        mFragments.add(mPersonalFragment);
        mFragments.add(mWorkEduFragment);

        // The child fragment manager ties the two pages to this fragment's lifecycle rather than
        // the activity's.
        mDemandAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);

        viewPager.setAdapter(mDemandAdapter);
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout_1.setCurrentTab(position);
                // Page 0 gives tvInteractive a white background with main-colour text and gives
                // tvPersonal the reverse; page 1 swaps them, matching the colours set in onClick.
                if (position == 0) {

                    tvPersonal.setBackgroundResource(R.color.color_main);
                    tvInteractive.setBackgroundResource(R.color.white);

                    tvPersonal.setTextColor(getResources().getColor(R.color.white));
                    tvInteractive.setTextColor(getResources().getColor(R.color.color_main));

                } else {
                    tvPersonal.setBackgroundResource(R.color.white);
                    tvInteractive.setBackgroundResource(R.color.color_main);

                    tvPersonal.setTextColor(getResources().getColor(R.color.color_main));
                    tvInteractive.setTextColor(getResources().getColor(R.color.white));

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        Log.e("TAG", "------------------数据刷新");
        // No data is reloaded here; after 500 ms the header is closed and the no-more-data state
        // reset, so the gesture only logs and animates.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Text-tab taps move the pager and set the colours directly, and onPageSelected then
        // repeats the same colours if the page actually changes.
        switch (v.getId()) {
            case R.id.tv_interactive:
                viewPager.setCurrentItem(0);
                tvPersonal.setBackgroundResource(R.color.color_main);
                tvInteractive.setBackgroundResource(R.color.white);

                tvPersonal.setTextColor(getResources().getColor(R.color.white));
                tvInteractive.setTextColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.tv_personal:
                viewPager.setCurrentItem(1);
                tvPersonal.setBackgroundResource(R.color.white);
                tvInteractive.setBackgroundResource(R.color.color_main);

                tvPersonal.setTextColor(getResources().getColor(R.color.color_main));
                tvInteractive.setTextColor(getResources().getColor(R.color.white));
                break;

            case R.id.ll_goLogin:
                goLogin();
                break;
        }


    }


    private void goLogin() {
        // When app.mLogins is "0" the login screen opens for a result; otherwise, if
        // app.IndexMissProgress has any entry, its first entry picks the screen, and an empty list
        // does nothing.
        if (app.mLogins.equals("0")) {
            Intent iLogin = new Intent(mContext, LoginActivity.class);
            iLogin.putExtra("Log", "FriendSquareIntroductionDetailFragment");
            startActivityForResult(iLogin, BackLogin);
        } else if (app.IndexMissProgress.size() > 0) {
            // The entry is passed through Utils.isInts, turned to text and parsed, so text that
            // isn't an integer makes parseInt throw NumberFormatException.
            IndexPage = Integer.parseInt("" + Utils.isInts(app.IndexMissProgress.get(0)));
            // Values up to 1 open UserInfoActivity, 2 opens ScreenPhotoActivity, 3 to 7 open
            // CertificationActivity and 8 opens FaceAuthActivity; for example, 5 opens
            // certification, and 9 or above opens nothing.
            if (IndexPage <= 8) {// 未处理
                if (IndexPage <= 1) {
                    Intent iHome6 = new Intent(mContext, UserInfoActivity.class);
                    startActivity(iHome6);
                } else if (IndexPage <= 2) {
                    Intent iHome7 = new Intent(mContext, ScreenPhotoActivity.class);
                    startActivity(iHome7);

                } else if (IndexPage >= 3 && IndexPage <= 7) {
                    Intent iHome8 = new Intent(mContext, CertificationActivity.class);
                    startActivity(iHome8);
                } else if (IndexPage <= 8) {
                    Intent iHome8 = new Intent(mContext, FaceAuthActivity.class);
                    startActivity(iHome8);
                }
            }
        }

    }


}
