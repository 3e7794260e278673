/*
 * Looks up the server row's name and time text views and nulls both on unbind; a missing id or a
 * non-TextView at either id makes the lookup throw.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the row views of the holder.
 */
public class GameDetOpenRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetOpenRecyAdapter.SYViewHolder target;

  /**
   * source is the holder's itemView, as passed to ButterKnife.bind.
   */
  public GameDetOpenRecyAdapter$SYViewHolder_ViewBinding(GameDetOpenRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetOpenRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
  }
}
