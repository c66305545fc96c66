/*
 * Holds one key project's detail record as plain mutable fields, with one getter and one setter
 * for each field, plus a list of project type ids. Values go in through the setters and come back
 * out unchanged through the getters. No method computes, validates or links one field to another.
 * Each numeric code with a *Label or *Name text beside it is set separately from that text, so
 * nothing here keeps the pair in step. Because it implements Serializable, a whole instance can be
 * written out and read back, and the list it holds must then be a serializable list.
 */
package com.unicom.taskmodule.bean.keyProject;

import java.io.Serializable;
import java.util.List;

public class TaskKeyProjectDetailBean implements Serializable {

    /**
     * auditPersonName :
     * auditPersonRoles : 管理处负责人
     * auditStatus : 5
     * auditStatusLable : 已通过
     * buildingContactNumber :
     * buildingContent :
     * buildingUnitAddress :
     * buildingUnitName :
     * bulidingContactPerson :
     * cityCode : 320000000000
     * cityName : 伟华市
     * countyCode : 340100000000
     * countyName : 恒水县
     * id : 64
     * investmentFund : 4000
     * investmentType : 2
     * investmentTypeLabel : 中央投资
     * isInferiorVProject : 否
     * latitude : 0
     * longitude : 0
     * managementUnit : 管理单位
     * measure : 10
     * parentId : 0
     * parentName :
     * planEndYear : 2023
     * planEndYearStr : 2023-09-04
     * planIndicator1 : 20
     * planIndicator1Unit : 1
     * planIndicator1UnitLabel : 百分比
     * planIndicator2 : 300
     * planIndicator2Unit : 2
     * planIndicator2UnitLabel : 立方米
     * planStartYear : 2016
     * planStartYearStr : 2016-02-11
     * projectName : 班澜江堤工程
     * projectObjective : 目标
     * projectStatus : 2
     * projectStatusLabel : 在建
     * projectTypeId : 2
     * projectTypeLabel : 中央投资
     * provinceCode : 310000000000
     * provinceName : 伟南省
     * reachId : 1
     * reachName : 班澜江河段（班） 伟南省-南阳市-恒水县-班澜管理处
     * refuseReason : 原因
     * region : 恒水县
     * responsiblePerson :
     * responsiblePersonId : 2
     * responsibleUnit : 伟南省水利厅
     * riverStrategy : 主要策略
     * score : 2.2
     * supervisorContactNumber :
     * supervisorContactPerson :
     * supervisorUnitAddress :
     * supervisorUnitName : 监护单位名称
     * townCode : 0
     * townName :
     * villageCode : 0
     * villageName :
     */

    private String auditPersonName;
    private String auditPersonRoles;
    /**
     * The numeric audit state; its readable text is held separately in auditStatusLable, and the
     * sample pairs 5 with 已通过 only by data, not by code.
     */
    private int auditStatus;
    private String auditStatusLable;
    private String buildingContactNumber;
    private String buildingContent;
    private String buildingUnitAddress;
    private String buildingUnitName;
    private String bulidingContactPerson;
    /**
     * Region codes are long because a value such as 320000000000 is larger than the int maximum of
     * 2147483647; the same holds for countyCode and provinceCode.
     */
    private long cityCode;
    private String cityName;
    private long countyCode;
    private String countyName;
    /**
     * A primitive int, so it reads as 0 when it was never set, which cannot be told apart from a
     * real id of 0.
     */
    private int id;
    /**
     * Typed as Number while its setter takes only int, so any value stored through
     * setInvestmentFund is a boxed Integer; it is null until set, unlike the primitive fields.
     */
    private Number investmentFund;
    private int investmentType;
    private String investmentTypeLabel;
    /**
     * Kept as text rather than boolean, so callers must compare the string itself; the sample
     * holds 否.
     */
    private String isInferiorVProject;
    /**
     * Only the double setter writes this field, so any stored value is a boxed Double, and it
     * stays null until it is set.
     */
    private Number latitude;//纬度
    private Number longitude;//经度
    private String managementUnit;
    /**
     * Held as a String even though the sample shows the number 10, so arithmetic on it needs
     * parsing first.
     */
    private String measure;
    /**
     * Defaults to 0 when unset; the sample pairs a parentId of 0 with an empty parentName.
     */
    private int parentId;
    private String parentName;
    /**
     * A String like planStartYear; nothing derives it from planEndYearStr or the reverse (the
     * sample holds 2023 here and 2023-09-04 there).
     */
    private String planEndYear;
    private String planEndYearStr;
    /**
     * Three fields together describe one indicator: the value, an int unit code, and that unit's
     * label text; the sample pairs 20 with unit 1 and 百分比.
     */
    private double planIndicator1;
    private int planIndicator1Unit;
    private String planIndicator1UnitLabel;
    /**
     * Built the same way as indicator 1; the sample pairs 300 with unit 2 and 立方米.
     */
    private double planIndicator2;
    private int planIndicator2Unit;
    private String planIndicator2UnitLabel;
    private String planStartYear;
    private String planStartYearStr;
    private String projectName;
    private String projectObjective;
    /**
     * An int status code whose text is held separately in projectStatusLabel; the sample pairs 2
     * with 在建.
     */
    private int projectStatus;
    private String projectStatusLabel;
    /**
     * A single type id, kept apart from the projectTypeIdArr list; the two are set independently
     * and can disagree.
     */
    private int projectTypeId;
    private String projectTypeLabel;
    private long provinceCode;
    private String provinceName;
    /**
     * Stored as long, unlike the other ids in this class, which are int.
     */
    private long reachId;
    private String reachName;
    private String refuseReason;
    private String region;
    private String responsiblePerson;
    /**
     * An int id held separately from the responsiblePerson name string; it defaults to 0 when
     * unset.
     */
    private int responsiblePersonId;
    private String responsibleUnit;
    private String riverStrategy;
    /**
     * Stored as double, so a fractional score such as the sample's 2.2 is kept as it is.
     */
    private double score;
    private String supervisorContactNumber;
    private String supervisorContactPerson;
    private String supervisorUnitAddress;
    private String supervisorUnitName;
    // 是否可以制定月计划
    private boolean canAddMonthPlan;
    // 月进展是否可以审核
    private boolean canAudit;
    // 议程是否可以编辑
    private boolean canEdit;
    // 月进展是否可以查看
    private boolean canSupervise;
    // 镇乡街路编码
    private long townCode;
    /**
     * The town and village names sit beside long codes that default to 0 when unset; the sample
     * shows code 0 with an empty name.
     */
    private String townName;
    // 村社区编码
    private long villageCode;
    private String villageName;

    public String getAuditPersonName() {
        return auditPersonName;
    }

    public void setAuditPersonName(String auditPersonName) {
        this.auditPersonName = auditPersonName;
    }

    public String getAuditPersonRoles() {
        return auditPersonRoles;
    }

    public void setAuditPersonRoles(String auditPersonRoles) {
        this.auditPersonRoles = auditPersonRoles;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusLable() {
        return auditStatusLable;
    }

    public void setAuditStatusLable(String auditStatusLable) {
        this.auditStatusLable = auditStatusLable;
    }

    public String getBuildingContactNumber() {
        return buildingContactNumber;
    }

    public void setBuildingContactNumber(String buildingContactNumber) {
        this.buildingContactNumber = buildingContactNumber;
    }

    public String getBuildingContent() {
        return buildingContent;
    }

    public void setBuildingContent(String buildingContent) {
        this.buildingContent = buildingContent;
    }

    public String getBuildingUnitAddress() {
        return buildingUnitAddress;
    }

    public void setBuildingUnitAddress(String buildingUnitAddress) {
        this.buildingUnitAddress = buildingUnitAddress;
    }

    public String getBuildingUnitName() {
        return buildingUnitName;
    }

    public void setBuildingUnitName(String buildingUnitName) {
        this.buildingUnitName = buildingUnitName;
    }

    public String getBulidingContactPerson() {
        return bulidingContactPerson;
    }

    public void setBulidingContactPerson(String bulidingContactPerson) {
        this.bulidingContactPerson = bulidingContactPerson;
    }

    /**
     * The four permission flags use the is- getter prefix and stay false until something sets them
     * true.
     */
    public boolean isCanAddMonthPlan() {
        return canAddMonthPlan;
    }

    public void setCanAddMonthPlan(boolean canAddMonthPlan) {
        this.canAddMonthPlan = canAddMonthPlan;
    }

    public boolean isCanAudit() {
        return canAudit;
    }

    public void setCanAudit(boolean canAudit) {
        this.canAudit = canAudit;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isCanSupervise() {
        return canSupervise;
    }

    public void setCanSupervise(boolean canSupervise) {
        this.canSupervise = canSupervise;
    }

    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(long countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Callers should read this through Number methods such as doubleValue() rather than cast it to
     * a concrete class, and must handle null when it was never set.
     */
    public Number getInvestmentFund() {
        return investmentFund;
    }

    /**
     * Accepts only int, so a fractional amount cannot be stored through this setter; passing 4000
     * stores Integer 4000.
     */
    public void setInvestmentFund(int investmentFund) {
        this.investmentFund = investmentFund;
    }

    public int getInvestmentType() {
        return investmentType;
    }

    public void setInvestmentType(int investmentType) {
        this.investmentType = investmentType;
    }

    public String getInvestmentTypeLabel() {
        return investmentTypeLabel;
    }

    public void setInvestmentTypeLabel(String investmentTypeLabel) {
        this.investmentTypeLabel = investmentTypeLabel;
    }

    public String getIsInferiorVProject() {
        return isInferiorVProject;
    }

    public void setIsInferiorVProject(String isInferiorVProject) {
        this.isInferiorVProject = isInferiorVProject;
    }

    /**
     * Returns null if setLatitude was never called; after setLatitude(0) it returns a Double equal
     * to 0.0.
     */
    public Number getLatitude() {
        return latitude;
    }

    /**
     * The double argument is autoboxed into a Double held in the Number field.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Number getLongitude() {
        return longitude;
    }

    /**
     * Like setLatitude, this boxes the double into the Number field, so the getter returns a
     * Double.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getManagementUnit() {
        return managementUnit;
    }

    public void setManagementUnit(String managementUnit) {
        this.managementUnit = managementUnit;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Returns the year as text, so comparing years numerically means parsing it first.
     */
    public String getPlanEndYear() {
        return planEndYear;
    }

    public void setPlanEndYear(String planEndYear) {
        this.planEndYear = planEndYear;
    }

    /**
     * Returns the full date text as stored; nothing checks that it agrees with planEndYear.
     */
    public String getPlanEndYearStr() {
        return planEndYearStr;
    }

    public void setPlanEndYearStr(String planEndYearStr) {
        this.planEndYearStr = planEndYearStr;
    }

    public double getPlanIndicator1() {
        return planIndicator1;
    }

    public void setPlanIndicator1(double planIndicator1) {
        this.planIndicator1 = planIndicator1;
    }

    public int getPlanIndicator1Unit() {
        return planIndicator1Unit;
    }

    public void setPlanIndicator1Unit(int planIndicator1Unit) {
        this.planIndicator1Unit = planIndicator1Unit;
    }

    public String getPlanIndicator1UnitLabel() {
        return planIndicator1UnitLabel;
    }

    public void setPlanIndicator1UnitLabel(String planIndicator1UnitLabel) {
        this.planIndicator1UnitLabel = planIndicator1UnitLabel;
    }

    public double getPlanIndicator2() {
        return planIndicator2;
    }

    public void setPlanIndicator2(double planIndicator2) {
        this.planIndicator2 = planIndicator2;
    }

    public int getPlanIndicator2Unit() {
        return planIndicator2Unit;
    }

    public void setPlanIndicator2Unit(int planIndicator2Unit) {
        this.planIndicator2Unit = planIndicator2Unit;
    }

    public String getPlanIndicator2UnitLabel() {
        return planIndicator2UnitLabel;
    }

    public void setPlanIndicator2UnitLabel(String planIndicator2UnitLabel) {
        this.planIndicator2UnitLabel = planIndicator2UnitLabel;
    }

    public String getPlanStartYear() {
        return planStartYear;
    }

    public void setPlanStartYear(String planStartYear) {
        this.planStartYear = planStartYear;
    }

    public String getPlanStartYearStr() {
        return planStartYearStr;
    }

    public void setPlanStartYearStr(String planStartYearStr) {
        this.planStartYearStr = planStartYearStr;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectObjective() {
        return projectObjective;
    }

    public void setProjectObjective(String projectObjective) {
        this.projectObjective = projectObjective;
    }

    public int getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(int projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectStatusLabel() {
        return projectStatusLabel;
    }

    public void setProjectStatusLabel(String projectStatusLabel) {
        this.projectStatusLabel = projectStatusLabel;
    }

    public int getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectTypeId(int projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public String getProjectTypeLabel() {
        return projectTypeLabel;
    }

    public void setProjectTypeLabel(String projectTypeLabel) {
        this.projectTypeLabel = projectTypeLabel;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Returns a long, so callers that treat ids as int must narrow it explicitly.
     */
    public long getReachId() {
        return reachId;
    }

    public void setReachId(long reachId) {
        this.reachId = reachId;
    }

    public String getReachName() {
        return reachName;
    }

    public void setReachName(String reachName) {
        this.reachName = reachName;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getResponsiblePerson() {
        return responsiblePerson;
    }

    public void setResponsiblePerson(String responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public int getResponsiblePersonId() {
        return responsiblePersonId;
    }

    public void setResponsiblePersonId(int responsiblePersonId) {
        this.responsiblePersonId = responsiblePersonId;
    }

    public String getResponsibleUnit() {
        return responsibleUnit;
    }

    public void setResponsibleUnit(String responsibleUnit) {
        this.responsibleUnit = responsibleUnit;
    }

    public String getRiverStrategy() {
        return riverStrategy;
    }

    public void setRiverStrategy(String riverStrategy) {
        this.riverStrategy = riverStrategy;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getSupervisorContactNumber() {
        return supervisorContactNumber;
    }

    public void setSupervisorContactNumber(String supervisorContactNumber) {
        this.supervisorContactNumber = supervisorContactNumber;
    }

    public String getSupervisorContactPerson() {
        return supervisorContactPerson;
    }

    public void setSupervisorContactPerson(String supervisorContactPerson) {
        this.supervisorContactPerson = supervisorContactPerson;
    }

    public String getSupervisorUnitAddress() {
        return supervisorUnitAddress;
    }

    public void setSupervisorUnitAddress(String supervisorUnitAddress) {
        this.supervisorUnitAddress = supervisorUnitAddress;
    }

    public String getSupervisorUnitName() {
        return supervisorUnitName;
    }

    public void setSupervisorUnitName(String supervisorUnitName) {
        this.supervisorUnitName = supervisorUnitName;
    }

    public long getTownCode() {
        return townCode;
    }

    public void setTownCode(long townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public long getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(long villageCode) {
        this.villageCode = villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    //项目类型，支持多选，需要使用list集合
    private List<Integer> projectTypeIdArr;


    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean; it is null until set.
     */
    public List<Integer> getProjectTypeIdArr() {
        return projectTypeIdArr;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list by the
     * caller also change this bean.
     */
    public void setProjectTypeIdArr(List<Integer> projectTypeIdArr) {
        this.projectTypeIdArr = projectTypeIdArr;
    }
}
