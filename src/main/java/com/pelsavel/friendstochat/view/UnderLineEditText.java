/*
 * Draws an EditText with a one-pixel underline in the app's main color, painted on top of the
 * normal text rendering.
 */
package com.pelsavel.friendstochat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.pelsavel.friendstochat.R;

public class UnderLineEditText extends EditText {
    private Paint paint = new Paint();
    
    public UnderLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.color_main));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The superclass draws first, so the line is drawn over the text rather than covered by
        // it.
        super.onDraw(canvas);
        // 绘制一条位于画布左下方 高度为1像素的横线
        canvas.drawLine(0, this.getHeight()-1, this.getWidth()-2, this.getHeight()-1, paint);
    }
}
