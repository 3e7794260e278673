/*
 * Replacement for MagicIndicator's FragmentContainerHelper (no registry serves the library): moves the
 * indicator of a MagicIndicator to the selected page, animated with the given interpolator and duration.
 */
package net.lucode.hackware.magicindicator;

import android.view.animation.Interpolator;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private Interpolator interpolator;
    private int duration = 150;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        magicIndicator.onPageSelected(selectedIndex, duration, interpolator);
    }
}
