/*
 * Feeds a three-page pager with the news, open and gift fragments at positions 0, 1 and 2. Each
 * fragment is created on the first getItem call for its position and cached in its field. Repeated
 * calls therefore hand back one instance per page.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.ui.fragment.GameDetGiftFragment;
import com.dradaro.intermodal.ui.fragment.GameDetNewsFragment;
import com.dradaro.intermodal.ui.fragment.GameDetOpenFragment;

public class GameDetPagerAdapter extends FragmentPagerAdapter {

    private GameDetNewsFragment gameDetNewsFragment;
    private GameDetOpenFragment gameDetOpenFragment;
    private GameDetGiftFragment gameDetGiftFragment;

    public GameDetPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (gameDetNewsFragment == null) {
                gameDetNewsFragment = new GameDetNewsFragment();
            }
            return gameDetNewsFragment;
        } else if (position == 1) {
            if (gameDetOpenFragment == null) {
                gameDetOpenFragment = new GameDetOpenFragment();
            }
            return gameDetOpenFragment;
        } else if (position == 2) {
            if (gameDetGiftFragment == null) {
                gameDetGiftFragment = new GameDetGiftFragment();
            }
            return gameDetGiftFragment;
        }

        // Positions outside 0 to 2 return null. getCount reports 3, so the pager asks only for
        // those three.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
