/*
 * Builds one tab per CustomTabEntity. Each tab is a FrameLayout holding the title TextView at
 * index 0 and a hidden badge TextView at index 1, and titleOf and showMsg rely on that order.
 * setTabData keeps the entity list so that updateTabs, which TabStrip runs on every change of
 * current tab, can place the selected or unselected icon above each title after the base class has
 * set the title colours.
 */
package com.pelsavel.friendstochat.view.TabView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.view.TabView.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Tabs made of a title (with its icon above, if any) and a red message-count badge.
 */
public class CommonTabLayout extends TabStrip {
    /**
     * Starts empty, so updateTabs run before setTabData only recolours the titles.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities = tabEntities;
        removeAllViews();
        for (CustomTabEntity entity : tabEntities) {
            FrameLayout tab = new FrameLayout(getContext());
            tab.addView(newTitle(entity.getTabTitle()), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setTextSize(10);
            badge.setTextColor(Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            int pad = (int) (4 * density);
            badge.setPadding(pad, 0, pad, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.RED);
            bg.setCornerRadius(8 * density);
            badge.setBackground(bg);
            // The badge starts hidden; showMsg decides its text and visibility.
            badge.setVisibility(GONE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            lp.setMargins(0, pad, pad, 0);
            tab.addView(badge, lp);
            addTab(tab);
        }
        updateTabs();
    }

    // 在tab上显示未读数, num<=0 隐藏
    public void showMsg(int position, int num) {
        if (position >= getChildCount()) {
            return;
        }
        TextView badge = (TextView) ((FrameLayout) getChildAt(position)).getChildAt(1);
        // Counts above 99 read "99+", for example 150. Zero or a negative count still sets the
        // text but hides the badge.
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    @Override
    protected TextView titleOf(View tab) {
        return (TextView) ((FrameLayout) tab).getChildAt(0);
    }

    @Override
    protected void updateTabs() {
        super.updateTabs();
        // Bounded by both counts, so a tab list and an entity list of different lengths never
        // index past either one.
        for (int i = 0; i < getChildCount() && i < tabEntities.size(); i++) {
            CustomTabEntity entity = tabEntities.get(i);
            int icon = i == currentTab ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            titleOf(getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
