/*
 * Describes one game row for category and search lists. Every value is a string, including size
 * and download count, so each displays as sent, and tag_name stays null when absent.
 */
package com.dradaro.intermodal.bean;

import java.util.List;

/**
 * 分类、搜索中的游戏
 */
public class ClassGameBean {
    private String game_id;
    private String icon;
    private String game_name;
    private String game_type_name;
    private String game_size;
    private String dow_num;
    private List<String> tag_name;

    public String getGame_id() {
        return game_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public String getGame_size() {
        return game_size;
    }

    public String getDow_num() {
        return dow_num;
    }

    public List<String> getTag_name() {
        return tag_name;
    }
}
