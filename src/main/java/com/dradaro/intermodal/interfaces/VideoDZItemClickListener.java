/*
 * Callback reporting the position of a tapped video list item.
 */
package com.dradaro.intermodal.interfaces;

/**
 * 视频列表点击
 */
public interface VideoDZItemClickListener {
    void onItemClick(int position);
}
