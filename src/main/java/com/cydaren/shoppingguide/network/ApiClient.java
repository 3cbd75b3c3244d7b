/*
 * Builds the ApiService that every request goes through, using Gson for response bodies and RxJava
 * Observables for results.
 */
package com.cydaren.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口服务. 系统属性 api.base.url 设置时, 所有请求发往该地址.
 */
public class ApiClient {
    // 接口地址
    public static final String BASE_URL = "http://mapi.api.example/";

    /**
     * When the api.base.url system property is set, it overrides the argument. A new Retrofit is
     * built on each call, and the presenters call this once per request.
     */
    public static ApiService getApi(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
