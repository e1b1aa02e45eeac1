/*
 * Renders an HTML string into a TextView and fills in its images afterwards. from creates the
 * builder, showBorder, fix and done set options, and into sets the text. Each img tag gets an
 * empty ImageDrawable and its own background thread that fetches the bytes. Decoding, scaling and
 * the redraw run on the main looper. A pending count covers the text and each image, and
 * Callback.done fires when it reaches zero.
 */
package com.pelsavel.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.pelsavel.richtext.callback.Callback;
import com.pelsavel.richtext.callback.SimpleImageFixCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 把HTML显示到TextView中，<img>图片在后台下载（缓存到initCacheDir指定的目录）后按TextView宽度显示
 */
public class RichText {
    /**
     * When true, each image success or failure is logged under the RichText tag.
     */
    public static boolean debugMode;
    private static File sCacheDir;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private final String mSource;
    private boolean mShowBorder;
    private SimpleImageFixCallback mFixCallback;
    private Callback mCallback;
    /**
     * Units not yet finished: 1 for the text plus one per image, changed in into and in runnables
     * posted to the main looper.
     */
    private int mPending;
    /**
     * Starts true and is ANDed with each outcome, so a single failed image makes the final report
     * false.
     */
    private boolean mAllLoaded = true;

    private RichText(String source) {
        mSource = source;
    }

    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText showBorder(boolean showBorder) {
        mShowBorder = showBorder;
        return this;
    }

    public RichText fix(SimpleImageFixCallback callback) {
        mFixCallback = callback;
        return this;
    }

    public RichText done(Callback callback) {
        mCallback = callback;
        return this;
    }

    public void into(final TextView textView) {
        // The extra unit for the text keeps the count above zero while the ImageGetter is still
        // adding images. With two images the count goes 1, 2, 3, then 2 after the closing
        // finishOne, and done fires after both images finish. With no images, done fires at once.
        mPending = 1;
        textView.setText(Html.fromHtml(mSource, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                mPending++;
                // Returned empty with zero bounds, so the image takes no space until load fills
                // it, and a failed image stays that way.
                ImageDrawable drawable = new ImageDrawable(mShowBorder);
                load(new ImageHolder(source), drawable, textView);
                return drawable;
            }
        }, null));
        finishOne(true);
    }

    //后台线程下载并读出图片，解码和显示在主线程
    private void load(final ImageHolder holder, final ImageDrawable drawable, final TextView textView) {
        new Thread() {
            @Override
            public void run() {
                byte[] bytes = null;
                Exception error = null;
                try {
                    // The download and file read stay off the main thread; any exception is kept
                    // for reporting on the main looper.
                    bytes = readBytes(getFile(holder.getSource()));
                } catch (Exception e) {
                    error = e;
                }
                final byte[] imageBytes = bytes;
                final Exception downloadError = error;
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = imageBytes == null ? null : BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        if (bitmap == null) {
                            // Bytes that arrived but did not decode get an IOException, so
                            // onFailure always receives an exception.
                            Exception e = downloadError != null ? downloadError : new IOException("图片解码失败");
                            if (debugMode) {
                                Log.d("RichText", "图片加载失败:" + holder.getSource(), e);
                            }
                            if (mFixCallback != null) {
                                mFixCallback.onFailure(holder, e);
                            }
                            finishOne(false);
                            return;
                        }
                        // Images wider than the content area are scaled down keeping their aspect
                        // ratio, e.g. 1200x800 into 600 px gives 600x400. A width of 0, as before
                        // layout, leaves the natural size.
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        drawable.bitmap = bitmap;
                        drawable.setBounds(0, 0, width, height);
                        // Setting the same text again lays the TextView out anew with the
                        // drawable's new bounds, which were empty when first measured.
                        textView.setText(textView.getText());
                        if (debugMode) {
                            Log.d("RichText", "图片加载完成:" + holder.getSource());
                        }
                        finishOne(true);
                    }
                });
            }
        }.start();
    }

    private void finishOne(boolean loaded) {
        mAllLoaded &= loaded;
        // done fires only when the count reaches zero and a callback was set.
        if (--mPending == 0 && mCallback != null) {
            mCallback.done(mAllLoaded);
        }
    }

    //网络图片先下载到缓存目录，已缓存的直接使用；其它地址当作本地文件
    private static File getFile(String source) throws Exception {
        // Anything starting with http, which covers https, is downloaded; any other source is
        // opened as a local path.
        if (!source.startsWith("http")) {
            return new File(source);
        }
        // The cache name is the URL's MD5 in 32 lowercase hex characters, so the same URL always
        // maps to the same file.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
        StringBuilder name = new StringBuilder();
        for (byte b : md5) {
            name.append(String.format("%02x", b));
        }
        File file = new File(sCacheDir, name.toString());
        if (!file.exists()) {
            // The download goes to a temp file and is renamed only after the copy completes, so a
            // failed copy leaves no file under the final name. The finally still deletes the temp
            // file.
            File temp = File.createTempFile(name.toString(), ".tmp", sCacheDir);
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            try {
                copy(connection.getInputStream(), new FileOutputStream(temp));
                temp.renameTo(file);
            } finally {
                connection.disconnect();
                temp.delete();
            }
        }
        return file;
    }

    private static byte[] readBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        try {
            // Reads in 8 KB chunks until end of stream; the nested finally closes out even if
            // closing in throws.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    private static class ImageDrawable extends Drawable {
        private final Paint mBorderPaint = new Paint();
        private final boolean mShowBorder;
        Bitmap bitmap;

        ImageDrawable(boolean showBorder) {
            mShowBorder = showBorder;
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setColor(Color.LTGRAY);
            mBorderPaint.setStrokeWidth(2);
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap == null) {
                return;
            }
            Rect bounds = getBounds();
            canvas.drawBitmap(bitmap, null, bounds, null);
            if (mShowBorder) {
                // The rectangle is inset by one pixel so the 2 px stroke, centred on its edge,
                // stays inside the bounds.
                canvas.drawRect(bounds.left + 1, bounds.top + 1, bounds.right - 1, bounds.bottom - 1, mBorderPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
