/*
 * Connects GameGiftFragment's expandList and tvNoData fields to the views with ids expand_list and
 * tv_no_data under the given root, and clears them again on unbind.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class GameGiftFragment_ViewBinding implements Unbinder {
  private GameGiftFragment target;

  /**
   * Either lookup throws when its id is missing or the view is of another type.
   */
  public GameGiftFragment_ViewBinding(GameGiftFragment target, View source) {
    this.target = target;

    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GameGiftFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandList = null;
    target.tvNoData = null;
  }
}
