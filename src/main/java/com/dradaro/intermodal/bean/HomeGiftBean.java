/*
 * Groups gifts under one game: the game's icon and name, then a list of GblistBean entries, one
 * per gift. A missing gblist leaves the list null.
 */
package com.dradaro.intermodal.bean;

import java.util.List;

/**
 * 礼包：游戏及其礼包
 */
public class HomeGiftBean {
    private String icon;
    private String game_name;
    private List<GblistBean> gblist;

    public String getIcon() {
        return icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public List<GblistBean> getGblist() {
        return gblist;
    }

    /**
     * novice and geted are the only fields with setters, so an entry can record a claim in place
     * after parsing; int fields such as vip read 0 when absent from the JSON.
     */
    public static class GblistBean {
        private String gift_id;
        private String giftbag_name;
        private String digest;
        private String novice;
        private int geted;
        private int vip;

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

        public int getVip() {
            return vip;
        }
    }
}
