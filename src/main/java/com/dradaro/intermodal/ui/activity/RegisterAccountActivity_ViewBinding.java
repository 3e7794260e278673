/*
 * Connects the registration screen's fields to the views in its layout, and routes the three
 * clickable views to its onViewClicked handler. Construction looks up every view by id through the
 * required lookups, which fail if a view is absent or of the wrong type. Unbind later reverses
 * each assignment and detaches the click listeners.
 */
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

public class RegisterAccountActivity_ViewBinding implements Unbinder {
  private RegisterAccountActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View btnBackView;
  private View btnNextView;
  private View btnToPhoneView;

  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener forwards each tap to onViewClicked; all three clickable views
    // share that one handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoAccount = Utils.findRequiredViewAsType(source, R.id.img_ico_account, "field 'imgIcoAccount'", ImageView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.imgIcoPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_password, "field 'imgIcoPassword'", ImageView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.imgIcoPasswordAgn = Utils.findRequiredViewAsType(source, R.id.img_ico_password_agn, "field 'imgIcoPasswordAgn'", ImageView.class);
    target.edtPasswordAgn = Utils.findRequiredViewAsType(source, R.id.edt_password_agn, "field 'edtPasswordAgn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_phone, "field 'btnToPhone' and method 'onViewClicked'");
    target.btnToPhone = Utils.castView(view, R.id.btn_to_phone, "field 'btnToPhone'", TextView.class);
    btnToPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnYinsi = Utils.findRequiredViewAsType(source, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterAccountActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgIcoAccount = null;
    target.edtAccount = null;
    target.imgIcoPassword = null;
    target.edtPassword = null;
    target.imgIcoPasswordAgn = null;
    target.edtPasswordAgn = null;
    target.btnNext = null;
    target.btnToPhone = null;
    target.btnYinsi = null;
    target.btnAgreement = null;

    // Removing the listeners drops their references to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnToPhoneView.setOnClickListener(null);
    btnToPhoneView = null;
  }
}
