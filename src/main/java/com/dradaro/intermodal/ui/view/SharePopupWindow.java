/*
 * Full-width popup offering four share targets. Tapping any of them closes the popup and then
 * passes the tapped view to the caller's listener, which tells the targets apart by id.
 */
package com.dradaro.intermodal.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dradaro.intermodal.R;

/**
 * 分享弹窗：QQ、QQ空间、微信、朋友圈，点击后交给 listener 并关闭自己
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Activity activity, final View.OnClickListener listener) {
        // The final true makes the window focusable, so it receives key events such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // PopupWindow needs a background before outside touches can dismiss it; a transparent one
        // adds nothing visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so anything the listener opens appears with
                // the popup already gone.
                dismiss();
                listener.onClick(v);
            }
        };
        for (int id : new int[]{R.id.btn_qq, R.id.btn_kongjian, R.id.btn_weixin, R.id.btn_pengyouquan}) {
            getContentView().findViewById(id).setOnClickListener(click);
        }
    }
}
