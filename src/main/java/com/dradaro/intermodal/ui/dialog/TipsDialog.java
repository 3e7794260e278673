/*
 * A generic confirm dialog. The caller supplies the message, the confirm label and the confirm
 * listener; these are fixed at construction and applied in onCreate.
 */
package com.dradaro.intermodal.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradaro.intermodal.R;

/**
 * 提示弹窗：提示内容、取消和确认按钮，确认时调用传入的监听
 */
public class TipsDialog extends Dialog {
    private final View.OnClickListener listener;
    private final String message;
    private final String confirmText;

    public TipsDialog(Context context, int themeResId, View.OnClickListener listener, String message, String confirmText) {
        super(context, themeResId);
        this.listener = listener;
        this.message = message;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setText(confirmText);
        // The caller's listener is the only click handling on confirm, so confirming leaves the
        // dialog open unless that listener closes it. Only cancel dismisses here.
        btnConfirm.setOnClickListener(listener);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
