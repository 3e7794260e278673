/*
 * Resolves the three views IfmHuoDongFragment uses by id when constructed and nulls them in
 * unbind. Each lookup is required and typed, so a missing id or a view of another class fails in
 * the constructor instead of leaving a null field.
 */
package com.dradaro.intermodal.ui.fragment.homen_information;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IfmHuoDongFragment_ViewBinding implements Unbinder {
  private IfmHuoDongFragment target;

  public IfmHuoDongFragment_ViewBinding(IfmHuoDongFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    IfmHuoDongFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.layoutNoData = null;
  }
}
