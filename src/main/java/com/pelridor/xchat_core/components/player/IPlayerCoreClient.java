package com.pelridor.xchat_core.components.player;

import com.pelridor.xchat_core.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

import java.util.List;

/**
 * Callbacks of the room music player, delivered on the main thread.
 */
public interface IPlayerCoreClient extends CoreView {

    /** The playlist after it was loaded or changed. */
    void onRefreshPlayerList(List<LocalMusicInfo> playerListMusicInfoList);

    /** The device's songs after a scan, or after a song joined or left the playlist. */
    void onRefreshLocalMusic(List<LocalMusicInfo> localMusicInfoList);

    /** The current song changed; null when there is none. */
    void onCurrentMusicUpdate(LocalMusicInfo localMusicInfo);

    void onMusicPlaying(LocalMusicInfo localMusicInfo);

    void onMusicPause(LocalMusicInfo localMusicInfo);

    void onMusicStop();

    void onMusicProgressUpdate(long totalMs, long currentMs);
}
