/*
 * Draws solid-colour dividers between the items of a linear RecyclerView. getItemOffsets reserves
 * dividerSize pixels below each item, or to the right of it when the list is horizontal. onDraw
 * then paints a rectangle into that gap, and the orientation fixed in the constructor selects both
 * the gap and the drawing routine.
 */
package ui.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;

    private int dividerSize;

    private int orientation;


    public DividerItemDecoration(Context context, int orientation, int dividerSize, int childViewColorId) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;

        // Any orientation other than LinearLayoutManager.VERTICAL or HORIZONTAL is rejected with
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }

        // The converted value is not used; dividerSize is drawn as passed
        TypedValue.applyDimension(dividerSize, 1, context.getResources().getDisplayMetrics());
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // childViewColorId must be a colour resource id; getColor resolves it, so a raw ARGB value
        // passed here fails to resolve.
        dividerPaint.setColor(context.getResources().getColor(childViewColorId));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (orientation == LinearLayoutManager.VERTICAL) {
            //这里的outRect 可以理解为 margin
            outRect.set(0, 0, 0, dividerSize);
        } else {
            // In horizontal mode every item, including the last, gets a gap on its right.
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        // The divider spans the parent's height inside its padding; with height 200 and 10 px
        // padding at each end, it runs from 10 to 190.
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            //该对象包含了Item 自己的信息和margin 的信息
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's right margin; with right 300, margin 8 and
            // size 2, it covers 308 to 310.
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The divider spans the parent's width inside its left and right padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            //该对象包含了Item 自己的信息和margin 的信息
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin; with bottom 500, margin 4 and
            // size 2, it covers 504 to 506.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
