/*
 * Image view that clips its drawing to a rounded rectangle with a radius given in dp; with no
 * radius set it draws like a plain ImageView.
 */
package com.dradaro.intermodal.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆角图片
 */
public class NiceImageView extends ImageView {
    private float cornerRadius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param cornerRadius 圆角半径，单位 dp
     */
    public void setCornerRadius(int cornerRadius) {
        // Converted to pixels once here, so onDraw uses it as is; for example, 8 dp on a screen
        // with density 2.0 becomes 16 px.
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, getResources().getDisplayMetrics());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius skips clipping. The path is rebuilt on every draw from the
        // current size, so a resize needs no extra call.
        if (cornerRadius > 0) {
            rect.set(0, 0, getWidth(), getHeight());
            path.reset();
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
