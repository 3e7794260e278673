/*
 * Wires RetrievePasswordCheckAccountActivity's views to its fields and sends clicks on the back,
 * delete and next views to its single onViewClicked handler. The constructor looks up each view by
 * id under the given root. Binding fails if a view is absent or has the wrong type. The clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once; it clears the activity's fields and the listeners so neither side
 * keeps the other's views alive.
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

public class RetrievePasswordCheckAccountActivity_ViewBinding implements Unbinder {
  private RetrievePasswordCheckAccountActivity target;

  /**
   * Kept here because unbind nulls the activity's fields first and still needs a reference to
   * remove this view's listener.
   */
  private View btnBackView;
  private View btnDelateView;
  private View btnNextView;

  public RetrievePasswordCheckAccountActivity_ViewBinding(RetrievePasswordCheckAccountActivity target) {
    // The single-argument form looks views up under the window's decor view, so it only works
    // after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordCheckAccountActivity_ViewBinding(final RetrievePasswordCheckAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // All three clickable views share the same listener body, so onViewClicked must tell them
    // apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoAccount = Utils.findRequiredViewAsType(source, R.id.img_ico_account, "field 'imgIcoAccount'", ImageView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delate, "field 'btnDelate' and method 'onViewClicked'");
    target.btnDelate = Utils.castView(view, R.id.btn_delate, "field 'btnDelate'", ImageView.class);
    btnDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    RetrievePasswordCheckAccountActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing views that were
    // released before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgIcoAccount = null;
    target.edtAccount = null;
    target.btnDelate = null;
    target.btnNext = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDelateView.setOnClickListener(null);
    btnDelateView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
