package com.pelridor.xchat_core.components.player;

import com.pelridor.xchat_core.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.List;

import io.reactivex.Single;

/**
 * The room music player: the local music library, the playlist taken from it and playback mixed
 * into the room audio. Play calls return the playlist position played, or a negative error code
 * (-3: the playlist is empty).
 */
public interface IPlayerCore extends IBaseCore {

    int STATE_STOP = 0;
    int STATE_PLAY = 1;
    int STATE_PAUSE = 2;

    /** One of STATE_STOP, STATE_PLAY and STATE_PAUSE. */
    int getState();

    /** The song playing or paused, or null. */
    LocalMusicInfo getCurrent();

    List<LocalMusicInfo> getPlayerListMusicInfos();

    /** Plays info, or with null resumes or starts the current song. */
    int play(LocalMusicInfo info);

    int playNext(boolean fromUser);

    int playPrevious(boolean fromUser);

    void pause();

    void stop();

    int getPlayMode();

    /** Moves to the next play mode and returns it. */
    int changePlayMode();

    /** Volume of the music, 0 to 100. */
    int getCurrentVolume();

    void seekVolume(int volume);

    /** Volume of the microphone recording, 0 to 100. */
    int getCurrentRecordingVolume();

    void seekRecordingVolume(int volume);

    /** Length of the current song in milliseconds. */
    long getAudioMixingDuration();

    long getAudioMixingCurrentPosition();

    void setAudioMixingPosition(int position);

    /** Whether a scan of the device's music is running. */
    boolean isRefresh();

    /** Scans the device's music again; paths limits the scan when not null. */
    void refreshLocalMusic(List<String> paths);

    Single<List<LocalMusicInfo>> requestLocalMusicInfos();

    Single<List<LocalMusicInfo>> requestPlayerListLocalMusicInfos();

    void addMusicToPlayerList(LocalMusicInfo info);

    void deleteMusicFromPlayerList(LocalMusicInfo info);
}
