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

    public FullyGridLayoutManager(Context context, int i, int i2, boolean z) {
        super(context, i, i2, z);
        this.measuredSize = new int[2];
        this.layoutState = new RecyclerView.State();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int i, int i2) {
        int mode = View.MeasureSpec.getMode(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int itemCount = getItemCount();
        int spanCount = getSpanCount();
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < itemCount; i5++) {
            // Both specs use mode UNSPECIFIED (0), so the child reports its natural size.
            measureItemSize(recycler, i5, View.MeasureSpec.makeMeasureSpec(i5, 0), View.MeasureSpec.makeMeasureSpec(i5, 0), this.measuredSize);
            // Orientation 0 is horizontal. One item per span group adds to the main axis, and the
            // first item sets the cross axis. With 3 spans and 7 items, items 0, 3 and 6 are
            // summed.
            if (getOrientation() == 0) {
                if (i5 % spanCount == 0) {
                    i3 += this.measuredSize[0];
                }
                if (i5 == 0) {
                    i4 = this.measuredSize[1];
                }
            } else {
                if (i5 % spanCount == 0) {
                    i4 += this.measuredSize[1];
                }
                if (i5 == 0) {
                    i3 = this.measuredSize[0];
                }
            }
        }
        // 1073741824 is MeasureSpec.EXACTLY. An exact spec replaces the computed size.
        if (mode == 1073741824) {
            i3 = size;
        }
        if (mode2 == 1073741824) {
            i4 = size2;
        }
        setMeasuredDimension(i3, i4);
    }

    // Measures the first child with the given specs and stores its size including margins in iArr.
    private void measureItemSize(RecyclerView.Recycler recycler, int i, int i2, int i3, int[] iArr) {
        if (i < this.layoutState.getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(i2, getPaddingLeft() + getPaddingRight(), layoutParams.width), ViewGroup.getChildMeasureSpec(i3, getPaddingTop() + getPaddingBottom(), layoutParams.height));
                    iArr[0] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    iArr[1] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
                    // The measured view is returned to the recycler so it can be reused for
                    // layout.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Failures are only printed. iArr then keeps the size from the previous call.
                e.printStackTrace();
            }
        }
    }
}
