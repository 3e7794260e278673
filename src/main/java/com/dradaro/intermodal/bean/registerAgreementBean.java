/*
 * Holds two title-and-URL pairs as strings: post_title with url, and privacy_title with
 * privacy_url.
 */
package com.dradaro.intermodal.bean;

/**
 * 注册协议和隐私政策的标题与地址
 */
public class registerAgreementBean {
    private String post_title;
    private String url;
    private String privacy_title;
    private String privacy_url;

    public String getPost_title() {
        return post_title;
    }

    public String getUrl() {
        return url;
    }

    public String getPrivacy_title() {
        return privacy_title;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }
}
