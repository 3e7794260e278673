/*
 * Copies the news layout's recycler view, no-data text and refresh layout into a
 * GameDetNewsFragment's fields, and clears them again in unbind. Each lookup throws if the id is
 * missing or the view has another type. A second unbind call throws because the target was already
 * nulled.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradaro.intermodal.R;

public class GameDetNewsFragment_ViewBinding implements Unbinder {
  private GameDetNewsFragment target;

  public GameDetNewsFragment_ViewBinding(GameDetNewsFragment target, View source) {
    this.target = target;

    target.RecyclerViewNews = Utils.findRequiredViewAsType(source, R.id.RecyclerView_news, "field 'RecyclerViewNews'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.layoutHaveData = Utils.findRequiredViewAsType(source, R.id.layout_have_data, "field 'layoutHaveData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameDetNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so the check above rejects any repeated call.
    this.target = null;

    target.RecyclerViewNews = null;
    target.layoutNoData = null;
    target.layoutHaveData = null;
  }
}
