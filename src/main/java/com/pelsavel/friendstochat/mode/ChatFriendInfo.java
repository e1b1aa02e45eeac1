/*
 * A chat friend record with friendId, userId, user name, nickname, photo path and isFreeChat, all
 * strings. The getters map null to an empty string, so an absent field reads as "", and the
 * setters keep whatever is passed. isFreeChat is text, so checks against it must compare strings.
 */
package com.pelsavel.friendstochat.mode;

public class ChatFriendInfo {
    private String friendId;
    private String isFreeChat;
    private String nickName;
    private String photoPath;
    private String userId;
    private String userName;

    public String getFriendId() {
        return friendId == null ? "" : friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getIsFreeChat() {
        return isFreeChat == null ? "" : isFreeChat;
    }

    public void setIsFreeChat(String isFreeChat) {
        this.isFreeChat = isFreeChat;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoPath() {
        return photoPath == null ? "" : photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
