/*
 * Switches the fragment shown in one container by adding each fragment once under its tag and
 * afterwards hiding the previous one and showing the next, so they are not replaced. setAllTags
 * must supply the tag-to-fragment map before the first switch, and the helper remembers the
 * fragment it last showed.
 */
package com.unicom.taskmodule.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Map;

public class FragmentChangeHelper {
    private Map<String,Fragment> tabs;
    private FragmentActivity context;
    /**
     * Fragment hidden on the next switch; when null, the first switch only adds and commits.
     */
    private Fragment currentFramgnet;
    private int container;

    public FragmentChangeHelper(FragmentActivity context,Fragment currentFramgnet,int container){
        this.context = context;
        this.currentFramgnet = currentFramgnet;
        this.container = container;
    }

    public void setAllTags(Map<String,Fragment> tabs){
        this.tabs = tabs;
    }

    public void switchFragment(String nextFramgnetTAG){

        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Looking up the tag first reuses a fragment added on an earlier switch instead of adding
        // it again.
        Fragment fragment = fragmentManager.findFragmentByTag(nextFramgnetTAG);
        // Thrown after the transaction is begun but before anything is committed, when setAllTags
        // was not called first.
        if(tabs == null){
            throw  new NullPointerException("the fragments can not be null");
        }
        //第一次显示的fragment需要先用add()添加到事务中
        if (fragment == null) {
            fragment = tabs.get(nextFramgnetTAG);
            fragmentTransaction.add(container, fragment, nextFramgnetTAG);
        }
        //目标与当前fragment相同时不执行hide()、show()
        if (currentFramgnet != null && currentFramgnet != fragment) {
            fragmentTransaction.hide(currentFramgnet).show(fragment).commit();
        } else {
            fragmentTransaction.commit();
        }
        // Updated even when nothing was hidden, so the next switch hides this fragment.
        currentFramgnet = fragment;
    }

}
