/*
 * Lets a logged-in user change their password through three masked fields: old, new, and a repeat
 * of the new one. A text watcher on each field copies its text into a String field and keeps the
 * OK button enabled only while all three strings are non-empty. One click handler clears fields,
 * toggles their visibility, or submits. On submit, changePassword checks the lengths and that the
 * two new entries match, then posts to the server. On success it replaces the stored login record
 * with one carrying the returned token, closes the profile screen if it is open, and finishes this
 * screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.ChangePasswordBean;
import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_old_password_delate)
    ImageView btnOldPasswordDelate;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.btn_old_passwordsee)
    RelativeLayout btnOldPasswordsee;
    @BindView(R.id.btn_new_password_delate)
    ImageView btnNewPasswordDelate;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.btn_new_passwordsee)
    RelativeLayout btnNewPasswordsee;
    @BindView(R.id.btn_again_password_delate)
    ImageView btnAgainPasswordDelate;
    @BindView(R.id.edt_again_password)
    EditText edtAgainPassword;
    @BindView(R.id.btn_again_passwordsee)
    RelativeLayout btnAgainPasswordsee;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.img_ico_old_password)
    ImageView imgIcoOldPassword;
    @BindView(R.id.img_old_password_see)
    ImageView imgOldPasswordSee;
    @BindView(R.id.img_ico_new_password)
    ImageView imgIcoNewPassword;
    @BindView(R.id.img_new_passwordsee)
    ImageView imgNewPasswordsee;
    @BindView(R.id.img_ico_again_password)
    ImageView imgIcoAgainPassword;
    @BindView(R.id.img_again_password_see)
    ImageView imgAgainPasswordSee;
    /**
     * Mirrors of the three fields' text, written only by the text watchers; they stay null until
     * the matching field is first edited, and changePassword reads them instead of the EditTexts.
     */
    private String oldPassword;
    private String newPassword;
    private String againPassword;

    /**
     * Each flag records whether its field currently shows plain text; all start false, matching
     * the masked state the fields start in.
     */
    private boolean oldPasswordCanSee;
    private boolean newPasswordCanSee;
    private boolean againPasswordCanSee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_password);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // OK starts disabled because no field holds text yet; the watchers below re-enable it once
        // all three have text.
        btnOk.setEnabled(false);

        // Each field gets the same limit argument, 15, which matches the upper bound in the length
        // prompt shown by changePassword.
        MCUtils.setEditNoInputSpace(edtOldPassword, 15);
        MCUtils.setEditNoInputSpace(edtNewPassword, 15);
        MCUtils.setEditNoInputSpace(edtAgainPassword, 15);

        edtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is stored before the empty check, so clearing it leaves an empty
                // string rather than the old value, and the other watchers then see it as empty.
                oldPassword = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnOldPasswordDelate.setVisibility(View.GONE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    // Emptying any one field disables OK at once, whatever the other two hold.
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    // OK is enabled only when this field and both others are non-empty, e.g.
                    // typing into old while new and again already hold text. Otherwise OK keeps
                    // its current state.
                    if (!TextUtils.isEmpty(newPassword)
                            && !TextUtils.isEmpty(againPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                    btnOldPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                }
            }
        });
        edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the old-password watcher: store the text, disable OK when empty,
                // enable it only when the other two are also non-empty.
                newPassword = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnNewPasswordDelate.setVisibility(View.GONE);
                    imgIcoNewPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnNewPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoNewPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(oldPassword)
                            && !TextUtils.isEmpty(againPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });
        edtAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again for the repeat field, checking old and new before enabling OK.
                againPassword = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnAgainPasswordDelate.setVisibility(View.GONE);
                    imgIcoAgainPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnAgainPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoAgainPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(oldPassword)
                            && !TextUtils.isEmpty(newPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_back,
            R.id.btn_old_password_delate,
            R.id.btn_old_passwordsee,
            R.id.btn_new_password_delate,
            R.id.btn_new_passwordsee,
            R.id.btn_again_password_delate,
            R.id.btn_again_passwordsee,
            R.id.btn_ok})
    public void onViewClicked(View view) {
        Editable etext;
        // Each case handles one of the ids listed in the annotation, and ids not listed never
        // reach this method.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_old_password_delate:
                // Setting empty text fires that field's watcher, which nulls nothing but stores
                // "", hides the clear icon, and disables OK.
                edtOldPassword.setText("");
                break;
            case R.id.btn_old_passwordsee:
                // Toggles between masked and plain display and swaps the eye icon to match; the
                // flag is flipped first so the next tap takes the other branch.
                if (oldPasswordCanSee) {
                    oldPasswordCanSee = false;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    oldPasswordCanSee = true;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the caret, so it is put back at the
                // end of the text to let typing continue where it left off.
                etext = edtOldPassword.getText();
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.btn_new_password_delate:
                edtNewPassword.setText("");
                break;
            case R.id.btn_new_passwordsee:
                if (newPasswordCanSee) {
                    newPasswordCanSee = false;
                    imgNewPasswordsee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    newPasswordCanSee = true;
                    imgNewPasswordsee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etext = edtNewPassword.getText();
                Selection.setSelection(etext, etext.length());
                break;
            case R.id.btn_again_password_delate:
                edtAgainPassword.setText("");
                break;
            case R.id.btn_again_passwordsee:
                if (againPasswordCanSee) {
                    againPasswordCanSee = false;
                    imgAgainPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    againPasswordCanSee = true;
                    imgAgainPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etext = edtAgainPassword.getText();
                Selection.setSelection(etext, etext.length());
                break;
            // OK is only enabled while all three strings are non-empty, so changePassword never
            // sees a null field from this path.
            case R.id.btn_ok:
                changePassword();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        // Each entry must have at least 6 characters. For example, old "abc123", new "abc12",
        // repeat "abc12" fails here on the new password, before any match check or network call.
        if (oldPassword.length() < 6 || newPassword.length() < 6 || againPassword.length() < 6) {
            MCUtils.TS("密码由6-15位字母数字组合");
            return;
        }
        // Only the two new entries are compared; the old password is checked by the server.
        if (!newPassword.equals(againPassword)) {
            MCUtils.TS("两次输入的密码不一致");
            return;
        }

        // The loading dialog is dismissed in both callbacks, but onSuccess dismisses it only after
        // its stored-user work is done.
        MCUtils.ShowLoadDialog(this);
        // Tagging the request with this activity ties it to the screen. The user id comes from the
        // stored login record, and the repeat entry is not sent because it was already checked
        // against the new password.
        OkGo.<McResponse<ChangePasswordBean>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .params("code_type", "pwd")
                .params("old_password", oldPassword)
                .params("password", newPassword)
                .execute(new JsonCallback<McResponse<ChangePasswordBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ChangePasswordBean>> response) {
                        // The response data supplies the new token, which replaces the one in the
                        // stored login record.
                        ChangePasswordBean reps = response.body().data;
                        // The id and account are read before deleteLoginUser runs, so the rebuilt
                        // record keeps them and only the token changes.
                        String id = SQLiteDbHelper.getUser().id;
                        String account = SQLiteDbHelper.getUser().account;
                        SQLiteDbHelper.deleteLoginUser();
                        DBUser user = new DBUser();
                        user.token = reps.getToken();
                        user.id = id;
                        user.account = account;
                        SQLiteDbHelper.addUser(user);
                        //清除掉个人中心页面
                        if (UserInfoActivity.instance != null) {
                            // The profile screen exposes a static instance; finishing it here
                            // closes that screen along with this one.
                            UserInfoActivity.instance.finish();
                        }
                        MCUtils.TS("密码重置成功");
                        MCUtils.DissLoadDialog();
                        ChangePasswordActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ChangePasswordBean>> response) {
                        MCUtils.DissLoadDialog();
                        // A message is shown only when the response carries an exception;
                        // otherwise the dialog is closed silently and the user stays on this
                        // screen to retry.
                        if (response.getException() != null) {
                            MCLog.e("修改昵称失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
