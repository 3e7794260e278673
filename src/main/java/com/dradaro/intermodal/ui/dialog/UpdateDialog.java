/*
 * Offers an app update described by an AboutUsBean and starts UpDataAppService with its download
 * address. Whether the update is forced is read once in onCreate from Constant.MUST_UPDATA. Forced
 * mode hides cancel, blocks back and outside touches, and keeps the dialog up with a disabled
 * button while the download runs. Between onStart and onStop the dialog is registered on BusUtils,
 * so an UPDATE_FAIL event re-enables the button for another try.
 */
package com.dradaro.intermodal.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.AboutUsBean;
import com.dradaro.intermodal.service.UpDataAppService;
import com.dradaro.intermodal.tools.Constant;

/**
 * 版本更新弹窗：新版本的说明，立即更新时由 UpDataAppService 下载并安装；强制更新时不能取消，
 * 下载失败（UPDATE_FAIL）后可再点立即更新
 */
public class UpdateDialog extends Dialog {
    private final AboutUsBean aboutUsBean;

    public UpdateDialog(Context context, int themeResId, AboutUsBean aboutUsBean) {
        super(context, themeResId);
        this.aboutUsBean = aboutUsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Only the value 1 means forced; any other value allows cancelling.
        final boolean must = Constant.MUST_UPDATA == 1;
        setCancelable(!must);
        ((TextView) findViewById(R.id.tv_version)).setText("发现新版本 V" + aboutUsBean.getVersion_name());
        ((TextView) findViewById(R.id.tv_content)).setText(aboutUsBean.getUpdate_content());
        View btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setVisibility(must ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView btnUpdate = findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UpDataAppService.class);
                intent.putExtra("url", aboutUsBean.getDownload_url());
                // The download runs in the service. This dialog hears back only on failure,
                // through the UPDATE_FAIL event.
                getContext().startService(intent);
                if (must) {
                    // 强制更新：弹窗留着，直到安装新版本
                    btnUpdate.setText("正在下载...");
                    btnUpdate.setEnabled(false);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the dialog is shown, so a failure event after dismissal finds no
        // dialog to update.
        BusUtils.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusUtils.unregister(this);
    }

    @BusUtils.Bus(tag = "UPDATE_FAIL")
    public void downloadFailed() {
        // The button is looked up again because the one from onCreate is a local variable. It gets
        // back the update label and is enabled.
        TextView btnUpdate = findViewById(R.id.btn_update);
        btnUpdate.setText("立即更新");
        btnUpdate.setEnabled(true);
    }
}
