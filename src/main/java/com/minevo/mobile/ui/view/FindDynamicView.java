/*
 * Builds a gradient-backed entry view from a fixed layout and starts its wave image playing as an
 * animated GIF as soon as the view is constructed.
 */
package com.minevo.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class FindDynamicView extends ConstraintLayout {
    private ImageView waveView;

    public FindDynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.shape_start_a65ffe_end_d875f0_r_21);
        inflate(context, R.layout.layout_widget_find_dynamic, this);
        waveView = findViewById(R.id.iv_wave);
        // Loading starts in the constructor, so each instance begins its own GIF load.
        ImageLoadUtils.loadGifImage(getContext(), R.drawable.ic_wave, waveView);
    }
}
