package com.dradaro.intermodal.bean;

/**
 * 游戏首页的标签：tag 为 Constant.TAG_*，pos 为页码
 */
public class HomeTopLableBean {
    /**
     * Plain public fields, set directly rather than through getters.
     */
    public String tag;
    public int pos;
}
