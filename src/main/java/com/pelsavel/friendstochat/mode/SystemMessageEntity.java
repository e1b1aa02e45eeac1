/*
 * Holds one message addressed to a user, with title, body, type, creation time, a related data id
 * and several status codes, all as strings. Each getter returns "" in place of null and each
 * setter stores its argument unchanged, so a message built with only some fields set still reads
 * out without nulls.
 */
package com.pelsavel.friendstochat.mode;

import java.io.Serializable;

public class SystemMessageEntity implements Serializable {
    private String id;
    private String userId;
    private String mesTitle;
    private String message;
    private String mesType;//消息类型
    private String inTime;
    /**
     * Free-text reference kept alongside userId; this class neither validates it nor checks that
     * it points at anything.
     */
    private String dataId;
    /**
     * The four status fields are independent strings; nothing here links readStatus, pullStatus,
     * msgStatus and gzhStatus or limits their values, so changing one leaves the others as they
     * were.
     */
    private String readStatus;//阅读状态
    private String pullStatus;//推出状态
    private String msgStatus;//消息状态
    private String gzhStatus;//公众号消息状态

    /**
     * A message with no id set reads back as "", which a caller can test with isEmpty() rather
     * than a null check.
     */
    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        if (userId == null) {
            return "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMesTitle() {
        if (mesTitle == null) {
            return "";
        }
        return mesTitle;
    }

    public void setMesTitle(String mesTitle) {
        this.mesTitle = mesTitle;
    }

    public String getMessage() {
        if (message == null) {
            return "";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMesType() {
        if (mesType == null) {
            return "";
        }
        return mesType;
    }

    public void setMesType(String mesType) {
        this.mesType = mesType;
    }

    public String getInTime() {
        if (inTime == null) {
            return "";
        }
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getDataId() {
        if (dataId == null) {
            return "";
        }
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getReadStatus() {
        if (readStatus == null) {
            return "";
        }
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getPullStatus() {
        if (pullStatus == null) {
            return "";
        }
        return pullStatus;
    }

    public void setPullStatus(String pullStatus) {
        this.pullStatus = pullStatus;
    }

    public String getMsgStatus() {
        if (msgStatus == null) {
            return "";
        }
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getGzhStatus() {
        if (gzhStatus == null) {
            return "";
        }
        return gzhStatus;
    }

    public void setGzhStatus(String gzhStatus) {
        this.gzhStatus = gzhStatus;
    }
}
