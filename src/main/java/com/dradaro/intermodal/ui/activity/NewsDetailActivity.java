/*
 * Opens an article inside the inherited web view screen. The URL is built from the article_id
 * extra, and a fixed title is set.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;

import com.dradaro.intermodal.http.HttpCom;

/**
 * 资讯详情：extra "article_id"，在网页中打开这篇文章
 */
public class NewsDetailActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are rewritten before super.onCreate so they are already on the intent when
        // the parent's onCreate runs. If article_id is absent, string concatenation appends
        // "null".
        getIntent().putExtra("url", HttpCom.ARTICLE_DET_URL + getIntent().getStringExtra("article_id"));
        getIntent().putExtra("title", "资讯详情");
        super.onCreate(savedInstanceState);
    }
}
