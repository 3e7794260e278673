/*
 * Binds the icon, game name and tag views of a recommend row holder by id from its row view, and
 * clears them on unbind. A missing id or a mismatched view type makes the constructor fail. unbind
 * nulls target first, so a second call throws.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class HomeH5RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeH5RecommendAdapter.ViewHolder target;

  public HomeH5RecommendAdapter$ViewHolder_ViewBinding(HomeH5RecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeH5RecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvGameName = null;
    target.tvTag = null;
  }
}
