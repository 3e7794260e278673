/*
 * Binds SettingNickname's views by id into its fields and routes clicks on the back, clear and OK
 * views to its onViewClicked. Each binding fails fast if a view with that id is missing or has the
 * wrong type. unbind clears the fields and listeners, and a second call throws.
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

public class SettingNickname_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect that the bindings were
   * already cleared.
   */
  private SettingNickname target;

  private View btnBackView;
  private View btnDelateNicknameView;
  private View btnOkView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public SettingNickname_ViewBinding(SettingNickname target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingNickname_ViewBinding(final SettingNickname target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    // Kept only so unbind can remove this listener later.
    btnBackView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap on OK does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so no view reference is kept for them.
    target.imgIcoAccount = Utils.findRequiredViewAsType(source, R.id.img_ico_account, "field 'imgIcoAccount'", ImageView.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delate_nickname, "field 'btnDelateNickname' and method 'onViewClicked'");
    target.btnDelateNickname = Utils.castView(view, R.id.btn_delate_nickname, "field 'btnDelateNickname'", ImageView.class);
    btnDelateNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SettingNickname target = this.target;
    // Guards against a double unbind, which would otherwise hit the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgIcoAccount = null;
    target.edtNickname = null;
    target.btnDelateNickname = null;
    target.btnOk = null;

    // Removing the listeners stops the views from holding closures that point at the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDelateNicknameView.setOnClickListener(null);
    btnDelateNicknameView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
