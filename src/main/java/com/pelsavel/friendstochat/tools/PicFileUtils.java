/*
 * Static picture helpers with no shared state: storage checks and folders, time-based names, the
 * gallery picker, decoding from base64 or files, rotation, and writing bitmaps out as JPEG files
 * or bytes. saveBitmap writes under WorkConstants.photoPath_Temp, and getImageStream lets
 * OKHttpUtils.serverUrl rewrite the address before opening it.
 */
package com.pelsavel.friendstochat.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Base64;

import com.luck.picture.lib.PictureSelector;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片文件工具
 */
public class PicFileUtils {

    public static boolean isSDCARDMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void createSDCardDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The mkdirs result is not checked, so a failure shows up only when a file is later
            // written there.
            dir.mkdirs();
        }
    }

    /**
     * 以时间命名的文件名(不含扩展名)
     */
    public static String getPicFileName(String prefix) {
        // Seventeen digits of time down to the millisecond follow the prefix, so two calls in the
        // same millisecond give the same name.
        return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /**
     * 打开相册选择图片, 结果在 onActivityResult(requestCode) 中用 PictureSelector.obtainMultipleResult 读取
     */
    public static void openGalleryPic(Activity activity, int requestCode) {
        PictureSelector.openGallery(activity, requestCode);
    }

    /**
     * base64 转图片
     */
    public static Bitmap stringtoBitmap(String string) {
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 按 480x800 缩小读取本地图片
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Doubles the sample size while both sides would still be at least 480 by 800; e.g.
        // 3000x4000: 1500x2000 passes (2), 750x1000 passes (4), 375x500 fails, so 4 gives
        // 750x1000. An unreadable file leaves size -1, keeps 1, and the second decode returns
        // null.
        while (options.outWidth / (sampleSize * 2) >= 480 && options.outHeight / (sampleSize * 2) >= 800) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 本地表情图片
     */
    public static Bitmap bitmapToStringIcon(String localPath) {
        return BitmapFactory.decodeFile(localPath);
    }

    /**
     * 网络图片的输入流(后台地址按服务器设置改写)
     */
    public static InputStream getImageStream(String url) throws IOException {
        return new URL(OKHttpUtils.serverUrl(url)).openStream();
    }

    public static Bitmap adjustPhotoRotation(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        // Rotates about the centre; with the matrix, createBitmap sizes the result to the rotated
        // bounds, so 90 degrees swaps width and height.
        matrix.setRotate(degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存为 photoPath_Temp/name.JPEG, 返回文件路径(失败时为null)
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        createSDCardDir(WorkConstants.photoPath_Temp);
        // A file with the same name is overwritten.
        File file = new File(WorkConstants.photoPath_Temp, name + ".JPEG");
        // try-with-resources closes the stream on both paths; 100 is the highest JPEG quality.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Recycling comes after compress, so the bytes are already taken; the bitmap cannot be
        // drawn afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
