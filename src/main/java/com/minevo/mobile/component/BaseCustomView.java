package com.minevo.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.minevo.mobile.utils.Dimens;
import com.minevo.mobile.utils.RtlUtils;

/**
 * Base of the room's floating widgets, which place themselves above the room's bottom bar.
 */
public class BaseCustomView extends FrameLayout {

    public BaseCustomView(Context context) {
        this(context, null);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Height in pixels of the bar below the widget, which the widget keeps clear of. */
    public int getBottomViewHeight() {
        return Dimens.INSTANCE.dpToPx(70);
    }

    protected boolean isRtl() {
        return RtlUtils.isRtl();
    }
}
