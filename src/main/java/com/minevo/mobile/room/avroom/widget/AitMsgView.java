/*
 * A FrameLayout that inflates the layout_ait_msg layout into itself and has no further behavior.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.minevo.mobile.R;

public class AitMsgView extends FrameLayout {

    public AitMsgView(Context context) {
        this(context,null);
    }

    private void inflateLayout(Context context){
        View.inflate(context, R.layout.layout_ait_msg, this);
    }

    public AitMsgView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain here, so each instance inflates its layout once, after super
     * has applied the attributes.
     */
    public AitMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        inflateLayout(context);
    }
}
