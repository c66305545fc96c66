/*
 * Builds Retrofit instances. Each one uses an OkHttp client that adds the token and access headers
 * held in NetworkGlobal to every request, parses bodies with the shared Gson that writes nulls,
 * and lets service methods return RxJava2 types. The headers are read when each request is sent,
 * not when the client is built, so values changed after getRetrofit still apply to later calls.
 */
package com.unicom.network.utils;

import android.text.TextUtils;

import com.unicom.network.NetworkGlobal;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /** 平台地址，App按设置覆盖 */
    public static String BASE_URL = "http://platform.example:9897/";

    /**
     * 带token和X-Access-*请求头的Retrofit
     */
    public static Retrofit getRetrofit(String baseUrl) {
        // Every call builds a new client, with a 15 s connect timeout and a 30 s timeout for each
        // read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // Null or empty values are skipped so no blank header is sent; header()
                        // replaces any value the service method already set under the same name.
                        if (!TextUtils.isEmpty(NetworkGlobal.token)) {
                            builder.header("X-Access-Token", NetworkGlobal.token);
                        }
                        if (!TextUtils.isEmpty(NetworkGlobal.xAccessVersion)) {
                            builder.header("X-Access-Version", NetworkGlobal.xAccessVersion);
                        }
                        if (!TextUtils.isEmpty(NetworkGlobal.xAccessOrigin)) {
                            builder.header("X-Access-Origin", NetworkGlobal.xAccessOrigin);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getCommonGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
