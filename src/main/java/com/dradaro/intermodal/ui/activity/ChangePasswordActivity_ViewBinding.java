/*
 * Binds ChangePasswordActivity's views for three password rows, plus back and OK. Each row has a
 * ...Delate button, an input, a ...see container and two image views. All eight clickable views
 * forward to the one onViewClicked, which must tell them apart by id. unbind nulls all seventeen
 * fields, removes the eight listeners, and throws if called twice.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Each of these eight holds a clickable view only so unbind can detach its listener.
   */
  private View btnBackView;
  private View btnOldPasswordDelateView;
  private View btnOldPasswordseeView;
  private View btnNewPasswordDelateView;
  private View btnNewPasswordseeView;
  private View btnAgainPasswordDelateView;
  private View btnAgainPasswordseeView;
  private View btnOkView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable view follows the same pattern: find it by id, cast it into the activity
    // field, keep the raw view, and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The listener captures the final target, so clicks keep reaching the activity until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ...Delate ids are bound as ImageView while the ...see ids are RelativeLayout; castView
    // throws if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate' and method 'onViewClicked'");
    target.btnOldPasswordDelate = Utils.castView(view, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate'", ImageView.class);
    btnOldPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Inputs get no listener here; any text handling must be added by the activity itself.
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee' and method 'onViewClicked'");
    target.btnOldPasswordsee = Utils.castView(view, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee'", RelativeLayout.class);
    // The raw View is stored apart from the typed field because unbind nulls the field before it
    // removes the listener.
    btnOldPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The new-password row repeats the old-password pattern with its own ids.
    view = Utils.findRequiredView(source, R.id.btn_new_password_delate, "field 'btnNewPasswordDelate' and method 'onViewClicked'");
    target.btnNewPasswordDelate = Utils.castView(view, R.id.btn_new_password_delate, "field 'btnNewPasswordDelate'", ImageView.class);
    btnNewPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_new_passwordsee, "field 'btnNewPasswordsee' and method 'onViewClicked'");
    target.btnNewPasswordsee = Utils.castView(view, R.id.btn_new_passwordsee, "field 'btnNewPasswordsee'", RelativeLayout.class);
    btnNewPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The repeat row works the same way; a layout missing any of these ids fails the whole bind
    // with the field name in the message.
    view = Utils.findRequiredView(source, R.id.btn_again_password_delate, "field 'btnAgainPasswordDelate' and method 'onViewClicked'");
    target.btnAgainPasswordDelate = Utils.castView(view, R.id.btn_again_password_delate, "field 'btnAgainPasswordDelate'", ImageView.class);
    btnAgainPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'edtAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_again_passwordsee, "field 'btnAgainPasswordsee' and method 'onViewClicked'");
    // The third ...see container; like the other two it is a RelativeLayout, not the ImageView
    // bound to img_again_password_see.
    target.btnAgainPasswordsee = Utils.castView(view, R.id.btn_again_passwordsee, "field 'btnAgainPasswordsee'", RelativeLayout.class);
    btnAgainPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnOk forwards to the same onViewClicked as the row buttons; debouncing drops rapid repeat
    // taps.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six image views get no listener of their own and need no extra reference for unbind.
    target.imgIcoOldPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_old_password, "field 'imgIcoOldPassword'", ImageView.class);
    target.imgOldPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_old_password_see, "field 'imgOldPasswordSee'", ImageView.class);
    target.imgIcoNewPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_new_password, "field 'imgIcoNewPassword'", ImageView.class);
    target.imgNewPasswordsee = Utils.findRequiredViewAsType(source, R.id.img_new_passwordsee, "field 'imgNewPasswordsee'", ImageView.class);
    target.imgIcoAgainPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_again_password, "field 'imgIcoAgainPassword'", ImageView.class);
    target.imgAgainPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_again_password_see, "field 'imgAgainPasswordSee'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target once and clears this.target before anything else, so a repeat call throws
    // IllegalStateException instead of working on nulled references.
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen bound fields are nulled, including the image views and inputs that had no
    // listener.
    target.btnBack = null;
    target.btnOldPasswordDelate = null;
    target.edtOldPassword = null;
    target.btnOldPasswordsee = null;
    target.btnNewPasswordDelate = null;
    target.edtNewPassword = null;
    target.btnNewPasswordsee = null;
    target.btnAgainPasswordDelate = null;
    target.edtAgainPassword = null;
    target.btnAgainPasswordsee = null;
    target.btnOk = null;
    target.imgIcoOldPassword = null;
    target.imgOldPasswordSee = null;
    target.imgIcoNewPassword = null;
    target.imgNewPasswordsee = null;
    target.imgIcoAgainPassword = null;
    target.imgAgainPasswordSee = null;

    // Listeners come off only the eight clickable views, and each reference is then dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOldPasswordDelateView.setOnClickListener(null);
    btnOldPasswordDelateView = null;
    btnOldPasswordseeView.setOnClickListener(null);
    btnOldPasswordseeView = null;
    btnNewPasswordDelateView.setOnClickListener(null);
    btnNewPasswordDelateView = null;
    btnNewPasswordseeView.setOnClickListener(null);
    btnNewPasswordseeView = null;
    btnAgainPasswordDelateView.setOnClickListener(null);
    btnAgainPasswordDelateView = null;
    btnAgainPasswordseeView.setOnClickListener(null);
    btnAgainPasswordseeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
