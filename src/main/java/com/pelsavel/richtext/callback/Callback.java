/*
 * RichText calls done once its pending count reaches zero.
 */
package com.pelsavel.richtext.callback;

/**
 * 富文本的图片全部处理完后回调，imageLoadDone为true表示所有图片都加载成功
 */
public interface Callback {
    void done(boolean imageLoadDone);
}
