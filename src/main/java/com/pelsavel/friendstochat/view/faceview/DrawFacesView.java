/*
 * Overlay that outlines detected faces with green strokes. updateFaces replaces the stored
 * rectangles with each face rect mapped through the caller's matrix, and removeRect empties them.
 * Both request a redraw, and onDraw strokes whatever is stored.
 */
package com.pelsavel.friendstochat.view.faceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a frame around each face the camera detected, mapped to view coordinates by the matrix.
 */
public class DrawFacesView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> faces = new ArrayList<>();

    public DrawFacesView(Context context) {
        this(context, null);
    }

    public DrawFacesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is 2dp converted with the screen density: 2 × 3.0 gives 6px.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void updateFaces(Matrix matrix, Camera.Face[] detected) {
        faces.clear();
        // An empty array leaves no frames drawn.
        for (Camera.Face face : detected) {
            RectF rect = new RectF(face.rect);
            // Camera.Face rects use the camera's -1000..1000 space, so the caller's matrix must
            // map that space to this view's pixels.
            matrix.mapRect(rect);
            faces.add(rect);
        }
        invalidate();
    }

    public void removeRect() {
        faces.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (RectF rect : faces) {
            canvas.drawRect(rect, paint);
        }
    }
}
