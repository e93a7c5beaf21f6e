/*
 * WebView that clips its drawing to a rectangle with chosen corners rounded, so page content never
 * paints past those edges. The constructor turns four per-corner flags and one radius into the
 * radii array. onMeasure records the view's size, and onDraw rebuilds the clip path on every frame
 * from that size and the current scroll offset.
 */
package com.minevo.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.minevo.mobile.R;

import res.Styleable;

public class RoundedWebView extends WebView {

    private int viewWidth, viewHeight;

    //实际使用的圆角信息
    private float[] cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    //默认无偏移
    private int scrollX, scrollY = 0;

    private Path clipPath = new Path();
    private RectF clipRect = new RectF();

    //各角是否圆角
    private boolean roundTopLeft, roundTopRight, roundBottomRight, roundBottomLeft;


    public RoundedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedWebView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RoundedWebView);

        roundTopLeft = a.getBoolean(2, false);
        roundTopRight = a.getBoolean(4, false);
        roundBottomRight = a.getBoolean(1, false);
        roundBottomLeft = a.getBoolean(3, false);
        // The default radius comes from the dp_5 dimension, and the float is truncated to whole
        // pixels.
        int radius = (int) a.getDimension(0, getResources().getDimensionPixelSize(R.dimen.dp_5));

        if (roundTopLeft) {
            cornerRadii[0] = cornerRadii[1] = radius;
        }
        if (roundTopRight) {
            cornerRadii[2] = cornerRadii[3] = radius;
        }
        if (roundBottomRight) {
            cornerRadii[4] = cornerRadii[5] = radius;
        }
        if (roundBottomLeft) {
            cornerRadii[6] = cornerRadii[7] = radius;
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        scrollX = getScrollX();
        scrollY = getScrollY();

        // The canvas is drawn in scrolled coordinates, so the clip is shifted by the scroll
        // offset; otherwise the rounded corners would scroll away with the content.
        clipRect.set(scrollX, scrollY, scrollX + viewWidth, scrollY + viewHeight);

        clipPath.reset();
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }

    /**
     * The measured size is stored for onDraw. Until the first measure both values are 0, which
     * gives an empty clip.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
