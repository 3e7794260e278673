/*
 * Provides the three server-list pages in a fixed order: today at position 0, after at 1 and
 * already at 2. Each fragment is made on first request and stored in its field, so the same
 * instance answers every later call for that position.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.ui.fragment.HomeServerAfterFragment;
import com.dradaro.intermodal.ui.fragment.HomeServerAlreadyFragment;
import com.dradaro.intermodal.ui.fragment.HomeServerTodayFragment;

public class HomeServerChildPagerAdapter extends FragmentPagerAdapter {

    private HomeServerTodayFragment todayFragment;
    private HomeServerAfterFragment afterFragment;
    private HomeServerAlreadyFragment alreadyFragment;

    public HomeServerChildPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            if (todayFragment == null) {
                todayFragment = new HomeServerTodayFragment();
            }
            return todayFragment;
        } else if (position == 1) {
            if (afterFragment == null) {
                afterFragment = new HomeServerAfterFragment();
            }
            return afterFragment;
        } else if (position == 2) {
            if (alreadyFragment == null) {
                alreadyFragment = new HomeServerAlreadyFragment();
            }
            return alreadyFragment;
        }

        // Positions below 0 or above 2 return null. getCount returns 3, which keeps requests
        // within 0 to 2.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
