/*
 * Holds eleven string fields: fromId and toId, content, message and msgDesc text, msgType, the
 * flags audited and isHello, president, and a nickname and avatar. Getters map null to "" and
 * setters store values unchanged, so the object does no checking of its own.
 */
package com.pelsavel.friendstochat.mode.SqliteDBMode;

public class MessageData {
    /**
     * audited and isHello are flags stored as strings; "" means the field was never set or was set
     * to an empty string.
     */
    private String audited;
    private String avatar;
    /**
     * content and message are two separate text fields; this class neither merges them nor keeps
     * them in step.
     */
    private String content;
    private String fromId;
    private String isHello;
    private String message;
    private String msgDesc;
    /**
     * msgType is text, so a switch on it needs string cases, and an unset type arrives as "" and
     * falls to the default branch.
     */
    private String msgType;
    private String nickName;
    private String president;
    private String toId;

    public String getAudited() {
        return audited == null ? "" : audited;
    }

    public void setAudited(String audited) {
        this.audited = audited;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromId() {
        return fromId == null ? "" : fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getIsHello() {
        return isHello == null ? "" : isHello;
    }

    public void setIsHello(String isHello) {
        this.isHello = isHello;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsgDesc() {
        return msgDesc == null ? "" : msgDesc;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public String getMsgType() {
        return msgType == null ? "" : msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPresident() {
        return president == null ? "" : president;
    }

    public void setPresident(String president) {
        this.president = president;
    }

    public String getToId() {
        return toId == null ? "" : toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }
}
