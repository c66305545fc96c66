/*
 * Binds TaskDetailActivity's view fields to its layout and later releases them. The constructor
 * looks up each view by resource id under a root view and stores it, typed, in the activity's
 * field. unbind sets every one of those fields back to null and drops the activity reference, so
 * it can run only once.
 */
package com.unicom.taskmodule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.taskmodule.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private TaskDetailActivity target;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the field description string is
    // used in the error when it is missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
    target.btnFinsh = Utils.findRequiredViewAsType(source, R.id.btn_finsh, "field 'btnFinsh'", Button.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'tvTaskName'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_taskStatus, "field 'tvTaskStatus'", TextView.class);
    target.tvChiefName = Utils.findRequiredViewAsType(source, R.id.tv_chiefName, "field 'tvChiefName'", TextView.class);
    target.tvAdminRegion = Utils.findRequiredViewAsType(source, R.id.tv_adminRegion, "field 'tvAdminRegion'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'tvTaskType'", TextView.class);
    target.llTaskGoal = Utils.findRequiredViewAsType(source, R.id.ll_taskGoal, "field 'llTaskGoal'", LinearLayout.class);
    target.tvTaskGoal = Utils.findRequiredViewAsType(source, R.id.tv_taskGoal, "field 'tvTaskGoal'", TextView.class);
    target.tvTaskReward = Utils.findRequiredViewAsType(source, R.id.tv_taskReward, "field 'tvTaskReward'", TextView.class);
    target.tvTaskEndTime = Utils.findRequiredViewAsType(source, R.id.tv_taskEndTime, "field 'tvTaskEndTime'", TextView.class);
    target.tvTaskSendTime = Utils.findRequiredViewAsType(source, R.id.tv_taskSendTime, "field 'tvTaskSendTime'", TextView.class);
    target.llTaskDesc = Utils.findRequiredViewAsType(source, R.id.ll_task_desc, "field 'llTaskDesc'", LinearLayout.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvTaskDesc'", TextView.class);
    target.llTaskDescImg = Utils.findRequiredViewAsType(source, R.id.ll_task_desc_img, "field 'llTaskDescImg'", LinearLayout.class);
    target.llLogProgress = Utils.findRequiredViewAsType(source, R.id.ll_log_progress, "field 'llLogProgress'", LinearLayout.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind call fails here instead of quietly nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled; the local copy keeps the target for
    // the assignments below.
    this.target = null;

    // From here on, any access to these fields from the activity, for example in setData, sees
    // null.
    target.tvTitle = null;
    target.btnUpdate = null;
    target.btnEvaluate = null;
    target.btnFinsh = null;
    target.tvTaskName = null;
    target.tvTaskStatus = null;
    target.tvChiefName = null;
    target.tvAdminRegion = null;
    target.tvTaskType = null;
    target.llTaskGoal = null;
    target.tvTaskGoal = null;
    target.tvTaskReward = null;
    target.tvTaskEndTime = null;
    target.tvTaskSendTime = null;
    target.llTaskDesc = null;
    target.tvTaskDesc = null;
    target.llTaskDescImg = null;
    target.llLogProgress = null;
    target.tvLog = null;
  }
}
