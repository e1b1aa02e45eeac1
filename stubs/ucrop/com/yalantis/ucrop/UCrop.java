// Stand-in for uCrop (com.yalantis.ucrop): hands the picture to the system cropper and reads the cropped picture back.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

public class UCrop {

    /**
     * The library uses 69 for REQUEST_CROP and 96 for RESULT_ERROR.
     */
    public static final int REQUEST_CROP = 200;
    public static final int RESULT_ERROR = 201;
    /** Extra of the returned Intent holding the Throwable of a failed crop. */
    private static final String EXTRA_ERROR = "error";

    /**
     * Sends the system crop action instead of opening uCrop's own UCropActivity as the library
     * does, so Options extras take effect only if that cropper reads them.
     */
    private final Intent mCropIntent = new Intent("com.android.camera.action.CROP");

    private UCrop(Uri source, Uri destination) {
        mCropIntent.setDataAndType(source, "image/*");
        mCropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mCropIntent.putExtra("crop", "true");
        mCropIntent.putExtra("return-data", false);
        mCropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(int x, int y) {
        mCropIntent.putExtra("aspectX", x);
        mCropIntent.putExtra("aspectY", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mCropIntent.putExtra("outputX", width);
        mCropIntent.putExtra("outputY", height);
        return this;
    }

    public UCrop withOptions(Options options) {
        mCropIntent.putExtras(options.mExtras);
        return this;
    }

    /** Starts the cropper; the result comes back to fragment.onActivityResult with REQUEST_CROP. */
    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(mCropIntent, REQUEST_CROP);
    }

    /** The cropped picture: the returned Intent's EXTRA_OUTPUT Uri, else its data Uri. */
    public static Uri getOutput(Intent result) {
        Uri output = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return output != null ? output : result.getData();
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {

        private final Bundle mExtras = new Bundle();

        public void setToolbarColor(int color) {
            mExtras.putInt("toolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            mExtras.putInt("statusBarColor", color);
        }

        public void setHideBottomControls(boolean hide) {
            mExtras.putBoolean("hideBottomControls", hide);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            mExtras.putString("outputFormat", format.toString());
        }

        public void setCompressionQuality(int quality) {
            mExtras.putInt("outputQuality", quality);
        }
    }
}
