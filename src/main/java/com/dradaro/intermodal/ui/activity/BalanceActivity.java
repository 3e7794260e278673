/*
 * Tab screen whose layout and pager adapter are supplied to BaseTabActivity through the two
 * overrides; onCreate only picks the starting page.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.PagerAdapter;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.pager.BalancePagerAdapter;
import com.dradaro.intermodal.base.BaseTabActivity;

/**
 * 我的余额：平台币、绑币两个标签页，打开时显示 "type" 指定的一页（0 平台币，1 绑币）
 */
public class BalanceActivity extends BaseTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting tab comes from "type", 0 when absent; this is placed after super.onCreate so
        // the base setup runs first.
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }

    @Override
    protected int setContentView() {
        return R.layout.act_balance;
    }

    @Override
    protected PagerAdapter createAdapter() {
        return new BalancePagerAdapter(getSupportFragmentManager());
    }
}
