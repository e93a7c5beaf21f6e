/*
 * Sets per-item spacing for grid, staggered-grid and linear RecyclerView layouts. spacing is split
 * across columns so that every horizontal gap comes out equal, and edgeSpacing is used vertically.
 * includeEdge chooses whether the outer edges also get space.
 */
package com.minevo.mobile.feature.usermedal;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MedalGridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int edgeSpacing;
    private boolean includeEdge;

    /**
     * Stays at -1 in this class, so no layout position is skipped.
     */
    private int startPosition = -1;

    public MedalGridSpacingDecoration(int spacing, int edgeSpacing, boolean includeEdge) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * With includeEdge, spacing 12 and 3 spans, the left/right pairs are 12/4, 8/8 and 4/12: each
     * inner gap is 4+8=12 and the outer edges are 12. Without edge, the pairs are 0/8, 4/4 and
     * 8/0, giving 12 between columns and 0 at the sides.
     */
    private void applySpacing(Rect outRect, int position, int spanIndex, int spanCount) {
        if (includeEdge) {
            outRect.left = spacing * (spanCount - spanIndex) / spanCount;
            outRect.right = spacing * (spanIndex + 1) / spanCount;
            // Only the first row gets top space in edge mode; every row gets bottom space.
            if (position < spanCount) {
                outRect.top = edgeSpacing;
            }
            outRect.bottom = edgeSpacing;
        } else {
            outRect.left = spacing * spanIndex / spanCount;
            outRect.right = spacing * (spanCount - 1 - spanIndex) / spanCount;
            // Without edge, every row except the first gets top space, so space appears only
            // between rows.
            if (position >= spanCount) {
                outRect.top = edgeSpacing;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // items before the start position get no spacing
        int layoutPosition = parent.getChildLayoutPosition(view);
        if (startPosition > layoutPosition) return;

        final int position = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // The span index is taken as position modulo spanCount, which equals the column only
            // when each item occupies one span.
            applySpacing(outRect, position, position % spanCount, spanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            applySpacing(outRect, position, ((StaggeredGridLayoutManager.LayoutParams)
                    view.getLayoutParams()).getSpanIndex(), spanCount);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            outRect.left = spacing;
            outRect.right = spacing;
            if (includeEdge) {
                if (position == 0) {
                    outRect.top = edgeSpacing;
                }
                outRect.bottom = edgeSpacing;
            } else {
                if (position > 0) {
                    outRect.top = edgeSpacing;
                }
            }
        }
    }
}
