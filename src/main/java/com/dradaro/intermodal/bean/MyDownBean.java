/*
 * Describes one entry in the user's download list: an id field kept next to game_id, plus the
 * game's name, icon and size, all as strings.
 */
package com.dradaro.intermodal.bean;

/**
 * 我的下载记录
 */
public class MyDownBean {
    private String id;
    private String game_id;
    private String game_name;
    private String icon;
    private String game_size;

    public String getId() {
        return id;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGame_size() {
        return game_size;
    }
}
