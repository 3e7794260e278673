/*
 * Holds the token, user id and account returned by registration: the same three fields as
 * LoginBean, but in a separate type.
 */
package com.dradaro.intermodal.bean;

/**
 * 注册返回的用户信息（注册后即登录）
 */
public class RegisterBean {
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
