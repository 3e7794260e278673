package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradaro.intermodal.R;

/**
 * Binds the fragment's view fields from the inflated layout and clears them again on unbind.
 */
public class GameDetOpenFragment_ViewBinding implements Unbinder {
  private GameDetOpenFragment target;

  public GameDetOpenFragment_ViewBinding(GameDetOpenFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name only feeds that error message.
    target.RecyclerViewOpen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_open, "field 'RecyclerViewOpen'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.layoutHaveData = Utils.findRequiredViewAsType(source, R.id.layout_have_data, "field 'layoutHaveData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameDetOpenFragment target = this.target;
    // A second unbind throws rather than silently doing nothing, so unbind must be called at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerViewOpen = null;
    target.layoutNoData = null;
    target.layoutHaveData = null;
  }
}
