/*
 * Holds five string fields, including a content type with its value and a log ID, each read
 * through a getter that returns "" for null and written by a setter that stores its argument
 * unchanged.
 */
package com.pelsavel.friendstochat.mode;

public class ModifyUserInfo {
    /**
     * auditRemark reads back "" both when unset and when set to an empty string.
     */
    private String auditRemark;
    private String content;
    /**
     * contentType and contentValue are separate fields; setting one never updates the other, so
     * callers must keep them consistent.
     */
    private String contentType;
    private String contentValue;
    private String logId;

    public String getAuditRemark() {
        return auditRemark == null ? "" : auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentValue() {
        return contentValue == null ? "" : contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public String getLogId() {
        return logId == null ? "" : logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }
}
