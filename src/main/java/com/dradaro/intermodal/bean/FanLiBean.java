/*
 * The outer class holds no fields; each rebate record is a nested DataBean with the game name,
 * amount and creation time as strings.
 */
package com.dradaro.intermodal.bean;

/**
 * 我的返利记录
 */
public class FanLiBean {

    public static class DataBean {
        private String game_name;
        private String ratio_amount;
        private String create_time;

        public String getGame_name() {
            return game_name;
        }

        public String getRatio_amount() {
            return ratio_amount;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
