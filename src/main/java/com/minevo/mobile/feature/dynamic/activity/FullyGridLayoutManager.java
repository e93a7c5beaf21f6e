package com.minevo.mobile.feature.dynamic.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager that computes its own size from child measurements whenever a dimension is
 * not EXACTLY.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private int[] measuredSize;
    final RecyclerView.State layoutState;

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.measuredSize = new int[2];
        this.layoutState = new RecyclerView.State();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int itemCount = getItemCount();
        int spanCount = getSpanCount();
        int width = 0;
        int height = 0;
        for (int position = 0; position < itemCount; position++) {
            // Both specs use mode UNSPECIFIED, so the child reports its natural size.
            measureItemSize(recycler, position, View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED), this.measuredSize);
            // One item per span group adds to the main axis, and the first item sets the cross
            // axis. With 3 spans and 7 items, items 0, 3 and 6 are summed.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                if (position % spanCount == 0) {
                    width += this.measuredSize[0];
                }
                if (position == 0) {
                    height = this.measuredSize[1];
                }
            } else {
                if (position % spanCount == 0) {
                    height += this.measuredSize[1];
                }
                if (position == 0) {
                    width = this.measuredSize[0];
                }
            }
        }
        // An exact spec replaces the computed size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    // Measures the first child with the given specs and stores its size including margins in measuredSize.
    private void measureItemSize(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredSize) {
        if (position < this.layoutState.getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
                    measuredSize[0] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    measuredSize[1] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
                    // The measured view is returned to the recycler so it can be reused for
                    // layout.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Failures are only printed. measuredSize then keeps the size from the previous call.
                e.printStackTrace();
            }
        }
    }
}
