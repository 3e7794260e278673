/*
 * Shows a single web page in a WebView, set up in onCreate from the intent's url, title and
 * hide_title extras. The back button and the system back key both go through onBackPressed, which
 * steps back through the page history before leaving the activity.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.tools.BarUtils;

/**
 * 网页：extras "url" 地址，"title" 标题，"hide_title" 为 true 时隐藏标题栏
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // Hiding the title bar only changes its visibility; the title text is still set below.
        if (getIntent().getBooleanExtra("hide_title", false)) {
            layoutTitle.setVisibility(View.GONE);
        }
        tvTitle.setText(getIntent().getStringExtra("title"));

        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are turned on so pages that depend on scripts and local
        // storage can run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient, links the page follows load inside this WebView instead of
        // being handed to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, the first two presses each go back a page, and only
        // the third closes the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webview.destroy();
        super.onDestroy();
    }
}
