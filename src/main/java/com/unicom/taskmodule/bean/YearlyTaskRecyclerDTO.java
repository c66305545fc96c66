/*
 * Wraps the list of project tasks, where each TaskDTO holds one task's id, name, goal values,
 * completion state and permission flags.
 */
package com.unicom.taskmodule.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 描述 : 项目任务接口返回的数据bean
 *
 */
public class YearlyTaskRecyclerDTO implements Serializable {

    public List<TaskDTO> list ;

    public class TaskDTO {
        public long id ; // 主键
        public String name ;// 任务栏名称目标名称
        public String completeTime;// 任务完成时间
        public String description ;// 描述
        public double goal ;// 目标值
        public double goal_max ;// 进度值
        public int aims ;
        public boolean complete ;
        public String missionStatus;//任务状态
        /**
         * Boxed Booleans, so unlike complete these may be null.
         */
        public Boolean processable;
        public Boolean canHandle;
        public Boolean viewable;
    }
}
