/*
 * Holds ten string fields for one order record, covering cost fields, goods name and price,
 * oddUMoney and oddUd, a creation time and a recipient name; it implements Serializable so a whole
 * instance can be written with Java object streams.
 */
package com.pelsavel.friendstochat.mode.OrderModel;

import java.io.Serializable;

public class OrderDetailEntity implements Serializable {
    /**
     * carriageCost, cost and originalCost are text; no method adds them or checks that one equals
     * a sum of the others, so any total is the caller's job.
     */
    private String carriageCost;
    private String cost;
    private String createTime;
    private String goodsName;
    private String goodsPrice;
    /**
     * Amounts are strings; the "" from an unset field cannot be parsed as a number, so code
     * summing them must skip or default blanks first.
     */
    private String oddUMoney;
    private String oddUd;
    private String orderId;
    private String originalCost;
    private String toUserName;

    /**
     * Each getter here maps null to "", and serializing keeps a null field null, so after reading
     * an instance back the getters still report "" for it.
     */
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

    public String getOriginalCost() {
        return originalCost == null ? "" : originalCost;
    }

    public void setOriginalCost(String originalCost) {
        this.originalCost = originalCost;
    }

    public String getToUserName() {
        return toUserName == null ? "" : toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
