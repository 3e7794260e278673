/*
 * Looks up the collected-game row's icon, name and cancel views and nulls them on unbind.
 * btnCancel is looked up as a TextView, so the layout may hold any TextView subclass at
 * btn_cancel.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

/**
 * Binds the row views of the holder.
 */
public class MyGameCollectRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private MyGameCollectRecyAdapter.SYViewHolder target;

  public MyGameCollectRecyAdapter$SYViewHolder_ViewBinding(MyGameCollectRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    // Throws if img_icon is missing or is not a NiceImageView.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGameCollectRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws.
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.btnCancel = null;
  }
}
