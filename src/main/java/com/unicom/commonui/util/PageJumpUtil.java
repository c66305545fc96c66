/*
 * Sends a task tap either to the patrol tab or to a task detail screen chosen by target type. The
 * detail activity is named by a class-name string, so this module needs no compile-time dependency
 * on the task module.
 */
package com.unicom.commonui.util;

import android.app.Activity;
import android.content.Intent;

import com.unicom.commonui.model.event.ItemChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 跨模块的页面跳转（按类名，公共模块不依赖业务模块）
 */
public class PageJumpUtil {

    public static final int AIMS_PATROL = 11; // 巡河任务
    public static final int AIMS_TEMPORARY = 41; // 临时任务

    private static final int TAB_PATROL = 1; // 首页底部的巡河tab

    /**
     * 打开任务详情
     *
     * @param aims       任务目标类型
     * @param missionId  任务id
     * @param sourcePage 来源页面，2为可处理的任务清单
     */
    public static void taskPageJump(Activity activity, int aims, long missionId, int sourcePage) {
        // Patrol tasks open no screen: a sticky event asks for the patrol tab, and missionId and
        // sourcePage go unused. Being sticky, the event is kept and also delivered to subscribers
        // that register later.
        if (aims == AIMS_PATROL) { // 巡河任务去巡河
            EventBus.getDefault().postSticky(new ItemChangeEvent(TAB_PATROL));
            return;
        }
        String detailActivity;
        // Type 41 opens the temporary-task screen, and every other non-patrol type falls back to
        // the yearly-task screen.
        if (aims == AIMS_TEMPORARY) {
            detailActivity = "com.unicom.taskmodule.activity.TemporaryTaskDetailActivity";
        } else {
            detailActivity = "com.unicom.taskmodule.activity.YearlyTaskDetailActivity";
        }
        Intent intent = new Intent();
        // A class-name string is resolved only at run time, so a renamed or missing activity
        // surfaces when startActivity runs, not at build time.
        intent.setClassName(activity, detailActivity);
        intent.putExtra("id", missionId);
        intent.putExtra("sourcePage", sourcePage);
        activity.startActivity(intent);
    }
}
