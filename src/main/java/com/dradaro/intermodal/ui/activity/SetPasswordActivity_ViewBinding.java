/*
 * Binds SetPasswordActivity's back button, both password fields with their icons, and the confirm
 * button, and forwards back and confirm clicks to onViewClicked. Views are looked up under the
 * given root, and binding fails if any id is missing or has the wrong type. The two clickable
 * views are also held here so that unbind can detach their listeners. unbind nulls every activity
 * field set here and throws if called twice.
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

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View btnBackView;
  private View btnNextView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Relies on setContentView having already run, since the lookup starts at the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // handled the current one, so a quick double tap on confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // The target is cleared right after this check, so a repeated unbind throws instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgIcoPassword = null;
    target.edtPassword = null;
    target.imgIcoPasswordAgn = null;
    target.edtPasswordAgn = null;
    target.btnNext = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
