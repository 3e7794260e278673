/*
 * Runs the first step of password recovery. The user enters a phone number with no length check
 * and an SMS code, asks the server for the code, then has it check the code before opening
 * SetPasswordActivity in retrieve_password mode. userid and account come from the launching intent
 * and are passed on to the code request and the next screen. Two text watchers keep phone and
 * verificationCode current and show the clear button only while the phone field has text. They
 * enable the next button only when both fields are non-empty. onViewClicked routes the five
 * buttons, including a support contact button that does nothing when Constant.serverQQ is empty.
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
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

public class RetrievePasswordActivity extends BaseActivity {
    /**
     * Static reference set in onCreate and cleared in onDestroy while it still holds this instance.
     */
    public static RetrievePasswordActivity instance = null;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.img_ico_verification)
    ImageView imgIcoVerification;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_tv_kefu)
    TextView btnTvKefu;
    private String phone;//输入的手机号码
    private String verificationCode;//获取的验证码
    /**
     * Read from the intent in onCreate and passed unchanged to SetPasswordActivity; getStringExtra
     * gives null if the launcher did not supply it.
     */
    private String userid;
    /**
     * Read from the intent and sent as the account parameter of the code request; null if the
     * extra is absent.
     */
    private String account;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_retrieve_password);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;
        // Next starts disabled; only the watchers below can enable it.
        btnNext.setEnabled(false);
        userid = getIntent().getStringExtra("userid");
        account = getIntent().getStringExtra("account");
        // Both fields get 0 here, whereas registration passes 11 for its phone field.
        MCUtils.setEditNoInputSpace(edtPhone, 0);
        MCUtils.setEditNoInputSpace(edtVerification, 0);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    // Empty text hides the clear button, so btn_delate can only be tapped while
                    // there is something to clear.
                    btnDelate.setVisibility(View.GONE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    // Only emptiness is checked, unlike registration's exact 11-character test.
                    // Example: phone "12345" with code "8" enables next here.
                    if (!TextUtils.isEmpty(verificationCode)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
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
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                    // isEmpty also covers phone still being null when the code is typed first.
                    if (!TextUtils.isEmpty(phone)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

    }

    /**
     * Handles the five bound buttons; their fields and listeners are set up by ButterKnife.bind in
     * onCreate.
     */
    @OnClick({R.id.btn_back, R.id.btn_verification, R.id.btn_delate, R.id.btn_next, R.id.btn_tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_verification:
                getVerificationCode(phone);
                break;
            case R.id.btn_delate:
                // Setting empty text fires the phone watcher, which hides this button and disables
                // next.
                edtPhone.setText("");
                break;
            case R.id.btn_next:
                checkCode();
                break;
            case R.id.btn_tv_kefu:
                // Returns before the chat call when no contact is configured, so the tap has no
                // effect.
                if (TextUtils.isEmpty(Constant.serverQQ)) {
                    return;
                }
                MCUtils.toQQChat(this, Constant.serverQQ);
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getVerificationCode(String phone) {
        // Refuses only empty input. It sends the typed phone, the intent's account and reg "2" to
        // the recovery endpoint with a multipart Content-Type header. On success it starts the
        // timer on the send button and shows a toast.
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号或邮箱");
            return;
        }
        MCUtils.ShowLoadDialog(RetrievePasswordActivity.this);
        OkGo.<McResponse<Object>>post(HttpCom.PASSWORD_GET_MESSAGE_CODE)
                .tag(this)
                .headers("Content-Type", "multipart/form-data")
                .params("phone", phone)
                .params("account", account)
                .params("reg", "2")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.getTiming(btnVerification);
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("发送成功");
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        // The dialog closes on every error; the log entry and toast appear only
                        // when an exception is attached.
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
        // Uses the same check endpoint as registration. On success it passes phone, code, userid
        // and type "retrieve_password" to SetPasswordActivity and leaves this screen open.
        MCUtils.ShowLoadDialog(RetrievePasswordActivity.this);
        OkGo.<McResponse<Object>>post(HttpCom.CHSEC_PHONE_CODE)
                .tag(this)
                .params("phone", phone)
                .params("code", verificationCode)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        Intent intent = new Intent(RetrievePasswordActivity.this, SetPasswordActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("verificationCode", verificationCode);
                        intent.putExtra("userid", userid);
                        intent.putExtra("type", "retrieve_password");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only while it still points here, so a newer instance keeps its own.
        if (instance == this) instance = null;
    }
}
