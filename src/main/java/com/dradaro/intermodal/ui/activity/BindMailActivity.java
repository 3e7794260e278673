/*
 * Binds an email address in three steps shown one at a time by toggling layout1, layout2 and
 * layout3, with TYPE recording the step (1 enter address, 2 enter code, 3 done). Step 1 enables
 * Next only for a valid address. sendMailCode requests a code, remembers the address in bindMail
 * and starts a 60-second resend countdown. Step 2 enables Next once the code view is complete, and
 * bindMail(...) submits the address and code. The single timer field drives the resend label, and
 * getTimein starts a countdown only when that field is null.
 */
package com.dradaro.intermodal.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jyn.vcview.VerificationCodeView;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.HandleBackUtil;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

/**
 * 绑定邮箱界面
 */
public class BindMailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_1_mail)
    EditText edt1Mail;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.tv_2_mail)
    TextView tv2Mail;
    @BindView(R.id.tv_2_time)
    TextView tv2Time;
    @BindView(R.id.verificationCodeView)
    VerificationCodeView verificationCodeView;
    @BindView(R.id.btn_2_next)
    TextView btn2Next;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    @BindView(R.id.btn_3_next)
    TextView btn3Next;
    @BindView(R.id.layout_3)
    LinearLayout layout3;

    /**
     * Back handling depends on it: only step 2 goes back to step 1, while steps 1 and 3 close the
     * screen.
     */
    private int TYPE = 1; //1输入邮箱，2输入验证码，3绑定成功

    private CountDownTimer timer;
    private String mail;   //邮箱
    /**
     * Compared with the current input so that returning with the same address skips a second
     * request.
     */
    private String bindMail; //已发送验证码的邮箱
    private String code;   //验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_mail);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // TYPE is already 1 from its initializer, so this initial state matches showStep1.
        tvTitle.setText("输入邮箱");
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);

        // Both Next buttons start disabled; their listeners enable them only for a valid address
        // or a complete code.
        btn1Next.setEnabled(false);
        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        btn2Next.setEnabled(false);
        btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));

        //限制邮箱不输入空格
        MCUtils.setEditNoInputSpace(edt1Mail, 0);

        edt1Mail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // mail is the value used by every later step, including the code request and the
                // final bind.
                mail = s.toString();
                //邮箱格式正确才能下一步
                if (MCUtils.isEmail(mail)) {
                    btn1Next.setEnabled(true);
                    btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                } else {
                    btn1Next.setEnabled(false);
                    btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                }
            }
        });

        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Any change to the code disables Next again, so an incomplete code cannot be
                // submitted; code itself is only set on completion.
                btn2Next.setEnabled(false);
                btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
            }

            @Override
            public void onComplete(View view, String content) {
                btn2Next.setEnabled(true);
                btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                code = content;
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_1_next, R.id.tv_2_time, R.id.btn_2_next, R.id.btn_3_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (TYPE == 2) {
                    showStep1();
                } else
                    finish();
                break;
            case R.id.btn_1_next:
                //验证码已发送到该邮箱，直接输入验证码
                if (mail.equals(bindMail)) {
                    showStep2();
                } else {
                    //倒计时中，强行发送验证码停止倒计时
                    if (timer != null) {
                        timer.cancel();
                        timer.onFinish();
                        timer = null;
                    }
                    sendMailCode(mail);
                }
                break;
            case R.id.tv_2_time:
                //倒计时中，强行发送验证码停止倒计时
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendMailCode(mail);
                break;
            case R.id.btn_2_next:
                // code is the value stored by the last onComplete; this button is enabled only
                // after that call.
                bindMail(mail, code);
                break;
            case R.id.btn_3_next:
                finish();
                break;
        }
    }

    private void showStep1() {
        tvTitle.setText("输入邮箱");
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
        TYPE = 1;
    }

    private void showStep2() {
        tvTitle.setText("验证邮箱");
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.VISIBLE);
        layout3.setVisibility(View.GONE);
        TYPE = 2;
        // Focus and keyboard are requested 100 ms later, after the newly visible layout has had a
        // chance to lay out; the null check covers a missing input service.
        verificationCodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                verificationCodeView.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) BindMailActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(verificationCodeView, 0);
                }
            }
        }, 100);
        tv2Mail.setText("验证码发送至：" + MCUtils.hiddenMail(mail));
    }

    /**
     * 发送邮箱验证码
     */
    private void sendMailCode(final String email) {
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.GET_MAIL_CODE)
                .tag(this)
                .params("email", email)
                .params("reg", "4")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("验证码发放成功，请注意查收");
                        // Recorded only on success, so after a failed request the next click on
                        // Next sends again.
                        bindMail = email;
                        showStep2();
                        // Starts the countdown on the resend label; getTimein skips this if a
                        // timer is still referenced.
                        getTimein(tv2Time);
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (null != response.getException()) {
                            MCLog.e("发送邮箱验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 绑定邮箱
     */
    private void bindMail(String email, String code) {
        MCUtils.ShowLoadDialog(this);
        // Submits the address and the code captured by onComplete; a rejected code comes back
        // through onError and keeps step 2 open.
        OkGo.<McResponse<Object>>post(HttpCom.BIND_MAIL)
                .tag(this)
                .params("email", email)
                .params("code", code)
                .params("is_bind", "1")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Hides the keyboard opened for the code view before switching to the
                        // success step.
                        imm.hideSoftInputFromWindow(verificationCodeView.getWindowToken(), 0);
                        tvTitle.setText("绑定成功");
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.GONE);
                        layout3.setVisibility(View.VISIBLE);
                        // With TYPE at 3, both back paths close the screen instead of returning to
                        // step 1.
                        TYPE = 3;
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (null != response.getException()) {
                            MCLog.e("检验验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 获取验证码倒计时
     */
    private void getTimein(final TextView btnCode) {
        // Guards against a second countdown. While timer is referenced, even after a countdown has
        // finished on its own, no new one starts, which is why the click handlers null it first.
        if (timer != null) return;
        // The label stays disabled for the whole countdown and is re-enabled only in onFinish.
        btnCode.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Floors to whole seconds; for example, 59,600 ms left shows "59s".
                l = l / 1000;
                String str = l + "s";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                // The span colours only the countdown text; onFinish sets the label's own text
                // colour for the resend prompt.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                btnCode.setText(builder);
            }

            @Override
            public void onFinish() {
                btnCode.setTextColor(Color.parseColor("#2089FE"));
                btnCode.setText("重发验证码");
                btnCode.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    public void onBackPressed() {
        // HandleBackUtil gets the first chance to consume back; otherwise back follows the same
        // step rule as the back button.
        if (!HandleBackUtil.handleBackPress(this)) {
            if (TYPE == 2) {
                showStep1();
            } else
                finish();
        }
    }
}
