/*
 * Wires BindPhoneActivity's fields to views in its layout and routes clicks on five views to the
 * activity's onViewClicked, in the ButterKnife binding style. The constructor looks up each
 * required view and casts it to the field's type. Where the view has a click handler, it also
 * attaches a debouncing click listener and keeps that view in a field. unbind reverses this: it
 * nulls every bound field, removes the listeners, and may be called only once.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.dradaro.intermodal.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind clears it and uses null here to detect a second call.
     */
    private BindPhoneActivity target;

    /**
     * Clickable views are kept separately so that unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View btnBackClickView;
    private View btn1NextClickView;
    private View tv2TimeClickView;
    private View btn2NextClickView;
    private View btn3NextClickView;

    /**
     * Binds against the window's decor view, so every id must be present in the activity's content
     * view.
     */
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the given description if the id is missing or the view
        // has the wrong type, so the layout and the fields must stay in step.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackClickView = view;
        // The debouncing listener forwards the click to onViewClicked with the clicked view, and
        // that view's id picks the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.img1IcoPhone = Utils.findRequiredViewAsType(source, R.id.img_1_ico_phone, "field 'img1IcoPhone'", ImageView.class);
        target.edt1Phone = Utils.findRequiredViewAsType(source, R.id.edt_1_phone, "field 'edt1Phone'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btn_1_next, "field 'btn1Next' and method 'onViewClicked'");
        target.btn1Next = Utils.castView(view, R.id.btn_1_next, "field 'btn1Next'", TextView.class);
        btn1NextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
        target.tv2Phone = Utils.findRequiredViewAsType(source, R.id.tv_2_phone, "field 'tv2Phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_2_time, "field 'tv2Time' and method 'onViewClicked'");
        target.tv2Time = Utils.castView(view, R.id.tv_2_time, "field 'tv2Time'", TextView.class);
        tv2TimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'verificationCodeView'", VerificationCodeView.class);

        view = Utils.findRequiredView(source, R.id.btn_2_next, "field 'btn2Next' and method 'onViewClicked'");
        target.btn2Next = Utils.castView(view, R.id.btn_2_next, "field 'btn2Next'", TextView.class);
        btn2NextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_3_next, "field 'btn3Next' and method 'onViewClicked'");
        target.btn3Next = Utils.castView(view, R.id.btn_3_next, "field 'btn3Next'", TextView.class);
        btn3NextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying the activity to a local before clearing the field lets the rest of the method
        // still reach it.
        BindPhoneActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.img1IcoPhone = null;
        target.edt1Phone = null;
        target.btn1Next = null;
        target.layout1 = null;
        target.tv2Phone = null;
        target.tv2Time = null;
        target.verificationCodeView = null;
        target.btn2Next = null;
        target.layout2 = null;
        target.btn3Next = null;
        target.layout3 = null;

        // Listeners are removed so the views no longer hold callbacks into the activity.
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;

        btn1NextClickView.setOnClickListener(null);
        btn1NextClickView = null;

        tv2TimeClickView.setOnClickListener(null);
        tv2TimeClickView = null;

        btn2NextClickView.setOnClickListener(null);
        btn2NextClickView = null;

        btn3NextClickView.setOnClickListener(null);
        btn3NextClickView = null;
    }
}
