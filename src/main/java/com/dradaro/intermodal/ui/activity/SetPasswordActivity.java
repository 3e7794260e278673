/*
 * Handles the last step of both phone registration and password recovery: the user enters a new
 * password twice, and the screen then registers, opens real-name authentication, or resets the
 * password. Phone, code, type and user id arrive as intent extras. Two text watchers keep passWord
 * and passWordAgn in step with the fields and enable the confirm button only while both are
 * non-empty. On click, the password's length and the match between the two entries are checked,
 * then type and Constant.REAL_REGISTER choose the path. After a successful request, the earlier
 * screens of the flow are closed through their static instance fields, and then this screen
 * finishes.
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
import com.dradaro.intermodal.bean.RegisterBean;
import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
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
 * 设置密码：手机号注册（type register）或找回密码（type retrieve_password）的最后一步
 */
public class SetPasswordActivity extends BaseActivity {
    /**
     * Static reference set in onCreate so that other screens can reach this one; nothing in this
     * class clears it.
     */
    public static SetPasswordActivity instance = null;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_password)
    ImageView imgIcoPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_ico_password_agn)
    ImageView imgIcoPasswordAgn;
    @BindView(R.id.edt_password_agn)
    EditText edtPasswordAgn;
    @BindView(R.id.btn_next)
    TextView btnNext;

    private String phone;//手机号或邮箱
    private String verificationCode;//验证码
    /**
     * Only the exact value "register" selects registration; any other value, including null, leads
     * to a password reset on click.
     */
    private String type;//register 注册  retrieve_password 找回密码
    /**
     * Sent only by the reset request; the registration request does not use it.
     */
    private String userid;//找回密码的用户id
    //密码
    private String passWord;
    //再次输入密码
    private String passWordAgn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_password);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;
        phone = getIntent().getStringExtra("phone");
        verificationCode = getIntent().getStringExtra("verificationCode");
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        // Starts disabled because both fields are empty; only the text watchers enable it again.
        btnNext.setEnabled(false);
        // 注册且需要实名时下一步去实名认证
        if ("register".equals(type) && Constant.REAL_REGISTER != 0) {
            // Example: with type "register" and REAL_REGISTER 1 the label is 下一步 and a click opens
            // authentication; with REAL_REGISTER 0, or for a reset, the label is 确定 and a click
            // sends the request directly.
            btnNext.setText("下一步");
        } else {
            btnNext.setText("确定");
        }
        // The 15 passed here matches the upper bound in the length toast; the lower bound of 6 is
        // checked only when confirm is clicked.
        MCUtils.setEditNoInputSpace(edtPassword, 15);
        MCUtils.setEditNoInputSpace(edtPasswordAgn, 15);
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the raw, untrimmed text, which the length check and the comparison on
                // click then use.
                passWord = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    // Enabling needs both fields non-empty, so this watcher reads the value the
                    // other watcher stored; the second watcher mirrors this logic.
                    if (!TextUtils.isEmpty(passWordAgn)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        edtPasswordAgn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                passWordAgn = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoPasswordAgn.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPasswordAgn.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    // The same rule seen from the second field: a first entry "abc123" and a
                    // second entry "a" enable the button even though they differ, because the
                    // mismatch is only caught on click.
                    if (!TextUtils.isEmpty(passWord)) {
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

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                // passWord is non-null here because the button is enabled only after both watchers
                // have seen text. For example, "abc12" has length 5 and is rejected, while
                // "abc123" passes.
                if (passWord.length() < 6) {
                    MCUtils.TS("密码为6-15位字母或数字组合");
                    return;
                }
                // The comparison is exact and case-sensitive, so "Abc123" against "abc123" is
                // rejected.
                if (!passWord.equals(passWordAgn)) {
                    MCUtils.TS("两次输入的密码不一致");
                    return;
                }
                if ("register".equals(type)) {
                    if (Constant.REAL_REGISTER == 0) {
                        startRegister();
                    } else {
                        // When real-name registration is on, the password and verification data
                        // are handed to RegisterAuthenticationActivity instead of being sent from
                        // here; register_type 1 is passed as is.
                        Intent intent = new Intent(SetPasswordActivity.this, RegisterAuthenticationActivity.class);
                        intent.putExtra("register_type", 1);
                        intent.putExtra("register_password", passWord);
                        intent.putExtra("phone", phone);
                        intent.putExtra("verificationCode", verificationCode);
                        startActivity(intent);
                    }
                } else {
                    resetPassword();
                }
                break;
        }
    }

    /**
     * 手机号注册
     */
    private void startRegister() {
        MCUtils.ShowLoadDialog(this);
        // Posts phone, code and password with type "1" and expects a RegisterBean carrying the
        // token, user id and account.
        OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
                .tag(this)
                .params("phone", phone)//手机号
                .params("code", verificationCode)//验证码
                .params("password", passWord)//密码
                .params("type", "1")//类型
                .execute(new JsonCallback<McResponse<RegisterBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<RegisterBean>> response) {
                        RegisterBean data = response.body().data;
                        // The new user's token, id and account are saved locally through
                        // SQLiteDbHelper.addUser before any screen is closed.
                        DBUser dbUser = new DBUser();
                        dbUser.token = data.getToken();
                        dbUser.id = data.getUser_id();
                        dbUser.account = data.getAccount();
                        SQLiteDbHelper.addUser(dbUser);
                        MCUtils.TS("注册成功");
                        MCUtils.DissLoadDialog();
                        // Each earlier login or registration screen that is still alive is closed
                        // through its static instance, and then this screen, so the user lands
                        // past the whole flow.
                        if (RegisterPhoneActivity.instance != null) {
                            RegisterPhoneActivity.instance.finish();
                        }
                        if (LoginPhoneActivity.instance != null) {
                            LoginPhoneActivity.instance.finish();
                        }
                        if (LoginAccountActivity.instance != null) {
                            LoginAccountActivity.instance.finish();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<RegisterBean>> response) {
                        MCUtils.DissLoadDialog();
                        // A failure is logged and toasted only when the response carries an
                        // exception; otherwise the dialog simply closes.
                        if (response.getException() != null) {
                            MCLog.e("注册失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        MCUtils.ShowLoadDialog(this);
        // Posts the user id, phone or mail, code and new password; only success matters, and the
        // body's data is not read.
        OkGo.<McResponse<Object>>post(HttpCom.RESET_PASSWORD)
                .tag(this)
                .params("user_id", userid)
                .params("phone", phone)//手机号或邮箱
                .params("code", verificationCode)
                .params("password", passWord)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.TS("密码重置成功");
                        MCUtils.DissLoadDialog();
                        // On success, closes the recovery screens that came before this one, then
                        // finishes.
                        if (RetrievePasswordActivity.instance != null) {
                            RetrievePasswordActivity.instance.finish();
                        }
                        if (RetrievePasswordCheckAccountActivity.instance != null) {
                            RetrievePasswordCheckAccountActivity.instance.finish();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("重置密码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
