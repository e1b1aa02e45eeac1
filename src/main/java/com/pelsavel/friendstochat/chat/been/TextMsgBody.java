/*
 * A text message body whose getter returns "" for a null message.
 */
package com.pelsavel.friendstochat.chat.been;

public class TextMsgBody extends MsgBody {
    private String message;

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
