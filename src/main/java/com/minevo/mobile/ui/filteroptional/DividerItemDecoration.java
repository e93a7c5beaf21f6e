/*
 * Draws a themed divider between RecyclerView items in a vertical or horizontal list. The
 * constructor reads the divider drawable from the theme's listDivider attribute and validates the
 * orientation. getItemOffsets reserves a gap after each item equal to the drawable's intrinsic
 * size, and onDraw paints the drawable into that gap through the vertical or horizontal drawing
 * method.
 */
package com.minevo.mobile.ui.filteroptional;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.utils.Dimens;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    public Drawable mDivider;

    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        // The TypedArray must be recycled after reading. mDivider is used without a null check in
        // every method, so the theme is expected to supply a listDivider drawable.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Each divider starts just below the child's bottom margin and is inset 15 dp from the
            // padded left and right edges. For example, with width 1080, no padding and dpToPx(15)
            // giving 45, it spans 45 to 1035.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left + Dimens.INSTANCE.dpToPx(15), top, right - Dimens.INSTANCE.dpToPx(15), bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Horizontal dividers sit to the right of the child's margin, span the full padded
            // height and get no inset.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            // The reserved gap matches the drawn divider's size, so the divider fills the space
            // after each item rather than overlapping the next one.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
             drawVertical(c, parent);
        } else {
             drawHorizontal(c, parent);
        }
    }
}
