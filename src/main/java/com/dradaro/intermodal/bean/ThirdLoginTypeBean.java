/*
 * Holds two int switches, qq and wx; each reads 0 when missing.
 */
package com.dradaro.intermodal.bean;

/**
 * 第三方登录开关：1 开启
 */
public class ThirdLoginTypeBean {
    private int qq;
    private int wx;

    public int getQq() {
        return qq;
    }

    public int getWx() {
        return wx;
    }
}
