/*
 * Connects ServerTodayGroupAdapter.ViewHolder to its row layout. The constructor finds the icon,
 * name, server and time views by id, checks each view's type and stores the views in the holder's
 * fields. unbind clears those fields, and it can do so only once.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class ServerTodayGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerTodayGroupAdapter.ViewHolder target;

  /**
   * A missing id or a view of the wrong class throws here, with the quoted field name in the
   * message.
   */
  public ServerTodayGroupAdapter$ViewHolder_ViewBinding(ServerTodayGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerTodayGroupAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvServer = null;
    target.tvTime = null;
  }
}
