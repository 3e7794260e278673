/*
 * A blocking consent dialog. Neither the back key nor a touch outside closes it, so the user must
 * press agree or disagree. Agree clears the show-agreement flag and dismisses; disagree dismisses
 * and finishes the host activity.
 */
package com.dradaro.intermodal.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.tools.SharedPreferencesUtils;

/**
 * 首次启动的用户协议和隐私政策弹窗：同意后不再显示，不同意则退出
 */
public class PrivacyPolicyDialog extends Dialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity, or the cast throws ClassCastException. The activity is
        // needed for finish and for the preferences call.
        this.activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        setCancelable(false);
        // The two agreement text views are handed to MCUtils.setAgreement along with the activity.
        MCUtils.setAgreement(activity, (TextView) findViewById(R.id.btn_agreement), (TextView) findViewById(R.id.btn_yinsi));
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtils.setShowAgreement(activity, false);
                dismiss();
            }
        });
        findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before finishing, so the dialog's window is gone before its activity
                // closes.
                dismiss();
                activity.finish();
            }
        });
    }
}
