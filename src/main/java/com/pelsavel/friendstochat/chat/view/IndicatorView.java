/*
 * Draws a centered row of dots, one per page, with the current page in gray and the rest in light
 * gray. setCount sets the number of dots, moves the selection back to the first one and requests a
 * new layout because the width depends on the count. setCurrent only redraws.
 */
package com.pelsavel.friendstochat.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 表情分页的圆点指示器
 */
public class IndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot radius is 3dp converted to pixels, and each dot sits in a slot four radii wide.
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        mCount = count;
        mCurrent = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2 the radius is 6px, so five dots need 5 × 24 = 120px plus the
        // horizontal padding.
        int width = (int) (mRadius * 4 * mCount) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = mRadius * 4;
        // This centers the whole row in the view, and the first dot's center sits half a slot in
        // from the row's left edge.
        float left = (getWidth() - step * mCount) / 2 + step / 2;
        for (int i = 0; i < mCount; i++) {
            // If mCurrent is outside 0 to mCount-1, every dot is drawn light gray.
            mPaint.setColor(i == mCurrent ? Color.GRAY : Color.LTGRAY);
            canvas.drawCircle(left + i * step, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
