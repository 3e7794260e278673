/*
 * Connects BalanceBindBFragment's tvError and recyclerView fields to the views with ids tv_error
 * and recycler_view under the given root, and clears them again on unbind.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the bound-coin list and its empty text; there are no click bindings.
 */
public class BalanceBindBFragment_ViewBinding implements Unbinder {
  private BalanceBindBFragment target;

  /**
   * findRequiredViewAsType throws when the id is missing under source or the view has another
   * type, so the layout must contain both views.
   */
  public BalanceBindBFragment_ViewBinding(BalanceBindBFragment target, View source) {
    this.target = target;

    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceBindBFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvError = null;
    target.recyclerView = null;
  }
}
