/*
 * Holds one chat message: its ids, type and body, sender details and send state. Every String
 * getter returns "" instead of null, so callers such as the adapter can call equals on senderId or
 * president without a null check; msgType, body and sentStatus are returned as stored and may be
 * null. msgType and body are set separately, and the adapter casts body to the class matching
 * msgType, so the two must agree.
 */
package com.pelsavel.friendstochat.chat.been;

public class MessageChat {
    //uuid:消息唯一标识符
    private String uuid;
    //msgId:消息ID
    private String msgId;
    /**
     * Chooses the adapter's row layout and how body is read; must match the class of body.
     */
    private MsgType msgType;
    private MsgBody body;

    /**
     * Avatar path of the other party, appended to a remote base by the adapter.
     */
    private String FriendAvatar;
    private String UserId;
    private String UserName;
    /**
     * The value "1" gives the sender the label and main colour in the adapter's name line.
     */
    private String president;
    private String w;
    private String h;
    private String audited;

    public String getAudited() {
        if (null==audited){
            return  "";
        }
        return audited;
    }

    public void setAudited(String audited) {
        this.audited = audited;
    }

    public String getPresident() {
        if (null==president){
            return  "";
        }
        return president;
    }

    public void setPresident(String president) {
        this.president = president;
    }

    public String getW() {
        if (null==w){
            return  "";
        }
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getH() {
        if (null==h){
            return  "";
        }
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getUserId() {
        if (null==UserId){
            return  "";
        }
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        if (null==UserName){
            return  "";
        }
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFriendAvatar() {
        if (null==FriendAvatar){
            return  "";
        }
        return FriendAvatar;
    }

    public void setFriendAvatar(String friendAvatar) {
        FriendAvatar = friendAvatar;
    }

    public String getUuid() {
        if (null==uuid){
            return  "";
        }
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMsgId() {
        if (null==msgId){
            return  "";
        }
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public MsgBody getBody() {
        return body;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }

    /**
     * The adapter reads the values "right" (own message) and "left" (received message) from this
     * field.
     */
    private String senderId; //消息发送者ID
    private String targetId; //消息接收者ID
    /**
     * Only SENDING, FAILED and SENT change the adapter's indicators; DEFAULT and null leave them
     * unchanged.
     */
    private MsgSendStatus sentStatus;
    private long sentTime;

    public String getSenderId() {
        if (null==senderId){
            return  "";
        }
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getTargetId() {
        if (null==targetId){
            return  "";
        }
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public MsgSendStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    @Override
    public String toString() {
        return "MessageChat{" +
                "uuid='" + uuid + '\'' +
                ", msgId='" + msgId + '\'' +
                ", msgType=" + msgType +
                ", body=" + body +
                ", sentStatus=" + sentStatus +
                ", senderId='" + senderId + '\'' +
                ", targetId='" + targetId + '\'' +
                ", sentTime=" + sentTime +
                '}';
    }
}
