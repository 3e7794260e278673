/*
 * Shares one Glide RequestOptions whose placeholder and error image are the same flat
 * ColorDrawable.
 */
package com.dradaro.intermodal.tools;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载的默认设置
 */
public class GlideUtils {
    private static final GlideUtils INSTANCE = new GlideUtils();
    /**
     * Built once and handed to every caller, so all image loads share this options object.
     */
    private final RequestOptions apply = new RequestOptions()
            .placeholder(new ColorDrawable(Color.parseColor("#EDEDEE")))
            .error(new ColorDrawable(Color.parseColor("#EDEDEE")));

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public RequestOptions getApply() {
        return apply;
    }
}
