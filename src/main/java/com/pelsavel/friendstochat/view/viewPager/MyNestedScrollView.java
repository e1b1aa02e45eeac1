package com.pelsavel.friendstochat.view.viewPager;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView that can stop taking touches from its children (setNeedScroll(false)), so the
 * inner list scrolls once the tab bar is pinned.
 */
public class MyNestedScrollView extends NestedScrollView {
    private boolean needScroll = true;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
