/*
 * Connects the icon, container, name and dot views of a grid cell in the second functions list to
 * its holder, and later releases them. The constructor finds each view by id in source and casts
 * it; unbind nulls all four fields and clears target, so a second call throws.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class MyCommonWanjiaRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommonWanjiaRecyAdapter.ViewHolder target;

  public MyCommonWanjiaRecyAdapter$ViewHolder_ViewBinding(MyCommonWanjiaRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // imgPoint is the dot the adapter shows or hides per row, so it must exist in the cell layout
    // or construction throws.
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCommonWanjiaRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.layoutView = null;
    target.tvName = null;
    target.imgPoint = null;
  }
}
