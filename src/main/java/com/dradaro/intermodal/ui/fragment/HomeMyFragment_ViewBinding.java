/*
 * Connects HomeMyFragment's view fields to its layout by id and sends taps on nine of those views
 * to target.onViewClicked. The constructor looks up every view under source and casts each one to
 * its field's type. For each clickable view it also keeps the view in a private field here, so
 * that unbind can remove the listener later. unbind clears target and every field on it, then
 * detaches and drops the nine listeners, and it may run only once.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class HomeMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HomeMyFragment target;

  /**
   * Views that carry a click listener. They are held here so unbind can still reach them after
   * target's fields have been nulled.
   */
  private View btnLoginView;
  private View btnRegisterView;
  private View btnLayoutPtbView;
  private View btnLayoutBindPTBView;
  private View imgHeadIconView;
  private View layoutLoginedView;
  private View btnLayoutPointView;
  private View btnOpenView;
  private View btnVipLayoutView;

  /**
   * The lookups run in one sequence, and the first missing or mistyped view throws, so any partial
   * binding is not kept.
   */
  public HomeMyFragment_ViewBinding(final HomeMyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, stored in its
    // private field and given a listener.
    View view;
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    // findRequiredView and castView split the lookup so the uncast View can keep the listener.
    // Both throw if the id is missing or the type does not match, with the description naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.img_head_icon, "field 'imgHeadIcon' and method 'onViewClicked'");
    // The cast is to NiceImageView, so img_head_icon in the layout must be of that class.
    target.imgHeadIcon = Utils.castView(view, R.id.img_head_icon, "field 'imgHeadIcon'", NiceImageView.class);
    imgHeadIconView = view;
    // DebouncingOnClickListener drops repeated taps that come before the main thread's next pass,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with the tapped view, so that method
        // has to tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBindPTBBalance = Utils.findRequiredViewAsType(source, R.id.tv_bindPTB_balance, "field 'tvBindPTBBalance'", TextView.class);
    target.tvPtbBalance = Utils.findRequiredViewAsType(source, R.id.tv_ptb_balance, "field 'tvPtbBalance'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // Same find, cast, store and listen sequence for btn_layout_bindPTB; the view is kept in
    // btnLayoutBindPTBView.
    view = Utils.findRequiredView(source, R.id.btn_layout_bindPTB, "field 'btnLayoutBindPTB' and method 'onViewClicked'");
    target.btnLayoutBindPTB = Utils.castView(view, R.id.btn_layout_bindPTB, "field 'btnLayoutBindPTB'", LinearLayout.class);
    btnLayoutBindPTBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same sequence for btn_layout_point, kept in btnLayoutPointView.
    view = Utils.findRequiredView(source, R.id.btn_layout_point, "field 'btnLayoutPoint' and method 'onViewClicked'");
    target.btnLayoutPoint = Utils.castView(view, R.id.btn_layout_point, "field 'btnLayoutPoint'", LinearLayout.class);
    btnLayoutPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutMyBalance has no listener, so the single findRequiredViewAsType lookup is enough.
    target.layoutMyBalance = Utils.findRequiredViewAsType(source, R.id.layout_my_balance, "field 'layoutMyBalance'", LinearLayout.class);
    // Same sequence for btn_layout_ptb, kept in btnLayoutPtbView.
    view = Utils.findRequiredView(source, R.id.btn_layout_ptb, "field 'btnLayoutPtb' and method 'onViewClicked'");
    target.btnLayoutPtb = Utils.castView(view, R.id.btn_layout_ptb, "field 'btnLayoutPtb'", LinearLayout.class);
    btnLayoutPtbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", RelativeLayout.class);
    target.imgVipBg = Utils.findRequiredViewAsType(source, R.id.img_vip_bg, "field 'imgVipBg'", ImageView.class);
    // The VIP area is cast to RelativeLayout and kept in btnVipLayoutView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_vip_layout, "field 'btnVipLayout' and method 'onViewClicked'");
    target.btnVipLayout = Utils.castView(view, R.id.btn_vip_layout, "field 'btnVipLayout'", RelativeLayout.class);
    btnVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcoZun = Utils.findRequiredViewAsType(source, R.id.img_ico_zun, "field 'imgIcoZun'", ImageView.class);
    target.tvVipLive = Utils.findRequiredViewAsType(source, R.id.tv_vip_live, "field 'tvVipLive'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvCardMsg = Utils.findRequiredViewAsType(source, R.id.tv_card_msg, "field 'tvCardMsg'", TextView.class);
    // btn_open must be a TextView, and its listener goes through the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", TextView.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_Time, "field 'tvCardTime'", TextView.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", RelativeLayout.class);
    target.tvVipLeve = Utils.findRequiredViewAsType(source, R.id.tv_vip_leve, "field 'tvVipLeve'", TextView.class);
    // Both RecyclerViews are bound without listeners, so taps on their items do not pass through
    // onViewClicked.
    target.recyViewCommonWanjia = Utils.findRequiredViewAsType(source, R.id.recy_view_common_wanjia, "field 'recyViewCommonWanjia'", RecyclerView.class);
    target.recyViewCommon = Utils.findRequiredViewAsType(source, R.id.recy_view_common, "field 'recyViewCommon'", RecyclerView.class);
    // Both layout_logined and layout_nologin must exist in the layout; only layout_logined gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.layout_logined, "field 'layoutLogined' and method 'onViewClicked'");
    target.layoutLogined = Utils.castView(view, R.id.layout_logined, "field 'layoutLogined'", RelativeLayout.class);
    layoutLoginedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNologin = Utils.findRequiredViewAsType(source, R.id.layout_nologin, "field 'layoutNologin'", LinearLayout.class);
    // The login and register buttons follow the same sequence, kept in btnLoginView and
    // btnRegisterView.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has been nulled.
    HomeMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes any later unbind throw instead of clearing a second time.
    this.target = null;

    // Drops all 30 view references held by the fragment, so the fragment no longer keeps its old
    // views.
    target.imgLine = null;
    target.imgTop = null;
    target.imgHeadIcon = null;
    target.tvNickname = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvBindPTBBalance = null;
    target.tvPtbBalance = null;
    target.tvPoint = null;
    target.btnLayoutBindPTB = null;
    target.btnLayoutPoint = null;
    target.layoutMyBalance = null;
    target.btnLayoutPtb = null;
    target.layoutCard = null;
    target.imgVipBg = null;
    target.btnVipLayout = null;
    target.imgIcoZun = null;
    target.tvVipLive = null;
    target.tvCardTitle = null;
    target.tvCardMsg = null;
    target.btnOpen = null;
    target.tvCardTime = null;
    target.layoutVip = null;
    target.tvVipLeve = null;
    target.recyViewCommonWanjia = null;
    target.recyViewCommon = null;
    target.layoutLogined = null;
    target.layoutNologin = null;
    target.btnLogin = null;
    target.btnRegister = null;

    // Listeners are removed through the views kept in this object, because target's fields are
    // already null at this point. Each view is then dropped as well.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLayoutPtbView.setOnClickListener(null);
    btnLayoutPtbView = null;
    btnLayoutBindPTBView.setOnClickListener(null);
    btnLayoutBindPTBView = null;
    imgHeadIconView.setOnClickListener(null);
    imgHeadIconView = null;
    layoutLoginedView.setOnClickListener(null);
    layoutLoginedView = null;
    btnLayoutPointView.setOnClickListener(null);
    btnLayoutPointView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    btnVipLayoutView.setOnClickListener(null);
    btnVipLayoutView = null;
  }
}
