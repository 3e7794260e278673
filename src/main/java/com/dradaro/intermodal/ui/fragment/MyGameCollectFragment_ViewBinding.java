/*
 * Sets the collection fragment's list and empty-state views from the given root when constructed,
 * and nulls them on unbind, which throws if called twice.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the collection list's views.
 */
public class MyGameCollectFragment_ViewBinding implements Unbinder {
  private MyGameCollectFragment target;

  public MyGameCollectFragment_ViewBinding(MyGameCollectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGameCollectFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
  }
}
