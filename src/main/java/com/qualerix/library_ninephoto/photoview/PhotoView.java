/*
 * Shows one image and reports confirmed single taps, with their position inside the view, to the
 * listener set through setOnViewTapListener. A GestureDetector built in the constructor sees every
 * touch event before the image view's own handling.
 */
package com.qualerix.library_ninephoto.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for showing one picture full size, reporting single taps to an
 * OnViewTapListener.
 */
public class PhotoView extends AppCompatImageView {

    private OnViewTapListener onViewTapListener;

    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down is what lets the detector see the rest of the gesture;
                // returning false would leave the down to an image view that does not take it, so
                // no later events and no tap would arrive.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Called only after the double-tap timeout passes with no second tap, so the
                // callback comes a little after the finger lifts; x and y are relative to this
                // view.
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because onDown always returns true, the detector consumes every ACTION_DOWN and
        // super.onTouchEvent never sees the start of a gesture.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
