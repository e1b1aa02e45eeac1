// Stand-in for Android-PickerView's wheel: one scrollable column of texts, the middle row is the selected one.
package com.bigkoo.pickerview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class WheelView extends View {

    interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;

    private final PickerStyle style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<String> items = new ArrayList<>();
    private String label = "";
    private int xOffset;
    private int selected;
    private float scrollY;//选中项在列中的位置(px)
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private OnItemSelectedListener listener;

    WheelView(Context context, PickerStyle style) {
        super(context);
        this.style = style;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.contentTextSize,
                context.getResources().getDisplayMetrics()));
        itemHeight = paint.getTextSize() * Math.max(style.lineSpacingMultiplier, 1.2f);
    }

    void setLabel(String label, int xOffset) {
        this.label = label == null ? "" : label;
        this.xOffset = xOffset;
    }

    void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    void setItems(List<String> items, int selected) {
        this.items = items;
        this.selected = Math.max(0, Math.min(selected, items.size() - 1));
        scrollY = this.selected * itemHeight;
        invalidate();
    }

    int getSelected() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (itemHeight * style.itemVisibleCount));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + xOffset;
        for (int i = 0; i < items.size(); i++) {
            float dy = i * itemHeight - scrollY;
            if (Math.abs(dy) > centerY + itemHeight) {
                continue;
            }
            boolean center = Math.abs(dy) < itemHeight / 2;
            paint.setColor(center ? style.textColorCenter : TEXT_COLOR_OUT);
            if (style.alphaGradient && !center) {
                paint.setAlpha((int) (255 * Math.max(0, 1 - Math.abs(dy) / centerY)));
            }
            String text = style.centerLabel ? items.get(i) : items.get(i) + label;
            canvas.drawText(text, centerX, centerY + dy + paint.getTextSize() / 3, paint);
        }
        if (style.centerLabel && label.length() > 0) {
            paint.setColor(style.textColorCenter);
            canvas.drawText(label, getWidth() - paint.measureText(label), centerY + paint.getTextSize() / 3, paint);
        }
        paint.setColor(style.dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollY = Math.max(0, Math.min(scrollY + lastY - event.getY(), (items.size() - 1) * itemHeight));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float target = scrollY - velocityTracker.getYVelocity() * 0.2f;//惯性
                velocityTracker.recycle();
                velocityTracker = null;
                settleAt(Math.round(target / itemHeight));
                break;
        }
        return true;
    }

    private void settleAt(int index) {
        final int target = Math.max(0, Math.min(index, items.size() - 1));
        animator = ValueAnimator.ofFloat(scrollY, target * itemHeight).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        // The listener is called as soon as the settle animation starts; Android-PickerView's
        // wheel calls it only after the scroll has stopped.
        if (target != selected) {
            selected = target;
            if (listener != null) {
                listener.onItemSelected(target);
            }
        }
    }
}
