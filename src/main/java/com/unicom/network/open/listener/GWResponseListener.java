package com.unicom.network.open.listener;

import java.io.Serializable;

/**
 * 网关请求结果回调
 */
public interface GWResponseListener {

    /**
     * @param result       data节点解析后的对象
     * @param apiPath      请求的接口路径
     * @param requestCode  发起请求时传入的请求码
     * @param responseCode 网关返回码
     */
    void successResult(Serializable result, String apiPath, int requestCode, int responseCode);

    /**
     * @param result       无结果时为null
     * @param apiPath      请求的接口路径
     * @param requestCode  发起请求时传入的请求码
     * @param errorCode    网关错误码，网络异常时为-1
     * @param errorMsg     错误信息
     */
    void errorResult(Serializable result, String apiPath, int requestCode, int errorCode, String errorMsg);
}
