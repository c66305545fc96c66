/*
 * Holds four task counts and, through Transform, copies them into a TaskCountVO as decimal strings
 * for display.
 */
package com.unicom.taskmodule.bean;

import java.io.Serializable;

/**
 *
 * 描述 : app工作栏的数量统计的数据bean
 *
 */
public class TaskCountDTO implements Serializable, Transform<TaskCountDTO.TaskCountVO> {
    public int undone ; //未完成数量
    public int month ;  //本月数量
    public int done ;   //已完成数量
    public int total ;  //总的任务栏数量

    @Override
    public TaskCountVO transform() {
        TaskCountVO vo = new TaskCountVO();
        vo.done = String.valueOf(done) ;
        vo.month = String.valueOf(month) ;
        vo.undone = String.valueOf(undone);
        vo.total = String.valueOf(total) ;
        return vo ;
    }

    public class TaskCountVO {
        public String undone ; //未完成数量
        public String month ;  //本月数量
        public String done ;   //已完成数量
        public String total ;  //总的任务栏数量
    }
}
