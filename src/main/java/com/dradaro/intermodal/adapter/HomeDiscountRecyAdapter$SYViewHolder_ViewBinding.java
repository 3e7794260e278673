/*
 * Connects each widget field of a HomeDiscountRecyAdapter.SYViewHolder to a view inside one list
 * row and later detaches them again. The constructor looks up every view ID under the given source
 * view and stores the result in the matching holder field. unbind clears that same set of fields
 * and forgets the holder, so each binding object can be unbound only once.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class HomeDiscountRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get written. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private HomeDiscountRecyAdapter.SYViewHolder target;

  /**
   * Every lookup is a required one. If an ID is missing under source, or the view is not of the
   * requested class, Butter Knife's Utils throws, and the quoted description names the field in
   * the error message.
   */
  public HomeDiscountRecyAdapter$SYViewHolder_ViewBinding(HomeDiscountRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    target.tvRed1 = Utils.findRequiredViewAsType(source, R.id.tv_red_1, "field 'tvRed1'", TextView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tvHint1'", TextView.class);
    target.llTvLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_tv_layout_1, "field 'llTvLayout1'", LinearLayout.class);
    // The two divider views are bound as plain View, so no class check is made for them.
    target.viewShu1 = Utils.findRequiredView(source, R.id.view_shu_1, "field 'viewShu1'");
    target.tvRed2 = Utils.findRequiredViewAsType(source, R.id.tv_red_2, "field 'tvRed2'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tvHint2'", TextView.class);
    target.llTvLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_tv_layout_2, "field 'llTvLayout2'", LinearLayout.class);
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout_1, "field 'llLayout1'", LinearLayout.class);
    target.tvRed3 = Utils.findRequiredViewAsType(source, R.id.tv_red_3, "field 'tvRed3'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint_3, "field 'tvHint3'", TextView.class);
    target.llTvLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_tv_layout_3, "field 'llTvLayout3'", LinearLayout.class);
    target.viewShu2 = Utils.findRequiredView(source, R.id.view_shu_2, "field 'viewShu2'");
    target.tvRed4 = Utils.findRequiredViewAsType(source, R.id.tv_red_4, "field 'tvRed4'", TextView.class);
    target.tvHint4 = Utils.findRequiredViewAsType(source, R.id.tv_hint_4, "field 'tvHint4'", TextView.class);
    target.llTvLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_tv_layout_4, "field 'llTvLayout4'", LinearLayout.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_2, "field 'llLayout2'", LinearLayout.class);
    target.imgGameIcon = Utils.findRequiredViewAsType(source, R.id.img_game_icon, "field 'imgGameIcon'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    HomeDiscountRecyAdapter.SYViewHolder target = this.target;
    // A repeated call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same nineteen fields the constructor filled. Clearing them drops the holder's
    // references to the row's views.
    target.tvGameName = null;
    target.tvGameType = null;
    target.tvRed1 = null;
    target.tvHint1 = null;
    target.llTvLayout1 = null;
    target.viewShu1 = null;
    target.tvRed2 = null;
    target.tvHint2 = null;
    target.llTvLayout2 = null;
    target.llLayout1 = null;
    target.tvRed3 = null;
    target.tvHint3 = null;
    target.llTvLayout3 = null;
    target.viewShu2 = null;
    target.tvRed4 = null;
    target.tvHint4 = null;
    target.llTvLayout4 = null;
    target.llLayout2 = null;
    target.imgGameIcon = null;
  }
}
