/*
 * Declares the gateway's Retrofit interface for GET, form POST, JSON POST and multipart upload,
 * and chooses which instance callers get. Every method takes its path through @Url plus a header
 * map. getService returns the static custom instance when one is set, otherwise it builds one
 * against RetrofitUtil.BASE_URL.
 */
package com.unicom.network;

import com.unicom.network.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网关的通用接口：GET、表单POST、JSON POST、单文件上传
 */
public class CommonGWService {

    /** 由NetworkApiService.init(baseUrl)指定地址时使用 */
    public static CommonPTService customCommonPTService;

    public interface CommonPTService {

        @GET
        Observable<ResponseBody> get(@Url String apiPath, @HeaderMap Map<String, String> headMap, @QueryMap Map<String, String> queryMap);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> postForm(@Url String apiPath, @HeaderMap Map<String, String> headMap, @FieldMap Map<String, String> formMap);

        @POST
        Observable<ResponseBody> post(@Url String apiPath, @HeaderMap Map<String, String> headMap, @Body Map<String, Object> bodyMap);

        @Multipart
        @POST
        Observable<ResponseBody> upload(@Url String url, @HeaderMap Map<String, String> headMap, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
    }

    /**
     * Retrofit.create returns a new proxy on each call, and a caller that keeps the result keeps
     * using that base URL.
     */
    public static CommonPTService newCommonPTService(String baseUrl) {
        return RetrofitUtil.getRetrofit(baseUrl).create(CommonPTService.class);
    }

    /**
     * 当前使用的接口：指定地址的，否则RetrofitUtil.BASE_URL的
     */
    public static CommonPTService getService() {
        if (customCommonPTService != null) {
            return customCommonPTService;
        }
        // Without a custom service, a new proxy is created on every call; nothing is cached here.
        return newCommonPTService(RetrofitUtil.BASE_URL);
    }
}
