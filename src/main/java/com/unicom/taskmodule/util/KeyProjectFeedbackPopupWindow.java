/*
 * Shows a popup form for reporting progress on one key-project plan and submits it through
 * TaskApiManager.postKeyProjectPlanFeedback, acting as its own response listener. The constructor
 * inflates the layout, wires the views and decides from the plan which indicator fields are
 * required. Tapping confirm validates the inputs, copies them into fields, shows the activity's
 * loading dialog and sends them. A feedback success hides the dialog, shows a toast and dismisses
 * the popup; an error hides the dialog and shows the message but leaves the popup open.
 * popOutShadow is called separately to dim the host window.
 */
package com.unicom.taskmodule.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseTopActivity;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.bean.keyProject.TaskKeyProjectPlanBean;
import com.unicom.taskmodule.network.TaskApiManager;
import com.unicom.taskmodule.network.TaskApiPath;

import java.io.Serializable;

public class KeyProjectFeedbackPopupWindow extends PopupWindow implements GWResponseListener {
    private BaseTopActivity activity;
    /**
     * Used only as the context for the result toasts.
     */
    private Context context;
    //相关参数
    private TaskKeyProjectPlanBean item;//当前项目的计划
    //ui
    private View mMenuView;
    private TextView textProjectName;
    private EditText etFinishedInvestment;
    private EditText etFinishedIndicator1;
    private EditText etFinishedIndicator2;
    private EditText etWorkDesc;
    private TextView tvComfirm;

    //传递参数
    private String finishedInvestment;
    /**
     * Filled by isTextEmpty from the edit texts and read by the confirm handler, so they hold the
     * values of the latest tap.
     */
    private String finishedIndicator1;
    private String finishedIndicator2;
    private String workDesc;

    public KeyProjectFeedbackPopupWindow(BaseTopActivity activity, Context context,TaskKeyProjectPlanBean taskKeyProjectPlanBean) {
        super(activity);
        this.activity=activity;
        this.context=context;
        // Assigned before initView, because initPlanInfo reads the plan while the views are wired.
        this.item=taskKeyProjectPlanBean;
        //初始化菜单布局
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(
                R.layout.task_key_project_feedback_popup_view, null);
        initView();
        //加载布局
        setContentView(mMenuView);
        // 设置弹出窗体的宽和高
        int width=DeviceUtil.getScreenW(activity);
        // Integer arithmetic multiplies before dividing: a 1080-pixel screen gives 4320 / 5 = 864.
        setWidth(width*4/5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        // 设置背景
        Drawable dw = activity.getResources().getDrawable(R.drawable.task_dailog_white_rad11);
        setBackgroundDrawable(dw);
        // 内容区消费触摸事件
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void initView() {
        textProjectName=(TextView)mMenuView.findViewById(R.id.tv_project_name);
        etFinishedInvestment=(EditText)mMenuView.findViewById(R.id.et_finished_investment);
        etFinishedIndicator1=(EditText)mMenuView.findViewById(R.id.et_finished_indicator_1);
        etFinishedIndicator2=(EditText)mMenuView.findViewById(R.id.et_finished_indicator_2);
        etWorkDesc=(EditText)mMenuView.findViewById(R.id.et_work_desc);
        tvComfirm=(TextView)mMenuView.findViewById(R.id.tv_comfirm);

        initPlanInfo();

        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isTextEmpty both validates and stores the inputs, so it must run before the
                // request reads the fields.
                if (isTextEmpty()){
                    return;
                }
                // Hidden again only in successResult or errorResult.
                activity.showLoadDialog();
                TaskApiManager.postKeyProjectPlanFeedback(KeyProjectFeedbackPopupWindow.this,item.getId(),item.getPlanType(),finishedIndicator1,finishedIndicator2,finishedInvestment,workDesc);
            }
        });
    }

    private boolean isNeedFinishedIndicator1;
    private boolean isNeedFinishedIndicator2;
    private void initPlanInfo() {
        // Plan type 1 gets the annual-plan title and any other value the staged-plan title.
        if (item.getPlanType()==1){
            textProjectName.setText("反馈年度计划-"+item.getPlanName());
        }else {
            textProjectName.setText("反馈阶段性计划-"+item.getPlanName());
        }
        //判断完成指标1是否需要填，如果需要则不能空
        if (item.getPlanFinishIndicator1()!=0.0){
            isNeedFinishedIndicator1=true;
        }else {
            isNeedFinishedIndicator1=false;
        }
        //判断完成指标2是否需要填，如果需要则不能空
        if (item.getPlanFinishIndicator2()!=0.0){
            isNeedFinishedIndicator2=true;
        }else {
            isNeedFinishedIndicator2=false;
        }
    }

    /**
     * Returns true after setting an error on the first blank required field, checking investment,
     * then indicator 1, then indicator 2; investment is always required.
     */
    private boolean isTextEmpty() {
        finishedInvestment = etFinishedInvestment.getText().toString();
        if (TextUtils.isEmpty(finishedInvestment)){
            etFinishedInvestment.setError("请输入完成投资数");
            return true;
        }

        finishedIndicator1 = etFinishedIndicator1.getText().toString();
        if (isNeedFinishedIndicator1 && TextUtils.isEmpty(finishedIndicator1)){
            etFinishedIndicator1.setError("请输入完成投资数");
            return true;
        }

        finishedIndicator2 = etFinishedIndicator2.getText().toString();
        if (isNeedFinishedIndicator2&& TextUtils.isEmpty(finishedIndicator2)){
            etFinishedIndicator2.setError("请输入完成投资数");
            return true;
        }

        workDesc = etWorkDesc.getText().toString();
        // An empty description stays empty, and postKeyProjectPlanFeedback then leaves workDesc
        // out of the request.
        if (TextUtils.isEmpty(workDesc)){
            workDesc="";
        }
        return false;
    }

    /**
     * Sets the given activity's window to 0.4 alpha now and back to 1 on dismiss; this dismiss
     * listener replaces any set earlier.
     */
    public void popOutShadow(final Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void successResult(Serializable response, String apiPath, int requestCode, int responseCode) {
        // Only the feedback path is handled; for any other path the loading dialog stays shown.
        switch (apiPath){
            case TaskApiPath.POST_KEY_PROJECT_FEEDBACK:
                activity.hideLoadDialog();
                Toast.makeText(context,"反馈计划成功",Toast.LENGTH_SHORT).show();
                dismiss();
                break;
        }
    }

    @Override
    public void errorResult(Serializable errorResponse, String apiPath, int requestCode, int errorCode, String errorMsg) {
        // Runs for every path; the popup stays open, so the user can edit the inputs and confirm
        // again.
        activity.hideLoadDialog();
        Toast.makeText(context,"反馈计划失败："+errorMsg,Toast.LENGTH_SHORT).show();
    }
}
