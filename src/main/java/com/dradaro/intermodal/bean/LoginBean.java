/*
 * Holds the token, user id and account returned by login, read through getters only.
 */
package com.dradaro.intermodal.bean;

/**
 * 登录返回的用户信息
 */
public class LoginBean {
    private String token;
    private String user_id;
    private String account;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }
}
