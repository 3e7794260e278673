/*
 * Binds GiftDetActivity's icon, three texts and claim button into its fields, and sends clicks
 * from both the claim button and the back button to onViewClicked(View), which tells them apart by
 * id. unbind clears the five fields and both listeners, and it throws if called a second time.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class GiftDetActivity_ViewBinding implements Unbinder {
  private GiftDetActivity target;

  private View btnBackView;
  private View btnLingquView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity has set
   * its content view.
   */
  public GiftDetActivity_ViewBinding(GiftDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftDetActivity_ViewBinding(final GiftDetActivity target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    // The claim button is both stored in a field and given a listener, because the activity
    // changes its visibility and text as well as handling its clicks.
    view = Utils.findRequiredView(source, R.id.btn_lingqu, "field 'btnLingqu' and method 'onViewClicked'");
    target.btnLingqu = Utils.castView(view, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    btnLingquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back has no field in the activity, so it is looked up only to attach the listener and is
    // kept in btnBackView so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDetActivity target = this.target;
    // target serves as the bound flag; clearing it first makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvGameName = null;
    target.tvName = null;
    target.tvJieshao = null;
    target.btnLingqu = null;

    // Both listeners are removed through the saved views, which also releases the back button even
    // though the activity has no field for it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    btnLingquView.setOnClickListener(null);
    btnLingquView = null;
  }
}
