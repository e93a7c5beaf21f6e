// Stand-in for SmartRefreshLayout 1.x RefreshHeader (the library is not served): the view a refresh layout shows above its content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** percent is offset / height: 1 when the pull reaches the header height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Returns how long, in milliseconds, the header keeps showing before it is hidden. */
    int onFinish(RefreshLayout layout, boolean success);
}
