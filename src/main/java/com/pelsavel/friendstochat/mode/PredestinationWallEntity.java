/*
 * Carries one user's profile, location, membership, audit and status data, plus query inputs such
 * as paging and a time range, as a serializable bean whose fields are all strings. Every getter
 * returns "" in place of a null field, so readers never receive null, while every setter stores
 * its argument unchanged, null included. Because of that pairing, copying one instance into
 * another through getter-then-setter turns each unset field into "" instead of keeping it null. No
 * field is parsed or checked here, so numbers, dates, coordinates and flags stay as text and each
 * caller converts them itself.
 */
package com.pelsavel.friendstochat.mode;

import java.io.Serializable;

public class PredestinationWallEntity implements Serializable {
    /**
     * Record identifier, kept apart from userId below; both are free text and nothing in this
     * class requires either to be set.
     */
    private String id;
    private String userId;
    private String nickName;
    private String sex;
    /**
     * Kept as text like height, score, longitude and latitude; a caller that parses it must handle
     * the "" that getAge returns when unset, because Integer.parseInt("") throws
     * NumberFormatException.
     */
    private String age;
    private String phone;
    /**
     * Stored in whatever format the source supplied; this class neither parses nor validates
     * dates, and the same holds for inTime, upTime, auditTime, startTime and endTime.
     */
    private String birthDay;
    private String height;
    private String photo;
    private String photoAbri;
    private String nation;
    private String userName;
    private String idCode;
    private String idCodeAddress;
    private String pwd;
    private String remark;
    private String state;
    private String inTime;
    private String upTime;
    private String gpsCity;
    private String gpsProvince;
    /**
     * Coordinates stay strings, so setLongitude("116.40") reads back exactly as "116.40" with no
     * rounding; Double.parseDouble on an unset coordinate receives "" and throws
     * NumberFormatException.
     */
    private String longitude;
    private String latitude;
    private String unitId;
    private String progress;
    private String unionid;
    private String parentId;
    private String faceAuth;
    private String faceAuthResult;
    private String faceImgUrl;
    private String parentType;
    private String userNo;
    private String userType;//用户类型
    private String userLevel;//会员等级
    private String userResource;//用户来源
    private String loveAmbassador;//爱的大使
    private String score;//用户积分
    private String district;//用户所属区域
    private String userLookAudit;
    private String officeId;
    /**
     * The flag fields showed, recommend and isVip are plain strings with no boolean conversion; an
     * unset flag reads as "", so an equality test against any non-empty flag value is false for
     * it.
     */
    private String showed;//是否展示
    private String recommend;//是否推荐
    private String isVip;//是否是VIP
    private String openId;//openid
    private String client;//客户端
    /**
     * Paging inputs live on the same object as the record fields, so one instance can carry both a
     * query and a result row; an unset page reads back as "", not as a default page number.
     */
    private String page;//当前页
    private String rows;//页面数据条目
    private String overOrTime;
    private String auditTime;
    private String auditStatus;
    private String auditType;
    private String logId;//日志id
    private String developSum;
    /**
     * Nothing here checks that startTime precedes endTime or that both are set together; each
     * getter independently returns "" when its own field is null.
     */
    private String startTime;//查询开始时间
    private String endTime;//查询最后时间
    private String parentName;
    private String timeType;
    private String industry;
    private String smallLogo;

    /**
     * Null becomes "", so callers can chain String methods such as getId().isEmpty() without a
     * null check; the cost is that an id explicitly set to "" and one never set look identical to
     * readers.
     */
    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    /**
     * Stores the argument as given, with no trimming and no null check; getId later masks a stored
     * null as "".
     */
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

    public String getNickName() {
        if (nickName == null) {
            return "";
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        if (sex == null) {
            return "";
        }
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        if (phone == null) {
            return "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthDay() {
        if (birthDay == null) {
            return "";
        }
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getHeight() {
        if (height == null) {
            return "";
        }
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPhoto() {
        if (photo == null) {
            return "";
        }
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoAbri() {
        if (photoAbri == null) {
            return "";
        }
        return photoAbri;
    }

    public void setPhotoAbri(String photoAbri) {
        this.photoAbri = photoAbri;
    }

    public String getNation() {
        if (nation == null) {
            return "";
        }
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getUserName() {
        if (userName == null) {
            return "";
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCode() {
        if (idCode == null) {
            return "";
        }
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getIdCodeAddress() {
        if (idCodeAddress == null) {
            return "";
        }
        return idCodeAddress;
    }

    public void setIdCodeAddress(String idCodeAddress) {
        this.idCodeAddress = idCodeAddress;
    }

    public String getPwd() {
        if (pwd == null) {
            return "";
        }
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getRemark() {
        if (remark == null) {
            return "";
        }
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getState() {
        if (state == null) {
            return "";
        }
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getUpTime() {
        if (upTime == null) {
            return "";
        }
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getGpsCity() {
        if (gpsCity == null) {
            return "";
        }
        return gpsCity;
    }

    public void setGpsCity(String gpsCity) {
        this.gpsCity = gpsCity;
    }

    public String getGpsProvince() {
        if (gpsProvince == null) {
            return "";
        }
        return gpsProvince;
    }

    public void setGpsProvince(String gpsProvince) {
        this.gpsProvince = gpsProvince;
    }

    /**
     * Returns the stored text untouched, so a value like "abc" set earlier comes back as "abc";
     * only null is replaced, by "".
     */
    public String getLongitude() {
        if (longitude == null) {
            return "";
        }
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        if (latitude == null) {
            return "";
        }
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getUnitId() {
        if (unitId == null) {
            return "";
        }
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getProgress() {
        if (progress == null) {
            return "";
        }
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getUnionid() {
        if (unionid == null) {
            return "";
        }
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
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

    public String getFaceAuth() {
        if (faceAuth == null) {
            return "";
        }
        return faceAuth;
    }

    public void setFaceAuth(String faceAuth) {
        this.faceAuth = faceAuth;
    }

    public String getFaceAuthResult() {
        if (faceAuthResult == null) {
            return "";
        }
        return faceAuthResult;
    }

    public void setFaceAuthResult(String faceAuthResult) {
        this.faceAuthResult = faceAuthResult;
    }

    public String getFaceImgUrl() {
        if (faceImgUrl == null) {
            return "";
        }
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getParentType() {
        if (parentType == null) {
            return "";
        }
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getUserNo() {
        if (userNo == null) {
            return "";
        }
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserType() {
        if (userType == null) {
            return "";
        }
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserLevel() {
        if (userLevel == null) {
            return "";
        }
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserResource() {
        if (userResource == null) {
            return "";
        }
        return userResource;
    }

    public void setUserResource(String userResource) {
        this.userResource = userResource;
    }

    public String getLoveAmbassador() {
        if (loveAmbassador == null) {
            return "";
        }
        return loveAmbassador;
    }

    public void setLoveAmbassador(String loveAmbassador) {
        this.loveAmbassador = loveAmbassador;
    }

    /**
     * Returns the score as stored, for example "120"; arithmetic on it needs parsing by the
     * caller, and the "" returned for an unset score must be handled before parsing.
     */
    public String getScore() {
        if (score == null) {
            return "";
        }
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDistrict() {
        if (district == null) {
            return "";
        }
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUserLookAudit() {
        if (userLookAudit == null) {
            return "";
        }
        return userLookAudit;
    }

    public void setUserLookAudit(String userLookAudit) {
        this.userLookAudit = userLookAudit;
    }

    public String getOfficeId() {
        if (officeId == null) {
            return "";
        }
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getShowed() {
        if (showed == null) {
            return "";
        }
        return showed;
    }

    public void setShowed(String showed) {
        this.showed = showed;
    }

    public String getRecommend() {
        if (recommend == null) {
            return "";
        }
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    /**
     * An unset VIP flag reads as "" rather than any negative value, so code that treats "not VIP"
     * as a specific string will not match an unset field.
     */
    public String getIsVip() {
        if (isVip == null) {
            return "";
        }
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getOpenId() {
        if (openId == null) {
            return "";
        }
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getClient() {
        if (client == null) {
            return "";
        }
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    /**
     * Unlike the counters in UserCountInfoEntity, which default to "0", an unset age here reads as
     * "", so display code sharing both beans must handle two different empty values.
     */
    public String getAge() {
        if (age == null) {
            return "";
        }
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Integer.parseInt(getPage()) throws NumberFormatException when no page was set, because the
     * unset value is "" rather than a number.
     */
    public String getPage() {
        if (page == null) {
            return "";
        }
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Same behaviour as getPage: a missing row count comes back as "", so a caller computing an
     * offset such as (page - 1) * rows must supply its own default first.
     */
    public String getRows() {
        if (rows == null) {
            return "";
        }
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getOverOrTime() {
        if (overOrTime == null) {
            return "";
        }
        return overOrTime;
    }

    public void setOverOrTime(String overOrTime) {
        this.overOrTime = overOrTime;
    }

    public String getAuditTime() {
        if (auditTime == null) {
            return "";
        }
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditStatus() {
        if (auditStatus == null) {
            return "";
        }
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditType() {
        if (auditType == null) {
            return "";
        }
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getLogId() {
        if (logId == null) {
            return "";
        }
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getDevelopSum() {
        if (developSum == null) {
            return "";
        }
        return developSum;
    }

    public void setDevelopSum(String developSum) {
        this.developSum = developSum;
    }

    /**
     * Returns "" when no start time was set, which lets a query builder skip the lower bound by
     * testing isEmpty() instead of null.
     */
    public String getStartTime() {
        if (startTime == null) {
            return "";
        }
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        if (endTime == null) {
            return "";
        }
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getParentName() {
        if (parentName == null) {
            return "";
        }
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getTimeType() {
        if (timeType == null) {
            return "";
        }
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getIndustry() {
        if (industry == null) {
            return "";
        }
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * Like every accessor above, a null logo reads as "", so consumers receive an empty string
     * rather than null.
     */
    public String getSmallLogo() {
        if (smallLogo == null) {
            return "";
        }
        return smallLogo;
    }

    /**
     * Accepts any value including null and ""; both read back as "" through getSmallLogo, so the
     * two cannot be told apart afterwards.
     */
    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }
}
