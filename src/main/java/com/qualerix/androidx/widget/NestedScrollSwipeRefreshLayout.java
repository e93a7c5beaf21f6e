package com.qualerix.androidx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container for screens whose content scrolls through nested scrolling
 * (a CoordinatorLayout with an app bar); the refresh gesture comes from SwipeRefreshLayout.
 */
public class NestedScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    public NestedScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NestedScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
