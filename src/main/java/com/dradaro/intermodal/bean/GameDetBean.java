/*
 * Carries the detail of one game as data filled from JSON, with its screenshots held in the nested
 * ScreenshotBean. Only getters are exposed, apart from ScreenshotBean.setType, so the values are
 * set by reflection, as Gson does when it matches field names to JSON keys. Any field absent from
 * the JSON keeps its Java default: null for strings and lists, 0 for ints.
 */
package com.dradaro.intermodal.bean;

import java.util.List;

/**
 * 游戏详情（也是我的收藏列表的一项）
 */
public class GameDetBean {
    private String game_id;
    private String game_name;
    private String icon;
    private String features;
    private int sdk_version;
    private int down_status;
    private String dow_num;
    private String game_type_name;
    /**
     * Null when the JSON has no such key, so check before iterating.
     */
    private List<String> tag_name;
    private String game_size;
    private String game_score;
    /**
     * Null when absent; otherwise each entry is a ScreenshotBean with an int type and a data
     * string.
     */
    private List<ScreenshotBean> screenshot;
    private int article_count;
    private int server_count;
    private int gift_count;
    private int is_collect;
    private int screen_type;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getFeatures() {
        return features;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public int getDown_status() {
        return down_status;
    }

    public String getDow_num() {
        return dow_num;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public String getGame_size() {
        return game_size;
    }

    public String getGame_score() {
        return game_score;
    }

    public List<ScreenshotBean> getScreenshot() {
        return screenshot;
    }

    public int getArticle_count() {
        return article_count;
    }

    public int getServer_count() {
        return server_count;
    }

    public int getGift_count() {
        return gift_count;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getScreen_type() {
        return screen_type;
    }

    /**
     * 截图：type 1 为没有截图时的占位
     */
    public static class ScreenshotBean {
        /**
         * The one field with a setter, so it can be changed on an entry after parsing.
         */
        private int type;
        private String data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }
    }
}
