/*
 * Mutable holder for the identifiers returned by a third-party login.
 */
package com.dradaro.intermodal.third;

/**
 * 第三方登录返回的用户信息
 */
public class ThirdLoginBean {
    public String token;
    public String id;
    public String wxCode;
}
