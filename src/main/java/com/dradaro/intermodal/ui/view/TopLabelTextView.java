/*
 * Tab label whose style follows its selected state: selected shows blue bold text, otherwise grey
 * normal text.
 */
package com.dradaro.intermodal.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 游戏首页的标签：选中时蓝色加粗，未选中时灰色
 */
public class TopLabelTextView extends TextView {

    public TopLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called here so the unselected colour and weight apply from construction, replacing any
        // set in XML.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(Color.parseColor(selected ? "#2089FE" : "#666666"));
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
