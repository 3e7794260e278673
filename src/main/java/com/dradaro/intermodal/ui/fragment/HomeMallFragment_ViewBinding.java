/*
 * Binds the two views HomeMallFragment uses, the status-bar spacer imgLine and the webview, by
 * looking up each required id in the source view and casting it. No listeners are set, so unbind
 * only clears the target reference, throwing on a repeat call, and nulls both fields.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class HomeMallFragment_ViewBinding implements Unbinder {
    private HomeMallFragment target;

    public HomeMallFragment_ViewBinding(HomeMallFragment target, View source) {
        this.target = target;

        target.imgLine = Utils.castView(Utils.findRequiredView(source, R.id.img_line, "field 'imgLine'"), R.id.img_line, "field 'imgLine'", ImageView.class);
        target.webview = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        HomeMallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLine = null;
        target.webview = null;
    }
}
