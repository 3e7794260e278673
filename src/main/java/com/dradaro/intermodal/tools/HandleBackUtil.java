/*
 * Passes a back press down to fragments. The two public overloads choose the FragmentManager, of
 * the activity or of a fragment's children. The private method asks that manager's fragments,
 * newest first, until one consumes the press. A false result tells the caller to run its default
 * back handling.
 */
package com.dradaro.intermodal.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dradaro.intermodal.base.BaseBackFragment;

import java.util.List;

/**
 * 把返回键交给当前显示的 fragment 处理
 */
public class HandleBackUtil {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    /**
     * @return true 有 fragment 处理了返回键
     */
    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walking from the end gives the most recently added fragment the first chance.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Only BaseBackFragment instances that are visible and have the user-visible hint set
            // are asked; the first that returns true stops the search.
            if (fragment instanceof BaseBackFragment && fragment.isVisible() && fragment.getUserVisibleHint()
                    && ((BaseBackFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
