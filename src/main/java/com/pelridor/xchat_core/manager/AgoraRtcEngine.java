/*
 * Wraps the Agora RTC SDK in a lazily created singleton that joins a room's audio or video
 * channel, sets the audio profile and video encoding from RoomInfo, and exposes mute, role,
 * mixing, effect and video-view controls. initRtcEngine creates the SDK engine once. joinChannel
 * records the local uid, resets the mute flags, runs configEngine, joins, and then picks
 * broadcaster or audience through setRole, which depends on setMute and the isMute flag. SDK
 * callbacks reach EngineEventHandler, which either posts RoomEvent codes to IMNetEaseManager's
 * chat room observable or passes join-success and volume reports to RtcEngineHandler on the main
 * looper. Mute, role, record and speaking-position state live in fields inherited from
 * BaseRtcEngine, and leaveChannel resets them.
 */
package com.pelridor.xchat_core.manager;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.qualerix.library_utils.storage.StorageType;
import com.qualerix.library_utils.storage.StorageUtil;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.LogUtils2;
import com.minevo.mobile.R;

import io.agora.rtc.Constants;
import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;
import io.agora.rtc.mediaio.AgoraDefaultRender;
import io.agora.rtc.mediaio.AgoraDefaultSource;
import io.agora.rtc.mediaio.AgoraSurfaceView;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AgoraRtcEngine extends BaseRtcEngine {

    /**
     * Appended to the log directory by getLogFilePath; initRtcEngine hands that path to the SDK's
     * log config.
     */
    public static final String LOG_FILE_NAME = "agora-rtc.log";
    private static final String TAG = "room_log_agora";
    /**
     * Volatile so that the double-checked locking in get() never publishes a half-built instance
     * to another thread.
     */
    private static volatile AgoraRtcEngine sEngineManager;
    /**
     * Stays null until initRtcEngine succeeds. Most methods below turn into no-ops, or return -1
     * or 0, while it is null.
     */
    public RtcEngine mRtcEngine;
    /**
     * Built on the first initRtcEngine call and reused if the engine has to be created again.
     */
    private EngineEventHandler engineEventHandler;
    /**
     * Bound to the main looper, so the volume and join messages posted from SDK callbacks are
     * handled on the main thread.
     */
    private final Handler handler = new RtcEngineHandler(this);
    /**
     * Sound id used by playEffect; leaveChannel unloads only this id, while effects started
     * through playEffects with other ids are just stopped.
     */
    private static final int SOUND_ID = 1000;

    /**
     * Receives the SDK callbacks. It holds the engine only through a WeakReference, and callbacks
     * that need the engine are dropped once the reference is cleared.
     */
    private static class EngineEventHandler extends IRtcEngineEventHandler {

        private final WeakReference<AgoraRtcEngine> mReference;

        EngineEventHandler(AgoraRtcEngine mAgoraRtcEngine) {
            this.mReference = new WeakReference<>(mAgoraRtcEngine);
        }

        /**
         * Posts RoomEvent code 40 straight to the chat room observable, without passing through
         * the main-thread handler.
         */
        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
            //音乐播放结束
            IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(40));
        }

        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
            LogUtil.i(TAG, "onAudioPublishStateChanged -- channel : " + channel + " ; oldState : " + oldState + " ; newState : " + newState + " ; elapseSinceLastState : " + elapseSinceLastState);
        }

        /**
         * Volume reports arrive at the rate set by enableAudioVolumeIndication in initRtcEngine
         * (every 600 ms). The speakers array is handed unchanged to the handler as message 1.
         */
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);

            AgoraRtcEngine mAgoraRtcEngine = mReference.get();
            //包含当前userId的说话音量（0~255）回调
            if (mAgoraRtcEngine != null) {
                Message message = getHandler(mAgoraRtcEngine).obtainMessage();
                message.what = 1;
                message.obj = speakers;
                // 交给主线程的handler去处理
                getHandler(mAgoraRtcEngine).sendMessage(message);
            }
        }

        /**
         * Codes 39 (here and in onConnectionLost) and 38 (in the quality callbacks) are emitted
         * directly on the observable from the callback, not from the main thread.
         */
        @Override
        public void onConnectionInterrupted() {
            super.onConnectionInterrupted();
            IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(39));
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(39));
        }

        @Override
        public void onError(int error) {
            super.onError(error);
            LogUtil.i(TAG, "onError -- error code : " + error);
        }

        @Override
        public void onFirstLocalAudioFramePublished(int elapsed) {
            super.onFirstLocalAudioFramePublished(elapsed);
            LogUtil.i(TAG, "onFirstLocalAudioFramePublished -- elapsed : " + elapsed);
        }

        @Override
        public void onFirstLocalVideoFramePublished(int elapsed) {
            super.onFirstLocalVideoFramePublished(elapsed);
            LogUtil.i(TAG, "onFirstLocalVideoFramePublished -- elapsed : " + elapsed);

        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            LogUtil.i(TAG, "onFirstRemoteVideoDecoded -- uid : " + uid + " ; width : " + width + " ; height : " + height + " ; elapsed : " + elapsed);

        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            LogUtil.i(TAG, "onFirstRemoteVideoFrame -- uid : " + uid + " ; width : " + width + " ; height : " + height + " ; elapsed : " + elapsed);
        }

        /**
         * 加入RTC频道成功
         */
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtil.i(TAG, "onJoinChannelSuccess ---> channel = " + channel + " ---> uid = " + uid + " ---> elapsed = " + elapsed);
            AgoraRtcEngine mAgoraRtcEngine = mReference.get();
            if (mAgoraRtcEngine != null) {
                getHandler(mAgoraRtcEngine).sendEmptyMessage(0);
            }
        }

        /**
         * Only the two worst quality levels trigger event 38; every other level is ignored.
         */
        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
            if (quality == Constants.QUALITY_VBAD || quality == Constants.QUALITY_DOWN) {
                //断开网络
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(38));
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // uid 0 is the local user here, so only the local link's quality counts. A single bad
            // direction, upload or download, is enough to emit event 38.
            if (uid == 0 && (txQuality == Constants.QUALITY_VBAD || txQuality == Constants.QUALITY_DOWN || rxQuality == Constants.QUALITY_VBAD || rxQuality == Constants.QUALITY_DOWN)) {
                //断开网络
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(38));
            }
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            super.onStreamMessage(uid, streamId, data);
            LogUtil.i(TAG, "onStreamMessage -- uid : " + uid + " ; streamId : " + streamId);
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
            super.onStreamMessageError(uid, streamId, error, missed, cached);
            LogUtil.i(TAG, "onStreamMessageError -- uid : " + uid + " ; streamId : " + streamId + " ; error : " + error + " ; missed : " + missed + " ; cached : " + cached);
        }

        /**
         * Only mute transitions (muted == true) are forwarded, as message 2 carrying the remote
         * uid; unmutes are not forwarded.
         */
        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            super.onUserMuteAudio(uid, muted);

            AgoraRtcEngine mAgoraRtcEngine = mReference.get();
            if (mAgoraRtcEngine != null) {
                if (muted) {
                    Message message = getHandler(mAgoraRtcEngine).obtainMessage();
                    message.what = 2;
                    message.obj = uid;
                    // 交给主线程的handler去处理
                    getHandler(mAgoraRtcEngine).sendMessage(message);
                }
            }
        }

        @Override
        public void onVideoPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            super.onVideoPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
            LogUtil.i(TAG, "onVideoPublishStateChanged -- channel : " + channel + " ; oldState : " + oldState + " ; newState : " + newState + " ; elapseSinceLastState : " + elapseSinceLastState);
        }
    }

    /**
     * Runs the main-thread side of the SDK callbacks. Message 0 comes from onJoinChannelSuccess
     * and message 1 from onAudioVolumeIndication; any other code falls through with no action.
     */
    private static class RtcEngineHandler extends Handler {

        private final WeakReference<AgoraRtcEngine> mReference;

        RtcEngineHandler(AgoraRtcEngine agoraRtcEngine) {
            super(Looper.getMainLooper());
            this.mReference = new WeakReference<>(agoraRtcEngine);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AgoraRtcEngine agoraRtcEngine = mReference.get();
            // Messages left in the queue after the engine has been cleared are ignored.
            // leaveChannel also empties the queue, so join and volume messages posted before
            // leaving are not processed.
            if (agoraRtcEngine == null) return;
            if (msg.what == 0) {
                IMNetEaseManager.get().joinAvRoom();
                // needRecord is set elsewhere and reset to false by leaveChannel, so recording has
                // to be requested again for each join.
                if (agoraRtcEngine.needRecord) {
                    // The file path is external storage + "/" + package name + "/audio/" + current
                    // epoch millis + ".aac", so each join writes a new file. The second argument,
                    // 0, is the SDK's recording quality value.
                    agoraRtcEngine.mRtcEngine.startAudioRecording(Environment.getExternalStorageDirectory() + File.separator + BasicConfig.INSTANCE.getAppContext().getPackageName() + "/audio/" + System.currentTimeMillis() + ".aac", 0);
                }
            } else if (msg.what == 1) {
                AgoraRtcEngine.dispatchAudioVolumeInfo(agoraRtcEngine, msg);
            }
        }
    }

    /**
     * Static bridge that lets the static nested EngineEventHandler reach this instance's private
     * handler.
     */
    static Handler getHandler(AgoraRtcEngine mAgoraRtcEngine) {
        return mAgoraRtcEngine.handler;
    }

    /**
     * Static bridge that lets RtcEngineHandler call the private doProcessAudioVolumeInfo.
     */
    static void dispatchAudioVolumeInfo(AgoraRtcEngine mAgoraRtcEngine, Message msg) {
        mAgoraRtcEngine.doProcessAudioVolumeInfo(msg);
    }

    /**
     * Turns one volume report into the list of mic positions that are currently speaking and posts
     * it as RoomEvent 13. For example, with this.uid 42 at mic position 2 and speakers [{uid 0,
     * volume 120}, {uid 555, volume 0}], uid 0 becomes 42, position 2 is added, uid 555 adds
     * nothing, and the list [2] is posted.
     */
    private void doProcessAudioVolumeInfo(Message msg) {
        IRtcEngineEventHandler.AudioVolumeInfo[] speakers = (IRtcEngineEventHandler.AudioVolumeInfo[]) msg.obj;
        // Reports that arrive while no room is current are discarded before the shared list is
        // touched.
        if (AvRoomDataManager.get().getCurrentRoomInfo() == null)
            return;
        // The same list instance is cleared and refilled on every report and posted each time, so
        // a subscriber that keeps it sees it change on the next report.
        if (speakQueueMembersPosition.size() > 0) {
            speakQueueMembersPosition.clear();
        }
        for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
            int volume = speaker.volume;
            long uid = speaker.uid;
            // The SDK reports the local speaker as uid 0. It is mapped to the uid stored by
            // joinChannel so the mic-queue lookup below can find it.
            if (uid == 0) {
                uid = this.uid;
            }
            // Only a queue entry with both a chat room member and mic info counts as seated; any
            // other entry, or none, falls into the else branch.
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(uid));
            if (roomQueueInfo != null
                    && roomQueueInfo.mChatRoomMember != null
                    && roomQueueInfo.mRoomMicInfo != null) {
                // A seated user is taken off the micro-exception set on every report, even when
                // their volume is 0.
                AvRoomDataManager.get().removeMicroException(uid);
                int position = AvRoomDataManager.get().getMicPosition(uid);
                // Silent seated users are left out, so an all-silent report posts an empty list,
                // which clears the speaking indicators.
                if (volume > 0) {
                    speakQueueMembersPosition.add(position);
                }
            } else {
                // An unseated speaker is recorded only if actually audible; a zero-volume report
                // for an unseated uid changes nothing.
                if (volume > 0) {
                    //防止第一次反馈的时候坑位人数为空的情况
                    AvRoomDataManager.get().addMicroException(uid);
                }
            }
        }
        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(13).setMicPositionList(speakQueueMembersPosition));
    }

    /**
     * Private so that instances come only from get(). The speaking-position list is created once
     * here and reused for the singleton's lifetime.
     */
    private AgoraRtcEngine() {
        speakQueueMembersPosition = new ArrayList<>();
    }

    public static AgoraRtcEngine get() {
        if (sEngineManager == null) {
            synchronized (AgoraRtcEngine.class) {
                if (sEngineManager == null) {
                    sEngineManager = new AgoraRtcEngine();
                }
            }
        }
        return sEngineManager;
    }

    /**
     * Creates a TextureView, assigns viewId only when it is nonzero, and attaches it to parent
     * with lp before returning. The returned wrapper keeps the uid and the view, and
     * createVideoDisplayCanvas later reads the view back from it.
     */
    @Override
    public RtcDisplayView addRtcDisplayView(Context context, int viewId, boolean b, String uid, Boolean isLocal, ViewGroup parent, ViewGroup.LayoutParams lp) {
        RtcDisplayView rtcDisplayView = new RtcDisplayView();
        rtcDisplayView.setUid(uid);
        TextureView textureView = new TextureView(context);
        if (viewId != 0) {
            textureView.setId(viewId);
        }
        rtcDisplayView.setRenderTextureView(textureView);
        parent.addView(textureView, lp);
        return rtcDisplayView;
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        if (mRtcEngine != null) {
            mRtcEngine.adjustAudioMixingVolume(volume);
        }
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        if (mRtcEngine != null) {
            mRtcEngine.adjustRecordingSignalVolume(volume);
        }
    }

    /**
     * Creates the engine if needed, then applies the common live-broadcast settings before
     * choosing the video setup. Host detection compares against the inherited uid, which
     * joinChannel assigns before calling this method.
     */
    @Override
    public void configEngine(RoomInfo roomInfo) {
        initRtcEngine();
        mRtcEngine.enableDualStreamMode(true);
        mRtcEngine.enableWebSdkInteroperability(true);
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        // Encoder table for a 15 fps fixed-portrait stream: type 4 gets 180x180 at 200/120 kbps
        // for the host and 240x240 at 280/120 for others; type 9 gets 720x1280 at the defaults
        // 1600/1130; any other video type gets 120x120 at 128/100.
        if (RoomInfo.isVideoRoom(roomInfo.getType())) {
            mRtcEngine.enableDualStreamMode(true);
            VideoEncoderConfiguration.ORIENTATION_MODE orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
            VideoEncoderConfiguration.VideoDimensions videoDimensions = null;
            int videoBitrate = 1600;
            int minVideoBitrate = 1130;
            boolean isHost = roomInfo.getUid() == uid;
            int type = roomInfo.getType();
            if (isHost) {
                if (type == 4) {
                    videoDimensions = new VideoEncoderConfiguration.VideoDimensions(180, 180);
                    videoBitrate = 200;
                    minVideoBitrate = 120;
                } else if (type == 9) {
                    videoDimensions = new VideoEncoderConfiguration.VideoDimensions(720, 1280);
                } else {
                    videoDimensions = new VideoEncoderConfiguration.VideoDimensions(120, 120);
                    videoBitrate = 128;
                    minVideoBitrate = 100;
                }
            } else {
                if (type == 4) {
                    videoDimensions = new VideoEncoderConfiguration.VideoDimensions(240, 240);
                    videoBitrate = 280;
                    minVideoBitrate = 120;
                } else if (type == 9) {
                    videoDimensions = new VideoEncoderConfiguration.VideoDimensions(720, 1280);
                } else {
                    videoDimensions = new VideoEncoderConfiguration.VideoDimensions(120, 120);
                    videoBitrate = 128;
                    minVideoBitrate = 100;
                }

                // Only non-host users get the SDK's default local renderer and video source; the
                // host path leaves both as they are.
                mRtcEngine.setLocalVideoRenderer(new AgoraDefaultRender());
                setVideoSource(new AgoraDefaultSource());
            }
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                    videoDimensions,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    videoBitrate,
                    orientationMode);
            // minBitrate gives the SDK a floor below the target bitrate; for example, host type 4
            // can drop from 200 to 120 kbps but no lower.
            configuration.minBitrate = minVideoBitrate;
            int re = mRtcEngine.setVideoEncoderConfiguration(configuration);
            LogUtils.e(re, videoDimensions.height, videoDimensions.width, videoBitrate, minVideoBitrate);
            mRtcEngine.enableVideo();
            mRtcEngine.setLocalVideoMirrorMode(Constants.VIDEO_MIRROR_MODE_ENABLED);
            // After enabling video, both the local preview mirror and the remote view mirror are
            // switched on; the remote mirror is set through a raw JSON parameter string.
            mRtcEngine.setParameters("{\"che.video.enableRemoteViewMirror\":true}");
        } else {
            // Non-video rooms disable the video module altogether, so preview and video views
            // below have no effect in those rooms.
            mRtcEngine.disableVideo();
        }
    }

    /**
     * Always builds the renderer view from the application context, not from the context passed
     * in.
     */
    @Override
    public SurfaceView createRendererView(Context context) {
        return RtcEngine.CreateRendererView(BasicConfig.INSTANCE.getAppContext());
    }

    /**
     * The canvas user id is viewId as a string, and viewId is also the uid given to the Agora
     * VideoCanvas. When there is no display view or no texture view, the Agora canvas stays unset
     * and setupLocalVideo/setupRemoteVideo receive whatever getAgoraVideoCanvas returns for it.
     */
    @Override
    public VideoDisplayCanvas createVideoDisplayCanvas(int viewId, RtcDisplayView rtcDisplayView) {
        VideoDisplayCanvas videoDisplayCanvas = new VideoDisplayCanvas();
        videoDisplayCanvas.setUserId(String.valueOf(viewId));
        if (rtcDisplayView == null) {
            return videoDisplayCanvas;
        }
        if (rtcDisplayView.getRenderTextureView() != null) {
            videoDisplayCanvas.setAgoraVideoCanvas(new io.agora.rtc.video.VideoCanvas(rtcDisplayView.getRenderTextureView(), io.agora.rtc.video.VideoCanvas.RENDER_MODE_HIDDEN, viewId));
        }

        return videoDisplayCanvas;
    }

    @Override
    public void enableLocalVideo(boolean enable) {
        if (mRtcEngine != null) {
            mRtcEngine.enableLocalVideo(enable);
        }
    }

    /**
     * Returns 0 when no engine exists, the same value as a track at its start;
     * getAudioMixingDuration below does the same.
     */
    @Override
    public long getAudioMixingCurrentPosition() {
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getAudioMixingDuration() {
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingDuration();
        }
        return 0;
    }

    /**
     * Unlike most methods here it dereferences mRtcEngine without checking it. It returns true
     * only when both the renderer call and the local-video setup return 0.
     */
    @Override
    public boolean setLocalView(AgoraSurfaceView localView) {
        int localRound = mRtcEngine.setLocalVideoRenderer(localView);
        int localRound1 = mRtcEngine.setupLocalVideo(new io.agora.rtc.video.VideoCanvas(localView, io.agora.rtc.video.VideoCanvas.RENDER_MODE_HIDDEN, 0));
        return localRound == 0 && localRound1 == 0;
    }

    /**
     * type 1 mutes the local audio stream and first restores the capture volume to 50. Any other
     * type mutes by capture volume in audio rooms and by client role elsewhere. isMute is updated
     * only when the result is 0, and the method returns -1 when no engine exists.
     */
    @Override
    public int setMute(int type, boolean mute) {
        int ret = -1;
        if (mRtcEngine != null) {
            if (type == 1) {
                RtcEngineManager.get().adjustRecordingSignalVolume(50);
                ret = mRtcEngine.muteLocalAudioStream(mute);
            } else {
                //音频房特殊处理：闭麦时把采集音量调为0，开麦时恢复为50
                if (AvRoomDataManager.get().isAudioRoom()) {
                    // In audio rooms, muting keeps the user broadcasting with zero capture volume,
                    // and ret is forced to 0 whatever the SDK does. Unmuting restores volume 50
                    // and re-asserts the broadcaster role.
                    if (mute) {
                        ret = 0;
                        RtcEngineManager.get().adjustRecordingSignalVolume(0);
                    } else {
                        ret = 0;
                        RtcEngineManager.get().adjustRecordingSignalVolume(50);
                        mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                    }
                } else {
                    // Outside audio rooms, muting means dropping to the audience role and unmuting
                    // means becoming a broadcaster; the role call's result decides whether isMute
                    // changes.
                    ret = mRtcEngine.setClientRole(mute ? Constants.CLIENT_ROLE_AUDIENCE : Constants.CLIENT_ROLE_BROADCASTER);
                }
            }
            LogUtil.i(TAG, "setMute ---> mute（true：静音，false：不静音） = " + mute + " ---> result = " + ret);
            if (ret == 0) {
                isMute = mute;
            } else {
                LogUtil.i("setMute", "mute（true：静音，false：不静音） = " + mute + "  result = " + ret);
            }
        }

        return ret;
    }

    /**
     * Unlike muteAllRemoteAudioStreams, this also records the new state in isRemoteMute, and it
     * does so only on a 0 result.
     */
    @Override
    public void setRemoteMute(boolean remoteMute) {
        if (mRtcEngine != null) {
            int ret = mRtcEngine.muteAllRemoteAudioStreams(remoteMute);
            LogUtil.i(TAG, "setRemoteMute ---> mute = " + remoteMute + " ---> result = " + ret);
            if (ret == 0) {
                isRemoteMute = remoteMute;
            } else {
                LogUtil.i("setRemoteMute", "mute = " + remoteMute + "  result = " + ret);
            }
        }
    }

    /**
     * Only role == 1 can lead to broadcasting; any other value sets the audience role. Even role 1
     * needs a live IM room connection and isOwnerOnMic(), otherwise it falls back to audience.
     * isAudienceRole is updated before the SDK call and whatever its result.
     */
    @Override
    public void setRole(int isVideoRoom, int role) {
        int ret = -1;
        if (mRtcEngine != null) {
            if (role == 1) {
                if (IMNetEaseManager.get().isImRoomConnection() && AvRoomDataManager.get().isOwnerOnMic()) {
                    isAudienceRole = false;
                    // A muted owner on the mic stays audience in a non-video room (0). In a video
                    // room (1) it broadcasts with local audio muted, so video is still published.
                    // Any other isVideoRoom value makes no role call and leaves ret at -1.
                    if (isMute) {
                        if (isVideoRoom == 0) {
                            ret = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
                        } else if (isVideoRoom == 1) {
                            ret = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                            // setMute(1, true) restores capture volume 50, mutes the local audio
                            // stream and keeps isMute true on success. If it fails, the role goes
                            // back to audience and ret is set to -1.
                            int mute = setMute(1, true);
                            if (mute != 0) {
                                mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
                                ret = -1;
                            }
                        }
                    } else {
                        ret = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                    }
                } else {
                    isAudienceRole = true;
                    ret = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
                }
            } else {
                isAudienceRole = true;
                ret = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            }
            LogUtil.i(TAG, "setRole ---> role = " + role + " ---> result = " + ret + " ---> isAudienceRole = " + isAudienceRole);
        }
    }

    /**
     * Returns -1 without an engine, otherwise the SDK's result. configEngine relies on this for
     * non-host video users.
     */
    @Override
    public int setVideoSource(IVideoSource videoSource) {
        if (mRtcEngine != null) {
            return mRtcEngine.setVideoSource(videoSource);
        }
        return -1;
    }

    /**
     * Passes the stored Agora canvas as it is; createVideoDisplayCanvas leaves it unset when there
     * is no texture view.
     */
    @Override
    public void setupLocalVideo(VideoDisplayCanvas videoDisplayCanvas) {
        if (mRtcEngine != null) {
            mRtcEngine.setupLocalVideo(videoDisplayCanvas.getAgoraVideoCanvas());
        }
    }

    @Override
    public void setupRemoteVideo(VideoDisplayCanvas videoDisplayCanvas) {
        if (mRtcEngine != null) {
            mRtcEngine.setupRemoteVideo(videoDisplayCanvas.getAgoraVideoCanvas());
        }
    }

    /**
     * Has no effect and always returns 0 in this engine.
     */
    @Override
    public int subscribeOtherChannel(long uid, boolean unSub) {
        return 0;
    }

    /**
     * Camera switching goes through CameraRenderManager, not through mRtcEngine.
     */
    @Override
    public void switchCameraFacing() {
        LogUtil.i(TAG, "switchCameraFacing: ");
        CameraRenderManager.getInstance().switchCamera();
    }

    /**
     * Plays the bundled asset at the "/assets/" path once, at normal pitch, centered, at full
     * gain, and published to the channel so remote users hear it. It is tied to SOUND_ID, which
     * leaveChannel unloads.
     */
    @Override
    public void playEffect() {
        if (mRtcEngine != null && mRtcEngine.getAudioEffectManager() != null) {
            String filepath = "/assets/laugh.mp3";
            int cycle = 0; //cycle >= 0，循环播放次数
            double pitch = 1.0;//0.5 - 2.0
            double pan = 0;
            double gain = 100;
            boolean publish = true;
            int startPos = 0;
            LogUtil.d(TAG, "playEffect ---> soundId = " + SOUND_ID + " ---> filePath = " + filepath + " ---> result = " + mRtcEngine.getAudioEffectManager().playEffect(SOUND_ID, filepath, cycle, pitch, pan, gain, publish, startPos));
        }
    }

    /**
     * Same playback settings as playEffect but with a caller-chosen id and path. Passing the same
     * id to stopEffects stops it.
     */
    @Override
    public void playEffects(int soundId, String filepath) {
        if (mRtcEngine != null && mRtcEngine.getAudioEffectManager() != null) {
            int cycle = 0; //cycle >= 0，循环播放次数
            double pitch = 1.0;//0.5 - 2.0
            double pan = 0;
            double gain = 100;
            boolean publish = true;
            int startPos = 0;
            LogUtil.d(TAG, "playEffect ---> soundId = " + soundId + " ---> filePath = " + filepath + " ---> result = " + mRtcEngine.getAudioEffectManager().playEffect(soundId, filepath, cycle, pitch, pan, gain, publish, startPos));
        }
    }

    /**
     * The SDK's stop result shows up only in the debug log; callers get no return value.
     */
    @Override
    public void stopEffects(int soundId) {
        if (mRtcEngine != null && mRtcEngine.getAudioEffectManager() != null) {
            LogUtil.d(TAG, "playEffect ---> soundId = " + soundId + " ---> result = " + mRtcEngine.getAudioEffectManager().stopEffect(soundId));
        }
    }

    @Override
    public String getLogFilePath() {
        return StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG) + LOG_FILE_NAME;
    }

    /**
     * Idempotent: returns true at once when the engine already exists. On an exception it returns
     * false and leaves mRtcEngine null, so the next call tries again.
     */
    @Override
    public boolean initRtcEngine() {
        if (mRtcEngine == null) {
            try {
                if (engineEventHandler == null) {
                    engineEventHandler = new EngineEventHandler(this);
                }
                RtcEngineConfig config = new RtcEngineConfig();
                config.mContext = BasicConfig.INSTANCE.getAppContext();
                config.mAppId = "YOUR_AGORA_APP_ID";
                config.mEventHandler = engineEventHandler;
                RtcEngineConfig.LogConfig logConfig = new RtcEngineConfig.LogConfig();
                // The SDK log file size value; the file goes to the path from getLogFilePath.
                logConfig.fileSize = 2048;
                logConfig.filePath = getLogFilePath();
                config.mLogConfig = logConfig;
                mRtcEngine = RtcEngine.create(config);
                // Asks for a volume report every 600 ms with smoothing factor 3 and without
                // voice-activity detection. These reports drive onAudioVolumeIndication and,
                // through it, doProcessAudioVolumeInfo.
                mRtcEngine.enableAudioVolumeIndication(600, 3, false);
                mRtcEngine.setParameters("{\"che.video.encoder_retry_bits\":0}");
            } catch (Exception e) {
                LogUtil.i("initRtcEngine", "need to check rtc sdk init fatal error = " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when the SDK's joinChannel returns 0. If the engine cannot be created, re
     * stays -1 and the result is false.
     */
    @Override
    public boolean joinChannel(long uid, String token, RoomInfo roomInfo) {
        LogUtil.i(TAG, "RoomId = " + roomInfo.getRoomId() + " ---> uid = " + uid + " ---> appId = " + token);

        // Maps the room's audio level: 1 gives standard stereo music, 2 gives high-quality music,
        // 3 and above give high-quality stereo, and 0 or negative keeps the default profile. For
        // example, level 5 gives AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO.
        int audioLevel = Constants.AUDIO_PROFILE_DEFAULT;
        int level = roomInfo.getAudioLevel();
        if (level == 1) {
            audioLevel = Constants.AUDIO_PROFILE_MUSIC_STANDARD_STEREO;
        } else if (level == 2) {
            audioLevel = Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY;
        } else if (level >= 3) {
            audioLevel = Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO;
        }

        // uid must be stored before configEngine, which compares it with the room owner's uid to
        // pick the host encoder settings.
        this.uid = uid;
        this.isMute = false;
        this.isRemoteMute = false;
        this.isLocalVideoMute = false;
        int re = -1;
        if (mRtcEngine == null) {
            initRtcEngine();
        }
        if (mRtcEngine != null) {

            // configEngine calls initRtcEngine again; that call is a no-op once the engine exists.
            configEngine(roomInfo);

            // The audio profile is set after configEngine and before joining, so it is in place
            // for the join.
            mRtcEngine.setAudioProfile(audioLevel, Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT);
            try {
                // The emulator flag starts false. A serial of "unknown" switches it on. On API
                // levels from O on, Build.getSerial can throw SecurityException without phone-state
                // permission; the catch then leaves the flag false.
                mRtcEngine.setParameters(" {\"che.android_simulator\":false } ");
                String serial;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    serial = Build.getSerial();
                } else {
                    serial = android.os.Build.SERIAL;
                }
                if ("unknown".equalsIgnoreCase(serial)) {
                    mRtcEngine.setParameters(" {\"che.android_simulator\":true }");
                }
            } catch (Exception e) {
                LogUtil.w(TAG, "initRtcEngine ---> setParameters error = " + e.getMessage());
            }
            // Audio rooms neither subscribe to nor publish video; other room types keep the option
            // defaults.
            ChannelMediaOptions options = new ChannelMediaOptions();
            if (RoomInfo.isAudioRoom(roomInfo.getType())) {
                options.autoSubscribeVideo = false;
                options.publishLocalVideo = false;
            }
            // The room id is sent as the channel name. (int) uid keeps only the low 32 bits, so a
            // uid above Integer.MAX_VALUE joins as a different, possibly negative, id.
            re = mRtcEngine.joinChannel(token, String.valueOf(roomInfo.getRoomId()), null, (int) uid, options);

            LogUtil.i(TAG, "loginRoom ---> loginRoom = " + re);
            LogUtil.i(TAG, "sdkVersion ---> " + RtcEngine.getSdkVersion());

            // 房主进入type为5以外的房间时作为主播
            if (roomInfo.getUid() == uid && (roomInfo.getType() != 5)) {
                // The role is applied after joinChannel returns, whatever its result. The audience
                // branch passes a value other than 1, which setRole always treats as audience.
                setRole(roomInfo.isVideoRoom() ? 1 : 0, Constants.CLIENT_ROLE_BROADCASTER);
            } else {
                setRole(roomInfo.isVideoRoom() ? 1 : 0, Constants.CLIENT_ROLE_AUDIENCE);
            }
        }
        return re == 0;
    }

    /**
     * Releases the channel and returns every inherited flag to its not-in-room state. Pending
     * handler messages and the flags are cleared even when no engine exists.
     */
    @Override
    public void leaveChannel() {
        super.leaveChannel();
        if (mRtcEngine != null) {
            // Mixing is stopped before leaving so that no music keeps playing once the channel is
            // gone.
            stopAudioMixing();
            int re = mRtcEngine.leaveChannel();
            // A failed leave shows a toast but does not stop the cleanup below.
            if (re != 0) {
                LogUtils2.showMessage(R.string.s_operation_failed);
            }
            // All effects are stopped, but only SOUND_ID is unloaded; ids played through
            // playEffects are just stopped.
            IAudioEffectManager audioEffectManager = mRtcEngine.getAudioEffectManager();
            audioEffectManager.stopAllEffects();
            audioEffectManager.unloadEffect(SOUND_ID);
            LogUtil.i(TAG, "leaveChannel ---> logoutRoom = " + re);
        }
        // Drops queued join and volume messages so that a late joinAvRoom or speaking-position
        // event cannot fire after leaving.
        handler.removeCallbacksAndMessages(null);
        isMute = false;
        isAudienceRole = true;
        isLocalVideoMute = false;
        isRemoteMute = false;
        needRecord = false;
    }

    /**
     * Both mute calls always run. The result is 0 only if both succeed, otherwise -1; for example,
     * audio 0 and video -1 gives -1.
     */
    @Override
    public int muteAllRemoteAudioAndVideoStreams(boolean muted) {
        LogUtil.i(TAG, "muteAllRemoteAudioAndVideoStreams: " + muted);
        int audio = muteAllRemoteAudioStreams(muted);
        int video = muteAllRemoteVideoStreams(muted);
        return (audio == 0 && video == 0) ? 0 : -1;
    }

    /**
     * Does not update isRemoteMute, unlike setRemoteMute; callers that read that flag should use
     * setRemoteMute instead.
     */
    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        int re = -1;
        if (mRtcEngine != null) {
            re = mRtcEngine.muteAllRemoteAudioStreams(muted);
        }
        LogUtil.i(TAG, "muteAllRemoteAudioStreams ---> muted : " + muted + " ; result : " + re);
        return re;
    }

    /**
     * Despite its name, enabled is the mute flag: true stops all remote video. isRemoteVideoMute
     * changes only on a 0 result.
     */
    @Override
    public int muteAllRemoteVideoStreams(boolean enabled) {
        int re = -1;
        if (mRtcEngine != null) {
            re = mRtcEngine.muteAllRemoteVideoStreams(enabled);
            LogUtil.i(TAG, "muteAllRemoteVideoStreams ---> enabled = " + enabled + " ---> result = " + re);
            if (re == 0) {
                isRemoteVideoMute = enabled;
            }
        }
        return re;
    }

    /**
     * enabled == true stops sending local video. isLocalVideoMute follows only on success, and
     * leaveChannel and joinChannel reset it to false.
     */
    @Override
    public int muteLocalVideoStream(boolean enabled) {
        int re = -1;
        if (mRtcEngine != null) {
            re = mRtcEngine.muteLocalVideoStream(enabled);
            LogUtil.d(TAG, "muteLocalVideoStream ---> enabled = " + enabled + " ---> result = " + re);
            if (re == 0) {
                isLocalVideoMute = enabled;
            }
        }
        return re;
    }

    /**
     * Mutes or unmutes both the audio and the video of one remote uid. uid 0 or below is ignored,
     * SDK results are discarded, and the return value is always 0.
     */
    @Override
    public int muteRemoteAudioStream(int uid, boolean isMute) {
        if (mRtcEngine != null && uid > 0) {
            mRtcEngine.muteRemoteAudioStream(uid, isMute);
            mRtcEngine.muteRemoteVideoStream(uid, isMute);
        }
        return 0;
    }

    @Override
    public void pauseAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.pauseAudioMixing();
        }
    }

    @Override
    public void resumeAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.resumeAudioMixing();
        }
    }

    /**
     * Returns the SDK result, or -1 when there is no engine.
     */
    @Override
    public int setAudioMixingPosition(int mPosition) {
        if (mRtcEngine != null) {
            return mRtcEngine.setAudioMixingPosition(mPosition);
        }
        return -1;
    }

    /**
     * Any current track is stopped first so that only one mix plays at a time. The third SDK
     * argument is false, and exceptions from the SDK become -1.
     */
    @Override
    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
            try {
                return mRtcEngine.startAudioMixing(filePath, loopback, false, cycle);
            } catch (Exception ignored) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * One method for both directions: true starts the camera preview and false stops it. The SDK
     * result is only logged.
     */
    @Override
    public void startPreview(boolean openCameraPreview) {
        if (mRtcEngine == null) return;
        int ret = openCameraPreview ? mRtcEngine.startPreview() : mRtcEngine.stopPreview();
        LogUtil.i(TAG, "startPreview -- previewStatus :  " + openCameraPreview + " ; result : " + ret);
    }

    /**
     * Also called by leaveChannel before leaving the channel.
     */
    @Override
    public void stopAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
        }
    }

    /**
     * Kept for the BaseRtcEngine contract; it has no effect in this engine.
     */
    @Override
    @Deprecated
    public void stopPlayingStream(String url) {

    }
}
