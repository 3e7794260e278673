/*
 * Chooses the main tabs from two global switches, Constant.MAIN_SEAL_STATUS and
 * Constant.MAIN_VIDEO_STATUS, which are read on every call. getCount and getItem must agree on the
 * layout. When each switch is 0 or 1, Game comes first, seal and then video follow when their
 * switch is 1, and mall sits just before My, which is last. Each page type has one cached field,
 * so the same instance is returned whichever position it lands on.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.ui.fragment.HomeGameFragment;
import com.dradaro.intermodal.ui.fragment.HomeMallFragment;
import com.dradaro.intermodal.ui.fragment.HomeMyFragment;
import com.dradaro.intermodal.ui.fragment.HomeSealFragment;
import com.dradaro.intermodal.ui.fragment.HomeVideoFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    //游戏
    private HomeGameFragment homeGameFragment;
    //视频
    private HomeVideoFragment homeVideoFragment;
    //专区
    private HomeMallFragment homeMallFragment;
    //我的
    private HomeMyFragment homeMyFragment;

    private HomeSealFragment homeSealFragment;


    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // With seal 1 and video 0 the count is 4, and positions 0 to 3 give Game, Seal, Mall, My.
        // With both switches 1 the five positions give Game, Seal, Video, Mall, My. With both 0
        // the three give Game, Mall, My.
        switch (position) {
            case 0:
                if (homeGameFragment == null) {
                    homeGameFragment = new HomeGameFragment();
                }
                return homeGameFragment;
            case 1:
                //判断封盖页面是否开启
                if (Constant.MAIN_SEAL_STATUS == 1) {
                    if (homeSealFragment == null) {
                        homeSealFragment = new HomeSealFragment();
                    }
                    return homeSealFragment;
                }
                //判断视频页面是否开启
                if (Constant.MAIN_VIDEO_STATUS == 1) {
                    if (homeVideoFragment == null) {
                        homeVideoFragment = new HomeVideoFragment();
                    }
                    return homeVideoFragment;
                }
                if (homeMallFragment == null) {
                    homeMallFragment = new HomeMallFragment();
                }
                return homeMallFragment;
            case 2:
                //封盖和视频都开启
                if (Constant.MAIN_VIDEO_STATUS == 1 && Constant.MAIN_SEAL_STATUS == 1) {
                    if (homeVideoFragment == null) {
                        homeVideoFragment = new HomeVideoFragment();
                    }
                    return homeVideoFragment;
                } else {
                    //封盖和视频都不开启
                    if (Constant.MAIN_VIDEO_STATUS == 0 && Constant.MAIN_SEAL_STATUS == 0) {
                        if (homeMyFragment == null) {
                            homeMyFragment = new HomeMyFragment();
                        }
                        return homeMyFragment;
                    } else {
                        //封盖和视频开启一个
                        if (homeMallFragment == null) {
                            homeMallFragment = new HomeMallFragment();
                        }
                        return homeMallFragment;
                    }
                }
            case 3:
                // Position 3 is mall only when both optional pages push it back. With exactly one
                // switch on, it is the last page, My.
                if (Constant.MAIN_VIDEO_STATUS == 1 && Constant.MAIN_SEAL_STATUS == 1) {
                    if (homeMallFragment == null) {
                        homeMallFragment = new HomeMallFragment();
                    }
                    return homeMallFragment;
                }else if (Constant.MAIN_VIDEO_STATUS == 1 || Constant.MAIN_SEAL_STATUS == 1) {
                    if (homeMyFragment == null) {
                        homeMyFragment = new HomeMyFragment();
                    }
                    return homeMyFragment;
                }

            // When neither branch of case 3 returns, control falls through here and returns the My
            // page. Position 4 itself exists only when the count is 5.
            case 4:
                if (homeMyFragment == null) {
                    homeMyFragment = new HomeMyFragment();
                }
                return homeMyFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        // The count is 5 when both switches are 1 and 3 when both are 0. Every other combination
        // gives 4, including values other than 0 and 1.
        if (Constant.MAIN_SEAL_STATUS == 1 && Constant.MAIN_VIDEO_STATUS == 1) {
            return 5;
        } else if (Constant.MAIN_SEAL_STATUS == 0 && Constant.MAIN_VIDEO_STATUS == 0) {
            return 3;
        } else {
            return 4;
        }

    }
}
