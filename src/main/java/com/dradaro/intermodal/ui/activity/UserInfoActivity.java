package com.dradaro.intermodal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.UserInfoBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

/**
 * 个人中心
 */
public class UserInfoActivity extends BaseActivity {

    public static UserInfoActivity instance;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.btn_nickname)
    LinearLayout btnNickname;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.btn_change_password)
    LinearLayout btnChangePassword;
    @BindView(R.id.btn_pay_password)
    LinearLayout btnPayPassword;
    @BindView(R.id.btn_phone)
    LinearLayout btnPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_mail)
    LinearLayout btnMail;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.btn_authentication)
    LinearLayout btnAuthentication;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;

    private UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从修改页面返回时刷新
        getUserInfo();
    }

    @OnClick({R.id.btn_back, R.id.btn_nickname, R.id.btn_change_password, R.id.btn_pay_password,
            R.id.btn_phone, R.id.btn_mail, R.id.btn_authentication})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
            return;
        }
        //用户信息未加载
        if (userInfo == null) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_nickname:
                intent = new Intent(this, SettingNickname.class);
                intent.putExtra("nickname", userInfo.getNickname());
                startActivity(intent);
                break;
            case R.id.btn_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.btn_pay_password:
                intent = new Intent(this, ChangePayPasswordActivity.class);
                intent.putExtra("user_phone", userInfo.getPhone());
                startActivity(intent);
                break;
            case R.id.btn_phone:
                //已绑定手机先解绑
                if (TextUtils.isEmpty(userInfo.getPhone())) {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                } else {
                    intent = new Intent(this, UnBindPhoneActivity.class);
                    intent.putExtra("bind_phone", userInfo.getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.btn_mail:
                //已绑定邮箱先解绑
                if (TextUtils.isEmpty(userInfo.getEmail())) {
                    startActivity(new Intent(this, BindMailActivity.class));
                } else {
                    intent = new Intent(this, UnBindMailActivity.class);
                    intent.putExtra("bind_mail", userInfo.getEmail());
                    startActivity(intent);
                }
                break;
            case R.id.btn_authentication:
                startActivity(new Intent(this, AuthenticationActivity.class));
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        userInfo = response.body().data;
                        tvAccount.setText(userInfo.getAccount());
                        tvNickname.setText(userInfo.getNickname());
                        tvPhone.setText(TextUtils.isEmpty(userInfo.getPhone()) ? "未绑定" : MCUtils.hiddenPhone(userInfo.getPhone()));
                        tvMail.setText(TextUtils.isEmpty(userInfo.getEmail()) ? "未绑定" : MCUtils.hiddenMail(userInfo.getEmail()));
                        tvAuthentication.setText(TextUtils.isEmpty(userInfo.getReal_name()) ? "未认证" : MCUtils.hiddenName(userInfo.getReal_name()));
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
