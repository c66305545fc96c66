/*
 * One reported problem that is still unhandled: the water body it concerns, its type, who is
 * handling it and when it was reported.
 */
package com.unicom.riverpatrolstatistics.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 未处理问题（事件上报）
 */
public class UnhandledProblem extends BaseModel {
    private String waterName;
    private String typeName;
    private String handleMan;
    /**
     * The underscore name has to match the JSON key, because Gson maps fields by name unless a
     * naming policy or annotation says otherwise. Renaming it stops the value from loading.
     */
    private String report_time;

    public String getWaterName() {
        return waterName;
    }

    public void setWaterName(String waterName) {
        this.waterName = waterName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getHandleMan() {
        return handleMan;
    }

    public void setHandleMan(String handleMan) {
        this.handleMan = handleMan;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }
}
