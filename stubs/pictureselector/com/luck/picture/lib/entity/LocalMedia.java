// Stand-in for PictureSelector 2's LocalMedia (com.luck.picture.lib.entity): one picked picture.
package com.luck.picture.lib.entity;

/**
 * Unlike the library's LocalMedia, this stub has no getters for width, compressed, mimeType or
 * pictureType.
 */
public class LocalMedia {

    private String path;
    private String compressPath;
    private int width;
    private int height;
    private boolean compressed;
    private int mimeType;
    private String pictureType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
