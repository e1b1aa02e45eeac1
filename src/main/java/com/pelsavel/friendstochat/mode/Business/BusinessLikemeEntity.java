/*
 * Holds an entry time, a photo and a user name as strings. The getters turn a null field into an
 * empty string, while the setters store null unchanged.
 */
package com.pelsavel.friendstochat.mode.Business;

public class BusinessLikemeEntity {
    private String inTime;
    private String photo;
    private String userName;

    public String getInTime() {
        return inTime == null ? "" : inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
