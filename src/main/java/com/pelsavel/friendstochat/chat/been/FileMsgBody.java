/*
 * A file message body holding a display name and a size with getters and setters, where a missing
 * name reads as "".
 */
package com.pelsavel.friendstochat.chat.been;

public class FileMsgBody extends MsgBody {
    private String displayName;
    private long size;

    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
