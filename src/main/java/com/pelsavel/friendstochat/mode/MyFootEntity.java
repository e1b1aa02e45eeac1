/*
 * Holds five string fields, the same set as MineAttentionDataEntity without industryLogo, each
 * with a plain setter and a getter that maps null to "".
 */
package com.pelsavel.friendstochat.mode;

public class MyFootEntity {
    private String age;
    private String nickName;
    private String photoAbri;
    private String updateTime;
    /**
     * userId is text; an unset ID reads as "", so a lookup by it should treat "" as missing rather
     * than as a real key.
     */
    private String userId;

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoAbri() {
        return photoAbri == null ? "" : photoAbri;
    }

    public void setPhotoAbri(String photoAbri) {
        this.photoAbri = photoAbri;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
