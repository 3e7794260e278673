/*
 * Holds the user id and account name found for a password reset, both as strings.
 */
package com.dradaro.intermodal.bean;

/**
 * 找回密码时查询到的账号
 */
public class CheckAccountBean {
    private String user_id;
    private String account;

    public String getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }
}
