/*
 * Holds five string fields that are set and read independently; each getter returns "" in place of
 * null, so none of them ever returns null.
 */
package com.pelsavel.friendstochat.mode.Group;

public class GroupChatEntity {
    private String activityId;
    /**
     * addFriend, groupChat and luckWall are stored as text with no set of allowed values checked
     * here; an unset one reads as "", the same as one set to an empty string.
     */
    private String addFriend;
    private String groupChat;
    private String luckWall;
    private String subject;

    public String getActivityId() {
        return activityId == null ? "" : activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getAddFriend() {
        return addFriend == null ? "" : addFriend;
    }

    public void setAddFriend(String addFriend) {
        this.addFriend = addFriend;
    }

    public String getGroupChat() {
        return groupChat == null ? "" : groupChat;
    }

    public void setGroupChat(String groupChat) {
        this.groupChat = groupChat;
    }

    public String getLuckWall() {
        return luckWall == null ? "" : luckWall;
    }

    public void setLuckWall(String luckWall) {
        this.luckWall = luckWall;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
