/*
 * Shows a yearly task's detail screen and lets the user submit a praise or criticism evaluation
 * with written text. It builds on the inherited task-detail flow: initView configures the finish
 * button before the parent's view setup, getListData requests the yearly detail for missionId, and
 * setData adds the task goal row. The finish button opens a dialog whose praise and criticize
 * toggles share the evaluate and praiseOrNot fields. Its submit button posts the comment only when
 * both a type and text are present. Any call to finish posts a
 * TaskYearlyEvaluateRecyclerRefreshEventBean on the default EventBus.
 */
package com.unicom.taskmodule.activity;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.bean.TaskYearlyDetailDTO;
import com.unicom.taskmodule.bean.event.TaskYearlyEvaluateRecyclerRefreshEventBean;
import com.unicom.taskmodule.dialog.YearlyTaskEvaluateDialog;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class YearlyTaskEvaluateDetailActivity extends TaskDetailActivity {


    /**
     * These dialog views are not bound when the activity is created; showEvaluateDialog looks them
     * up in each new dialog's window, so they always refer to the most recently opened dialog.
     */
    LinearLayout llPraise;
    LinearLayout llCriticize;
    ImageView ivCriticizeRed;
    ImageView ivCriticizeNormal;
    ImageView ivPraiseGreen;
    ImageView ivPraiseNormal;
    TextView tvPraise;
    TextView tvCriticize;
    TextView tvNegativeButton;
    TextView tvPositiveButton;
    // 评价类型，0：没选； 1：表扬； 2：批评
    public int evaluate;
    /**
     * Sent as the praise flag with the comment: true after a praise click, false after a criticize
     * click. It stays null until a toggle is clicked, but submitting needs evaluate to be nonzero,
     * which only a toggle click sets, so it is never null when posted.
     */
    private Boolean praiseOrNot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish(), so it fires whether the user submitted an evaluation or
        // simply left the screen.
        EventBus.getDefault().post(new TaskYearlyEvaluateRecyclerRefreshEventBean());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The finish button is labelled and shown or hidden before the parent's view setup runs.
        initUI();
        super.initView(savedInstanceState);
    }

    @Override
    public void getListData() {
        // Replaces the parent's loader with the yearly-task detail request for the current
        // missionId.
        TaskApiManager.getYearlyTaskProcessDetail(this,missionId);
    }

    @Override
    public void setData(Serializable serializable) {

        super.setData(serializable);

        super.setData(serializable);

        // The cast assumes the payload is a TaskYearlyDetailDTO; any other Serializable throws
        // ClassCastException here.
        TaskYearlyDetailDTO data = (TaskYearlyDetailDTO)serializable;

        tvTaskGoal.setText(data.getAimsName());
        llTaskGoal.setVisibility(View.VISIBLE);
    }

    @Override
    public void initUI() {
        super.initUI();
        // When commenting is allowed, a user who has already evaluated gets no button, and one who
        // has not sees it relabelled. When commentable is false, the button keeps whatever state
        // the parent gave it.
        if (commentable) {

            if (commentedByCurrentUser) {
                btnFinsh.setVisibility(View.GONE);
            } else {
                // 可以提交评分，且当前用户没有评分过时，显示 “评价任务” 按钮
                btnFinsh.setText("评价任务");
                btnFinsh.setVisibility(View.VISIBLE);
            }
        }
        
    }

 
    // 评价年度任务
    @OnClick({R2.id.btn_finsh})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.btn_finsh) {

            showEvaluateDialog();
        }
    }

    // 展示评价类型以及评价内容的 dialog
    public void showEvaluateDialog() {

        // A fresh dialog is built on each click, so the view fields below are rebound every time.
        final YearlyTaskEvaluateDialog yearlyTaskEvaluateDialog = new YearlyTaskEvaluateDialog(this);

        llCriticize = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.ll_criticize);
        llPraise = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.ll_praise);
        tvNegativeButton = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.tv_negative_button);
        tvPositiveButton = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.tv_positive_button);
        ivCriticizeNormal = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.iv_criticize_normal);
        ivCriticizeRed = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.iv_criticize_red);
        ivPraiseGreen = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.iv_praise_green);
        ivPraiseNormal = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.iv_praise_normal);
        tvPraise = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.tv_praise);
        tvCriticize = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.tv_criticize);

        /**
         * 进入 dialog
         */
        evaluate = 0;
        // Resetting evaluate just before showing keeps a type chosen in an earlier dialog from
        // counting toward this submission.
        yearlyTaskEvaluateDialog.show();

        /**
         * 点击取消按钮，dismiss dialog
         */
        tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yearlyTaskEvaluateDialog.dismiss();
            }
        });

        /**
         * 输入评语之后，点击提交按钮
         */
        tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // 获取评论内容
                EditText editText = yearlyTaskEvaluateDialog.getWindow().findViewById(R.id.et_content);
                
                // 如果评价类型、评论内容中有一个没填则不能提交
                if (evaluate == 0 || (editText.getText().length() == 0)) {
                    // Blocks submission while evaluate is 0 or the text is empty; a single space
                    // counts as filled, since only the length is checked.
                    Toast.makeText(YearlyTaskEvaluateDetailActivity.this, "请确保评价类型与评价内容填写完成", Toast.LENGTH_LONG).show();
                } else {

                    // name and userRoles come from the parent activity. The dialog is dismissed
                    // right after this call, without waiting for the request's result.
                    TaskApiManager.postYearlyTaskComment(YearlyTaskEvaluateDetailActivity.this,name,userRoles,editText.getText().toString(),missionId,praiseOrNot);

                    // 提交评论之后，dismiss dialog
                    yearlyTaskEvaluateDialog.dismiss();
                }
            }
        });

        /**
         * 点击批评按钮
         */
        llCriticize.setOnClickListener(new View.OnClickListener() {
            // evaluate works as a three-state toggle: 0 none, 1 praise, 2 criticize. Example:
            // praise then criticize goes 0 → 1 → 2 and resets the praise icon and text to normal
            // gray; a second criticize click returns to 0.
            @Override
            public void onClick(View v) {

                // 如果没选过任何评论类型，点击批评
                if (evaluate == 0) {
                    evaluate = 2;
                    praiseOrNot = false;
                    // 展示点亮的批评图标，隐藏正常批评图标
                    ivCriticizeRed.setVisibility(View.VISIBLE);
                    ivCriticizeNormal.setVisibility(View.GONE);
                    tvCriticize.setTextColor(getResources().getColor(R.color.text_red));
                }
                // 如果之前点过表扬想点批评
                else if (evaluate == 1) {
                    evaluate = 2;
                    praiseOrNot = false;
                    // 展示点亮的批评图标，隐藏正常批评图标
                    ivCriticizeRed.setVisibility(View.VISIBLE);
                    ivCriticizeNormal.setVisibility(View.GONE);
                    ivPraiseGreen.setVisibility(View.GONE);
                    ivPraiseNormal.setVisibility(View.VISIBLE);
                    tvCriticize.setTextColor(getResources().getColor(R.color.text_red));
                    tvPraise.setTextColor(getResources().getColor(R.color.text_gray));
                }
                // 如果已经点过批评想取消批评
                else {
                    evaluate = 0;
                    // Once evaluate is 0 the submit check rejects the form, so this flag value has
                    // no effect until a type is chosen again.
                    praiseOrNot = false;
                    // 展示正常的批评图标，隐藏点亮的批评图标
                    ivCriticizeRed.setVisibility(View.GONE);
                    ivCriticizeNormal.setVisibility(View.VISIBLE);
                    tvCriticize.setTextColor(getResources().getColor(R.color.text_gray));
                }
            }
        });

        /**
         * 点击点赞按钮
         */
        llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 如果没选过任何评论类型，点击表扬
                if (evaluate == 0) {
                    evaluate = 1;
                    praiseOrNot = true;
                    // 展示点亮的表扬图标，隐藏正常表扬图标
                    ivPraiseGreen.setVisibility(View.VISIBLE);
                    ivPraiseNormal.setVisibility(View.GONE);
                    tvPraise.setTextColor(getResources().getColor(R.color.text_green));
                }
                // 如果之前点过批评想点表扬
                else if (evaluate == 2) {
                    evaluate = 1;
                    praiseOrNot = true;
                    // 展示点亮的表扬图标，隐藏正常表扬图标
                    ivCriticizeRed.setVisibility(View.GONE);
                    ivCriticizeNormal.setVisibility(View.VISIBLE);
                    ivPraiseGreen.setVisibility(View.VISIBLE);
                    ivPraiseNormal.setVisibility(View.GONE);
                    tvCriticize.setTextColor(getResources().getColor(R.color.text_gray));
                    tvPraise.setTextColor(getResources().getColor(R.color.text_green));
                }
                // 如果已经点过表扬想取消表扬
                else {
                    evaluate = 0;
                    // As with the criticize cancel, evaluate 0 blocks submission, so this value
                    // only matters after a new selection.
                    praiseOrNot = true;
                    // 展示正常的表扬图标，隐藏点亮的表扬图标
                    ivPraiseGreen.setVisibility(View.GONE);
                    ivPraiseNormal.setVisibility(View.VISIBLE);
                    tvPraise.setTextColor(getResources().getColor(R.color.text_gray));
                }
            }
        });

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Window window = yearlyTaskEvaluateDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is sized to 80% of the default display's width and 50% of its height. For
        // example, a 1080×1920 display gives 864×960.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = (int) (display.getHeight() * 0.5);
        // These attributes are applied after show(), so they resize the dialog window that is
        // already displayed.
        yearlyTaskEvaluateDialog.getWindow().setAttributes(lp);
    }
}
