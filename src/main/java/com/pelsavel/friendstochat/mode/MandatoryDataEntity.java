/*
 * Collects thirty-three string fields in three groups: the holder's own details (names, an ID
 * code, weight, marriage, children, address, work, income, education, declaration, hobbies), nine
 * fields ending in Require, and house, cars and isNeedFace. Each getter and setter pair works on
 * one field only; getters replace null with "", setters store what they receive, and no method
 * checks one field against another or validates any format.
 */
package com.pelsavel.friendstochat.mode;

public class MandatoryDataEntity {
    private String nickName;
    private String userName;
    /**
     * idCode is held as plain text; no length, checksum or format check happens here, so whatever
     * the setter receives is returned unchanged.
     */
    private String idCode;
    /**
     * weight and, further down, income are text; a value such as "60" must be parsed by the
     * caller, and the "" returned for an unset field makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String weight;
    private String marriage;
    private String children;
    private String liveAddress;
    private String blood;
    /**
     * email is stored without validation; a value missing its domain part is accepted and returned
     * as is.
     */
    private String email;
    private String workUnit;
    private String workUnitAddress;
    private String industry;
    private String occupation;
    private String income;
    private String family;
    private String graduate;
    private String major;
    private String education;
    private String educationCredentials;
    private String declaration;
    /**
     * hobbys keeps everything in one string; this class never splits it, so any list structure
     * lives only in the string's own format.
     */
    private String hobbys;
    /**
     * The nine fields ending in Require are independent of each other and of the holder's own
     * details; setting ageRequire leaves incomeRequire and the rest untouched.
     */
    private String ageRequire;
    private String incomeRequire;
    private String eduRequire;
    private String emotionRequire;
    private String childRequire;
    /**
     * carHouseRequire is one field, separate from the house and cars fields below; updating one
     * leaves the others as they were.
     */
    private String carHouseRequire;
    private String areaRequire;
    private String wineRequire;
    private String smokeRequire;
    private String house;
    private String cars;
    /**
     * isNeedFace is a flag kept as a string; a caller testing it must compare text, and an unset
     * value reads as "", not as false.
     */
    private String isNeedFace;

    /**
     * Getter pattern for the whole class: null becomes "", so concatenating, for example "Name: "
     * + getNickName(), gives "Name: " for an unset field rather than "Name: null".
     */
    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    /**
     * Setter pattern for the whole class: passing null is allowed and simply makes the matching
     * getter report "" again.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCode() {
        return idCode == null ? "" : idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMarriage() {
        return marriage == null ? "" : marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getChildren() {
        return children == null ? "" : children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getLiveAddress() {
        return liveAddress == null ? "" : liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getBlood() {
        return blood == null ? "" : blood;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getIndustry() {
        return industry == null ? "" : industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getOccupation() {
        return occupation == null ? "" : occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIncome() {
        return income == null ? "" : income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getFamily() {
        return family == null ? "" : family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getGraduate() {
        return graduate == null ? "" : graduate;
    }

    public void setGraduate(String graduate) {
        this.graduate = graduate;
    }

    public String getMajor() {
        return major == null ? "" : major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getEducation() {
        return education == null ? "" : education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationCredentials() {
        return educationCredentials == null ? "" : educationCredentials;
    }

    public void setEducationCredentials(String educationCredentials) {
        this.educationCredentials = educationCredentials;
    }

    public String getDeclaration() {
        return declaration == null ? "" : declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getHobbys() {
        return hobbys == null ? "" : hobbys;
    }

    public void setHobbys(String hobbys) {
        this.hobbys = hobbys;
    }

    public String getAgeRequire() {
        return ageRequire == null ? "" : ageRequire;
    }

    public void setAgeRequire(String ageRequire) {
        this.ageRequire = ageRequire;
    }

    public String getIncomeRequire() {
        return incomeRequire == null ? "" : incomeRequire;
    }

    public void setIncomeRequire(String incomeRequire) {
        this.incomeRequire = incomeRequire;
    }

    public String getEduRequire() {
        return eduRequire == null ? "" : eduRequire;
    }

    public void setEduRequire(String eduRequire) {
        this.eduRequire = eduRequire;
    }

    public String getEmotionRequire() {
        return emotionRequire == null ? "" : emotionRequire;
    }

    public void setEmotionRequire(String emotionRequire) {
        this.emotionRequire = emotionRequire;
    }

    public String getChildRequire() {
        return childRequire == null ? "" : childRequire;
    }

    public void setChildRequire(String childRequire) {
        this.childRequire = childRequire;
    }

    public String getCarHouseRequire() {
        return carHouseRequire == null ? "" : carHouseRequire;
    }

    public void setCarHouseRequire(String carHouseRequire) {
        this.carHouseRequire = carHouseRequire;
    }

    public String getAreaRequire() {
        return areaRequire == null ? "" : areaRequire;
    }

    public void setAreaRequire(String areaRequire) {
        this.areaRequire = areaRequire;
    }

    public String getWineRequire() {
        return wineRequire == null ? "" : wineRequire;
    }

    public void setWineRequire(String wineRequire) {
        this.wineRequire = wineRequire;
    }

    public String getSmokeRequire() {
        return smokeRequire == null ? "" : smokeRequire;
    }

    public void setSmokeRequire(String smokeRequire) {
        this.smokeRequire = smokeRequire;
    }

    public String getHouse() {
        return house == null ? "" : house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getCars() {
        return cars == null ? "" : cars;
    }

    public void setCars(String cars) {
        this.cars = cars;
    }

    public String getIsNeedFace() {
        return isNeedFace == null ? "" : isNeedFace;
    }

    public void setIsNeedFace(String isNeedFace) {
        this.isNeedFace = isNeedFace;
    }
}
