/*
 * Pager indicator for the magicindicator tab bar. The navigator hands in each title's bounds
 * through onPositionDataProvide. onPageScrolled then places lineRect between the current and next
 * title by the scroll offset, and onDraw fills it with a fresh gradient. No line is drawn until
 * both calls have happened, because lineRect starts empty. Setters other than the colour setter do
 * not redraw; their values apply on the next scroll callback or draw.
 */
package com.minevo.mobile.feature.widget.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rounded line under the tab titles, filled with a horizontal gradient, that slides with the page.
 * Mode 0 spans the whole title, 1 the title's text, 2 a line of lineWidth centred on the title.
 */
public class TabIndicatorView extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    /**
     * Own copy of the title bounds, indexed by page position.
     */
    private final List<PositionData> positions = new ArrayList<>();

    private int mode = MODE_MATCH_EDGE;
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    /**
     * Both colours are 0, a fully transparent colour, until setGradualChangeColors is called.
     */
    private int startColor;
    private int endColor;

    public TabIndicatorView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Default size is 3dp tall and, for the exact-width mode, 10dp wide.
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing while the line has no width, as before the first scroll callback.
        if (lineRect.width() <= 0) {
            return;
        }
        // The gradient runs from the line's current left edge to its right edge, so it is rebuilt
        // each time the line is drawn.
        paint.setShader(new LinearGradient(lineRect.left, 0, lineRect.right, 0,
                startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        int last = positions.size() - 1;
        // Both indices are clamped, so on the last page next equals current and the line stays
        // put.
        PositionData current = positions.get(Math.max(0, Math.min(position, last)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, last)));
        float currentLeft = lineLeft(current);
        float currentRight = lineRight(current);
        // Linear blend by positionOffset: a current title at 0–100, a next title at 100–220 and an
        // offset of 0.5 give a line from 50 to 160.
        lineRect.left = currentLeft + (lineLeft(next) - currentLeft) * positionOffset;
        lineRect.right = currentRight + (lineRight(next) - currentRight) * positionOffset;
        // The line sits at the bottom of the view, raised by yOffset.
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        invalidate();
    }

    private float lineLeft(PositionData data) {
        if (mode == MODE_EXACTLY) {
            // Centred line: mLeft 100, width 80 and lineWidth 30 give a line from 125 to 155.
            return data.mLeft + (data.width() - lineWidth) / 2;
        }
        return mode == MODE_WRAP_CONTENT ? data.mContentLeft : data.mLeft;
    }

    private float lineRight(PositionData data) {
        if (mode == MODE_EXACTLY) {
            return data.mLeft + (data.width() + lineWidth) / 2;
        }
        return mode == MODE_WRAP_CONTENT ? data.mContentRight : data.mRight;
    }

    /**
     * Empty; the line's place comes only from onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // No redraw here; the new bounds are used from the next onPageScrolled on.
        positions.clear();
        positions.addAll(dataList);
    }

    /** The line's colours at its start and end edges. */
    public void setGradualChangeColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Only the three constants are accepted. The mode is read in lineLeft and lineRight on the
        // next scroll.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }
}
