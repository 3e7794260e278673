/*
 * Runs a two-step screen that removes the account's bound email. Step one (layout1, TYPE 1) shows
 * the masked address. Its next button posts a code request to GET_MAIL_CODE; on success the screen
 * moves to step two (layout2, TYPE 2) and starts a 60-second resend countdown. In step two,
 * btn2Next becomes usable once VerificationCodeView reports a complete code, and it posts the
 * email and code to BIND_MAIL; success opens BindMailActivity and finishes this screen. The click
 * handler, the network callbacks and back handling share TYPE, timer and code, and back from step
 * two returns to step one instead of closing.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
 * 解绑邮箱界面
 */
public class UnBindMailActivity extends BaseActivity {

    /**
     * These fields are filled in by ButterKnife.bind in onCreate, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1_mail)
    TextView tv1Mail;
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

    /**
     * Read from the "bind_mail" intent extra and sent unmasked in both requests; it is only
     * displayed through MCUtils.hiddenMail.
     */
    private String bindMail;
    /**
     * While non-null, getTimein will not start another countdown, so the click handlers cancel and
     * null it before resending; onFinish leaves it set.
     */
    private CountDownTimer timer;
    /**
     * Holds the last full code reported by onComplete; it is read when btn2Next is tapped.
     */
    private String code;
    /**
     * Current step, which decides whether back returns to step one or finishes the activity.
     */
    private int TYPE = 1; //1为第一步，2为第二步
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_un_bind_mail);
        BarUtils.setStatusBarLightMode(this);
        // Binding must come before the view calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        tvTitle.setText("绑定邮箱");
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        bindMail = getIntent().getStringExtra("bind_mail");
        tv1Mail.setText("您绑定的邮箱：" + MCUtils.hiddenMail(bindMail));
        // The submit button starts disabled with the inactive background, and only onComplete
        // enables it, so a tap cannot submit before a full code is entered.
        btn2Next.setEnabled(false);
        btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Any edit disables submission again; the older code value stays in the field
                // until the next onComplete overwrites it.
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

    @OnClick({R.id.btn_back, R.id.btn_1_next, R.id.tv_2_time, R.id.btn_2_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // From step two, back shows step one again and hides the keyboard the code view
                // may have opened, using its window token; from step one it closes the screen.
                if (TYPE == 2) {
                    tvTitle.setText("绑定邮箱");
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    TYPE = 1;
                    InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(verificationCodeView.getWindowToken(),0);
                } else {
                    finish();
                }
                break;
            case R.id.btn_1_next:
                //倒计时中，强行发送验证码停止倒计时
                if (timer != null) {
                    // cancel does not call onFinish, so it is called here to restore the enabled
                    // resend label; nulling timer lets getTimein start a fresh countdown after the
                    // new code is sent.
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendMailCode(bindMail);
                break;
            case R.id.tv_2_time:
                // A countdown that ends on its own leaves timer non-null, so this same reset is
                // what allows the next countdown on resend.
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendMailCode(bindMail);
                break;
            case R.id.btn_2_next:
                // The button is enabled only after an onComplete, which has already stored code.
                unBindMail(bindMail, code);

                break;
        }
    }

    /**
     * 发送邮箱验证码
     * @param email
     */
    private void sendMailCode(final String email) {
        // The loading dialog is dismissed in both callbacks below.
        MCUtils.ShowLoadDialog(this);
        // The request is tagged with this activity and sends the email along with a fixed reg
        // value.
        OkGo.<McResponse<Object>>post(HttpCom.GET_MAIL_CODE).tag(this)
                .params("email", email)
                .params("reg", "3")
                .execute(new JsonCallback<McResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("验证码发放成功，请注意查收");
                        // Starts the countdown on tv2Time before switching to step two; getTimein
                        // does nothing if a timer is still set.
                        getTimein(tv2Time);
                        tvTitle.setText("验证邮箱");
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        tv2Mail.setText("验证码发送至：" + MCUtils.hiddenMail(bindMail));
                        TYPE = 2;
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Only failures that carry an exception are logged and shown; any other
                        // error just closes the dialog.
                        if (response.getException() != null) {
                            MCLog.e("发送邮箱验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }

                });
    }

    /**
     * 解绑邮箱
     * @param email
     * @param code
     */
    private void unBindMail(final String email, String code) {
        MCUtils.ShowLoadDialog(this);
        // Sends the email, the entered code and a fixed is_bind value.
        OkGo.<McResponse<Object>>post(HttpCom.BIND_MAIL).tag(this)
                .params("email", email)
                .params("code", code)
                .params("is_bind", "0")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // On success the flow continues in BindMailActivity, and this screen is
                        // finished so back does not return to it.
                        startActivity(new Intent(UnBindMailActivity.this, BindMailActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("检验验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    /**
     * 获取验证码倒计时
     * @param tv_in
     */
    private void getTimein(final TextView tv_in) {
        // This guard keeps a single countdown running; callers set timer to null first when they
        // want a new one.
        if (timer != null) {
            return;
        }
        // The label is disabled while counting so it cannot trigger a resend; onFinish enables it
        // again.
        tv_in.setEnabled(false);
        // Sixty seconds with a tick every second.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is rounded down to whole seconds; for example, 59400 ms left
                // gives s = 59 and the text "59s".
                long s = millisUntilFinished / 1000;
                String str = s + "s";
                SpannableStringBuilder spannable = new SpannableStringBuilder(str);
                // The span end matches the text length: 3 for two-digit values like "59s" and 2
                // for one digit like "9s". The gray span therefore always covers the whole label
                // and overrides the blue text color that onFinish sets.
                if (String.valueOf(s).length() > 1) {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_in.setText(spannable);

            }

            @Override
            public void onFinish() {
                // The blue color and the enabled state show that a resend is allowed; timer itself
                // stays set.
                tv_in.setTextColor(Color.parseColor("#2089FE"));
                tv_in.setText("重发验证码");
                tv_in.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Only when HandleBackUtil returns false does the screen apply the same step logic as the
        // title back button.
        if (!HandleBackUtil.handleBackPress(UnBindMailActivity.this)) {
            if (TYPE == 2) {
                tvTitle.setText("绑定邮箱");
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                TYPE = 1;
                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(verificationCodeView.getWindowToken(),0);
            } else {
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update the label after the activity is destroyed.
        if (timer != null) timer.cancel();
    }
}
