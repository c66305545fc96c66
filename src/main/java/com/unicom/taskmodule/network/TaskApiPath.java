/*
 * Holds the relative endpoint paths that TaskApiManager passes to the API service and that
 * response listeners compare in their callbacks to tell which request answered. The first path
 * segment (apitask, apibase, apispecial or apijob) groups the endpoints.
 */
package com.unicom.taskmodule.network;

public class TaskApiPath {
    /**
     * This and GET_YEARLY_MISSION_LIST hold the same string, so a listener switching on apiPath
     * can use only one of them as a case label, because Java rejects duplicate constant labels.
     */
    public static final String GET_MISSION_LIST="apitask/mission/applist";//获取工作列表
    public static final String GET_MISSION_COUNT="apitask/mission/count";//获取工作列表总数量
    public static final String GET_YEARLY_MISSION_LIST="apitask/mission/applist";//获取工作列表
    public static final String POST_YEARLY_COMMENT="apitask/mission/app/yearly/comment";//评价任务
    public static final String POST_YEARLY_HANDLE="apitask/mission/year/app/handle";//工作进展
    public static final String UPLOAD_FILE="apibase/file/upload";//上传文件接口
    public static final String GET_YEARLY_DETAIL="apitask/mission/app/yearly/detail";//获取工作进展
    public static final String GET_YEARLY_DETIAL_TO_JUDGE="apitask/mission/app/yearly/detail-to-judge";//获取待点评工作
    public static final String GET_YEARLY_LIST_TO_JUDGE="apitask/mission/app/yearly/list-to-judge";//待点评列表
    public static final String GET_DAILY_DETIAL="apitask/mission/profile";//日常任务详情
    public static final String POST_TEMP_TASK_HANDLE="apitask/mission/year/temporary/handle";//发送临时任务附件
    public static final String GET_KEY_PROJECT_DETAIL="apispecial//project/details";//重点工作任务详情
    public static final String GET_KEY_PROJECT_PLAN="apispecial/projectPlan/list";//重点工作任务-反馈计划
    public static final String POST_KEY_PROJECT_FEEDBACK="apispecial/projectPlan/feedback";//重点工作任务-反馈计划
    public static final String GET_REPORT_EVALUATE_INFO="apijob/yearPerform/report/evaluate/annex/info";//获取待点评报告详情
    public static final String GET_REPORT_EVALUATE_LIST="apijob/yearPerform/report/evaluate/annex/list";//获取待点评报告列表
    public static final String POST_REPORT_EVALUATE="apijob/yearPerform/report/evaluate";//评价绩效报告
}
