/*
 * Re-encodes a bitmap as JPEG at the given quality and decodes the bytes back, returning a new
 * bitmap that carries the JPEG loss and has no transparency.
 */
package com.pelsavel.friendstochat.tools.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class PictureUtils {

    /**
     * 按质量(0-100)压缩为JPEG后重新读取
     */
    public static Bitmap comPressBitMap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
