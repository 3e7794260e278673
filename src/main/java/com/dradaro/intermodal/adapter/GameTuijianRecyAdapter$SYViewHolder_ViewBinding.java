/*
 * Connects a GameTuijianRecyAdapter.SYViewHolder to the views of one inflated row. The constructor
 * looks up fourteen views by id in the given root and stores them in the holder's fields. unbind
 * later clears those same fields, and it may run only once per binding.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class GameTuijianRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private GameTuijianRecyAdapter.SYViewHolder target;

  public GameTuijianRecyAdapter$SYViewHolder_ViewBinding(GameTuijianRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing id
    // or a wrong view type throws, and the message carries the quoted field name.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.layoutLable = Utils.findRequiredViewAsType(source, R.id.layout_lable, "field 'layoutLable'", RelativeLayout.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.layoutLable2 = Utils.findRequiredViewAsType(source, R.id.layout_lable2, "field 'layoutLable2'", RelativeLayout.class);
    target.tvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tvLable3'", TextView.class);
    target.layoutLable3 = Utils.findRequiredViewAsType(source, R.id.layout_lable3, "field 'layoutLable3'", RelativeLayout.class);
    // viewLine is fetched as a plain View, so any view type under that id is accepted and only its
    // presence is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTuijianRecyAdapter.SYViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, which marks this binding as spent before the fields are
    // cleared.
    this.target = null;

    // Nulling each field drops the holder's references to the row views, so any later use of them
    // fails with a NullPointerException.
    target.imgIcon = null;
    target.tvName = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvServer = null;
    target.tvTime = null;
    target.tvJieshao = null;
    target.tvLable1 = null;
    target.layoutLable = null;
    target.tvLable2 = null;
    target.layoutLable2 = null;
    target.tvLable3 = null;
    target.layoutLable3 = null;
    target.viewLine = null;
  }
}
