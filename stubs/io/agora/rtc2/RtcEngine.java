// Stand-in for Agora RTC 4.x RtcEngine (the SDK's native engine cannot load here): keeps the channel, role, mute, mixing and effect state and reports through the registered IRtcEngineEventHandler; no audio or video is sent or received, and remote peers speak only as remoteSpeaks names them.
package io.agora.rtc2;

import android.media.MediaMetadataRetriever;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RtcEngine implements IAudioEffectManager {

    /** The remote users speaking in each channel, by uid, at their volume (a peer on another device). */
    private static final Map<String, Map<Integer, Integer>> remoteSpeakers = new ConcurrentHashMap<>();

    private final IRtcEngineEventHandler handler;
    private final ScheduledExecutorService callbacks = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "RtcEngineCallback");
        thread.setDaemon(true);
        return thread;
    });

    private String channel;
    private int localUid;
    private long joinedAt;
    private String token;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean allRemoteAudioMuted;
    private final Set<Integer> mutedRemoteAudio = new HashSet<>();
    private final Set<Integer> mutedRemoteVideo = new HashSet<>();
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private VideoCanvas localCanvas;
    private VideoEncoderConfiguration videoEncoderConfiguration;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean previewing;
    private int recordingVolume = 100;
    private ScheduledFuture<?> volumeReports;
    private int volumeInterval;

    private String mixingPath;
    private int mixingState = Constants.AUDIO_MIXING_STATE_STOPPED;
    private int mixingCycles;
    private long mixingDurationMs;
    private long mixingPositionMs;
    private long mixingResumedAtNanos;
    private int mixingVolume = 100;
    private ScheduledFuture<?> mixingEnd;

    private final Set<Integer> playingEffects = new HashSet<>();

    private RtcEngine(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mEventHandler == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an event handler");
        }
        return new RtcEngine(config);
    }

    /** Remote user [uid] speaks in [channelName] at [volume] (0 falls silent); volume reports there include them. */
    public static void remoteSpeaks(String channelName, int uid, int volume) {
        // The library has no such hook: here a remote peer is heard only through this call, and a
        // volume of 0 or below drops the uid.
        Map<Integer, Integer> speakers = remoteSpeakers.computeIfAbsent(channelName, c -> new ConcurrentHashMap<>());
        if (volume > 0) {
            speakers.put(uid, volume);
        } else {
            speakers.remove(uid);
        }
    }

    /**
     * Fixed here, whereas the library returns the version of the native SDK it actually loaded.
     */
    public static String getSdkVersion() {
        return "4.2.6";
    }

    private void report(Runnable callback) {
        callbacks.execute(callback);
    }

    // ---- channel ----

    public synchronized int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options) {
        if (channelName == null || channelName.isEmpty()) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        this.token = token;
        channel = channelName;
        // Where the SDK assigns a uid when given 0, this stub draws one at random from 1 to
        // Integer.MAX_VALUE - 1.
        localUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = System.nanoTime();
        final String joined = channel;
        final int joinedUid = localUid;
        // Elapsed is always 0 here, while the library reports how many milliseconds the join took.
        report(() -> handler.onJoinChannelSuccess(joined, joinedUid, 0));
        scheduleVolumeReports();
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - joinedAt);
        channel = null;
        token = null;
        mutedRemoteAudio.clear();
        mutedRemoteVideo.clear();
        remoteCanvases.clear();
        scheduleVolumeReports();
        report(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    public synchronized int renewToken(String token) {
        if (token == null || token.isEmpty()) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        this.token = token;
        return 0;
    }

    public synchronized int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        final int oldRole = this.role;
        this.role = role;
        if (channel != null && oldRole != role) {
            report(() -> handler.onClientRoleChanged(oldRole, role));
        }
        return 0;
    }

    /**
     * Only checks that the string parses as JSON; unlike the library, no parameter takes effect.
     */
    public synchronized int setParameters(String parameters) {
        try {
            new JSONObject(parameters);
            return 0;
        } catch (JSONException | NullPointerException e) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
    }

    /**
     * This method and the speakerphone call below ignore their arguments and change nothing,
     * unlike the library.
     */
    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    // ---- audio ----

    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        // The stub ignores smooth and reportVad, which the library uses to smooth the levels and
        // to detect voice.
        volumeInterval = interval;
        scheduleVolumeReports();
        return 0;
    }

    private void scheduleVolumeReports() {
        if (volumeReports != null) {
            volumeReports.cancel(false);
            volumeReports = null;
        }
        if (channel != null && volumeInterval > 0) {
            volumeReports = callbacks.scheduleAtFixedRate(this::reportVolume, volumeInterval, volumeInterval,
                    TimeUnit.MILLISECONDS);
        }
    }

    private void reportVolume() {
        IRtcEngineEventHandler.AudioVolumeInfo[] speakers;
        synchronized (this) {
            if (channel == null) {
                return;
            }
            boolean speaking = role == Constants.CLIENT_ROLE_BROADCASTER && !localAudioMuted && localAudioEnabled;
            java.util.List<IRtcEngineEventHandler.AudioVolumeInfo> heard = new java.util.ArrayList<>();
            // The local entry keeps uid 0 as in the library, but its volume stays 0, and
            // totalVolume below is always 0, since no audio is captured.
            if (speaking) {
                heard.add(new IRtcEngineEventHandler.AudioVolumeInfo());
            }
            Map<Integer, Integer> remote = remoteSpeakers.get(channel);
            if (remote != null && !allRemoteAudioMuted) {
                for (Map.Entry<Integer, Integer> speaker : remote.entrySet()) {
                    if (speaker.getKey() != localUid && !mutedRemoteAudio.contains(speaker.getKey())) {
                        IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                        info.uid = speaker.getKey();
                        info.volume = speaker.getValue();
                        heard.add(info);
                    }
                }
            }
            speakers = heard.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]);
        }
        handler.onAudioVolumeIndication(speakers, 0);
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public synchronized int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) {
            mutedRemoteAudio.add(uid);
        } else {
            mutedRemoteAudio.remove(uid);
        }
        return 0;
    }

    public synchronized int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public synchronized int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        recordingVolume = volume;
        return 0;
    }

    // ---- audio mixing ----

    public synchronized int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        stopMixingTimer();
        // The stub ignores loopback, and nothing is decoded or heard; only timing is simulated,
        // with the position taken from the clock and the end from the file's duration.
        mixingPath = filePath;
        if (filePath == null || (!filePath.contains("://") && !new File(filePath).isFile())) {
            mixingState = Constants.AUDIO_MIXING_STATE_FAILED;
            report(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_FAILED,
                    Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN));
            return 0;
        }
        mixingDurationMs = durationOf(filePath);
        mixingCycles = cycle;
        mixingPositionMs = Math.max(0, startPos);
        mixingResumedAtNanos = System.nanoTime();
        mixingState = Constants.AUDIO_MIXING_STATE_PLAYING;
        report(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING,
                Constants.AUDIO_MIXING_REASON_STARTED_BY_USER));
        scheduleMixingEnd();
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        if (mixingState != Constants.AUDIO_MIXING_STATE_PLAYING) {
            return Constants.ERR_NOT_READY;
        }
        mixingPositionMs = currentMixingPosition();
        stopMixingTimer();
        mixingState = Constants.AUDIO_MIXING_STATE_PAUSED;
        report(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PAUSED,
                Constants.AUDIO_MIXING_REASON_PAUSED_BY_USER));
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mixingState != Constants.AUDIO_MIXING_STATE_PAUSED) {
            return Constants.ERR_NOT_READY;
        }
        mixingResumedAtNanos = System.nanoTime();
        mixingState = Constants.AUDIO_MIXING_STATE_PLAYING;
        report(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING,
                Constants.AUDIO_MIXING_REASON_RESUMED_BY_USER));
        scheduleMixingEnd();
        return 0;
    }

    public synchronized int stopAudioMixing() {
        stopMixingTimer();
        if (mixingState == Constants.AUDIO_MIXING_STATE_PLAYING || mixingState == Constants.AUDIO_MIXING_STATE_PAUSED) {
            mixingState = Constants.AUDIO_MIXING_STATE_STOPPED;
            report(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_STOPPED,
                    Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER));
        }
        mixingPositionMs = 0;
        return 0;
    }

    public synchronized int setAudioMixingPosition(int pos) {
        if (!isMixing()) {
            return Constants.ERR_NOT_READY;
        }
        mixingPositionMs = Math.max(0, pos);
        mixingResumedAtNanos = System.nanoTime();
        if (mixingState == Constants.AUDIO_MIXING_STATE_PLAYING) {
            stopMixingTimer();
            scheduleMixingEnd();
        }
        return 0;
    }

    public synchronized int getAudioMixingCurrentPosition() {
        return isMixing() ? (int) currentMixingPosition() : Constants.ERR_NOT_READY;
    }

    public synchronized int getAudioMixingDuration() {
        return isMixing() ? (int) mixingDurationMs : Constants.ERR_NOT_READY;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        mixingVolume = volume;
        return 0;
    }

    private boolean isMixing() {
        return mixingState == Constants.AUDIO_MIXING_STATE_PLAYING || mixingState == Constants.AUDIO_MIXING_STATE_PAUSED;
    }

    private long currentMixingPosition() {
        long position = mixingPositionMs;
        if (mixingState == Constants.AUDIO_MIXING_STATE_PLAYING) {
            position += TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - mixingResumedAtNanos);
        }
        return mixingDurationMs > 0 ? position % mixingDurationMs : position;
    }

    private void scheduleMixingEnd() {
        // With an unknown duration (0), no end is scheduled, so mixing stays PLAYING until
        // stopped, though the library would end it when the file runs out.
        if (mixingDurationMs <= 0 || mixingCycles < 0) {
            return;
        }
        long remaining = mixingDurationMs * Math.max(1, mixingCycles) - mixingPositionMs;
        mixingEnd = callbacks.schedule(this::finishMixing, Math.max(0, remaining), TimeUnit.MILLISECONDS);
    }

    private void finishMixing() {
        synchronized (this) {
            if (mixingState != Constants.AUDIO_MIXING_STATE_PLAYING) {
                return;
            }
            mixingState = Constants.AUDIO_MIXING_STATE_STOPPED;
            mixingPositionMs = 0;
            mixingEnd = null;
        }
        handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_STOPPED,
                Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED);
        handler.onAudioMixingFinished();
    }

    private void stopMixingTimer() {
        if (mixingEnd != null) {
            mixingEnd.cancel(false);
            mixingEnd = null;
        }
    }

    private static long durationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // ---- effects ----

    public IAudioEffectManager getAudioEffectManager() {
        return this;
    }

    @Override
    public synchronized int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan,
            double gain, boolean publish, int startPos) {
        if (filePath == null || filePath.isEmpty()) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        // Only the id is recorded and nothing plays, whereas the library ends an effect after its
        // loops and reports that it has finished.
        playingEffects.add(soundId);
        return 0;
    }

    @Override
    public synchronized int stopEffect(int soundId) {
        playingEffects.remove(soundId);
        return 0;
    }

    @Override
    public synchronized int stopAllEffects() {
        playingEffects.clear();
        return 0;
    }

    @Override
    public synchronized int unloadEffect(int soundId) {
        playingEffects.remove(soundId);
        return 0;
    }

    // ---- video ----

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    /**
     * Canvases here are only stored and never drawn into, whereas the library renders video into
     * their views.
     */
    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        if (canvas == null) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        localCanvas = canvas;
        return 0;
    }

    public synchronized int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public synchronized int muteRemoteVideoStream(int uid, boolean muted) {
        if (muted) {
            mutedRemoteVideo.add(uid);
        } else {
            mutedRemoteVideo.remove(uid);
        }
        return 0;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        videoEncoderConfiguration = config;
        return 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public synchronized int startPreview() {
        previewing = true;
        return 0;
    }

    public synchronized int stopPreview() {
        previewing = false;
        return 0;
    }

    public synchronized int switchCamera() {
        return videoEnabled ? 0 : Constants.ERR_NOT_READY;
    }
}
