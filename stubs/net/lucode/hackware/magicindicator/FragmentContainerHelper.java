// Stand-in for MagicIndicator's FragmentContainerHelper (the library is not served): drives MagicIndicators from tab switches without a ViewPager.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private static final long DURATION = 150;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects selectedIndex on every attached indicator, sliding there from the last index when smooth. */
    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null && mScrollAnimator.isRunning()) {
            mScrollAnimator.cancel();
        }
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        // Unlike the library's FragmentContainerHelper, which also dispatches SCROLL_STATE_IDLE on
        // a jump without animation, this stub sends no scroll state change here.
        if (!smooth) {
            dispatchPageSelected(selectedIndex);
            dispatchPageScrolled(selectedIndex, 0f, 0);
            return;
        }
        dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        dispatchPageSelected(selectedIndex);
        // The slide starts from the last selected index, where the cancelled slide's
        // onAnimationEnd has just put the indicators back; the library's helper instead starts a
        // new slide from the cancelled animator's current value.
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(DURATION);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            dispatchPageScrolled(position, value - position, 0);
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchPageScrolled(selectedIndex, 0f, 0);
                dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        mScrollAnimator.start();
    }

    private void dispatchPageSelected(int index) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(index);
        }
    }

    private void dispatchPageScrolled(int position, float offset, int offsetPixels) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrolled(position, offset, offsetPixels);
        }
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
