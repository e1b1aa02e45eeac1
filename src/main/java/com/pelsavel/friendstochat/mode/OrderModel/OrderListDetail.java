/*
 * Holds twenty-three string fields: cost fields, goods data, payment state, time and method, payUb
 * and payUd, an activity logo and subject, and the other party's name, age and photo. Every getter
 * returns "" in place of null and every setter stores its argument as given; no method derives one
 * field from another, so an instance shows only what was set on it.
 */
package com.pelsavel.friendstochat.mode.OrderModel;

public class OrderListDetail {
    private String activityLogo;
    /**
     * cancelReason is plain text; an instance with no reason set reads "", the same as one whose
     * reason was set to an empty string.
     */
    private String cancelReason;
    /**
     * The same cost fields appear in OrderDetailEntity; this class does not convert to or from it,
     * so copying between the two has to go field by field.
     */
    private String carriageCost;
    private String cost;
    private String createTime;
    private String goodsName;
    private String goodsPrice;
    /**
     * isPay is a flag kept as a string; test it by comparing text, since an unset value gives ""
     * and not a boolean false.
     */
    private String isPay;
    private String marriageExpire;
    private String oddUMoney;
    private String oddUd;
    private String orderId;
    /**
     * orderTypes holds a kind as text; this class does not check it against any set, so unknown
     * values pass through unchanged.
     */
    private String orderTypes;
    private String originalCost;
    /**
     * payTime is independent of isPay: setting one does not set the other, so an instance can
     * carry a pay time while isPay is still "".
     */
    private String payTime;
    private String payType;
    /**
     * payUb and payUd are amounts separate from cost; nothing here sums them or compares them with
     * cost.
     */
    private String payUb;
    private String payUd;
    private String smallIcon;
    private String subject;
    /**
     * toUserAge is text like the other numbers; Integer.parseInt throws on the "" returned for an
     * unset age.
     */
    private String toUserAge;
    private String toUserName;
    private String toUserPhoto;

    public String getActivityLogo() {
        return activityLogo == null ? "" : activityLogo;
    }

    public void setActivityLogo(String activityLogo) {
        this.activityLogo = activityLogo;
    }

    public String getCancelReason() {
        return cancelReason == null ? "" : cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCarriageCost() {
        return carriageCost == null ? "" : carriageCost;
    }

    public void setCarriageCost(String carriageCost) {
        this.carriageCost = carriageCost;
    }

    public String getCost() {
        return cost == null ? "" : cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice == null ? "" : goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getIsPay() {
        return isPay == null ? "" : isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getMarriageExpire() {
        return marriageExpire == null ? "" : marriageExpire;
    }

    public void setMarriageExpire(String marriageExpire) {
        this.marriageExpire = marriageExpire;
    }

    public String getOddUMoney() {
        return oddUMoney == null ? "" : oddUMoney;
    }

    public void setOddUMoney(String oddUMoney) {
        this.oddUMoney = oddUMoney;
    }

    public String getOddUd() {
        return oddUd == null ? "" : oddUd;
    }

    public void setOddUd(String oddUd) {
        this.oddUd = oddUd;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTypes() {
        return orderTypes == null ? "" : orderTypes;
    }

    public void setOrderTypes(String orderTypes) {
        this.orderTypes = orderTypes;
    }

    public String getOriginalCost() {
        return originalCost == null ? "" : originalCost;
    }

    public void setOriginalCost(String originalCost) {
        this.originalCost = originalCost;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType == null ? "" : payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayUb() {
        return payUb == null ? "" : payUb;
    }

    public void setPayUb(String payUb) {
        this.payUb = payUb;
    }

    public String getPayUd() {
        return payUd == null ? "" : payUd;
    }

    public void setPayUd(String payUd) {
        this.payUd = payUd;
    }

    public String getSmallIcon() {
        return smallIcon == null ? "" : smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getToUserAge() {
        return toUserAge == null ? "" : toUserAge;
    }

    public void setToUserAge(String toUserAge) {
        this.toUserAge = toUserAge;
    }

    public String getToUserName() {
        return toUserName == null ? "" : toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserPhoto() {
        return toUserPhoto == null ? "" : toUserPhoto;
    }

    public void setToUserPhoto(String toUserPhoto) {
        this.toUserPhoto = toUserPhoto;
    }
}
