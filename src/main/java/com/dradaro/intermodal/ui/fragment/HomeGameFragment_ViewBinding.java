/*
 * Wires the views of HomeGameFragment's layout into the fragment's fields and sends clicks on nine
 * of them to the fragment's onViewClicked. The constructor looks up each id in the source view,
 * casts it to the declared type and stores it on the target. For each clickable view it also keeps
 * the raw view in a private field here, so unbind can later detach the listener. unbind clears the
 * target reference first, nulls all eighteen bound fields on the fragment, and then removes each
 * listener and drops the kept views.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.ui.view.HomeTopTtitleView;
import com.dradaro.intermodal.ui.view.TopLabelTextView;

public class HomeGameFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private HomeGameFragment target;

    public HomeGameFragment_ViewBinding(HomeGameFragment target, View source) {
        this.target = target;

        // Reused for each clickable view so one reference can be cast, stored and given a
        // listener.
        View view;
        // findRequiredView fails with an error naming this description when the id is missing from
        // the source layout.
        view = Utils.findRequiredView(source, R.id.btn_tuijian, "field 'btnTuijian' and method 'onViewClicked'");
        // castView checks the view is a RelativeLayout, so a layout using another type for this id
        // fails here rather than at first use.
        target.btnTuijian = Utils.castView(view, R.id.btn_tuijian, "field 'btnTuijian'", RelativeLayout.class);
        // Kept apart from target.btnTuijian so unbind can still reach the view to clear its
        // listener after the fragment's field is nulled.
        btnTuijianView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views share this one handler, so onViewClicked must tell them
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_server, "field 'btnServer' and method 'onViewClicked'");
        target.btnServer = Utils.castView(view, R.id.btn_server, "field 'btnServer'", RelativeLayout.class);
        btnServerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_racking, "field 'btnRacking' and method 'onViewClicked'");
        target.btnRacking = Utils.castView(view, R.id.btn_racking, "field 'btnRacking'", RelativeLayout.class);
        btnRackingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zhekou, "field 'btnZhekou' and method 'onViewClicked'");
        target.btnZhekou = Utils.castView(view, R.id.btn_zhekou, "field 'btnZhekou'", RelativeLayout.class);
        btnZhekouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sreach, "field 'btnSreach' and method 'onViewClicked'");
        target.btnSreach = Utils.castView(view, R.id.btn_sreach, "field 'btnSreach'", RelativeLayout.class);
        btnSreachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", RelativeLayout.class);
        btnDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // gamePager and the TopLabelTextView labels get no listener, so no view is kept for them
        // and unbind only nulls their fields.
        target.gamePager = Utils.castView(Utils.findRequiredView(source, R.id.game_pager, "field 'gamePager'"), R.id.game_pager, "field 'gamePager'", ViewPager.class);
        target.tvTuijian = Utils.castView(Utils.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian'"), R.id.tv_tuijian, "field 'tvTuijian'", TopLabelTextView.class);
        target.tvServer = Utils.castView(Utils.findRequiredView(source, R.id.tv_server, "field 'tvServer'"), R.id.tv_server, "field 'tvServer'", TopLabelTextView.class);
        target.tvRacking = Utils.castView(Utils.findRequiredView(source, R.id.tv_racking, "field 'tvRacking'"), R.id.tv_racking, "field 'tvRacking'", TopLabelTextView.class);
        target.tvZhekou = Utils.castView(Utils.findRequiredView(source, R.id.tv_zhekou, "field 'tvZhekou'"), R.id.tv_zhekou, "field 'tvZhekou'", TopLabelTextView.class);
        // The layout id btn_classification maps to the field btnClass; renaming either side must
        // keep this pairing.
        view = Utils.findRequiredView(source, R.id.btn_classification, "field 'btnClass' and method 'onViewClicked'");
        target.btnClass = Utils.castView(view, R.id.btn_classification, "field 'btnClass'", RelativeLayout.class);
        btnClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvClass = Utils.castView(Utils.findRequiredView(source, R.id.tv_classification, "field 'tvClass'"), R.id.tv_classification, "field 'tvClass'", TopLabelTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
        target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", RelativeLayout.class);
        btnGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGift = Utils.castView(Utils.findRequiredView(source, R.id.tv_gift, "field 'tvGift'"), R.id.tv_gift, "field 'tvGift'", TopLabelTextView.class);
        target.imgLine = Utils.castView(Utils.findRequiredView(source, R.id.img_line, "field 'imgLine'"), R.id.img_line, "field 'imgLine'", ImageView.class);
        // The search layout gets a click listener like the buttons; its kept view is stored as
        // btnChildSearchView.
        view = Utils.findRequiredView(source, R.id.layout_child_search, "field 'layoutChildSearch' and method 'onViewClicked'");
        target.layoutChildSearch = Utils.castView(view, R.id.layout_child_search, "field 'layoutChildSearch'", RelativeLayout.class);
        btnChildSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layoutTitle is cast to HomeTopTtitleView, so the layout must declare that custom view
        // under this id.
        target.layoutTitle = Utils.castView(Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'", HomeTopTtitleView.class);
    }

    /**
     * Clears in a fixed order: the target reference first, then the fragment's fields, then each
     * listener and kept view.
     */
    @Override
    public void unbind() {
        HomeGameFragment target = this.target;
        // A second call finds target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTuijian = null;
        target.btnServer = null;
        target.btnRacking = null;
        target.btnZhekou = null;
        target.btnSreach = null;
        target.btnDown = null;
        target.gamePager = null;
        target.tvTuijian = null;
        target.tvServer = null;
        target.tvRacking = null;
        target.tvZhekou = null;
        target.btnClass = null;
        target.tvClass = null;
        target.btnGift = null;
        target.tvGift = null;
        target.imgLine = null;
        target.layoutChildSearch = null;
        target.layoutTitle = null;

        // Removing the listener drops the anonymous listener's hold on the fragment through
        // target.
        btnTuijianView.setOnClickListener(null);
        btnTuijianView = null;
        btnServerView.setOnClickListener(null);
        btnServerView = null;
        btnRackingView.setOnClickListener(null);
        btnRackingView = null;
        btnZhekouView.setOnClickListener(null);
        btnZhekouView = null;
        btnSreachView.setOnClickListener(null);
        btnSreachView = null;
        btnDownView.setOnClickListener(null);
        btnDownView = null;
        btnClassView.setOnClickListener(null);
        btnClassView = null;
        btnGiftView.setOnClickListener(null);
        btnGiftView = null;
        btnChildSearchView.setOnClickListener(null);
        btnChildSearchView = null;
    }

    /**
     * Views whose click listeners unbind must detach; each is set in the constructor and nulled in
     * unbind.
     */
    private View btnTuijianView;
    private View btnServerView;
    private View btnRackingView;
    private View btnZhekouView;
    private View btnSreachView;
    private View btnDownView;
    private View btnClassView;
    private View btnGiftView;
    private View btnChildSearchView;
}
