/*
 * Holds one record as 63 String properties plus a list of nested unit records, and can be written
 * with Java serialization. Values go in through the setters and come out through the getters, with
 * nothing computed or validated in between. Every String getter turns a stored null into a
 * fallback. The fallback is the empty string, except for getFeeType, which falls back to "1", so
 * readers never see null for those properties. The list getter is the exception and returns the
 * stored list as is. The nested unit class is an inner class, so each of its instances belongs to
 * an enclosing record.
 */
package com.pelsavel.friendstochat.mode;

import java.io.Serializable;
import java.util.List;

public class BusinessDetailEntity implements Serializable {

    /**
     * Every String field in this class starts as null and stays null until its setter is called
     * with a value. No constructor or initializer gives any field a default.
     */
    private String actTimeFormatter;
    private String isUseSwitch;
    private String orderId;
    private String notPassMessage;
    private String audited;
    private String signState;
    private String message;
    private String activityEnd;
    /**
     * Elements are instances of the inner class below, which implements Serializable, so Java
     * serialization of this object also writes each element of this list.
     */
    private List<activityHoldUnits> activityHoldUnits;
    private String activityId;
    private String activityStart;
    private String activityStatus;
    private String activityType;
    private String activityVisible;
    private String addressCity;
    private String addressCode;
    private String addressDesc;
    private String auditSysUserId;
    private String auditSysUserName;
    private String auditTime;
    private String boyMaxAge;
    private String boyMinAge;
    private String boys;
    private String content;
    private String contractCode;
    private String fee;
    private String feeBoy;
    private String feeGirl;
    private String feeRule;
    private String feeType;
    private String filterId;
    private String girlMaxAge;
    private String girlMinAge;
    private String girls;
    private String groupBuy;
    private String groupFee;
    private String groupFeeBoy;
    private String groupFeeGirl;
    private String groupFeeRule;
    private String inTime;
    private String isDel;
    private String isRecommend;
    private String notAllowIndustrys;
    private String officeId;
    private String page;
    private String picture;
    private String remark;
    private String rows;
    private String share;
    private String signUpEnd;
    private String signUpStart;
    private String signUpendFormatter;
    private String status;
    private String subject;
    private String subjectDesc;
    private String sysUserId;
    private String sysUserName;
    private String sysUserPhone;
    private String takeBoy;
    private String takeGril;
    private String takeJp;
    private String takeTimes;
    private String takeZq;
    private String timeConflict;

    /**
     * Returns "" when the field is null, the pattern every String getter here follows. So
     * getActTimeFormatter() == null is never true, and callers should test isEmpty() to find an
     * unset value.
     */
    public String getActTimeFormatter() {
        return actTimeFormatter == null ? "" : actTimeFormatter;
    }

    /**
     * Stores the argument as given, null included. After setActTimeFormatter(null) the getter
     * again returns "", so a reader cannot tell an unset value from one set to null or to the
     * empty string.
     */
    public void setActTimeFormatter(String actTimeFormatter) {
        this.actTimeFormatter = actTimeFormatter;
    }

    public String getIsUseSwitch() {
        return isUseSwitch == null ? "" : isUseSwitch;
    }

    public void setIsUseSwitch(String isUseSwitch) {
        this.isUseSwitch = isUseSwitch;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getNotPassMessage() {
        return notPassMessage == null ? "" : notPassMessage;
    }

    public void setNotPassMessage(String notPassMessage) {
        this.notPassMessage = notPassMessage;
    }

    public String getAudited() {
        return audited == null ? "" : audited;
    }

    public void setAudited(String audited) {
        this.audited = audited;
    }

    public String getSignState() {
        return signState == null ? "" : signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getActivityEnd() {
        return activityEnd == null ? "" : activityEnd;
    }

    public void setActivityEnd(String activityEnd) {
        this.activityEnd = activityEnd;
    }

    /**
     * Unlike the String getters, this does not substitute a default. It returns null unless a list
     * was set, and otherwise the same list object the caller passed in. Iterating the result
     * therefore needs a null check, and changes made through the returned list alter this record's
     * contents.
     */
    public List<BusinessDetailEntity.activityHoldUnits> getActivityHoldUnits() {
        return activityHoldUnits;
    }

    /**
     * Keeps the caller's list reference rather than a copy. For Java serialization of this record
     * to succeed, the list passed here must itself be serializable, as ArrayList is; the List
     * interface does not guarantee that.
     */
    public void setActivityHoldUnits(List<BusinessDetailEntity.activityHoldUnits> activityHoldUnits) {
        this.activityHoldUnits = activityHoldUnits;
    }

    /**
     * A record whose id was never assigned reports "" rather than null, so comparing ids with
     * equals needs no null check but cannot separate unset from empty.
     */
    public String getActivityId() {
        return activityId == null ? "" : activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityStart() {
        return activityStart == null ? "" : activityStart;
    }

    public void setActivityStart(String activityStart) {
        this.activityStart = activityStart;
    }

    public String getActivityStatus() {
        return activityStatus == null ? "" : activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityType() {
        return activityType == null ? "" : activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityVisible() {
        return activityVisible == null ? "" : activityVisible;
    }

    public void setActivityVisible(String activityVisible) {
        this.activityVisible = activityVisible;
    }

    public String getAddressCity() {
        return addressCity == null ? "" : addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressCode() {
        return addressCode == null ? "" : addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressDesc() {
        return addressDesc == null ? "" : addressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    public String getAuditSysUserId() {
        return auditSysUserId == null ? "" : auditSysUserId;
    }

    public void setAuditSysUserId(String auditSysUserId) {
        this.auditSysUserId = auditSysUserId;
    }

    public String getAuditSysUserName() {
        return auditSysUserName == null ? "" : auditSysUserName;
    }

    public void setAuditSysUserName(String auditSysUserName) {
        this.auditSysUserName = auditSysUserName;
    }

    public String getAuditTime() {
        return auditTime == null ? "" : auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Age bounds are kept as free text, and nothing here checks that either is a number or that
     * min is below max. Code that parses them must handle the "" returned for null, which
     * Integer.parseInt rejects with NumberFormatException.
     */
    public String getBoyMaxAge() {
        return boyMaxAge == null ? "" : boyMaxAge;
    }

    public void setBoyMaxAge(String boyMaxAge) {
        this.boyMaxAge = boyMaxAge;
    }

    public String getBoyMinAge() {
        return boyMinAge == null ? "" : boyMinAge;
    }

    public void setBoyMinAge(String boyMinAge) {
        this.boyMinAge = boyMinAge;
    }

    public String getBoys() {
        return boys == null ? "" : boys;
    }

    public void setBoys(String boys) {
        this.boys = boys;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContractCode() {
        return contractCode == null ? "" : contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    /**
     * Fee values, like all others here, are neither validated nor formatted. The string passed to
     * setFee comes back unchanged, or as "" if it was null.
     */
    public String getFee() {
        return fee == null ? "" : fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeBoy() {
        return feeBoy == null ? "" : feeBoy;
    }

    public void setFeeBoy(String feeBoy) {
        this.feeBoy = feeBoy;
    }

    public String getFeeGirl() {
        return feeGirl == null ? "" : feeGirl;
    }

    public void setFeeGirl(String feeGirl) {
        this.feeGirl = feeGirl;
    }

    public String getFeeRule() {
        return feeRule == null ? "" : feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    /**
     * The one getter whose null fallback is "1" instead of "", so an unset fee type reads as "1".
     * After setFeeType(null) this returns "1". After setFeeType("") it returns "", because only
     * null triggers the fallback.
     */
    public String getFeeType() {
        return feeType == null ? "1" : feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFilterId() {
        return filterId == null ? "" : filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getGirlMaxAge() {
        return girlMaxAge == null ? "" : girlMaxAge;
    }

    public void setGirlMaxAge(String girlMaxAge) {
        this.girlMaxAge = girlMaxAge;
    }

    public String getGirlMinAge() {
        return girlMinAge == null ? "" : girlMinAge;
    }

    public void setGirlMinAge(String girlMinAge) {
        this.girlMinAge = girlMinAge;
    }

    public String getGirls() {
        return girls == null ? "" : girls;
    }

    public void setGirls(String girls) {
        this.girls = girls;
    }

    public String getGroupBuy() {
        return groupBuy == null ? "" : groupBuy;
    }

    public void setGroupBuy(String groupBuy) {
        this.groupBuy = groupBuy;
    }

    public String getGroupFee() {
        return groupFee == null ? "" : groupFee;
    }

    public void setGroupFee(String groupFee) {
        this.groupFee = groupFee;
    }

    public String getGroupFeeBoy() {
        return groupFeeBoy == null ? "" : groupFeeBoy;
    }

    public void setGroupFeeBoy(String groupFeeBoy) {
        this.groupFeeBoy = groupFeeBoy;
    }

    public String getGroupFeeGirl() {
        return groupFeeGirl == null ? "" : groupFeeGirl;
    }

    public void setGroupFeeGirl(String groupFeeGirl) {
        this.groupFeeGirl = groupFeeGirl;
    }

    public String getGroupFeeRule() {
        return groupFeeRule == null ? "" : groupFeeRule;
    }

    public void setGroupFeeRule(String groupFeeRule) {
        this.groupFeeRule = groupFeeRule;
    }

    public String getInTime() {
        return inTime == null ? "" : inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    /**
     * Flags such as isDel are text, not booleans. Because the getter yields "" when unset, an
     * equals test against any non-empty value is false for an unset flag.
     */
    public String getIsDel() {
        return isDel == null ? "" : isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getIsRecommend() {
        return isRecommend == null ? "" : isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getNotAllowIndustrys() {
        return notAllowIndustrys == null ? "" : notAllowIndustrys;
    }

    public void setNotAllowIndustrys(String notAllowIndustrys) {
        this.notAllowIndustrys = notAllowIndustrys;
    }

    public String getOfficeId() {
        return officeId == null ? "" : officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    /**
     * page and rows are stored with the record like any other property. This class does not use
     * them to slice activityHoldUnits or anything else.
     */
    public String getPage() {
        return page == null ? "" : page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPicture() {
        return picture == null ? "" : picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRows() {
        return rows == null ? "" : rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    /**
     * Sign-up and activity start and end values are plain strings that nothing here parses. Any
     * ordering between them, such as start before end, holds only if the code that sets them keeps
     * it.
     */
    public String getSignUpEnd() {
        return signUpEnd == null ? "" : signUpEnd;
    }

    public void setSignUpEnd(String signUpEnd) {
        this.signUpEnd = signUpEnd;
    }

    public String getSignUpStart() {
        return signUpStart == null ? "" : signUpStart;
    }

    public void setSignUpStart(String signUpStart) {
        this.signUpStart = signUpStart;
    }

    /**
     * Kept independently of signUpEnd: setting one leaves the other unchanged, so both must be set
     * if they are to agree.
     */
    public String getSignUpendFormatter() {
        return signUpendFormatter == null ? "" : signUpendFormatter;
    }

    public void setSignUpendFormatter(String signUpendFormatter) {
        this.signUpendFormatter = signUpendFormatter;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectDesc() {
        return subjectDesc == null ? "" : subjectDesc;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public String getSysUserId() {
        return sysUserId == null ? "" : sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getSysUserName() {
        return sysUserName == null ? "" : sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public String getSysUserPhone() {
        return sysUserPhone == null ? "" : sysUserPhone;
    }

    public void setSysUserPhone(String sysUserPhone) {
        this.sysUserPhone = sysUserPhone;
    }

    public String getTakeBoy() {
        return takeBoy == null ? "" : takeBoy;
    }

    public void setTakeBoy(String takeBoy) {
        this.takeBoy = takeBoy;
    }

    public String getTakeGril() {
        return takeGril == null ? "" : takeGril;
    }

    public void setTakeGril(String takeGril) {
        this.takeGril = takeGril;
    }

    public String getTakeJp() {
        return takeJp == null ? "" : takeJp;
    }

    public void setTakeJp(String takeJp) {
        this.takeJp = takeJp;
    }

    public String getTakeTimes() {
        return takeTimes == null ? "" : takeTimes;
    }

    public void setTakeTimes(String takeTimes) {
        this.takeTimes = takeTimes;
    }

    public String getTakeZq() {
        return takeZq == null ? "" : takeZq;
    }

    public void setTakeZq(String takeZq) {
        this.takeZq = takeZq;
    }

    public String getTimeConflict() {
        return timeConflict == null ? "" : timeConflict;
    }

    public void setTimeConflict(String timeConflict) {
        this.timeConflict = timeConflict;
    }

    /**
     * Inner (non-static) class: an instance can only be created through an existing record, as
     * record.new activityHoldUnits(), and it carries a hidden reference to that record.
     * Serializing a unit therefore also writes its enclosing BusinessDetailEntity. The accessors
     * above spell the type as BusinessDetailEntity.activityHoldUnits, which names this class and
     * not the outer field of the same simple name.
     */
    public class activityHoldUnits implements Serializable {

        private String buttonType;
        private String firstAudit;
        private String id;
        private String peopleId;
        private String peopleIds;
        private String unitId;
        private String unitLogo;
        private String unitName;
        private String unitType;

        /**
         * Same null-to-"" pattern as the outer getters, so buttonType and the other unit fields
         * read as empty strings until set.
         */
        public String getButtonType() {
            return buttonType == null ? "" : buttonType;
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }

        public String getFirstAudit() {
            return firstAudit == null ? "" : firstAudit;
        }

        public void setFirstAudit(String firstAudit) {
            this.firstAudit = firstAudit;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPeopleId() {
            return peopleId == null ? "" : peopleId;
        }

        public void setPeopleId(String peopleId) {
            this.peopleId = peopleId;
        }

        /**
         * peopleIds is a separate field from peopleId. Setting one does not update the other, and
         * nothing here splits or joins the text.
         */
        public String getPeopleIds() {
            return peopleIds == null ? "" : peopleIds;
        }

        public void setPeopleIds(String peopleIds) {
            this.peopleIds = peopleIds;
        }

        /**
         * unitId is held per unit, so a record with several entries in activityHoldUnits can carry
         * several unit ids, each read through its own element.
         */
        public String getUnitId() {
            return unitId == null ? "" : unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitLogo() {
            return unitLogo == null ? "" : unitLogo;
        }

        public void setUnitLogo(String unitLogo) {
            this.unitLogo = unitLogo;
        }

        public String getUnitName() {
            return unitName == null ? "" : unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * Like every unit property, this reads as "" until set. A unit's fields are independent of
         * the enclosing record's fields, and no setter here copies values between them.
         */
        public String getUnitType() {
            return unitType == null ? "" : unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }
    }
}
