/*
 * Keeps one playlist and one current song and drives the RTC engine's audio mixing for them. play,
 * playNext and playPrevious each pick a playlist position and hand it to start, which checks the
 * file and starts mixing. pause, stop and the engine's finished event move the state between play,
 * pause and stop. Before playing, pausing or reading the state, syncWithEngine marks the player
 * stopped if the engine no longer mixes. The playlist and the scanned songs are replaced from
 * database queries that arrive on the main thread, and changes are announced to clients by method
 * name, with copies of the lists.
 */
package com.pelridor.xchat_core.components.player;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelridor.xchat_core.bean.LocalMusicInfo;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.qualerix.library_utils.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Plays the songs of the playlist into the room audio through the engine's audio mixing. The
 * playlist and the scanned songs come from IPlayerDbCore. State changes run on the main thread
 * and reach IPlayerCoreClient.
 */
public class PlayerCoreImpl extends CoreManagerBase implements IPlayerCore {

    private static final String TAG = "PlayerCoreImpl";

    /** Play modes: through the playlist, the same song again, a random song. */
    private static final int MODE_LIST = 0;
    private static final int MODE_SINGLE = 1;
    private static final int MODE_RANDOM = 2;

    /** The song's file cannot be played, or no engine is there to mix it. */
    private static final int ERROR_CANNOT_PLAY = -1;
    /**
     * Returned by play when the song is not in the playlist, and ERROR_EMPTY_PLAYER_LIST by the
     * play calls when the playlist is empty. All errors are negative, so callers can tell them
     * from a position.
     */
    private static final int ERROR_NOT_IN_PLAYER_LIST = -2;
    private static final int ERROR_EMPTY_PLAYER_LIST = -3;

    /** The room event the engine posts when a song has played to its end. */
    private static final int EVENT_AUDIO_MIXING_FINISHED = 40;

    /**
     * The tick period: while a song plays, clients get its duration and position once a second.
     */
    private static final long PROGRESS_INTERVAL_MS = 1000L;

    /**
     * Uses the main looper, so ticks run on the same thread as the Rx results observed on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * Reposts itself after each run, so one post keeps ticks going until stopProgress removes it;
     * startProgress removes it first, so two chains never run at once.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            notifyClients(IPlayerCoreClient.class, "onMusicProgressUpdate",
                    getAudioMixingDuration(), getAudioMixingCurrentPosition());
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    /**
     * The playlist in the order the database returns it; it is replaced as a whole by
     * setPlayerList, never edited in place.
     */
    private List<LocalMusicInfo> playerList = new ArrayList<>();
    /**
     * The songs of the last scan; markInPlayerList edits their flags in place.
     */
    private List<LocalMusicInfo> localMusicInfos = new ArrayList<>();
    /**
     * The song being played or paused; setStopped sets it back to null.
     */
    private LocalMusicInfo current;
    private int state = STATE_STOP;
    private int playMode = MODE_LIST;
    /**
     * The mixing and recording volumes, kept within 0..100 by the seek methods; start applies
     * volume again to each new song.
     */
    private int volume = 50;
    private int recordingVolume = 50;
    /**
     * True while a scan runs; a second refreshLocalMusic is dropped until one of the result
     * branches clears it.
     */
    private boolean refreshing;

    public PlayerCoreImpl() {
        // Songs that reach their end on the engine go to onAudioMixingFinished on the main thread,
        // where the rest of the state changes.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .filter(roomEvent -> roomEvent.getEvent() == EVENT_AUDIO_MIXING_FINISHED)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomEvent -> onAudioMixingFinished(),
                        e -> LogUtil.e(TAG, "room events failed", e));
        // Loads the stored playlist at creation and notifies clients when it arrives; until then
        // playerList is empty and the play calls return ERROR_EMPTY_PLAYER_LIST.
        dbCore().queryPlayerListLocalMusicInfos()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> setPlayerList(list, true),
                        e -> LogUtil.e(TAG, "loading the player list failed", e));
    }

    private IPlayerDbCore dbCore() {
        return CoreManager.getCore(IPlayerDbCore.class);
    }

    @Override
    public int getState() {
        // Syncing first means a player the engine stopped reports STATE_STOP instead of an
        // outdated state.
        syncWithEngine();
        return state;
    }

    @Override
    public LocalMusicInfo getCurrent() {
        return current;
    }

    @Override
    public List<LocalMusicInfo> getPlayerListMusicInfos() {
        // Returns a copy, so callers cannot change the list that positions are computed from.
        return new ArrayList<>(playerList);
    }

    @Override
    public int play(LocalMusicInfo info) {
        syncWithEngine();
        if (playerList.isEmpty()) {
            return ERROR_EMPTY_PLAYER_LIST;
        }
        // A null info means the current song, or, when there is none, the song playNext picks;
        // with no current song that is position 0 in list and single mode.
        if (info == null) {
            if (current == null) {
                return playNext(false);
            }
            info = current;
        }
        // Songs are matched by localId, not by object, because the playlist holds new objects
        // after each query.
        int position = indexOf(info.getLocalId());
        if (position < 0) {
            return ERROR_NOT_IN_PLAYER_LIST;
        }
        // The same song is not restarted while it plays or is paused: a paused song resumes where
        // it stopped, a playing one is left alone, and both return its position.
        if (state != STATE_STOP && current != null && current.getLocalId() == info.getLocalId()) {
            if (state == STATE_PAUSE) {
                RtcEngineManager.get().resumeAudioMixing();
                state = STATE_PLAY;
                startProgress();
                notifyClients(IPlayerCoreClient.class, "onMusicPlaying", current);
            }
            return position;
        }
        return start(position);
    }

    @Override
    public int playNext(boolean fromUser) {
        syncWithEngine();
        if (playerList.isEmpty()) {
            return ERROR_EMPTY_PLAYER_LIST;
        }
        int size = playerList.size();
        // -1 when nothing plays or the current song has left the playlist.
        int currentPosition = current == null ? -1 : indexOf(current.getLocalId());
        int position;
        // Single mode repeats only when a song ended by itself; a skip by the user moves on as in
        // list mode.
        if (playMode == MODE_SINGLE && !fromUser && currentPosition >= 0) {
            position = currentPosition;
        } else if (playMode == MODE_RANDOM) {
            position = randomPosition(currentPosition);
        } else {
            // Wraps around: with 4 songs and current at 3, (3 + 1) % 4 = 0; with no current song,
            // -1 + 1 gives the first song.
            position = (currentPosition + 1) % size;
        }
        return start(position);
    }

    @Override
    public int playPrevious(boolean fromUser) {
        syncWithEngine();
        if (playerList.isEmpty()) {
            return ERROR_EMPTY_PLAYER_LIST;
        }
        int size = playerList.size();
        int currentPosition = current == null ? -1 : indexOf(current.getLocalId());
        int position;
        if (playMode == MODE_SINGLE && !fromUser && currentPosition >= 0) {
            position = currentPosition;
        } else if (playMode == MODE_RANDOM) {
            position = randomPosition(currentPosition);
        } else {
            // Wraps backward: from position 0, or from no current song (-1), it goes to the last
            // song, size - 1; from 2 it goes to 1.
            position = currentPosition <= 0 ? size - 1 : currentPosition - 1;
        }
        return start(position);
    }

    @Override
    public void pause() {
        syncWithEngine();
        // Only a playing song can be paused; after the sync, a player the engine stopped does
        // nothing here.
        if (state != STATE_PLAY) {
            return;
        }
        RtcEngineManager.get().pauseAudioMixing();
        state = STATE_PAUSE;
        stopProgress();
        notifyClients(IPlayerCoreClient.class, "onMusicPause", current);
    }

    @Override
    public void stop() {
        // No sync here: a player still marked as playing or paused gets stopAudioMixing and the
        // stop notification even if the engine already stopped.
        if (state == STATE_STOP) {
            return;
        }
        RtcEngineManager.get().stopAudioMixing();
        setStopped();
    }

    @Override
    public int getPlayMode() {
        return playMode;
    }

    @Override
    public int changePlayMode() {
        // Cycles list, single, random and back: from MODE_RANDOM, (2 + 1) % 3 = 0.
        playMode = (playMode + 1) % 3;
        return playMode;
    }

    @Override
    public int getCurrentVolume() {
        return volume;
    }

    @Override
    public void seekVolume(int volume) {
        // Clamped to 0..100 before it is stored and sent: 150 becomes 100 and -5 becomes 0.
        this.volume = Math.max(0, Math.min(100, volume));
        RtcEngineManager.get().adjustAudioMixingVolume(this.volume);
    }

    @Override
    public int getCurrentRecordingVolume() {
        return recordingVolume;
    }

    @Override
    public void seekRecordingVolume(int volume) {
        recordingVolume = Math.max(0, Math.min(100, volume));
        RtcEngineManager.get().adjustRecordingSignalVolume(recordingVolume);
    }

    @Override
    public long getAudioMixingDuration() {
        // 0 when stopped, and a negative engine value is raised to 0, so callers never get a
        // negative duration.
        return state == STATE_STOP ? 0 : Math.max(0, RtcEngineManager.get().getAudioMixingDuration());
    }

    @Override
    public long getAudioMixingCurrentPosition() {
        return state == STATE_STOP ? 0 : Math.max(0, RtcEngineManager.get().getAudioMixingCurrentPosition());
    }

    @Override
    public void setAudioMixingPosition(int position) {
        if (state != STATE_STOP) {
            // Ignored when stopped; a negative position is sent as 0.
            RtcEngineManager.get().setAudioMixingPosition(Math.max(0, position));
        }
    }

    @Override
    public boolean isRefresh() {
        return refreshing;
    }

    /**
     * Reads the device's songs from the media store on a worker thread, stores them in place of
     * the last scan and reports them with onRefreshLocalMusic, then reloads the playlist, which
     * loses the songs no longer found. A failed scan reports the songs of the last scan.
     */
    @Override
    public void refreshLocalMusic(List<String> paths) {
        if (refreshing) {
            return;
        }
        // Set on the calling thread before the scan starts, so a second call made right away is
        // dropped.
        refreshing = true;
        // The media store query runs on an io thread, then the database write and the read-back
        // follow in order, so the reported list is what the database holds after the write.
        Single.fromCallable(() -> scanDevice(paths))
                .subscribeOn(Schedulers.io())
                .flatMap(found -> dbCore().replaceAllLocalMusics(found)
                        .andThen(dbCore().queryAllLocalMusicInfos()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    refreshing = false;
                    localMusicInfos = new ArrayList<>(list);
                    notifyClients(IPlayerCoreClient.class, "onRefreshLocalMusic", new ArrayList<>(localMusicInfos));
                    // The playlist is read again so its entries match the rows just written.
                    reloadPlayerList();
                }, e -> {
                    refreshing = false;
                    LogUtil.e(TAG, "scanning local music failed", e);
                    // A failed scan still answers clients waiting for onRefreshLocalMusic, with
                    // the songs held before.
                    notifyClients(IPlayerCoreClient.class, "onRefreshLocalMusic", new ArrayList<>(localMusicInfos));
                });
    }

    @Override
    public Single<List<LocalMusicInfo>> requestLocalMusicInfos() {
        // Nothing runs until the caller subscribes; the stored list is updated on the main thread
        // before the caller's own success handler runs.
        return dbCore().queryAllLocalMusicInfos()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(list -> localMusicInfos = new ArrayList<>(list));
    }

    @Override
    public Single<List<LocalMusicInfo>> requestPlayerListLocalMusicInfos() {
        return dbCore().queryPlayerListLocalMusicInfos()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(list -> setPlayerList(list, false));
    }

    @Override
    public void addMusicToPlayerList(LocalMusicInfo info) {
        long localId = info.getLocalId();
        // The write completes before the playlist is read again, so the list that arrives holds
        // the new song; a failed write changes nothing in memory and is only logged.
        dbCore().addToPlayerList(localId)
                .andThen(dbCore().queryPlayerListLocalMusicInfos())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The caller's object and the matching scanned songs are flagged separately,
                    // because they need not be the same objects.
                    info.setInPlayerList(true);
                    markInPlayerList(localId, true);
                    setPlayerList(list, true);
                }, e -> LogUtil.e(TAG, "adding to the player list failed", e));
    }

    /** The song leaves the playlist but stays among the scanned songs; playing it stops. */
    @Override
    public void deleteMusicFromPlayerList(LocalMusicInfo info) {
        long localId = info.getLocalId();
        dbCore().deleteFromPlayerList(localId)
                .andThen(dbCore().queryPlayerListLocalMusicInfos())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    info.setInPlayerList(false);
                    markInPlayerList(localId, false);
                    // Stopping before the new playlist is stored keeps a removed song from staying
                    // current while missing from the list, where playNext would find no position
                    // for it.
                    if (current != null && current.getLocalId() == localId) {
                        stop();
                    }
                    setPlayerList(list, true);
                }, e -> LogUtil.e(TAG, "removing from the player list failed", e));
    }

    private int start(int position) {
        // position must lie within the playlist; each caller passes a position it found in, or
        // computed from, the current list.
        LocalMusicInfo song = playerList.get(position);
        String path = song.getLocalUri();
        // A missing file fails before the engine is asked and leaves state and current as they
        // were.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return ERROR_CANNOT_PLAY;
        }
        // A negative engine result also leaves the old state; onAudioMixingFinished depends on
        // that to stop the player.
        if (RtcEngineManager.get().startAudioMixing(path) < 0) {
            return ERROR_CANNOT_PLAY;
        }
        RtcEngineManager.get().adjustAudioMixingVolume(volume);
        current = song;
        state = STATE_PLAY;
        startProgress();
        // onCurrentMusicUpdate goes before onMusicPlaying, so clients learn of the new song first.
        notifyClients(IPlayerCoreClient.class, "onCurrentMusicUpdate", current);
        notifyClients(IPlayerCoreClient.class, "onMusicPlaying", current);
        return position;
    }

    private void onAudioMixingFinished() {
        // A finished event while paused or stopped is ignored.
        if (state != STATE_PLAY) {
            return;
        }
        // In single mode playNext replays the same song; any negative result, such as a next file
        // that cannot play, stops the player instead of leaving it marked as playing.
        if (playNext(false) < 0) {
            setStopped();
        }
    }

    /**
     * The engine stops mixing by itself when the channel is left; a player still playing or
     * paused then counts as stopped.
     */
    private void syncWithEngine() {
        // The engine reports a negative duration when it mixes no song.
        if (state != STATE_STOP && RtcEngineManager.get().getAudioMixingDuration() < 0) {
            setStopped();
        }
    }

    private void setStopped() {
        state = STATE_STOP;
        // Clearing current makes the next play(null) choose a song through playNext instead of
        // resuming.
        current = null;
        stopProgress();
        notifyClients(IPlayerCoreClient.class, "onMusicStop");
    }

    private void startProgress() {
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    private void stopProgress() {
        handler.removeCallbacks(progressTick);
    }

    private void setPlayerList(List<LocalMusicInfo> list, boolean notify) {
        // Copied, so later changes to the list from the query cannot reach the playlist.
        playerList = new ArrayList<>(list);
        if (notify) {
            notifyClients(IPlayerCoreClient.class, "onRefreshPlayerList", new ArrayList<>(playerList));
        }
    }

    private void reloadPlayerList() {
        dbCore().queryPlayerListLocalMusicInfos()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> setPlayerList(list, true),
                        e -> LogUtil.e(TAG, "loading the player list failed", e));
    }

    /** Updates the scanned songs' flag and shows them again. */
    private void markInPlayerList(long localId, boolean inPlayerList) {
        for (LocalMusicInfo info : localMusicInfos) {
            if (info.getLocalId() == localId) {
                info.setInPlayerList(inPlayerList);
            }
        }
        // Sent even when no scanned song matched, so clients redraw from the current flags.
        notifyClients(IPlayerCoreClient.class, "onRefreshLocalMusic", new ArrayList<>(localMusicInfos));
    }

    private int indexOf(long localId) {
        for (int i = 0; i < playerList.size(); i++) {
            if (playerList.get(i).getLocalId() == localId) {
                return i;
            }
        }
        return -1;
    }

    /** A random position other than currentPosition while the playlist has more than one song. */
    private int randomPosition(int currentPosition) {
        int size = playerList.size();
        if (size == 1) {
            return 0;
        }
        // With a current song, one position fewer is drawn and draws at or past it move up by one,
        // which skips it: size 5 and current 2 turn draws 0..3 into 0, 1, 3, 4. Without a current
        // song, any position can come.
        int position = random.nextInt(size - (currentPosition >= 0 ? 1 : 0));
        return currentPosition >= 0 && position >= currentPosition ? position + 1 : position;
    }

    /** The music files of the media store, limited to those under paths when given. */
    private List<LocalMusicInfo> scanDevice(List<String> paths) {
        List<LocalMusicInfo> found = new ArrayList<>();
        // The order of these columns sets the cursor indexes 0..3 read below.
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
        };
        StringBuilder selection = new StringBuilder(MediaStore.Audio.Media.IS_MUSIC + " != 0");
        List<String> args = new ArrayList<>();
        // Each path adds a prefix match on the file path, joined with OR; for two paths the
        // selection reads IS_MUSIC != 0 AND (DATA LIKE ? OR DATA LIKE ?), with the path plus % as
        // each argument.
        if (paths != null && !paths.isEmpty()) {
            selection.append(" AND (");
            for (int i = 0; i < paths.size(); i++) {
                selection.append(i == 0 ? "" : " OR ").append(MediaStore.Audio.Media.DATA).append(" LIKE ?");
                args.add(paths.get(i) + "%");
            }
            selection.append(")");
        }
        // try-with-resources closes the cursor on every exit; the rows come sorted by title.
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, selection.toString(), args.toArray(new String[0]), MediaStore.Audio.Media.TITLE)) {
            // The resolver can return null, which counts as no songs found.
            if (cursor == null) {
                return found;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(3);
                // Rows whose file is gone from disk are skipped, so every stored song passed the
                // same file check that start makes.
                if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                    continue;
                }
                LocalMusicInfo info = new LocalMusicInfo();
                // The media store row id becomes localId, the key that the playlist and the
                // database use to match songs.
                info.setLocalId(cursor.getLong(0));
                info.setSongName(cursor.getString(1));
                info.setArtistNames(cursor.getString(2));
                info.setLocalUri(path);
                found.add(info);
            }
        }
        return found;
    }
}
