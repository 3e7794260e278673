/*
 * Collects a real name and an ID number and submits them as a "real_name" update to
 * HttpCom.CHANGE_USERINFO. A single TextWatcher shared by both fields copies their text into
 * realName and idCard, and enables the OK button only while both are non-empty. authentication()
 * then posts those copied values, closes the screen on success and shows the error text on
 * failure.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

/**
 * 实名认证
 */
public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    private String realName;//真实姓名
    private String idCard;//身份证号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_authentication);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Starts disabled because the watcher only runs after the first edit.
        btnOk.setEnabled(false);

        MCUtils.setEditNoInputSpace(edtRealName, 0);
        MCUtils.setEditNoInputSpace(edtIdCard, 18);

        // One watcher instance serves both fields, so any edit re-reads both texts rather than
        // only the one that changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // These fields are the only source of the values sent by authentication(), so they
                // must be refreshed here on every edit.
                realName = edtRealName.getText().toString();
                idCard = edtIdCard.getText().toString();
                //两项都填写才能提交
                if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)) {
                    btnOk.setEnabled(false);
                    // Enabled state and background are switched together so the button's look
                    // tracks whether it accepts clicks.
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnOk.setEnabled(true);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                }
            }
        };
        edtRealName.addTextChangedListener(watcher);
        edtIdCard.addTextChangedListener(watcher);
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                authentication();
                break;
        }
    }

    /**
     * 提交实名认证
     */
    private void authentication() {
        // The loading dialog opened here is dismissed in both callbacks.
        MCUtils.ShowLoadDialog(this);
        // Tagged with this activity; the request carries the values last copied by the watcher.
        OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("code_type", "real_name")
                .params("real_name", realName)
                .params("idcard", idCard)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("认证成功");
                        // Finishes only after the server accepts; on error the screen stays open
                        // for another attempt.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // A failure with no exception attached closes the dialog but shows no
                        // message.
                        if (response.getException() != null) {
                            MCLog.e("实名认证失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
