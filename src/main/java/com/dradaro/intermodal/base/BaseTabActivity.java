/*
 * Hosts two pages in a ViewPager, with one tab label per page and a back button. onCreate sets the
 * subclass's layout, binds the views, installs the subclass's adapter and recolours the labels on
 * each page change. Tab clicks move the pager, and back finishes the activity.
 */
package com.dradaro.intermodal.base;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.tools.BarUtils;

/**
 * 两个标签页的界面基类：返回键、两个标签和 ViewPager；子类给出布局和页面适配器
 */
public abstract class BaseTabActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_tab_0)
    TextView btnTab0;
    @BindView(R.id.btn_tab_1)
    TextView btnTab1;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;

    protected abstract int setContentView();

    protected abstract PagerAdapter createAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, which looks up the bound ids in this layout.
        setContentView(setContentView());
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        viewPager.setAdapter(createAdapter());
        // Not called for the initial page, so the starting label colours come from the layout.
        // Example: selecting position 1 paints tab 1 lan and tab 0 hei.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //选中的标签变蓝
                btnTab0.setTextColor(getResources().getColor(position == 0 ? R.color.lan : R.color.hei));
                btnTab1.setTextColor(getResources().getColor(position == 1 ? R.color.lan : R.color.hei));
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_tab_0, R.id.btn_tab_1})
    public void onViewClicked(View view) {
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_tab_0:
                viewPager.setCurrentItem(0);
                break;
            case R.id.btn_tab_1:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
