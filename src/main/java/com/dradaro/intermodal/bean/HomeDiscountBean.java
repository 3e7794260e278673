/*
 * Holds one discounted game: its id, icon, type and four rate strings. The game name comes from
 * relation_game_name, not game_name. ratio and the three discount fields are strings, so
 * arithmetic on them needs parsing first, and an absent or non-numeric value makes that parsing
 * fail.
 */
package com.dradaro.intermodal.bean;

/**
 * 折扣游戏：返利比例与首充、充绑币、续充折扣
 */
public class HomeDiscountBean {
    private String game_id;
    private String icon;
    private String relation_game_name;
    private String game_type_name;
    private String ratio;
    private String first_discount;
    private String bind_recharge_discount;
    private String continue_discount;

    public String getGame_id() {
        return game_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getRelation_game_name() {
        return relation_game_name;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public String getRatio() {
        return ratio;
    }

    public String getFirst_discount() {
        return first_discount;
    }

    public String getBind_recharge_discount() {
        return bind_recharge_discount;
    }

    public String getContinue_discount() {
        return continue_discount;
    }
}
