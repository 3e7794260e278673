/*
 * Hands the tab base class the layout resource to inflate and the pager adapter for its tabs,
 * built on this activity's support fragment manager.
 */
package com.dradaro.intermodal.ui.activity;

import androidx.viewpager.widget.PagerAdapter;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.pager.MyGiftPagerAdapter;
import com.dradaro.intermodal.base.BaseTabActivity;

/**
 * 我的礼包：未使用、已过期两个标签页
 */
public class MyGiftActivity extends BaseTabActivity {

    @Override
    protected int setContentView() {
        return R.layout.act_my_gift;
    }

    @Override
    protected PagerAdapter createAdapter() {
        return new MyGiftPagerAdapter(getSupportFragmentManager());
    }
}
