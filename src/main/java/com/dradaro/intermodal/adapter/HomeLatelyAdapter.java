/*
 * Adds nothing to HomeH5RecommendAdapter beyond a constructor passing the activity up.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;

/**
 * 最近在玩（H5）：与 H5 推荐同样的图标、名称、标签，点击进入游戏详情
 */
public class HomeLatelyAdapter extends HomeH5RecommendAdapter {

    public HomeLatelyAdapter(Activity activity) {
        super(activity);
    }
}
