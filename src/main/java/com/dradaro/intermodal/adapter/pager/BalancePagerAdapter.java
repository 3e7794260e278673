/*
 * Supplies the two pages of a two-page pager: position 0 gets a BalancePTBFragment and position 1
 * a BalanceBindBFragment. Each fragment is built on its first request and kept in a field, so
 * later calls return the same instance.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.ui.fragment.BalanceBindBFragment;
import com.dradaro.intermodal.ui.fragment.BalancePTBFragment;

public class BalancePagerAdapter extends FragmentPagerAdapter {

    private BalancePTBFragment ptbFragment;
    private BalanceBindBFragment bindBFragment;

    public BalancePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (ptbFragment == null) {
                ptbFragment = new BalancePTBFragment();
            }
            return ptbFragment;
        } else if (position == 1) {
            if (bindBFragment == null) {
                bindBFragment = new BalanceBindBFragment();
            }
            return bindBFragment;
        }

        // Reached only for positions other than 0 and 1. getCount keeps the pager inside that
        // range.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
