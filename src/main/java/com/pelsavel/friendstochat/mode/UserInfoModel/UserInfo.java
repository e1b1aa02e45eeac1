/*
 * Holds one user's profile as plain String fields plus three String arrays, filled through setters
 * and read through getters that never hand back null: an unset text field reads as "" and an unset
 * array as an empty array. Because of that fallback, a field set to null and one set to "" look
 * the same to every reader. toString turns the whole object into JSON with fastjson, which reads
 * through the getters, so each property appears in the output with "" or [] in place of a missing
 * value.
 */
package com.pelsavel.friendstochat.mode.UserInfoModel;

import com.alibaba.fastjson.JSON;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field starts as
 * null until a setter fills it.
 */
public class UserInfo {
    /**
     * Numeric-looking values such as age, height, weight, income and attentionNum are kept as
     * text; comparing them needs parsing, and Utils.isInts turns the "" fallback or text like
     * "175cm" into 0.
     */
    private String age;
    /**
     * ageRequire and ageRequireEnd are two separate strings; nothing here checks that either is
     * numeric or that one is below the other.
     */
    private String ageRequire;
    private String ageRequireEnd;
    private String areaRequire;
    private String attention;
    private String attentionNum;
    private String birthDay;
    private String blood;
    private String carHouseRequire;
    /**
     * carIdentify, educationIdentify and houseIdentify each sit beside a matching photo array
     * (carsPhotoLists, educationPhotoLists, housePhotoLists), but nothing in this class ties a
     * value in one to the entries of the other.
     */
    private String carIdentify;
    private String cars;
    /**
     * Only the three photo-list fields are arrays; every other field is a single String.
     */
    private String[] carsPhotoLists;
    private String childRequire;
    private String children;
    private String comic;
    private String constellation;
    private String declaration;
    private String delicious;
    private String eduRequire;
    private String education;
    private String educationIdentify;
    private String[] educationPhotoLists;
    private String email;
    private String emotionRequire;
    private String faceAuthResult;
    private String family;
    private String games;
    private String graduate;
    private String hasHello;
    private String height;
    private String homeAddress;
    private String house;
    private String houseIdentify;
    private String[] housePhotoLists;
    private String idCode;
    private String idCodeAddress;
    private String identification;
    private String income;
    private String incomeRequire;
    private String industry;
    private String industryLogo;
    private String isVip;//是否是VIP, "1"为VIP
    private String jobs;
    /**
     * latitude and longitude are text; parsed with Utils.isDouble, a missing value becomes 0.0
     * rather than an error.
     */
    private String latitude;
    private String liveAddress;
    private String livestyle;
    private String longitude;
    private String major;
    private String marriage;
    private String marriageExpire;
    private String movies;
    private String music;
    private String nickName;
    private String occupation;
    private String phone;
    private String photo;
    private String progress;
    private String senseofworth;
    private String sex;
    private String smokeRequire;
    private String sports;
    private String trait;
    private String userId;
    private String userName;
    private String userNo;
    private String weight;
    private String wineRequire;
    private String workUnit;
    private String workUnitAddress;

    public String getAge() {
        return age == null ? "" : age;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or validation; only the
     * matching getter masks null.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getAgeRequire() {
        return ageRequire == null ? "" : ageRequire;
    }

    public void setAgeRequire(String ageRequire) {
        this.ageRequire = ageRequire;
    }

    public String getAgeRequireEnd() {
        return ageRequireEnd == null ? "" : ageRequireEnd;
    }

    public void setAgeRequireEnd(String ageRequireEnd) {
        this.ageRequireEnd = ageRequireEnd;
    }

    public String getAreaRequire() {
        return areaRequire == null ? "" : areaRequire;
    }

    public void setAreaRequire(String areaRequire) {
        this.areaRequire = areaRequire;
    }

    public String getAttention() {
        return attention == null ? "" : attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getAttentionNum() {
        return attentionNum == null ? "" : attentionNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    /**
     * Kept exactly as set; no date format is parsed or checked here.
     */
    public String getBirthDay() {
        return birthDay == null ? "" : birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getBlood() {
        return blood == null ? "" : blood;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public String getCarHouseRequire() {
        return carHouseRequire == null ? "" : carHouseRequire;
    }

    public void setCarHouseRequire(String carHouseRequire) {
        this.carHouseRequire = carHouseRequire;
    }

    public String getCarIdentify() {
        return carIdentify == null ? "" : carIdentify;
    }

    public void setCarIdentify(String carIdentify) {
        this.carIdentify = carIdentify;
    }

    public String getCars() {
        return cars == null ? "" : cars;
    }

    public void setCars(String cars) {
        this.cars = cars;
    }

    /**
     * While unset, a fresh zero-length array is returned on each call, so loops need no null check
     * but anything written into it is lost; once set, the stored array itself comes back, so
     * changing its elements changes this object.
     */
    public String[] getCarsPhotoLists() {
        return carsPhotoLists == null ? new String[0] : carsPhotoLists;
    }

    /**
     * Keeps the caller's array reference, not a copy, so later edits to that array show through
     * the getter.
     */
    public void setCarsPhotoLists(String[] carsPhotoLists) {
        this.carsPhotoLists = carsPhotoLists;
    }

    public String getChildRequire() {
        return childRequire == null ? "" : childRequire;
    }

    public void setChildRequire(String childRequire) {
        this.childRequire = childRequire;
    }

    public String getChildren() {
        return children == null ? "" : children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getComic() {
        return comic == null ? "" : comic;
    }

    public void setComic(String comic) {
        this.comic = comic;
    }

    public String getConstellation() {
        return constellation == null ? "" : constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDeclaration() {
        return declaration == null ? "" : declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getDelicious() {
        return delicious == null ? "" : delicious;
    }

    public void setDelicious(String delicious) {
        this.delicious = delicious;
    }

    public String getEduRequire() {
        return eduRequire == null ? "" : eduRequire;
    }

    public void setEduRequire(String eduRequire) {
        this.eduRequire = eduRequire;
    }

    public String getEducation() {
        return education == null ? "" : education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationIdentify() {
        return educationIdentify == null ? "" : educationIdentify;
    }

    public void setEducationIdentify(String educationIdentify) {
        this.educationIdentify = educationIdentify;
    }

    /**
     * Same fallback as the car photos: a new empty array per call while unset, the stored array
     * itself once set.
     */
    public String[] getEducationPhotoLists() {
        return educationPhotoLists == null ? new String[0] : educationPhotoLists;
    }

    public void setEducationPhotoLists(String[] educationPhotoLists) {
        this.educationPhotoLists = educationPhotoLists;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmotionRequire() {
        return emotionRequire == null ? "" : emotionRequire;
    }

    public void setEmotionRequire(String emotionRequire) {
        this.emotionRequire = emotionRequire;
    }

    public String getFaceAuthResult() {
        return faceAuthResult == null ? "" : faceAuthResult;
    }

    public void setFaceAuthResult(String faceAuthResult) {
        this.faceAuthResult = faceAuthResult;
    }

    public String getFamily() {
        return family == null ? "" : family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getGames() {
        return games == null ? "" : games;
    }

    public void setGames(String games) {
        this.games = games;
    }

    public String getGraduate() {
        return graduate == null ? "" : graduate;
    }

    public void setGraduate(String graduate) {
        this.graduate = graduate;
    }

    public String getHasHello() {
        return hasHello == null ? "" : hasHello;
    }

    public void setHasHello(String hasHello) {
        this.hasHello = hasHello;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHomeAddress() {
        return homeAddress == null ? "" : homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getHouse() {
        return house == null ? "" : house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getHouseIdentify() {
        return houseIdentify == null ? "" : houseIdentify;
    }

    public void setHouseIdentify(String houseIdentify) {
        this.houseIdentify = houseIdentify;
    }

    /**
     * Same fallback as the other two photo arrays.
     */
    public String[] getHousePhotoLists() {
        return housePhotoLists == null ? new String[0] : housePhotoLists;
    }

    public void setHousePhotoLists(String[] housePhotoLists) {
        this.housePhotoLists = housePhotoLists;
    }

    public String getIdCode() {
        return idCode == null ? "" : idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getIdCodeAddress() {
        return idCodeAddress == null ? "" : idCodeAddress;
    }

    public void setIdCodeAddress(String idCodeAddress) {
        this.idCodeAddress = idCodeAddress;
    }

    public String getIdentification() {
        return identification == null ? "" : identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getIncome() {
        return income == null ? "" : income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIncomeRequire() {
        return incomeRequire == null ? "" : incomeRequire;
    }

    public void setIncomeRequire(String incomeRequire) {
        this.incomeRequire = incomeRequire;
    }

    public String getIndustry() {
        return industry == null ? "" : industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * Utils.isNotUserInfoVip compares this with "1" by exact equality, so an unset value (read
     * here as "") or one with spaces such as " 1" counts as not VIP; the null fallback is what
     * lets that equals call run without a null check.
     */
    public String getIsVip() {
        return isVip == null ? "" : isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getIndustryLogo() {
        return industryLogo == null ? "" : industryLogo;
    }

    public void setIndustryLogo(String industryLogo) {
        this.industryLogo = industryLogo;
    }

    public String getJobs() {
        return jobs == null ? "" : jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLiveAddress() {
        return liveAddress == null ? "" : liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLivestyle() {
        return livestyle == null ? "" : livestyle;
    }

    public void setLivestyle(String livestyle) {
        this.livestyle = livestyle;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMajor() {
        return major == null ? "" : major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMarriage() {
        return marriage == null ? "" : marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMarriageExpire() {
        return marriageExpire == null ? "" : marriageExpire;
    }

    public void setMarriageExpire(String marriageExpire) {
        this.marriageExpire = marriageExpire;
    }

    public String getMovies() {
        return movies == null ? "" : movies;
    }

    public void setMovies(String movies) {
        this.movies = movies;
    }

    public String getMusic() {
        return music == null ? "" : music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOccupation() {
        return occupation == null ? "" : occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * An unset phone reaches Utils.callPhone as "", which builds the URI "tel:" with nothing after
     * it.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProgress() {
        return progress == null ? "" : progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * The lowercase "of" is kept as written, and fastjson derives the JSON key senseofworth from
     * this getter.
     */
    public String getSenseofworth() {
        return senseofworth == null ? "" : senseofworth;
    }

    public void setSenseofworth(String senseofworth) {
        this.senseofworth = senseofworth;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSmokeRequire() {
        return smokeRequire == null ? "" : smokeRequire;
    }

    public void setSmokeRequire(String smokeRequire) {
        this.smokeRequire = smokeRequire;
    }

    public String getSports() {
        return sports == null ? "" : sports;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public String getTrait() {
        return trait == null ? "" : trait;
    }

    public void setTrait(String trait) {
        this.trait = trait;
    }

    /**
     * Kept as text even when it holds digits; two ids should be compared with equals, since equal
     * values may be different String instances.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNo() {
        return userNo == null ? "" : userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWineRequire() {
        return wineRequire == null ? "" : wineRequire;
    }

    public void setWineRequire(String wineRequire) {
        this.wineRequire = wineRequire;
    }

    public String getWorkUnit() {
        return workUnit == null ? "" : workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getWorkUnitAddress() {
        return workUnitAddress == null ? "" : workUnitAddress;
    }

    public void setWorkUnitAddress(String workUnitAddress) {
        this.workUnitAddress = workUnitAddress;
    }

    //包含全部字段值，调用方在其中查找"注册后可见"等占位文字
    @Override
    public String toString() {
        // fastjson builds the JSON from the getters, so null fields come out as "" and null arrays
        // as [], and the key for getIsVip is isVip; the string is rebuilt on every call and
        // reflects the latest setter calls.
        return JSON.toJSONString(this);
    }
}
