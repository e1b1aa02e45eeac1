/*
 * A window-less flow that gets a picture from the camera or the gallery, cuts out its central
 * square, shrinks it to at most 512 pixels a side, saves it as a JPEG and returns the file's path.
 * onCreate launches the picker, and onActivityResult receives the chosen image and runs
 * cropSquare. Whatever the outcome, the activity finishes after the result. The camera's target
 * Uri is kept across recreation through the saved instance state.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.WorkConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 选择头像图片: PickType "1" 拍照, "2" 相册; 剪成 512x512 以内的正方形, 存到 photoPath_cut,
 * 返回 RESULT_OK 和 extra "result"(图片路径)
 */
public class ScreenPicActivity extends Activity {

    /**
     * These request codes let onActivityResult decide whether to read the saved camera Uri or the
     * Uri returned by the gallery.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int PICK_PHOTO = 2;
    private static final int MAX_SIZE = 512;

    private Uri mPhotoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the picker was already launched, so only the camera Uri is restored and
        // nothing is started again.
        if (savedInstanceState != null) {
            mPhotoUri = savedInstanceState.getParcelable("photoUri");
            return;
        }
        // Any PickType other than "1", including a missing one, opens the gallery.
        if ("1".equals(getIntent().getStringExtra("PickType"))) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, PicFileUtils.getPicFileName("") + ".JPEG");
            // An empty MediaStore entry is created for the camera to write into, and the photo is
            // later read back from this Uri rather than from the returned Intent.
            mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            startActivityForResult(intent, TAKE_PHOTO);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, PICK_PHOTO);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", mPhotoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a cancelled pick, or when cropping throws, no result is set, so the caller receives
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            Uri source = requestCode == TAKE_PHOTO ? mPhotoUri : data.getData();
            try {
                setResult(RESULT_OK, new Intent().putExtra("result", cropSquare(source)));
            } catch (IOException e) {
                e.printStackTrace();
                MyShowToast.showShortToast(this, "无法剪切选择图片");
            }
        }
        finish();
    }

    /**
     * 取图片中间的正方形, 缩到 MAX_SIZE 以内, 保存为JPEG, 返回路径
     */
    private String cropSquare(Uri source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels. If it cannot read a
        // size, the loop below does not run and the second decode returns null.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sampleSize = 1;
        // The sample size doubles while the shorter side, divided by the next size, would still be
        // at least 512. Example: for 3000x2000, 2000/2 = 1000 gives a size of 2, then 2000/4 = 500
        // stops the loop, so the image is decoded at 1500x1000.
        while (Math.min(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // A null bitmap means the source could not be decoded, and it is reported as an
        // IOException so onActivityResult shows the toast.
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets center the square. For 1500x1000 the side is 1000, the x offset is 250 and
        // the y offset is 0.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        if (side > MAX_SIZE) {
            // Only sides larger than 512 are scaled down, so a 1000 square becomes 512x512 and a
            // 400 square stays 400.
            square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
        }
        // The target directory is created before the file is opened for writing.
        PicFileUtils.createSDCardDir(WorkConstants.photoPath_cut);
        File file = new File(WorkConstants.photoPath_cut, PicFileUtils.getPicFileName("") + ".JPEG");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
