/*
 * One payment record: game, amount, payment method and time, all strings shown as received.
 */
package com.dradaro.intermodal.bean;

/**
 * 游戏账单的一条消费记录
 */
public class GameBillBean {
    private String game_name;
    private String pay_amount;
    private String pay_way;
    private String pay_time;

    public String getGame_name() {
        return game_name;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getPay_time() {
        return pay_time;
    }
}
