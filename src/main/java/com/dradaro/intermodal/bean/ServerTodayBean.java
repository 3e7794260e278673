/*
 * Holds one server opening with the game's id, name and icon and the server name. start_time is a
 * string even though it holds milliseconds, so parse it before formatting; ServerAfterBean and
 * ServerAlreadyBean reuse these fields unchanged.
 */
package com.dradaro.intermodal.bean;

/**
 * 开服：游戏、区服名与开服时间（毫秒）
 */
public class ServerTodayBean {
    private String game_id;
    private String game_name;
    private String icon;
    private String server_name;
    private String start_time;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getStart_time() {
        return start_time;
    }
}
