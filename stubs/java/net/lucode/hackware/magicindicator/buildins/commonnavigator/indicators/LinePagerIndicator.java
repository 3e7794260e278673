/*
 * Replacement for MagicIndicator's LinePagerIndicator (no registry serves the library): a line of the given
 * width, height and colour that slides under the selected title (MODE_EXACTLY: the set width, centred).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;
    private float lineWidth;
    private float lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        // Only MODE_EXACTLY is used: the line keeps the width set by setLineWidth.
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        setBackgroundColor(colors[0]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) lineWidth, (int) lineHeight);
    }

    @Override
    public void onPageSelected(View title, long duration, TimeInterpolator interpolator) {
        float x = title.getLeft() + (title.getWidth() - lineWidth) / 2;
        animate().translationX(x).setDuration(duration).setInterpolator(interpolator).start();
    }
}
