/*
 * Reuses ServerTodayGroupAdapter, passing only a start-time pattern that adds month and day.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;

/**
 * 即将开服：与今日开服同样的行，开服时间带日期（月-日 时:分）
 */
public class ServerAfterAdapter extends ServerTodayGroupAdapter {

    public ServerAfterAdapter(Activity activity) {
        super(activity, "MM-dd HH:mm");
    }
}
