/*
 * Connects VideoDZRecyAdapter.ViewHolder to its row views. The constructor finds the cover image
 * and the title by id and checks each view's type. unbind clears both fields.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class VideoDZRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoDZRecyAdapter.ViewHolder target;

  @UiThread
  public VideoDZRecyAdapter$ViewHolder_ViewBinding(VideoDZRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the row layout or names a view of another type.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDZRecyAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
  }
}
