/*
 * Connects the three text fields of a cash-back row holder to their views in the row layout, and
 * later releases them. The constructor looks each view up by id in source and casts it to the
 * field's type; unbind nulls the fields and clears target, so it can run only once.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class MyCashBackRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private MyCashBackRecyAdapter.SYViewHolder target;

  public MyCashBackRecyAdapter$SYViewHolder_ViewBinding(MyCashBackRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from source or the view
    // has another type.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCashBackRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
