/*
 * Watches touches on a RecyclerView without taking them and feeds each one to a GestureDetector.
 * Single taps and long presses are matched to the row under the finger. They are reported with
 * that row's adapter position and the RecyclerView's adapter. The detector is created on the first
 * event, and again whenever events come from a different RecyclerView. dispatch reads the
 * RecyclerView stored alongside the detector.
 */
package com.netease.nim.uikit.common.ui.recyclerview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into item callbacks with the row's adapter
 * position. Add it with RecyclerView.addOnItemTouchListener.
 */
public abstract class SimpleClickListener<T extends RecyclerView.Adapter<?>> implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(T adapter, View view, int position);

    public abstract void onItemLongClick(T adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The detector is rebuilt when events come from a different RecyclerView. This makes
        // dispatch look up rows in the view the touch came from.
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent event) {
                    return dispatch(event, false);
                }

                @Override
                public void onLongPress(@NonNull MotionEvent event) {
                    dispatch(event, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Returning false never intercepts, so rows and the list still get every touch, including
        // scrolls.
        return false;
    }

    /**
     * Left empty because onInterceptTouchEvent never returns true, so no gesture is routed here.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @SuppressWarnings("unchecked")
    private boolean dispatch(MotionEvent event, boolean longPress) {
        // The event coordinates are in the RecyclerView's own space, which is what
        // findChildViewUnder expects. A touch between rows finds no child and reports nothing.
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child == null) {
            return false;
        }
        int position = recyclerView.getChildAdapterPosition(child);
        // A row with no adapter position, or a list with no adapter, is skipped.
        if (position == RecyclerView.NO_POSITION || recyclerView.getAdapter() == null) {
            return false;
        }
        T adapter = (T) recyclerView.getAdapter();
        if (longPress) {
            onItemLongClick(adapter, child, position);
        } else {
            onItemClick(adapter, child, position);
        }
        // This result is returned from onSingleTapUp. onLongPress ignores it.
        return true;
    }
}
