/*
 * A chat group record holding activityId, addFriend, groupId and subject as strings. Every getter
 * returns "" for a null field, so an unset groupId compares equal to "" rather than being null.
 */
package com.pelsavel.friendstochat.mode;

public class ChatGroupEntity {
    private String activityId;
    private String addFriend;
    private String groupId;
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

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
