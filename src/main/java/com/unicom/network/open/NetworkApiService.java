/*
 * Public contract for gateway calls: three init forms, request methods like GWApiPresent's but
 * with the GWResponseListener passed on each call, and a single-file upload. Overloads differ only
 * in the optional headMap and requestCode and in whether the result type is a Class or a Type.
 * Passing X.class selects a Class overload, and passing a Type value selects a Type overload.
 * Every request method returns a Disposable.
 */
package com.unicom.network.open;

import android.content.Context;

import com.unicom.network.open.listener.GWResponseListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 网关接口调用
 */
public interface NetworkApiService {

    void init();

    /**
     * The only form that names a base URL. As the CommonGWService field comment notes, that
     * address is then used instead of RetrofitUtil.BASE_URL.
     */
    void init(String baseUrl);

    void init(Context context);

    <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Class<D> dClass, String apiPath);

    <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Type type, String apiPath);

    <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Type type, String apiPath, int requestCode);

    <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, String> queryMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonPostForm(GWResponseListener gwResponseListener, Map<String, String> formMap, Class<D> dClass, String apiPath);

    <D> Disposable commonPostForm(GWResponseListener gwResponseListener, Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonPostForm(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonPost(GWResponseListener gwResponseListener, Map<String, Object> bodyMap, Class<D> dClass, String apiPath);

    <D> Disposable commonPost(GWResponseListener gwResponseListener, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonPost(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonListGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Class<D> dClass, String apiPath);

    <D> Disposable commonListGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonListPost(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, Object> bodyMap, Class<D> dClass, String apiPath);

    <D> Disposable commonListPost(GWResponseListener gwResponseListener, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonListPost(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonListPostForm(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode);

    <D> Disposable commonListPostForm(GWResponseListener gwResponseListener, Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode);

    /**
     * Unlike the other request methods, this one reports to an Observer of String rather than a
     * listener. Its parameters match FileService.uploadSingleFile one for one.
     */
    Disposable uploadSingleFile(Observer<String> subscriber, String url, Map<String, String> header, Map<String, String> extraParams, String fileKey, File file);
}
