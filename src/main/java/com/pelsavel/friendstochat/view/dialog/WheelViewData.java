/*
 * A vertical picker that draws strings from a WheelAdapterData, with the selected index centred
 * between two divider lines. Drags change dragOffset. Each time the offset passes half a row, the
 * selection moves one item and the offset is pulled back by a row, so text follows the finger and
 * then snaps when the touch ends. onDraw reads currentItem and dragOffset on every redraw.
 * setAdapter must come before setCurrentItem, which reads the item count.
 */
package com.pelsavel.friendstochat.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滚轮选择控件: 显示 visibleItems 行, 当前项在中间, 上下拖动切换
 */
public class WheelViewData extends View {

    private WheelAdapterData adapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * Pixel shift of every row from its resting place during a drag. It stays within half a row of
     * zero while items remain in the drag direction, and is reset to 0 when the touch ends.
     */
    private float dragOffset;
    private float lastY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelViewData(Context context) {
        this(context, null);
    }

    public WheelViewData(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setAdapter(WheelAdapterData adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCurrentItem(int index) {
        // Clamps into 0..count-1: 7 with 5 items becomes 4, and an empty adapter gives max(0, -1)
        // = 0.
        currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Each row gets an equal slice: a 500px view showing 5 rows gives 100px rows.
        float itemHeight = getHeight() / (float) visibleItems;
        float centerY = getHeight() / 2f;
        // One extra row beyond each edge is drawn so text can slide in during a drag; with 5
        // visible, half is 3 and offsets -3..3 are tried.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // Skips the centre, which is drawn last in the dark paint, and any index off either
            // end of the list.
            if (i != 0 && index >= 0 && index < adapter.getItemsCount()) {
                drawItem(canvas, adapter.getItem(index), centerY + i * itemHeight + dragOffset, textPaint);
            }
        }
        // The two lines frame the centre row, half a row above and below the middle.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // 当前项最后取: CharWheelAdapter 把最后取的一项作为选中值
        drawItem(canvas, adapter.getItem(currentItem), centerY + dragOffset, centerPaint);
    }

    private void drawItem(Canvas canvas, String text, float centerY, Paint paint) {
        // Text is placed by its baseline, so the baseline moves by half of ascent+descent. Ascent
        // is negative, so this shifts it down and centres the glyphs on centerY.
        canvas.drawText(text, getWidth() / 2f, centerY - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float itemHeight = getHeight() / (float) visibleItems;
                // Finger movement since the previous event is added up; moving down gives a
                // positive offset.
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down past half a row brings the previous item to the centre: with 100px
                // rows, offset 130 becomes currentItem-1 with offset 30. At item 0 the loop stops
                // and the offset keeps growing.
                while (dragOffset > itemHeight / 2 && currentItem > 0) {
                    currentItem--;
                    dragOffset -= itemHeight;
                }
                // The mirror case for dragging up, stopping at the last item.
                while (dragOffset < -itemHeight / 2 && currentItem < adapter.getItemsCount() - 1) {
                    currentItem++;
                    dragOffset += itemHeight;
                }
                break;
            // UP, CANCEL and any other action drop the leftover offset, snapping the current item
            // back to the centre.
            default:
                dragOffset = 0;
                break;
        }
        invalidate();
        return true;
    }
}
