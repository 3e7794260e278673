/*
 * Binds IfmZiXunFragment's three view fields to views looked up by id in the given source view,
 * and sets them back to null on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, so the layout must supply all three with the expected classes.
 */
package com.dradaro.intermodal.ui.fragment.homen_information;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradaro.intermodal.R;

public class IfmZiXunFragment_ViewBinding implements Unbinder {
  private IfmZiXunFragment target;

  @UiThread
  public IfmZiXunFragment_ViewBinding(IfmZiXunFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IfmZiXunFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.layoutNoData = null;
  }
}
