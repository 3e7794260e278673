/*
 * Inherits all of HomeMallFragment's behaviour and changes only the address it loads.
 */
package com.dradaro.intermodal.ui.fragment;

import com.dradaro.intermodal.http.HttpCom;

/**
 * 交易页：与积分商城是同一个网页页面（布局、JS 接口、文件选择回调都相同），加载的是交易页面
 */
public class HomeSealFragment extends HomeMallFragment {

    @Override
    protected String pageUrl() {
        return HttpCom.TRADE_URL;
    }
}
