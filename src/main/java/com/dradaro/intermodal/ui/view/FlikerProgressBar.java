/*
 * Draws a horizontal progress bar as a bordered rounded rectangle, with a fill proportional to
 * progress / maxProgress and centred text that turns white where the fill covers it. The fill is
 * painted into an offscreen bitmap (whiteColor everywhere, then progressColor over the filled
 * width), and that bitmap is used as a shader for the rounded rectangle, so the fill takes the
 * rounded corners. onMeasure must run before onDraw, because init, called from there, creates the
 * paints, bgRectf and the bitmap that drawing uses. Callers drive it through setProgress and
 * setText.
 */
package com.dradaro.intermodal.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.dradaro.intermodal.R;

public class FlikerProgressBar extends View {
    private Paint bgPaint;
    private RectF bgRectf;
    private Paint pgPaint;
    private int radius;

    private Rect textRect;
    private int textSize;
    private Paint textPaint;
    private int loadingColor;
    private int stopColor;
    private int whiteColor;

    private Canvas pgCanvas;
    private Bitmap pgBitmap;

    private Bitmap flikerBitmap;
    private int progressColor;
    private int borderWidth;
    private float progress;
    private float flickerLeft;
    /**
     * The progress value that fills the whole width; setProgress clamps to it.
     */
    private float maxProgress = 100;
    private String progressText = "";
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    /**
     * Height in pt used when the layout offers an AT_MOST height, as with wrap_content.
     */
    private int DEFAULT_HEIGHT_PT = 117;

    public FlikerProgressBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        try {
            textSize =(int) typedArray.getDimension(R.styleable.FlikerProgressBar_textSize, AdaptScreenUtils.pt2Px(44));
            loadingColor = typedArray.getColor(R.styleable.FlikerProgressBar_loadingColor, Color.parseColor("#2089FE"));
            stopColor = typedArray.getColor(R.styleable.FlikerProgressBar_stopColor, Color.parseColor("#ff9800"));
            // radius and borderWidth are fixed pt sizes; only the text size and the two colours
            // above can be set from XML attributes.
            radius = AdaptScreenUtils.pt2Px(100);
            borderWidth = AdaptScreenUtils.pt2Px(7);
            whiteColor = getResources().getColor(R.color.bai);
        } finally {
            typedArray.recycle();
        }
    }

    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(borderWidth);
        pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pgPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textRect = new Rect();
        // Insetting by borderWidth on every side keeps the stroke, which is centred on the rect's
        // edge, inside the view.
        bgRectf = new RectF(borderWidth, borderWidth,
                getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth);
        // Both the border and the fill take their colour from progressColor.
        progressColor = loadingColor;
        flikerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.flicker);
        flickerLeft = -flikerBitmap.getWidth();
        initPgBimap();
    }

    private void initPgBimap() {
        // createBitmap throws if either size is 0 or less, so a view no wider or taller than
        // borderWidth gets a bitmap 1 px in that direction.
        pgBitmap = Bitmap.createBitmap(Math.max(1, getMeasuredWidth() - borderWidth), Math.max(1, getMeasuredHeight() - borderWidth),
                Bitmap.Config.ARGB_8888);
        pgCanvas = new Canvas(pgBitmap);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = 0;
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (heightSpecMode) {
            // An AT_MOST height ignores the offered size and uses DEFAULT_HEIGHT_PT, while the
            // width always takes the spec size.
            case MeasureSpec.AT_MOST:
                heightSize = AdaptScreenUtils.pt2Px(DEFAULT_HEIGHT_PT);
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                heightSize = MeasureSpec.getSize(heightMeasureSpec);
                break;
        }
        setMeasuredDimension(widthSize, heightSize);
        // init runs on the first measure and again whenever the measured size changes, so bgRectf
        // and pgBitmap follow the current size.
        if (bgRectf == null || bgRectf.right != widthSize - borderWidth || bgRectf.bottom != heightSize - borderWidth) {
            init();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        drawBackGround(canvas);
        drawProgress(canvas);
        drawProgressText(canvas);
        drawColorProgressText(canvas);
    }

    private void drawBackGround(final Canvas canvas) {
        bgPaint.setColor(progressColor);
        canvas.drawRoundRect(bgRectf, radius, radius, bgPaint);
    }

    private void drawProgress(final Canvas canvas) {
        pgPaint.setColor(progressColor);
        float p = progress;
        float maxW = getMeasuredWidth();
        // Example: a progress of 40 out of 100 on a 600 px wide view gives a filled width of 240
        // px.
        float progressWidth = p / maxProgress * maxW;

        // save and restore undo both clips, so the next frame can write to the whole bitmap again.
        pgCanvas.save();
        pgCanvas.clipRect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // whiteColor first covers the whole bitmap and erases the previous frame's fill; the
        // narrower clip then limits progressColor to the filled width.
        pgCanvas.drawColor(whiteColor);
        pgCanvas.clipRect(0, 0, progressWidth, getMeasuredHeight());
        pgCanvas.drawColor(progressColor);
        pgCanvas.restore();
        // CLAMP repeats the bitmap's edge pixels for any part of bgRectf that lies beyond the
        // bitmap, which is the measured size minus borderWidth.
        bitmapShader =new BitmapShader(pgBitmap, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        pgPaint.setShader(bitmapShader);
        // Drawn through the shader, the bitmap shows only inside the rounded outline, which gives
        // the fill its rounded corners.
        canvas.drawRoundRect(bgRectf, radius, radius, pgPaint);
    }
  BitmapShader bitmapShader;

    private void drawProgressText(final Canvas canvas) {
        textPaint.setColor(progressColor);
        // textRect, measured here, is reused by drawColorProgressText, so onDraw must call this
        // method first.
        textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);
        final int tw = textRect.width();
        final int th = textRect.height();
        // Integer arithmetic: a 600 px width with 101 px of text gives x = 249, and a 117 px
        // height with 30 px text height gives baseline y = (117 + 30 - 8) / 2 = 69.
        final float x = (getMeasuredWidth() - tw) / 2;
        final float y = (getMeasuredHeight() + th-8) / 2;
        canvas.drawText(progressText, x, y, textPaint);
    }

    private void drawColorProgressText(final Canvas canvas) {
        textPaint.setColor(Color.WHITE);
        final int tw = textRect.width();
        final int th = textRect.height();
        final float x = (getMeasuredWidth() - tw) / 2;
        final float y = (getMeasuredHeight() + th-8) / 2;

        float p = progress;
        float maxW = getMeasuredWidth();
        float progressWidth = p / maxProgress * maxW;
        // Runs only once the fill reaches the text's left edge. The white copy is clipped from x
        // to the fill edge, and at most to 10% past the text width, so the text appears white
        // where it lies on the fill.
        if (progressWidth > x) {
            canvas.save();
            float cr = Math.min(progressWidth, x + tw * 1.1f);
            canvas.clipRect(x, 0, cr, getMeasuredHeight());
            canvas.drawText(progressText, x, y, textPaint);
            canvas.restore();
        }
    }
    /**
     * 设置当前进度
     * @param progress 当前进度
     */
    public void setProgress(float progress) {
        // Any value at or above maxProgress is stored as maxProgress; invalidate then schedules a
        // redraw.
        if (progress < maxProgress) {
            this.progress = progress;
        } else {
            this.progress = maxProgress;
        }
        invalidate();
    }

    public void setText(String text) {
        // Only stores the text, which shows up on the next draw.
        progressText = text;
    }
}
