/*
 * Builds the game pages from a list of HomeTopLableBean entries. The tag at each position is
 * matched against the Constant tag values and mapped to one lazily created fragment. getCount
 * follows the list size, and getItem routes through getFragment, which keeps one cached instance
 * per tag type. Page order is therefore the order of the list, not a fixed order in this class.
 */
package com.dradaro.intermodal.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradaro.intermodal.bean.HomeTopLableBean;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.ui.fragment.GameClassFragment;
import com.dradaro.intermodal.ui.fragment.GameDiscountFragment;
import com.dradaro.intermodal.ui.fragment.GameGiftFragment;
import com.dradaro.intermodal.ui.fragment.GameRecommendFragment;
import com.dradaro.intermodal.ui.fragment.HomeRackingFragment;
import com.dradaro.intermodal.ui.fragment.HomeServerFragment;

import java.util.ArrayList;

/**
 * 游戏
 */
public class GamePagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference. getCount and getItem read it on every call, so the pages follow its
     * current contents.
     */
    private final ArrayList<HomeTopLableBean> homeTopLableBeans;
    //分类
    private GameClassFragment gameClassFragment;
    //推荐
    private GameRecommendFragment gameRecommendFragment;
    //折扣
    private GameDiscountFragment gameDiscountFragment;
    //服务器
    private HomeServerFragment gameServerFragment;
    //排行
    private HomeRackingFragment gameRackingFragment;
    //礼包
    private GameGiftFragment gameGiftFragment;

    public GamePagerAdapter(ArrayList<HomeTopLableBean> homeTopLableBeans, FragmentManager fm) {
        super(fm);
        this.homeTopLableBeans = homeTopLableBeans;
    }

    @Override
    public Fragment getItem(int position) {
        // position must be a valid index into the list. The tag at that index picks the fragment.
        return getFragment(homeTopLableBeans.get(position).tag);

    }

    @Override
    public int getCount() {
        return homeTopLableBeans.size();
    }

    /**
     * Calls equals on homefgType, so a null tag throws NullPointerException, and a tag matching
     * none of the six constants yields null. If two entries share a tag, both positions receive
     * the same cached fragment. For example, a list tagged TAG_TJ then TAG_LB gives
     * GameRecommendFragment at 0 and GameGiftFragment at 1.
     */
    private Fragment getFragment(String homefgType) {
        if (homefgType.equals(Constant.TAG_TJ)) {
            if (gameRecommendFragment == null) {
                gameRecommendFragment = new GameRecommendFragment();
            }
            return gameRecommendFragment;
        } else if (homefgType.equals(Constant.TAG_FL)) {
            if (gameClassFragment == null) {
                gameClassFragment = new GameClassFragment();
            }
            return gameClassFragment;
        } else if (homefgType.equals(Constant.TAG_ZK)) {
            if (gameDiscountFragment == null) {
                gameDiscountFragment = new GameDiscountFragment();
            }
            return gameDiscountFragment;
        } else if (homefgType.equals(Constant.TAG_QF)) {
            if (gameServerFragment == null) {
                gameServerFragment = new HomeServerFragment();
            }
            return gameServerFragment;
        }else if (homefgType.equals(Constant.TAG_PH)) {
            if (gameRackingFragment == null) {
                gameRackingFragment = new HomeRackingFragment();
            }
            return gameRackingFragment;
        }else if (homefgType.equals(Constant.TAG_LB)) {
            if (gameGiftFragment == null) {
                gameGiftFragment = new GameGiftFragment();
            }
            return gameGiftFragment;
        }
        return null;
    }

}
