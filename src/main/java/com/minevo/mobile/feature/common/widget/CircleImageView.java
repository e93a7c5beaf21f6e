package com.minevo.mobile.feature.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image view of the app's own screens.
 */
public class CircleImageView extends com.netease.nim.uikit.common.ui.imageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
