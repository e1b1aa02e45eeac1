/*
 * Carries one friend-application record between layers as plain string fields, including paging
 * values and the applicant's display details. Every getter maps a null field to an empty string,
 * so readers never see null, while setters store whatever they are given, null included.
 * Implementing Serializable lets the object travel through Java serialization, which every field
 * supports since all are String.
 */
package com.pelsavel.friendstochat.mode.friend;

import java.io.Serializable;

public class AddFriendEntity implements Serializable {
    private String id;
    private String userId;
    private String friendId;
    private String applyTime;
    private String approveTime;
    private String applyInfo;
    /**
     * Status is free text here; this class checks or restricts none of its values.
     */
    private String applyStatus;
    private String delFlag;
    private String activityId;
    /**
     * Paging values are kept as strings like every other field, so a caller needing numbers must
     * parse them and handle the empty string returned when unset.
     */
    private String page;
    private String rows;
    private String userName;
    private String nickName;
    private String photoPath;

    /**
     * Returns "" instead of null, so an unset id and one set to the empty string read the same;
     * every other getter follows the same rule.
     */
    public String getId() {
        return id != null ? id : "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId != null ? userId : "";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFriendId() {
        return friendId != null ? friendId : "";
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getApplyTime() {
        return applyTime != null ? applyTime : "";
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApproveTime() {
        return approveTime != null ? approveTime : "";
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public String getApplyInfo() {
        return applyInfo != null ? applyInfo : "";
    }

    public void setApplyInfo(String applyInfo) {
        this.applyInfo = applyInfo;
    }

    public String getApplyStatus() {
        return applyStatus != null ? applyStatus : "";
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getDelFlag() {
        return delFlag != null ? delFlag : "";
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getActivityId() {
        return activityId != null ? activityId : "";
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPage() {
        return page != null ? page : "";
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRows() {
        return rows != null ? rows : "";
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getUserName() {
        return userName != null ? userName : "";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName != null ? nickName : "";
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoPath() {
        return photoPath != null ? photoPath : "";
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
