/*
 * Holds the source string of one img tag, fixed at construction.
 */
package com.pelsavel.richtext;

/**
 * 富文本中的一张图片：它在HTML里的地址
 */
public class ImageHolder {
    private final String source;

    public ImageHolder(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
