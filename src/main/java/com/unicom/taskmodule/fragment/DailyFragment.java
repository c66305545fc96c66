/*
 * Specialises TaskRecyclerFragment for daily tasks. It fixes type to TYPE_DAY and reads queryType
 * from the arguments, and both are set ahead of the super call that builds the view.
 */
package com.unicom.taskmodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DailyFragment extends TaskRecyclerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = TYPE_DAY;
        queryType = getArguments().getInt("queryType");
        return super.onCreateView(inflater,container,savedInstanceState);
    }
}
