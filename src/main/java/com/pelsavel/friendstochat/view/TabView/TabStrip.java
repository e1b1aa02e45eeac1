/*
 * Base horizontal tab row for the tab layouts. Subclasses add tab views through addTab and name
 * each tab's title TextView through titleOf. A tap compares the tab's index with currentTab and
 * either reports a reselect, or selects the tab and reports it. setCurrentTab and updateTabs
 * recolour every title and redraw, and onDraw underlines the current tab.
 */
package com.pelsavel.friendstochat.view.TabView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

/**
 * Row of equal-width tabs shared by the tab layouts: taps select a tab and report it, the
 * current tab is drawn in the main colour and underlined.
 */
abstract class TabStrip extends LinearLayout {
    protected final int selectedColor;
    protected final int normalColor = 0xFF666666;
    protected final float density;
    protected final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int currentTab = 0;
    private OnTabSelectListener listener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Without this, a LinearLayout with no background skips onDraw and the underline would
        // never appear.
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        selectedColor = ContextCompat.getColor(context, R.color.color_main);
        indicatorPaint.setColor(selectedColor);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    /** Adds a tab view; its title TextView is the one restyled on selection. */
    protected void addTab(final View tab) {
        // The index is fixed when the tab is added, so tabs must be added in order after
        // removeAllViews.
        final int position = getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == position) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    // Selection goes through onTabClicked so a subclass can route it elsewhere, as
                    // the sliding layout does through its ViewPager.
                    onTabClicked(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            }
        });
        addView(tab, tabParams());
    }

    protected LayoutParams tabParams() {
        // Zero width with weight 1 gives every tab an equal share of the row.
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    }

    protected void onTabClicked(int position) {
        setCurrentTab(position);
    }

    protected TextView newTitle(CharSequence title) {
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        return tv;
    }

    protected abstract TextView titleOf(View tab);

    protected void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            titleOf(getChildAt(i)).setTextColor(i == currentTab ? selectedColor : normalColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab < getChildCount()) {
            View tab = getChildAt(currentTab);
            float w = 20 * density;
            // The underline is 20dp wide and 2dp high, sits at the bottom and is centred on the
            // tab. A tab from 0 to 200px at density 2 gets x from 80 to 120.
            float cx = (tab.getLeft() + tab.getRight()) / 2f;
            canvas.drawRect(cx - w / 2, getHeight() - 2 * density, cx + w / 2, getHeight(), indicatorPaint);
        }
    }
}
