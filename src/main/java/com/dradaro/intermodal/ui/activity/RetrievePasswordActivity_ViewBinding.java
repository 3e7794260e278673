/*
 * Binds RetrievePasswordActivity's nine view fields by id under a root view. Five of them, the
 * back, clear, verification, next and help views, get debouncing listeners that all call the
 * single onViewClicked(View), which receives the clicked view to tell them apart. The icons and
 * the two text inputs are bound only as fields. unbind nulls every field and removes the five
 * listeners, and it can run only once.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  /**
   * Each clickable view is also kept here, independent of the activity's fields, so its listener
   * can be removed in unbind.
   */
  private View btnBackView;
  private View btnDelateView;
  private View btnVerificationView;
  private View btnNextView;
  private View btnTvKefuView;

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Derives the root from the window's decor view so the whole content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The back view is found as a required view, cast to RelativeLayout, stored, and given a
    // listener that forwards the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and the input field are plain typed lookups with no click handling.
    target.imgIcoPhone = Utils.findRequiredViewAsType(source, R.id.img_ico_phone, "field 'imgIcoPhone'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The clear button is an ImageView that forwards its clicks to the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_delate, "field 'btnDelate' and method 'onViewClicked'");
    target.btnDelate = Utils.castView(view, R.id.btn_delate, "field 'btnDelate'", ImageView.class);
    btnDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The verification trigger is a TextView that shares the same handler, distinguished there by
    // its id.
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", TextView.class);
    btnVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup only. findRequiredViewAsType throws if the id is missing or the view is not an
    // ImageView.
    target.imgIcoVerification = Utils.findRequiredViewAsType(source, R.id.img_ico_verification, "field 'imgIcoVerification'", ImageView.class);
    target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", EditText.class);
    // The next button forwards its clicks to the shared handler like the others.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view is cast to TextView and wired the same way as the other four.
    view = Utils.findRequiredView(source, R.id.btn_tv_kefu, "field 'btnTvKefu' and method 'onViewClicked'");
    target.btnTvKefu = Utils.castView(view, R.id.btn_tv_kefu, "field 'btnTvKefu'", TextView.class);
    btnTvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A repeat unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, clickable or not.
    target.btnBack = null;
    target.imgIcoPhone = null;
    target.edtPhone = null;
    target.btnDelate = null;
    target.btnVerification = null;
    target.imgIcoVerification = null;
    target.edtVerification = null;
    target.btnNext = null;
    target.btnTvKefu = null;

    // Each stored clickable view has its listener removed and is then dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDelateView.setOnClickListener(null);
    btnDelateView = null;
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnTvKefuView.setOnClickListener(null);
    btnTvKefuView = null;
  }
}
