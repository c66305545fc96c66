/*
 * Bundles six independent yes/no permission flags for one holder. They are set all at once through
 * the constructor and then read or changed one at a time through the paired accessors.
 * Implementing Serializable lets an instance be written out and read back with all six flags
 * through Java serialization.
 */
package com.unicom.eventmodule.model;

import java.io.Serializable;

/**
 * No no-argument constructor is declared, so code that builds an instance must supply every flag,
 * in the order handle, end, tag, supervise, open, see.
 */
public class AccessBean implements Serializable {
    private boolean canHandle;
    private boolean canEnd;
    private boolean canTag;
    private boolean canSupervise;
    private boolean canOpen;
    private boolean canSee;

    /**
     * All six parameters are booleans, so swapping two of them still compiles; passing (true,
     * false, false, false, false, false) grants only canHandle.
     */
    public AccessBean(boolean canHandle, boolean canEnd, boolean canTag, boolean canSupervise, boolean canOpen, boolean canSee) {
        this.canHandle = canHandle;
        this.canEnd = canEnd;
        this.canTag = canTag;
        this.canSupervise = canSupervise;
        this.canOpen = canOpen;
        this.canSee = canSee;
    }

    public boolean isCanHandle() {
        return canHandle;
    }

    public void setCanHandle(boolean canHandle) {
        this.canHandle = canHandle;
    }

    public boolean isCanEnd() {
        return canEnd;
    }

    public void setCanEnd(boolean canEnd) {
        this.canEnd = canEnd;
    }

    public boolean isCanTag() {
        return canTag;
    }

    public void setCanTag(boolean canTag) {
        this.canTag = canTag;
    }

    public boolean isCanSupervise() {
        return canSupervise;
    }

    public void setCanSupervise(boolean canSupervise) {
        this.canSupervise = canSupervise;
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

    @Override
    public String toString() {
        return "AccessBean{" +
                "canHandle=" + canHandle +
                ", canEnd=" + canEnd +
                ", canTag=" + canTag +
                ", canSupervise=" + canSupervise +
                ", canOpen=" + canOpen +
                ", canSee=" + canSee +
                '}';
    }
}
