/*
 * Public sign summary screen with two tabs that both show PublicSignsRecyclerFragment, one for
 * river chief signs and one for outfall signs. The caller can choose which tab opens first with
 * the "defaultTab" intent extra.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.os.Bundle;

import com.unicom.baseui.BaseTabHostActivity;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.fragment.PublicSignsRecyclerFragment;

/**
 * 公示牌汇总
 */
public class PublicSignsSummaryTabActivity extends BaseTabHostActivity {
    private int defaultTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra gives 0, the first tab. The value is read before super.onCreate so it is
        // already set when initView uses it.
        defaultTab = getIntent().getIntExtra("defaultTab", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setFontCustomTabView(16, true, 16, true);
        // Must come after super.initView, which the code relies on to have built the tabs.
        setCurrentItem(defaultTab);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.public_signs_summary_tabhost_activity;
    }


    @Override
    public String[] getTitleList() {
        return new String[]{"河长公示牌", "排污（水）口标识牌"};
    }

    @Override
    public Class[] getFragmentList() {
        // Both tabs use the same fragment class; only the indicator in the matching bundle (2 or
        // 3) sets what each one loads.
        return new Class[]{PublicSignsRecyclerFragment.class, PublicSignsRecyclerFragment.class};
    }

    @Override
    public Bundle[] getBundles() {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("indicator", 2);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("indicator", 3);
        return new Bundle[]{bundle1, bundle2};
    }

    @Override
    public String getNewTitle() {
        return "公示牌";
    }
}
