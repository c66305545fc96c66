/*
 * Serializable set of per-event permission flags, one primitive boolean per action, each read
 * through an is-prefixed getter and written through a setter. Because primitive booleans default
 * to false, a new instance denies every action until the code filling it sets flags one by one,
 * and any flag left unset reads as denied.
 */
package com.unicom.eventmodule.model;

import java.io.Serializable;

public class EventHandleAccessDto implements Serializable {
    private boolean canSee;// 是否能看到事件详情
    private boolean canOpen;// 是否能打开事件
    private boolean canHandle;// 是否能上报/处理
    private boolean canEnd;// 是否能结束
    private boolean canReport;// 是否能上报
    private boolean canReportSelf;//是否能直接上报到XX
    private boolean canSupervise;// 是否能督办
    private boolean canTag;// 是否能标记
    /**
     * Unlike the other flags this one has no can prefix, so its accessors are isPostponable and
     * setPostponable.
     */
    private boolean postponable;//催单能按

    public boolean isPostponable() {
        return postponable;
    }

    public void setPostponable(boolean postponable) {
        this.postponable = postponable;
    }

    /**
     * Getter names repeat the can prefix after is, so JavaBeans-style property lookup derives the
     * name canReportSelf from isCanReportSelf.
     */
    public boolean isCanReportSelf() {
        return canReportSelf;
    }

    public void setCanReportSelf(boolean canReportSelf) {
        this.canReportSelf = canReportSelf;
    }

    public boolean isCanReport() {
        return canReport;
    }

    public void setCanReport(boolean canReport) {
        this.canReport = canReport;
    }

    public boolean isCanEnd() {
        return canEnd;
    }

    public void setCanEnd(boolean canEnd) {
        this.canEnd = canEnd;
    }

    public boolean isCanHandle() {
        return canHandle;
    }

    public void setCanHandle(boolean canHandle) {
        this.canHandle = canHandle;
    }

    public boolean isCanOpen() {
        return canOpen;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    public boolean isCanSee() {
        return canSee;
    }

    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }

    public boolean isCanSupervise() {
        return canSupervise;
    }

    public void setCanSupervise(boolean canSupervise) {
        this.canSupervise = canSupervise;
    }

    public boolean isCanTag() {
        return canTag;
    }

    public void setCanTag(boolean canTag) {
        this.canTag = canTag;
    }
}
