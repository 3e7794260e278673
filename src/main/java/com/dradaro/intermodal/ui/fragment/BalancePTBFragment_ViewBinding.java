/*
 * Connects BalancePTBFragment's tvBalance field to the tv_balance view under the given root and
 * clears it again on unbind.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the platform-coin balance text; there are no click bindings.
 */
public class BalancePTBFragment_ViewBinding implements Unbinder {
  private BalancePTBFragment target;

  public BalancePTBFragment_ViewBinding(BalancePTBFragment target, View source) {
    this.target = target;

    // Throws when tv_balance is absent from source or is not a TextView.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    BalancePTBFragment target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
  }
}
