/*
 * Fills HomeServerFragment's indicator and pager fields from the inflated layout and nulls them on
 * unbind. Each lookup checks the view's type and fails if the id is missing.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeServerFragment_ViewBinding implements Unbinder {
  private HomeServerFragment target;

  public HomeServerFragment_ViewBinding(HomeServerFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeServerFragment target = this.target;
    // Throws on a second unbind, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
