/*
 * Looks up the three row views an SYViewHolder needs from its item view and stores them in the
 * holder's fields. unbind later clears them. The constructor must run before any of those fields
 * is read, and unbind may run only once per binding.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class BalanceBindBRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
    private BalanceBindBRecyAdapter.SYViewHolder target;

    /**
     * Each lookup throws, naming the field, if the id is missing from source or the view has the
     * wrong type. So a layout lacking img_icon, tv_name or tv_balance fails here, when the row is
     * created.
     */
    public BalanceBindBRecyAdapter$SYViewHolder_ViewBinding(BalanceBindBRecyAdapter.SYViewHolder target,
                                                            View source) {
        this.target = target;

        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceBindBRecyAdapter.SYViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvName = null;
        target.tvBalance = null;
    }
}
