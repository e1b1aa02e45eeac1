/*
 * Holds one dictionary entry, with a code, key, value, ordering text, a parent id and two
 * selection flags, all as strings. Getters return "" for a null field, while toString reads the
 * fields directly, so an unset field appears there as null rather than as empty.
 */
package com.pelsavel.friendstochat.mode;

import java.io.Serializable;

public class UserDicDetail implements Serializable {
    private String id;
    private String dicCode;
    private String dicKey;
    private String dicValue;
    /**
     * Kept as text, so sorting entries by it compares strings: "10" sorts before "9" unless the
     * caller parses the values first.
     */
    private String orderNum;
    /**
     * isSelect and isCheck are separate flag strings, and nothing here keeps them in step with
     * each other.
     */
    private String isSelect;
    private String parentId;
    private String isCheck;

    public String getIsCheck() {
        if (isCheck == null) {
            return "";
        }
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDicCode() {
        if (dicCode == null) {
            return "";
        }
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public String getDicKey() {
        if (dicKey == null) {
            return "";
        }
        return dicKey;
    }

    public void setDicKey(String dicKey) {
        this.dicKey = dicKey;
    }

    public String getDicValue() {
        if (dicValue == null) {
            return "";
        }
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    public String getOrderNum() {
        if (orderNum == null) {
            return "";
        }
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getIsSelect() {
        if (isSelect == null) {
            return "";
        }
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getParentId() {
        if (parentId == null) {
            return "";
        }
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Builds the text by concatenating raw fields, bypassing the getters; an entry with only
     * dicKey set to "a" prints id='null', dicKey='a' and null for the rest.
     */
    @Override
    public String toString() {
        return "UserDicDetail{" +
                "id='" + id + '\'' +
                ", dicCode='" + dicCode + '\'' +
                ", dicKey='" + dicKey + '\'' +
                ", dicValue='" + dicValue + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", isSelect='" + isSelect + '\'' +
                ", parentId='" + parentId + '\'' +
                '}';
    }
}
