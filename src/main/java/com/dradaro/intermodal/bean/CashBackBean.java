package com.dradaro.intermodal.bean;

/**
 * 游戏返利
 */
public class CashBackBean {

    public static class RebateListBean {
        private String ratio;
        private String money;

        public String getRatio() {
            return ratio;
        }

        public String getMoney() {
            return money;
        }
    }
}
