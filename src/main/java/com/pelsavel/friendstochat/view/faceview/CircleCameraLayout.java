/*
 * Hosts at most one CameraPreview filling the layout and clips all child drawing to the largest
 * centred circle. setCameraPreview replaces the child, release removes it, and startView restarts
 * its preview.
 */
package com.pelsavel.friendstochat.view.faceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Round window onto the camera preview: holds the CameraPreview and clips it to a circle.
 */
public class CircleCameraLayout extends FrameLayout {
    private final Path clip = new Path();
    private CameraPreview cameraPreview;

    public CircleCameraLayout(Context context) {
        this(context, null);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the will-not-draw flag that ViewGroup sets by default.
        setWillNotDraw(false);
    }

    // 换上新的预览(旧的移除),其 surface 建好后相机即打开
    public void setCameraPreview(CameraPreview cameraPreview) {
        removeAllViews();
        this.cameraPreview = cameraPreview;
        addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // 回到页面时重新开始预览
    public void startView() {
        if (cameraPreview != null) {
            cameraPreview.startPreview();
        }
    }

    public void release() {
        // Taking the preview out of the window ends its surface, whose surfaceDestroyed callback
        // releases the camera.
        removeAllViews();
        cameraPreview = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clip.reset();
        // Radius is half the shorter side: a 300x400 layout gets a 150px circle centred at (150,
        // 200).
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring around the children keeps the clip from affecting later drawing on
        // the same canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
