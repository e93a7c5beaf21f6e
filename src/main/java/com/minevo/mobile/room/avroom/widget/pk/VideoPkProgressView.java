/*
 * Inflates the video PK progress layout into this `ConstraintLayout` and keeps references to its
 * seek bar and the owner and guest value texts. Nothing shown here sets their values.
 */
package com.minevo.mobile.room.avroom.widget.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minevo.mobile.R;

/**
 * 视频pk
 */
public class VideoPkProgressView extends ConstraintLayout {

    /**
     * Bound from the inflated layout in the constructor.
     */
    private AppCompatSeekBar progressBar;

    private TextView ownerValueView;
    private TextView guestValueView;

    public VideoPkProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPkProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_widget_video_pk_progress, this);

        progressBar = findViewById(R.id.seekBar);
        ownerValueView = findViewById(R.id.tv_owner_value);
        guestValueView = findViewById(R.id.tv_guest_value);

    }
}
