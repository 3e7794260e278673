/*
 * Connects the pay-password change screen's layout to ChangePayPasswordActivity. The constructor
 * looks up each view by id, type-checks it and stores it in the activity's field. For the nine
 * clickable views it also installs a debouncing listener that passes the clicked view to
 * target.onViewClicked, so the activity tells the buttons apart by view id. unbind reverses all of
 * this by nulling the fields and detaching those listeners. It may run only once per binding
 * instance.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Holds the activity and every view that received a listener, so unbind can clear exactly what the
 * constructor set up; target also serves as the bound flag and is null after unbind.
 */
public class ChangePayPasswordActivity_ViewBinding implements Unbinder {
  private ChangePayPasswordActivity target;

  /**
   * Each *View field keeps the raw View that got a listener, separate from the typed activity
   * field, so unbind can still detach the listener after it has nulled the activity's fields.
   */
  private View btnBackView;
  private View btnKefuView;
  private View btnDelateView;
  private View btnVerificationView;
  private View btnOldPasswordDelateView;
  private View btnOldPasswordseeView;
  private View btnPayPasswordDelateView;
  private View btnPayPasswordseeView;
  private View btnOkView;

  /**
   * Convenience constructor for an activity: it searches from the window's decor view, so the
   * activity's content view must already be set or every lookup below fails.
   */
  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPasswordActivity_ViewBinding(final ChangePayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout that drops a view fails at bind time instead of causing a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout; if the XML type changes and
    // this class does not, binding fails here with the given description.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Every clickable view gets the same handler shape, passing the clicked view through. The
    // debouncing base class ignores further clicks until the main thread re-enables it after a
    // handled one, which keeps double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", LinearLayout.class);
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener go through findRequiredViewAsType, which does the lookup and the
    // type check in one call, and they are not kept for unbind.
    target.imgIcoPhone = Utils.findRequiredViewAsType(source, R.id.img_ico_phone, "field 'imgIcoPhone'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delate, "field 'btnDelate' and method 'onViewClicked'");
    target.btnDelate = Utils.castView(view, R.id.btn_delate, "field 'btnDelate'", ImageView.class);
    btnDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoVerification = Utils.findRequiredViewAsType(source, R.id.img_ico_verification, "field 'imgIcoVerification'", ImageView.class);
    target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", TextView.class);
    btnVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoOldPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_old_password, "field 'imgIcoOldPassword'", ImageView.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate' and method 'onViewClicked'");
    target.btnOldPasswordDelate = Utils.castView(view, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate'", ImageView.class);
    btnOldPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOldPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_old_password_see, "field 'imgOldPasswordSee'", ImageView.class);
    // The eye image and its surrounding RelativeLayout are bound separately, and only the layout
    // receives clicks, so the whole area around the icon is the touch target.
    view = Utils.findRequiredView(source, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee' and method 'onViewClicked'");
    target.btnOldPasswordsee = Utils.castView(view, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee'", RelativeLayout.class);
    btnOldPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoPayPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_pay_password, "field 'imgIcoPayPassword'", ImageView.class);
    target.edtPayPassword = Utils.findRequiredViewAsType(source, R.id.edt_pay_password, "field 'edtPayPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_password_delate, "field 'btnPayPasswordDelate' and method 'onViewClicked'");
    target.btnPayPasswordDelate = Utils.castView(view, R.id.btn_pay_password_delate, "field 'btnPayPasswordDelate'", ImageView.class);
    btnPayPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPayPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_pay_password_see, "field 'imgPayPasswordSee'", ImageView.class);
    // Same pattern as the old-password eye: a RelativeLayout takes the click while
    // imgPayPasswordSee, bound just above, only displays state.
    view = Utils.findRequiredView(source, R.id.btn_pay_passwordsee, "field 'btnPayPasswordsee' and method 'onViewClicked'");
    target.btnPayPasswordsee = Utils.castView(view, R.id.btn_pay_passwordsee, "field 'btnPayPasswordsee'", RelativeLayout.class);
    btnPayPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is a TextView, but it is routed through the same onViewClicked as the
    // icon buttons, so the activity must handle its id there too.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before anything else, so a second call throws
    // instead of silently nulling fields that are already null.
    ChangePayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen fields the constructor assigned; a view added to the constructor needs
    // its matching line here.
    target.btnBack = null;
    target.btnKefu = null;
    target.imgIcoPhone = null;
    target.edtPhone = null;
    target.btnDelate = null;
    target.imgIcoVerification = null;
    target.edtVerification = null;
    target.btnVerification = null;
    target.imgIcoOldPassword = null;
    target.edtOldPassword = null;
    target.btnOldPasswordDelate = null;
    target.imgOldPasswordSee = null;
    target.btnOldPasswordsee = null;
    target.imgIcoPayPassword = null;
    target.edtPayPassword = null;
    target.btnPayPasswordDelate = null;
    target.imgPayPasswordSee = null;
    target.btnPayPasswordsee = null;
    target.btnOk = null;

    // The listeners are removed through the saved views because the typed fields are already null.
    // Removing each one releases the anonymous listener's captured target, so the view tree no
    // longer references the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    btnDelateView.setOnClickListener(null);
    btnDelateView = null;
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    btnOldPasswordDelateView.setOnClickListener(null);
    btnOldPasswordDelateView = null;
    btnOldPasswordseeView.setOnClickListener(null);
    btnOldPasswordseeView = null;
    btnPayPasswordDelateView.setOnClickListener(null);
    btnPayPasswordDelateView = null;
    btnPayPasswordseeView.setOnClickListener(null);
    btnPayPasswordseeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
