/*
 * Detail of a yearly (temporary) task together with its progress log. It holds the task's own
 * fields, whether the current user may update progress, a description with photo URLs, and the
 * handling steps. Everything is read-only here and comes from deserialization, so the step list
 * and any text field are null when the response leaves them out.
 */
package com.unicom.taskmodule.bean;

import com.unicom.basetool.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 描述 : 年度任务(临时任务)详情及工作进展的数据bean
 *
 */
public class TaskYearlyDetailDTO extends BaseModel {
    private String name;//任务名称
    private String userName;//河长姓名
    private String userRegion;//行政区域
    private String typeName;//任务类型
    private String aimsName;//任务目标
    private String goal;//任务奖励
    private String completeTime;//截止时间
    private String sendDownTime;//下发时间
    private String status;//任务状态
    /**
     * If the field is missing, it reads as false, which means progress cannot be updated.
     */
    private boolean canHandle;//能否更新进度
    private String taskDescription;//任务简介
    /**
     * One string with URLs separated by commas. Splitting an empty string gives one empty entry,
     * so check for empty before splitting; for example, "a,b" gives two URLs and "" gives one
     * blank entry.
     */
    private String taskPhotoUrls;//任务简介图片，逗号分隔
    /**
     * The steps keep the order the server sent; nothing here sorts them by handleTime.
     */
    private List<HandleListBean> handleList;//任务处理的节点

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAimsName() {
        return aimsName;
    }

    public String getGoal() {
        return goal;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getSendDownTime() {
        return sendDownTime;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCanHandle() {
        return canHandle;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public String getTaskPhotoUrls() {
        return taskPhotoUrls;
    }

    public List<HandleListBean> getHandleList() {
        return handleList;
    }

    /**
     * Static nested, so Gson can create each step without an enclosing detail object.
     */
    public static class HandleListBean implements Serializable {
        private String handleTime;//处理时间
        private String handleManName;//处理人
        private String handleManRole;//处理人角色
        private String handleTypeDesc;//处理类型
        /**
         * Nothing here ties this flag to the attachment string, so check the string as well before
         * splitting it.
         */
        private boolean hasAttachment;//是否有附件
        private String attachment;//附件地址，逗号分隔
        /**
         * URLs and names come as two separate comma-joined strings, and nothing here checks that
         * they hold the same number of entries.
         */
        private String attachmentName;//附件名称，逗号分隔
        private String remark;//备注

        public String getHandleTime() {
            return handleTime;
        }

        public String getHandleManName() {
            return handleManName;
        }

        public String getHandleManRole() {
            return handleManRole;
        }

        public String getHandleTypeDesc() {
            return handleTypeDesc;
        }

        public boolean isHasAttachment() {
            return hasAttachment;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public String getRemark() {
            return remark;
        }
    }
}
