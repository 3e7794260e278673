/*
 * Each lookup throws if the row lacks the id or holds a non-TextView there, so the item layout
 * must keep all four ids. unbind works once per binding: it clears target first, so a later call
 * throws, then nulls each field so the holder releases the row's views.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Fills the bill row's four text fields from the item view.
 */
public class GameBillRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameBillRecyAdapter.SYViewHolder target;

  /**
   * Must run on the main thread, since it touches views.
   */
  @UiThread
  public GameBillRecyAdapter$SYViewHolder_ViewBinding(GameBillRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameBillRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvWay = null;
  }
}
