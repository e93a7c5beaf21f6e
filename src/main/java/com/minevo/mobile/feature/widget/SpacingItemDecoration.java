/*
 * Item decoration that sets each RecyclerView item's offsets from spacings and outer edge sizes
 * set on a builder. For GridLayoutManager and LinearLayoutManager, getItemOffsets picks one of
 * four helpers by orientation and span count. It passes the item's adapter position and the
 * adapter's item count so the helpers can tell first, last and middle items or rows. Instances are
 * immutable and only built through Builder, where unset values are zero. Grids with a single span
 * are treated as plain lists.
 */
package com.minevo.mobile.feature.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * spacing is the gap along the list in horizontal layouts and between columns in vertical
     * grids; verticalSpacing is the gap between vertical items or rows.
     */
    private final int spacing;
    private final int verticalSpacing;
    private final int leftEdge;
    private final int topEdge;
    private final int rightEdge;
    private final int bottomEdge;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so items under any other layout manager, including
        // StaggeredGridLayoutManager, get no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        // position can be -1 (NO_POSITION) for an item being removed; in the linear helpers that
        // falls into the middle-item case.
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // GridLayoutManager is tested first because it extends LinearLayoutManager and would
        // otherwise take the linear branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
            int spanCount = layoutManager.getSpanCount();
            if (RecyclerView.VERTICAL == layoutManager.getOrientation()) {
                if (spanCount == 1) {
                    setLinearVerticalOffsets(outRect, position, count);
                } else {
                    setGridVerticalOffsets(outRect, position, count, spanCount);
                }
            } else if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                if (spanCount == 1) {
                    setLinearHorizontalOffsets(outRect, position, count);
                } else {
                    setGridHorizontalOffsets(outRect, position, count, spanCount);
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());
            if (RecyclerView.VERTICAL == layoutManager.getOrientation()) {
                setLinearVerticalOffsets(outRect, position, count);
            } else if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                setLinearHorizontalOffsets(outRect, position, count);
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {

        }
    }

    /**
     * Each side of a gap gets half of verticalSpacing, so a spacing of 20 gives 10 + 10 between
     * items. The first item gets topEdge above it and the last gets bottomEdge below. A lone item
     * matches position 0 and gets verticalSpacing/2 below rather than bottomEdge.
     */
    private void setLinearVerticalOffsets(Rect outRect, int position, int count) {
        if (position == 0) {
            outRect.set(leftEdge, topEdge, rightEdge, verticalSpacing / 2);
        } else if (position == count - 1) {
            outRect.set(leftEdge, verticalSpacing / 2, rightEdge, bottomEdge);
        } else {
            outRect.set(leftEdge, verticalSpacing / 2, rightEdge, verticalSpacing / 2);
        }
    }

    private void setGridVerticalOffsets(Rect outRect, int position, int count, int spanCount) {
        // Every item gets the same total horizontal offset, the share totalSpacing / spanCount, so
        // columns stay equal in width. For example, edges of 16, spacing 8 and three spans give a
        // total of 48 and a share of 16.
        int totalSpacing = leftEdge + rightEdge + spacing * (spanCount - 1);
        int itemWidth = totalSpacing / spanCount;
        // Rows are counted from 1, and finalRow is the ceiling of count over spanCount. For
        // example, 7 items in 3 spans give 3 rows, and position 6 lands in row 3.
        int finalRow = count / spanCount + (count % spanCount == 0 ? 0 : 1);
        int row = position / spanCount + 1;
        int column = (position) % spanCount;
        // The left offset moves by emptySpace per column and can be negative. With the numbers
        // above it is -8, giving lefts 16, 8, 0 and rights 0, 8, 16, so neighbouring columns meet
        // with 0+8 and 8+0, which equals spacing. Callers never pass spanCount 1, which would
        // divide by zero here.
        int emptySpace = (itemWidth - rightEdge - leftEdge) / (spanCount - 1);
        int left = leftEdge + column * emptySpace;
        int right = itemWidth - left;
        // With only one row, the row == 1 case wins, so that row gets verticalSpacing/2 below
        // instead of bottomEdge.
        if (row == 1) {
            outRect.set(left, topEdge, right, verticalSpacing / 2);
        } else if (row == finalRow) {
            outRect.set(left, verticalSpacing / 2, right, bottomEdge);
        } else {
            outRect.set(left, verticalSpacing / 2, right, verticalSpacing / 2);
        }
    }

    /**
     * Mirrors the vertical list along the x axis: neighbours share spacing in halves, the first
     * item takes leftEdge and the last takes rightEdge, and every item gets topEdge and
     * bottomEdge.
     */
    private void setLinearHorizontalOffsets(Rect outRect, int position, int count) {
        if (position == 0) {
            outRect.set(leftEdge, topEdge, spacing / 2, bottomEdge);
        } else if (position == count - 1) {
            outRect.set(spacing / 2, topEdge, rightEdge, bottomEdge);
        } else {
            outRect.set(spacing / 2, topEdge, spacing / 2, bottomEdge);
        }
    }

    /**
     * Items fill each column from top to bottom before moving right. The first column takes
     * leftEdge, the last takes rightEdge, and inner columns get half of spacing on each side.
     */
    private void setGridHorizontalOffsets(Rect outRect, int position, int count, int spanCount) {
        int finalColumn = count / spanCount + (count % spanCount == 0 ? 0 : 1);
        int column = position / spanCount + 1;
        int topRightBottomLeft = ((position + 1) % spanCount);
        if (topRightBottomLeft == 1) {
            outRect.set(column == 1 ? leftEdge : spacing / 2, topEdge, column == finalColumn ? rightEdge : spacing / 2, verticalSpacing / 2);
        } else if (topRightBottomLeft == 0) {
            outRect.set(column == 1 ? leftEdge : spacing / 2, verticalSpacing / 2, column == finalColumn ? rightEdge : spacing / 2, bottomEdge);
        } else {
            outRect.set(column == 1 ? leftEdge : spacing / 2, verticalSpacing / 2, column == finalColumn ? rightEdge : spacing / 2, verticalSpacing / 2);
        }
        // 竖直方向的偏移量
        int index = position % spanCount;
        // 按所在行的序号均分竖直方向的间距
        outRect.top = verticalSpacing * index / spanCount;
        // Neighbouring rows meet with a full verticalSpacing. For example, 12 with three rows
        // gives tops 0, 4, 8 and bottoms 8, 4, 0, so the gaps are 8+4 and 4+8.
        outRect.bottom = verticalSpacing - (verticalSpacing * (index + 1) / spanCount);
    }

    /**
     * Each setter overwrites earlier values, so allEdges followed by leftEdge keeps the new left.
     * topEdge and bottomEdge can only be set through allEdges.
     */
    public static class Builder {
        private int spacing;
        private int verticalSpacing;
        private int leftEdge;
        private int topEdge;
        private int rightEdge;
        private int bottomEdge;

        public Builder() {
        }

        public Builder spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder leftEdge(int leftEdge) {
            this.leftEdge = leftEdge;
            return this;
        }

        public Builder allEdges(int edges) {
            this.leftEdge = edges;
            this.rightEdge = edges;
            this.topEdge = edges;
            this.bottomEdge = edges;
            return this;
        }

        public Builder rightEdge(int rightEdge) {
            this.rightEdge = rightEdge;
            return this;
        }

        public Builder verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        /**
         * The decoration copies the builder's current values, so later builder changes do not
         * reach it.
         */
        public SpacingItemDecoration build() {
            return new SpacingItemDecoration(this);
        }
    }

    private SpacingItemDecoration(Builder builder) {
        spacing = builder.spacing;
        verticalSpacing = builder.verticalSpacing;
        leftEdge = builder.leftEdge;
        topEdge = builder.topEdge;
        rightEdge = builder.rightEdge;
        bottomEdge = builder.bottomEdge;
    }
}
