/*
 * RichText calls onFailure on the main looper for each image that fails to download or decode.
 */
package com.pelsavel.richtext.callback;

import com.pelsavel.richtext.ImageHolder;

/**
 * 图片处理回调，子类按需覆写；加载失败的图片不占位置
 */
public class SimpleImageFixCallback {

    public void onFailure(ImageHolder holder, Exception e) {
    }
}
