// Stand-in for LoopingViewPager's CustomShapePagerIndicator (the library is not served): a row of caller-made dots with a caller-made highlighter sliding over them.
package com.asksira.loopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

public class CustomShapePagerIndicator extends FrameLayout {

    private final LinearLayout mDotContainer;
    private final int mSpacing;
    private Function1<? super ViewGroup, ? extends View> mHighlighterViewDelegate;
    private Function1<? super ViewGroup, ? extends View> mUnselectedViewDelegate;
    private View mHighlighter;
    private int mPosition;
    private float mProgress;

    public CustomShapePagerIndicator(Context context) {
        this(context, null);
    }

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between dots is fixed at 4dp here and applies only to dots without horizontal
        // margins; the library takes it from its indicator_spacing layout attribute, which this
        // stub ignores.
        mSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
        mDotContainer = new LinearLayout(context);
        mDotContainer.setOrientation(LinearLayout.HORIZONTAL);
        mDotContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mDotContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Builds the highlighter; the function gets this indicator as the parent the view is added to. */
    public void setHighlighterViewDelegate(Function1<? super ViewGroup, ? extends View> delegate) {
        mHighlighterViewDelegate = delegate;
    }

    /** Builds each unselected dot; the function gets the row the view is added to. */
    public void setUnselectedViewDelegate(Function1<? super ViewGroup, ? extends View> delegate) {
        mUnselectedViewDelegate = delegate;
    }

    public void updateIndicatorCounts(int count) {
        mDotContainer.removeAllViews();
        if (mHighlighter != null) {
            removeView(mHighlighter);
            mHighlighter = null;
        }
        if (mUnselectedViewDelegate != null) {
            for (int i = 0; i < count; i++) {
                View dot = mUnselectedViewDelegate.invoke(mDotContainer);
                LinearLayout.LayoutParams params = dot.getLayoutParams() instanceof LinearLayout.LayoutParams
                        ? (LinearLayout.LayoutParams) dot.getLayoutParams()
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                if (i > 0 && params.leftMargin == 0 && params.rightMargin == 0) {
                    params = new LinearLayout.LayoutParams(params);
                    params.leftMargin = mSpacing;
                }
                mDotContainer.addView(dot, params);
            }
        }
        if (mHighlighterViewDelegate != null && count > 0) {
            mHighlighter = mHighlighterViewDelegate.invoke(this);
            LayoutParams params = mHighlighter.getLayoutParams() instanceof LayoutParams
                    ? new LayoutParams((LayoutParams) mHighlighter.getLayoutParams())
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            addView(mHighlighter, params);
        }
        if (mPosition >= count) {
            mPosition = 0;
            mProgress = 0f;
        }
        requestLayout();
    }

    /** Moves the highlighter from the dot at position towards the next one (the first after the last). */
    public void onPageScrolled(int position, float progress) {
        mPosition = position;
        mProgress = progress;
        placeHighlighter();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeHighlighter();
    }

    private void placeHighlighter() {
        int count = mDotContainer.getChildCount();
        if (mHighlighter == null || count == 0 || mPosition < 0 || mPosition >= count) {
            return;
        }
        float from = dotCenter(mPosition);
        float center;
        if (mPosition + 1 < count) {
            center = from + (dotCenter(mPosition + 1) - from) * mProgress;
        } else {
            center = mProgress < 0.5f ? from : dotCenter(0);
        }
        mHighlighter.setTranslationX(center - mHighlighter.getLeft() - mHighlighter.getWidth() / 2f);
    }

    private float dotCenter(int index) {
        View dot = mDotContainer.getChildAt(index);
        return mDotContainer.getLeft() + dot.getLeft() + dot.getWidth() / 2f;
    }
}
