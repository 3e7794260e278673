/*
 * Finds the banner image view by ID for the banner row holder and clears it on unbind. The lookup
 * fails if the layout has no such view or the view is not a NiceImageView, and a second unbind
 * throws because the target was already cleared.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class GameRenqiRecyAdapter$SYViewHolder2_ViewBinding implements Unbinder {
  private GameRenqiRecyAdapter.SYViewHolder2 target;

  @UiThread
  public GameRenqiRecyAdapter$SYViewHolder2_ViewBinding(GameRenqiRecyAdapter.SYViewHolder2 target,
      View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", NiceImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRenqiRecyAdapter.SYViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
  }
}
