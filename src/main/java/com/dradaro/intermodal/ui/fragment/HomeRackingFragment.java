/*
 * Shows a ranking screen as four pages in a ViewPager, headed by a tab strip built by the static
 * initTitles. initView binds the views and builds the tab strip before any page exists, and
 * lazyLoad later installs the child pager adapter, so titles and pages are tied only through the
 * page index. Tapping a title calls setCurrentItem on the pager, and each page selection is passed
 * to a FragmentContainerHelper that moves the indicator line under the matching title.
 */
package com.dradaro.intermodal.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.pager.HomeRankingChildPagerAdapter;
import com.dradaro.intermodal.base.BaseFragment;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 排行：最热、最新、推荐、下载四个榜单
 */
public class HomeRackingFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in initView; the field is null before binding and after unbinding.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int setContentView() {
        // The binding looks up magic_indicator and view_pager in this layout as required views, so
        // the layout must contain both ids.
        return R.layout.fm_home_server;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Title i selects page i by index alone, so the order of these titles has to follow the
        // order of the pages the adapter supplies.
        initTitles(magicIndicator, viewPager, "最热", "最新", "推荐", "下载");
    }

    @Override
    protected void lazyLoad() {
        // The adapter is set here rather than in initView, so the child fragments are created only
        // when lazyLoad runs.
        viewPager.setAdapter(new HomeRankingChildPagerAdapter(getChildFragmentManager()));
        // A limit of 4 keeps up to four pages alive on each side of the current one; with four
        // titles the farthest page is three away, so swiping never destroys a page.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * 标题栏：与开服页相同的样式，点击标题翻页，翻页时移动指示线
     */
    public static void initTitles(MagicIndicator magicIndicator, final ViewPager viewPager, final String... titles) {
        CommonNavigator commonNavigator = new CommonNavigator(magicIndicator.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is the number of titles passed in, so a call with no titles yields
                // an empty tab strip.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#018FFF"));
                titleView.setText(titles[index]);
                // Sizes are given in pixels converted from AdaptScreenUtils pt units, so the text
                // and the line below scale with the adapted screen width.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so each title jumps straight to its
                        // own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed width set below rather than the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(120));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4));
                indicator.setColors(Color.parseColor("#018FFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The helper moves the indicator only when handlePageSelected is called, so the line
        // animates on each selection instead of following the drag offset.
        final FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
        helper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
    }
}
