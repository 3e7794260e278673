/*
 * Wires LoginAccountActivity's views from a root view into its fields and sends clicks on ten of
 * them to the single onViewClicked method, which must tell them apart by view id. Seven more views
 * are bound as plain fields with no listener. Each clickable view is also held in a private field
 * here, so unbind can still detach its listener after the activity's fields are nulled. unbind may
 * run only once per binding.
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

public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null and uses that as the already-unbound
   * marker.
   */
  private LoginAccountActivity target;

  /**
   * References to the clickable views, kept apart from the activity's fields, so unbind can still
   * reach them to remove listeners after the target's fields are cleared.
   */
  private View btnBackView;
  private View btnDelateAccountView;
  private View btnSeeView;
  private View btnForgetPasswordView;
  private View btnLoginView;
  private View btnTvRegisterView;
  private View btnTvCodeLoginView;
  private View btnWxView;
  private View btnQqView;
  private View btnDelatePasswordView;

  /**
   * The decor view is used as the search root, so the content view must be set before this runs,
   * or every required lookup fails.
   */
  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; source is the root searched
   * for every id.
   */
  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source, and the quoted
    // description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView fails if the found view is not a RelativeLayout, so a change of view type in the
    // layout must be matched by the activity's field type.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call by
    // findRequiredViewAsType.
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.imgIcoAccount = Utils.findRequiredViewAsType(source, R.id.img_ico_account, "field 'imgIcoAccount'", ImageView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    // Uses the same click routing as btnBack; onViewClicked separates the two by view id.
    view = Utils.findRequiredView(source, R.id.btn_delate_account, "field 'btnDelateAccount' and method 'onViewClicked'");
    target.btnDelateAccount = Utils.castView(view, R.id.btn_delate_account, "field 'btnDelateAccount'", ImageView.class);
    btnDelateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_password, "field 'imgIcoPassword'", ImageView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = Utils.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    btnSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSee = Utils.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'onViewClicked'");
    target.btnForgetPassword = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'", TextView.class);
    btnForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_register, "field 'btnTvRegister' and method 'onViewClicked'");
    target.btnTvRegister = Utils.castView(view, R.id.btn_tv_register, "field 'btnTvRegister'", TextView.class);
    btnTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_code_login, "field 'btnTvCodeLogin' and method 'onViewClicked'");
    target.btnTvCodeLogin = Utils.castView(view, R.id.btn_tv_code_login, "field 'btnTvCodeLogin'", TextView.class);
    btnTvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", ImageView.class);
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    btnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delate_password, "field 'btnDelatePassword' and method 'onViewClicked'");
    target.btnDelatePassword = Utils.castView(view, R.id.btn_delate_password, "field 'btnDelatePassword'", ImageView.class);
    btnDelatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click handler is attached to it here.
    target.layoutThirdLogin = Utils.findRequiredViewAsType(source, R.id.layout_third_login, "field 'layoutThirdLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; this order works because the cached
    // views below still hold the clickable views.
    target.btnBack = null;
    target.tvWelcome = null;
    target.imgIcoAccount = null;
    target.edtAccount = null;
    target.btnDelateAccount = null;
    target.imgIcoPassword = null;
    target.edtPassword = null;
    target.btnSee = null;
    target.imgSee = null;
    target.btnForgetPassword = null;
    target.btnLogin = null;
    target.btnTvRegister = null;
    target.btnTvCodeLogin = null;
    target.btnWx = null;
    target.btnQq = null;
    target.btnDelatePassword = null;
    target.layoutThirdLogin = null;

    // Removing each listener drops the anonymous object that captures the activity, so the view no
    // longer keeps it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDelateAccountView.setOnClickListener(null);
    btnDelateAccountView = null;
    btnSeeView.setOnClickListener(null);
    btnSeeView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnTvRegisterView.setOnClickListener(null);
    btnTvRegisterView = null;
    btnTvCodeLoginView.setOnClickListener(null);
    btnTvCodeLoginView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    btnDelatePasswordView.setOnClickListener(null);
    btnDelatePasswordView = null;
  }
}
