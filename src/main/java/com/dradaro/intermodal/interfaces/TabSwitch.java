/*
 * Callback reporting the index of a newly selected tab.
 */
package com.dradaro.intermodal.interfaces;

/**
 * 标签切换
 */
public interface TabSwitch {
    void TabSelected(int index);
}
