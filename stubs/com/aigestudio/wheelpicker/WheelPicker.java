// Stand-in for WheelPicker's WheelPicker (the library is not served): a vertical wheel of text items that scrolls, flings, snaps to an item and reports the pick.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;

    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private int visibleItemCount = 7;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private boolean curved;
    private boolean atmospheric;
    private boolean cyclic;

    /** Scroll distance in pixels; item i is centred when it equals i times the item height. */
    private int scrollOffset;
    private int selectedItemPosition;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private float downY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    /**
     * A null list gives an empty wheel in this stub, whereas the WheelPicker library throws a
     * NullPointerException for null data.
     */
    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        selectedItemPosition = Math.max(0, Math.min(selectedItemPosition, this.data.size() - 1));
        scroller.forceFinished(true);
        scrollOffset = selectedItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            selectedItemPosition = 0;
            return;
        }
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        scrollOffset = selectedItemPosition * itemHeight();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /** The item under the centre line, also while the wheel is still moving. */
    public int getCurrentItemPosition() {
        if (data.isEmpty()) {
            return 0;
        }
        return wrap(Math.round((float) scrollOffset / itemHeight()));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * A count below 2 is accepted here and becomes 1 (count | 1 turns 0 into 1 and leaves 1 as
     * is), whereas the library throws an ArithmeticException for a count below 2; an even count
     * becomes the next odd one in both, so 4 gives 5.
     */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count | 1);
        requestLayout();
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        scrollOffset = selectedItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /**
     * This stub draws the curved wheel by moving each item along a sine of its distance from the
     * centre and shrinking its text by the cosine, never below 30%, whereas the library rotates
     * each item with a 3D camera.
     */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    private int itemHeight() {
        return Math.max(1, Math.round(paint.getFontSpacing() * 1.5f));
    }

    private int wrap(int position) {
        int size = data.size();
        if (cyclic) {
            return ((position % size) + size) % size;
        }
        return Math.max(0, Math.min(position, size - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float halfSpan = (visibleItemCount / 2 + 1) * itemHeight;
        float baseSize = paint.getTextSize();
        int first = (int) Math.floor((scrollOffset - halfSpan) / itemHeight);
        int last = (int) Math.ceil((scrollOffset + halfSpan) / itemHeight);
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= data.size())) {
                continue;
            }
            float distance = i * itemHeight - scrollOffset;
            float fraction = Math.min(1f, Math.abs(distance) / halfSpan);
            float y = centerY + distance;
            if (curved) {
                double angle = fraction * Math.PI / 2;
                y = centerY + (float) (Math.signum(distance) * Math.sin(angle) * halfSpan);
                paint.setTextSize(baseSize * (float) Math.max(0.3, Math.cos(angle)));
            }
            paint.setColor(Math.abs(distance) < itemHeight / 2f ? selectedItemTextColor : itemTextColor);
            if (atmospheric) {
                paint.setAlpha(Math.round(255 * (1f - fraction)));
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(String.valueOf(data.get(wrap(i))), centerX, y - (metrics.ascent + metrics.descent) / 2f, paint);
            paint.setTextSize(baseSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastTouchY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollOffset = clamp(scrollOffset + Math.round(lastTouchY - event.getY()));
                    lastTouchY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minimumFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, minOffset(), maxOffset());
                } else if (!dragging) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    snapTo(Math.round((float) scrollOffset / itemHeight()) + steps);
                } else {
                    snapTo(Math.round((float) scrollOffset / itemHeight()));
                }
                releaseTracker();
                postInvalidateOnAnimation();
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                snapTo(Math.round((float) scrollOffset / itemHeight()));
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }

    private void settle() {
        int position = Math.round((float) scrollOffset / itemHeight());
        if (position * itemHeight() != scrollOffset) {
            snapTo(position);
            return;
        }
        int selected = wrap(position);
        if (cyclic) {
            scrollOffset = selected * itemHeight();
        }
        if (selected != selectedItemPosition) {
            selectedItemPosition = selected;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(selected), selected);
            }
        }
    }

    private void snapTo(int position) {
        int target = clamp(position * itemHeight());
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 250);
        postInvalidateOnAnimation();
    }

    private int minOffset() {
        return cyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        return cyclic ? Integer.MAX_VALUE / 2 : (data.size() - 1) * itemHeight();
    }

    private int clamp(int offset) {
        return Math.max(minOffset(), Math.min(offset, maxOffset()));
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
