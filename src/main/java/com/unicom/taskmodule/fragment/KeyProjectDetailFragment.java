/*
 * Shows the read-only detail of one key project. onCreateView reads the project id from the
 * arguments. initView then shows a loading dialog and requests the detail through TaskApiManager,
 * with this fragment as the listener. successResult and errorResult both close the dialog. A
 * successful response on the detail path is cast to TaskKeyProjectDetailBean and copied field by
 * field into the bound TextViews, and empty values are shown as blank.
 */
package com.unicom.taskmodule.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.unicom.baseui.BaseFragment;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.bean.keyProject.TaskKeyProjectDetailBean;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;

public class KeyProjectDetailFragment extends BaseFragment implements GWResponseListener {

    @BindView(R2.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R2.id.tv_review_status)
    TextView tvReviewStatus;
    @BindView(R2.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R2.id.tv_project_status)
    TextView tvProjectStatus;
    @BindView(R2.id.tv_parent_project)
    TextView tvParentProjcet;
    @BindView(R2.id.tv_investment_type)
    TextView tvInvestmentType;
    @BindView(R2.id.tv_responsible_unit)
    TextView tvResponsibleUnit;
    @BindView(R2.id.tv_responsible_person)
    TextView tvResponsiblePerson;
    @BindView(R2.id.tv_management_unit)
    TextView tvManagementUnit;
    @BindView(R2.id.tv_reach_name)
    TextView tvReachName;
    @BindView(R2.id.tv_investment_fund)
    TextView tvInvestmentFund;
    @BindView(R2.id.tv_is_inferior_v_project)
    TextView tvIsInferiorVProject;
    @BindView(R2.id.tv_plan_start_year)
    TextView tvPlanStartYear;
    @BindView(R2.id.tv_plan_end_year)
    TextView tvPlanEndYear;
    @BindView(R2.id.tv_project_objective)
    TextView tvProjectObjective;
    @BindView(R2.id.tv_building_content)
    TextView tvBuildingContent;

    /**
     * Project id read from the arguments under "id" in onCreateView, ahead of the super call.
     * initView sends it as the key of the detail request.
     */
    private long id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        id = getArguments().getLong("id");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_fragment_key_project_detail;
    }

    @Override
    protected void initView(View contentView) {
        showLoadDialog();
        TaskApiManager.getKeyProjectDetail(this, id);
    }

    /**
     * Copies each display field of the bean into its TextView through setText, so a missing value
     * clears the view instead of leaving earlier text.
     */
    private void setDetailData(TaskKeyProjectDetailBean item) {
        setText(tvProjectName, item.getProjectName());
        setText(tvReviewStatus, item.getAuditStatusLable());
        setText(tvProjectType, item.getProjectTypeLabel());
        setText(tvProjectStatus, item.getProjectStatusLabel());
        setText(tvParentProjcet, item.getParentName());
        setText(tvInvestmentType, item.getInvestmentTypeLabel());
        setText(tvResponsibleUnit, item.getResponsibleUnit());
        setText(tvResponsiblePerson, item.getResponsiblePerson());
        setText(tvManagementUnit, item.getManagementUnit());
        setText(tvReachName, item.getReachName());
        // The fund value is turned into text by concatenation, so setText always receives a String
        // for it.
        setText(tvInvestmentFund, item.getInvestmentFund() + "");
        setText(tvIsInferiorVProject, item.getIsInferiorVProject());
        setText(tvPlanStartYear, item.getPlanStartYearStr());
        setText(tvPlanEndYear, item.getPlanEndYearStr());
        setText(tvProjectObjective, item.getProjectObjective());
        setText(tvBuildingContent, item.getBuildingContent());
    }

    /**
     * Null or empty text is written as "", so the view is overwritten in every case.
     */
    private void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
    }

    /**
     * Returns a fragment with an empty arguments bundle. onCreateView later reads "id" from that
     * bundle, so the entry has to be added before the view is created.
     */
    public static KeyProjectDetailFragment newInstance() {
        Bundle args = new Bundle();
        KeyProjectDetailFragment fragment = new KeyProjectDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int code, int subCode) {
        hideLoadDialog();
        if (apiPath.equals("apispecial//project/details")) {
            TaskKeyProjectDetailBean taskKeyProjectBean = (TaskKeyProjectDetailBean) serializable;
            if (taskKeyProjectBean != null) {
                setDetailData(taskKeyProjectBean);
            }
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int code, int subCode, String message) {
        hideLoadDialog();
        showToast(message);
    }
}
