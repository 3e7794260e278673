/*
 * Holds one news item for a game detail page: article id, title, thumbnail and creation time, all
 * strings, each read through its own getter.
 */
package com.dradaro.intermodal.bean;

/**
 * 游戏详情-活动资讯
 */
public class GameDeiNewsBean {
    private String article_id;
    private String post_title;
    private String thumbnail;
    private String create_time;

    public String getArticle_id() {
        return article_id;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCreate_time() {
        return create_time;
    }
}
