/*
 * Shows a recording indicator that swaps a static image for an SVGA animation, both inflated from
 * one layout. startAudioRecordAnim hides the static image and starts the animation, and
 * stopAudioRecordAnim shows the image again and pauses the animation, so the two calls are meant
 * to alternate.
 */
package com.netease.nim.uikit.session.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

public class AudioRecordAnimationView extends FrameLayout {

    private ImageView mIvStatic;
    private SVGAImageView mIvSvga;

    public AudioRecordAnimationView(@NonNull Context context) {
        this(context, null);
    }

    public AudioRecordAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below find them; both fields stay null if the ids are missing, and the anim methods
        // would then throw.
        inflate(getContext(), R.layout.layout_audio_record_animation, this);
        mIvStatic = findViewById(R.id.iv_static);
        mIvSvga = findViewById(R.id.iv_svga);
    }

    public void startAudioRecordAnim() {
        mIvStatic.setVisibility(View.GONE);
        mIvSvga.startAnimation();
    }

    public void stopAudioRecordAnim() {
        mIvStatic.setVisibility(View.VISIBLE);
        mIvSvga.pauseAnimation();
    }
}
