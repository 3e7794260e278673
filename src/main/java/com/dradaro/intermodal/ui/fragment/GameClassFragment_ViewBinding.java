/*
 * Connects GameClassFragment's recyTab, recyGame and tvNoData fields to the views with ids
 * recy_tab, recy_game and tv_no_data, and clears them again on unbind.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class GameClassFragment_ViewBinding implements Unbinder {
  private GameClassFragment target;

  /**
   * Each lookup throws if its id is missing under source or has the wrong view type, so
   * construction fails for a layout lacking any of the three views.
   */
  public GameClassFragment_ViewBinding(GameClassFragment target, View source) {
    this.target = target;

    target.recyTab = Utils.findRequiredViewAsType(source, R.id.recy_tab, "field 'recyTab'", RecyclerView.class);
    target.recyGame = Utils.findRequiredViewAsType(source, R.id.recy_game, "field 'recyGame'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GameClassFragment target = this.target;
    // A repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyTab = null;
    target.recyGame = null;
    target.tvNoData = null;
  }
}
