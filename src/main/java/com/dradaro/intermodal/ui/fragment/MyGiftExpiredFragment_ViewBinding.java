/*
 * Assigns MyGiftExpiredFragment's recyclerView, tvError and btnClear from the inflated layout by
 * id, failing on a missing view or one of the wrong type. unbind clears them and throws if called
 * a second time.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class MyGiftExpiredFragment_ViewBinding implements Unbinder {
  private MyGiftExpiredFragment target;

  public MyGiftExpiredFragment_ViewBinding(MyGiftExpiredFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGiftExpiredFragment target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvError = null;
    target.btnClear = null;
  }
}
