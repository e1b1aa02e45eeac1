/*
 * Holds four string fields, each set as given by its setter; each getter turns a null field into
 * an empty string, so a caller never gets null back but also cannot tell an unset field from one
 * set to "".
 */
package com.pelsavel.friendstochat.mode.FacilitatLine;

public class FacilitatLineModel3 {
    private String inTime;
    private String nickName;
    private String photo;
    private String userNo;

    public String getInTime() {
        return inTime == null ? "" : inTime;
    }

    /**
     * Stores the argument as given, null included; nothing here trims or validates it.
     */
    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserNo() {
        return userNo == null ? "" : userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
