/*
 * A video message body with one extra string, read as "" when null.
 */
package com.pelsavel.friendstochat.chat.been;

public class VideoMsgBody extends MsgBody {
    private String extra;

    public String getExtra() {
        return extra == null ? "" : extra;
    }
}
