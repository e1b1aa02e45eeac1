package com.pelsavel.friendstochat.view.faceview;

import android.graphics.Bitmap;

/**
 * Receives the photo taken by CameraPreview.captureImage (null if it could not be decoded).
 */
public interface CameraListener {
    void onCaptured(Bitmap data);
}
