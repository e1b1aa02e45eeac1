/*
 * Callback that receives the drawing canvas and the highlighted area's rectangle.
 */
package com.pelsavel.friendstochat.view.Guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {

    /**
     * 绘制结束后的监听
     */
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
