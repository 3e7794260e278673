/*
 * Pairs a category id with its display name, both as strings.
 */
package com.dradaro.intermodal.bean;

/**
 * 游戏分类
 */
public class ClassTabBean {
    private String type_id;
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
