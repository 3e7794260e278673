/*
 * Carries the outcome of one request: success sets only body, error sets only exception.
 */
package com.dradaro.intermodal.http.okgo.model;

/**
 * 请求结果：成功时有 body，失败时有 exception
 */
public class Response<T> {
    private T body;
    private Throwable exception;

    /**
     * success(null) leaves both fields null, so check getException rather than body to tell the
     * two cases apart.
     */
    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> response = new Response<>();
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
