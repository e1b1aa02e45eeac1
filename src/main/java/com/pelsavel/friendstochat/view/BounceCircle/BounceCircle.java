/*
 * Draws one red anti-aliased circle centred in the view, sized on every draw from the current
 * width and height.
 */
package com.pelsavel.friendstochat.view.BounceCircle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Red unread-badge circle filling the smaller side of the view.
 */
public class BounceCircle extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BounceCircle(Context context) {
        this(context, null);
    }

    public BounceCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side sets the size: a 40 by 24 view gives radius 12 at (20, 12), so the
        // circle touches the top and bottom edges.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
