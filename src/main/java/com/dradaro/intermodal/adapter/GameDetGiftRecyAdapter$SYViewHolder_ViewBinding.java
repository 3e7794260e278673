/*
 * Looks up the gift row's name, content and receive views and releases them on unbind. btnReceive
 * is looked up as a TextView, so the layout's btn_receive may be any TextView subclass, such as a
 * Button.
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
public class GameDetGiftRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetGiftRecyAdapter.SYViewHolder target;

  public GameDetGiftRecyAdapter$SYViewHolder_ViewBinding(GameDetGiftRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetGiftRecyAdapter.SYViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws rather than
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.btnReceive = null;
  }
}
