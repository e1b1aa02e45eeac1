/*
 * Opens the front camera when the SurfaceView's surface is created and releases it when the
 * surface is destroyed, so the camera lives only as long as the surface. Both listeners may be set
 * at any time. setFaceDetectionListener also hands its listener to an already open camera, and
 * surfaceCreated applies whichever one is stored. startPreview and captureImage do nothing while
 * no camera is open.
 */
package com.pelsavel.friendstochat.view.faceview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Front-camera preview on a SurfaceView. The camera opens when the surface is created, with face
 * detection reported to the listener set by setFaceDetectionListener.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private CameraListener cameraListener;
    private Camera.FaceDetectionListener faceDetectionListener;

    public CameraPreview(Context context) {
        super(context);
        // These surface callbacks are what open and release the camera.
        getHolder().addCallback(this);
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
        this.faceDetectionListener = listener;
        // The camera may already be open if the listener arrives after the surface was created.
        if (camera != null) {
            camera.setFaceDetectionListener(listener);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(frontCameraId());
            // Rotates the preview 90 degrees, for a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setFaceDetectionListener(faceDetectionListener);
            camera.setPreviewDisplay(holder);
            startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the index of the first front-facing camera; if there is none, it falls back to
        // camera 0.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    // 开始(或拍照后重新开始)预览和人脸检测
    public void startPreview() {
        if (camera == null) {
            return;
        }
        camera.startPreview();
        // Detection starts only when a listener is set and the hardware can find at least one
        // face. It comes after startPreview because face detection needs a running preview.
        if (faceDetectionListener != null && camera.getParameters().getMaxNumDetectedFaces() > 0) {
            camera.startFaceDetection();
        }
    }

    // 拍照,结果交给 CameraListener; 预览停在这张照片上,直到再次 startPreview
    public void captureImage() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                if (cameraListener != null) {
                    // The JPEG bytes are decoded here; null data, or bytes BitmapFactory cannot
                    // decode, reach the listener as null.
                    cameraListener.onCaptured(data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length));
                }
            }
        });
    }

    public void releaseCamera() {
        if (camera != null) {
            // Detaches the listener before stopping and releasing, then nulls the field so every
            // other method treats the camera as closed.
            camera.setFaceDetectionListener(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
