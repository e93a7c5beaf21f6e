// Stand-in for LoopingViewPager's LoopingViewPager (the library is not served): a ViewPager that wraps around its LoopingPagerAdapter and can page on a timer.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Layout attributes (app namespace, read by name): autoScroll (boolean), scrollInterval (milliseconds). */
public class LoopingViewPager extends ViewPager {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoScroll = this::showNextPage;
    private Function2<? super Integer, ? super Float, Unit> mOnIndicatorProgress;
    private boolean mLooping;
    private int mInterval = 5000;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            LoopingPagerAdapter<?> adapter = loopingAdapter();
            if (adapter != null && adapter.isLooping() && getCurrentItem() == 0) {
                setCurrentItem(1, false);
            }
        }
    };

    public LoopingViewPager(@NonNull Context context) {
        this(context, null);
    }

    public LoopingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only these two attributes are read, by name; the library's isInfinite and
            // wrap_content layout attributes are ignored, so looping depends only on the adapter's
            // flag, and the pager is not measured to its tallest page.
            mLooping = attrs.getAttributeBooleanValue(APP_NS, "autoScroll", false);
            mInterval = attrs.getAttributeIntValue(APP_NS, "scrollInterval", mInterval);
        }
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnIndicatorProgress == null) {
                    return;
                }
                LoopingPagerAdapter<?> adapter = loopingAdapter();
                int listPosition = adapter == null ? position : adapter.toListPosition(position);
                mOnIndicatorProgress.invoke(listPosition, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != SCROLL_STATE_IDLE) {
                    return;
                }
                LoopingPagerAdapter<?> adapter = loopingAdapter();
                if (adapter == null || !adapter.isLooping()) {
                    return;
                }
                if (getCurrentItem() == 0) {
                    setCurrentItem(adapter.getListCount(), false);
                } else if (getCurrentItem() == adapter.getListCount() + 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    private LoopingPagerAdapter<?> loopingAdapter() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof LoopingPagerAdapter ? (LoopingPagerAdapter<?>) adapter : null;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        PagerAdapter old = getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        LoopingPagerAdapter<?> looping = loopingAdapter();
        if (looping != null && looping.isLooping()) {
            setCurrentItem(1, false);
        }
        scheduleNextPage();
    }

    /** Number of real items, for a page indicator. */
    public int getIndicatorCount() {
        LoopingPagerAdapter<?> adapter = loopingAdapter();
        if (adapter != null) {
            return adapter.getListCount();
        }
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    /** Receives the list position being left and how far (0..1) the pager has moved towards the next one. */
    public void setOnIndicatorProgress(Function2<? super Integer, ? super Float, Unit> onIndicatorProgress) {
        mOnIndicatorProgress = onIndicatorProgress;
    }

    public void startLoop() {
        mLooping = true;
        scheduleNextPage();
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mAutoScroll);
    }

    private void scheduleNextPage() {
        mHandler.removeCallbacks(mAutoScroll);
        if (mLooping && getIndicatorCount() > 1) {
            mHandler.postDelayed(mAutoScroll, mInterval);
        }
    }

    private void showNextPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int next = getCurrentItem() + 1;
        setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
        scheduleNextPage();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mAutoScroll);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleNextPage();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNextPage();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAutoScroll);
        super.onDetachedFromWindow();
    }
}
