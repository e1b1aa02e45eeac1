/*
 * An emoji record with string fields for the index, local path, picture name, text form and
 * thumbnail, plus int fields. The string getters map null to "", and setters store their argument
 * unchanged.
 */
package com.pelsavel.friendstochat.mode;

public class EmojiImageEntity {
    private String indexs;
    private String mlocalPath;
    private int msgindex;
    private String picName;
    private String textPic;
    private String thumb;
    private int ids;

    public String getIndexs() {
        return indexs == null ? "" : indexs;
    }

    public void setIndexs(String indexs) {
        this.indexs = indexs;
    }

    public String getMlocalPath() {
        return mlocalPath == null ? "" : mlocalPath;
    }

    public void setMlocalPath(String mlocalPath) {
        this.mlocalPath = mlocalPath;
    }

    /**
     * msgindex is an int, so it needs no null mapping and reads 0 until it is set.
     */
    public int getMsgindex() {
        return msgindex;
    }

    public void setMsgindex(int msgindex) {
        this.msgindex = msgindex;
    }

    public String getPicName() {
        return picName == null ? "" : picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getTextPic() {
        return textPic == null ? "" : textPic;
    }

    public void setTextPic(String textPic) {
        this.textPic = textPic;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }
}
