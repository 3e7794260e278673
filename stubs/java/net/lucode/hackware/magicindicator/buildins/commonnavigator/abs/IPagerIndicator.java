/*
 * Replacement for MagicIndicator's IPagerIndicator (no registry serves the library): the mark that moves under
 * the selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.animation.TimeInterpolator;
import android.view.View;

public interface IPagerIndicator {
    void onPageSelected(View title, long duration, TimeInterpolator interpolator);
}
