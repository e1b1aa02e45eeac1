/*
 * Holds a user's summary counters, such as profile completion, matches, follows, visits,
 * activities, dates and blacklist entries, each kept as a string. Every getter substitutes "0" for
 * a null or empty field, so a count that was never filled in shows as zero instead of blank, while
 * setters store values exactly as given.
 */
package com.pelsavel.friendstochat.mode;

import java.io.Serializable;

public class UserCountInfoEntity implements Serializable {
    private String infoCount;//个人信息完成条数
    private String fateCount;//系统匹配条数
    private String myFoot;
    private String footMy;//谁留意过我会员数
    private String myAttention;//我关注的会员数
    private String attentionMe;//关注我的会员数
    private String attention;//互相关注的会员数
    private String myActivity;//我的活动
    private String dateMe;//约会我的会员数
    private String blackName;//黑名单会员数

    /**
     * For example setInfoCount(null) and setInfoCount("") both read back as "0", while "5" reads
     * back as "5"; a string of spaces such as " " is not equal to "" and passes through unchanged.
     */
    public String getInfoCount() {
        if (infoCount == null || infoCount.equals("")) {
            return "0";
        }
        return infoCount;
    }

    /**
     * No parsing happens on store, so a non-numeric value such as "n/a" is returned as-is by the
     * getter, not replaced by "0".
     */
    public void setInfoCount(String infoCount) {
        this.infoCount = infoCount;
    }

    public String getFateCount() {
        if (fateCount == null || fateCount.equals("")) {
            return "0";
        }
        return fateCount;
    }

    public void setFateCount(String fateCount) {
        this.fateCount = fateCount;
    }

    public String getMyFoot() {
        if (myFoot == null || myFoot.equals("")) {
            return "0";
        }
        return myFoot;
    }

    public void setMyFoot(String myFoot) {
        this.myFoot = myFoot;
    }

    public String getFootMy() {
        if (footMy == null || footMy.equals("")) {
            return "0";
        }
        return footMy;
    }

    public void setFootMy(String footMy) {
        this.footMy = footMy;
    }

    public String getMyAttention() {
        if (myAttention == null || myAttention.equals("")) {
            return "0";
        }
        return myAttention;
    }

    public void setMyAttention(String myAttention) {
        this.myAttention = myAttention;
    }

    public String getAttentionMe() {
        if (attentionMe == null || attentionMe.equals("")) {
            return "0";
        }
        return attentionMe;
    }

    public void setAttentionMe(String attentionMe) {
        this.attentionMe = attentionMe;
    }

    public String getAttention() {
        if (attention == null || attention.equals("")) {
            return "0";
        }
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getMyActivity() {
        if (myActivity == null || myActivity.equals("")) {
            return "0";
        }
        return myActivity;
    }

    public void setMyActivity(String myActivity) {
        this.myActivity = myActivity;
    }

    public String getDateMe() {
        if (dateMe == null || dateMe.equals("")) {
            return "0";
        }
        return dateMe;
    }

    public void setDateMe(String dateMe) {
        this.dateMe = dateMe;
    }

    /**
     * Same defaulting as the other counters: only null and exactly "" map to "0"; any other text
     * is returned unchanged.
     */
    public String getBlackName() {
        if (blackName == null || blackName.equals("")) {
            return "0";
        }
        return blackName;
    }

    public void setBlackName(String blackName) {
        this.blackName = blackName;
    }
}
