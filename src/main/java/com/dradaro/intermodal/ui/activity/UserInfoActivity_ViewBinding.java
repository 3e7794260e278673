/*
 * Wires a UserInfoActivity to its layout: the constructor looks up twelve views by id, stores each
 * in the activity's matching field, and points seven clickable rows at the activity's single
 * onViewClicked handler, while unbind undoes all of it. The seven clickable views are also kept
 * here, because unbind needs them to detach listeners after the activity's own fields have been
 * cleared. Construction must come after the activity's content view is set, since every lookup
 * starts from the window's views. unbind may run only once.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks that the bindings are already
   * gone.
   */
  private UserInfoActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach each clickable view to remove
   * its listener.
   */
  private View btnBackView;
  private View btnNicknameView;
  private View btnChangePasswordView;
  private View btnPayPasswordView;
  private View btnPhoneView;
  private View btnMailView;
  private View btnAuthenticationView;

  /**
   * Binds against the whole window, so every id must exist somewhere under the decor view.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent. The view it returns then feeds both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout; the other clickable rows are cast
    // to LinearLayout instead.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once. It passes the clicked view along, so one handler can serve all
    // seven rows by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields get no listener, so findRequiredViewAsType does the lookup and the cast in one
    // call.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_nickname, "field 'btnNickname' and method 'onViewClicked'");
    target.btnNickname = Utils.castView(view, R.id.btn_nickname, "field 'btnNickname'", LinearLayout.class);
    btnNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'onViewClicked'");
    target.btnChangePassword = Utils.castView(view, R.id.btn_change_password, "field 'btnChangePassword'", LinearLayout.class);
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_password, "field 'btnPayPassword' and method 'onViewClicked'");
    target.btnPayPassword = Utils.castView(view, R.id.btn_pay_password, "field 'btnPayPassword'", LinearLayout.class);
    btnPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", LinearLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mail, "field 'btnMail' and method 'onViewClicked'");
    target.btnMail = Utils.castView(view, R.id.btn_mail, "field 'btnMail'", LinearLayout.class);
    btnMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_authentication, "field 'btnAuthentication' and method 'onViewClicked'");
    target.btnAuthentication = Utils.castView(view, R.id.btn_authentication, "field 'btnAuthentication'", LinearLayout.class);
    btnAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further call fails the check above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.btnBack = null;
    target.tvAccount = null;
    target.btnNickname = null;
    target.tvNickname = null;
    target.btnChangePassword = null;
    target.btnPayPassword = null;
    target.btnPhone = null;
    target.tvPhone = null;
    target.btnMail = null;
    target.tvMail = null;
    target.btnAuthentication = null;
    target.tvAuthentication = null;

    // Each anonymous listener captures target, so removing the listeners cuts the path from these
    // views back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNicknameView.setOnClickListener(null);
    btnNicknameView = null;
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
    btnPayPasswordView.setOnClickListener(null);
    btnPayPasswordView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMailView.setOnClickListener(null);
    btnMailView = null;
    btnAuthenticationView.setOnClickListener(null);
    btnAuthenticationView = null;
  }
}
