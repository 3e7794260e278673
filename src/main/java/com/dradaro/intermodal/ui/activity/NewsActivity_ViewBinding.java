/*
 * Fills NewsActivity's indicator and pager fields from views looked up under a root view. It makes
 * the back view call onViewClicked with the view that was clicked. unbind clears these links once.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View btnBackView;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // Derives the root from the window's decor view, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The back view has no field on the activity. It is kept only in btnBackView so that its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
