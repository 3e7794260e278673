/*
 * Holds one ranked game with icon, name, type, features, dow_num, size and an int down_status. The
 * game id is read from relation_game_id, not game_id, so code that shares logic with the other
 * game beans must call getRelation_game_id.
 */
package com.dradaro.intermodal.bean;

/**
 * 排行榜游戏
 */
public class RankingBean {
    private String relation_game_id;
    private String icon;
    private String game_name;
    private String game_type_name;
    private String features;
    private String dow_num;
    private String game_size;
    private int down_status;

    public String getRelation_game_id() {
        return relation_game_id;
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

    public String getFeatures() {
        return features;
    }

    public String getDow_num() {
        return dow_num;
    }

    public String getGame_size() {
        return game_size;
    }

    public int getDown_status() {
        return down_status;
    }
}
