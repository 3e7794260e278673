/*
 * Serves four ranking pages that all use HomeRankingChildFragment and differ only in the value
 * passed to setType. Each position creates its fragment once, sets the type and caches the
 * fragment in a field, so later calls for that position reuse it.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.ui.fragment.HomeRankingChildFragment;

public class HomeRankingChildPagerAdapter extends FragmentPagerAdapter {

    private HomeRankingChildFragment hotFragment;//最热
    private HomeRankingChildFragment newFragment;//最新
    private HomeRankingChildFragment recFragment;//推荐
    private HomeRankingChildFragment downFragment;//下载

    public HomeRankingChildPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (hotFragment == null) {
                hotFragment = new HomeRankingChildFragment();
                // The type is set right after construction, before the instance reaches the pager.
                // Positions 0 to 3 get types 1 to 4 in order, so position 2 yields the fragment
                // with type 3.
                hotFragment.setType(1);
            }
            return hotFragment;
        } else if (position == 1) {
            if (newFragment == null) {
                newFragment = new HomeRankingChildFragment();
                newFragment.setType(2);
            }
            return newFragment;
        } else if (position == 2) {
            if (recFragment == null) {
                recFragment = new HomeRankingChildFragment();
                recFragment.setType(3);
            }
            return recFragment;
        } else if (position == 3) {
            if (downFragment == null) {
                downFragment = new HomeRankingChildFragment();
                downFragment.setType(4);
            }
            return downFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
