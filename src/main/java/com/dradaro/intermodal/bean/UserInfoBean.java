/*
 * Holds the current user's profile: contact details, avatar, balances, level and membership.
 * balance, bind_balance and point are strings, so any arithmetic on them needs parsing first. The
 * int fields tip_status, vip_level and member_status read 0 when absent, while absent string
 * fields read null. No field has a setter, so the values stay fixed after parsing.
 */
package com.dradaro.intermodal.bean;

/**
 * 用户信息
 */
public class UserInfoBean {
    private String account;
    private String nickname;
    private String phone;
    private String email;
    private String real_name;
    private String head_img;
    private String balance;
    private String bind_balance;
    private String point;
    private int tip_status;
    private int vip_level;
    private String mcard_name;
    private int member_status;
    /**
     * end_time and member_days are strings; parse them before comparing dates or counting days.
     */
    private String end_time;
    private String member_days;

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getBalance() {
        return balance;
    }

    public String getBind_balance() {
        return bind_balance;
    }

    public String getPoint() {
        return point;
    }

    public int getTip_status() {
        return tip_status;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getMcard_name() {
        return mcard_name;
    }

    public int getMember_status() {
        return member_status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getMember_days() {
        return member_days;
    }
}
