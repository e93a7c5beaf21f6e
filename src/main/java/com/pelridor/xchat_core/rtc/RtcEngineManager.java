/*
 * Process-wide facade that forwards RTC calls (channel join and leave, muting, audio mixing,
 * effects, preview and video views) to the engine returned by factory(). Callers reach it through
 * get(); it keeps no state besides the singleton, so the mute and role flags it reports are read
 * from the engine. Only addRtcDisplayView fills in defaults before forwarding, while
 * getCurrMuteStatus and getLogFilePath compute their results here instead of passing them through.
 */
package com.pelridor.xchat_core.rtc;

import android.content.Context;
import android.view.ViewGroup;

import com.qualerix.library_utils.storage.StorageType;
import com.qualerix.library_utils.storage.StorageUtil;
import com.pelridor.xchat_framework.util.config.BasicConfig;

public final class RtcEngineManager implements IBaseRtcEngine {
    private static volatile RtcEngineManager sEngineManager;

    /**
     * Looked up again on every call, so each forwarding method reaches whatever instance
     * AgoraRtcEngine.get() returns at that moment; nothing is cached here.
     */
    private BaseRtcEngine factory() {
        return AgoraRtcEngine.get();
    }

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls lock-free, the second
     * test inside the lock stops two racing threads from both constructing, and the volatile field
     * makes the finished instance visible to other threads.
     */
    public static RtcEngineManager get() {
        if (sEngineManager == null) {
            synchronized (RtcEngineManager.class) {
                if (sEngineManager == null) {
                    sEngineManager = new RtcEngineManager();
                }
            }
        }
        return sEngineManager;
    }

    /**
     * A null context falls back to the application context and null layout params become
     * MATCH_PARENT in both dimensions; every other argument, including a null
     * isZOrderMediaOverlay, is passed on unchanged.
     */
    public RtcDisplayView addRtcDisplayView(Context context, int viewId, boolean isOwner, String uid, Boolean isZOrderMediaOverlay, ViewGroup displayViewGroup, ViewGroup.LayoutParams layoutParams) {
        if (context == null) {
            context = BasicConfig.INSTANCE.getAppContext();
        }
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return factory().addRtcDisplayView(context, viewId, isOwner, uid, isZOrderMediaOverlay, displayViewGroup, layoutParams);
    }

    public void adjustAudioMixingVolume(int volume) {
        factory().adjustAudioMixingVolume(volume);
    }

    public void adjustRecordingSignalVolume(int volume) {
        factory().adjustRecordingSignalVolume(volume);
    }

    public void configEngine(int roomType, long hostUid) {
        factory().configEngine(roomType, hostUid);
    }

    public VideoDisplayCanvas createVideoDisplayCanvas(int uid, RtcDisplayView rtcDisplayView) {
        return factory().createVideoDisplayCanvas(uid, rtcDisplayView);
    }

    public void enableLocalAudio(boolean enable) {
        factory().enableLocalAudio(enable);
    }

    public void enableLocalVideo(boolean enable) {
        factory().enableLocalVideo(enable);
    }

    public long getAudioMixingCurrentPosition() {
        return factory().getAudioMixingCurrentPosition();
    }

    public long getAudioMixingDuration() {
        return factory().getAudioMixingDuration();
    }

    /**
     * Encodes the two mute flags: both muted gives 3, audio only gives 1, video only gives 2,
     * neither gives -1. For isMute true and isLocalVideoMute false, the first test is true because
     * video is not muted, the second test is false, so 1 is returned. Each flag is read from the
     * engine again at every test.
     */
    public int getCurrMuteStatus() {
        return (!isMute() || !isLocalVideoMute()) ? (!isMute() || isLocalVideoMute()) ? (isMute() || !isLocalVideoMute()) ? -1 : 2 : 1 : 3;
    }

    /**
     * The file name is appended directly to the log directory path with no separator inserted
     * here, and the engine is not consulted.
     */
    public String getLogFilePath() {
        return StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG) + "agora-rtc.log";
    }

    public boolean initRtcEngine() {
        return factory().initRtcEngine();
    }

    public boolean isAudienceRole() {
        return factory().isAudienceRole();
    }

    public boolean isLocalVideoMute() {
        return factory().isLocalVideoMute();
    }

    public boolean isMute() {
        return factory().isMute();
    }

    public boolean isRemoteMute() {
        return factory().isRemoteMute();
    }

    public boolean joinChannel(long uid, String token, String channelName, int roomType, long hostUid) {
        return factory().joinChannel(uid, token, channelName, roomType, hostUid);
    }

    public void leaveChannel() {
        factory().leaveChannel();
    }

    public int muteLocalAudioStream(boolean mute) {
        return factory().muteLocalAudioStream(mute);
    }

    public int muteLocalVideoStream(boolean mute) {
        return factory().muteLocalVideoStream(mute);
    }

    public int muteRemoteAudioStream(int uid, boolean mute) {
        return factory().muteRemoteAudioStream(uid, mute);
    }

    public void pauseAudioMixing() {
        factory().pauseAudioMixing();
    }

    public void playEffect() {
        factory().playEffect();
    }

    public void playEffects(int soundId, String filePath) {
        factory().playEffects(soundId, filePath);
    }

    public void resumeAudioMixing() {
        factory().resumeAudioMixing();
    }

    public int setAudioMixingPosition(int position) {
        return factory().setAudioMixingPosition(position);
    }

    public int setMute(int playType, boolean mute) {
        return factory().setMute(playType, mute);
    }

    public void setRemoteMute(boolean mute) {
        factory().setRemoteMute(mute);
    }

    public void setRole(int playType, int clientRole) {
        factory().setRole(playType, clientRole);
    }

    public void setupRemoteVideo(VideoDisplayCanvas videoDisplayCanvas) {
        factory().setupRemoteVideo(videoDisplayCanvas);
    }

    public int startAudioMixing(String filePath) {
        return factory().startAudioMixing(filePath);
    }

    public void startPreview() {
        factory().startPreview();
    }

    public void stopAudioMixing() {
        factory().stopAudioMixing();
    }

    public void stopEffects(int soundId) {
        factory().stopEffects(soundId);
    }

    public void stopPreview() {
        factory().stopPreview();
    }

    public void switchCameraFacing() {
        factory().switchCameraFacing();
    }
}
