/*
 * Fills BaseTabActivity's four view fields from the activity's decor view. It attaches one
 * debounced click listener to the back button and to each of the two tabs, and every listener
 * forwards to onViewClicked. unbind clears the fields, then removes the listeners.
 */
package com.dradaro.intermodal.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the views of a two-tab screen and routes the back button and the two tabs to
 * onViewClicked. Subclasses have no binding of their own: ButterKnife uses their superclass's.
 */
public class BaseTabActivity_ViewBinding implements Unbinder {
  private BaseTabActivity target;

  /**
   * Kept so unbind can detach the listeners after the target's fields are cleared.
   */
  private View btnBackView;
  private View btnTab0View;
  private View btnTab1View;

  public BaseTabActivity_ViewBinding(BaseTabActivity target) {
    // Uses the window's decor view, so the content view must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaseTabActivity_ViewBinding(final BaseTabActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the message names both the field and the click method that need
    // it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Debounced: after one click, further clicks are ignored until the main thread runs its reset,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_0, "field 'btnTab0' and method 'onViewClicked'");
    target.btnTab0 = Utils.castView(view, R.id.btn_tab_0, "field 'btnTab0'", TextView.class);
    btnTab0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_1, "field 'btnTab1' and method 'onViewClicked'");
    target.btnTab1 = Utils.castView(view, R.id.btn_tab_1, "field 'btnTab1'", TextView.class);
    btnTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the pager is bound without a click listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseTabActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnTab0 = null;
    target.btnTab1 = null;
    target.viewPager = null;

    // Removing the listeners drops the references that the views hold to the activity through
    // them.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTab0View.setOnClickListener(null);
    btnTab0View = null;
    btnTab1View.setOnClickListener(null);
    btnTab1View = null;
  }
}
