/*
 * Wires the six view fields of a gift-list row holder to views found by id in the row layout, and
 * clears them again on unbind. The constructor runs once per holder. After that, unbind can be
 * called once; a second call throws because the target reference is already null.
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

public class MyGiftHavedRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private MyGiftHavedRecyAdapter.SYViewHolder target;

  @UiThread
  public MyGiftHavedRecyAdapter$SYViewHolder_ViewBinding(MyGiftHavedRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // a layout lacking any of these ids fails when the holder is built rather than later.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_time, "field 'tvGiftTime'", TextView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    target.tvCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_code_hint, "field 'tvCodeHint'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftHavedRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the null check above instead of nulling
    // the fields twice.
    this.target = null;

    target.imgIcon = null;
    target.tvGiftName = null;
    target.tvGiftTime = null;
    target.btnCopy = null;
    target.tvCodeHint = null;
    target.tvCode = null;
  }
}
