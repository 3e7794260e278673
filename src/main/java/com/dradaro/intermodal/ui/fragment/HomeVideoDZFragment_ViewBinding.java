package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradaro.intermodal.R;

/**
 * Binds three required views of HomeVideoDZFragment; a missing id or wrong view type throws during
 * construction.
 */
public class HomeVideoDZFragment_ViewBinding implements Unbinder {
  private HomeVideoDZFragment target;

  public HomeVideoDZFragment_ViewBinding(HomeVideoDZFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeVideoDZFragment target = this.target;
    // Only one unbind is allowed; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call is caught by the check above.
    this.target = null;

    target.smartRefresh = null;
    target.recyclerview = null;
    target.layoutNoData = null;
  }
}
