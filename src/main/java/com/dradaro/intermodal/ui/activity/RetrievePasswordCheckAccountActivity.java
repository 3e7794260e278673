/*
 * First step of password recovery. The user types an account, which is posted to the account-check
 * endpoint. The returned user id and account are passed to RetrievePasswordActivity. A text
 * watcher keeps the account field, the clear button, the icon and the next button in step with the
 * input, so next is only enabled when the input is non-empty. This activity stays open underneath
 * the next screen and publishes itself through a static field.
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
import com.dradaro.intermodal.bean.CheckAccountBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

/**
 * 找回密码第一步：输入账号，查询到账号后进入验证手机号或邮箱
 */
public class RetrievePasswordCheckAccountActivity extends BaseActivity {
    /**
     * Public static handle to the last created instance, assigned in onCreate.
     */
    public static RetrievePasswordCheckAccountActivity instance = null;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_account)
    ImageView imgIcoAccount;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * Kept current by the text watcher and read when the account check is posted.
     */
    private String account;//输入的账号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_retrieve_password_check_account);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;
        // Disabled until the watcher sees non-empty text.
        btnNext.setEnabled(false);
        MCUtils.setEditNoInputSpace(edtAccount, 15);
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "a" shows the clear button, switches the icon and enables
                // next. Deleting back to "" reverses all three.
                account = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    btnDelate.setVisibility(View.GONE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_s));
                    btnNext.setEnabled(true);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_delate, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate:
                // Setting empty text fires the watcher, which hides this button and disables next.
                edtAccount.setText("");
                break;
            case R.id.btn_next:
                checkAccount();
                break;
        }
    }

    /**
     * 查询账号
     */
    private void checkAccount() {
        // The loading dialog is dismissed in both callbacks.
        MCUtils.ShowLoadDialog(RetrievePasswordCheckAccountActivity.this);
        OkGo.<McResponse<CheckAccountBean>>post(HttpCom.CHECK_ACCOUNT)
                .tag(this)
                .params("account", account)
                .execute(new JsonCallback<McResponse<CheckAccountBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<CheckAccountBean>> response) {
                        // The response's user id and account become the "userid" and "account"
                        // extras for the next screen. This activity is not finished.
                        CheckAccountBean data = response.body().data;
                        MCUtils.DissLoadDialog();
                        Intent intent = new Intent(RetrievePasswordCheckAccountActivity.this, RetrievePasswordActivity.class);
                        intent.putExtra("userid", data.getUser_id());
                        intent.putExtra("account", data.getAccount());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<CheckAccountBean>> response) {
                        // The dialog is always dismissed. The log entry and the toast appear only
                        // when an exception is attached.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("查询账号失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
