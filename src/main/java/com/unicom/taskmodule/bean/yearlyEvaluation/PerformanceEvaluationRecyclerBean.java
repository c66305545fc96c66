/*
 * Plain row model for a yearly performance-evaluation list, with year, mission, reach, region and
 * chief identifiers, report details and flags. isChecked starts false and evaluate starts as "0".
 */
package com.unicom.taskmodule.bean.yearlyEvaluation;

public class PerformanceEvaluationRecyclerBean {
    public String year;
    public int missionId;
    public String reachName;
    public int reachId;
    public String region;
    public String chiefName;
    public String chiefLevel;
    public int chiefId;
    public String reportTime;
    public double id;
    public String reportUrl;
    public boolean isUpload;
    public boolean isChecked = false;
    public boolean canEvaluate;
    public String evaluate = "0";
}
