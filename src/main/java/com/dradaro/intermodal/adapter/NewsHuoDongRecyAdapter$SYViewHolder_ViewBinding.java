/*
 * Binds the seven view fields of a news-activity row holder to views found by id in the row
 * layout, then nulls them all on unbind. The three line views are taken as plain Views without a
 * type check; the icon must be an ImageView, the image a NiceImageView and the two texts
 * TextViews. A missing id or wrong type fails when the holder is built, and calling unbind a
 * second time throws IllegalStateException.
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
import com.dradaro.intermodal.ui.view.NiceImageView;

public class NewsHuoDongRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private NewsHuoDongRecyAdapter.SYViewHolder target;

  @UiThread
  public NewsHuoDongRecyAdapter$SYViewHolder_ViewBinding(NewsHuoDongRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.indicatorIcon = Utils.findRequiredViewAsType(source, R.id.indicator_icon, "field 'indicatorIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.Line1 = Utils.findRequiredView(source, R.id.line_1, "field 'Line1'");
    target.Line2 = Utils.findRequiredView(source, R.id.line_2, "field 'Line2'");
    target.Line3 = Utils.findRequiredView(source, R.id.line_3, "field 'Line3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHuoDongRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind sees null and throws.
    this.target = null;

    target.indicatorIcon = null;
    target.tvTime = null;
    target.imgIcon = null;
    target.tvMsg = null;
    target.Line1 = null;
    target.Line2 = null;
    target.Line3 = null;
  }
}
