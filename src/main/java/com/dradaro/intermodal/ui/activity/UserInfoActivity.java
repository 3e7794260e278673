/*
 * Shows the personal center, with account, nickname, phone, mail and real-name status, and opens
 * the screens that change them. User info is fetched again on every onResume so that values edited
 * elsewhere appear on return. Clicks other than back do nothing until that fetch has filled
 * userInfo. When launched with isChangeHeadImg, the screen opens an image picker and uploads the
 * chosen picture as Base64. With isBindQQ, and when MCUtils.isQQAvilible passes, it starts QQ
 * login, whose results reach QQListener through onActivityResult; QQBindOk posts a binding for a
 * given openid and token.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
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
import com.dradaro.intermodal.third.QQListener;
import com.dradaro.intermodal.third.ThirdLoginBean;
import com.dradaro.intermodal.third.ThirdUtils;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 个人中心
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Static reference set in onCreate so other code can reach the live screen; nothing in this
     * class clears it.
     */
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

    /**
     * Stays null until the first getUserInfo succeeds; onViewClicked relies on this to ignore
     * early taps.
     */
    private UserInfoBean userInfo;

    //选择头像图片
    private static final int REQUEST_HEAD_IMG = 102;
    /**
     * Created only on the QQ-binding launch path; while it is null, onActivityResult skips the
     * Tencent SDK hand-off.
     */
    private QQListener qqListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;

        //网页调起：修改头像、绑定QQ
        if (getIntent().getBooleanExtra("isChangeHeadImg", false)) {
            // If both extras are set, the image picker takes priority and QQ login is skipped.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(Intent.createChooser(pick, "选择头像"), REQUEST_HEAD_IMG);
        } else if (getIntent().getBooleanExtra("isBindQQ", false) && MCUtils.isQQAvilible(this)) {
            // The 2 is passed to QQListener as given.
            qqListener = new QQListener(2);
            ThirdUtils.QQLogin(this, qqListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (qqListener != null) {
            // While a QQ login was started, the Tencent SDK sees every result first, whatever the
            // request code.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a content URI leads to an upload; a cancelled picker does
        // not return RESULT_OK, so nothing happens.
        if (requestCode == REQUEST_HEAD_IMG && resultCode == RESULT_OK && data != null && data.getData() != null) {
            changeHeadImg(data.getData());
        }
    }

    /**
     * 上传选中的图片作为新头像（Base64）
     */
    private void changeHeadImg(Uri uri) {
        String image;
        // try-with-resources closes the stream on every path. RuntimeException is caught alongside
        // IOException, so a failing read, including a null stream, only logs and shows a toast.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads in 8192-byte chunks until read returns -1; a 20000-byte image takes reads of
            // 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // NO_WRAP keeps the Base64 text on one line with no inserted newlines, so it is sent
            // as a single form value.
            image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            MCLog.e("读取头像图片失败", e.toString());
            MCUtils.TS("读取图片失败");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.CHANGE_HEAD_IMG)
                .tag(this)
                .params("head_img", image)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("头像修改成功");
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("修改头像失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * QQ授权成功后绑定到当前账号（QQListener 回调）
     */
    public void QQBindOk(ThirdLoginBean bean) {
        // Sends the openid and access token from the QQ login as form parameters; success only
        // shows a toast and refreshes nothing on screen.
        OkGo.<McResponse<Object>>post(HttpCom.BIND_QQ)
                .tag(this)
                .params("openid", bean.id)
                .params("accessToken", bean.token)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.TS("QQ绑定成功");
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        if (response.getException() != null) {
                            MCLog.e("绑定QQ失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Also runs on the first start, so this is where user info is first loaded.
        super.onResume();
        //从修改页面返回时刷新
        getUserInfo();
    }

    @OnClick({R.id.btn_back, R.id.btn_nickname, R.id.btn_change_password, R.id.btn_pay_password,
            R.id.btn_phone, R.id.btn_mail, R.id.btn_authentication})
    public void onViewClicked(View view) {
        // Back is handled before the null check so the screen can be left while info is still
        // loading.
        if (view.getId() == R.id.btn_back) {
            finish();
            return;
        }
        //用户信息未加载
        if (userInfo == null) {
            // Taps that arrive before the first response are dropped, not queued, so the user must
            // tap again.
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
            // An empty or null phone opens binding; otherwise the bound number is passed to the
            // unbind screen, so changing the number means unbinding first.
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
            // Follows the same rule as the phone: an empty or null email opens binding, and an
            // existing one goes to the unbind screen.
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
        // Uses the id of the user stored locally through SQLiteDbHelper, so a user must already be
        // saved there.
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        // Each response replaces userInfo, so later taps use the newest values. An
                        // empty phone, mail or real name shows 未绑定 or 未认证, and any other value is
                        // masked by the MCUtils helpers.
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
