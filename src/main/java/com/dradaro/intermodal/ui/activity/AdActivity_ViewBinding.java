/*
 * Wires AdActivity's image and skip views from a root view, which is the window's decor view by
 * default, and routes clicks on both to onViewClicked. unbind reverses this once, clearing the
 * fields and listeners, and throws on a second call.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View imgAdView;
  private View btnSkipView;

  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing, so a layout without img_ad fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");
    target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
    imgAdView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps does not navigate
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", TextView.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAd = null;
    target.btnSkip = null;

    imgAdView.setOnClickListener(null);
    imgAdView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
