/*
 * Holds one plan of a key project as mutable fields with a getter and setter for each,
 * serializable as a whole, and no method derives or checks a value. Planned figures sit beside
 * finished ones (planFinishIndicator1 next to finishedIndicator1, planInvestment next to
 * finishedInvestment), so any progress ratio is left to the callers.
 */
package com.unicom.taskmodule.bean.keyProject;

import java.io.Serializable;

public class TaskKeyProjectPlanBean implements Serializable {

    /**
     * canFeedback : true
     * documentDescription : 文件
     * finishedIndicator1 : 0
     * finishedIndicator2 : 10
     * finishedInvestment : 1000
     * id : 1
     * planEndMonth : 2018-05
     * planFinishIndicator1 : 50
     * planFinishIndicator2 : 800
     * planInvestment : 5000
     * planName : 月计划名称
     * planStartMonth : 2018-04
     * planStatus : 2
     * planType : 1
     * planYear : 2018
     * projectName : 班澜江堤工程
     * workDesc : 计划的工作
     */

    private boolean canFeedback;
    private String documentDescription;
    /**
     * Finished and planned indicator values are doubles that default to 0.0; the sample pairs
     * finishedIndicator2 of 10 with planFinishIndicator2 of 800.
     */
    private double finishedIndicator1;
    private double finishedIndicator2;
    /**
     * Typed as Number and written only through an int setter, so it holds a boxed Integer or stays
     * null until it is set.
     */
    private Number finishedInvestment;
    private int id;
    /**
     * A month kept as text; in the sample's zero-padded yyyy-MM form, such as 2018-05, text order
     * matches date order.
     */
    private String planEndMonth;
    private double planFinishIndicator1;
    private double planFinishIndicator2;
    private Number planInvestment;
    private String planName;
    private String planStartMonth;
    /**
     * Bare int codes with no label field in this class; both default to 0 when unset.
     */
    private int planStatus;
    private int planType;
    /**
     * The year is kept as a String even though the sample holds 2018.
     */
    private String planYear;
    private String projectName;
    private String workDesc;

    /**
     * Reads false unless something set it true, because primitive booleans default to false.
     */
    public boolean isCanFeedback() {
        return canFeedback;
    }

    public void setCanFeedback(boolean canFeedback) {
        this.canFeedback = canFeedback;
    }

    public String getDocumentDescription() {
        return documentDescription;
    }

    public void setDocumentDescription(String documentDescription) {
        this.documentDescription = documentDescription;
    }

    public double getFinishedIndicator1() {
        return finishedIndicator1;
    }

    public void setFinishedIndicator1(double finishedIndicator1) {
        this.finishedIndicator1 = finishedIndicator1;
    }

    public double getFinishedIndicator2() {
        return finishedIndicator2;
    }

    public void setFinishedIndicator2(double finishedIndicator2) {
        this.finishedIndicator2 = finishedIndicator2;
    }

    public Number getFinishedInvestment() {
        return finishedInvestment;
    }

    /**
     * Accepts only int; a value such as 1000 is stored as Integer 1000.
     */
    public void setFinishedInvestment(int finishedInvestment) {
        this.finishedInvestment = finishedInvestment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanEndMonth() {
        return planEndMonth;
    }

    public void setPlanEndMonth(String planEndMonth) {
        this.planEndMonth = planEndMonth;
    }

    public double getPlanFinishIndicator1() {
        return planFinishIndicator1;
    }

    public void setPlanFinishIndicator1(double planFinishIndicator1) {
        this.planFinishIndicator1 = planFinishIndicator1;
    }

    public double getPlanFinishIndicator2() {
        return planFinishIndicator2;
    }

    public void setPlanFinishIndicator2(double planFinishIndicator2) {
        this.planFinishIndicator2 = planFinishIndicator2;
    }

    public Number getPlanInvestment() {
        return planInvestment;
    }

    /**
     * Accepts only int, like setFinishedInvestment, so the getter returns an Integer such as the
     * sample's 5000, or null if this was never called.
     */
    public void setPlanInvestment(int planInvestment) {
        this.planInvestment = planInvestment;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanStartMonth() {
        return planStartMonth;
    }

    public void setPlanStartMonth(String planStartMonth) {
        this.planStartMonth = planStartMonth;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public String getPlanYear() {
        return planYear;
    }

    public void setPlanYear(String planYear) {
        this.planYear = planYear;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }
}
