/*
 * Row of the user table: token, id and account as public fields.
 */
package com.dradaro.intermodal.db;

/**
 * 当前登录用户
 */
public class DBUser {
    public String token;
    public String id;
    public String account;
}
