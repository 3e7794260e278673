/*
 * Hosts a ViewPager of child fragments under a MagicIndicator tab strip with three fixed titles.
 * initView binds the views and builds the tab strip. lazyLoad later attaches
 * HomeServerChildPagerAdapter, so the pager has no pages until the base class calls that hook.
 * Tapping a title moves the pager, and page selections are fed back to the indicator through a
 * FragmentContainerHelper that animates the change.
 */
package com.dradaro.intermodal.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.pager.HomeServerChildPagerAdapter;
import com.dradaro.intermodal.base.BaseFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeServerFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * getCount and getTitleView both read this list, so its order sets the order of the tabs.
     */
    private ArrayList<String> titleArr = new ArrayList<>();
    private HomeServerChildPagerAdapter pagerAdapter;


    @Override
    protected int setContentView() {
        return R.layout.fm_home_server;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        initMagicIndicator();
    }

    @Override
    protected void lazyLoad() {
        // Uses the child fragment manager, so the page fragments belong to this fragment and not
        // to the activity.
        pagerAdapter = new HomeServerChildPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they go off screen.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {
        // Clearing first keeps the list at exactly these three titles if the view is built again.
        titleArr.clear();
        titleArr.add("今日开服");
        titleArr.add("即将开服");
        titleArr.add("已开服");

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and the selected colour
                // set below.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#018FFF"));
                simplePagerTitleView.setText(titleArr.get(index));
                // pt2Px turns the 44-unit design size into pixels, which is why the unit given is
                // COMPLEX_UNIT_PX.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                // index is final so the listener can capture it; a tap switches the pager to that
                // tab.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set next, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(180));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4));
                indicator.setColors(Color.parseColor("#018FFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider is a transparent ColorDrawable whose only effect is its intrinsic width,
        // which leaves a 50-unit gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(50);
            }
        });

        // The helper moves the indicator from the selected position, using a 2.0 overshoot over
        // 300 ms, instead of following the pager's scroll.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        // Only selections are forwarded, not scroll offsets, so the indicator changes once per
        // page change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
