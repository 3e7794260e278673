/*
 * Replacement for MagicIndicator's ColorTransitionPagerTitleView (no registry serves the library): a
 * SimplePagerTitleView; the colour changes when the page is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
