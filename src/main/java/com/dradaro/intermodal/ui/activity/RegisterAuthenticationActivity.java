/*
 * Final step of registration. It collects a real name and an ID card number, then posts them with
 * the account details handed over by the previous screen. Typed values are mirrored into static
 * fields on Constant, so a later visit to this screen refills the inputs. The register button is
 * enabled only while both fields are non-empty. On success, the returned token, user id and
 * account are saved as a local user. Any still-open login, registration and set-password screens
 * are finished along with this one.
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
 * 注册实名认证：填写真实姓名和身份证号后注册。
 * register_type 1 手机号注册（phone、verificationCode），2 账号注册（register_account）
 */
public class RegisterAuthenticationActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.btn_register)
    TextView btnRegister;

    /**
     * 1 means phone registration and 2 means account registration. It defaults to 2 when the extra
     * is absent.
     */
    private int registerType;
    private String account;
    /**
     * Carried over from the earlier screen and sent unchanged in the request.
     */
    private String password;
    private String phone;
    private String verificationCode;
    //真实姓名
    private String realName;
    //身份证号
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_authentication);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        registerType = getIntent().getIntExtra("register_type", 2);
        account = getIntent().getStringExtra("register_account");
        password = getIntent().getStringExtra("register_password");
        phone = getIntent().getStringExtra("phone");
        verificationCode = getIntent().getStringExtra("verificationCode");
        // Starts disabled. It is re-enabled below, or later by the text watchers, once both fields
        // hold text.
        btnRegister.setEnabled(false);

        // 恢复上次填写的内容
        if (!TextUtils.isEmpty(Constant.EDT_REALN_NAME)) {
            realName = Constant.EDT_REALN_NAME;
            edtRealName.setText(Constant.EDT_REALN_NAME);
        }
        if (!TextUtils.isEmpty(Constant.EDT_ID_CARD)) {
            idCard = Constant.EDT_ID_CARD;
            edtIdCard.setText(Constant.EDT_ID_CARD);
        }
        // For example, returning with a name and an ID card both restored enables the button at
        // once, before any typing.
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard)) {
            btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
            btnRegister.setEnabled(true);
        }

        MCUtils.setEditNoInputSpace(edtRealName, 0);
        MCUtils.setEditNoInputSpace(edtIdCard, 18);
        edtRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both the instance field and the static copy are updated, so the value survives
                // leaving the screen.
                realName = editable.toString();
                Constant.EDT_REALN_NAME = editable.toString();
                // The button state is recomputed from both fields on every edit. Clearing the name
                // while the ID card is filled disables it again.
                if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard)) {
                    btnRegister.setEnabled(true);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                } else {
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                }
            }
        });
        edtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the name watcher. The ID card value is stored locally and in Constant,
                // then both fields are rechecked.
                idCard = editable.toString();
                Constant.EDT_ID_CARD = editable.toString();
                if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard)) {
                    btnRegister.setEnabled(true);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                } else {
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                }
            }
        });
    }

    /**
     * Both bound views share this handler, and the view id selects the action.
     */
    @OnClick({R.id.btn_back, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_register:
                startRegister();
                break;
        }
    }

    /**
     * 实名注册
     */
    private void startRegister() {
        // The loading dialog is shown before the request and dismissed in both callbacks.
        MCUtils.ShowLoadDialog(this);
        // The "phone" parameter carries phone for type 1 and account for any other type. For
        // example, type 2 sends register_account under "phone". The code parameter is whatever the
        // verificationCode extra held, or null if it was absent.
        OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
                .tag(this)
                .params("phone", registerType == 1 ? phone : account)//手机号或账号
                .params("code", verificationCode)//验证码，账号注册时为空
                .params("password", password)//密码
                .params("type", String.valueOf(registerType))//类型
                .params("real_name", realName)//真实姓名
                .params("idcard", idCard)//身份证号
                .execute(new JsonCallback<McResponse<RegisterBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<RegisterBean>> response) {
                        // The token, user id and account from the response become a DBUser that is
                        // saved through SQLiteDbHelper.
                        RegisterBean data = response.body().data;
                        DBUser dbUser = new DBUser();
                        dbUser.token = data.getToken();
                        dbUser.id = data.getUser_id();
                        dbUser.account = data.getAccount();
                        SQLiteDbHelper.addUser(dbUser);
                        MCUtils.TS("注册成功");
                        MCUtils.DissLoadDialog();
                        // Each of these screens is finished only if its static instance field is
                        // non-null. This closes the whole login and registration stack after a
                        // successful sign-up.
                        if (SetPasswordActivity.instance != null) {
                            SetPasswordActivity.instance.finish();
                        }
                        if (RegisterAccountActivity.instance != null) {
                            RegisterAccountActivity.instance.finish();
                        }
                        if (RegisterPhoneActivity.instance != null) {
                            RegisterPhoneActivity.instance.finish();
                        }
                        if (LoginPhoneActivity.instance != null) {
                            LoginPhoneActivity.instance.finish();
                        }
                        if (LoginAccountActivity.instance != null) {
                            LoginAccountActivity.instance.finish();
                        }
                        // This screen finishes itself last, after the earlier screens have been
                        // closed.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<RegisterBean>> response) {
                        // The dialog is always dismissed. The log entry and the toast appear only
                        // when an exception is attached.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("注册失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
