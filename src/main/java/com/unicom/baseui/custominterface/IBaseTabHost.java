/*
 * Supplies parallel per-tab arrays: fragment classes, titles, icon resource ids and argument
 * bundles.
 */
package com.unicom.baseui.custominterface;

import android.os.Bundle;

public interface IBaseTabHost {

    public Class[] getFragmentList();

    public String[] getTitleList();

    //返回为空使用默认图片
    public int[] getImgResList();

    public Bundle[] getBundles();

}
