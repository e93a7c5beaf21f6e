// Stand-in for Curtain's GuideView (the library is not served): the dimmed overlay with holes over the highlighted views, holding the top layout.
package com.qw.curtain.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;

@SuppressLint("ViewConstructor")
class GuideView extends FrameLayout {
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<HollowInfo> hollows;
    private final int curtainColor;
    private final boolean interceptTouchEvent;
    private final Runnable onBackPressed;

    GuideView(Context context, List<HollowInfo> hollows, int curtainColor, boolean interceptTouchEvent,
              Runnable onBackPressed) {
        super(context);
        this.hollows = hollows;
        this.curtainColor = curtainColor;
        this.interceptTouchEvent = interceptTouchEvent;
        this.onBackPressed = onBackPressed;
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(curtainColor);
        for (HollowInfo hollow : hollows) {
            hollow.shape.drawShape(canvas, holePaint, hollow.bounds(this));
        }
    }

    /** Touches on a hole reach the view under it unless the curtain intercepts them. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interceptTouchEvent) {
            for (HollowInfo hollow : hollows) {
                RectF rect = hollow.bounds(this);
                if (rect.contains(event.getX(), event.getY())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && onBackPressed != null) {
                onBackPressed.run();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
