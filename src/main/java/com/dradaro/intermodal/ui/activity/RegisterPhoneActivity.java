/*
 * Runs the phone-number registration screen. The user types an 11-character number and an SMS
 * code, asks the server to send the code, then has the server check it before moving on to
 * SetPasswordActivity with the number and code. Two text watchers copy each field's latest text
 * into phone and verificationCode. They enable the register button only when both are filled and
 * the number is exactly 11 characters. onViewClicked routes the four buttons to the request
 * methods, whose JsonCallback results close the loading dialog and show toasts. On creation the
 * screen also resets several shared Constant fields and fetches a flag into
 * Constant.REAL_REGISTER.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.AppGameTypeBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

public class RegisterPhoneActivity extends BaseActivity {
    /**
     * Static reference set in onCreate so other screens can reach this one; onDestroy clears it
     * while it still holds this instance.
     */
    public static RegisterPhoneActivity instance = null;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.img_ico_verification)
    ImageView imgIcoVerification;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.btn_to_account)
    TextView btnToAccount;

    /**
     * Latest text of the phone field, written by its watcher; it stays null until the first edit,
     * which the empty checks in getVerificationCode and the code watcher allow for.
     */
    private String phone;
    /**
     * Latest text of the code field, written by its watcher and sent unchanged by checkCode.
     */
    private String verificationCode;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_phone);
        BarUtils.setStatusBarLightMode(this);
        // Binding must come before any use of the @BindView fields below; before this call they
        // are still null.
        ButterKnife.bind(this);
        // Starts the flag request at once; its result arrives later and only writes to Constant,
        // never to the views.
        getOpen();
        MCUtils.setAgreement(this, btnAgreement, btnYinsi);
        instance = this;
        // Register starts disabled and only the watchers below turn it on, so it cannot be pressed
        // before both fields pass their checks.
        btnRegister.setEnabled(false);
        // The phone field gets 11 and the code field 0 as the second argument; 11 is also the
        // exact length the watchers and getVerificationCode test for.
        MCUtils.setEditNoInputSpace(edtPhone, 11);
        MCUtils.setEditNoInputSpace(edtVerification, 0);
        // Clears these shared static values on each creation, so anything an earlier visit left in
        // them starts empty here.
        Constant.EDT_ACCOUNT = "";
        Constant.EDT_PASSWORD = "";
        Constant.EDT_PASSWORD_AGAIN = "";
        Constant.EDT_REALN_NAME = "";
        Constant.EDT_ID_CARD = "";
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the text before the checks so the code watcher also sees the current
                // number. Example: "13800000000" (11 characters) with any non-empty code enables
                // register, while "1380000000" (10) leaves it disabled.
                phone = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    // The code is read from the field the other watcher updates, so the button
                    // follows both fields whichever was edited last.
                    if (!TextUtils.isEmpty(verificationCode) && phone.length() == 11) {
                        btnRegister.setEnabled(true);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnRegister.setEnabled(false);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verificationCode = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_n));
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                    // isEmpty guards phone.length() here because phone may still be null when the
                    // code is typed before any number.
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        btnRegister.setEnabled(true);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnRegister.setEnabled(false);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
    }

    /**
     * One handler for the four buttons wired in RegisterPhoneActivity_ViewBinding; btn_to_account
     * opens RegisterAccountActivity without finishing this screen.
     */
    @OnClick({R.id.btn_back, R.id.btn_to_account, R.id.btn_verification, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_to_account:
                startActivity(new Intent(RegisterPhoneActivity.this, RegisterAccountActivity.class));
                break;
            case R.id.btn_verification:
                getVerificationCode(phone);
                break;
            case R.id.btn_register:
                checkCode();
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getVerificationCode(String phone) {
        // Rejects an empty or shorter-than-11 number with a toast and no request; longer text
        // passes these checks. The number is sent as both phone and account, with reg set to "1".
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (phone.length() < 11) {
            MCUtils.TS("请输入11位手机号码");
            return;
        }
        MCUtils.ShowLoadDialog(RegisterPhoneActivity.this);
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE)
                .tag(this)
                .params("phone", phone)
                .params("account", phone)
                .params("reg", "1")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {

                        // getTiming is handed the send button only after a successful send, so a
                        // failed request leaves the button as it was.
                        MCUtils.getTiming(btnVerification);
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("发送成功");

                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        // The dialog is closed on every error, but the log entry and toast appear
                        // only when the response carries an exception.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 检验验证码
     */
    private void checkCode() {
        // Sends the stored number and code without checking them again, relying on register being
        // enabled only when both watcher conditions hold. On success it opens SetPasswordActivity
        // with type "register" and does not finish itself.
        MCUtils.ShowLoadDialog(RegisterPhoneActivity.this);
        OkGo.<McResponse<Object>>post(HttpCom.CHSEC_PHONE_CODE)
                .tag(this)
                .params("phone", phone)
                .params("code", verificationCode)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        Intent intent = new Intent(RegisterPhoneActivity.this, SetPasswordActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("verificationCode", verificationCode);
                        intent.putExtra("type", "register");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("验证短信码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * Asks HttpCom.GAME_TYPE for app settings and copies only real_register into
     * Constant.REAL_REGISTER. A failure is only logged, so Constant.REAL_REGISTER keeps whatever
     * value it had before.
     */
    private void getOpen() {
        OkGo.<McResponse<AppGameTypeBean>>post(HttpCom.GAME_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<AppGameTypeBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AppGameTypeBean>> response) {
                        Constant.REAL_REGISTER = response.body().data.getReal_register();
                    }

                    @Override
                    public void onError(Response<McResponse<AppGameTypeBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("查询注册实名开关失败", MCUtils.getErrorString(response));
                        }
                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so an older instance being
        // destroyed does not wipe a newer one that already replaced it.
        if (instance == this) instance = null;
    }
}
