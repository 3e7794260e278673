/*
 * Binds the cash-back screen's views to fields on a CashBackActivity and wires its back button to
 * the activity's onViewClicked. The constructor looks up every view by id in a source view and
 * assigns it to the target, and unbind later nulls those same fields and detaches the click
 * listener. The two calls are meant to pair, once each per binding.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class CashBackActivity_ViewBinding implements Unbinder {
  private CashBackActivity target;

  /**
   * Holds the back-button view that received the click listener, so unbind can remove that
   * listener after the target's fields are cleared.
   */
  private View view7f080062;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
   * found by id.
   */
  public CashBackActivity_ViewBinding(CashBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashBackActivity_ViewBinding(final CashBackActivity target, View source) {
    this.target = target;

    View view;
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    // One lookup serves both the btnBack field and the click wiring; the description names both so
    // a missing view reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    view7f080062 = view;
    // A debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst rather
    // than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listFanli = Utils.findRequiredViewAsType(source, R.id.list_fanli, "field 'listFanli'", RecyclerView.class);
    target.listZhekou = Utils.findRequiredViewAsType(source, R.id.list_zhekou, "field 'listZhekou'", RecyclerView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.layoutBangding = Utils.findRequiredViewAsType(source, R.id.layout_bangding, "field 'layoutBangding'", LinearLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", TextView.class);
    target.layoutFanLi = Utils.findRequiredViewAsType(source, R.id.layout_fanli, "field 'layoutFanLi'", LinearLayout.class);
    target.layoutCCZhekou = Utils.findRequiredViewAsType(source, R.id.layout_CCzhekou, "field 'layoutCCZhekou'", LinearLayout.class);
    target.layoutBBZhekou = Utils.findRequiredViewAsType(source, R.id.layout_BBzhekou, "field 'layoutBBZhekou'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashBackActivity target = this.target;
    // Target is nulled right after this check, so a second unbind call always throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineview = null;
    target.btnBack = null;
    target.listFanli = null;
    target.listZhekou = null;
    target.tvZhekou = null;
    target.layoutBangding = null;
    target.layoutNoData = null;
    target.layoutFanLi = null;
    target.layoutCCZhekou = null;
    target.layoutBBZhekou = null;

    view7f080062.setOnClickListener(null);
    view7f080062 = null;
  }
}
