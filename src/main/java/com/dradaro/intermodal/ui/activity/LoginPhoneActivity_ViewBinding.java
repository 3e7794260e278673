package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the phone-login views and routes back, send-code and login clicks to onViewClicked.
 */
public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View btnBackView;
  private View btnVerificationView;
  private View btnLoginView;

  /**
   * Searches from the decor view, so setContentView must have run first.
   */
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if any of the seven ids is missing from the layout or holds another view type.
   */
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Debounced: a click arriving while another is pending is ignored, so a quick double tap on
    // send or login fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoPhone = Utils.findRequiredViewAsType(source, R.id.img_ico_phone, "field 'imgIcoPhone'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", TextView.class);
    btnVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoVerification = Utils.findRequiredViewAsType(source, R.id.img_ico_verification, "field 'imgIcoVerification'", ImageView.class);
    target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call. Listeners are removed from the stored views so they no longer capture
   * the activity.
   */
  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgIcoPhone = null;
    target.edtPhone = null;
    target.btnVerification = null;
    target.imgIcoVerification = null;
    target.edtVerification = null;
    target.btnLogin = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
