/*
 * Shows a drawable through three matrices. baseMatrix fits the picture centred in the view,
 * suppMatrix holds the user's zoom and pan, and drawMatrix is their product, handed to
 * setImageMatrix. Gestures change suppMatrix and call apply, which recomputes drawMatrix and pulls
 * the picture back: centred when smaller than the view, edge to edge when larger. fit rebuilds
 * baseMatrix when the size changes and when onDraw sees a new drawable.
 */
package com.pelsavel.friendstochat.view.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture in the view and lets the user pinch to zoom (1x to 4x),
 * drag the zoomed picture and double-tap to go back to the fitted size.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * The drawable that baseMatrix was last fitted to; onDraw compares it by identity.
     */
    private Drawable fitted;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes ImageView draw with the image matrix exactly as given.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the step so total zoom stays within 1..4. At scale 3 the factor is
                // limited to 1/3..4/3, so 1.5 becomes 1.333 and the result lands on exactly 4.
                factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                // Scaling about the pinch focus keeps the point under the fingers in place.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // GestureDetector reports distance as previous minus current position, so negating
                // it moves the picture with the finger.
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Clearing the user matrix returns to the fitted view, and apply then recentres
                // it.
                suppMatrix.reset();
                apply();
                return true;
            }
        });
    }

    // A new picture (whichever setter brought it) starts fitted and unzoomed.
    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != fitted) {
            fitted = getDrawable();
            suppMatrix.reset();
            fit();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height are 0 until layout, so fitting is retried once the view has a size.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event, including DOWN, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    private void fit() {
        Drawable d = getDrawable();
        // Nothing to fit without a picture, or before layout gives the view a width.
        if (d == null || getWidth() == 0) {
            return;
        }
        // CENTER scales uniformly to the largest size that fits, then centres: a 1000x500 picture
        // in a 400x400 view becomes 400x200 at y 100.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private float currentScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the X scale is read; zoom is always applied equally to both axes, so it stands for
        // both.
        return values[Matrix.MSCALE_X];
    }

    // 缩放后不让图片边缘离开视图
    private void apply() {
        // postConcat makes points pass through baseMatrix first and then suppMatrix: fit, then the
        // user's zoom and pan.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // Per axis: a picture smaller than the view is centred; a larger one has any gap at
            // the left edge closed first, else at the right. Width 800 in a 400 view with left at
            // 50 gives dx -50.
            if (rect.width() <= getWidth()) dx = (getWidth() - rect.width()) / 2 - rect.left;
            else if (rect.left > 0) dx = -rect.left;
            else if (rect.right < getWidth()) dx = getWidth() - rect.right;
            if (rect.height() <= getHeight()) dy = (getHeight() - rect.height()) / 2 - rect.top;
            else if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
            // The correction also goes into suppMatrix so the next gesture starts from the clamped
            // position, and into drawMatrix for this frame.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
