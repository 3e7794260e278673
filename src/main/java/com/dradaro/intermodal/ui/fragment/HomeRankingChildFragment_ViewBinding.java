/*
 * Fills the views of HomeRankingChildFragment from a root view: a refresh layout, three top
 * entries each with an icon, a name, a download label and a clickable container, the game list,
 * six image views and an empty-state text. Each of the three containers gets a debouncing click
 * listener that passes the tapped view to onViewClicked, so the fragment tells the three apart by
 * view id. unbind nulls every field and detaches the three listeners, and it may run only once.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRankingChildFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the bindings count as cleared.
   */
  private HomeRankingChildFragment target;

  /**
   * The three clickable containers are also kept here, so unbind can still remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View llLayoutTopOneView;
  private View llLayoutTopThreeView;
  private View llLayoutTopTwoView;

  public HomeRankingChildFragment_ViewBinding(final HomeRankingChildFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.imgIconOne = Utils.findRequiredViewAsType(source, R.id.img_icon_one, "field 'imgIconOne'", NiceImageView.class);
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.btnDownOne = Utils.findRequiredViewAsType(source, R.id.btn_down_one, "field 'btnDownOne'", TextView.class);
    // One view serves as both a field and a click source, so it is found first and cast
    // afterwards; the message names both so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_layout_top_one, "field 'llLayoutTopOne' and method 'onViewClicked'");
    target.llLayoutTopOne = Utils.castView(view, R.id.ll_layout_top_one, "field 'llLayoutTopOne'", LinearLayout.class);
    llLayoutTopOneView = view;
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the container itself, so onViewClicked sees the id ll_layout_top_one.
        target.onViewClicked(p0);
      }
    });
    target.imgIconTwo = Utils.findRequiredViewAsType(source, R.id.img_icon_two, "field 'imgIconTwo'", NiceImageView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.btnDownTwo = Utils.findRequiredViewAsType(source, R.id.btn_down_two, "field 'btnDownTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_top_two, "field 'llLayoutTopTwo' and method 'onViewClicked'");
    target.llLayoutTopTwo = Utils.castView(view, R.id.ll_layout_top_two, "field 'llLayoutTopTwo'", LinearLayout.class);
    llLayoutTopTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIconThree = Utils.findRequiredViewAsType(source, R.id.img_icon_three, "field 'imgIconThree'", NiceImageView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.btnDownThree = Utils.findRequiredViewAsType(source, R.id.btn_down_three, "field 'btnDownThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_top_three, "field 'llLayoutTopThree' and method 'onViewClicked'");
    target.llLayoutTopThree = Utils.castView(view, R.id.ll_layout_top_three, "field 'llLayoutTopThree'", LinearLayout.class);
    llLayoutTopThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only fill fields; none of them gets a listener.
    target.recyGame = Utils.findRequiredViewAsType(source, R.id.recy_game, "field 'recyGame'", RecyclerView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.imgHgOne = Utils.findRequiredViewAsType(source, R.id.img_hg_one, "field 'imgHgOne'", ImageView.class);
    target.imgHgTwo = Utils.findRequiredViewAsType(source, R.id.img_hg_two, "field 'imgHgTwo'", ImageView.class);
    target.imgHgThree = Utils.findRequiredViewAsType(source, R.id.img_hg_three, "field 'imgHgThree'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRankingChildFragment target = this.target;
    // Guards against a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no view references after unbind.
    target.smartRefresh = null;
    target.imgIconOne = null;
    target.tvNameOne = null;
    target.btnDownOne = null;
    target.llLayoutTopOne = null;
    target.imgIconTwo = null;
    target.tvNameTwo = null;
    target.btnDownTwo = null;
    target.llLayoutTopTwo = null;
    target.imgIconThree = null;
    target.tvNameThree = null;
    target.btnDownThree = null;
    target.llLayoutTopThree = null;
    target.recyGame = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgHgOne = null;
    target.imgHgTwo = null;
    target.imgHgThree = null;
    target.tvNoData = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable; order among the three does not matter.
    llLayoutTopOneView.setOnClickListener(null);
    llLayoutTopOneView = null;

    llLayoutTopThreeView.setOnClickListener(null);
    llLayoutTopThreeView = null;

    llLayoutTopTwoView.setOnClickListener(null);
    llLayoutTopTwoView = null;
  }
}
