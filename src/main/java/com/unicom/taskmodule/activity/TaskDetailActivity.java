/*
 * Base task detail screen for yearly tasks, extended by other detail screens. onCreate reads the
 * task id, the permission flags and the source page from the intent, plus the signed-in user's
 * name and first role, all before super.onCreate. initView hides the update, evaluate and finish
 * buttons. Network responses come back through successResult, which dispatches on the API path:
 * detail responses fill the views through setData, while handle and comment responses refresh the
 * list. Each call to finish posts a refresh event so a task list can reload.
 */
package com.unicom.taskmodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.commonui.activity.ImgRecyclerGridAndListActivity;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.network.utils.LogUtil;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.adapter.TaskProcessProgressRecyclerAdapter;
import com.unicom.taskmodule.bean.TaskYearlyDetailDTO;
import com.unicom.taskmodule.bean.event.TaskYearlyUpdateRecyclerRefreshEventBean;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class TaskDetailActivity extends ImgRecyclerGridAndListActivity implements GWResponseListener {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.btn_update)
    Button btnUpdate;
    @BindView(R2.id.btn_evaluate)
    Button btnEvaluate;
    @BindView(R2.id.btn_finsh)
    Button btnFinsh;
    @BindView(R2.id.tv_taskName)
    TextView tvTaskName;
    @BindView(R2.id.tv_taskStatus)
    TextView tvTaskStatus;
    @BindView(R2.id.tv_chiefName)
    TextView tvChiefName;
    @BindView(R2.id.tv_adminRegion)
    TextView tvAdminRegion;
    @BindView(R2.id.tv_taskType)
    TextView tvTaskType;
    @BindView(R2.id.ll_taskGoal)
    LinearLayout llTaskGoal;
    @BindView(R2.id.tv_taskGoal)
    TextView tvTaskGoal;
    @BindView(R2.id.tv_taskReward)
    TextView tvTaskReward;
    @BindView(R2.id.tv_taskEndTime)
    TextView tvTaskEndTime;
    @BindView(R2.id.tv_taskSendTime)
    TextView tvTaskSendTime;
    @BindView(R2.id.ll_task_desc)
    LinearLayout llTaskDesc;
    @BindView(R2.id.tv_task_desc)
    TextView tvTaskDesc;
    @BindView(R2.id.ll_task_desc_img)
    LinearLayout llTaskDescImg;
    @BindView(R2.id.ll_log_progress)
    LinearLayout llLogProgress;
    @BindView(R2.id.tv_log)
    TextView tvLog;

    /**
     * These are boxed but filled from getBoolean, so they hold false rather than null when an
     * extra is missing; missionId becomes 0 in that case.
     */
    public Boolean canHandle;
    public Boolean commentable;
    public Boolean processable;
    public long missionId;
    public int sourcePage;
    public String name;
    public String userRoles;
    public String status;
    public boolean commentedByCurrentUser;


    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    protected int getGridSpacingDp() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extras bundle throws here. The fields are set before super.onCreate, so they
        // already hold values if the parent's onCreate calls overridden methods such as
        // getListData.
        Bundle bundle = getIntent().getExtras();
        missionId = bundle.getLong("id");
        canHandle = bundle.getBoolean("canHandle");
        commentable = bundle.getBoolean("commentable");
        commentedByCurrentUser = bundle.getBoolean("commentedByCurrentUser");
        sourcePage = bundle.getInt("sourcePage");
        UserCenterTool userCenterTool = UserCenterTool.getInstance(this);
        UserModel userModel = userCenterTool.getUserProfile();
        // Without a stored profile, name and userRoles stay null.
        if (userModel != null) {
            name = userModel.getName();
            userRoles = userCenterTool.getFirstRoleName();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_activity_yearly_detail;
    }

    @Override
    public String getNewTitle() {
        return "任务详情";
    }

    @Override
    public void finish() {
        super.finish();
        // Posted on each call to finish, after the activity is finished, so subscribers of
        // TaskYearlyUpdateRecyclerRefreshEventBean can reload.
        EventBus.getDefault().post(new TaskYearlyUpdateRecyclerRefreshEventBean());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initUI();
    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        return new TaskProcessProgressRecyclerAdapter();
    }

    @Override
    public void listItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void listItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Left empty here; subclasses such as DailyTaskDetailActivity override it to issue the detail
     * request.
     */
    @Override
    public void getListData() {
    }

    /**
     * 填充数据 ，子类实现
     *
     * @param serializable
     */
    public void setData(Serializable serializable) {
        // Subclasses override this method for their own DTO type; passing any other type here
        // throws ClassCastException.
        TaskYearlyDetailDTO detailDTO = (TaskYearlyDetailDTO) serializable;
        LogUtil.e("TaskDetailActivity", detailDTO.getName() + "");
        tvTaskName.setText(detailDTO.getName());
        tvChiefName.setText(detailDTO.getUserName());
        tvAdminRegion.setText(detailDTO.getUserRegion());
        tvTaskType.setText(detailDTO.getTypeName());

        tvTaskReward.setText(detailDTO.getGoal());
        tvTaskEndTime.setText(detailDTO.getCompleteTime());
        tvTaskSendTime.setText(detailDTO.getSendDownTime());
        tvTaskStatus.setText(detailDTO.getStatus());
        //任务处理的节点
        if (detailDTO.getHandleList() != null && !detailDTO.getHandleList().isEmpty()) {
            llLogProgress.setVisibility(View.VISIBLE);
            tvLog.setVisibility(View.VISIBLE);
            doSucList(detailDTO.getHandleList(), 1000000);
        }

        //任务简介
        if (!TextUtils.isEmpty(detailDTO.getTaskDescription())) {
            llTaskDesc.setVisibility(View.VISIBLE);
            tvTaskDesc.setText(detailDTO.getTaskDescription());
        } else {
            llTaskDesc.setVisibility(View.GONE);
        }

        //任务简介图片
        String taskPhotoUrls = detailDTO.getTaskPhotoUrls();
        // Comma-separated URLs become grid items, so "a.jpg,b.jpg" adds two. imgUris is cleared
        // first so repeated detail responses don't stack duplicates, and the grid adapter is then
        // told to redraw.
        if (taskPhotoUrls != null && !TextUtils.isEmpty(taskPhotoUrls)) {
            llTaskDescImg.setVisibility(View.VISIBLE);
            imgUris.clear();
            String[] split = taskPhotoUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                imgUris.add(split[i]);
            }
            getCurGridAdapter().notifyDataSetChanged();
        } else {
            llTaskDescImg.setVisibility(View.GONE);
        }
    }

    public void initUI() {
        btnFinsh.setVisibility(View.GONE);
        btnEvaluate.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // These are separate if checks, not else-if, so each path string is tested on its own;
        // unknown paths are ignored.
        if (apiPath.equals("apitask/mission/year/app/handle")) {
            showToast("更新项目成功");
            refreshList();
        }
        // Three detail endpoints, including the profile path, share the same rendering.
        if (apiPath.equals("apitask/mission/app/yearly/detail") || apiPath.equals("apitask/mission/app/yearly/detail-to-judge") || apiPath.equals("apitask/mission/profile")) {
            setData(serializable);
        }
        if (apiPath.equals("apitask/mission/app/yearly/comment")) {
            refreshList();
            btnEvaluate.setVisibility(View.GONE);
            showToast("评价成功");
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int responseCode, String responseMessage) {
        // Every failure, whatever the path, is also passed to the list's error handling as an
        // Exception built from the message.
        doErrorList(new Exception(responseMessage));
        GToast.getInsance().show(responseMessage + "");
    }
}
