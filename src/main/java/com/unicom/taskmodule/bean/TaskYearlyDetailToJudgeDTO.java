/*
 * Detail of a yearly task awaiting review. Only the nested handling-log entry type is declared
 * here, and the outer class adds no fields of its own.
 */
package com.unicom.taskmodule.bean;

import com.unicom.basetool.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 描述 : 待点评年度任务详情的数据bean
 *
 */
public class TaskYearlyDetailToJudgeDTO extends BaseModel {

    /**
     * Static nested for Gson. Unlike the comma-joined strings in TaskYearlyDetailDTO, attachments
     * here arrives as a JSON array with one address per element.
     */
    public static class HandleLogBean implements Serializable {
        private String handleTime;//处理时间
        private String handleDesc;//处理说明
        private List<String> attachments;//附件地址

        public String getHandleTime() {
            return handleTime;
        }

        public String getHandleDesc() {
            return handleDesc;
        }

        public List<String> getAttachments() {
            return attachments;
        }
    }
}
