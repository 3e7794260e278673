/*
 * Holds a game's rebate data: a list of rebate tiers, a list of welfare discounts, and a
 * balance_list value that is a plain String despite its name. A list whose key is absent stays
 * null rather than empty.
 */
package com.dradaro.intermodal.bean;

import java.util.List;

/**
 * 游戏返利
 */
public class CashBackBean {
    private List<RebateListBean> rebate_list;
    private List<WelfareListBean> welfare_list;
    private String balance_list;

    public List<RebateListBean> getRebate_list() {
        return rebate_list;
    }

    public List<WelfareListBean> getWelfare_list() {
        return welfare_list;
    }

    public String getBalance_list() {
        return balance_list;
    }

    public static class RebateListBean {
        private String ratio;
        private String money;
        /**
         * The only numeric field in the tier; nothing here interprets its values.
         */
        private int status;

        public String getRatio() {
            return ratio;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class WelfareListBean {
        private String first_discount;
        private String continue_discount;

        public String getFirst_discount() {
            return first_discount;
        }

        public String getContinue_discount() {
            return continue_discount;
        }
    }
}
