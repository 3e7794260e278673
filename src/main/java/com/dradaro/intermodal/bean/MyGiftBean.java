/*
 * Splits the user's gifts into two lists, received and overdue, and each list is null when the
 * JSON lacks it. OverdueBean reuses every field of ReceivedBean and adds an int id, so code that
 * handles both kinds can treat an overdue item as a ReceivedBean.
 */
package com.dradaro.intermodal.bean;

import java.util.List;

/**
 * 我的礼包：已领取（未过期）和已过期的礼包
 */
public class MyGiftBean {
    private List<ReceivedBean> received;
    private List<OverdueBean> overdue;

    public List<ReceivedBean> getReceived() {
        return received;
    }

    public List<OverdueBean> getOverdue() {
        return overdue;
    }

    public static class ReceivedBean {
        private String icon;
        private String game_name;
        private String gift_name;
        private String start_time;
        private String end_time;
        private String novice;//兑换码

        public String getIcon() {
            return icon;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getNovice() {
            return novice;
        }
    }

    /**
     * 已过期的礼包：领取过、有效期已过，可按 id 删除
     */
    public static class OverdueBean extends ReceivedBean {
        /**
         * An int, unlike the string ids in the other beans; an absent key reads as 0.
         */
        private int id;

        public int getId() {
            return id;
        }
    }
}
