/*
 * An image message body with a thumbnail path and URL. Both getters return "" when unset, and only
 * the URL has a setter.
 */
package com.pelsavel.friendstochat.chat.been;

public class ImageMsgBody extends MsgBody {
    private String thumbPath;
    private String thumbUrl;

    public String getThumbPath() {
        return thumbPath == null ? "" : thumbPath;
    }

    public String getThumbUrl() {
        return thumbUrl == null ? "" : thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
