/*
 * Implements the network API facade: each request method checks that init(Context) has run on this
 * instance, creates a fresh GWApiPresent bound to the caller's listener, strips a leading slash
 * from the path and hands the call over, returning the Disposable that GWApiPresent produces. The
 * init() overloads pick the base URL, either the shared RetrofitUtil.BASE_URL or a caller-supplied
 * one, and reset or replace CommonGWService.customCommonPTService to match. init(Context) only
 * raises the readiness flag; the global Context used for uploads and network checks comes from
 * NetworkGlobal. Callers therefore need init(Context) before any request, and one of the URL
 * overloads before uploads.
 */
package com.unicom.network;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.network.open.NetworkApiService;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

public class NetworkApiServiceImpl implements NetworkApiService {

    //由init(Context)置位，请求前检查
    private boolean isInit;
    /**
     * Base URL handed to FileService for uploads; init() sets it from RetrofitUtil.BASE_URL and a
     * non-empty argument to init(String) overrides it.
     */
    private String  baseUrl;

    @Override
    public void init() {
        // Reads RetrofitUtil.BASE_URL at call time, so a later change to it, for example by
        // NetworkGlobalServiceImpl.init, is not seen here until init() runs again.
        baseUrl = RetrofitUtil.BASE_URL;
        // Clearing the field means an earlier init(String) call leaves no custom service behind.
        CommonGWService.customCommonPTService = null;
    }

    @Override
    public void init(String baseUrl) {
        // Runs the plain reset first, so a null or empty URL keeps the default base URL and no
        // custom service; init("") ends in the same state as init().
        init();
        if (!TextUtils.isEmpty(baseUrl)) {
            this.baseUrl = baseUrl;
            // A non-empty URL replaces both the upload base URL and the custom service, which is
            // built for that same URL.
            CommonGWService.customCommonPTService = CommonGWService.newCommonPTService(baseUrl);
        }
    }


    @Override
    public void init(Context context) {
        // Only marks this instance ready; the context argument is not stored here, and
        // NetworkGlobal.context is set through NetworkGlobalServiceImpl.init instead.
        isInit = true;
    }

    /**
     * Guard called first by every request method except uploadSingleFile; it throws a
     * RuntimeException before any work if init(Context) has not run on this instance.
     */
    private void exceProcess() {
        if (!isInit) {
            throw new RuntimeException("请先初始化");
        }
    }

    @Override
    public <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Class<D> dClass, String apiPath) {
        exceProcess();
        // A new presenter per call keeps each listener tied to its own request; every request
        // method below follows the same three steps.
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonGet(queryMap, dClass, getApiPath(apiPath));
    }


    @Override
    public <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Type type, String apiPath) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonGet(queryMap, type, getApiPath(apiPath));
    }


    @Override
    public <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Type type, String apiPath,int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonGet(queryMap, type, getApiPath(apiPath),requestCode);
    }

    @Override
    public <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonGet(queryMap, dClass, getApiPath(apiPath),requestCode);
    }

    @Override
    public <D> Disposable commonGet(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, String> queryMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonGet(headMap,queryMap, dClass, getApiPath(apiPath),requestCode);
    }

    @Override
    public <D> Disposable commonPostForm(GWResponseListener gwResponseListener, Map<String, String> formMap, Class<D> dClass, String apiPath) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonPostForm(formMap, dClass, getApiPath(apiPath));
    }

    @Override
    public <D> Disposable commonPostForm(GWResponseListener gwResponseListener, Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonPostForm(formMap, dClass, getApiPath(apiPath), requestCode);
    }

    @Override
    public <D> Disposable commonPostForm(GWResponseListener gwResponseListener, Map<String, String> headMap,Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonPostForm(headMap,formMap, dClass, getApiPath(apiPath), requestCode);
    }

    @Override
    public <D> Disposable commonPost(GWResponseListener gwResponseListener, Map<String, Object> bodyMap, Class<D> dClass, String apiPath) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonPost(bodyMap, dClass, getApiPath(apiPath));
    }

    @Override
    public <D> Disposable commonPost(GWResponseListener gwResponseListener, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonPost(bodyMap, dClass, getApiPath(apiPath), requestCode);
    }

    @Override
    public <D> Disposable commonPost(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonPost(headMap, bodyMap, dClass, getApiPath(apiPath), requestCode);
    }

    @Override
    public <D> Disposable commonListGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Class<D> dClass, String apiPath) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonListGet(queryMap, dClass, getApiPath(apiPath));
    }

    @Override
    public <D> Disposable commonListGet(GWResponseListener gwResponseListener, Map<String, String> queryMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonListGet(queryMap, dClass, getApiPath(apiPath), requestCode);
    }

    @Override
    public <D> Disposable commonListPost(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, Object> bodyMap, Class<D> dClass, String apiPath) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonListPost(headMap, bodyMap, dClass, getApiPath(apiPath));
    }

    @Override
    public <D> Disposable commonListPost(GWResponseListener gwResponseListener, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonListPost(bodyMap, dClass, getApiPath(apiPath), requestCode);
    }

    @Override
    public <D> Disposable commonListPost(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, Object> bodyMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonListPost(headMap, bodyMap, dClass, getApiPath(apiPath), requestCode);
    }

    @Override
    public <D> Disposable commonListPostForm(GWResponseListener gwResponseListener, Map<String, String> headMap, Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonListPostForm(headMap, formMap, dClass, getApiPath(apiPath), requestCode);
    }

    @Override
    public <D> Disposable commonListPostForm(GWResponseListener gwResponseListener, Map<String, String> formMap, Class<D> dClass, String apiPath, int requestCode) {
        exceProcess();
        GWApiPresent gwApiPresent = new GWApiPresent();
        gwApiPresent.setListener(gwResponseListener);
        return gwApiPresent.commonListPostForm(formMap, dClass, getApiPath(apiPath), requestCode);
    }


    /**
     * 上传单个文件
     *
     * @param subscriber  观察者对象
     * @param url         上传的URL
     * @param header      请求头参数
     * @param extraParams 请求参数
     * @param fileKey     文件的key
     * @param file        要上传的文件
     * @return 始终为null
     */
    @Override
    public Disposable uploadSingleFile(Observer<String> subscriber, String url, Map<String, String> header, Map<String, String> extraParams, String fileKey, File file) {
        // Builds a new FileService from NetworkGlobal.context and the current baseUrl, so the
        // global context and one of the URL init overloads must be set beforehand; the upload
        // result reaches the caller only through subscriber.
        FileService fileService = new FileService(NetworkGlobal.context, baseUrl);
        fileService.uploadSingleFile(subscriber, url, header, extraParams, fileKey, file);
        return null;
    }

    /**
     * Drops one leading slash: "/user/info" becomes "user/info", "user/info" is kept as is, and
     * "//x" becomes "/x". apiPath must not be null, since startsWith is called on it directly.
     */
    private String getApiPath(String apiPath){
        if(apiPath.startsWith("/")){
            return apiPath.substring(1);
        } else {
            return apiPath;
        }
    }
}
