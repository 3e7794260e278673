/*
 * Binds the banner holder of GameXinYouRecyAdapter. The constructor finds img_banner in the row
 * and stores it in imgBanner, throwing if the view is missing or not a NiceImageView. unbind
 * clears imgBanner once, and a second unbind throws.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class GameXinYouRecyAdapter$SYViewHolder2_ViewBinding implements Unbinder {
  private GameXinYouRecyAdapter.SYViewHolder2 target;

  public GameXinYouRecyAdapter$SYViewHolder2_ViewBinding(
      GameXinYouRecyAdapter.SYViewHolder2 target, View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", NiceImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameXinYouRecyAdapter.SYViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
  }
}
