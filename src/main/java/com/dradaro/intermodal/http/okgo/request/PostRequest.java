/*
 * Builds a form-encoded POST, sends it asynchronously through the shared OkGo client and hands the
 * parsed outcome to a JsonCallback. Callers chain tag, params and headers, then call execute.
 * Execute puts the stored user's token (when there is one) and the current game_type ahead of the
 * caller's parameters. The callback's convert turns the body text into T. Deliver then posts
 * onSuccess or onError through OkGo's delivery, depending on whether both the HTTP status and the
 * conversion succeeded.
 */
package com.dradaro.intermodal.http.okgo.request;

import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.Constant;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;

/**
 * 表单 POST 请求，登录用户的 token 和当前平台 game_type（Constant.CHANGE_GAME_TYPE）作为公共参数随每个请求发送
 */
public class PostRequest<T> {
    private final String url;
    private Object tag;
    /**
     * LinkedHashMap keeps insertion order, so fields go out in the order params was called; a
     * repeated key overwrites its earlier value in place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        // A null value becomes an empty string, so FormBody is never given null.
        params.put(key, value == null ? "" : value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public void execute(final JsonCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        DBUser user = SQLiteDbHelper.getUser();
        if (user != null && user.token != null) {
            body.add("token", user.token);
        }
        // game_type is read when execute runs, so changing CHANGE_GAME_TYPE only affects requests
        // executed afterwards; caller params come after these two fields.
        body.add("game_type", String.valueOf(Constant.CHANGE_GAME_TYPE));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).headers(headers.build()).tag(tag).post(body.build()).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                boolean ok;
                // try-with-resources closes the response whether conversion succeeds or throws.
                try (okhttp3.Response r = response) {
                    // A non-2xx status is turned into an exception so it takes the same error path
                    // as a failed conversion, e.g. status 500 yields a message ending in 500.
                    if (!r.isSuccessful()) throw new IOException("服务器异常：" + r.code());
                    result = Response.success(callback.convert(r.body().string()));
                    ok = true;
                } catch (Exception e) {
                    result = Response.error(e);
                    ok = false;
                }
                deliver(callback, result, ok);
            }
        });
    }

    /**
     * Runs the callback through OkGo's delivery instead of on the OkHttp worker thread that
     * received the response.
     */
    private void deliver(final JsonCallback<T> callback, final Response<T> result, final boolean ok) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            }
        });
    }
}
