/*
 * Looks up the news row's icon, title and time views and releases them on unbind. The icon must be
 * a NiceImageView in the layout, since the holder later calls setCornerRadius on it.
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
public class GameDetNewsRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetNewsRecyAdapter.SYViewHolder target;

  public GameDetNewsRecyAdapter$SYViewHolder_ViewBinding(GameDetNewsRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    // Fails fast if img_icon is missing or is not a NiceImageView.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetNewsRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
