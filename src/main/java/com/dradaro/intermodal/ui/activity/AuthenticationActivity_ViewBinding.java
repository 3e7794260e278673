/*
 * Binds AuthenticationActivity's back button, both input fields and the OK button from a root
 * view, and routes clicks on the two buttons to onViewClicked. unbind clears every bound field and
 * both listeners, and refuses to run twice.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Only the two clickable views are kept, because unbind must remove their listeners; the edit
   * texts need no such reference.
   */
  private View btnBackView;
  private View btnOkView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts are bound without listeners; their text changes are handled by the watcher
    // the activity adds itself.
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    // Debounced, so rapid repeat taps on OK are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.edtRealName = null;
    target.edtIdCard = null;
    target.btnOk = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
