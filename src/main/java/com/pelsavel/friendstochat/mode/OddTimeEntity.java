/*
 * Holds eight string fields, among them a time with a separate unit and an order ID; each getter
 * returns "" for null and each setter stores its argument as given.
 */
package com.pelsavel.friendstochat.mode;

public class OddTimeEntity {
    private String age;
    private String liveAddress;
    private String marriageExpire;
    private String occupation;
    private String orderId;
    /**
     * sex is free text here; no fixed codes are checked, and an unset value reads as "".
     */
    private String sex;
    /**
     * time and unit are kept apart; a caller needing both must read both, since nothing here
     * combines or converts them.
     */
    private String time;
    private String unit;

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLiveAddress() {
        return liveAddress == null ? "" : liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getMarriageExpire() {
        return marriageExpire == null ? "" : marriageExpire;
    }

    public void setMarriageExpire(String marriageExpire) {
        this.marriageExpire = marriageExpire;
    }

    public String getOccupation() {
        return occupation == null ? "" : occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
