/*
 * Event object that carries the gateway message in a public field, set once by the constructor.
 */
package com.unicom.network.model.event;

/**
 * 网关返回401/403时发出，需要重新登录
 */
public class ReLoginEvent {

    public String msg;

    public ReLoginEvent(String message) {
        this.msg = message;
    }
}
