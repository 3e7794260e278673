/*
 * Callback reporting the position of a tapped category tab.
 */
package com.dradaro.intermodal.interfaces;

/**
 * 分类标签点击
 */
public interface ClassTabItemClickListener {
    void onItemClick(int position);
}
