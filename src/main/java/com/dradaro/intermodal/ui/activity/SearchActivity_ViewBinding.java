/*
 * Binds SearchActivity's search field, result list and empty-state text, and forwards clicks on
 * the back and search views to onViewClicked. Those two views have no field on the activity, so
 * this object holds the only references to them, which unbind uses to remove their listeners. A
 * second unbind throws.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnBackView;
  private View btnSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up under the window's decor view, which contains them only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The description string becomes part of the failure message if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;
    target.tvNoData = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
