/*
 * A screen for resetting the payment password. The user enters a phone number, an SMS verification
 * code, the current login password and a new payment password, and the screen submits them in one
 * POST. Four text watchers copy each field into a matching String field. Each time one of them
 * fires, it decides again whether the confirm button is enabled. A single ButterKnife click method
 * clears fields, toggles password visibility, requests a code or submits. Both network calls show
 * a loading dialog first and dismiss it in their callbacks, and a successful submit closes the
 * activity.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 *
 * 重置交易密码
 */

public class ChangePayPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_kefu)
    LinearLayout btnKefu;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    /**
     * Clear button for the phone field, visible only while that field has text.
     */
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    @BindView(R.id.img_ico_verification)
    ImageView imgIcoVerification;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    /**
     * After a code is sent, this view is handed to MCUtils.getTiming.
     */
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.img_ico_old_password)
    ImageView imgIcoOldPassword;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.btn_old_password_delate)
    ImageView btnOldPasswordDelate;
    /**
     * The eye icon whose image reflects the old-password visibility state; the clickable target is
     * btnOldPasswordsee below.
     */
    @BindView(R.id.img_old_password_see)
    ImageView imgOldPasswordSee;
    @BindView(R.id.btn_old_passwordsee)
    RelativeLayout btnOldPasswordsee;
    @BindView(R.id.img_ico_pay_password)
    ImageView imgIcoPayPassword;
    @BindView(R.id.edt_pay_password)
    EditText edtPayPassword;
    @BindView(R.id.btn_pay_password_delate)
    ImageView btnPayPasswordDelate;
    @BindView(R.id.img_pay_password_see)
    ImageView imgPayPasswordSee;
    @BindView(R.id.btn_pay_passwordsee)
    RelativeLayout btnPayPasswordsee;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    /**
     * Visibility flags for the two password fields, false until the first tap on the matching
     * toggle; each tap flips the flag and picks the transformation method.
     */
    private boolean canSeeLoginPass, canSeePaypass;
    /**
     * Copies of the four fields' text, written by the watchers and read by the click handler; each
     * stays null until its field first changes, except phone, which may come from the launching
     * intent.
     */
    private String phone, verificationCode, loginPassword, payPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_pay_password);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // The phone is prefilled from the "user_phone" extra before any watcher is attached, so
        // this setText does not run the enable check and the confirm button stays disabled.
        phone = getIntent().getStringExtra("user_phone");
        if (!TextUtils.isEmpty(phone)) {
            edtPhone.setText(phone);
            btnDelate.setVisibility(View.VISIBLE);
            imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
        }
        // Moves the cursor to the end of any prefilled number.
        Editable etext = edtPhone.getText();
        Selection.setSelection(etext, etext.length());

        // The confirm button starts disabled and is enabled only by a watcher that sees all four
        // values valid.
        btnOk.setEnabled(false);

        // Each field is configured through MCUtils.setEditNoInputSpace with its own number; the
        // phone's 11 matches the length the watchers require.
        MCUtils.setEditNoInputSpace(edtPhone, 11);
        MCUtils.setEditNoInputSpace(edtVerification, 0);
        MCUtils.setEditNoInputSpace(edtOldPassword, 15);
        MCUtils.setEditNoInputSpace(edtPayPassword, 15);

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Stores the new phone text, then updates the clear button, the icon and the confirm
            // button.
            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                // An empty phone always disables the confirm button, whatever the other fields
                // hold.
                if (TextUtils.isEmpty(s.toString())) {
                    btnDelate.setVisibility(View.GONE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    // The enable rule shared by all four watchers: code, login password and
                    // payment password non-empty and the phone exactly 11 characters. For example,
                    // a 10-digit phone keeps the button disabled. No null check on phone is needed
                    // here because it was just assigned.
                    if (TextUtils.isEmpty(verificationCode) ||
                            phone.length() != 11 ||
                            TextUtils.isEmpty(loginPassword) ||
                            TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    } else {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });

        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the code text, then swaps the icon and updates the confirm button.
                verificationCode = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                    // The phone null check matters here: with no intent extra and the phone field
                    // never edited, phone is still null and phone.length() would throw.
                    if (TextUtils.isEmpty(verificationCode) ||
                            phone == null || phone.length() != 11 ||
                            TextUtils.isEmpty(loginPassword) ||
                            TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    } else {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });

        edtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the login password, then updates its clear button, its icon and the
                // confirm button with the same rule.
                loginPassword = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnOldPasswordDelate.setVisibility(View.GONE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnOldPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (TextUtils.isEmpty(verificationCode) ||
                            phone == null || phone.length() != 11 ||
                            TextUtils.isEmpty(loginPassword) ||
                            TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    } else {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });

        edtPayPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the new payment password, then updates its clear button, its icon and the
                // confirm button with the same rule.
                payPassword = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnPayPasswordDelate.setVisibility(View.GONE);
                    imgIcoPayPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnPayPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoPayPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (TextUtils.isEmpty(verificationCode) ||
                            phone == null || phone.length() != 11 ||
                            TextUtils.isEmpty(loginPassword) ||
                            TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    } else {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });
    }


    /**
     * One handler for every clickable view on the screen, dispatched by view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_kefu, R.id.btn_delate, R.id.btn_verification,
            R.id.btn_old_password_delate, R.id.btn_old_passwordsee,
            R.id.btn_pay_password_delate, R.id.btn_pay_passwordsee, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_kefu:
                // Opens a chat through MCUtils.toQQChat using Constant.serverQQ.
                MCUtils.toQQChat(this, Constant.serverQQ);
                break;
            case R.id.btn_delate:
                // Clearing the text fires the phone watcher, which hides the clear button and
                // disables the confirm button.
                edtPhone.setText("");
                break;
            case R.id.btn_verification:  //获取验证码
                // Uses the stored phone field, which the phone watcher keeps equal to the field's
                // text once it has been edited.
                getVerificationCode(phone);
                break;
            case R.id.btn_old_password_delate:
                edtOldPassword.setText("");
                break;
            case R.id.btn_old_passwordsee:
                // The flag records the current state, so a visible password is masked again and a
                // masked one is revealed.
                if (canSeeLoginPass) {
                    canSeeLoginPass = false;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                } else {
                    canSeeLoginPass = true;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                }
                // Putting the cursor back at the end after the transformation change keeps typing
                // appending at the end.
                Editable etext = edtOldPassword.getText();
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.btn_pay_password_delate:
                edtPayPassword.setText("");
                break;
            case R.id.btn_pay_passwordsee:
                if (canSeePaypass) {
                    canSeePaypass = false;
                    imgPayPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                } else {
                    canSeePaypass = true;
                    imgPayPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                }
                // The same cursor reset as above, for the payment password field.
                Editable ettext = edtPayPassword.getText();
                Selection.setSelection(ettext, ettext.length());
                break;
            case R.id.btn_ok:
                // Reachable only while the button is enabled, so all four values are non-empty and
                // the phone has 11 characters.
                setPayPassword(phone, verificationCode, loginPassword, payPassword);
                break;
        }
    }

    /**
     * Checks the phone locally before sending the SMS request. An empty phone and one shorter than
     * 11 characters each get their own toast and return without a request. For example, "1380013"
     * (7 characters) shows the 11-digit message. Numbers longer than 11 pass this check.
     */
    private void getVerificationCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return;
        } else {
            if (phone.length() < 11) {
                MCUtils.TS("请输入11位手机号码");
                return;
            }
        }
        MCUtils.ShowLoadDialog(this);
        // The request is tagged with this activity; "reg" is sent with the value "6".
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE)
                .tag(this)
                .params("phone", phone)
                .params("reg", "6")
                .execute(new JsonCallback<McResponse<Object>>() {
                    // Starts the timing on the code button, then dismisses the dialog and shows a
                    // success toast.
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.getTiming(btnVerification);
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("发送成功");
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        // The dialog is dismissed on every error, but the message is logged and
                        // shown only when the response carries an exception.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Checks the minimum lengths before submitting. It relies on the confirm button's enable rule
     * for non-null arguments, since a null password would throw at length(). A 5-character login
     * password such as "abc12" stops at the first toast, and the payment password is checked only
     * after that one passes. No upper length is checked here.
     */
    private void setPayPassword(String phone, String verificcode_code, String password, String payPassword) {
        if (password.length() < 6) {
            MCUtils.TS("密码为6-15位字母或数字组合");
            return;
        }
        if (payPassword.length() < 6) {
            MCUtils.TS("支付密码为6-15位字母或数字组合");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        // Submits phone, code, old login password and new payment password together, with
        // code_type set to "pay_password". The request is tagged with this activity.
        OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("code_type", "pay_password")
                .params("old_password", password)
                .params("phone", phone)
                .params("code", verificcode_code)
                .params("pay_password", payPassword)
                .execute(new JsonCallback<McResponse<Object>>() {
                    // On success it dismisses the dialog, shows a toast and finishes the activity,
                    // returning to the previous screen.
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("绑定成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        // As in the code request, the dialog is always dismissed, and the message
                        // is logged and shown only when an exception is present.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("设置交易密码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
