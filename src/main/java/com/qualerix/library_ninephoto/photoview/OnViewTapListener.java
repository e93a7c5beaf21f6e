package com.qualerix.library_ninephoto.photoview;

import android.view.View;

/**
 * Told of a single tap on a PhotoView, with the tap's position inside the view.
 */
public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
