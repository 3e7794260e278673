/*
 * Holds app configuration flags read from the server. All values are ints, so a key absent from
 * the response leaves 0. The JSON key "model" is read into modelX through @SerializedName; every
 * other field uses its own name as its key.
 */
package com.dradaro.intermodal.bean;

import com.google.gson.annotations.SerializedName;

/**
 * App 配置（游戏模式、首页模块开关、注册实名开关等）
 */
public class AppGameTypeBean {
    //游戏模式 1 手游 2 H5 3 手游和H5
    @SerializedName("model")
    private int modelX;
    //双平台默认显示 2 H5
    private int default_show_sy_h5;
    //强制更新
    private int forced_update;
    /**
     * Module switches; only their int values are stored, and nothing here interprets them.
     */
    private int discount_show;
    private int server_show;
    private int rank_show;
    private int category_show;
    private int video_show;
    private int trade_show;
    //注册是否需要实名
    private int real_register;
    /**
     * Card and VIP status flags and the discount-entry switch, likewise not interpreted here.
     */
    private int mcard_status;
    private int vip_status;
    private int discount_entry;

    public int getModelX() {
        return modelX;
    }

    public int getDefault_show_sy_h5() {
        return default_show_sy_h5;
    }

    public int getForced_update() {
        return forced_update;
    }

    public int getDiscount_show() {
        return discount_show;
    }

    public int getServer_show() {
        return server_show;
    }

    public int getRank_show() {
        return rank_show;
    }

    public int getCategory_show() {
        return category_show;
    }

    public int getVideo_show() {
        return video_show;
    }

    public int getTrade_show() {
        return trade_show;
    }

    public int getReal_register() {
        return real_register;
    }

    public int getMcard_status() {
        return mcard_status;
    }

    public int getVip_status() {
        return vip_status;
    }

    public int getDiscount_entry() {
        return discount_entry;
    }
}
