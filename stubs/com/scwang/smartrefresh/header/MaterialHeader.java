// Stand-in for SmartRefreshLayout 1.x MaterialHeader (the library is not served): a round material progress spinner shown while pulling and refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private static final float MAX_TRIM = 0.8f;

    private final ImageView mCircleView;
    private final CircularProgressDrawable mProgress;
    private final GradientDrawable mCircleBackground;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (64 * density));
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setArrowEnabled(true);
        mCircleBackground = new GradientDrawable();
        mCircleBackground.setShape(GradientDrawable.OVAL);
        mCircleBackground.setColor(Color.WHITE);
        mCircleView = new ImageView(context);
        mCircleView.setBackground(mCircleBackground);
        mCircleView.setImageDrawable(mProgress);
        int size = (int) (40 * density);
        addView(mCircleView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        mProgress.setColorSchemeColors(colors);
        return this;
    }

    public MaterialHeader setProgressBackgroundColorSchemeColor(int color) {
        mCircleBackground.setColor(color);
        mCircleView.invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!isDragging || mProgress.isRunning()) {
            return;
        }
        float adjusted = Math.min(1f, percent);
        mProgress.setArrowEnabled(true);
        mProgress.setStartEndTrim(0f, MAX_TRIM * adjusted);
        mProgress.setArrowScale(adjusted);
        mProgress.setProgressRotation(0.5f * percent);
        mCircleView.setAlpha(Math.min(1f, 0.3f + adjusted));
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mCircleView.setAlpha(1f);
        mProgress.setArrowEnabled(false);
        mProgress.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgress.stop();
        return 0;
    }
}
