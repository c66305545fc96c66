/*
 * Turns gateway GET, form POST and JSON POST calls into Retrofit observables and routes each
 * parsed result to one GWResponseListener. Each public overload fills in defaults of null headers
 * and request code 0. It then ends in call for a single result or callList for an ArrayList
 * result, and both hand NetworkController the observable together with a ListenerObserver. The
 * listener is one field shared by every request from this instance, and it is read only when a
 * result arrives.
 */
package com.unicom.network;

import com.unicom.network.exec.GWApiException;
import com.unicom.network.open.listener.GWResponseListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 发起网关请求，结果交给GWResponseListener
 */
public class GWApiPresent {

    /**
     * Read at delivery time, not when a request starts. Replacing it while requests are in flight
     * sends their results to the new listener, and setting it to null drops them.
     */
    private GWResponseListener listener;

    public void setListener(GWResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Only the commonGet family takes a Type, which allows generic result types; the other
     * families take a Class. For example, commonGet(query, type, "a/b") runs the five-argument
     * form with null headers and code 0, and on success calls successResult(result, "a/b", 0,
     * 200).
     */
    public <D> Disposable commonGet(Map<String, String> queryMap, Type type, String apiPath) {
        return commonGet(null, queryMap, type, apiPath, 0);
    }

    public <D> Disposable commonGet(Map<String, String> queryMap, Type type, String apiPath, int requestCode) {
        return commonGet(null, queryMap, type, apiPath, requestCode);
    }

    public <D> Disposable commonGet(Map<String, String> headMap, Map<String, String> queryMap, Type type, String apiPath, int requestCode) {
        return call(type, service().get(apiPath, headers(headMap), queryMap), apiPath, requestCode);
    }

    public <D> Disposable commonPostForm(Map<String, String> formMap, Class<D> dClass, String apiPath) {
        return commonPostForm(null, formMap, dClass, apiPath, 0);
    }

    public <D> Disposable commonPostForm(Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode) {
        return commonPostForm(null, formMap, dClass, apiPath, requestCode);
    }

    public <D> Disposable commonPostForm(Map<String, String> headMap, Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode) {
        return call(dClass, service().postForm(apiPath, headers(headMap), formMap), apiPath, requestCode);
    }

    public <D> Disposable commonPost(Map<String, Object> bodyMap, Class<D> dClass, String apiPath) {
        return commonPost(null, bodyMap, dClass, apiPath, 0);
    }

    public <D> Disposable commonPost(Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode) {
        return commonPost(null, bodyMap, dClass, apiPath, requestCode);
    }

    public <D> Disposable commonPost(Map<String, String> headMap, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode) {
        return call(dClass, service().post(apiPath, headers(headMap), bodyMap), apiPath, requestCode);
    }

    /**
     * The list variants report an ArrayList of dClass as the result. commonListGet has no header
     * overload, so it always sends an empty header map.
     */
    public <D> Disposable commonListGet(Map<String, String> queryMap, Class<D> dClass, String apiPath) {
        return commonListGet(queryMap, dClass, apiPath, 0);
    }

    public <D> Disposable commonListGet(Map<String, String> queryMap, Class<D> dClass, String apiPath, int requestCode) {
        return callList(dClass, service().get(apiPath, headers(null), queryMap), apiPath, requestCode);
    }

    public <D> Disposable commonListPost(Map<String, String> headMap, Map<String, Object> bodyMap, Class<D> dClass, String apiPath) {
        return commonListPost(headMap, bodyMap, dClass, apiPath, 0);
    }

    public <D> Disposable commonListPost(Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode) {
        return commonListPost(null, bodyMap, dClass, apiPath, requestCode);
    }

    public <D> Disposable commonListPost(Map<String, String> headMap, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode) {
        return callList(dClass, service().post(apiPath, headers(headMap), bodyMap), apiPath, requestCode);
    }

    public <D> Disposable commonListPostForm(Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode) {
        return commonListPostForm(null, formMap, dClass, apiPath, requestCode);
    }

    public <D> Disposable commonListPostForm(Map<String, String> headMap, Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode) {
        return callList(dClass, service().postForm(apiPath, headers(headMap), formMap), apiPath, requestCode);
    }

    /**
     * Resolved on each request, so a custom service set later on CommonGWService applies to all
     * later calls.
     */
    private CommonGWService.CommonPTService service() {
        return CommonGWService.getService();
    }

    private Map<String, String> headers(Map<String, String> headMap) {
        return headMap == null ? new HashMap<String, String>() : headMap;
    }

    /**
     * Looks up the controller with NetworkGlobal.context on every request.
     */
    private NetworkController controller() {
        return NetworkController.getInstance(NetworkGlobal.context);
    }

    private <D> Disposable call(Type type, Observable<ResponseBody> observable, String apiPath, int requestCode) {
        // The request path and code travel inside the observer, so the listener can tell which
        // call finished.
        return controller().gwApiCallGenic(type, new ListenerObserver<D>(apiPath, requestCode), observable);
    }

    private <D> Disposable callList(Class<D> dClass, Observable<ResponseBody> observable, String apiPath, int requestCode) {
        // The observer is typed ArrayList<D> to match the list the controller parses out.
        return controller().gwApiCallGenicList(dClass, new ListenerObserver<java.util.ArrayList<D>>(apiPath, requestCode), observable);
    }

    /**
     * 把结果转给listener
     */
    private class ListenerObserver<T> extends DisposableObserver<T> {

        private final String apiPath;
        private final int requestCode;

        ListenerObserver(String apiPath, int requestCode) {
            this.apiPath = apiPath;
            this.requestCode = requestCode;
        }

        /**
         * Success always reports status 200. The result is cast to Serializable, so every result
         * type must implement it; ArrayList does.
         */
        @Override
        public void onNext(T t) {
            if (listener != null) {
                listener.successResult((Serializable) t, apiPath, requestCode, 200);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (listener == null) {
                return;
            }
            // Only a GWApiException carries a gateway code. Any other failure is reported with
            // code -1, its own message and null data.
            int code = e instanceof GWApiException ? ((GWApiException) e).getCode() : -1;
            listener.errorResult(null, apiPath, requestCode, code, e.getMessage());
        }

        /**
         * Nothing happens on completion, because success has already been reported in onNext.
         */
        @Override
        public void onComplete() {
        }
    }
}
