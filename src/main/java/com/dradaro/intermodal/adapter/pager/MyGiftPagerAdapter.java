/*
 * Gives a two-page gift pager its fragments: MyGiftHavedFragment at position 0 and
 * MyGiftExpiredFragment at position 1. Each is created on first request and cached in its field
 * for reuse.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.ui.fragment.MyGiftExpiredFragment;
import com.dradaro.intermodal.ui.fragment.MyGiftHavedFragment;

public class MyGiftPagerAdapter extends FragmentPagerAdapter {

    private MyGiftHavedFragment havedFragment;//未使用
    private MyGiftExpiredFragment expiredFragment;//过期

    public MyGiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (havedFragment == null) {
                havedFragment = new MyGiftHavedFragment();
            }
            return havedFragment;
        } else if (position == 1) {
            if (expiredFragment == null) {
                expiredFragment = new MyGiftExpiredFragment();
            }
            return expiredFragment;
        }

        // Any position other than 0 or 1 returns null. getCount returns 2, so those are the only
        // positions the pager asks for.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
