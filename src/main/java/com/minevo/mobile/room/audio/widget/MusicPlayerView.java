/*
 * Drives an in-room music player panel: it inflates its layout, wires the buttons and two sliders,
 * and receives IPlayerCoreClient callbacks through CoreManager. Progress callbacks turn
 * millisecond positions into a 0–100 slider value and into elapsed and total time labels, and a
 * stop resets them to zero. Moving the volume slider passes the value to IPlayerCore. Dragging the
 * song slider turns the percentage into a mixing position on RtcEngineManager. Callbacks reach the
 * view only while it is registered as a client, and onAttachedToWindow and onDetachedFromWindow
 * manage that registration.
 */
package com.minevo.mobile.room.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelridor.xchat_core.bean.LocalMusicInfo;
import com.pelridor.xchat_core.components.player.IPlayerCore;
import com.pelridor.xchat_core.components.player.IPlayerCoreClient;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.component.BaseCustomView;

import java.util.List;

import util.CollectionUtils;

public class MusicPlayerView extends BaseCustomView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private TextView authorText;
    private TextView totalTimeText;
    private TextView currentTimeText;
    private SeekBar voiceSeek;
    private SeekBar songSeek;
    private TextView musicNameText;

    private ImageView playModeButton;
    private ImageView playPauseButton;

    private final int screenWidth = ScreenUtils.getAppScreenHeight();
    private final int screenHeight = ScreenUtils.getAppScreenWidth();

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化
        initView();

    }

    private void initView() {
        CoreManager.addClient(this);
        inflate(getContext(), R.layout.layout_music_player_view, this);

        authorText = (TextView) findViewById(R.id.tv_author);
        findViewById(R.id.music_list_more).setOnClickListener(this);
        findViewById(R.id.music_play_pro).setOnClickListener(this);
        playModeButton = (ImageView) findViewById(R.id.music_play_mode);
        playModeButton.setOnClickListener(this);
        playPauseButton = (ImageView) findViewById(R.id.music_play_pause);
        playPauseButton.setOnClickListener(this);
        voiceSeek = (SeekBar) findViewById(R.id.voice_seek);
        // Both sliders use a 0–100 scale: the volume slider holds the IPlayerCore volume value as
        // is, and the song slider holds the percent of the track played.
        voiceSeek.setMax(100);
        voiceSeek.setProgress(CoreManager.getCore(IPlayerCore.class).getCurrentVolume());
        // The listener is attached after the first setProgress, so seeding the slider does not
        // call seekVolume back.
        voiceSeek.setOnSeekBarChangeListener(this);
        musicNameText = (TextView) findViewById(R.id.music_name);
        currentTimeText = (TextView) findViewById(R.id.tv_current_time);
        totalTimeText = (TextView) findViewById(R.id.tv_total_time);
        songSeek = (SeekBar) findViewById(R.id.song_seek);
        songSeek.setMax(100);
        songSeek.setOnSeekBarChangeListener(this);

        findViewById(R.id.music_play_next).setOnClickListener(this);

        refreshPlayState();
    }

    private void refreshPlayState() {
    }

    private void selectMusic(LocalMusicInfo localMusicInfo) {
    }

    @CoreClient(coreClientClass = IPlayerCoreClient.class)
    public void onRefreshPlayerList(List<LocalMusicInfo> songList) {
        // Picks the first song only when nothing is current and the new list has items; an
        // existing selection or an empty list leaves things as they are.
        if (CoreManager.getCore(IPlayerCore.class).getCurrent() == null && !CollectionUtils.isEmpty(songList)) {
            selectMusic(songList.get(0));
        }
    }

    @CoreClient(coreClientClass = IPlayerCoreClient.class)
    public void onCurrentMusicUpdate(LocalMusicInfo localMusicInfo) {
        // 更换播放
        refreshPlayState();
    }

    @Override
    public void onClick(View v) {
    }

    @CoreClient(coreClientClass = IPlayerCoreClient.class)
    public void onMusicProgressUpdate(long totalMs, long currentMs) {
        // A zero total means no track length is known; this branch resets labels and slider, and
        // the division below never runs with a zero divisor.
        if (totalMs == 0L) {
            currentTimeText.setText("00:00");
            totalTimeText.setText("00:00");
            songSeek.setProgress(0);
        } else {
            // Percentage played, e.g. currentMs 45000 of totalMs 180000 gives 25.0, which becomes
            // slider progress 25.
            double baiFenBi = Double.parseDouble(String.valueOf(currentMs))
                    / Double.parseDouble(String.valueOf(totalMs)) * 100;
            songSeek.setProgress((int) baiFenBi);
            // Milliseconds are cut to whole seconds, so 45999 ms becomes 45; the seconds must fit
            // in an int or parseInt throws NumberFormatException.
            currentTimeText.setText(TimeUtils.secToTime(Integer.parseInt(String.valueOf(currentMs / 1000L))));
            totalTimeText.setText(TimeUtils.secToTime(Integer.parseInt(String.valueOf(totalMs / 1000L))));
        }
    }

    @CoreClient(coreClientClass = IPlayerCoreClient.class)
    public void onMusicStop() {
        refreshPlayState();
        // Passing zeros goes through the reset branch, so both labels show 00:00 and the slider
        // returns to the start.
        onMusicProgressUpdate(0, 0);
    }

    @CoreClient(coreClientClass = IPlayerCoreClient.class)
    public void onMusicPlaying(LocalMusicInfo localMusicInfo) {
        refreshPlayState();
    }

    @CoreClient(coreClientClass = IPlayerCoreClient.class)
    public void onMusicPause(LocalMusicInfo localMusicInfo) {
        refreshPlayState();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Volume changes are applied whether they come from the user or from code.
        if (seekBar == voiceSeek) {
            CoreManager.getCore(IPlayerCore.class).seekVolume(progress);
        } else {
            // Song slider moves made by onMusicProgressUpdate are ignored; without this check
            // every progress tick would seek the mixing position again.
            if (!fromUser) {
                return;
            }
            long duration = RtcEngineManager.get().getAudioMixingDuration();
            // Maps the percent to a position in the units of getAudioMixingDuration: progress 40
            // with duration 200000 gives 80000.
            double progressDouble = Double.parseDouble(String.valueOf(progress)) / 100 * duration;
            RtcEngineManager.get().setAudioMixingPosition((int) progressDouble);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CoreManager.addClient(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the superclass call stops core callbacks from reaching this view
        // after it leaves the window.
        CoreManager.removeClient(this);
        super.onDetachedFromWindow();
    }
}
