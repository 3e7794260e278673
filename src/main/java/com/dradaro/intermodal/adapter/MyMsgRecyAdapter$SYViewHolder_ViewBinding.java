/*
 * Attaches the four view fields of a message row holder to views looked up by id in the row
 * layout, and nulls them on unbind. pint is fetched as a plain View with no type check, while the
 * three text fields must be TextView instances. Unbinding twice throws because the first call
 * clears the target.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class MyMsgRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private MyMsgRecyAdapter.SYViewHolder target;

  @UiThread
  public MyMsgRecyAdapter$SYViewHolder_ViewBinding(MyMsgRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.pint = Utils.findRequiredView(source, R.id.pint, "field 'pint'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCon = Utils.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pint = null;
    target.tvTitle = null;
    target.tvCon = null;
    target.tvTime = null;
  }
}
