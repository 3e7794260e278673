/*
 * Binds UnBindPhoneActivity's views: the back button, the title, two groups layout1 and layout2
 * with their phone texts, the tv2Time text, a verification code input, and two next buttons. Four
 * views forward clicks to the one onViewClicked, which must separate them by view id: back, both
 * next buttons and tv2Time. Binding fails if any id is missing from the layout or has an
 * unexpected type. unbind clears all ten activity fields and the four listeners, and throws on a
 * second call.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.dradaro.intermodal.R;

public class UnBindPhoneActivity_ViewBinding implements Unbinder {
  private UnBindPhoneActivity target;

  private View btnBackView;
  /**
   * Each clickable view is kept here as well as on the activity, because unbind nulls the activity
   * fields before it removes the listeners and needs its own reference.
   */
  private View btn1NextView;
  private View tv2TimeView;
  private View btn2NextView;

  public UnBindPhoneActivity_ViewBinding(UnBindPhoneActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UnBindPhoneActivity_ViewBinding(final UnBindPhoneActivity target, View source) {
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1Phone = Utils.findRequiredViewAsType(source, R.id.tv_1_phone, "field 'tv1Phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1_next, "field 'btn1Next' and method 'onViewClicked'");
    target.btn1Next = Utils.castView(view, R.id.btn_1_next, "field 'btn1Next'", TextView.class);
    btn1NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.tv2Phone = Utils.findRequiredViewAsType(source, R.id.tv_2_phone, "field 'tv2Phone'", TextView.class);
    // tv2Time is clickable as well as displayed, so its taps reach onViewClicked just like the
    // buttons'.
    view = Utils.findRequiredView(source, R.id.tv_2_time, "field 'tv2Time' and method 'onViewClicked'");
    target.tv2Time = Utils.castView(view, R.id.tv_2_time, "field 'tv2Time'", TextView.class);
    tv2TimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // VerificationCodeView comes from the com.jyn.vcview library; the cast fails if the layout
    // uses another type for this id.
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'verificationCodeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_2_next, "field 'btn2Next' and method 'onViewClicked'");
    target.btn2Next = Utils.castView(view, R.id.btn_2_next, "field 'btn2Next'", TextView.class);
    btn2NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnBindPhoneActivity target = this.target;
    // Makes unbind single-use: the target is cleared first, so a repeat call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tv1Phone = null;
    target.btn1Next = null;
    target.layout1 = null;
    target.tv2Phone = null;
    target.tv2Time = null;
    target.verificationCodeView = null;
    target.btn2Next = null;
    target.layout2 = null;

    // Removing the listeners drops the anonymous listeners, which keep a reference to the activity
    // through the captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btn1NextView.setOnClickListener(null);
    btn1NextView = null;
    tv2TimeView.setOnClickListener(null);
    tv2TimeView = null;
    btn2NextView.setOnClickListener(null);
    btn2NextView = null;
  }
}
