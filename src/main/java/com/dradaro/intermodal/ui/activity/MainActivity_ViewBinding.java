/*
 * Connects MainActivity's annotated fields to views looked up by id under a source view, and wires
 * the five tab containers to MainActivity.onViewClicked. The constructor does every lookup at once
 * and keeps each clickable view so that unbind can detach its listener later. unbind then nulls
 * every bound field and may run only once.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NoSlidePager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  private View gameClickView;
  private View videoClickView;
  private View myClickView;
  private View sealClickView;
  private View mallClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", ImageView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    View view;
    // Each tab container is found once, then both cast into its field and given a listener, so the
    // field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'onViewClicked'");
    target.btnGame = Utils.castView(view, R.id.btn_game, "field 'btnGame'", RelativeLayout.class);
    gameClickView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly on an earlier one, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", RelativeLayout.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my, "field 'btnMy' and method 'onViewClicked'");
    target.btnMy = Utils.castView(view, R.id.btn_my, "field 'btnMy'", RelativeLayout.class);
    myClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pagerNoSlide = Utils.findRequiredViewAsType(source, R.id.pager_NoSlide, "field 'pagerNoSlide'", NoSlidePager.class);
    target.imgSeal = Utils.findRequiredViewAsType(source, R.id.img_seal, "field 'imgSeal'", ImageView.class);
    target.tvSeal = Utils.findRequiredViewAsType(source, R.id.tv_seal, "field 'tvSeal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_seal, "field 'btnSeal' and method 'onViewClicked'");
    target.btnSeal = Utils.castView(view, R.id.btn_seal, "field 'btnSeal'", RelativeLayout.class);
    sealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.img_mall, "field 'imgMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mall, "field 'btnMall' and method 'onViewClicked'");
    target.btnMall = Utils.castView(view, R.id.btn_mall, "field 'btnMall'", RelativeLayout.class);
    mallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The divider is bound as a plain View, so no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.myMsgWeiDu = Utils.findRequiredViewAsType(source, R.id.my_msg_weidu, "field 'myMsgWeiDu'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind fails.
    target.imgGame = null;
    target.tvGame = null;
    target.btnGame = null;
    target.imgVideo = null;
    target.btnVideo = null;
    target.imgMy = null;
    target.tvMy = null;
    target.btnMy = null;
    target.pagerNoSlide = null;
    target.imgSeal = null;
    target.tvSeal = null;
    target.btnSeal = null;
    target.imgMall = null;
    target.tvMall = null;
    target.btnMall = null;
    target.layoutBottom = null;
    target.line = null;
    target.myMsgWeiDu = null;

    // Removing each listener stops later clicks from reaching the unbound activity.
    gameClickView.setOnClickListener(null);
    gameClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    myClickView.setOnClickListener(null);
    myClickView = null;
    sealClickView.setOnClickListener(null);
    sealClickView = null;
    mallClickView.setOnClickListener(null);
    mallClickView = null;
  }
}
