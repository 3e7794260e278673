/*
 * Holds one game's bound-coin balance as text, with the icon and game name shown beside it.
 */
package com.dradaro.intermodal.bean;

/**
 * 某个游戏的绑币余额
 */
public class BalanceBindBean {
    private String icon;
    private String game_name;
    private String bind_balance;

    public String getIcon() {
        return icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getBind_balance() {
        return bind_balance;
    }
}
