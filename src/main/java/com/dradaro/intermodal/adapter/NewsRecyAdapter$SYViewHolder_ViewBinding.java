/*
 * Connects the time text, thumbnail image and title text of a news row holder to views found by id
 * in the row layout, and nulls the three fields on unbind. Each lookup fails immediately if the id
 * is missing or the view has another type. A second unbind throws because the first one clears
 * target.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class NewsRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private NewsRecyAdapter.SYViewHolder target;

  @UiThread
  public NewsRecyAdapter$SYViewHolder_ViewBinding(NewsRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imgIcon = null;
    target.tvMsg = null;
  }
}
