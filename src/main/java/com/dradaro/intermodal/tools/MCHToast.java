/*
 * Thin wrapper over one Android Toast created in makeText; setText and show act on that same
 * toast, so a kept instance can be shown again with new text.
 */
package com.dradaro.intermodal.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 封装
 */
public class MCHToast {
    private final Toast toast;

    private MCHToast(Toast toast) {
        this.toast = toast;
    }

    public static MCHToast makeText(Context context, String msg, int duration) {
        return new MCHToast(Toast.makeText(context, msg, duration));
    }

    public void setText(String msg) {
        toast.setText(msg);
    }

    public void show() {
        toast.show();
    }
}
