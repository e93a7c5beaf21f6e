/*
 * A `RelativeLayout` with only the two-argument constructor; it adds no views or behavior.
 */
package com.minevo.mobile.room.avroom.widget.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 倒计时
 */
public class PKTimeView extends RelativeLayout {

    public PKTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
