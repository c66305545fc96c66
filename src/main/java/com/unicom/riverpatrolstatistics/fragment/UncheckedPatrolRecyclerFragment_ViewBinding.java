/*
 * Links UncheckedPatrolRecyclerFragment's four count TextViews to views found in a given root, and
 * clears them on unbind. The constructor assigns each field by id and fails on a missing or
 * wrongly typed view. unbind sets target to null first, so a second call throws
 * IllegalStateException, and then sets each field to null; the fragment's null checks guard
 * against exactly this.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.riverpatrolstatistics.R;

public class UncheckedPatrolRecyclerFragment_ViewBinding implements Unbinder {
    private UncheckedPatrolRecyclerFragment target;

    @UiThread
    public UncheckedPatrolRecyclerFragment_ViewBinding(UncheckedPatrolRecyclerFragment target, View source) {
        this.target = target;

        // Throws when the id is absent from source or the view is not a TextView; the quoted field
        // name identifies it in the error.
        target.tvCityNum = Utils.findRequiredViewAsType(source, R.id.tv_city_num, "field 'tvCityNum'", TextView.class);
        target.tvCountryNum = Utils.findRequiredViewAsType(source, R.id.tv_country_num, "field 'tvCountryNum'", TextView.class);
        target.tvTownNum = Utils.findRequiredViewAsType(source, R.id.tv_town_num, "field 'tvTownNum'", TextView.class);
        target.tvVillageNum = Utils.findRequiredViewAsType(source, R.id.tv_village_num, "field 'tvVillageNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UncheckedPatrolRecyclerFragment target = this.target;
        // Clearing target right after this check makes any later unbind on this object fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCityNum = null;
        target.tvCountryNum = null;
        target.tvTownNum = null;
        target.tvVillageNum = null;
    }
}
