/*
 * A single-field response read through getToken; the token stays null if its key is absent.
 */
package com.dradaro.intermodal.bean;

/**
 * 修改密码：新的登录凭证
 */
public class ChangePasswordBean {
    private String token;

    public String getToken() {
        return token;
    }
}
