/*
 * Account-and-password login screen that also offers QQ and WeChat sign-in when the server enables
 * them. Two text watchers copy each field into the `account` and `password` fields and enable the
 * login button only while both are non-empty. `startLogin`, `QQLoginOk` and `WXLoginOk` each post
 * credentials to the server and handle success the same way: store the returned user in SQLite,
 * close `LoginPhoneActivity` if it is open, notify every `LoginNotice` listener, then finish this
 * screen. QQ results come back through `onActivityResult`, which hands them to the Tencent SDK
 * with the shared `qqListener`. Registration is reached only after the `USER_IS_BAN` request
 * succeeds.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.Intent;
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

import com.blankj.utilcode.util.BusUtils;
import com.tencent.tauth.Tencent;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.LoginBean;
import com.dradaro.intermodal.bean.ThirdLoginTypeBean;
import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.interfaces.LoginNotice;
import com.dradaro.intermodal.third.QQListener;
import com.dradaro.intermodal.third.ThirdLoginBean;
import com.dradaro.intermodal.third.ThirdUtils;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.BusManager;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.tools.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * Reads the typed values from the `account` and `password` fields kept by the watchers, not from
 * the EditTexts, so every check depends on those watchers having run.
 */
public class LoginAccountActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_welcome)
    TextView     tvWelcome;
    @BindView(R.id.img_ico_account)
    ImageView    imgIcoAccount;
    @BindView(R.id.edt_account)
    EditText     edtAccount;
    @BindView(R.id.btn_delate_account)
    ImageView    btnDelateAccount;
    @BindView(R.id.img_ico_password)
    ImageView    imgIcoPassword;
    @BindView(R.id.edt_password)
    EditText     edtPassword;
    @BindView(R.id.btn_see)
    RelativeLayout      btnSee;
    @BindView(R.id.img_see)
    ImageView imgSee;
    @BindView(R.id.btn_forget_password)
    TextView     btnForgetPassword;
    @BindView(R.id.btn_login)
    TextView     btnLogin;
    @BindView(R.id.btn_tv_register)
    TextView     btnTvRegister;
    @BindView(R.id.btn_tv_code_login)
    TextView     btnTvCodeLogin;
    @BindView(R.id.btn_wx)
    ImageView    btnWx;
    @BindView(R.id.btn_qq)
    ImageView    btnQq;
    @BindView(R.id.btn_delate_password)
    ImageView    btnDelatePassword;
    @BindView(R.id.layout_third_login)
    LinearLayout layoutThirdLogin;

    /**
     * True while the password is shown as plain text; it starts false, so the first tap on the eye
     * button switches to plain text.
     */
    private boolean canSee;
    /**
     * Created on the first QQ tap and reused afterwards; `onActivityResult` passes it to Tencent
     * even while it is still null.
     */
    private QQListener qqListener;
    /**
     * Holds whatever `ThirdUtils.QQLogin` returned for the latest QQ attempt.
     */
    private Tencent    tencent;
    /**
     * Set in `onCreate` to the most recently created instance, so code outside this class can
     * reach the live screen through it.
     */
    public static LoginAccountActivity instance;
    /**
     * Null until the first edit; `TextUtils.isEmpty` treats null and "" alike, so the button logic
     * works before any typing.
     */
    private String account;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_account);
        BarUtils.setStatusBarLightMode(this);
        // Binding must come before any use of the bound views, such as `layoutThirdLogin` on the
        // next lines.
        ButterKnife.bind(this);
        // Paired with `BusUtils.unregister` in `onDestroy`.
        BusUtils.register(this);
        // Third-party buttons stay hidden until `getThirdLogin` reports at least one enabled
        // method; if that request fails they stay hidden.
        layoutThirdLogin.setVisibility(View.GONE);
        getThirdLogin();
        // A non-empty `Constant.appName` takes precedence over the `app_name` string resource in
        // the greeting.
        if (!TextUtils.isEmpty(Constant.appName)) {
            tvWelcome.setText("您好，\n欢迎来到" + Constant.appName);
        } else {
            String appName = getString(R.string.app_name);
            tvWelcome.setText("您好，\n欢迎来到" + appName);
        }
        instance = this;
        // Starts disabled; only the text watchers below enable it, and only once both fields have
        // text.
        btnLogin.setEnabled(false);
        MCUtils.setEditNoInputSpace(edtAccount, 0);
        MCUtils.setEditNoInputSpace(edtPassword, 0);
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic `setText` calls for prefill
                // and the clear button, so `account` always matches the field.
                account = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnDelateAccount.setVisibility(View.GONE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_n));
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelateAccount.setVisibility(View.VISIBLE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_s));
                    // Typing into the account field enables login only if a password is already
                    // present, e.g. account "a" with an empty password leaves the button disabled
                    // and grey.
                    if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(account)) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the account watcher; the clear-password button's visibility is not
                // changed here.
                password = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    // Both fields must be non-empty: a password typed while the account is empty
                    // keeps the button disabled.
                    if (!TextUtils.isEmpty(account)) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        // Prefills the last saved account. `setText` fires the account watcher, which shows the
        // clear button and icon state, and the cursor is then moved to the end of the text.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getLoginAccount(this))) {
            edtAccount.setText(SharedPreferencesUtils.getLoginAccount(this));
            Editable editable=edtAccount.getText();
            Selection.setSelection(editable,editable.length());
        }
    }

    /**
     * One handler for every button on the screen, dispatched by view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_delate_account, R.id.btn_delate_password, R.id.btn_see,
            R.id.btn_forget_password, R.id.btn_login, R.id.btn_tv_register, R.id.btn_tv_code_login,
            R.id.btn_wx, R.id.btn_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate_account:
                // Setting "" triggers the watcher, which hides the clear button and disables
                // login.
                edtAccount.setText("");
                break;
            case R.id.btn_delate_password:
                edtPassword.setText("");
                break;
            case R.id.btn_see:
                // Toggles between masked and plain display and swaps the eye icon to match
                // `canSee`.
                if (canSee) {
                    canSee = false;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSee = true;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the transformation method
                // changes.
                Editable editable=edtPassword.getText();
                Selection.setSelection(editable,editable.length());
                break;
            case R.id.btn_forget_password:
                startActivity(new Intent(this, RetrievePasswordCheckAccountActivity.class));
                break;
            case R.id.btn_login:
                startLogin();
                break;
            case R.id.btn_tv_register:
                // Registration goes through `isBan`; the registration screen opens only if that
                // request succeeds.
                isBan();
                break;
            case R.id.btn_tv_code_login:
                startActivity(new Intent(this, LoginPhoneActivity.class));
                break;
            case R.id.btn_wx:
                ThirdUtils.WXLogin(this);
                break;
            case R.id.btn_qq:
                // Does nothing when QQ is not available on the device; `MCUtils.isQQAvilible`
                // decides this.
                if (!MCUtils.isQQAvilible(this)) {
                    return;
                }
                if (qqListener == null) {
                    qqListener = new QQListener(1);
                }
                tencent = ThirdUtils.QQLogin(this, qqListener);
                break;

        }
    }

    /**
     * 请求账号登录接口
     */
    private void startLogin() {
        // Repeats the watcher checks, then enforces only a minimum length: a five-character
        // password stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(account)) {
            MCUtils.TS("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MCUtils.TS("请输入密码");
            return;
        }
        if (password.length() < 6) {
            MCUtils.TS("密码由6-15位字母数字组合");
            return;
        }
        // The loading dialog opened here is dismissed in both `onSuccess` and `onError`.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<LoginBean>>post(HttpCom.ACCOUNT_LOGIN).tag(this)
                .params("account", account)
                .params("password", password).execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                // Stores token, user id and account as a new `DBUser`, then closes the phone-login
                // screen if it exists, so that neither login screen remains on the back stack.
                LoginBean bean = response.body().data;
                DBUser dbUser = new DBUser();
                dbUser.token = bean.getToken();
                dbUser.id = bean.getUser_id();
                dbUser.account = bean.getAccount();
                SQLiteDbHelper.addUser(dbUser);
                if(LoginPhoneActivity.instance!=null){
                    LoginPhoneActivity.instance.finish();
                }
                //通知监听界面
                ArrayList<LoginNotice>list=BusManager.getInstance().getBus();
                for (int i = 0; i <list.size() ; i++) {
                    list.get(i).LoginNotice();
                }
                MCUtils.DissLoadDialog();
                LoginAccountActivity.this.finish();
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                // A toast and log entry appear only when the response carries an exception;
                // otherwise the dialog simply closes.
                if (response.getException() != null) {
                    MCLog.e("登录失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * QQ登陆成功
     */
    public void QQLoginOk(ThirdLoginBean bean) {
        // Sends the QQ openid and access token with `login_type` "qq". This method does not open
        // the loading dialog itself, yet its callbacks dismiss it.
        OkGo.<McResponse<LoginBean>>post(HttpCom.USER_THIRDLOGIN).tag(this)
                .params("openid", bean.id)
                .params("login_type", "qq")
                .params("accessToken", bean.token).execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                // Same success sequence as `startLogin`: persist user, close the phone-login
                // screen, notify listeners, finish.
                LoginBean bean = response.body().data;
                DBUser dbUser = new DBUser();
                dbUser.token = bean.getToken();
                dbUser.id = bean.getUser_id();
                dbUser.account = bean.getAccount();
                SQLiteDbHelper.addUser(dbUser);
                if(LoginPhoneActivity.instance!=null){
                    LoginPhoneActivity.instance.finish();
                }
                //通知监听界面
                ArrayList<LoginNotice>list=BusManager.getInstance().getBus();
                for (int i = 0; i <list.size() ; i++) {
                    list.get(i).LoginNotice();
                }
                MCUtils.DissLoadDialog();
                LoginAccountActivity.this.finish();
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                // The error toast is prefixed with a QQ-specific message so the user can tell
                // which login path failed.
                if (response.getException() != null) {
                    MCUtils.TS("QQ登录失败," + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * 微信登陆请求服务器
     */
    public void WXLoginOk(ThirdLoginBean bean) {
        // WeChat differs from QQ only in sending the authorization `code` in place of an access
        // token, with `login_type` "wx".
        OkGo.<McResponse<LoginBean>>post(HttpCom.USER_THIRDLOGIN).tag(this)
                .params("login_type", "wx")
                .params("openid", bean.id)
                .params("code", bean.wxCode).execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                // Same success sequence as the other two login paths.
                LoginBean bean = response.body().data;
                DBUser dbUser = new DBUser();
                dbUser.token = bean.getToken();
                dbUser.id = bean.getUser_id();
                dbUser.account = bean.getAccount();
                SQLiteDbHelper.addUser(dbUser);
                if(LoginPhoneActivity.instance!=null){
                    LoginPhoneActivity.instance.finish();
                }
                //通知监听界面
                ArrayList<LoginNotice>list=BusManager.getInstance().getBus();
                for (int i = 0; i <list.size() ; i++) {
                    list.get(i).LoginNotice();
                }
                MCUtils.DissLoadDialog();
                LoginAccountActivity.this.finish();
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                // As in the other error handlers, the dialog closes first and a message is shown
                // only when an exception exists.
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCUtils.TS("微信登录失败," + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * 判断IP是否被禁用注册
     */
    private void isBan() {
        // Blocks the screen with the loading dialog until the check answers; both callbacks
        // dismiss it.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.USER_IS_BAN).tag(this).execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // Any successful response opens `RegisterPhoneActivity`; the response body is not
                // inspected.
                LoginAccountActivity.this.startActivity(new Intent(LoginAccountActivity.this, RegisterPhoneActivity.class));
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("查询当前IP是否被禁用注册失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    private void getThirdLogin() {
        // Asks the server which third-party logins are enabled; a flag equal to 1 means enabled.
        OkGo.<McResponse<ThirdLoginTypeBean>>post(HttpCom.THIRD_LOGIN_TYPE).tag(this).execute(new JsonCallback<McResponse<ThirdLoginTypeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<ThirdLoginTypeBean>> response) {
                ThirdLoginTypeBean bean = response.body().data;
                // Example: qq=1, wx=0 makes the layout visible with the QQ button shown and WeChat
                // gone; if neither flag is 1 the layout keeps the GONE set in `onCreate`.
                if (bean.getQq() == 1 || bean.getWx() == 1) {
                    layoutThirdLogin.setVisibility(View.VISIBLE);
                    if (bean.getQq() == 1) {
                        btnQq.setVisibility(View.VISIBLE);
                    } else {
                        btnQq.setVisibility(View.GONE);
                    }
                    if (bean.getWx() == 1) {
                        btnWx.setVisibility(View.VISIBLE);
                    } else {
                        btnWx.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ThirdLoginTypeBean>> response) {
                // Failure leaves the third-party area hidden and shows the error only when an
                // exception is present.
                if (response.getException() != null) {
                    MCLog.e("查询第三方登录开关方式失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MCLog.e("结果", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Every result is forwarded to the Tencent SDK with `qqListener`, whatever its request
        // code.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        // QQ SDK API request code
        if (requestCode == 10100) {
            // For this request code the result data is also passed to `handleResultData` with the
            // same listener.
            Tencent.handleResultData(data, qqListener);
        }
        // The superclass handler runs after the Tencent SDK has seen the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the `BusUtils.register` from `onCreate`; `instance` is not reset here.
        BusUtils.unregister(this);
    }
}
