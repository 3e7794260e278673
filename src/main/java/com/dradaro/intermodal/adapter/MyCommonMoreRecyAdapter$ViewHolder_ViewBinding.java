/*
 * Connects the icon, container, name and dot views of a common-functions grid cell to its holder,
 * and later releases them. The constructor finds each view by id in source and casts it to the
 * field's type; unbind nulls all four fields and clears target, so a second call throws.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class MyCommonMoreRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommonMoreRecyAdapter.ViewHolder target;

  public MyCommonMoreRecyAdapter$ViewHolder_ViewBinding(MyCommonMoreRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes construction throw, naming the quoted field.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCommonMoreRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.layoutView = null;
    target.tvName = null;
    target.imgPoint = null;
  }
}
