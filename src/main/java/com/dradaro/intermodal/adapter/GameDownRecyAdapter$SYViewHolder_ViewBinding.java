/*
 * Looks up the download row's icon, name, size and check views and nulls them on unbind. imgIcon
 * must be a NiceImageView and imgCheck an ImageView in the layout, else binding throws.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

/**
 * Binds the row views of the holder.
 */
public class GameDownRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDownRecyAdapter.SYViewHolder target;

  public GameDownRecyAdapter$SYViewHolder_ViewBinding(GameDownRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // imgCheck is the selection marker that the adapter shows only in edit mode.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameDownRecyAdapter.SYViewHolder target = this.target;
    // Clearing target first makes a repeat call throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvSize = null;
    target.imgCheck = null;
  }
}
