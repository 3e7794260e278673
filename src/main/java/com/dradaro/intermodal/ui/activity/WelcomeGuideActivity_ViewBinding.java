/*
 * Connects a WelcomeGuideActivity to its layout. The pager and the start button go into the
 * activity's fields, and the button's clicks reach onViewClicked. unbind clears both fields,
 * removes the listener, and fails on a second call.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  private View btnStartView;

  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeGuideActivity_ViewBinding(final WelcomeGuideActivity target, View source) {
    this.target = target;

    View view;
    // The lookups throw if an id is missing, so binding must happen only after the guide layout is
    // set.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
    btnStartView = view;
    // Debouncing stops a quick double tap from calling onViewClicked, and so toMain, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnStart = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
