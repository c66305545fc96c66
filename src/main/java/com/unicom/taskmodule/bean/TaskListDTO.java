/*
 * Wraps the task list used by task management, where each TaskDTO carries one task's id, targets,
 * status text and permission flags.
 */
package com.unicom.taskmodule.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 描述 : 任务管理 任务列表数据bean
 *
 */
public class TaskListDTO implements Serializable {

    public List<TaskDTO> list ;

    public class TaskDTO {
        public long id ;
        public String name ;
        public boolean complete ;
        public int type ;
        public int aims ;
        public String description ;
        public String completeTime;
        public double goal ;
        public double goal_max ;
        public String missionStatus;
        public String aimsDesc;
        public String reachName;
        /**
         * These three are boxed Booleans, so unlike complete they can be null when absent.
         */
        public Boolean processable;
        public Boolean canHandle;
        public Boolean viewable;
    }
}
