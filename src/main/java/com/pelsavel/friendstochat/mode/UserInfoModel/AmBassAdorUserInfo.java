/*
 * Holds eight text values for one applicant record, each stored as given and read back with null
 * turned into "", so readers need no null check but cannot tell an unset value from an empty one.
 * Nothing is copied, trimmed or checked in either direction.
 */
package com.pelsavel.friendstochat.mode.UserInfoModel;

public class AmBassAdorUserInfo {
    private String applyTime;
    private String drpHImg;
    private String face;
    private String idCode;
    private String nickName;
    private String phone;
    private String photo;
    private String userName;

    /**
     * applyTime stays as raw text; no date is parsed or formatted here.
     */
    public String getApplyTime() {
        return applyTime == null ? "" : applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getDrpHImg() {
        return drpHImg == null ? "" : drpHImg;
    }

    public void setDrpHImg(String drpHImg) {
        this.drpHImg = drpHImg;
    }

    public String getFace() {
        return face == null ? "" : face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    /**
     * The same names appear in UserInfo (idCode, nickName, phone, photo, userName), but the two
     * classes share no type and nothing here converts one into the other.
     */
    public String getIdCode() {
        return idCode == null ? "" : idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
