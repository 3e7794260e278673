/*
 * Pairs a Drawable with a label for one grid cell; both are public fields set directly.
 */
package com.dradaro.intermodal.bean;

import android.graphics.drawable.Drawable;

/**
 * 我的 页面宫格的一项：图标和名称
 */
public class MyGridBean {
    public Drawable img;
    public String name;
}
