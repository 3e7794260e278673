/*
 * Looks up the holder's single text view in the row and, on unbind, drops that reference so the
 * holder no longer points at the row's views.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the row views of the holder.
 */
public class FanLiRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private FanLiRecyAdapter.SYViewHolder target;

  public FanLiRecyAdapter$SYViewHolder_ViewBinding(FanLiRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    FanLiRecyAdapter.SYViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
