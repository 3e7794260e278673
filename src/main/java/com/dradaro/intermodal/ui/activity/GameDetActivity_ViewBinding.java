/*
 * Wires GameDetActivity's layout into its fields from a root view supplied by the caller. Each
 * view is looked up by id and type-checked, and eight of them get a debouncing listener that
 * forwards the clicked view to target.onViewClicked, where the activity branches on the view id.
 * Display-only views are assigned to fields with no listener. unbind reverses every assignment,
 * detaches the eight listeners through the saved *View fields and throws on a second call.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.FlikerProgressBar;
import com.dradaro.intermodal.ui.view.GameDetTabView;
import com.dradaro.intermodal.ui.view.NiceImageView;

/**
 * Binds the detail screen's views and routes the eight button clicks to onViewClicked.
 */
public class GameDetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on it to reject a second call.
   */
  private GameDetActivity target;

  /**
   * One saved View for each listener, declared in the order they are bound; unbind detaches the
   * same eight views.
   */
  private View btnDowmView;
  private View btnWeiDuanView;
  private View btnDaijinquanView;
  private View btnCollectView;
  private View btnBackView;
  private View btnDowmProgressView;
  private View btnFanliView;
  private View btnTopDownView;

  /**
   * The only constructor: the caller picks the root view, which must contain every id below, or
   * findRequiredView throws IllegalStateException naming the missing field.
   */
  public GameDetActivity_ViewBinding(final GameDetActivity target, View source) {
    this.target = target;

    View view;
    // The local variable view is reused for each clickable lookup, while non-clickable views go
    // straight through findRequiredViewAsType.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
    target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
    target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_downNum, "field 'tvDownNum'", TextView.class);
    // The plain download text and the FlikerProgressBar bound further down both route to the same
    // onViewClicked, so the activity must handle both ids.
    view = Utils.findRequiredView(source, R.id.btn_dowm, "field 'btnDowm' and method 'onViewClicked'");
    target.btnDowm = Utils.castView(view, R.id.btn_dowm, "field 'btnDowm'", TextView.class);
    btnDowmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weiduan, "field 'btnWeiDuan' and method 'onViewClicked'");
    target.btnWeiDuan = Utils.castView(view, R.id.btn_weiduan, "field 'btnWeiDuan'", TextView.class);
    btnWeiDuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvGameFen = Utils.findRequiredViewAsType(source, R.id.tv_game_fen, "field 'tvGameFen'", TextView.class);
    target.layoutFen = Utils.findRequiredViewAsType(source, R.id.layout_fen, "field 'layoutFen'", RelativeLayout.class);
    target.RecyclerViewPic = Utils.findRequiredViewAsType(source, R.id.RecyclerView_pic, "field 'RecyclerViewPic'", RecyclerView.class);
    target.gameTabView = Utils.findRequiredViewAsType(source, R.id.gameTabView, "field 'gameTabView'", GameDetTabView.class);
    target.gamePager = Utils.findRequiredViewAsType(source, R.id.game_pager, "field 'gamePager'", ViewPager.class);
    // shu1 and shu2 are bound as plain View with no type check, so any view type under these ids
    // is accepted.
    target.shu1 = Utils.findRequiredView(source, R.id.view_shu_1, "field 'shu1'");
    target.shu2 = Utils.findRequiredView(source, R.id.view_shu_2, "field 'shu2'");
    // This ImageView takes clicks directly, with no wrapping layout, so its own bounds are the
    // touch area.
    view = Utils.findRequiredView(source, R.id.btn_daijinquan, "field 'btnDaijinquan' and method 'onViewClicked'");
    target.btnDaijinquan = Utils.castView(view, R.id.btn_daijinquan, "field 'btnDaijinquan'", ImageView.class);
    btnDaijinquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", RelativeLayout.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", NiceImageView.class);
    // On this screen btn_back is a LinearLayout, and castView fails at bind time if the layout
    // declares it as another type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A custom view class is cast here, so the layout must use FlikerProgressBar itself or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_dowm_progress, "field 'btnDowmProgress' and method 'onViewClicked'");
    target.btnDowmProgress = Utils.castView(view, R.id.btn_dowm_progress, "field 'btnDowmProgress'", FlikerProgressBar.class);
    btnDowmProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.layoutTop2 = Utils.findRequiredViewAsType(source, R.id.layout_top2, "field 'layoutTop2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fanli, "field 'btnFanli' and method 'onViewClicked'");
    target.btnFanli = Utils.castView(view, R.id.btn_fanli, "field 'btnFanli'", ImageView.class);
    btnFanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llLayoutDown = Utils.findRequiredViewAsType(source, R.id.ll_layout_down, "field 'llLayoutDown'", LinearLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_top_down, "field 'btnTopDown' and method 'onViewClicked'");
    target.btnTopDown = Utils.castView(view, R.id.btn_top_down, "field 'btnTopDown'", RelativeLayout.class);
    btnTopDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnShare and rlMain are only assigned to fields; this binding gives btnShare no click
    // listener despite its name.
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameDetActivity target = this.target;
    // Reading target into a local and nulling the field first means a repeated unbind throws
    // before it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 32 view fields that the constructor set; any bound view added above needs a
    // matching line here.
    target.tvName = null;
    target.lable1 = null;
    target.lable2 = null;
    target.lable3 = null;
    target.tvDownNum = null;
    target.btnDowm = null;
    target.btnWeiDuan = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvGameFen = null;
    target.layoutFen = null;
    target.RecyclerViewPic = null;
    target.gameTabView = null;
    target.gamePager = null;
    target.shu1 = null;
    target.shu2 = null;
    target.btnDaijinquan = null;
    target.tvSize = null;
    target.btnCollect = null;
    target.imgGame = null;
    target.btnBack = null;
    target.btnDowmProgress = null;
    target.imgCollect = null;
    target.layoutTop2 = null;
    target.btnFanli = null;
    target.llLayoutDown = null;
    target.imgTop = null;
    target.tvTopName = null;
    target.layoutTop = null;
    target.btnTopDown = null;
    target.btnShare = null;
    target.rlMain = null;

    // The listeners are detached through the saved views because the fields are already null. Each
    // removal drops the anonymous listener's captured target, so the views stop referencing the
    // activity.
    btnDowmView.setOnClickListener(null);
    btnDowmView = null;
    btnWeiDuanView.setOnClickListener(null);
    btnWeiDuanView = null;
    btnDaijinquanView.setOnClickListener(null);
    btnDaijinquanView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDowmProgressView.setOnClickListener(null);
    btnDowmProgressView = null;
    btnFanliView.setOnClickListener(null);
    btnFanliView = null;
    btnTopDownView.setOnClickListener(null);
    btnTopDownView = null;
  }
}
