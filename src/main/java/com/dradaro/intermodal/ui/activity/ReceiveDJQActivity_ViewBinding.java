/*
 * Binds ReceiveDJQActivity's back layout, voucher list and no-data text. It sends back clicks to
 * onViewClicked through a debouncing listener. unbind clears everything exactly once.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the voucher screen's views and routes the back click to onViewClicked.
 */
public class ReceiveDJQActivity_ViewBinding implements Unbinder {
  private ReceiveDJQActivity target;

  private View btnBackView;

  /**
   * The only constructor here takes the root view explicitly, so the caller chooses where the ids
   * are searched.
   */
  public ReceiveDJQActivity_ViewBinding(final ReceiveDJQActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills the btnBack field and receives the listener. The description string
    // names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    // Stored so unbind can detach the listener after btnBack on the activity has been set to null.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.listDjq = Utils.findRequiredViewAsType(source, R.id.list_djq, "field 'listDjq'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveDJQActivity target = this.target;
    // Clearing target first makes any repeat call fail fast instead of acting on an unbound
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.listDjq = null;
    target.layoutNoData = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
