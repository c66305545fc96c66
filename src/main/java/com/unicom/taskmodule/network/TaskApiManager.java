/*
 * Builds the request parameters for each task, key-project and performance-report endpoint and
 * sends them through the shared API service from NetworkServiceUtil. Each static method fills a
 * String-to-String map, turning numbers and booleans into text by concatenating them with an empty
 * string. It then calls commonGet, commonListGet or commonPostForm with the caller's listener, a
 * response bean class and a path from TaskApiPath. The listener's callbacks receive an apiPath,
 * which KeyProjectFeedbackPopupWindow compares against these same constants to tell its request
 * apart. No state is kept between calls apart from PROJECT_PROGRESS.
 */
package com.unicom.taskmodule.network;

import android.text.TextUtils;

import com.unicom.basetool.model.BaseModel;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.taskmodule.bean.TaskDailyDetailDTO;
import com.unicom.taskmodule.bean.TaskListDTO;
import com.unicom.taskmodule.bean.TaskYearlyDetailDTO;
import com.unicom.taskmodule.bean.TaskYearlyEvaluateRecyclerBean;
import com.unicom.taskmodule.bean.keyProject.TaskKeyProjectDetailBean;
import com.unicom.taskmodule.bean.keyProject.TaskKeyProjectPlanBean;
import com.unicom.taskmodule.bean.yearlyEvaluation.PerformanceEvaluateDetailBean;
import com.unicom.taskmodule.bean.yearlyEvaluation.PerformanceEvaluationRecyclerBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 传入参数 + Api + 接口bean
 */
public class TaskApiManager {
    /**
     * Sent as handleType by postYearlyTaskProcess; the field is public and not final, so
     * reassigning it changes every later progress submission.
     */
    public static int PROJECT_PROGRESS = 1;//工作进展
    /**
     * 获取任务列表
     * @param gwResponseListener
     * @param type
     * @param queryType
     * @param page
     * @param pageSize
     */
    public static void getYearlyTaskList(GWResponseListener gwResponseListener, String type, int queryType, int page, int pageSize){
        // Values go out as text: page 2 and pageSize 20 give page="2" and pageSize="20", while
        // type is put as given, so a null type becomes a null map value.
        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("pageSize",pageSize+"");
        params.put("type",type);
        params.put("queryType",queryType+"");
        // TaskListDTO is the response class passed along with the GET_MISSION_LIST path.
        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, params, TaskListDTO.class, TaskApiPath.GET_MISSION_LIST);
    }
    /**
     * 评价任务
     * @param gwResponseListener
     * @param commenterName 评论人员名称
     * @param commentRole 评论人员类型 （上级领导/本人 等类型）
     * @param content 评论内容
     * @param missionId//任务id
     * @param praiseOrNot//点赞
     */
    public static void postYearlyTaskComment(GWResponseListener gwResponseListener, String commenterName, String commentRole, String content, long missionId, Boolean praiseOrNot){
        Map<String, String> params = new HashMap<>();
        params.put("content",content);
        params.put("missionId",missionId+"");
        // Concatenation gives "true" or "false", and a null praiseOrNot becomes the text "null"
        // rather than leaving the field out.
        params.put("praiseOrNot",praiseOrNot+"");
        // The form field names differ from the parameter names: commenterName is sent as commenter
        // and commentRole as commenterRole.
        params.put("commenter",commenterName);
        params.put("commenterRole",commentRole);
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(gwResponseListener, params, BaseModel.class, TaskApiPath.POST_YEARLY_COMMENT);
    }

    /**
     * 发送工作进展
     * @param gwResponseListener
     * @param attachment 附件id
     * @param attachmentName 附件文件名
     * @param handler 处理人员
     * @param processorRole 处理人员角色
     * @param remark//备注
     * @param missionId//任务id
     */
    public static void postYearlyTaskProcess(GWResponseListener gwResponseListener, String attachment, String attachmentName, String handler, String processorRole, String remark, long missionId){
        Map<String,String> params=new HashMap<>();
        // attachmentName is sent only together with a non-null attachment id, so a null id drops
        // both fields even when a name is given.
        if (null!=attachment){
            params.put("attachmentName",attachmentName);
            params.put("attachment",attachment);
        }
        // Only null leaves remark out; an empty string is still sent.
        if (null!=remark){
            params.put("remark",remark);
        }
        // handleType is always PROJECT_PROGRESS, which holds 1 unless reassigned.
        params.put("handleType",PROJECT_PROGRESS+"");
        params.put("missionId",missionId+"");
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(gwResponseListener, params, BaseModel.class, TaskApiPath.POST_YEARLY_HANDLE);
    }

    /**
     * 获取待点评任务列表
     * @param gwResponseListener
     * @param page
     * @param pageSize
     */
    public static void getYearlyTaskEvaluateList(GWResponseListener gwResponseListener, int page, int pageSize){
        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("pageSize",pageSize+"");
        // List endpoints go through commonListGet instead of commonGet, here with
        // TaskYearlyEvaluateRecyclerBean as the class.
        NetworkServiceUtil.getInstance().getApiService().commonListGet(gwResponseListener, params, TaskYearlyEvaluateRecyclerBean.class, TaskApiPath.GET_YEARLY_LIST_TO_JUDGE);
    }

    /**
     * 获取任务详情
     * @param gwResponseListener
     * @param missionId
     */
    public static void getYearlyTaskProcessDetail(GWResponseListener gwResponseListener, long missionId){
        Map<String, String> params = new HashMap<>();
        // This call and getDailyTaskDetail both send the id as missionId; they differ only in
        // endpoint and response class.
        params.put("missionId",missionId+"");
        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, params, TaskYearlyDetailDTO.class, TaskApiPath.GET_YEARLY_DETAIL);
    }

    /**
     * 日常任务详情
     * @param gwResponseListener
     * @param missionId
     */
    public static void getDailyTaskDetail(GWResponseListener gwResponseListener, long missionId){
        Map<String, String> params = new HashMap<>();
        params.put("missionId",missionId+"");
        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, params, TaskDailyDetailDTO.class, TaskApiPath.GET_DAILY_DETIAL);
    }

    /**
     * 发送临时任务
     * @param gwResponseListener
     * @param file 附件
     * @param missionId//任务id
     * @param remark//备注
     */
    public static void postTempTaskHandle(GWResponseListener gwResponseListener, String file, String missionId, String remark){
        Map<String,String> params=new HashMap<>();
        // TextUtils.isEmpty skips both null and an empty string, unlike the null check in
        // postYearlyTaskProcess, and this endpoint uses the plural key attachments.
        if (!TextUtils.isEmpty(file)){
            params.put("attachments",file);
        }
        // missionId is already a String, so the +"" only turns a null id into the text "null";
        // remark behaves the same way on the next line.
        params.put("missionId",missionId+"");
        params.put("remark",remark+"");
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(gwResponseListener, params, BaseModel.class, TaskApiPath.POST_TEMP_TASK_HANDLE);
    }

    /**
     * 重点工作任务详情
     * @param gwResponseListener
     * @param id
     */
    public static void getKeyProjectDetail(GWResponseListener gwResponseListener, long id){
        Map<String, String> params = new HashMap<>();
        // This endpoint keys the project by id, whereas getKeyProjectPlan sends projectId.
        params.put("id",id+"");
        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, params, TaskKeyProjectDetailBean.class, TaskApiPath.GET_KEY_PROJECT_DETAIL);
    }

    /**
     * 获取重点工作反馈计划
     * @param gwResponseListener
     * @param projectId
     */
    public static void getKeyProjectPlan(GWResponseListener gwResponseListener, long projectId){
        Map<String, String> params = new HashMap<>();
        params.put("projectId",projectId+"");
        NetworkServiceUtil.getInstance().getApiService().commonListGet(gwResponseListener, params, TaskKeyProjectPlanBean.class, TaskApiPath.GET_KEY_PROJECT_PLAN);
    }

    /**
     * 反馈重点工作的计划
     * @param gwResponseListener
     * @param id
     * @param finishedIndicator1 已完成指标1
     * @param finishedIndicator2 已完成指标2
     * @param finishedInvestment 已完成投资
     * @param workDesc 区域动态
     */
    public static void postKeyProjectPlanFeedback(GWResponseListener gwResponseListener, long id, int planType, String finishedIndicator1, String finishedIndicator2, String finishedInvestment, String workDesc){
        Map<String, String> params = new HashMap<>();
        params.put("id",id+"");
        params.put("planType",planType+"");
        // finishedInvestment is always sent, with null becoming "null", while the two indicators
        // and workDesc are sent only when non-empty. Example: investment "50", indicator1 "",
        // indicator2 "3" and workDesc "" produce only id, planType, finishedInvestment=50 and
        // finishedIndicator2=3.
        params.put("finishedInvestment",finishedInvestment+"");
        if (!TextUtils.isEmpty(finishedIndicator1)){
            params.put("finishedIndicator1",finishedIndicator1+"");
        }
        if (!TextUtils.isEmpty(finishedIndicator2)){
            params.put("finishedIndicator2",finishedIndicator2+"");
        }
        if (!TextUtils.isEmpty(workDesc)){
            params.put("workDesc",workDesc+"");
        }
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(gwResponseListener, params, BaseModel.class, TaskApiPath.POST_KEY_PROJECT_FEEDBACK);
    }

    /**
     * 获取待点评报告详情
     * @param gwResponseListener
     * @param id
     */
    public static void getReportEvaluateInfo(GWResponseListener gwResponseListener, String id){
        Map<String, String> params = new HashMap<>();
        // The id goes out under the singular key evaluateId, whereas postReportEvaluate sends its
        // id under evaluateIds.
        params.put("evaluateId",id);
        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, params, PerformanceEvaluateDetailBean.class, TaskApiPath.GET_REPORT_EVALUATE_INFO);
    }

    /**
     * 评价接口
     * @param gwResponseListener
     * @param evaluate
     * @param id
     * @param comment
     */
    public static void postReportEvaluate(GWResponseListener gwResponseListener, String evaluate, String id, String comment){
        Map<String, String> params = new HashMap<>();
        // All three values are put as given; unlike the key-project feedback, nothing here is
        // skipped when empty.
        params.put("evaluate",evaluate);
        params.put("evaluateIds",id);
        params.put("comment",comment);
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(gwResponseListener, params, BaseModel.class, TaskApiPath.POST_REPORT_EVALUATE);
    }

    /**
     * 获取报告评价任务列表
     * @param gwResponseListener
     * @param page
     * @param pageSize
     */
    public static void getReportEvaluateList(GWResponseListener gwResponseListener, int page, int pageSize){
        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("pageSize",pageSize+"");
        // Report lists use commonListGet with PerformanceEvaluationRecyclerBean, paged the same
        // way as getYearlyTaskEvaluateList.
        NetworkServiceUtil.getInstance().getApiService().commonListGet(gwResponseListener, params, PerformanceEvaluationRecyclerBean.class, TaskApiPath.GET_REPORT_EVALUATE_LIST);
    }
}
