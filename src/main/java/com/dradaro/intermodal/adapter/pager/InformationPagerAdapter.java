/*
 * Supplies the four pages of an information pager in a fixed order: the huodong, gonggao, zixun
 * and gonglve fragments at positions 0 to 3. Each page is created on its first getItem call and
 * cached in its field, so the pager gets one instance per page.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.ui.fragment.homen_information.IfmGongGaoFragment;
import com.dradaro.intermodal.ui.fragment.homen_information.IfmGongLveFragment;
import com.dradaro.intermodal.ui.fragment.homen_information.IfmHuoDongFragment;
import com.dradaro.intermodal.ui.fragment.homen_information.IfmZiXunFragment;

public class InformationPagerAdapter extends FragmentPagerAdapter {

    //活动
    private IfmHuoDongFragment huodongFarment;
    //公告
    private IfmGongGaoFragment gonggaoFragment;
    //资讯
    private IfmZiXunFragment zixunFragment;
    //攻略
    private IfmGongLveFragment gonglveFragment;

    public InformationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (huodongFarment == null) {
                huodongFarment = new IfmHuoDongFragment();
            }
            return huodongFarment;
        } else if (position == 1) {
            if (gonggaoFragment == null) {
                gonggaoFragment = new IfmGongGaoFragment();
            }
            return gonggaoFragment;
        } else if (position == 2) {
            if (zixunFragment == null) {
                zixunFragment = new IfmZiXunFragment();
            }
            return zixunFragment;
        } else if (position == 3) {
            if (gonglveFragment == null) {
                gonglveFragment = new IfmGongLveFragment();
            }
            return gonglveFragment;
        }
        // Returned for any position outside 0 to 3. getCount returns 4, so the pager requests only
        // those positions.
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
