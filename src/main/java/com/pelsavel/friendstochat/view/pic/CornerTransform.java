/*
 * Glide bitmap transformation that centre-crops to the target size, then paints the crop through a
 * shader into a rounded rectangle and repaints the chosen corners as square blocks. key combines
 * the radius and the four flags, so the disk cache key, equals and hashCode all agree.
 */
package com.pelsavel.friendstochat.view.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the picture and rounds its corners, except the corners
 * named in setExceptCorner, which stay square.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        // The Context argument is not kept; radius is in pixels of the output bitmap.
        this.radius = radius;
    }

    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        // The output comes from Glide's pool at the crop's size, in ARGB_8888 so the rounded-off
        // corners can be transparent.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha so the cut corners stay see-through when drawn.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one onto the canvas, so any shape drawn with this
        // paint shows the matching part of the picture.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // The square patch is the radius capped at half the shorter side: radius 40 on a 60x100
        // crop gives 30.
        float r = Math.min(radius, Math.min(w, h) / 2f);
        // Each flagged corner gets an r-by-r square of the image, covering the rounded cut there.
        if (exceptLeftTop) canvas.drawRect(0, 0, r, r, paint);
        if (exceptRightTop) canvas.drawRect(w - r, 0, w, r, paint);
        if (exceptLeftBottom) canvas.drawRect(0, h - r, r, h, paint);
        if (exceptRightBottom) canvas.drawRect(w - r, h - r, w, h, paint);
        return result;
    }

    private String key() {
        // Booleans append as text, for example CornerTransform20.0truefalsefalsefalse.
        return "CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal exactly when radius and all four flags match, which lets Glide share
        // cached results between them.
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
