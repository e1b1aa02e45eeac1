/*
 * Holds ten string fields plus a list of nested list entries, each of which carries one template
 * string. String getters turn null into "", while the list getter returns the stored list
 * reference itself, which may be null and which callers can change in place.
 */
package com.pelsavel.friendstochat.mode;

import java.util.List;

public class GoodsInfo {
    private String effectDays;
    private String effectTime;
    private String firstGoodsName;
    /**
     * firstPrice, goodsPrice and originalCost stay text; comparing them as strings puts "9" after
     * "10", so convert them to numbers before any price comparison.
     */
    private String firstPrice;
    private String goodsDesc;
    private String goodsId;
    private String goodsName;
    private String goodsPrice;
    private String goodsUnit;
    /**
     * Unlike the string fields, the list has no null default: getList returns null until setList
     * is called with a list, so callers must check before iterating.
     */
    private List<list> list;
    private String originalCost;

    public String getEffectDays() {
        return effectDays == null ? "" : effectDays;
    }

    public void setEffectDays(String effectDays) {
        this.effectDays = effectDays;
    }

    public String getEffectTime() {
        return effectTime == null ? "" : effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public String getFirstGoodsName() {
        return firstGoodsName == null ? "" : firstGoodsName;
    }

    public void setFirstGoodsName(String firstGoodsName) {
        this.firstGoodsName = firstGoodsName;
    }

    public String getFirstPrice() {
        return firstPrice == null ? "" : firstPrice;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc == null ? "" : goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getGoodsUnit() {
        return goodsUnit == null ? "" : goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public List<list> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself; later changes to that list show through getList.
     */
    public void setList(List<list> list) {
        this.list = list;
    }

    public String getOriginalCost() {
        return originalCost == null ? "" : originalCost;
    }

    public void setOriginalCost(String originalCost) {
        this.originalCost = originalCost;
    }

    /**
     * Nested type with a lowercase name used as the element type above; it is static, so instances
     * can be created without an enclosing GoodsInfo object.
     */
    public static class list {
        private String mesTemplate;

        public String getMesTemplate() {
            return mesTemplate == null ? "" : mesTemplate;
        }

        public void setMesTemplate(String mesTemplate) {
            this.mesTemplate = mesTemplate;
        }
    }
}
