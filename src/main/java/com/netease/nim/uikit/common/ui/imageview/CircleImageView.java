/*
 * Draws the image inside a circle centred in the view, with the shorter side as its diameter, then
 * strokes an optional ring on top. The ring stays off until setBorderColor gives the paint a
 * width.
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to a circle, with an optional border ring.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 means no border, and onDraw skips the ring while it stays 0.
        borderPaint.setStrokeWidth(0);
    }

    public void setBorderColor(@ColorInt int color) {
        borderPaint.setColor(color);
        if (borderPaint.getStrokeWidth() == 0) {
            // The first colour set also turns on a 2dp ring, for example 6px at density 3. Later
            // colours keep that width.
            borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip is saved and restored, so it limits only the image and not the border drawn
        // afterwards.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        float stroke = borderPaint.getStrokeWidth();
        if (stroke > 0) {
            // The radius is pulled in by half the stroke so the whole ring stays inside the view.
            // In a 100px view with a 6px stroke, the ring is drawn at radius 47.
            canvas.drawCircle(cx, cy, radius - stroke / 2f, borderPaint);
        }
    }
}
