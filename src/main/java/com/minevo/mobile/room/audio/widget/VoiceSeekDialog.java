/*
 * Shows a bottom-sheet dialog with two 0–100 sliders, one for music volume and one for recording
 * volume. Each slider is seeded from IPlayerCore and mirrored in a percentage label. Moving either
 * slider writes the new value straight back to IPlayerCore. The recording section is hidden while
 * RtcEngineManager reports mute. The sheet cannot be hidden, and its peek height leaves room for a
 * navigation bar.
 */
package com.minevo.mobile.room.audio.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.xchat_core.components.player.IPlayerCore;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.utils.sys.SystemUtil;

public class VoiceSeekDialog extends BottomSheetDialog implements SeekBar.OnSeekBarChangeListener {

    private SeekBar volumeSeek;
    private SeekBar recordingSeek;

    /**
     * Kept for the dimension and navigation-bar lookups in onCreate.
     */
    private Context context;

    private TextView volumeText;
    private TextView recordingText;

    private View voiceLayout;

    public VoiceSeekDialog(Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_seek);
        setCanceledOnTouchOutside(true);

        volumeSeek = (SeekBar) findViewById(R.id.music_voice_seek);
        volumeSeek.setMax(100);
        volumeSeek.setProgress(CoreManager.getCore(IPlayerCore.class).getCurrentVolume());
        // Listeners are attached after setProgress, so the seeded values are not written back to
        // IPlayerCore.
        volumeSeek.setOnSeekBarChangeListener(this);
        recordingSeek = (SeekBar) findViewById(R.id.voice_seek);
        recordingSeek.setMax(100);
        recordingSeek.setProgress(CoreManager.getCore(IPlayerCore.class).getCurrentRecordingVolume());
        recordingSeek.setOnSeekBarChangeListener(this);
        volumeText = (TextView) findViewById(R.id.music_voice_number);
        recordingText = (TextView) findViewById(R.id.voice_number);
        voiceLayout = findViewById(R.id.ll_voice);
        volumeText.setText(CoreManager.getCore(IPlayerCore.class).getCurrentVolume() + "%");
        recordingText.setText(CoreManager.getCore(IPlayerCore.class).getCurrentRecordingVolume() + "%");

        // design_bottom_sheet is the container that the Material BottomSheetDialog puts its
        // content in; if it is absent, the null check below skips the behaviour settings.
        FrameLayout bottomSheet = (FrameLayout) findViewById(R.id.design_bottom_sheet);
        boolean isMute = RtcEngineManager.get().isMute();
        if (isMute) {
            voiceLayout.setVisibility(View.GONE);
        } else {
            voiceLayout.setVisibility(View.VISIBLE);
        }
        if (bottomSheet != null) {
            // Not hideable: dragging down stops at the peek height instead of hiding the sheet.
            BottomSheetBehavior.from(bottomSheet).setHideable(false);

            // Peek height is the dialog_gift_height dimension plus the navigation bar height on
            // devices with soft keys, e.g. 300 px + 96 px = 396 px; without soft keys it stays 300
            // px.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) context.getResources().getDimension(R.dimen.dialog_gift_height) + (SystemUtil.hasSoftKeys(context) ? SystemUtil.getNavigationBarHeight(context) : 0));
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == volumeSeek) {
            CoreManager.getCore(IPlayerCore.class).seekVolume(progress);
            volumeText.setText(progress + "%");
        } else {
            CoreManager.getCore(IPlayerCore.class).seekRecordingVolume(progress);
            recordingText.setText(progress + "%");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
