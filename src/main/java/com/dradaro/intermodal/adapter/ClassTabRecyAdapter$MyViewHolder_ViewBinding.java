/*
 * Finds the divider line, name text and background layout of a ClassTabRecyAdapter.MyViewHolder
 * row and stores them in its fields, and unbind clears them. The constructor must run before the
 * adapter reads the fields, and unbind may be called once.
 */
package com.dradaro.intermodal.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class ClassTabRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ClassTabRecyAdapter.MyViewHolder target;

    /**
     * Each lookup throws, naming the field, if the id is missing. The typed ones also throw on a
     * wrong view class.
     */
    public ClassTabRecyAdapter$MyViewHolder_ViewBinding(ClassTabRecyAdapter.MyViewHolder target,
                                                        View source) {
        this.target = target;

        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target was already cleared.
        ClassTabRecyAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.tvName = null;
        target.layoutBg = null;
    }
}
