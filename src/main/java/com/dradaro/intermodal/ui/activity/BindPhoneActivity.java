/*
 * Walks the user through binding a phone number in three panels shown one at a time: entering an
 * 11-character number, entering the SMS code, and a success panel. TYPE records which panel is
 * visible (1, 2 or 3). The back button and system back both step from panel 2 to panel 1 and
 * otherwise close the screen. Sending a code through sendPhoneCode moves to panel 2 and starts a
 * 60-second resend countdown held in timer, and bindPhone then submits the number and code and
 * moves to panel 3. The text watcher and the code view's listener keep the two Next buttons
 * enabled only when their input is complete.
 */
package com.dradaro.intermodal.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_1_ico_phone)
    ImageView img1IcoPhone;
    @BindView(R.id.edt_1_phone)
    EditText edt1Phone;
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
    @BindView(R.id.btn_3_next)
    TextView btn3Next;
    @BindView(R.id.layout_3)
    LinearLayout layout3;

    /**
     * Current panel: 1 for number entry, 2 for code entry, 3 for the success panel. onViewClicked
     * and onBackPressed read it to decide whether back returns to panel 1 or finishes.
     */
    private int TYPE = 1;

    /**
     * Stays non-null after the countdown ends on its own, so every resend path first cancels and
     * nulls it. getTimein does nothing while this is set.
     */
    private CountDownTimer timer;
    private String phone;   //手机号
    /**
     * Set to the number a code was last sent to. It starts null, so the first Next always sends a
     * code, and a later Next with the same number returns to panel 2 without resending.
     */
    private String bindPhone; //绑定验证的手机号
    /**
     * Filled only by the code view's onComplete, so it holds the last complete code entered.
     */
    private String code;   //验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_phone);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        tvTitle.setText("输入手机");
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);


        // Both Next buttons start disabled with the inactive background, and only the listeners
        // below enable them.
        btn1Next.setEnabled(false);
        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        btn2Next.setEnabled(false);
        btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));

        //限制手机号不输入空格
        MCUtils.setEditNoInputSpace(edt1Phone, 11);

        // Keeps phone in step with the field and enables Next only at exactly 11 characters: 10
        // digits leaves it disabled and the 11th digit enables it.
        edt1Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                // An empty field also swaps the leading icon back to its inactive image.
                if (TextUtils.isEmpty(s.toString())) {
                    img1IcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btn1Next.setEnabled(false);
                    btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    img1IcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        btn1Next.setEnabled(true);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btn1Next.setEnabled(false);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

        // Any edit disables the second Next until the view reports a complete code, which is then
        // stored in code for bindPhone.
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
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

    /**
     * All five clickable views share this handler, and the generated binding forwards each click
     * here with the clicked view.
     */
    @OnClick({R.id.btn_back, R.id.btn_1_next, R.id.tv_2_time, R.id.btn_2_next, R.id.btn_3_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back from panel 2 returns to the number panel without cancelling a running
                // countdown; from panel 1 or 3 it closes the screen.
                if (TYPE == 2) {
                    tvTitle.setText("输入手机");
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.GONE);
                    TYPE = 1;
                } else
                    finish();
                break;
            case R.id.btn_1_next:
                // phone is set here because Next is enabled only after the watcher has stored an
                // 11-character value. A number that already received a code skips the request and
                // just reopens panel 2, leaving any countdown as it is.
                if (phone.equals(bindPhone)) {
                    tvTitle.setText("验证手机");
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                    layout3.setVisibility(View.GONE);
                    TYPE = 2;
                    // The 100 ms delay lets the newly shown panel be processed before the code
                    // view takes focus and the soft keyboard is requested for it.
                    verificationCodeView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verificationCodeView.requestFocus();
                            InputMethodManager inputManager = (InputMethodManager) BindPhoneActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                            if (inputManager != null) {
                                inputManager.showSoftInput(verificationCodeView, 0);
                            }
                        }
                    }, 100);
                    bindPhone = phone;
                    tv2Phone.setText("验证码发送至：" + MCUtils.hiddenPhone(phone));
                } else {
                    //倒计时中，强行发送验证码停止倒计时
                    if (timer != null) {
                        // cancel stops the ticks and the explicit onFinish call restores the
                        // resend label. Nulling timer lets getTimein start a fresh countdown once
                        // the request succeeds.
                        timer.cancel();
                        timer.onFinish();
                        timer = null;
                    }
                    sendPhoneCode(phone);
                }
                break;
            // tv2Time is disabled while counting down, so this runs once the label has become a
            // resend link. timer is still non-null at that point and must be cleared for getTimein
            // to start again.
            case R.id.tv_2_time:
                //倒计时中，强行发送验证码停止倒计时
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendPhoneCode(phone);
                break;
            // code is whatever onComplete last stored, and this button is enabled only while the
            // code view holds a complete code.
            case R.id.btn_2_next:
                bindPhone(phone, code);
                break;
            case R.id.btn_3_next:
                finish();
                break;
        }
    }

    /**
     * 发送手机验证码
     */
    private void sendPhoneCode(String phone) {
        // Both callbacks below dismiss this loading dialog.
        MCUtils.ShowLoadDialog(this);
        // Tagged with this activity so requests can be cancelled by tag. "reg" = "4" is sent for
        // this flow.
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE)
                .tag(this)
                .params("phone", phone)
                .params("reg", "4")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        // On success the screen makes the same move to panel 2 as a repeated Next,
                        // then records the number in bindPhone and starts the countdown on
                        // tv2Time.
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("验证码发放成功，请注意查收");
                        tvTitle.setText("验证手机");
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.GONE);
                        TYPE = 2;
                        verificationCodeView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                verificationCodeView.requestFocus();
                                InputMethodManager inputManager = (InputMethodManager) BindPhoneActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                                if (inputManager != null) {
                                    inputManager.showSoftInput(verificationCodeView, 0);
                                }
                            }
                        }, 100);
                        bindPhone = phone;
                        tv2Phone.setText("验证码发送至：" + MCUtils.hiddenPhone(phone));
                        getTimein(tv2Time);
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Only responses carrying an exception are logged and shown as a toast.
                        // The screen stays on its current panel, so the user can retry.
                        if (null != response.getException()) {
                            MCLog.e("发送短信验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 绑定手机
     */
    private void bindPhone(String phone, String code) {
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.BIND_PHONE)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .params("is_bind", "1")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        // Hides the keyboard that was opened for the code view before showing the
                        // success panel. TYPE 3 makes back close the screen.
                        MCUtils.DissLoadDialog();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(verificationCodeView.getWindowToken(), 0);
                        tvTitle.setText("绑定成功");
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.GONE);
                        layout3.setVisibility(View.VISIBLE);
                        TYPE = 3;
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // A failed check keeps panel 2 and its countdown, so the user can correct
                        // the code or resend.
                        if (null != response.getException()) {
                            MCLog.e("检验验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Starts a 60-second countdown on btnCode that ticks once a second. It returns at once if
     * timer is already set, which is why the resend paths null it first.
     */
    private void getTimein(final TextView btnCode) {
        if (timer != null) return;
        btnCode.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Converts the remaining milliseconds to whole seconds: 42500 becomes 42, and the
                // label reads "42s".
                l = l / 1000;
                String str = l + "s";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                // The span covers the whole label: three characters for two-digit seconds such as
                // "42s", and two for single digits such as "7s".
                if (String.valueOf(l).length() > 1) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                btnCode.setText(builder);
            }

            @Override
            public void onFinish() {
                // Runs both when the minute ends and when a resend calls it directly, turning the
                // label back into an enabled resend link.
                btnCode.setTextColor(Color.parseColor("#2089FE"));
                btnCode.setText("重发验证码");
                btnCode.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    public void onBackPressed() {
        // System back is first offered to HandleBackUtil. Only when that returns false does the
        // same panel logic as the back button apply.
        if (!HandleBackUtil.handleBackPress(this)) {
            if (TYPE == 2) {
                tvTitle.setText("输入手机");
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                TYPE = 1;
            } else
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to btnCode after the activity is destroyed.
        if (timer != null) timer.cancel();
    }
}
