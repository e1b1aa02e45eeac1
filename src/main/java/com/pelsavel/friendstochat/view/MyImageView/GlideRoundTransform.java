/*
 * Glide bitmap transformation that center-crops the image to the requested size and then draws it
 * with rounded corners. The radius is a dp value scaled by the system display density, defaulting
 * to 4 dp. roundCrop paints the cropped bitmap through a shader onto a pooled or newly created
 * ARGB_8888 bitmap. It draws first as a rounded rectangle and then as a plain rectangle from y =
 * 100 down, so only the top corners remain rounded.
 */
package com.pelsavel.friendstochat.view.MyImageView;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {


    /**
     * Corner radius in pixels, set per instance.
     */
    private float radius = 0f;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        super();
        // Example: 4 dp on a screen with density 2.0 gives an 8-pixel radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null crop result passes through as null.
        if (source == null) return null;

        // Reuses a same-sized bitmap from Glide's pool when one is available, and otherwise
        // allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling is harmless here, because the shader bitmap and the canvas are the same
        // size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Redraws from y = 100 to the bottom without rounding, which squares the lower corners; on
        // a 300-pixel-tall image only the two top corners stay rounded.
        RectF rectF2 = new RectF(0f, 100f, source.getWidth(), source.getHeight());
        canvas.drawRect(rectF2, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
