/*
 * Copies three views from the inflated gift layout into a GameDetGiftFragment's fields and later
 * clears them. The constructor finds each view by id and casts it to the field's type;
 * findRequiredViewAsType throws when the id is missing or the type does not match. unbind nulls
 * the fields and the stored target.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradaro.intermodal.R;

public class GameDetGiftFragment_ViewBinding implements Unbinder {
  private GameDetGiftFragment target;

  public GameDetGiftFragment_ViewBinding(GameDetGiftFragment target, View source) {
    this.target = target;

    target.RecyclerViewGift = Utils.findRequiredViewAsType(source, R.id.RecyclerView_gift, "field 'RecyclerViewGift'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.layoutHaveData = Utils.findRequiredViewAsType(source, R.id.layout_have_data, "field 'layoutHaveData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameDetGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means a second unbind call hits the check above and throws.
    this.target = null;

    target.RecyclerViewGift = null;
    target.layoutNoData = null;
    target.layoutHaveData = null;
  }
}
