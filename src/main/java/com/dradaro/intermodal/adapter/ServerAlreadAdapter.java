/*
 * Same as ServerAfterAdapter: reuses ServerTodayGroupAdapter with the pattern that adds month and
 * day.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;

/**
 * 已开服：与今日开服同样的行，开服时间带日期（月-日 时:分）
 */
public class ServerAlreadAdapter extends ServerTodayGroupAdapter {

    public ServerAlreadAdapter(Activity activity) {
        super(activity, "MM-dd HH:mm");
    }
}
