/*
 * Holds one video: id, title, cover, video_url, zan_num, is_zan and a list of barrage lines. It is
 * Serializable, so it can travel in an Intent or Bundle as long as the barrage list is a
 * serializable List at runtime.
 */
package com.dradaro.intermodal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频（推荐列表、点赞列表）
 */
public class VideoBean implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String video_url;
    private int zan_num;
    private int is_zan;
    //弹幕
    private List<String> barrage;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getZan_num() {
        return zan_num;
    }

    /**
     * zan_num and is_zan are the only fields with setters, so these two can change in place after
     * parsing.
     */
    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public List<String> getBarrage() {
        return barrage;
    }
}
