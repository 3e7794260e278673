package com.dradaro.intermodal.db;

/**
 * 下载的游戏
 * status: 0 未开始 1 暂停 2 已下载 3 已安装 4 下载中 5 下载失败 6 安装包已删除 7 等待 8 准备
 */
public class DBGame {
    /**
     * id is the primary key of the game table, and addGame replaces the whole row for the same id.
     */
    public String id;
    public int status;
    public String taskid;
    public String url;
    public String packageName;
    public String icon;
    public String name;
}
