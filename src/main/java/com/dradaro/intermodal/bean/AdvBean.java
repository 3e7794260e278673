/*
 * Carries one launch-ad entry; it is Serializable so it can travel in an Intent or Bundle, which
 * works because every field is a String or an int.
 */
package com.dradaro.intermodal.bean;

import java.io.Serializable;

/**
 * 启动广告页：data 图片地址，type 0 网页（url、title），其他为游戏（game_id）
 */
public class AdvBean implements Serializable {
    private String data;
    private int type;
    private String url;
    private String title;
    private String game_id;

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getGame_id() {
        return game_id;
    }
}
