/*
 * Tab title for a pager indicator that scales with scroll progress and switches typeface when
 * selected. As its page scrolls in, onEnter grows the view from minScale toward full size. As its
 * page scrolls out, onLeave shrinks it back, on both axes so the text keeps its proportions.
 * onSelected and onDeselected swap the paint between a fake-bold selected typeface and the
 * unselected one, on top of the superclass's own handling.
 */
package com.minevo.mobile.feature.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 标题视图：选中时放大到原始尺寸并加粗，未选中时缩小到 minScale。
 */
public class ScaleSelectedTitleView extends ColorTransitionPagerTitleView {

    private Typeface selectedTextTypeface;
    private Typeface unselectedTextTypeface;
    /**
     * Scale of a fully unselected title, where 1 is full size; a value above 1 would make entering
     * titles shrink instead of grow.
     */
    private float minScale = 0.75f;

    public ScaleSelectedTitleView(Context context) {
        super(context);

        // Both start as the default typeface, so until the setters are called only the fake bold
        // tells a selected title apart.
        selectedTextTypeface = unselectedTextTypeface = Typeface.DEFAULT;
    }

    @Override
    public int getContentLeft() {
        return super.getContentLeft();
    }

    @Override
    public int getContentTop() {
        return super.getContentTop();
    }

    @Override
    public int getContentRight() {
        return super.getContentRight();
    }

    @Override
    public int getContentBottom() {
        return super.getContentBottom();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);

        Paint paint = getPaint();
        // Clears the fake bold that onSelected sets, because the paint keeps it otherwise.
        paint.setFakeBoldText(false);
        paint.setTypeface(unselectedTextTypeface);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);

        // Example: with minScale 0.75 and enterPercent 0.4 the scale is 0.75 + 0.25 * 0.4 = 0.85;
        // it is minScale at 0 and full size at 1.
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);

        Paint paint = getPaint();
        // Fake bold is applied on top of the selected typeface, so selection looks bold even when
        // that typeface is regular.
        paint.setFakeBoldText(true);
        paint.setTypeface(selectedTextTypeface);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);

        // Mirror of onEnter: with leavePercent 0.4 the scale is 1 + (0.75 - 1) * 0.4 = 0.9, and it
        // reaches minScale at 1.
        setScaleX(1.0f + (minScale - 1) * leavePercent);
        setScaleY(1.0f + (minScale - 1) * leavePercent);
    }

    public void setSelectedTextTypeface(Typeface selectedTextTypeface) {
        this.selectedTextTypeface = selectedTextTypeface;
    }

    public void setUnselectedTextTypeface(Typeface unselectedTextTypeface) {
        this.unselectedTextTypeface = unselectedTextTypeface;
    }

    /**
     * Takes effect at the next onEnter or onLeave call and does not rescale the view right away.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
