/*
 * Holds the download and collect pages of a two-page pager and lets the host ask whether either
 * page has data. The fragments are created lazily in getItem and kept in fields, and downHaveData
 * and collectHaveData delegate to those fields.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.ui.fragment.MyGameCollectFragment;
import com.dradaro.intermodal.ui.fragment.MyGameDownFragment;

public class MyGamePagerAdapter extends FragmentPagerAdapter {

    private MyGameDownFragment gameDownFragment;
    private MyGameCollectFragment gameCollectFragment;

    public MyGamePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (gameDownFragment == null) {
                gameDownFragment = new MyGameDownFragment();
            }
            return gameDownFragment;
        } else if (position == 1) {
            if (gameCollectFragment == null) {
                gameCollectFragment = new MyGameCollectFragment();
            }
            return gameCollectFragment;
        }

        return null;
    }

    /**
     * 下载是否有数据
     */
    public boolean downHaveData(){
        // Until position 0 has been requested there is no fragment to ask, so the answer is false
        // instead of a null dereference.
        if(gameDownFragment != null){
            return gameDownFragment.downHaveData();
        }
        return false;
    }

    /**
     * 收藏是否有数据
     */
    public boolean collectHaveData(){
        // Follows the same rule as downHaveData: the answer is false until the fragment at
        // position 1 has been created.
        if(gameCollectFragment != null){
            return gameCollectFragment.collectHaveData();
        }
        return false;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
