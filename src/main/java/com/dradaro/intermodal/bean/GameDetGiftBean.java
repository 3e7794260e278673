package com.dradaro.intermodal.bean;

/**
 * 游戏详情-礼包；领取礼包的回复也用它（novice 为礼包码）
 */
public class GameDetGiftBean {
    private String gift_id;
    private String giftbag_name;
    private String digest;
    private String novice;
    private int geted;

    public String getGift_id() {
        return gift_id;
    }

    public String getGiftbag_name() {
        return giftbag_name;
    }

    public String getDigest() {
        return digest;
    }

    public String getNovice() {
        return novice;
    }

    public void setNovice(String novice) {
        this.novice = novice;
    }

    public int getGeted() {
        return geted;
    }

    public void setGeted(int geted) {
        this.geted = geted;
    }
}
