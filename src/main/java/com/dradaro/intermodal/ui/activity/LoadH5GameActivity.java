/*
 * Plays a web game in a full-screen WebView. onCreate fixes the screen orientation from an intent
 * extra before setting the layout, enables JavaScript and DOM storage, installs a plain
 * WebViewClient and then loads the url extra. Back first walks the page history, and onDestroy
 * releases the WebView.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;

/**
 * 全屏玩 H5 游戏：extras "url" 游戏地址，"screenOrientation" 游戏的屏幕方向（2 横屏，其它竖屏）
 */
public class LoadH5GameActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 1, so callers that omit it get portrait; only 2 selects
        // sensor-driven landscape, which can still flip between the two landscape sides.
        if (getIntent().getIntExtra("screenOrientation", 1) == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.act_load_h5_game);
        ButterKnife.bind(this);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing the URLs to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the game's page history first and only leaves the activity once there
        // is no earlier page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and no method may be called on it after
        // this.
        webview.destroy();
        super.onDestroy();
    }
}
