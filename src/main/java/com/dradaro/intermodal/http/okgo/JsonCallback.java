/*
 * Turns a JSON response string into the type given as the callback's type argument, using one
 * shared Gson. Subclasses must implement onSuccess, while onError does nothing unless overridden.
 */
package com.dradaro.intermodal.http.okgo;

import com.dradaro.intermodal.http.okgo.model.Response;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 用 Gson 把返回的 json 解析成泛型类型，类型取自匿名子类的泛型参数。
 * 回调都在主线程执行
 */
public abstract class JsonCallback<T> {
    private static final Gson GSON = new Gson();

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    /**
     * 解析返回内容；code 不是 200 时抛出异常，异常信息以 "：" + 服务器的 msg 结尾
     */
    public T convert(String json) throws IOException {
        // If the direct superclass is not parameterized, for example through an intermediate
        // non-generic subclass, this cast throws ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T body;
        try {
            body = GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            throw new IOException("数据解析错误：" + e.getMessage(), e);
        }
        // Gson returns null for empty input, so an empty body becomes an IOException here.
        if (body == null) {
            throw new IOException("数据解析错误：返回内容为空");
        }
        // A non-200 code throws an unchecked IllegalStateException, not an IOException; types
        // other than McResponse skip this check.
        if (body instanceof McResponse && ((McResponse<?>) body).code != 200) {
            McResponse<?> mc = (McResponse<?>) body;
            throw new IllegalStateException("错误码" + mc.code + "：" + mc.msg);
        }
        return body;
    }
}
