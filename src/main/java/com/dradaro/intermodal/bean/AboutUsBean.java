/*
 * Holds the about-us response. Fields match the JSON keys and have only getters, so values arrive
 * only through deserialization, and a key missing from the response leaves its field null.
 */
package com.dradaro.intermodal.bean;

/**
 * 关于我们：客服QQ、应用名、版权，以及最新版本（版本号、版本名、更新内容、安装包地址）
 */
public class AboutUsBean {
    private String qq;
    private String app_name;
    private String app_copyright;
    private String app_copyright_en;
    /**
     * version and version_name are kept as separate strings; nothing here compares them.
     */
    private String version;
    private String version_name;
    private String update_content;
    private String download_url;

    public String getQq() {
        return qq;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_copyright() {
        return app_copyright;
    }

    public String getApp_copyright_en() {
        return app_copyright_en;
    }

    public String getVersion() {
        return version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public String getDownload_url() {
        return download_url;
    }
}
