/*
 * A RecyclerView that only accepts a CardStackLayoutManager and attaches a CardStackSnapHelper
 * when it is built. Each touch-down point goes to the layout manager before normal intercept
 * handling. setAdapter creates a default layout manager if none is set and moves the shared data
 * observer from the old adapter to the new one. swipeToNext scrolls to the card after the layout
 * manager's current top position.
 */
package com.minevo.mobile.ui.acrossmatching.across.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.ui.acrossmatching.across.slide.internal.CardStackSnapHelper;

import cardstack.CardStackDataObserver;

public class CardStackView extends RecyclerView {

    /**
     * A single observer instance is moved on each adapter swap, so only the current adapter
     * reports changes to it.
     */
    private final CardStackDataObserver dataObserver = new CardStackDataObserver(this);

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouchHelper();
    }

    private void setupTouchHelper() {
        CardStackSnapHelper snapHelper = new CardStackSnapHelper();
        snapHelper.attachToRecyclerView(this);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void swipeToNext() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            // With top position 3 this scrolls to 4; nothing here checks the target against the
            // item count.
            int position = ((CardStackLayoutManager) getLayoutManager()).getTopPosition() + 1;
            smoothScrollToPosition(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // The cast cannot fail, since setLayoutManager rejects any other type; the manager is
            // null only before one is set.
            CardStackLayoutManager lm = (CardStackLayoutManager) getLayoutManager();
            if(lm!=null)
            lm.onTouchDown(e.getX(), e.getY());
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // This runs before the observer and super calls, so a first adapter works without an
        // explicit layout manager.
        if (getLayoutManager() == null) {
            setLayoutManager(new CardStackLayoutManager(getContext()));
        }
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
            getAdapter().onDetachedFromRecyclerView(this);
        }
        adapter.registerAdapterDataObserver(dataObserver);
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Null also fails the instanceof test, so the layout manager cannot be cleared.
        if (!(layout instanceof CardStackLayoutManager)) {
            throw new IllegalArgumentException("CardStackView must be set CardStackLayoutManager.");
        }
        super.setLayoutManager(layout);
    }

}
