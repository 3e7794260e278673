/*
 * Only the category hook differs from IfmZiXunFragment; everything else is inherited.
 */
package com.dradaro.intermodal.ui.fragment.homen_information;

/**
 * 资讯中心的公告：与资讯同样的分页列表，分类 1
 */
public class IfmGongGaoFragment extends IfmZiXunFragment {

    @Override
    protected int category() {
        return 1;
    }
}
