/*
 * Reads and writes a few app settings in one private SharedPreferences file, each getter paired
 * with a setter on the same key. The boolean getters default to true, so on first launch the
 * guide, danmu and agreement are shown. The login account defaults to an empty string.
 */
package com.dradaro.intermodal.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置
 */
public class SharedPreferencesUtils {
    private static final String NAME = "intermodal";

    /**
     * Looked up on each call from the context passed in; the same name always opens the same
     * preferences file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    //是否显示引导页，首次启动显示
    public static boolean getShowGuild(Context context) {
        return sp(context).getBoolean("show_guild", true);
    }

    public static void setShowGuild(Context context, boolean show) {
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate get already sees the new value.
        sp(context).edit().putBoolean("show_guild", show).apply();
    }

    //是否显示弹幕
    public static boolean getDanmu(Context context) {
        return sp(context).getBoolean("danmu", true);
    }

    public static void setDanmu(Context context, boolean show) {
        sp(context).edit().putBoolean("danmu", show).apply();
    }

    //是否显示用户协议弹窗，首次启动显示
    public static boolean getShowAgreement(Context context) {
        return sp(context).getBoolean("show_agreement", true);
    }

    public static void setShowAgreement(Context context, boolean show) {
        sp(context).edit().putBoolean("show_agreement", show).apply();
    }

    //上次登录的账号
    public static String getLoginAccount(Context context) {
        return sp(context).getString("login_account", "");
    }

    public static void setLoginAccount(Context context, String account) {
        sp(context).edit().putString("login_account", account).apply();
    }
}
