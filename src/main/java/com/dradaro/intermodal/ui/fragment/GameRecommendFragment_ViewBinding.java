/*
 * Binds the views of a GameRecommendFragment layout to that fragment's fields and releases them
 * again in unbind. The constructor looks up each view in the given source by resource id and casts
 * it to the field's type; the id string passed along names the field in any lookup failure. Three
 * RelativeLayout buttons also get a click listener that forwards to the fragment's onViewClicked,
 * and each is kept in a private field so unbind can detach it. unbind works once per instance: it
 * clears the fragment's fields, removes the three listeners, and throws if called again.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dradaro.intermodal.R;
import com.youth.banner.Banner;

/**
 * Holds the bound fragment until unbind; a null target means the bindings are already cleared.
 */
public class GameRecommendFragment_ViewBinding implements Unbinder {
    private GameRecommendFragment target;

    /**
     * Kept only so unbind can remove the click listener set on btnRenqiMore.
     */
    private View view7f0800ac;

    /**
     * Kept only so unbind can remove the click listener set on btnNewsMore.
     */
    private View view7f08009c;

    /**
     * Kept only so unbind can remove the click listener set on btnNewGameMore.
     */
    private View view7f080099;

    /**
     * source must be the inflated root that contains every id looked up below, and target's fields
     * are overwritten in place.
     */
    public GameRecommendFragment_ViewBinding(final GameRecommendFragment target, View source) {
        this.target = target;

        View view;
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.gameSmartRefresh = Utils.findRequiredViewAsType(source, R.id.game_SmartRefresh, "field 'gameSmartRefresh'", SmartRefreshLayout.class);
        target.RecyclerViewTuijian = Utils.findRequiredViewAsType(source, R.id.RecyclerView_tuijian, "field 'RecyclerViewTuijian'", RecyclerView.class);
        // The raw View is fetched first and then cast, because the same View is also stored in a
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_renqi_more, "field 'btnRenqiMore' and method 'onViewClicked'");
        target.btnRenqiMore = Utils.castView(view, R.id.btn_renqi_more, "field 'btnRenqiMore'", RelativeLayout.class);
        view7f0800ac = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot run onViewClicked
        // twice; all three buttons share that one handler, which tells them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.RecyclerViewRenqi = Utils.findRequiredViewAsType(source, R.id.RecyclerView_renqi, "field 'RecyclerViewRenqi'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_newGame_more, "field 'btnNewGameMore' and method 'onViewClicked'");
        target.btnNewGameMore = Utils.castView(view, R.id.btn_newGame_more, "field 'btnNewGameMore'", RelativeLayout.class);
        view7f080099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.RecyclerViewNewGame = Utils.findRequiredViewAsType(source, R.id.RecyclerView_newGame, "field 'RecyclerViewNewGame'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_news_more, "field 'btnNewsMore' and method 'onViewClicked'");
        target.btnNewsMore = Utils.castView(view, R.id.btn_news_more, "field 'btnNewsMore'", RelativeLayout.class);
        view7f08009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.RecyclerViewNews = Utils.findRequiredViewAsType(source, R.id.RecyclerView_news, "field 'RecyclerViewNews'", RecyclerView.class);
        target.layoutNoTuijian = Utils.findRequiredViewAsType(source, R.id.layout_no_tuijian, "field 'layoutNoTuijian'", TextView.class);
        target.layoutNoRenqi = Utils.findRequiredViewAsType(source, R.id.layout_no_renqi, "field 'layoutNoRenqi'", TextView.class);
        target.layoutNoNewGame = Utils.findRequiredViewAsType(source, R.id.layout_no_newGame, "field 'layoutNoNewGame'", TextView.class);
        target.layoutNoGongGao = Utils.findRequiredViewAsType(source, R.id.layout_no_gongGao, "field 'layoutNoGongGao'", TextView.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.layoutLately = Utils.findRequiredViewAsType(source, R.id.layout_lately, "field 'layoutLately'", LinearLayout.class);
        target.layoutTuijian = Utils.findRequiredViewAsType(source, R.id.layout_tuijian, "field 'layoutTuijian'", RelativeLayout.class);
        target.recyclerViewLately = Utils.findRequiredViewAsType(source, R.id.recyclerView_lately, "field 'recyclerViewLately'", RecyclerView.class);
        target.llHomeStoreMarquee = Utils.findRequiredViewAsType(source, R.id.ll_home_store_marquee, "field 'llHomeStoreMarquee'", LinearLayout.class);
        target.layoutH5Recommend = Utils.findRequiredViewAsType(source, R.id.layout_h5_recommend, "field 'layoutH5Recommend'", LinearLayout.class);
        target.recyclerH5Recommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_h5_recommend, "field 'recyclerH5Recommend'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared first, so a second call fails the
        // null check and throws instead of clearing twice.
        GameRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the fragment holds no view references after unbinding.
        target.homeBanner = null;
        target.gameSmartRefresh = null;
        target.RecyclerViewTuijian = null;
        target.btnRenqiMore = null;
        target.RecyclerViewRenqi = null;
        target.btnNewGameMore = null;
        target.RecyclerViewNewGame = null;
        target.btnNewsMore = null;
        target.RecyclerViewNews = null;
        target.layoutNoTuijian = null;
        target.layoutNoRenqi = null;
        target.layoutNoNewGame = null;
        target.layoutNoGongGao = null;
        target.marqueeView = null;
        target.layoutLately = null;
        target.layoutTuijian = null;
        target.recyclerViewLately = null;
        target.llHomeStoreMarquee = null;
        target.layoutH5Recommend = null;
        target.recyclerH5Recommend = null;

        // The listeners capture target, so they are detached here and the stored views dropped,
        // letting the fragment and views be released independently.
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
        view7f080099.setOnClickListener(null);
        view7f080099 = null;
        view7f08009c.setOnClickListener(null);
        view7f08009c = null;
    }
}
