/*
 * Runs a two-step screen that removes the account's bound phone number. Step one (layout1, TYPE 1)
 * shows the masked number. Its next button posts a code request to GET_MESSAGE_CODE; on success
 * the screen switches to step two (layout2, TYPE 2) and then starts a 60-second resend countdown.
 * Once VerificationCodeView reports a complete code, btn2Next posts the phone and code to
 * BIND_PHONE; success opens BindPhoneActivity and finishes this screen. The click handler, the
 * request callbacks and back handling share TYPE, timer and code, and back from step two returns
 * to step one rather than closing.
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
 * 解绑手机号界面
 */
public class UnBindPhoneActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; none of these can be used before that call.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1_phone)
    TextView tv1Phone;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.tv_2_phone)
    TextView tv2Phone;
    @BindView(R.id.tv_2_time)
    TextView tv2Time;
    @BindView(R.id.verificationCodeView)
    VerificationCodeView verificationCodeView;
    @BindView(R.id.btn_2_next)
    TextView btn2Next;
    @BindView(R.id.layout_2)
    LinearLayout layout2;

    /**
     * Comes from the "bind_phone" intent extra; it is sent unmasked in both requests and displayed
     * only through MCUtils.hiddenPhone.
     */
    private String bindPhone;
    /**
     * A non-null timer makes getTimein return early, so every resend path cancels and nulls it
     * first; onFinish does not clear it.
     */
    private CountDownTimer timer;
    /**
     * Latest full code from onComplete, submitted by btn2Next.
     */
    private String code;
    /**
     * Current step; back and the title back button use it to choose between returning to step one
     * and finishing.
     */
    private int TYPE = 1; //1为第一步，2为第二步
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_un_bind_phone);
        BarUtils.setStatusBarLightMode(this);
        // Must run before the view setup below, or every field would still be null.
        ButterKnife.bind(this);
        tvTitle.setText("绑定手机号");
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        bindPhone = getIntent().getStringExtra("bind_phone");
        tv1Phone.setText("您绑定的手机号：" + MCUtils.hiddenPhone(bindPhone));
        // Submission starts disabled, and only onComplete enables it, so an incomplete code cannot
        // be sent by tapping.
        btn2Next.setEnabled(false);
        btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Each edit disables submission again; code keeps its older value until a new
                // onComplete replaces it.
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

    @OnClick({R.id.btn_back, R.id.btn_1_next, R.id.btn_2_next, R.id.tv_2_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Step two goes back to step one and hides the keyboard attached to the code
                // view's window; step one finishes the activity.
                if (TYPE == 2) {
                    tvTitle.setText("绑定手机号");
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
                    // CountDownTimer.cancel skips onFinish, so it is invoked directly to reset the
                    // label to its enabled resend state; setting timer to null lets the next
                    // getTimein start counting.
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendPhoneCode(bindPhone);
                break;
            case R.id.btn_2_next:
                // Reachable by tap only after onComplete has enabled the button and stored code.
                unBindPhone(bindPhone, code);
                break;
            case R.id.tv_2_time:
                // Needed even after a countdown has ended, because timer is still non-null then
                // and getTimein would otherwise skip the new countdown.
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendPhoneCode(bindPhone);
                break;
        }
    }

    /**
     * 发送手机验证码
     * @param phone
     */
    private void sendPhoneCode(final String phone) {
        // Both callbacks close this loading dialog.
        MCUtils.ShowLoadDialog(this);
        // Tagged with this activity; posts the phone with a fixed reg value.
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE).tag(this)
                .params("phone", phone)
                .params("reg", "3")
                .execute(new JsonCallback<McResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("验证码发放成功，请注意查收");
                        tvTitle.setText("验证原手机");
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        TYPE = 2;
                        tv2Phone.setText("验证码发送至：" + MCUtils.hiddenPhone(bindPhone));
                        // Runs after step two is shown; if a countdown is still set, this call
                        // changes nothing.
                        getTimein(tv2Time);
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // A failure without an exception closes the dialog without any message.
                        if (response.getException() != null) {
                            MCLog.e("发送邮箱验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }

                });
    }

    /**
     * 解绑手机号
     * @param phone
     * @param code
     */
    private void unBindPhone(final String phone, String code) {
        MCUtils.ShowLoadDialog(this);
        // Posts the phone, the entered code and a fixed is_bind value.
        OkGo.<McResponse<Object>>post(HttpCom.BIND_PHONE).tag(this)
                .params("phone", phone)
                .params("code", code)
                .params("is_bind", "0")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Success hands off to BindPhoneActivity and finishes this screen so it is
                        // not left on the back stack.
                        startActivity(new Intent(UnBindPhoneActivity.this, BindPhoneActivity.class));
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
    @Override
    public void onBackPressed() {
        // The step logic runs only if HandleBackUtil returns false for this activity.
        if (!HandleBackUtil.handleBackPress(UnBindPhoneActivity.this)) {

            if (TYPE == 2) {
                tvTitle.setText("绑定手机号");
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

    /**
     * 获取验证码倒计时
     * @param tv_in
     */
    private void getTimein(final TextView tv_in) {
        // Keeps a single countdown alive; a caller that wants a new one must null timer first.
        if (timer != null) {
            return;
        }
        // The resend label cannot be tapped while counting; onFinish enables it.
        tv_in.setEnabled(false);
        // Counts down sixty seconds, ticking once per second.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds remaining, rounded down; for example, 8700 ms gives s = 8 and the
                // text "8s".
                long s = millisUntilFinished / 1000;
                String str = s + "s";
                SpannableStringBuilder spannable = new SpannableStringBuilder(str);
                // The end index equals the text length (3 for "45s", 2 for "8s"), so the gray span
                // colors the full label over any text color left by onFinish.
                if (String.valueOf(s).length() > 1) {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_in.setText(spannable);

            }

            @Override
            public void onFinish() {
                // Restores the blue, enabled "resend" state; timer keeps its reference.
                tv_in.setTextColor(Color.parseColor("#2089FE"));
                tv_in.setText("重发验证码");
                tv_in.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps ticks from writing to the label once the activity is gone.
        if (timer != null) timer.cancel();
    }
}
