/*
 * Lets a user create an account from an account name and a password typed twice. Depending on
 * Constant.REAL_REGISTER, it either registers directly with the server or hands the credentials on
 * to an authentication screen. Each field's text is mirrored into static Constant fields, so
 * reopening the screen refills the boxes. Three text watchers keep the submit button enabled only
 * while all three fields are non-empty. On a direct registration, the server's reply is saved as a
 * local user, and the other login and registration screens are closed through their static
 * instance handles before this one finishes.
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
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

/**
 * Views are injected by ButterKnife.bind in onCreate, so none of the bound fields may be touched
 * before that call.
 */
public class RegisterAccountActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_account)
    ImageView imgIcoAccount;
    @BindView(R.id.edt_account)
    EditText edtAccount;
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
    @BindView(R.id.btn_to_phone)
    TextView btnToPhone;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;

    //账号
    private String account;
    //密码
    private String passWord;
    //再次输入密码
    private String passWordAgn;

    /**
     * Static handle to the live screen so other screens can finish it. It is set in onCreate and
     * cleared in onDestroy while it still holds this instance.
     */
    public static RegisterAccountActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle is published before the views are bound, so other screens can finish this one
        // as soon as it exists.
        instance = this;
        setContentView(R.layout.act_register_account);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        //初始化按钮状态
        btnNext.setEnabled(false);

        // A REAL_REGISTER of 0 means the button submits the registration itself; any other value
        // makes it move on to the authentication step, and the label follows the same choice.
        if (Constant.REAL_REGISTER == 0) {
            btnNext.setText("同意协议并注册");
        } else {
            btnNext.setText("下一步");
        }

        // Text left over from an earlier visit is restored here. The local fields must be filled
        // too, because the watchers are added only further down, so these setText calls do not
        // reach them.
        if (!TextUtils.isEmpty(Constant.EDT_ACCOUNT)) {
            account = Constant.EDT_ACCOUNT;
            edtAccount.setText(Constant.EDT_ACCOUNT);
        }

        if (!TextUtils.isEmpty(Constant.EDT_PASSWORD)) {
            passWord = Constant.EDT_PASSWORD;
            edtPassword.setText(Constant.EDT_PASSWORD);
        }

        if (!TextUtils.isEmpty(Constant.EDT_PASSWORD_AGAIN)) {
            passWordAgn = Constant.EDT_PASSWORD_AGAIN;
            edtPasswordAgn.setText(Constant.EDT_PASSWORD_AGAIN);
        }

        // The button starts disabled; it is lit here only when all three restored values are
        // present, the same rule the watchers apply to later edits.
        if (!TextUtils.isEmpty(Constant.EDT_ACCOUNT) && !TextUtils.isEmpty(Constant.EDT_PASSWORD)
                && !TextUtils.isEmpty(Constant.EDT_PASSWORD_AGAIN)) {
            btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
            btnNext.setEnabled(true);
        }

        MCUtils.setAgreement(this, btnAgreement, btnYinsi);

        // Each box gets the same limit of 15 passed to setEditNoInputSpace; the lower bound of 6
        // is checked only on submit in onViewClicked.
        MCUtils.setEditNoInputSpace(edtAccount, 15);
        MCUtils.setEditNoInputSpace(edtPassword, 15);
        MCUtils.setEditNoInputSpace(edtPasswordAgn, 15);

        // All three watchers share one rule. A field that goes empty switches its icon to the
        // unselected image and disables the button. Otherwise its icon shows the selected image,
        // and the button is enabled only if all three cached values are non-empty. For example,
        // typing into the account box while the repeat box is still empty leaves the button
        // disabled.
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both the local copy and the static copy are updated before the check below, so
                // the check already sees the new account value.
                account = editable.toString();
                Constant.EDT_ACCOUNT = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_s));
                    if (!TextUtils.isEmpty(account)
                            && !TextUtils.isEmpty(passWord)
                            && !TextUtils.isEmpty(passWordAgn)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        // Applies the same rule as the account watcher, to the password field.
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constant.EDT_PASSWORD = editable.toString();
                passWord = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(account)
                            && !TextUtils.isEmpty(passWord)
                            && !TextUtils.isEmpty(passWordAgn)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        // Applies the same rule again, to the repeated password; the button state depends only on
        // emptiness, and whether the two passwords match is checked only on click.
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
                Constant.EDT_PASSWORD_AGAIN = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoPasswordAgn.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPasswordAgn.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(account)
                            && !TextUtils.isEmpty(passWord)
                            && !TextUtils.isEmpty(passWordAgn)) {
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
     * Back and the switch-to-phone link both just close this screen; the next button validates the
     * input and then registers or moves on.
     */
    @OnClick({R.id.btn_back, R.id.btn_next, R.id.btn_to_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                // Checks run in order and stop at the first failure: account length, then password
                // length, then equality of the two passwords. For example, the 5-character account
                // "abc12" is rejected before either password is looked at.
                if (account.length() < 6) {
                    MCUtils.TS("账号为6-15位字母或数字组合");
                    return;
                }
                if (passWord.length() < 6) {
                    MCUtils.TS("密码为6-15位字母或数字组合");
                    return;
                }
                if (!passWord.equals(passWordAgn)) {
                    MCUtils.TS("两次输入的密码不一致");
                    return;
                }
                // With REAL_REGISTER 0 the server call happens here. Otherwise register_type 2
                // plus the account and password go to RegisterAuthenticationActivity, and this
                // screen stays open underneath.
                if (Constant.REAL_REGISTER == 0) {
                    startRegister(account, passWord);
                } else {
                    Intent intent = new Intent(RegisterAccountActivity.this, RegisterAuthenticationActivity.class);
                    intent.putExtra("register_type", 2);
                    intent.putExtra("register_account", account);
                    intent.putExtra("register_password", passWord);
                    startActivity(intent);
                }
                break;
            case R.id.btn_to_phone:
                finish();
                break;
        }
    }

    /**
     * 注册
     *
     * @param account  账号
     * @param password 密码
     */
    private void startRegister(String account, String password) {
        // Sends the account as the phone parameter, with type "2", to HttpCom.PHONE_REGISTER; the
        // loading dialog shown here is dismissed in both the success and the error callback.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
                .tag(this)
                .params("phone", account)//账号
                .params("password", password)//密码
                .params("type", "2")//类型
                .execute(new JsonCallback<McResponse<RegisterBean>>() {
                    @Override
                    public void onSuccess(com.dradaro.intermodal.http.okgo.model.Response<McResponse<RegisterBean>> response) {
                        // The reply's token, user id and account are stored as a DBUser through
                        // SQLiteDbHelper.addUser.
                        RegisterBean data = response.body().data;
                        DBUser dbUser = new DBUser();
                        dbUser.token = data.getToken();
                        dbUser.id = data.getUser_id();
                        dbUser.account = data.getAccount();
                        SQLiteDbHelper.addUser(dbUser);
                        MCUtils.TS("注册成功");
                        MCUtils.DissLoadDialog();
                        // Each earlier login or registration screen that is still alive is closed
                        // through its static instance handle, then this screen finishes, so the
                        // user leaves the whole sign-in flow.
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
                    public void onError(com.dradaro.intermodal.http.okgo.model.Response<McResponse<RegisterBean>> response) {
                        MCUtils.DissLoadDialog();
                        // A message is logged and shown only when the response carries an
                        // exception; otherwise the dialog just closes with no message.
                        if (response.getException() != null) {
                            MCLog.e("注册失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handle is cleared only if it still points here, so a newer instance that set it in
        // its own onCreate before this one is destroyed keeps its handle.
        if (instance == this) instance = null;
    }
}
