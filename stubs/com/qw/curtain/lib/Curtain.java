// Stand-in for Curtain's Curtain (the library is not served): a dimmed overlay on an activity with holes over chosen views and a guide layout on top.
package com.qw.curtain.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.qw.curtain.lib.shape.Shape;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Curtain {
    private static final int DEFAULT_CURTAIN_COLOR = 0xAA000000;

    private final Activity activity;
    private final Map<View, HollowInfo> hollows = new LinkedHashMap<>();
    private int topLayoutId;
    private boolean cancelBackPressed = true;
    private boolean interceptTouchEvent = true;
    private boolean noCurtainAnimation;
    private GuideView guideView;

    public Curtain(Activity activity) {
        this.activity = activity;
    }

    public Curtain(Fragment fragment) {
        this(fragment.requireActivity());
    }

    /** Highlights the view with the default shape. */
    public Curtain with(View which) {
        hollow(which);
        return this;
    }

    public Curtain withShape(View which, Shape shape) {
        hollow(which).shape = shape;
        return this;
    }

    public Curtain withPadding(View which, int padding) {
        hollow(which).padding = Padding.all(padding);
        return this;
    }

    public Curtain withPadding(View which, Padding padding) {
        hollow(which).padding = padding;
        return this;
    }

    /**
     * With {@code View.MeasureSpec.EXACTLY} and a positive offsetPixel, the hole is offsetPixel
     * wide, centred on the view; other values leave its width alone.
     */
    public Curtain withOffset(View which, int offsetPixel, int direction) {
        if (direction == View.MeasureSpec.EXACTLY && offsetPixel > 0) {
            hollow(which).exactWidth = offsetPixel;
        }
        return this;
    }

    public Curtain setTopView(@LayoutRes int layoutId) {
        topLayoutId = layoutId;
        return this;
    }

    public Curtain setCancelBackPressed(boolean cancelBackPressed) {
        this.cancelBackPressed = cancelBackPressed;
        return this;
    }

    /** When false, touches on a hole reach the highlighted view. */
    public Curtain setInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
        return this;
    }

    public Curtain setNoCurtainAnimation(boolean noCurtainAnimation) {
        this.noCurtainAnimation = noCurtainAnimation;
        return this;
    }

    private HollowInfo hollow(View which) {
        HollowInfo info = hollows.get(which);
        if (info == null) {
            info = new HollowInfo(which);
            hollows.put(which, info);
        }
        return info;
    }

    View findViewInTopView(int id) {
        return guideView == null ? null : guideView.findViewById(id);
    }

    /** Adds the overlay to the activity; onCancel runs when back is pressed and cancelling is allowed. */
    void show(Runnable onCancel) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        List<HollowInfo> list = new ArrayList<>(hollows.values());
        Runnable back = cancelBackPressed ? onCancel : null;
        guideView = new GuideView(activity, list, DEFAULT_CURTAIN_COLOR, interceptTouchEvent, back);
        if (topLayoutId != 0) {
            LayoutInflater.from(activity).inflate(topLayoutId, guideView, true);
        }
        decor.addView(guideView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        guideView.requestFocus();
        if (!noCurtainAnimation) {
            guideView.setAlpha(0f);
            guideView.animate().alpha(1f).setDuration(200).start();
        }
    }

    void dismiss() {
        if (guideView != null && guideView.getParent() instanceof ViewGroup) {
            ((ViewGroup) guideView.getParent()).removeView(guideView);
        }
        guideView = null;
    }

    boolean canShow() {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
