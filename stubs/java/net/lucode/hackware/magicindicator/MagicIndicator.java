/*
 * Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves:
 * only the members the app calls. A frame that holds a CommonNavigator and passes the selected page on to it.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void onPageSelected(int position, long duration, android.animation.TimeInterpolator interpolator) {
        if (navigator != null) {
            navigator.onPageSelected(position, duration, interpolator);
        }
    }
}
