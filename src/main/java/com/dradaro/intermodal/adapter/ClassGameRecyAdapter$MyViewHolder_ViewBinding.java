/*
 * Finds the eleven row views a ClassGameRecyAdapter.MyViewHolder uses and writes them into its
 * fields, and unbind nulls them again. The constructor has to run before the adapter touches any
 * field, and unbind works once only.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.NiceImageView;

public class ClassGameRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ClassGameRecyAdapter.MyViewHolder target;

    /**
     * Every lookup throws, naming the field, if its id is absent from source. The typed lookups
     * also throw if the view is not the requested class, so each of these ids must exist in
     * item_game_class.
     */
    public ClassGameRecyAdapter$MyViewHolder_ViewBinding(ClassGameRecyAdapter.MyViewHolder target,
                                                         View source) {
        this.target = target;

        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // The two divider views are fetched as plain View with no type check, since only their
        // visibility is used.
        target.viewShu1 = Utils.findRequiredView(source, R.id.view_shu_1, "field 'viewShu1'");
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        target.tvDownHint = Utils.findRequiredViewAsType(source, R.id.tv_down_hint, "field 'tvDownHint'", TextView.class);
        target.viewShu2 = Utils.findRequiredView(source, R.id.view_shu_2, "field 'viewShu2'");
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
        target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
        target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated call hit the exception above instead of nulling
        // fields twice.
        ClassGameRecyAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvName = null;
        target.tvType = null;
        target.viewShu1 = null;
        target.tvPlayNum = null;
        target.tvDownHint = null;
        target.viewShu2 = null;
        target.tvSize = null;
        target.lable1 = null;
        target.lable2 = null;
        target.lable3 = null;
    }
}
