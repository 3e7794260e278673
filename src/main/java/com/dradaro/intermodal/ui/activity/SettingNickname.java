/*
 * Lets the user edit their nickname and send it to the server. A text watcher keeps the nickname
 * field in step with the input and switches the clear button, account icon and OK button between
 * their empty and filled looks. Prefilling the old nickname runs that same watcher. On OK, an
 * unchanged name just closes the screen; otherwise a POST with the stored user id is sent behind a
 * loading dialog, and the screen closes on success.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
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
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

public class SettingNickname extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_account)
    ImageView imgIcoAccount;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.btn_delate_nickname)
    ImageView btnDelateNickname;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    /**
     * Mirrors the edit field's text and is updated only by the watcher's afterTextChanged.
     */
    private String nickname;//昵称
    /**
     * Comes from the "nickname" intent extra and may be null when the caller sent none.
     */
    private String oldNickName;//旧昵称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_nickname);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        oldNickName = getIntent().getStringExtra("nickname");

        MCUtils.setEditNoInputSpace(edtNickname, 24);

        // Registered before the prefill below, so the setText there already runs this watcher.
        edtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                nickname = editable.toString();
                // An empty field hides the clear button, shows the unselected icon and disables
                // OK, so an empty name cannot be submitted from the button.
                if (TextUtils.isEmpty(editable.toString())) {
                    btnDelateNickname.setVisibility(View.GONE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_n));

                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelateNickname.setVisibility(View.VISIBLE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_s));

                    btnOk.setEnabled(true);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                }
            }
        });

        // Because the watcher is already attached, this setText sets nickname to the old value and
        // enables OK. The selection then puts the cursor after the last character, so "abc" gets
        // its caret at index 3.
        if (!TextUtils.isEmpty(oldNickName)) {
            edtNickname.setText(oldNickName);
            Editable text = edtNickname.getText();
            Selection.setSelection(text, text.length());
        }

    }

    @OnClick({R.id.btn_back, R.id.btn_delate_nickname, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate_nickname:
                // Clearing the text goes through the watcher, which hides this button and disables
                // OK again.
                edtNickname.setText("");
                break;
            case R.id.btn_ok:
                changeNickname();
                break;
        }
    }

    /**
     * 修改昵称
     */
    private void changeNickname() {
        // Exact string comparison: old "abc" and field "abc" close the screen with no request,
        // while "abc " would still be sent.
        if (nickname.equals(oldNickName)) {
            finish();
            return;
        }
        // The dialog is dismissed on success, and in onError only when the response carries an
        // exception.
        MCUtils.ShowLoadDialog(SettingNickname.this);
        // The user id is read from the local user record at click time; code_type tells the
        // endpoint which field the request changes.
        OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .params("code_type", "nickname")
                .params("nickname", nickname)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.TS("修改成功");
                        MCUtils.DissLoadDialog();
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        // Both the log entry and the toast use the text extracted from the failed
                        // response.
                        if (response.getException() != null) {
                            MCUtils.DissLoadDialog();
                            MCLog.e("修改昵称失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }

                    }
                });
    }
}
