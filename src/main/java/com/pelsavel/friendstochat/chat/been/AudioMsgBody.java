/*
 * An audio message body with a duration and a local file path, where getLocalPath returns ""
 * instead of null.
 */
package com.pelsavel.friendstochat.chat.been;

public class AudioMsgBody extends MsgBody {
    private long duration;
    private String localPath;

    public long getDuration() {
        return duration;
    }

    public String getLocalPath() {
        return localPath == null ? "" : localPath;
    }
}
