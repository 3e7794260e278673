/*
 * Connects the views of RegisterPhoneActivity's layout to its fields and click handler, and undoes
 * that in unbind. The constructor looks up each view by id under the source view and stores it in
 * the activity's field with a type check. For the four clickable views it also keeps the view in a
 * private field and installs a listener that forwards to onViewClicked. unbind may run only once:
 * it clears the activity's fields, removes the four listeners and drops its own references.
 */
package com.dradaro.intermodal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
    private RegisterPhoneActivity target;

    /**
     * Kept only so unbind can remove the listener from the same view objects the constructor set
     * it on.
     */
    private View view2131230818;
    private View view2131230922;
    private View view2131230890;
    private View view2131230907;

    public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
        // Searches from the window's decor view, so every id below must exist in the activity's
        // current content.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method when the id is absent,
        // instead of leaving btnBack null.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        view2131230818 = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.imgIcoPhone = Utils.findRequiredViewAsType(source, R.id.img_ico_phone, "field 'imgIcoPhone'", ImageView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
        target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", TextView.class);
        view2131230922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgIcoVerification = Utils.findRequiredViewAsType(source, R.id.img_ico_verification, "field 'imgIcoVerification'", ImageView.class);
        target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        view2131230890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
        target.btnYinsi = Utils.findRequiredViewAsType(source, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_to_account, "field 'btnToAccount' and method 'onViewClicked'");
        target.btnToAccount = Utils.castView(view, R.id.btn_to_account, "field 'btnToAccount'", TextView.class);
        view2131230907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterPhoneActivity target = this.target;
        // A second call throws, because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.imgIcoPhone = null;
        target.edtPhone = null;
        target.btnVerification = null;
        target.imgIcoVerification = null;
        target.edtVerification = null;
        target.btnRegister = null;
        target.btnAgreement = null;
        target.btnYinsi = null;
        target.btnToAccount = null;

        // Removing each listener drops its reference to the activity, so the views stop holding
        // it.
        view2131230818.setOnClickListener(null);
        view2131230818 = null;
        view2131230922.setOnClickListener(null);
        view2131230922 = null;
        view2131230890.setOnClickListener(null);
        view2131230890 = null;
        view2131230907.setOnClickListener(null);
        view2131230907 = null;
    }
}
