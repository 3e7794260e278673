package com.dradaro.intermodal.base;

import com.dradaro.intermodal.tools.HandleBackUtil;

/**
 * 可以处理返回键的 Fragment，默认交给子 fragment 处理
 */
public abstract class BaseBackFragment extends BaseFragment {

    /**
     * @return true 已处理返回键
     */
    public boolean onBackPressed() {
        // Override to handle back here; false leaves it to the caller.
        return HandleBackUtil.handleBackPress(this);
    }
}
