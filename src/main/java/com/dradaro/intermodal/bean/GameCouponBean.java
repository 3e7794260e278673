/*
 * Coupon data whose only writable field is is_receive, so the claim list can mark a coupon as
 * claimed without reloading.
 */
package com.dradaro.intermodal.bean;

/**
 * 游戏的代金券
 */
public class GameCouponBean {
    private String coupon_id;
    private String coupon_name;
    private String money;
    private String limit_money;
    /**
     * ReceiveDJQRecyAdapter treats only 1 as claimed and sets this to 1 after a successful claim.
     */
    private int is_receive;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getMoney() {
        return money;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }
}
