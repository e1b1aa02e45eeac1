/*
 * A ViewPager adapter serving a fixed list of Fragments, one per page in list order, with as many
 * pages as the list has fragments.
 */
package com.pelsavel.friendstochat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 每页一个Fragment的ViewPager适配器
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
