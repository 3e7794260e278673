/*
 * Binds the four views of a gift adapter child holder by id from its row view, and releases them
 * on unbind. Every lookup is required, so a missing id or a view of another type fails in the
 * constructor rather than later in the adapter.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class HomeGiftAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeGiftAdapter.ItemViewHolder target;

  public HomeGiftAdapter$ItemViewHolder_ViewBinding(HomeGiftAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.btnLingqu = Utils.findRequiredViewAsType(source, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeGiftAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.btnLingqu = null;
    target.tvName = null;
    target.tvJieshao = null;
    target.layoutBottom = null;
  }
}
