/*
 * Wraps the one string field returned after claiming a gift.
 */
package com.dradaro.intermodal.bean;

/**
 * 领取礼包的结果：激活码
 */
public class GiftReceiveBean {
    private String novice;

    public String getNovice() {
        return novice;
    }
}
