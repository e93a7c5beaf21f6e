// Stand-in for Curtain's HollowInfo (the library is not served): one highlighted view and how its hole is shaped, padded and sized.
package com.qw.curtain.lib;

import android.graphics.RectF;
import android.view.View;

import com.qw.curtain.lib.shape.RoundShape;
import com.qw.curtain.lib.shape.Shape;

class HollowInfo {
    final View targetView;
    Shape shape = new RoundShape();
    Padding padding = Padding.all(0);
    int exactWidth;

    HollowInfo(View targetView) {
        this.targetView = targetView;
    }

    /** The hole in the coordinates of the given overlay. */
    RectF bounds(View overlay) {
        int[] target = new int[2];
        int[] origin = new int[2];
        targetView.getLocationInWindow(target);
        overlay.getLocationInWindow(origin);
        float left = target[0] - origin[0];
        float top = target[1] - origin[1];
        RectF rect = new RectF(left, top, left + targetView.getWidth(), top + targetView.getHeight());
        if (exactWidth > 0) {
            float center = rect.centerX();
            rect.left = center - exactWidth / 2f;
            rect.right = center + exactWidth / 2f;
        }
        rect.left -= padding.left;
        rect.top -= padding.top;
        rect.right += padding.right;
        rect.bottom += padding.bottom;
        return rect;
    }
}
