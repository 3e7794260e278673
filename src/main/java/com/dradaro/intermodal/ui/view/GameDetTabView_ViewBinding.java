/*
 * Wires a GameDetTabView to its inflated layout. The constructor looks up each required child by
 * id and stores it in a field of the target. It gives the five tab containers a click listener
 * that passes the tapped view to the target's onViewClicked, so that method has to branch on the
 * view's id. The five containers are also kept in private fields so unbind can detach their
 * listeners. The binding is released once: a second unbind throws because target is already
 * cleared.
 */
package com.dradaro.intermodal.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

/**
 * Binds the tab views and routes the five tab clicks to onViewClicked.
 */
public class GameDetTabView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private GameDetTabView target;

  /**
   * Kept only so unbind can remove the click listeners from these views, since it nulls the
   * target's own button fields before that step.
   */
  private View btnHuodongView;
  private View btnOpenView;
  private View btnGiftView;
  private View btnDianpingView;
  private View btnJiaoyiView;

  /**
   * If an id is missing from source, findRequiredView throws, and a view of the wrong class makes
   * the cast throw. Binding therefore fails at once rather than leaving a field null; the message
   * strings only name the field and method for that error.
   */
  public GameDetTabView_ViewBinding(final GameDetTabView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_huodong, "field 'btnHuodong' and method 'onViewClicked'");
    target.btnHuodong = Utils.castView(view, R.id.btn_huodong, "field 'btnHuodong'", RelativeLayout.class);
    btnHuodongView = view;
    // The debouncing listener ignores a click that follows too closely on one it has just handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // One handler serves all five tabs and receives the tapped container, so it must tell them
        // apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", RelativeLayout.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", RelativeLayout.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Icons, labels and count texts are bound as fields only, with no listener attached.
    target.imgHuodong = Utils.findRequiredViewAsType(source, R.id.img_huodong, "field 'imgHuodong'", ImageView.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.tvHuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'tvHuodong'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvHuodongNum = Utils.findRequiredViewAsType(source, R.id.tv_huodong_num, "field 'tvHuodongNum'", TextView.class);
    target.tvOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tvOpenNum'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.imgDianping = Utils.findRequiredViewAsType(source, R.id.img_dianping, "field 'imgDianping'", ImageView.class);
    target.tvDianping = Utils.findRequiredViewAsType(source, R.id.tv_dianping, "field 'tvDianping'", TextView.class);
    target.tvDianpingNum = Utils.findRequiredViewAsType(source, R.id.tv_dianping_num, "field 'tvDianpingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dianping, "field 'btnDianping' and method 'onViewClicked'");
    target.btnDianping = Utils.castView(view, R.id.btn_dianping, "field 'btnDianping'", RelativeLayout.class);
    btnDianpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgJiaoyi = Utils.findRequiredViewAsType(source, R.id.img_jiaoyi, "field 'imgJiaoyi'", ImageView.class);
    target.tvJiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi, "field 'tvJiaoyi'", TextView.class);
    target.tvJiaoyiNum = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_num, "field 'tvJiaoyiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jiaoyi, "field 'btnJiaoyi' and method 'onViewClicked'");
    target.btnJiaoyi = Utils.castView(view, R.id.btn_jiaoyi, "field 'btnJiaoyi'", RelativeLayout.class);
    btnJiaoyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GameDetTabView target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails at the check above.
    this.target = null;

    target.btnHuodong = null;
    target.btnOpen = null;
    target.btnGift = null;
    target.imgHuodong = null;
    target.imgOpen = null;
    target.imgGift = null;
    target.tvHuodong = null;
    target.tvOpen = null;
    target.tvGift = null;
    target.tvHuodongNum = null;
    target.tvOpenNum = null;
    target.tvGiftNum = null;
    target.imgDianping = null;
    target.tvDianping = null;
    target.tvDianpingNum = null;
    target.btnDianping = null;
    target.imgJiaoyi = null;
    target.tvJiaoyi = null;
    target.tvJiaoyiNum = null;
    target.btnJiaoyi = null;

    // Listeners are removed through the saved views because the target's button fields were nulled
    // above; this drops the anonymous listeners, which hold a reference to the target.
    btnHuodongView.setOnClickListener(null);
    btnHuodongView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    btnDianpingView.setOnClickListener(null);
    btnDianpingView = null;
    btnJiaoyiView.setOnClickListener(null);
    btnJiaoyiView = null;
  }
}
