/*
 * Generic envelope with an int code, a msg string and a payload of type T.
 */
package com.dradaro.intermodal.http.okgo;

import java.io.Serializable;

/**
 * 服务器返回的统一结构：code 为 200 时成功
 */
public class McResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
