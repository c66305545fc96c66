/*
 * EventBus message telling subscribers whether the network profile fetch succeeded.
 */
package com.unicom.usercenter.model.event;

public class FinishGetUserProfile {
    public boolean isSuccess;

    public FinishGetUserProfile(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
