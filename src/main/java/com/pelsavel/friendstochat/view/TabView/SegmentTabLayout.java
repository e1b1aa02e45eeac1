/*
 * Shows a row of equal-width tabs from plain titles inside a 1dp frame in the main colour. The
 * current tab's area is filled with that colour and its title is turned white. Tab state comes
 * from TabStrip, and this onDraw replaces TabStrip's underline with the fill and the frame.
 */
package com.pelsavel.friendstochat.view.TabView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Segmented control: the tabs sit in a rounded frame, the current one filled with the main colour.
 */
public class SegmentTabLayout extends TabStrip {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(selectedColor);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            addTab(newTitle(title));
        }
        updateTabs();
    }

    @Override
    protected TextView titleOf(View tab) {
        return (TextView) tab;
    }

    @Override
    protected void updateTabs() {
        super.updateTabs();
        if (currentTab < getChildCount()) {
            // Overwrites the main colour that super.updateTabs just set, because text in that
            // colour would vanish on the filled background.
            titleOf(getChildAt(currentTab)).setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 4 * density;
        // Insets the frame by half the stroke width so the whole stroke lands inside the view.
        float half = density / 2;
        if (currentTab < getChildCount()) {
            View tab = getChildAt(currentTab);
            // onDraw runs before the children draw, so the title appears on top of this fill.
            canvas.drawRoundRect(new RectF(tab.getLeft(), 0, tab.getRight(), getHeight()), r, r, indicatorPaint);
        }
        canvas.drawRoundRect(new RectF(half, half, getWidth() - half, getHeight() - half), r, r, framePaint);
    }
}
