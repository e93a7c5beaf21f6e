package com.pelridor.xchat_core.rtc;

import android.content.Context;
import android.view.ViewGroup;

import com.qualerix.library_utils.storage.StorageType;
import com.qualerix.library_utils.storage.StorageUtil;
import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * Process-wide facade. Every call is forwarded to the engine returned by factory(), so mute and
 * role state live in that engine, not here.
 */
public final class RtcEngineManager implements IBaseRtcEngine {
    private static volatile RtcEngineManager sEngineManager;

    /**
     * Looked up on every call, never cached; AgoraRtcEngine.get() decides which instance receives
     * the call.
     */
    private BaseRtcEngine factory() {
        return AgoraRtcEngine.get();
    }

    /**
     * Double-checked locking. The volatile field makes a fully constructed instance visible to
     * other threads without taking the lock on later calls.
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
     * A null context falls back to the application context. Null layout params become (-1, -1),
     * which is MATCH_PARENT in both directions.
     */
    public RtcDisplayView addRtcDisplayView(Context context, int i, boolean z, String str, Boolean bool, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        if (context == null) {
            context = BasicConfig.INSTANCE.getAppContext();
        }
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -1);
        }
        return factory().addRtcDisplayView(context, i, z, str, bool, viewGroup, layoutParams);
    }

    public void adjustAudioMixingVolume(int i) {
        factory().adjustAudioMixingVolume(i);
    }

    public void adjustRecordingSignalVolume(int i) {
        factory().adjustRecordingSignalVolume(i);
    }

    public void configEngine(int i, long j) {
        factory().configEngine(i, j);
    }

    public VideoDisplayCanvas createVideoDisplayCanvas(int i, RtcDisplayView rtcDisplayView) {
        return factory().createVideoDisplayCanvas(i, rtcDisplayView);
    }

    public void enableLocalAudio(boolean z) {
        factory().enableLocalAudio(z);
    }

    public void enableLocalVideo(boolean z) {
        factory().enableLocalVideo(z);
    }

    public long getAudioMixingCurrentPosition() {
        return factory().getAudioMixingCurrentPosition();
    }

    public long getAudioMixingDuration() {
        return factory().getAudioMixingDuration();
    }

    public int getCurrMuteStatus() {
        // Encodes the two mute flags: 3 when audio and video are both muted, 1 audio only, 2 video
        // only, -1 when neither is muted.
        return (!isMute() || !isLocalVideoMute()) ? (!isMute() || isLocalVideoMute()) ? (isMute() || !isLocalVideoMute()) ? -1 : 2 : 1 : 3;
    }

    public String getLogFilePath() {
        // The file name is appended directly to the directory string, so that string must already
        // end with a separator for the log to land inside it.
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

    public boolean joinChannel(long j, String str, String str2, int i, long j2) {
        return factory().joinChannel(j, str, str2, i, j2);
    }

    public void leaveChannel() {
        factory().leaveChannel();
    }

    public int muteLocalAudioStream(boolean z) {
        return factory().muteLocalAudioStream(z);
    }

    public int muteLocalVideoStream(boolean z) {
        return factory().muteLocalVideoStream(z);
    }

    public int muteRemoteAudioStream(int i, boolean z) {
        return factory().muteRemoteAudioStream(i, z);
    }

    public void pauseAudioMixing() {
        factory().pauseAudioMixing();
    }

    public void playEffect() {
        factory().playEffect();
    }

    public void playEffects(int i, String str) {
        factory().playEffects(i, str);
    }

    public void resumeAudioMixing() {
        factory().resumeAudioMixing();
    }

    public int setAudioMixingPosition(int i) {
        return factory().setAudioMixingPosition(i);
    }

    public int setMute(int i, boolean z) {
        return factory().setMute(i, z);
    }

    public void setRemoteMute(boolean z) {
        factory().setRemoteMute(z);
    }

    public void setRole(int i, int i2) {
        factory().setRole(i, i2);
    }

    public void setupRemoteVideo(VideoDisplayCanvas videoDisplayCanvas) {
        factory().setupRemoteVideo(videoDisplayCanvas);
    }

    public int startAudioMixing(String str) {
        return factory().startAudioMixing(str);
    }

    public void startPreview() {
        factory().startPreview();
    }

    public void stopAudioMixing() {
        factory().stopAudioMixing();
    }

    public void stopEffects(int i) {
        factory().stopEffects(i);
    }

    public void stopPreview() {
        factory().stopPreview();
    }

    public void switchCameraFacing() {
        factory().switchCameraFacing();
    }
}
