/*
 * Draws its text itself, moving it 2px to the left each frame, starting at the right edge of the
 * screen, and starts over once the text has left the view. init must run first, after the text is
 * set, because it records the screen width and the text's width at that moment. startScroll then
 * switches onDraw from normal TextView drawing to this loop.
 */
package com.pelsavel.friendstochat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * TextView whose text runs from the right edge of the screen to the left, over and over.
 */
public class MarqueeTextView extends TextView {
    private float textWidth;
    private float screenWidth;
    private float step;
    private boolean isStarting = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(WindowManager windowManager) {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        textWidth = getPaint().measureText(getText().toString());
        step = screenWidth;
    }

    public void startScroll() {
        isStarting = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isStarting) {
            super.onDraw(canvas);
            return;
        }
        getPaint().setColor(getCurrentTextColor());
        float y = getPaddingTop() - getPaint().getFontMetrics().ascent;
        canvas.drawText(getText().toString(), step, y, getPaint());
        step -= 2;
        // Restarts once the text's right end passes x=0. With a 1080px screen and 300px of text,
        // one run lasts (1080+300)/2 = 690 frames.
        if (step < -textWidth) {
            step = screenWidth;
        }
        postInvalidateDelayed(16);
    }
}
