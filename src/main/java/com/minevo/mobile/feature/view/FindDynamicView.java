/*
 * A fixed decorative block: a constraint layout with a gradient background resource and an
 * inflated child layout whose wave image plays an animated GIF; apart from its constructors it has
 * no state or public methods.
 */
package com.minevo.mobile.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class FindDynamicView extends ConstraintLayout {

    private ImageView waveView;

    public FindDynamicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindDynamicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundResource(R.drawable.shape_start_a65ffe_end_d875f0_r_21);
        View.inflate(context, R.layout.layout_widget_find_dynamic, this);
        waveView = findViewById(R.id.iv_wave);
        // The GIF is loaded once, at construction, after inflation has made iv_wave available.
        ImageLoadUtils.loadGifImage(getContext(), R.drawable.ic_wave, waveView);
    }


}
