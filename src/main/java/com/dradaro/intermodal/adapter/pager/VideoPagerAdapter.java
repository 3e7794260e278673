/*
 * Supplies a two-page video pager with HomeVideoTJFragment at position 0 and HomeVideoDZFragment
 * at position 1. Each is created on first request and cached, so later calls get the same
 * instance.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.ui.fragment.HomeVideoDZFragment;
import com.dradaro.intermodal.ui.fragment.HomeVideoTJFragment;

public class VideoPagerAdapter extends FragmentPagerAdapter {

    private HomeVideoTJFragment tjFragment;
    private HomeVideoDZFragment dzFragment;

    public VideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            if (tjFragment == null) {
                tjFragment = new HomeVideoTJFragment();
            }
            return tjFragment;
        } else if(position == 1){
            if (dzFragment == null) {
                dzFragment = new HomeVideoDZFragment();
            }
            return dzFragment;
        }

        // Reached only for positions other than 0 and 1, which getCount, fixed at 2, keeps the
        // pager from requesting.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
