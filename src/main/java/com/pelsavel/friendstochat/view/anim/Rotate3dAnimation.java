/*
 * Turns a view about its vertical axis around a fixed centre point, while moving it along Z
 * between mDepthZ and zero. initialize must run before applyTransformation, because it creates the
 * Camera that each frame uses. Each frame rotates the view, rescales the perspective terms by
 * screen density and pivots the result on the centre.
 */
package com.pelsavel.friendstochat.view.anim;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation
{
    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final float mDepthZ;
    private final boolean mReverse;
    private Camera mCamera;
 
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }
 
    /**
     * 屏幕密度，用于修正透视变换的缩放
     */
    float scale = 1.00f;
 
    public Rotate3dAnimation(Context context, float fromDegrees, float toDegrees, float centerX,
                             float centerY, float depthZ, boolean reverse)
    {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
 
        scale = context.getResources().getDisplayMetrics().density;
    }
 
    /**
     * transformation相当于每次截图的当前切片
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation)
    {
        final float fromDegrees = mFromDegrees;
        // Linear interpolation: from 0 to 90 degrees at interpolatedTime 0.5 gives 45.
        float degrees = fromDegrees + ((mToDegrees - fromDegrees) * interpolatedTime);
 
        final float centerX = mCenterX;
        final float centerY = mCenterY;
        final Camera camera = mCamera;
 
        final Matrix matrix = transformation.getMatrix();
 
        camera.save();
        // Reversed, the depth grows from 0 to mDepthZ; otherwise it shrinks from mDepthZ to 0. For
        // example, 300 at t=0.25 gives 225.
        if (mReverse)
            camera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        else
            camera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));//相当于Camera相对物体的Z轴位移
 
        camera.rotateY(degrees);//目标角度
        camera.getMatrix(matrix);//把效果作用在matrix上
        camera.restore();
 
        float[] mValues = new float[9];// 这就是变换矩阵了
        /**
         * 获得矩阵的值
         */
        matrix.getValues(mValues);
 
        // Entries 6 and 7 are the perspective row of the 3x3 matrix, so dividing them by the
        // density weakens the perspective distortion; a density of 2.0 halves it.
        mValues[6] = mValues[6] / scale;
        mValues[7] = mValues[7] / scale;
 
        matrix.setValues(mValues);
 
        //前置平移：这样会发生移动
        matrix.preTranslate(-centerX, -centerY);
 
        //后置平移：这样能保持平移后还居中
        matrix.postTranslate(centerX, centerY);
    }
}
