/*
 * Assigns MyGiftHavedFragment's recyclerView and tvError from the inflated layout by id, failing
 * if either is missing or of the wrong type. unbind nulls both and throws on any call after the
 * first.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class MyGiftHavedFragment_ViewBinding implements Unbinder {
  private MyGiftHavedFragment target;

  public MyGiftHavedFragment_ViewBinding(MyGiftHavedFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGiftHavedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fields are reset.
    this.target = null;

    target.recyclerView = null;
    target.tvError = null;
  }
}
