/*
 * Connects a MagicIndicator to a ViewPager2 by relaying the pager's scroll-state, scroll-offset
 * and selection callbacks to it.
 */
package com.minevo.mobile.feature.widget.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerIndicatorHelper {

    // Forwards ViewPager2 page callbacks to the indicator.
    public static void bind(MagicIndicator indicator, ViewPager2 viewPager2) {
        // Each call registers a new callback and none is ever unregistered, so binding the same
        // pair twice delivers every event twice.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Offsets are passed through unchanged, so the indicator can animate between
                // position and position + 1.
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }

}
