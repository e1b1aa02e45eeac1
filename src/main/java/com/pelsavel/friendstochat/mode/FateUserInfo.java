/*
 * Carries eleven string fields and can go through Java serialization because the class implements
 * Serializable. Every getter maps a null field to "", and every setter stores its argument
 * unchanged, so the object keeps no rule linking one field to another.
 */
package com.pelsavel.friendstochat.mode;

import java.io.Serializable;

/**
 * Serializable lets an instance be written and read back with Java object streams; every field is
 * a String, which is itself serializable, and a null field stays null after the round trip while
 * its getter still reports "".
 */
public class FateUserInfo implements Serializable {
    /**
     * Number-like values such as age, distance and height are kept as text; nothing here parses
     * them, so a caller doing arithmetic or sorting must convert them and handle "" itself.
     */
    private String age;
    private String distance;
    /**
     * hasHello and isAttention are flag values held as strings; their encoding is not checked
     * here, and an unset flag reads back as "", not as false.
     */
    private String hasHello;
    private String height;
    private String industryLogo;
    private String isAttention;
    private String marriageExpire;
    private String nickName;
    private String photo;
    private String photoAbri;
    private String userId;

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHasHello() {
        return hasHello == null ? "" : hasHello;
    }

    public void setHasHello(String hasHello) {
        this.hasHello = hasHello;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIndustryLogo() {
        return industryLogo == null ? "" : industryLogo;
    }

    public void setIndustryLogo(String industryLogo) {
        this.industryLogo = industryLogo;
    }

    public String getIsAttention() {
        return isAttention == null ? "" : isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getMarriageExpire() {
        return marriageExpire == null ? "" : marriageExpire;
    }

    public void setMarriageExpire(String marriageExpire) {
        this.marriageExpire = marriageExpire;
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

    public String getPhotoAbri() {
        return photoAbri == null ? "" : photoAbri;
    }

    public void setPhotoAbri(String photoAbri) {
        this.photoAbri = photoAbri;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
