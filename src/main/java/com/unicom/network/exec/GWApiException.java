/*
 * A checked exception that pairs a gateway error code with its message. GWApiPresent forwards this
 * code to the listener and uses -1 for any other kind of error.
 */
package com.unicom.network.exec;

/**
 * 网关返回的错误
 */
public class GWApiException extends Exception {

    private final int code;

    public GWApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
