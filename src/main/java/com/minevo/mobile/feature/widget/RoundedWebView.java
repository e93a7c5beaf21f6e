/*
 * WebView that clips its drawing to a rounded rectangle, with each corner rounded or square
 * according to XML flags. The constructor fills a radius array once. onMeasure records the view
 * size, and onDraw rebuilds the clip path at the current scroll position on every frame before the
 * WebView draws.
 */
package com.minevo.mobile.feature.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;


import com.minevo.mobile.R;

public class RoundedWebView extends WebView {
    /**
     * Cached between calls; width and height stay zero until onMeasure first runs.
     */
    private int scrollX;
    private int scrollY = 0;
    private RectF rect;
    private int width;
    private int height;
    /**
     * Holds eight values in Path.addRoundRect order: x and y radius pairs for top-left, top-right,
     * bottom-right and bottom-left.
     */
    private float[] cornerRadii = {
            0f, 0f,
            0f, 0f,
            0f, 0f,
            0f, 0f
    };
    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomRight;
    private boolean roundBottomLeft;
    private Path clipPath;

    public RoundedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipPath = new Path();
        rect = new RectF();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedWebView);
        roundTopLeft = typedArray.getBoolean(R.styleable.RoundedWebView_rwvRoundTopLeft, false);
        roundTopRight = typedArray.getBoolean(R.styleable.RoundedWebView_rwvRoundTopRight, false);
        roundBottomRight = typedArray.getBoolean(R.styleable.RoundedWebView_rwvRoundBottomRight, false);
        roundBottomLeft = typedArray.getBoolean(R.styleable.RoundedWebView_rwvRoundBottomLeft, false);
        // The radius defaults to the dp_5 dimension and is truncated to whole pixels. For example,
        // radius 15 with only the two top flags gives {15,15,15,15,0,0,0,0}, and with no flags the
        // clip is a plain rectangle.
        int radius = (int) typedArray.getDimension(R.styleable.RoundedWebView_rwvCornerRadius, getResources().getDimensionPixelSize(R.dimen.dp_5));
        if (roundTopLeft) {
            cornerRadii[0] = radius;
            cornerRadii[1] = radius;
        }
        if (roundTopRight) {
            cornerRadii[2] = radius;
            cornerRadii[3] = radius;
        }
        if (roundBottomRight) {
            cornerRadii[4] = radius;
            cornerRadii[5] = radius;
        }
        if (roundBottomLeft) {
            cornerRadii[6] = radius;
            cornerRadii[7] = radius;
        }
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas a View draws on is offset by its scroll, so the clip rectangle is placed at
        // the scroll position to stay over the visible area. For example, scrolled to y 800 with
        // height 600, it clips y 800 to 1400.
        scrollX = getScrollX();
        scrollY = getScrollY();
        rect.set(scrollX, scrollY, scrollX + width, scrollY + height);
        // Resetting first keeps earlier frames' rectangles from accumulating in the path.
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
    }
}
