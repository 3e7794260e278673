/*
 * Resolves the activity's back button, edit toggle, two tab labels and pager from a root view, and
 * sends clicks on the first four to onViewClicked. unbind nulls the five fields and removes the
 * four listeners, throwing if it runs twice.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the my-games screen's views and routes its clicks to onViewClicked.
 */
public class MyGameActivity_ViewBinding implements Unbinder {
  private MyGameActivity target;

  /**
   * Cached separately so unbind can detach listeners after the activity's own fields are nulled.
   */
  private View btnBackView;
  private View tvEditView;
  private View btnTabDownView;
  private View btnTabCollectView;

  /**
   * source is the root searched for each id; a missing id or wrong view type throws during
   * construction, with the quoted field name in the message.
   */
  public MyGameActivity_ViewBinding(final MyGameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // btnBack is cast to LinearLayout here, unlike the RelativeLayout back buttons of the login
    // screens, and must match the activity's field type.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackView = view;
    // Debounced: a second click before the first is handled is ignored, so a double tap on tv_edit
    // toggles edit mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_down, "field 'btnTabDown' and method 'onViewClicked'");
    target.btnTabDown = Utils.castView(view, R.id.btn_tab_down, "field 'btnTabDown'", TextView.class);
    btnTabDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_collect, "field 'btnTabCollect' and method 'onViewClicked'");
    target.btnTabCollect = Utils.castView(view, R.id.btn_tab_collect, "field 'btnTabCollect'", TextView.class);
    btnTabCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager needs no click handler; its page changes are handled in the activity.
    target.myGamePager = Utils.findRequiredViewAsType(source, R.id.my_game_pager, "field 'myGamePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyGameActivity target = this.target;
    // The first unbind sets target to null, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvEdit = null;
    target.btnTabDown = null;
    target.btnTabCollect = null;
    target.myGamePager = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btnTabDownView.setOnClickListener(null);
    btnTabDownView = null;
    btnTabCollectView.setOnClickListener(null);
    btnTabCollectView = null;
  }
}
