/*
 * Fills HomeServerAlreadyFragment's three view fields from the inflated layout and clears them on
 * unbind. Each view is looked up by id and checked against its type, and a missing view fails the
 * binding. unbind nulls the fields and forgets the target.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradaro.intermodal.R;

public class HomeServerAlreadyFragment_ViewBinding implements Unbinder {
  private HomeServerAlreadyFragment target;

  public HomeServerAlreadyFragment_ViewBinding(HomeServerAlreadyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeServerAlreadyFragment target = this.target;
    // Since target is cleared below, calling unbind twice throws here instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvNoData = null;
  }
}
