/*
 * Connects KeyProjectDetailFragment's sixteen TextView fields to views in its inflated layout, and
 * later releases them. The constructor looks up each view in source by resource id with
 * ButterKnife's findRequiredViewAsType, which throws an exception naming the field when a view is
 * absent or of another type. unbind may be called only once. It clears the stored target first and
 * then nulls each field, so the fragment no longer holds the views.
 */
package com.unicom.taskmodule.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.taskmodule.R;

public class KeyProjectDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It becomes null after unbind, which is how a second unbind
     * is detected.
     */
    private KeyProjectDetailFragment target;

    public KeyProjectDetailFragment_ViewBinding(KeyProjectDetailFragment target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when tv_project_name is missing
        // or is not a TextView. The same pattern holds for each line below.
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvReviewStatus = Utils.findRequiredViewAsType(source, R.id.tv_review_status, "field 'tvReviewStatus'", TextView.class);
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
        target.tvProjectStatus = Utils.findRequiredViewAsType(source, R.id.tv_project_status, "field 'tvProjectStatus'", TextView.class);
        target.tvParentProjcet = Utils.findRequiredViewAsType(source, R.id.tv_parent_project, "field 'tvParentProjcet'", TextView.class);
        target.tvInvestmentType = Utils.findRequiredViewAsType(source, R.id.tv_investment_type, "field 'tvInvestmentType'", TextView.class);
        target.tvResponsibleUnit = Utils.findRequiredViewAsType(source, R.id.tv_responsible_unit, "field 'tvResponsibleUnit'", TextView.class);
        target.tvResponsiblePerson = Utils.findRequiredViewAsType(source, R.id.tv_responsible_person, "field 'tvResponsiblePerson'", TextView.class);
        target.tvManagementUnit = Utils.findRequiredViewAsType(source, R.id.tv_management_unit, "field 'tvManagementUnit'", TextView.class);
        target.tvReachName = Utils.findRequiredViewAsType(source, R.id.tv_reach_name, "field 'tvReachName'", TextView.class);
        target.tvInvestmentFund = Utils.findRequiredViewAsType(source, R.id.tv_investment_fund, "field 'tvInvestmentFund'", TextView.class);
        target.tvIsInferiorVProject = Utils.findRequiredViewAsType(source, R.id.tv_is_inferior_v_project, "field 'tvIsInferiorVProject'", TextView.class);
        target.tvPlanStartYear = Utils.findRequiredViewAsType(source, R.id.tv_plan_start_year, "field 'tvPlanStartYear'", TextView.class);
        target.tvPlanEndYear = Utils.findRequiredViewAsType(source, R.id.tv_plan_end_year, "field 'tvPlanEndYear'", TextView.class);
        target.tvProjectObjective = Utils.findRequiredViewAsType(source, R.id.tv_project_objective, "field 'tvProjectObjective'", TextView.class);
        target.tvBuildingContent = Utils.findRequiredViewAsType(source, R.id.tv_building_content, "field 'tvBuildingContent'", TextView.class);
    }

    @Override
    public void unbind() {
        KeyProjectDetailFragment target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the references lets the views be collected even while the fragment instance
        // lives on.
        target.tvProjectName = null;
        target.tvReviewStatus = null;
        target.tvProjectType = null;
        target.tvProjectStatus = null;
        target.tvParentProjcet = null;
        target.tvInvestmentType = null;
        target.tvResponsibleUnit = null;
        target.tvResponsiblePerson = null;
        target.tvManagementUnit = null;
        target.tvReachName = null;
        target.tvInvestmentFund = null;
        target.tvIsInferiorVProject = null;
        target.tvPlanStartYear = null;
        target.tvPlanEndYear = null;
        target.tvProjectObjective = null;
        target.tvBuildingContent = null;
    }
}
