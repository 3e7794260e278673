/*
 * Holds one server entry of a game's detail, its name and start time, both kept as strings.
 */
package com.dradaro.intermodal.bean;

/**
 * 游戏详情-开服
 */
public class GameDetServerBean {
    private String server_name;
    private String start_time;

    public String getServer_name() {
        return server_name;
    }

    public String getStart_time() {
        return start_time;
    }
}
