/*
 * Keeps a scrolling strip of tabs in step with a ViewPager. setViewPager builds one content-width
 * tab per page title from the pager's adapter and registers a page listener. A tap only asks the
 * pager for that page; the pager's onPageSelected then moves the highlight and scrolls the tab to
 * the middle, so swipes and taps take the same path.
 */
package com.pelsavel.friendstochat.view.TabView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

/**
 * Horizontally scrolling tabs titled by a ViewPager's page titles and kept in step with it both
 * ways.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final Strip strip;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the viewport's width when its tabs are narrower than the
        // viewport.
        setFillViewport(true);
        strip = new Strip(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        strip.removeAllViews();
        // The pager needs its adapter before this call; the tab count and titles are read only
        // once, here.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            strip.addTab(strip.newTitle(adapter.getPageTitle(i)));
        }
        strip.setCurrentTab(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                strip.setCurrentTab(position);
                View tab = strip.getChildAt(position);
                // Centres the tab. With the tab at left 400, width 100, and this view 360 wide,
                // scrollX is 400 - (360-100)/2 = 270, which puts the tab's centre at 180, the
                // middle of the view.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.setOnTabSelectListener(listener);
    }

    private class Strip extends TabStrip {
        Strip(Context context) {
            super(context, null);
        }

        @Override
        protected LayoutParams tabParams() {
            // Content width instead of TabStrip's equal shares, so the tabs can overflow the view
            // and scroll.
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }

        @Override
        protected TextView newTitle(CharSequence title) {
            TextView tv = super.newTitle(title);
            int pad = (int) (12 * density);
            tv.setPadding(pad, 0, pad, 0);
            return tv;
        }

        @Override
        protected void onTabClicked(int position) {
            viewPager.setCurrentItem(position);
        }

        @Override
        protected TextView titleOf(View tab) {
            return (TextView) tab;
        }
    }
}
