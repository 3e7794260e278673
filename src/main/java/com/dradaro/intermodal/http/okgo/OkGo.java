/*
 * Holds one shared OkHttpClient and a main-thread Handler, and creates POST requests. init swaps
 * in a client with a 15-second connect timeout and a 30-second read timeout.
 */
package com.dradaro.intermodal.http.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dradaro.intermodal.http.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    /**
     * Default client until init replaces it; cancelTag checks only the current client, so calls
     * started before a later init are not cancelled.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Runnables posted here run on the main thread.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    /**
     * 取消带有该 tag 的请求
     */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            // tag must be non-null, since equals is called on it; both queued and running calls
            // are checked.
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
