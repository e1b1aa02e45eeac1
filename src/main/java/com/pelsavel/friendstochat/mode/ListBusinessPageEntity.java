/*
 * Holds one activity record as flat String fields. It carries activity data such as subject,
 * schedule, fees, quotas, filters, audit and sign-up state, and also list query parameters such as
 * page, rows and time ranges. Every setter stores its argument unchanged, including null. Every
 * getter turns a null field into an empty String, or into an empty array for photoAbris, so getter
 * results can be used without a null check, but an unset field cannot be told apart from one set
 * to empty. Numbers, times and dictionary codes are all kept as text and must be parsed by
 * callers.
 */
package com.pelsavel.friendstochat.mode;

import java.io.Serializable;

/**
 * @per：活动发布关联发布的类
 */
public class ListBusinessPageEntity implements Serializable {

    /**
     * Kept as ready-made text; nothing in this class derives it from activityStart or activityEnd,
     * so it has to be set on its own and can differ from them.
     */
    private String actTimeFormatter;
    private String officeName;
    /**
     * Compared as text, so a test for either listed code needs equals rather than ==, and an unset
     * value reads back as an empty String that matches neither code.
     */
    private String officeType;//(1097020000 非拼购，1097010000 拼购）
    /**
     * The only array field; its getter returns this array itself when set, so element changes a
     * caller makes through the result change the entity.
     */
    private String[] photoAbris;
    /**
     * Starts with a capital letter, unlike the other fields, which lets setIsUseSwitch assign it
     * without this. even though its parameter is named isUseSwitch; renaming the field to
     * isUseSwitch would turn that line into a self-assignment and every value set would be lost.
     */
    private String IsUseSwitch;
    /**活动ID* */
    private String activityId;
    /**主题* */
    private String subject;
    /**主题描述* */
    private String subjectDesc;
    /**图片路径,用,号隔开；第一个图片，为主图；后几个，为二次详情图* */
    private String picture;
    /**发布者ID* */
    private String sysUserId;
    /**发布这名称* */
    private String sysUserName;
    /**公司ID（通用：activityInfo，activityPromoter）* */
    private String officeId;
    /**活动类型,字典值  CDA_NEW_TOPIC,　1298180000：同城交友，1298170000：线上活动，1298160000，线下活动* */
    private String activityType;

    /**地址代码,对应后台的多级地址id集合Id英文“逗号”隔开* */
    private String addressCode;
    /**
     * Stored separately from addressCode and addressDesc; no code here keeps the three consistent
     * with each other.
     */
    private String addressCity;
    /**地址汉字描述* */
    private String addressDesc;

    /**报名期内合同编号（线下活动没有）* */
    private String contractCode;
    /**报名开始时间* */
    private String signUpStart;
    /**报名结束时间* */
    private String signUpEnd;
    /**活动开始时间(组局使用的活动开始时间)* */
    private String activityStart;
    /**活动结束时间(组局使用的活动开始时间)* */
    private String activityEnd;

    /**男生费用计费类型,1161010000 : 按次计算,1161020000  : 按天计算* */
    private String feeType;
    /**费用规则（线上活动）：1188010000 升级套餐，1188020000 付费主播感兴趣,1188030000平台子账号前2，1188040000 平台子账号后2* */
    private String feeRule;
    /**费用（线上活动，组局只男）* */
    private String fee;
    /**费用（线下，组局）* */
    private String feeBoy;
    /**
     * Pairs with feeBoy; like every fee here it is text, so an unset fee reads as an empty String,
     * not zero, and must be handled before parsing.
     */
    private String feeGirl;
    /**拼购 0否 | 1是 001010000区分，默认为0. （适合线上活动拼购）* */
    private String groupBuy;
    /**费用规则（拼购）：1188010000升级套餐，1188020000 付费主播感兴趣,1188030000平台子账号前2，1188040000 平台子账号后2* */
    private String groupFeeRule;
    /**费用（拼购）* */
    private String groupFee;
    /**
     * Per-sex group-buy amounts, set separately from groupFee; no code here adds them up or checks
     * one against another.
     */
    private String groupFeeBoy;
    private String groupFeeGirl;

    /**活动限男数（组局线下组局，申请组局男用）* */
    private String boys;
    /**活动限女数（组局线下组局，申请参与组局女用）* */
    private String girls;

    /**活动链接（用于分享链接）* */
    private String share;
    /**活动介绍* */
    private String content;
    /**录入时间（发布时间）（通用：activityInfo,activityPromoter）* */
    private String inTime;
    /**发布状态: 0待审核,1通过,2不通过,9已发布（通用：activityInfo,activityPromoter）* */
    private String status;
    /**修改状态，0：正常，1：删除* */
    private String isDel;
    /**是否显示 0.否 |1.是，默认1（线下活动）*/
    private String activityVisible;

    /**备注* */
    private String remark;
    /**被审核人* */
    private String auditSysUserId;
    /**
     * Set separately from auditSysUserId, so setting one does not update the other.
     */
    private String auditSysUserName;
    /**审核时间* */
    private String auditTime;


    /**活动状态 1利用公共表，1不可报名，2即将开始，3报名中* */
    private String activityStatus;
    /**响应code,1/0,1:成功，0：失败* */
    private String message;
    /**是否是推荐活动；默认为0,0/1,1推荐* */
    private String isRecommend;
    /**部分值，变更原因* */
    private String notPassMessage;
    /**手机号码* */
    private String sysUserPhone;

    /**分页类，页码* */
    private String page;
    /**分页类，每页大小（默认为0，全部）* */
    private String rows;
    /**查询类，开始时间(发布活动时间)* */
    private String startDate;
    /**查询类，活动开始时间；区间* */
    private String startTime;
    /**查询类，活动结束时间；区间* */
    private String endTime;
    /**查询类，查询时间；1活动开始时间；查询的都是已经发布的，2报名开始时间；1，2是同样的查询结果* */
    private String timeType;
    /**用户ID占位* */
    private String userId;

    /**活动地址（提交到后台是一个文本框）* */
    private String address;

    /**页面显示活动结果是否有误* */
    private String list;

    /**
     * 辅助字段
     * 发布活动或申请组局时判断时间是否冲突
     */
    private String timeConflict;

    /**辅助字段组局筛选了则不为空（boyMinAge或者boyMaxAge or girlMinAge or girlMaxAge or notIds or onCity or allowCode）*/
    private String filterId;
    /**辅助字段组局筛选添加，allowCode允许参加活动城市编码 ,code1,code2,*/
    private String onlyAllowCityCodes;

    /**筛选条件*/
    private String boyMinAge;
    /**
     * Age bounds are text; a range check must parse them, and an empty getter result can mean the
     * bound was never set, which is not the same as an age of zero.
     */
    private String boyMaxAge;
    private String girlMinAge;
    private String girlMaxAge;

    /** 非限制地区集合各地区用,隔开* */
    private String notAllowIndustrys;
    /** 非限制地区集合各地区Id用,隔开* */
    private String notAllowIndustryIds;
    /** 只允许地区集合各地区用,隔开* */
    private String onlyAllowCity;
    /** 只允许地区集合各地区Id用,隔开* */
    private String onlyAllowCityIds;
    /** 只允许地区Code集合各地区用,隔开，主要用于绑定分享回调地区code* */
    private String onlyAllowCityCode;

    /**申请和被申请人信息间隔时间（分钟）* */
    private String takeTimes;
    /**是否进入专区（线上活动），0否 1是，默认为0* */
    private String takeZq;
    /**是否进入竞拍（线上活动），0否 1是，默认为0* */
    private String takeJp;
    /**申请时间参与组局男数量* */
    private String takeBoy;
    /**申请时间参与组局女数量* */
    private String takeGril;

    /**申请所需费用（元）* */
    private String isNeedMoney;
    /**报名不需要费用（元）* */
    private String noNeedMoney;

    /**
     * Leaves every field null, so until setters run each String getter reports an empty String and
     * getPhotoAbris reports a zero-length array.
     */
    public ListBusinessPageEntity() {
    }


    /**
     * Reads the field once and returns either it or the empty literal, which Java interns, so the
     * call allocates nothing; each String getter below follows this same pattern.
     */
    public String getActTimeFormatter() {
        return actTimeFormatter==null?"":actTimeFormatter;
    }

    public void setActTimeFormatter(String actTimeFormatter) {
        this.actTimeFormatter = actTimeFormatter;
    }

    public String getOfficeName() {
        return officeName==null?"":officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficeType() {
        return officeType==null?"":officeType;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    /**
     * When the field is null, a new zero-length array is made on every call, so two calls give
     * different objects and nothing can be stored through the result; when set, the stored array
     * itself comes back.
     */
    public String[] getPhotoAbris() {
        return photoAbris==null?new String[]{}:photoAbris;
    }

    /**
     * Keeps the caller's array reference rather than copying it, so later changes the caller makes
     * to that array show through getPhotoAbris; passing null brings back the empty-array result.
     */
    public void setPhotoAbris(String[] photoAbris) {
        this.photoAbris = photoAbris;
    }

    /**
     * Bean introspection names this property isUseSwitch from the getter, while Java serialization
     * writes the field under its declared name IsUseSwitch.
     */
    public String getIsUseSwitch() {
        return IsUseSwitch==null?"":IsUseSwitch;
    }

    /**
     * Assigns without this. because the field name differs in case from the parameter.
     */
    public void setIsUseSwitch(String isUseSwitch) {
        IsUseSwitch = isUseSwitch;
    }

    public String getActivityId() {
        return activityId==null?"":activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSubject() {
        return subject==null?"":subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectDesc() {
        return subjectDesc==null?"":subjectDesc;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    /**
     * Returns the whole comma-separated list unsplit; a caller taking the main image must split
     * it, and for an unset field "".split(",") yields one empty element, not zero elements, so
     * index 0 exists but is empty.
     */
    public String getPicture() {

        return picture==null?"":picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSysUserId() {
        return sysUserId==null?"":sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getSysUserName() {
        return sysUserName==null?"":sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public String getOfficeId() {
        return officeId==null?"":officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getActivityType() {
        return activityType==null?"":activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getAddressCode() {
        return addressCode==null?"":addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressCity() {
        return addressCity==null?"":addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressDesc() {
        return addressDesc==null?"":addressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    public String getContractCode() {
        return contractCode==null?"":contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getSignUpStart() {
        return signUpStart==null?"":signUpStart;
    }

    public void setSignUpStart(String signUpStart) {
        this.signUpStart = signUpStart;
    }

    public String getSignUpEnd() {
        return signUpEnd==null?"":signUpEnd;
    }

    public void setSignUpEnd(String signUpEnd) {
        this.signUpEnd = signUpEnd;
    }

    public String getActivityStart() {
        return activityStart==null?"":activityStart;
    }

    public void setActivityStart(String activityStart) {
        this.activityStart = activityStart;
    }

    public String getActivityEnd() {
        return activityEnd==null?"":activityEnd;
    }

    public void setActivityEnd(String activityEnd) {
        this.activityEnd = activityEnd;
    }

    public String getFeeType() {
        return feeType==null?"":feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFeeRule() {
        return feeRule==null?"":feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    public String getFee() {
        return fee==null?"":fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeBoy() {
        return feeBoy==null?"":feeBoy;
    }

    public void setFeeBoy(String feeBoy) {
        this.feeBoy = feeBoy;
    }

    public String getFeeGirl() {
        return feeGirl==null?"":feeGirl;
    }

    public void setFeeGirl(String feeGirl) {
        this.feeGirl = feeGirl;
    }

    /**
     * The default of 0 on the field comment is not applied here: an unset groupBuy reads as an
     * empty String, so equals("0") is false for it and callers must treat empty as not group buy
     * themselves.
     */
    public String getGroupBuy() {
        return groupBuy==null?"":groupBuy;
    }

    public void setGroupBuy(String groupBuy) {
        this.groupBuy = groupBuy;
    }

    public String getGroupFeeRule() {
        return groupFeeRule==null?"":groupFeeRule;
    }

    public void setGroupFeeRule(String groupFeeRule) {
        this.groupFeeRule = groupFeeRule;
    }

    public String getGroupFee() {
        return groupFee==null?"":groupFee;
    }

    public void setGroupFee(String groupFee) {
        this.groupFee = groupFee;
    }

    public String getGroupFeeBoy() {
        return groupFeeBoy==null?"":groupFeeBoy;
    }

    public void setGroupFeeBoy(String groupFeeBoy) {
        this.groupFeeBoy = groupFeeBoy;
    }

    public String getGroupFeeGirl() {
        return groupFeeGirl==null?"":groupFeeGirl;
    }

    public void setGroupFeeGirl(String groupFeeGirl) {
        this.groupFeeGirl = groupFeeGirl;
    }

    public String getBoys() {
        return boys==null?"":boys;
    }

    public void setBoys(String boys) {
        this.boys = boys;
    }

    public String getGirls() {
        return girls==null?"":girls;
    }

    public void setGirls(String girls) {
        this.girls = girls;
    }

    public String getShare() {
        return share==null?"":share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInTime() {
        return inTime==null?"":inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    /**
     * Compare against the listed status codes with equals; the empty String returned for an unset
     * status matches none of them, so such a record is in none of the listed states.
     */
    public String getStatus() {
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsDel() {
        return isDel==null?"":isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    /**
     * The stated default of 1 is not filled in; an unset value reads as an empty String, so
     * equals("1") is false for it.
     */
    public String getActivityVisible() {
        return activityVisible==null?"":activityVisible;
    }

    public void setActivityVisible(String activityVisible) {
        this.activityVisible = activityVisible;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuditSysUserId() {
        return auditSysUserId==null?"":auditSysUserId;
    }

    public void setAuditSysUserId(String auditSysUserId) {
        this.auditSysUserId = auditSysUserId;
    }

    public String getAuditSysUserName() {
        return auditSysUserName==null?"":auditSysUserName;
    }

    public void setAuditSysUserName(String auditSysUserName) {
        this.auditSysUserName = auditSysUserName;
    }

    public String getAuditTime() {
        return auditTime==null?"":auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getActivityStatus() {
        return activityStatus==null?"":activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * An unset value reads as an empty String, which is neither of the two listed response codes,
     * so callers checking for failure with equals("0") will not catch it.
     */
    public String getMessage() {
        return message==null?"":message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsRecommend() {
        return isRecommend==null?"":isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getNotPassMessage() {
        return notPassMessage==null?"":notPassMessage;
    }

    public void setNotPassMessage(String notPassMessage) {
        this.notPassMessage = notPassMessage;
    }

    public String getSysUserPhone() {
        return sysUserPhone==null?"":sysUserPhone;
    }

    public void setSysUserPhone(String sysUserPhone) {
        this.sysUserPhone = sysUserPhone;
    }

    /**
     * Page number as text; an unset page reads as an empty String, and Integer.parseInt("") throws
     * NumberFormatException, so a parsing caller needs its own default.
     */
    public String getPage() {
        return page==null?"":page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * The default of 0 named on the field is not applied: an unset rows reads as an empty String,
     * so a caller relying on 0 meaning all rows must map empty to 0 itself.
     */
    public String getRows() {
        return rows==null?"":rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getStartDate() {
        return startDate==null?"":startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime==null?"":startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime==null?"":endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeType() {
        return timeType==null?"":timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getList() {
        return list==null?"":list;
    }

    public void setList(String list) {
        this.list = list;
    }

    /**
     * Nothing here derives this text from signUpEnd; the two fields are set independently.
     */
    public String getSignUpendFormatter() {
        return signUpendFormatter==null?"":signUpendFormatter;
    }

    public void setSignUpendFormatter(String signUpendFormatter) {
        this.signUpendFormatter = signUpendFormatter;
    }

    /**
     * Declared below its accessors; field order does not affect access from methods in Java, so
     * moving it up with the other fields changes nothing.
     */
    private  String signUpendFormatter;

    public String getBelongName() {

        return belongName == null?"":belongName;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    private String belongName;

    /**
     * Apply and audit values for each sex are four separate strings; nothing here relates an apply
     * value to its audit value or checks one against the other.
     */
    private String boyApply;
    private String boyAudit ;
    private String girlApply;
    private String girlAudit ;
    /**
     * Codes are compared as text; an unset signState reads as an empty String, which is none of
     * the three listed states.
     */
    private String signState;//1097310000 等待审核  ,1097320000 通过,1097330000未通过
    private String audited;//1097340000 未审核     ,1097350000 已审核,

    public String getBoyApply() {
        return boyApply==null?"":boyApply;
    }

    public void setBoyApply(String boyApply) {
        this.boyApply = boyApply;
    }

    public String getBoyAudit() {
        return boyAudit==null?"":boyAudit;
    }

    public void setBoyAudit(String boyAudit) {
        this.boyAudit = boyAudit;
    }

    public String getGirlApply() {
        return girlApply==null?"":girlApply;
    }

    public void setGirlApply(String girlApply) {
        this.girlApply = girlApply;
    }

    public String getGirlAudit() {
        return girlAudit==null?"":girlAudit;
    }

    public void setGirlAudit(String girlAudit) {
        this.girlAudit = girlAudit;
    }

    public String getSignState() {
        return signState==null?"":signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getAudited() {
        return audited==null?"":audited;
    }

    public void setAudited(String audited) {
        this.audited = audited;
    }

    /**
     * Like the fields above it, declared after earlier accessors; only its own getter and setter
     * touch it.
     */
    private String orderId;

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getActivityHoldUnits() {
        return activityHoldUnits==null?"":activityHoldUnits;
    }

    public void setActivityHoldUnits(String activityHoldUnits) {
        this.activityHoldUnits = activityHoldUnits;
    }

    /**
     * Read and written only through the accessors just above; no other method here uses it.
     */
    private String activityHoldUnits;


    /**
     * Since the getter maps null to an empty String, isEmpty() on the result covers both the
     * never-set and set-to-empty cases when testing whether any filter is present.
     */
    public String getFilterId() {
        return filterId==null?"":filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    /**
     * Only carries the value a caller stores; no time comparison is done in this class.
     */
    public String getTimeConflict() {
        return timeConflict==null?"":timeConflict;
    }

    public void setTimeConflict(String timeConflict) {
        this.timeConflict = timeConflict;
    }

    public String getBoyMinAge() {
        return boyMinAge==null?"":boyMinAge;
    }

    public void setBoyMinAge(String boyMinAge) {
        this.boyMinAge = boyMinAge;
    }

    public String getBoyMaxAge() {
        return boyMaxAge==null?"":boyMaxAge;
    }

    public void setBoyMaxAge(String boyMaxAge) {
        this.boyMaxAge = boyMaxAge;
    }

    public String getGirlMinAge() {
        return girlMinAge==null?"":girlMinAge;
    }

    public void setGirlMinAge(String girlMinAge) {
        this.girlMinAge = girlMinAge;
    }

    public String getGirlMaxAge() {
        return girlMaxAge==null?"":girlMaxAge;
    }

    public void setGirlMaxAge(String girlMaxAge) {
        this.girlMaxAge = girlMaxAge;
    }

    public String getNotAllowIndustrys() {
        return notAllowIndustrys==null?"":notAllowIndustrys;
    }

    public void setNotAllowIndustrys(String notAllowIndustrys) {
        this.notAllowIndustrys = notAllowIndustrys;
    }

    public String getNotAllowIndustryIds() {
        return notAllowIndustryIds==null?"":notAllowIndustryIds;
    }

    public void setNotAllowIndustryIds(String notAllowIndustryIds) {
        this.notAllowIndustryIds = notAllowIndustryIds;
    }

    public String getOnlyAllowCity() {
        return onlyAllowCity==null?"":onlyAllowCity;
    }

    public void setOnlyAllowCity(String onlyAllowCity) {
        this.onlyAllowCity = onlyAllowCity;
    }

    public String getOnlyAllowCityIds() {
        return onlyAllowCityIds==null?"":onlyAllowCityIds;
    }

    public void setOnlyAllowCityIds(String onlyAllowCityIds) {
        this.onlyAllowCityIds = onlyAllowCityIds;
    }

    /**
     * Separate from onlyAllowCityCodes (with a trailing s); each has its own setter, so setting
     * one leaves the other as it was.
     */
    public String getOnlyAllowCityCode() {
        return onlyAllowCityCode==null?"":onlyAllowCityCode;
    }

    public void setOnlyAllowCityCode(String onlyAllowCityCode) {
        this.onlyAllowCityCode = onlyAllowCityCode;
    }

    /**
     * With the leading and trailing commas shown on the field, ",code1,code2,".split(",") gives
     * "", "code1", "code2": Java keeps the leading empty element and drops the trailing one, so
     * callers must skip empty entries.
     */
    public String getOnlyAllowCityCodes() {
        return onlyAllowCityCodes==null?"":onlyAllowCityCodes;
    }

    public void setOnlyAllowCityCodes(String onlyAllowCityCodes) {
        this.onlyAllowCityCodes = onlyAllowCityCodes;
    }

    /**
     * Interval in minutes stored as text; callers must parse it and handle the empty String an
     * unset value reads as.
     */
    public String getTakeTimes() {
        return takeTimes==null?"":takeTimes;
    }

    public void setTakeTimes(String takeTimes) {
        this.takeTimes = takeTimes;
    }

    /**
     * Stated default of 0 is not applied here; an unset takeZq reads as an empty String.
     */
    public String getTakeZq() {
        return takeZq==null?"":takeZq;
    }

    public void setTakeZq(String takeZq) {
        this.takeZq = takeZq;
    }

    /**
     * Same as takeZq: an unset takeJp reads as an empty String, not the stated default of 0.
     */
    public String getTakeJp() {
        return takeJp==null?"":takeJp;
    }

    public void setTakeJp(String takeJp) {
        this.takeJp = takeJp;
    }

    public String getTakeBoy() {
        return takeBoy==null?"":takeBoy;
    }

    public void setTakeBoy(String takeBoy) {
        this.takeBoy = takeBoy;
    }

    /**
     * Field and accessors are spelled takeGril, so bean introspection exposes the property as
     * takeGril; a caller binding by the name takeGirl will not find it.
     */
    public String getTakeGril() {
        return takeGril==null?"":takeGril;
    }

    public void setTakeGril(String takeGril) {
        this.takeGril = takeGril;
    }

    /**
     * Despite the is prefix this getter returns a String, so bean introspection sees a property
     * named isNeedMoney, not a boolean named needMoney.
     */
    public String getIsNeedMoney() {
        return isNeedMoney==null?"":isNeedMoney;
    }

    public void setIsNeedMoney(String isNeedMoney) {
        this.isNeedMoney = isNeedMoney;
    }

    /**
     * An amount kept as text; an unset value reads as an empty String that must be handled before
     * parsing.
     */
    public String getNoNeedMoney() {
        return noNeedMoney==null?"":noNeedMoney;
    }

    public void setNoNeedMoney(String noNeedMoney) {
        this.noNeedMoney = noNeedMoney;
    }
}
