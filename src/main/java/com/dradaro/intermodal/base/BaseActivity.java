/*
 * Activities extending this class have their requests that are tagged with the activity cancelled
 * on destroy.
 */
package com.dradaro.intermodal.base;

import androidx.fragment.app.FragmentActivity;

import com.dradaro.intermodal.http.okgo.OkGo;

/**
 * Activity 基类
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //页面关闭时取消它发起的请求
        OkGo.getInstance().cancelTag(this);
    }
}
