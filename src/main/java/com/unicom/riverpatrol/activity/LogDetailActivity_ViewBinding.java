/*
 * Looks up each widget of the log detail screen by resource id inside a given root view and stores
 * it in the matching field of a LogDetailActivity, then sets all those fields back to null on
 * unbind. The constructor does every lookup at once, so all 31 widgets must exist in the layout
 * with the expected types before it runs. unbind clears the target and every field, and may run
 * only once per binding.
 */
package com.unicom.riverpatrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.riverpatrol.R;

/**
 * Implements ButterKnife's Unbinder so the activity can drop all its widget references through a
 * single unbind call.
 */
public class LogDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and reset to null by unbind,
   * which is how a second unbind is detected.
   */
  private LogDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public LogDetailActivity_ViewBinding(LogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so binding works against any view hierarchy that contains these
   * ids.
   */
  public LogDetailActivity_ViewBinding(LogDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error message. A missing or wrongly typed widget
    // therefore fails here at bind time instead of later as a null pointer.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", Button.class);
    target.btnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btnPhoto'", Button.class);
    // The checkboxes fall into four groups by id prefix: water body, wading activities, hydraulic
    // structure and others. Each group starts with a normal entry followed by specific issues.
    target.cbWaterBodyNormal = Utils.findRequiredViewAsType(source, R.id.cb_water_body_normal, "field 'cbWaterBodyNormal'", CheckBox.class);
    target.cbWaterBodyFloatingGarbage = Utils.findRequiredViewAsType(source, R.id.cb_water_body_floating_garbage, "field 'cbWaterBodyFloatingGarbage'", CheckBox.class);
    target.cbWaterBodySiltation = Utils.findRequiredViewAsType(source, R.id.cb_water_body_siltation, "field 'cbWaterBodySiltation'", CheckBox.class);
    target.cbWaterBodyObstacle = Utils.findRequiredViewAsType(source, R.id.cb_water_body_obstacle, "field 'cbWaterBodyObstacle'", CheckBox.class);
    target.cbWaterBodySmellOrColor = Utils.findRequiredViewAsType(source, R.id.cb_water_body_smell_or_color, "field 'cbWaterBodySmellOrColor'", CheckBox.class);
    target.cbWaterBodyRefuseWaterGrass = Utils.findRequiredViewAsType(source, R.id.cb_water_body_refuse_water_grass, "field 'cbWaterBodyRefuseWaterGrass'", CheckBox.class);
    target.cbWadingActivitiesNormal = Utils.findRequiredViewAsType(source, R.id.cb_wading_activities_normal, "field 'cbWadingActivitiesNormal'", CheckBox.class);
    target.cbWadingActivitiesEncroachmentWaters = Utils.findRequiredViewAsType(source, R.id.cb_wading_activities_encroachment_waters, "field 'cbWadingActivitiesEncroachmentWaters'", CheckBox.class);
    target.cbWadingActivitiesSolidWaste = Utils.findRequiredViewAsType(source, R.id.cb_wading_activities_solid_waste, "field 'cbWadingActivitiesSolidWaste'", CheckBox.class);
    target.cbWadingActivitiesSandMining = Utils.findRequiredViewAsType(source, R.id.cb_wading_activities_sand_mining, "field 'cbWadingActivitiesSandMining'", CheckBox.class);
    target.cbWadingActivitiesElectricPoisonousFish = Utils.findRequiredViewAsType(source, R.id.cb_wading_activities_electric_poisonous_fish, "field 'cbWadingActivitiesElectricPoisonousFish'", CheckBox.class);
    target.cbWadingActivitiesGarbageAccumulation = Utils.findRequiredViewAsType(source, R.id.cb_wading_activities_garbage_accumulation, "field 'cbWadingActivitiesGarbageAccumulation'", CheckBox.class);
    target.cbHydraulicStructureNormal = Utils.findRequiredViewAsType(source, R.id.cb_hydraulic_structure_normal, "field 'cbHydraulicStructureNormal'", CheckBox.class);
    target.cbHydraulicStructureDykesSluiceFacilitiesDisorder = Utils.findRequiredViewAsType(source, R.id.cb_hydraulic_structure_dykes_sluice_facilities_disorder, "field 'cbHydraulicStructureDykesSluiceFacilitiesDisorder'", CheckBox.class);
    target.cbHydraulicStructureDamageCracking = Utils.findRequiredViewAsType(source, R.id.cb_hydraulic_structure_damage_cracking, "field 'cbHydraulicStructureDamageCracking'", CheckBox.class);
    target.cbHydraulicStructureIllegalBuilding = Utils.findRequiredViewAsType(source, R.id.cb_hydraulic_structure_illegal_building, "field 'cbHydraulicStructureIllegalBuilding'", CheckBox.class);
    target.cbHydraulicStructureIncompleteBank = Utils.findRequiredViewAsType(source, R.id.cb_hydraulic_structure_incomplete_bank, "field 'cbHydraulicStructureIncompleteBank'", CheckBox.class);
    target.cbHydraulicStructureOutfall = Utils.findRequiredViewAsType(source, R.id.cb_hydraulic_structure_outfall, "field 'cbHydraulicStructureOutfall'", CheckBox.class);
    target.cbOthersNormal = Utils.findRequiredViewAsType(source, R.id.cb_others_normal, "field 'cbOthersNormal'", CheckBox.class);
    target.cbOthersSignDamaged = Utils.findRequiredViewAsType(source, R.id.cb_others_sign_damaged, "field 'cbOthersSignDamaged'", CheckBox.class);
    target.cbOthersSignMissing = Utils.findRequiredViewAsType(source, R.id.cb_others_sign_missing, "field 'cbOthersSignMissing'", CheckBox.class);
    target.cbOthersSignUpdate = Utils.findRequiredViewAsType(source, R.id.cb_others_sign_update, "field 'cbOthersSignUpdate'", CheckBox.class);
    target.cbOthersEnterprisePollutionAbnormality = Utils.findRequiredViewAsType(source, R.id.cb_others_enterprise_pollution_abnormality, "field 'cbOthersEnterprisePollutionAbnormality'", CheckBox.class);
    target.cbOthersLivestockFarmAbnormality = Utils.findRequiredViewAsType(source, R.id.cb_others_livestock_farm_abnormality, "field 'cbOthersLivestockFarmAbnormality'", CheckBox.class);
    target.cbOthersAbnormalSewage = Utils.findRequiredViewAsType(source, R.id.cb_others_abnormal_sewage, "field 'cbOthersAbnormalSewage'", CheckBox.class);
    // Root container of the screen, bound as a required view like the rest.
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the widget fields are nulled.
    LogDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view references, so the activity does not keep views alive
    // after unbinding. This list mirrors the constructor's lookups one for one.
    target.tvLocation = null;
    target.tvInfo = null;
    target.llInfo = null;
    target.btnAudio = null;
    target.btnPhoto = null;
    target.cbWaterBodyNormal = null;
    target.cbWaterBodyFloatingGarbage = null;
    target.cbWaterBodySiltation = null;
    target.cbWaterBodyObstacle = null;
    target.cbWaterBodySmellOrColor = null;
    target.cbWaterBodyRefuseWaterGrass = null;
    target.cbWadingActivitiesNormal = null;
    target.cbWadingActivitiesEncroachmentWaters = null;
    target.cbWadingActivitiesSolidWaste = null;
    target.cbWadingActivitiesSandMining = null;
    target.cbWadingActivitiesElectricPoisonousFish = null;
    target.cbWadingActivitiesGarbageAccumulation = null;
    target.cbHydraulicStructureNormal = null;
    target.cbHydraulicStructureDykesSluiceFacilitiesDisorder = null;
    target.cbHydraulicStructureDamageCracking = null;
    target.cbHydraulicStructureIllegalBuilding = null;
    target.cbHydraulicStructureIncompleteBank = null;
    target.cbHydraulicStructureOutfall = null;
    target.cbOthersNormal = null;
    target.cbOthersSignDamaged = null;
    target.cbOthersSignMissing = null;
    target.cbOthersSignUpdate = null;
    target.cbOthersEnterprisePollutionAbnormality = null;
    target.cbOthersLivestockFarmAbnormality = null;
    target.cbOthersAbnormalSewage = null;
    target.mainLl = null;
  }
}
