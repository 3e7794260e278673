/*
 * Signs a user in with a phone number and a verification code. Two text watchers copy each field's
 * latest text into fields and enable the login button only when the code is non-empty and the
 * phone has exactly 11 characters. The code button checks the phone locally and posts it to
 * request a code; the login button posts both values, stores the returned user through
 * SQLiteDbHelper, closes this screen and any open LoginAccountActivity, and calls every listener
 * in BusManager's list.
 */
package com.dradaro.intermodal.ui.activity;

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
import com.dradaro.intermodal.bean.LoginBean;
import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.interfaces.LoginNotice;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.BusManager;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;

/**
 * 手机验证码登录
 */
public class LoginPhoneActivity extends BaseActivity {
    /**
     * Set to the newest instance in onCreate so other screens can reach it; nothing in this class
     * resets it.
     */
    public static LoginPhoneActivity instance = null;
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
    @BindView(R.id.btn_login)
    TextView btnLogin;
    /**
     * Updated by the phone watcher on every edit; null until the field is first changed.
     */
    private String phone;//输入的手机号码
    /**
     * Holds what the user typed into edtVerification, not a value from the server; null until that
     * field is first edited.
     */
    private String verificationCode;//获取的验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_phone);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;
        // Starts disabled because both fields are empty; only the two watchers below turn it on.
        btnLogin.setEnabled(false);
        MCUtils.setEditNoInputSpace(edtPhone, 11);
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
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    // Reads verificationCode kept by the other watcher, so whichever field is
                    // filled last makes the final decision.
                    if (!TextUtils.isEmpty(verificationCode) && phone.length() == 11) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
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
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                    // Requires exactly 11 characters: a 12-character phone leaves the button
                    // disabled even with a code present.
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_verification, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_verification:
                getVerificationCode(phone);
                break;
            case R.id.btn_login:
                startLogin();
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getVerificationCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (phone.length() < 11) {
            MCUtils.TS("请输入11位手机号码");
            return;
        }
        // The loading dialog is dismissed in both callbacks, so each path must keep its
        // DissLoadDialog call.
        MCUtils.ShowLoadDialog(LoginPhoneActivity.this);
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE)
                .tag(this)
                .params("phone", phone)
                .params("reg", "5")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.getTiming(btnVerification);
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("发送成功");
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // When the failed response carries no exception, the dialog closes without
                        // any message to the user.
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 请求验证码登录接口
     */
    private void startLogin() {
        MCUtils.ShowLoadDialog(LoginPhoneActivity.this);
        OkGo.<McResponse<LoginBean>>post(HttpCom.PHONE_LOGIN)
                .tag(this)
                .params("phone", phone)
                .params("code", verificationCode)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<LoginBean>> response) {
                        // Builds the stored user from the response's token, user id and account,
                        // and saves it before the listeners below are notified.
                        LoginBean bean = response.body().data;
                        DBUser dbUser = new DBUser();
                        dbUser.token = bean.getToken();
                        dbUser.id = bean.getUser_id();
                        dbUser.account = bean.getAccount();
                        SQLiteDbHelper.addUser(dbUser);
                        // Also finishes the open LoginAccountActivity, if any, so both login
                        // screens close together.
                        if (LoginAccountActivity.instance != null) {
                            LoginAccountActivity.instance.finish();
                        }
                        //通知监听界面
                        ArrayList<LoginNotice> list = BusManager.getInstance().getBus();
                        // Calls LoginNotice on each listener in list order; an empty list notifies
                        // nobody.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).LoginNotice();
                        }
                        MCUtils.DissLoadDialog();
                        // Finishes only after saving and notifying, so the dialog and screen stay
                        // up until those steps are done.
                        LoginPhoneActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<McResponse<LoginBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("登录失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
