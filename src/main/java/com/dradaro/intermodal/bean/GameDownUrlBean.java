/*
 * Wraps the single download URL string returned for a game.
 */
package com.dradaro.intermodal.bean;

/**
 * 游戏下载地址
 */
public class GameDownUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
