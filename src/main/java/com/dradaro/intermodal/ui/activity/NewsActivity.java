/*
 * Shows four tabbed lists in a ViewPager under a MagicIndicator header. The tab titles are set up
 * through a static helper on HomeRackingFragment, and the pages come from InformationPagerAdapter.
 * Back finishes the activity.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.pager.InformationPagerAdapter;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.ui.fragment.HomeRackingFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 资讯中心：活动、公告、资讯、攻略四个列表
 */
public class NewsActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news);
        ButterKnife.bind(this);
        // The titles are passed in tab order, and the helper receives the pager before its adapter
        // is set.
        HomeRackingFragment.initTitles(magicIndicator, viewPager, "活动", "公告", "资讯", "攻略");
        viewPager.setAdapter(new InformationPagerAdapter(getSupportFragmentManager()));
        // With four titles, the largest distance between two pages is 3. A limit of 4 therefore
        // keeps every page alive while switching tabs, provided the adapter returns four pages.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * The clicked view is received but not used. Any click only closes the screen.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }
}
