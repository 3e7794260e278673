/*
 * Holds one message with title, content, time, a read flag, a jump code and a game id. Missing int
 * flags read as 0, so an absent read_status counts as unread.
 */
package com.dradaro.intermodal.bean;

/**
 * 消息中心的一条消息
 */
public class MyMsgBean {
    private String title;
    private String content;
    private String create_time;
    private int read_status;//是否已读(1:已读)
    private int jump_event;//跳转事件(1:跳福利中心, 2:游戏详情)
    private String game_id;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getRead_status() {
        return read_status;
    }

    public int getJump_event() {
        return jump_event;
    }

    public String getGame_id() {
        return game_id;
    }
}
