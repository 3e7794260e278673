/*
 * Attaches HomeRackingFragment's indicator and pager by id when constructed and clears them on
 * unbind. Both lookups are required and typed, so a layout missing either id fails in the
 * constructor.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeRackingFragment_ViewBinding implements Unbinder {
  private HomeRackingFragment target;

  public HomeRackingFragment_ViewBinding(HomeRackingFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeRackingFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
