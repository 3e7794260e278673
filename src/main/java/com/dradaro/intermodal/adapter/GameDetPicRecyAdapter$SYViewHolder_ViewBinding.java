/*
 * Looks up the screenshot row's single ImageView and nulls it on unbind; the layout must hold an
 * ImageView or subclass at img_pic or binding throws.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the row views of the holder.
 */
public class GameDetPicRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetPicRecyAdapter.SYViewHolder target;

  public GameDetPicRecyAdapter$SYViewHolder_ViewBinding(GameDetPicRecyAdapter.SYViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameDetPicRecyAdapter.SYViewHolder target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
  }
}
