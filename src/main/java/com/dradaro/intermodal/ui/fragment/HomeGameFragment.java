/*
 * Hosts a ViewPager of game pages whose tab set is built at runtime from Constant flags, and keeps
 * a row of label views in step with the current page. initView binds views, registers for bus
 * events, sizes the status-bar spacer and hides every tab button; lazyLoad then builds an ordered
 * list of HomeTopLableBean entries, each pairing a tag with a page index, shows the matching
 * buttons and hands the list to GamePagerAdapter. Tab clicks map a tag to a page index through
 * getPos, and swipes map a page index back to a tag; both paths leave exactly one label selected.
 * Two bus handlers change the first label's text, and onDestroy unregisters them.
 */
package com.dradaro.intermodal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.pager.GamePagerAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.HomeTopLableBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.StatusBarUtil;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.MyGameActivity;
import com.dradaro.intermodal.ui.activity.SearchActivity;
import com.dradaro.intermodal.ui.view.HomeTopTtitleView;
import com.dradaro.intermodal.ui.view.TopLabelTextView;

import java.util.ArrayList;

public class HomeGameFragment extends BaseFragment {
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.game_pager)
    ViewPager gamePager;
    @BindView(R.id.tv_tuijian)
    TopLabelTextView tvTuijian;
    @BindView(R.id.tv_server)
    TopLabelTextView tvServer;
    @BindView(R.id.tv_zhekou)
    TopLabelTextView tvZhekou;
    @BindView(R.id.tv_racking)
    TopLabelTextView tvRacking;
    @BindView(R.id.tv_classification)
    TopLabelTextView tvClass;
    @BindView(R.id.tv_gift)
    TopLabelTextView tvGift;
    @BindView(R.id.layout_title)
    HomeTopTtitleView layoutTitle;
    @BindView(R.id.btn_sreach)
    RelativeLayout btnSreach;
    @BindView(R.id.btn_tuijian)
    RelativeLayout btnTuijian;
    @BindView(R.id.btn_server)
    RelativeLayout btnServer;
    @BindView(R.id.btn_zhekou)
    RelativeLayout btnZhekou;
    @BindView(R.id.btn_racking)
    RelativeLayout btnRacking;
    @BindView(R.id.btn_classification)
    RelativeLayout btnClass;
    @BindView(R.id.btn_gift)
    RelativeLayout btnGift;
    @BindView(R.id.layout_child_search)
    RelativeLayout layoutChildSearch;
    @BindView(R.id.btn_down)
    RelativeLayout btnDown;

    /**
     * Tab list in page order; each entry's pos equals its list index because lazyLoad assigns
     * positions consecutively from 0. It stays null until lazyLoad runs, and getPos and the page
     * listener both read it.
     */
    private ArrayList<HomeTopLableBean> homeTopLableBeans;
    private GamePagerAdapter gamePagerAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_game;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, since every following line in this method uses bound views.
        ButterKnife.bind(this, view);
        // Registers topSY and topH5 below as bus handlers; the matching unregister is in
        // onDestroy.
        BusUtils.register(this);
        // Sizes the spacer image to the status bar height so the content below it starts under the
        // status bar.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());

        layoutTitle.setActivity(getActivity());
        // All tab buttons start hidden; lazyLoad shows only those whose tab it adds to
        // homeTopLableBeans.
        btnTuijian.setVisibility(View.GONE);
        btnServer.setVisibility(View.GONE);
        btnRacking.setVisibility(View.GONE);
        btnZhekou.setVisibility(View.GONE);
        btnClass.setVisibility(View.GONE);
        btnGift.setVisibility(View.GONE);

        // GAMET_TYPE 3 shows the title view and hides the child search bar; any other value does
        // the reverse. Values 1 and 2 also set the first label's text, and any other value leaves
        // that label's text unchanged.
        if (Constant.GAMET_TYPE == 3) {
            layoutTitle.setVisibility(View.VISIBLE);
            layoutChildSearch.setVisibility(View.GONE);
        } else {
            if (Constant.GAMET_TYPE == 1) {
                tvTuijian.setText("手游");
            }

            if (Constant.GAMET_TYPE == 2) {
                tvTuijian.setText("H5");
            }

            layoutTitle.setVisibility(View.GONE);
            layoutChildSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {
        // The TAG_TJ tab is always first, at position 0, and its button is always shown.
        homeTopLableBeans = new ArrayList<>();
        HomeTopLableBean lableBean = new HomeTopLableBean();
        lableBean.tag = Constant.TAG_TJ;
        lableBean.pos = 0;
        btnTuijian.setVisibility(View.VISIBLE);
        homeTopLableBeans.add(lableBean);

        // pos holds the last index handed out, and each added tab takes the next one, so indices
        // stay contiguous whichever flags are off. For example, with only HOME_DISCOUNT_STATUS and
        // HOME_RANKING_STATUS equal to 1, the list becomes TJ 0, ZK 1, PH 2, LB 3.
        int pos = 0;

        // Each optional tab is added only when its flag equals exactly 1, and the order of these
        // blocks fixes the page order: FL, ZK, QF, then PH.
        if (Constant.HOME_CLASS_STATUS == 1) {
            HomeTopLableBean lableBean1 = new HomeTopLableBean();
            lableBean1.tag = Constant.TAG_FL;
            lableBean1.pos = pos = pos + 1;
            btnClass.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(lableBean1);
        }

        if (Constant.HOME_DISCOUNT_STATUS == 1) {
            HomeTopLableBean lableBean1 = new HomeTopLableBean();
            lableBean1.tag = Constant.TAG_ZK;
            lableBean1.pos = pos = pos + 1;

            btnZhekou.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(lableBean1);
        }


        if (Constant.HOME_SERVER_STATUS == 1) {
            HomeTopLableBean lableBean1 = new HomeTopLableBean();
            lableBean1.tag = Constant.TAG_QF;
            lableBean1.pos = pos = pos + 1;
            btnServer.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(lableBean1);
        }

        if (Constant.HOME_RANKING_STATUS == 1) {
            HomeTopLableBean lableBean1 = new HomeTopLableBean();
            lableBean1.tag = Constant.TAG_PH;
            lableBean1.pos = pos = pos + 1;
            btnRacking.setVisibility(View.VISIBLE);
            homeTopLableBeans.add(lableBean1);
        }

        // The TAG_LB tab is always appended last, so the list holds between 2 and 6 entries.
        HomeTopLableBean lableBean2 = new HomeTopLableBean();
        lableBean2.tag = Constant.TAG_LB;
        lableBean2.pos = pos = pos + 1;
        btnGift.setVisibility(View.VISIBLE);
        homeTopLableBeans.add(lableBean2);

        // The offscreen limit equals the tab count, so every page stays alive and is not
        // re-created when switching tabs.
        gamePager.setOffscreenPageLimit(homeTopLableBeans.size());

        // Marks the label of the first entry as selected, to match page 0, which the pager shows
        // first.
        HomeTopLableBean lableBean3 = homeTopLableBeans.get(0);
        if (lableBean3.tag.equals(Constant.TAG_TJ)) {
            tvTuijian.setSelected(true);
        } else if (lableBean3.tag.equals(Constant.TAG_FL)) {
            tvClass.setSelected(true);
        } else if (lableBean3.tag.equals(Constant.TAG_ZK)) {
            tvZhekou.setSelected(true);
        } else if (lableBean3.tag.equals(Constant.TAG_QF)) {
            tvServer.setSelected(true);
        } else if (lableBean3.tag.equals(Constant.TAG_PH)) {
            tvRacking.setSelected(true);
        } else if (lableBean3.tag.equals(Constant.TAG_LB)) {
            tvGift.setSelected(true);
        }

        // Pages are managed by the child fragment manager, so they are tied to this fragment's
        // lifecycle rather than the activity's.
        gamePagerAdapter = new GamePagerAdapter(homeTopLableBeans, getChildFragmentManager());
        gamePager.setAdapter(gamePagerAdapter);

        // Handles page changes by finding the entry whose pos equals the new page index and
        // selecting only its label. Because pos equals list index, at most one entry matches.
        gamePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                for (int i = 0; i < homeTopLableBeans.size(); i++) {
                    HomeTopLableBean lableBean = homeTopLableBeans.get(i);
                    if (lableBean.pos == position) {
                        if (lableBean.tag.equals(Constant.TAG_TJ)) {
                            tvTuijian.setSelected(true);
                            tvZhekou.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        } else if (lableBean.tag.equals(Constant.TAG_FL)) {
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(true);
                            tvGift.setSelected(false);
                        } else if (lableBean.tag.equals(Constant.TAG_ZK)) {
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(true);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        } else if (lableBean.tag.equals(Constant.TAG_QF)) {
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(false);
                            tvServer.setSelected(true);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        } else if (lableBean.tag.equals(Constant.TAG_PH)) {
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(true);
                            tvClass.setSelected(false);
                            tvGift.setSelected(false);
                        } else if (lableBean.tag.equals(Constant.TAG_LB)) {
                            tvTuijian.setSelected(false);
                            tvZhekou.setSelected(false);
                            tvServer.setSelected(false);
                            tvRacking.setSelected(false);
                            tvClass.setSelected(false);
                            tvGift.setSelected(true);
                        }
                    }
                }

            }
        });
    }

    /**
     * The search bar and the search button both open SearchActivity. Each tab button moves the
     * pager to its tag's page via getPos and sets the label selection directly. When the page
     * actually changes, setCurrentItem also fires onPageSelected, which sets the same selection
     * again.
     */
    @OnClick({R.id.btn_sreach, R.id.btn_tuijian, R.id.btn_server, R.id.btn_zhekou, R.id.btn_racking, R.id.btn_classification, R.id.btn_gift, R.id.layout_child_search, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_child_search:
            case R.id.btn_sreach:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.btn_tuijian:
                gamePager.setCurrentItem(getPos(Constant.TAG_TJ));
                tvTuijian.setSelected(true);
                tvZhekou.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_server:
                gamePager.setCurrentItem(getPos(Constant.TAG_QF));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvServer.setSelected(true);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_zhekou:
                gamePager.setCurrentItem(getPos(Constant.TAG_ZK));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(true);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_racking:
                gamePager.setCurrentItem(getPos(Constant.TAG_PH));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(true);
                tvClass.setSelected(false);
                tvGift.setSelected(false);
                break;
            case R.id.btn_classification:
                gamePager.setCurrentItem(getPos(Constant.TAG_FL));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(true);
                tvGift.setSelected(false);
                break;
            case R.id.btn_gift:
                gamePager.setCurrentItem(getPos(Constant.TAG_LB));
                tvTuijian.setSelected(false);
                tvZhekou.setSelected(false);
                tvServer.setSelected(false);
                tvRacking.setSelected(false);
                tvClass.setSelected(false);
                tvGift.setSelected(true);
                break;
            // Opens the login screen when SQLiteDbHelper.getUser returns null, and MyGameActivity
            // otherwise.
            case R.id.btn_down:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MyGameActivity.class));
                }
                break;
        }
    }

    /**
     * Finds a tag's page index by linear search over homeTopLableBeans, so lazyLoad must have
     * filled the list. If the tag is absent, for example because its flag was off, it returns 0,
     * the TAG_TJ page.
     */
    private int getPos(String top) {
        for (int i = 0; i < homeTopLableBeans.size(); i++) {
            HomeTopLableBean lableBean = homeTopLableBeans.get(i);
            if (lableBean.tag.equals(top)) {
                return lableBean.pos;
            }
        }
        return 0;
    }

    /**
     * Bus handler for the TOP_SY tag that sets the first label's text; it receives events only
     * while registered, between initView and onDestroy.
     */
    @BusUtils.Bus(tag = "TOP_SY")
    public void topSY() {
        tvTuijian.setText("手游");
    }

    /**
     * Bus handler for the TOP_H5 tag; it works like topSY but sets the other label text.
     */
    @BusUtils.Bus(tag = "TOP_H5")
    public void topH5() {
        tvTuijian.setText("H5");
    }

    /**
     * Removes the bus registration made in initView, so this fragment stops receiving TOP_SY and
     * TOP_H5 events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
