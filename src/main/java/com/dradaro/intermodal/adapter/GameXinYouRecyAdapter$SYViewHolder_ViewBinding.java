/*
 * Connects GameXinYouRecyAdapter.SYViewHolder to the eleven views of a game row. The constructor
 * looks each view up by id in the row root and assigns it to the holder, and unbind reverses this
 * by nulling the same fields. unbind works only once per binding.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class GameXinYouRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameXinYouRecyAdapter.SYViewHolder target;

  public GameXinYouRecyAdapter$SYViewHolder_ViewBinding(GameXinYouRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    // btnDown must be a TextView. A different view type under btn_down throws here, when the
    // holder is created, rather than later at bind time.
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
    target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
    target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
    // A plain View lookup, so only the presence of the id is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameXinYouRecyAdapter.SYViewHolder target = this.target;
    // A repeated call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.btnDown = null;
    target.tvName = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvServer = null;
    target.tvTime = null;
    target.lable1 = null;
    target.lable2 = null;
    target.lable3 = null;
    target.viewLine = null;
  }
}
