/*
 * Wraps a single process-wide Agora RtcEngine behind the BaseRtcEngine contract, so callers use
 * get() and never touch the SDK object directly except through getRtcEngine(). SDK callbacks
 * arrive in EngineEventHandler, which either posts RoomEvent codes straight to the IM chat-room
 * observable or forwards a Message to RtcEngineHandler so the work runs on the main looper. The
 * usual order is joinChannel, which records the RTC uid, configures audio or video for the room
 * type, joins and picks a client role, then leaveChannel, which tears playback down and resets the
 * shared mute and role flags. Both the flags and speakQueueMembersPosition are inherited from the
 * base class and are rewritten here.
 */
package com.pelridor.xchat_core.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.TextureView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.qualerix.library_utils.log.LogUtil;
import com.qualerix.library_utils.storage.StorageType;
import com.qualerix.library_utils.storage.StorageUtil;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.minevo.mobile.R;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IAudioEffectManager;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.lang.ref.WeakReference;

import app.storage.ToastUtils2;

public final class AgoraRtcEngine extends BaseRtcEngine {
    private static final String TAG = "room_log_agora";
    public static final String LOG_FILE_NAME = "agora-rtc.log";
    /**
     * Fixed effect id used by playEffect and the only effect that leaveChannel unloads.
     */
    private static final int SOUND_ID = 1000;
    /**
     * Volatile so the double-checked locking in get() never hands out a partly constructed
     * instance.
     */
    private static volatile AgoraRtcEngine sEngineManager;
    /**
     * Stays null when creation fails, which is why almost every method below checks it before use.
     */
    private RtcEngine mRtcEngine;
    private EngineEventHandler engineEventHandler;
    /**
     * Flipped between 1 and 0 by switchCameraFacing, and only when the SDK reports success.
     */
    private int cameraDirection = 1;

    /**
     * Field initialisers run before the constructor body, so this handler exists before
     * initRtcEngine registers callbacks that post to it.
     */
    private final Handler handler = new RtcEngineHandler(this);


    @Override
    public boolean initRtcEngine() {
        if (mRtcEngine != null) {
            return true;
        }
        // The callback object is reused across retries so only one handler instance ever wraps
        // this engine.
        if (engineEventHandler == null) {
            engineEventHandler = new EngineEventHandler(this);
        }
        RtcEngineConfig.LogConfig logConfig = new RtcEngineConfig.LogConfig();
        // The log size is given in KB, so 2 * 1024 caps the SDK log file at 2 MB.
        logConfig.fileSizeInKB = 2 * 1024;
        logConfig.filePath = getLogFilePath();
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = Utils.getApp();
        config.mAppId = "YOUR_AGORA_APP_ID";
        config.mEventHandler = engineEventHandler;
        config.mLogConfig = logConfig;
        try {
            // Any exception from create is only logged, and the return value below then reports
            // false.
            mRtcEngine = RtcEngine.create(config);
            mRtcEngine.setParameters("{\"che.audio.frame_dump\":{\"location\":\"all\",\"action\":\"start\",\"max_size_bytes\":\"100000000\",\"uuid\":\"123456789\", \"duration\": \"150000\"}}");
        } catch (Exception e) {
            LogUtil.e(TAG, "rtc create error message:" + e.getMessage());
        }
        return mRtcEngine != null;
    }

    private AgoraRtcEngine() {
        initRtcEngine();
    }

    /**
     * Runs on the main thread via RtcEngineHandler and rebuilds the list of speaking mic positions
     * from one volume callback. Each speaker with volume above 0 who holds a mic seat adds its
     * position; a speaker with no seat but volume above 0 is added to the mic exception set; a
     * seated speaker is always removed from it. With no current room the shared list is left
     * untouched and no event is posted.
     */
    private void doProcessAudioVolumeInfo(Message message) {
        IRtcEngineEventHandler.AudioVolumeInfo[] speakers = (IRtcEngineEventHandler.AudioVolumeInfo[]) message.obj;
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // The shared list is cleared before each rebuild, so the event always carries only the
        // speakers from this callback.
        if (!speakQueueMembersPosition.isEmpty()) {
            speakQueueMembersPosition.clear();
        }
        for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
            // The SDK reports the local user as uid 0, so it is swapped for the RTC uid saved in
            // joinChannel; e.g. speaker uid 0 with this.uid 1234 is looked up as "1234".
            long uid = speaker.uid == 0 ? this.uid : speaker.uid;
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get()
                    .getRoomQueueMemberInfoByAccount(String.valueOf(uid));
            if (roomQueueInfo == null || roomQueueInfo.mChatRoomMember == null
                    || roomQueueInfo.mRoomMicInfo == null) {
                //不在麦上却有声音，加入麦克风异常名单
                if (speaker.volume > 0) {
                    AvRoomDataManager.get().addMicroException(uid);
                }
            } else {
                AvRoomDataManager.get().removeMicroException(uid);
                int position = AvRoomDataManager.get().getMicPosition(uid);
                if (speaker.volume > 0) {
                    speakQueueMembersPosition.add(position);
                }
            }
        }
        // Posted even when no one spoke, so an empty list tells listeners that every mic went
        // quiet.
        IMNetEaseManager.get().getChatRoomEventObservable().onNext(
                new RoomEvent().setEvent(13).setMicPositionList(
                        speakQueueMembersPosition));
    }

    /**
     * Lazy double-checked singleton; the first call also tries to create the SDK engine through
     * the constructor.
     */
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
     * Holds the engine only weakly, so callbacks arriving after the engine object is gone are
     * dropped rather than keeping it alive.
     */
    private static class EngineEventHandler extends IRtcEngineEventHandler {
        private final WeakReference<AgoraRtcEngine> mReference;

        EngineEventHandler(AgoraRtcEngine agoraRtcEngine) {
            this.mReference = new WeakReference<>(agoraRtcEngine);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            AgoraRtcEngine agoraRtcEngine = mReference.get();
            if (agoraRtcEngine != null) {
                // The raw speaker array is handed over as msg.obj and read back in
                // doProcessAudioVolumeInfo on the main thread.
                Message msg = agoraRtcEngine.getHandler().obtainMessage();
                // 1: 音量信息
                msg.what = 1;
                msg.obj = speakers;
                agoraRtcEngine.getHandler().sendMessage(msg);
            }
        }

        /**
         * reason:连接丢失
         */
        @Override
        public void onConnectionInterrupted() {
            super.onConnectionInterrupted();
            // An interrupted connection and a lost connection both post the same room event code.
            IMNetEaseManager.get()
                    .getChatRoomEventObservable()
                    .onNext(new RoomEvent().setEvent(39));
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            IMNetEaseManager.get()
                    .getChatRoomEventObservable()
                    .onNext(new RoomEvent().setEvent(39));
        }

        /**
         * 网络质量回调，质量为 5 或 6 时通知房间网络质量差
         *
         * @param quality 网络质量
         */
        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
            // The check on 5 or 6 matches the existing doc comment and posts the same event as
            // onNetworkQuality.
            if (quality == 5 || quality == 6) {
                IMNetEaseManager.get()
                        .getChatRoomEventObservable()
                        .onNext(new RoomEvent().setEvent(38));
            }
        }

        /**
         * 回调音频发布状态改变。
         *
         * @param channel              频道名
         * @param oldState             改变前的状态。详细信息见, AudioPublishState
         * @param newState             改变后的状态。详细信息见, AudioPublishState
         * @param elapseSinceLastState 距上次状态改变的时长（毫秒）
         */
        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState);
            LogUtil.i(TAG, "onAudioPublishStateChanged -- channel : " + channel + " ; oldState : " + oldState
                    + " ; newState : " + newState + " ; elapseSinceLastState : " + elapseSinceLastState);
        }

        /**
         * 网络状态发生改变, 返回客户端上行和下行网络状态
         *
         * @param uid      如果 uid 为 0, 表示状态为本地用户所处的网络状态。 如果 uid 为非 0, 表示状态为远端用户所处的网络状态
         * @param txQuality 客户端上行网络质量状态
         * @param rxQuality 客户端下行网络质量状态
         */
        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // Only the local user's own quality triggers the event, and one bad direction,
            // upstream or downstream, is enough.
            if (uid == 0 && (txQuality == 5 || txQuality == 6 || rxQuality == 5 || rxQuality == 6)) {
                IMNetEaseManager.get()
                        .getChatRoomEventObservable()
                        .onNext(new RoomEvent().setEvent(38));
            }
        }

        /**
         * 提示用户停止/重新发布流被禁言
         *
         * @param rtcUid 禁言、取消禁言用户的 ID
         * @param muted true禁言,false 取消禁言
         */
        @Override
        public void onUserMuteAudio(int rtcUid, boolean muted) {
            super.onUserMuteAudio(rtcUid, muted);
            AgoraRtcEngine agoraRtcEngine = mReference.get();
            // Nothing is posted when a user is unmuted; only the muted case sends message 2.
            if (agoraRtcEngine != null && muted) {
                Message msg = agoraRtcEngine.getHandler().obtainMessage();
                // 2: 禁言状态
                msg.what = 2;
                msg.obj = rtcUid;
                agoraRtcEngine.getHandler().sendMessage(msg);
            }
        }

        /**
         * 用户加入回调
         *
         * @param uid rtc uid
         */
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            LogUtil.e(TAG, "rtc error code : " + err);
        }

        /**
         * 首帧远端视频解码成功回调 SDK 在接收到第一帧远端视频并成功解码后，触发此回调
         *
         * @param uid     远端用户ID
         * @param width   视频流宽(像素)
         * @param height  视频流高(像素)
         * @param elapsed 自 rtcEngine.joinChannel 到此回调触发的延迟(ms)
         */
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            LogUtil.i(TAG, "onFirstRemoteVideoDecoded -- uid : " + uid + " ; width : " + width + " ; height : " + height +
                    " ; elapsed : " + elapsed);
        }

        /**
         * 首帧远端视频显示
         *
         * @param uid rtc 远端用户ID（rtc uid）
         */
        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            LogUtil.i(TAG, "onFirstRemoteVideoFrame -- uid : " + uid + " ; width : " + width + " ; height : " + height +
                    " ; elapsed : " + elapsed);
        }

        /**
         * 首帧本地音频数据发送成功回调
         *
         * @param elapsed 回调时间
         */
        @Override
        public void onFirstLocalAudioFramePublished(int elapsed) {
            super.onFirstLocalAudioFramePublished(elapsed);
            LogUtil.i(TAG, "onFirstLocalAudioFramePublished -- elapsed : " + elapsed);
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            super.onAudioMixingStateChanged(state, errorCode);
            LogUtil.i(TAG, "onAudioMixingStateChanged state = " + state + " reasonCode = " + errorCode);
            // Posts event 40 only for state 713 combined with any error code other than 724.
            if (state == 713 && errorCode != 724) {
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(40));
            }
        }

        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            super.onStreamMessage(uid, streamId, data);
            LogUtil.i(TAG, "onStreamMessage -- uid : " + uid + " ; streamId : " + streamId);
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int error, int missed,
                                         int cached) {
            super.onStreamMessageError(uid, streamId, error, missed, cached);
            LogUtil.i(TAG, "onStreamMessageError -- uid : " + uid + " ; streamId : " + streamId
                    + " ; error : " + error + " ; missed : " + missed + " ; cached : " + cached);
        }

        /**
         * 频道加入成功回调
         *
         * @param channel 频道名
         * @param uid     rtc uid（rtc内部uid并不是业务uid）
         * @param elapsed 加入到此回调的延迟(ms)
         */
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtil.i(TAG, "onJoinChannelSuccess ---> channel = " + channel + " ---> uid = " + uid + " ---> elapsed = " + elapsed);
            // The main-thread handler turns message 0 into joinAvRoom, so the IM room is joined
            // only after the RTC channel join succeeds.
            if (mReference.get() != null) {
                // 0: 加入频道成功
                mReference.get().getHandler().sendEmptyMessage(0);
            }
        }
    }

    /**
     * Bound to the main looper, so every message it handles, and the room logic called from it,
     * runs on the UI thread whichever thread the SDK called back on.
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
            if (agoraRtcEngine == null) {
                return;
            }
            // Message 0 joins the IM room and message 1 carries volume data.
            switch (msg.what) {
                case 0:
                    IMNetEaseManager.get().joinAvRoom();
                    break;
                case 1:
                    dispatchAudioVolumeMessage(agoraRtcEngine, msg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * rtc 远端音量改变回调在这里
     */
    private static void dispatchAudioVolumeMessage(AgoraRtcEngine agoraRtcEngine, Message msg) {
        agoraRtcEngine.doProcessAudioVolumeInfo(msg);
    }

    private Handler getHandler() {
        return handler;
    }

    /**
     * Exposes the raw SDK object, which may be null if creation failed.
     */
    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    @Override
    public String getLogFilePath() {
        // Built by plain concatenation, so the directory string returned for log storage must
        // already end with a separator.
        return StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG) + LOG_FILE_NAME;
    }

    @Override
    public boolean joinChannel(long agoraUid, String token, String channelName, int roomType, long uid) {
        // Set first because configEngine reads this.uid to decide the owner-side video size.
        this.uid = agoraUid;
        isMute = false;
        isRemoteMute = false;
        isLocalVideoMute = false;
        // configEngine creates the engine on demand, so the null check below catches only a failed
        // creation.
        configEngine(roomType, uid);
        if (mRtcEngine == null) {
            return false;
        }
        ChannelMediaOptions channelMediaOptions = new ChannelMediaOptions();
        final boolean videoRoom = RoomInfo.isVideoRoom(roomType);
        // Video rooms both subscribe to remote video automatically and publish the camera; audio
        // rooms do neither.
        channelMediaOptions.autoSubscribeVideo = videoRoom;
        channelMediaOptions.publishCameraTrack = videoRoom;
        //设置声音属性
        mRtcEngine.setAudioProfile(0, 3);
        int result = mRtcEngine.joinChannel(token, channelName, (int) agoraUid, channelMediaOptions);
        LogUtil.i(TAG, "rtc joinChannel:" + result);
        LogUtil.i(TAG, "sdkVersion:" + RtcEngine.getSdkVersion());
        // Requests role 1 only when the caller's uid equals the RTC uid and the room type is not
        // 5; e.g. agoraUid 100, uid 100 in a non-video room gives setRole(0, 1), while uid 200
        // gives setRole(0, 2). The role is applied even when the join call failed.
        if (uid == agoraUid && roomType != 5) {
            setRole(RoomInfo.isVideoRoom(roomType) ? 1 : 0, 1);
        } else {
            setRole(RoomInfo.isVideoRoom(roomType) ? 1 : 0, 2);
        }
        return result == 0;
    }

    @Override
    public void leaveChannel() {
        if (mRtcEngine != null) {
            // Music is stopped before leaving so mixing does not carry over into the next channel.
            stopAudioMixing();
            int result = mRtcEngine.leaveChannel();
            if (result != 0) {
                // A failed leave only shows a toast; the cleanup below still runs.
                ToastUtils2.showLongToastRes(R.string.s_operation_failed);
            }
            final IAudioEffectManager audioEffectManager = mRtcEngine.getAudioEffectManager();
            audioEffectManager.stopAllEffects();
            audioEffectManager.unloadEffect(SOUND_ID);
            LogUtil.i(TAG, "leaveChannel ---> logoutRoom = " + result);
        }

        // A null token removes every pending message, so queued join or volume messages from the
        // old channel are not handled after leaving.
        handler.removeCallbacksAndMessages(null);
        isMute = false;
        // After leaving, the user always counts as audience until setRole grants role 1 again.
        isAudienceRole = true;
        isLocalVideoMute = false;
        isRemoteMute = false;
    }

    @Override
    public void configEngine(int roomType, long uid) {
        if (!initRtcEngine()) {
            return;
        }
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        if (RoomInfo.isVideoRoom(roomType)) {
            //视频质量配置接口
            boolean isOwner = uid == this.uid;
            VideoEncoderConfiguration.VideoDimensions dimensions = null;
            // Room type 4 gives owner 180x180 and others 240x240; type 9 gives owner 720x1280 and
            // others 180x180 and also turns on volume reports; any other video room gets 120x120.
            if (roomType == 4) {
                if (isOwner) {
                    dimensions = new VideoEncoderConfiguration.VideoDimensions(180, 180);
                } else {
                    dimensions = new VideoEncoderConfiguration.VideoDimensions(240, 240);
                }
            } else if (roomType == 9) {
                //开启音量回调
                mRtcEngine.enableAudioVolumeIndication(600, 3, false);
                if (isOwner) {
                    dimensions = new VideoEncoderConfiguration.VideoDimensions(720, 1280);
                } else {
                    dimensions = new VideoEncoderConfiguration.VideoDimensions(180, 180);
                }
            } else {
                dimensions = new VideoEncoderConfiguration.VideoDimensions(120, 120);
            }
            // Every video room uses 15 fps, bitrate 0 and a fixed portrait orientation; only the
            // size differs.
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(dimensions,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
            int code = mRtcEngine.setVideoEncoderConfiguration(configuration);
            LogUtil.i(TAG, "video config code:" + code + "--- width:" + dimensions.width + "----height:" + dimensions.height);
            mRtcEngine.enableVideo();
        } else {
            mRtcEngine.disableVideo();
            // Audio rooms always get volume reports with the same 600 ms interval.
            mRtcEngine.enableAudioVolumeIndication(600, 3, false);
        }
    }

    /**
     * Resets the encoder to a given size with the same 15 fps, bitrate 0 and fixed portrait
     * settings used in configEngine.
     */
    public void setBroadcastVideoEncoder(int width, int height) {
        if (width <= 0 && height <= 0) {
            return;
        }
        VideoEncoderConfiguration.VideoDimensions dimensions = new VideoEncoderConfiguration.VideoDimensions(width, height);
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(dimensions,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        int code = mRtcEngine.setVideoEncoderConfiguration(configuration);
        LogUtil.i(TAG, "video config code:" + code + "--- width:" + dimensions.width + "----height:" + dimensions.height);

    }

    /**
     * Fixed 540x960 variant of setBroadcastVideoEncoder; unlike most methods here it does not
     * check for a null engine.
     */
    public void setBroadcastVideoEncoderBy540to960() {
        VideoEncoderConfiguration.VideoDimensions dimensions = new VideoEncoderConfiguration.VideoDimensions(540, 960);
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(dimensions,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        int code = mRtcEngine.setVideoEncoderConfiguration(configuration);
        LogUtil.i(TAG, "video config code:" + code + "--- width:" + dimensions.width + "----height:" + dimensions.height);
    }

    /**
     * Fixed 720x1280 variant; it also calls the engine without a null check.
     */
    public void setBroadcastVideoEncoderBy720to1280() {
        VideoEncoderConfiguration.VideoDimensions dimensions = new VideoEncoderConfiguration.VideoDimensions(720, 1280);
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(dimensions,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        int code = mRtcEngine.setVideoEncoderConfiguration(configuration);
        LogUtil.i(TAG, "video config code:" + code + "--- width:" + dimensions.width + "----height:" + dimensions.height);
    }

    @Override
    public void enableLocalVideo(boolean enabled) {
        if (mRtcEngine != null) {
            mRtcEngine.enableLocalVideo(enabled);
        }
    }

    @Override
    public int setMute(int playType, boolean mute) {
        int result = -1;
        if (mRtcEngine != null) {
            result = 0;
            if (playType == 1) {
                // The recording volume is set to 0 when muting and back to 50 when unmuting.
                adjustRecordingSignalVolume(mute ? 0 : 50);
                result = mRtcEngine.muteLocalAudioStream(mute);
            } else {
                // In an audio room this branch leaves result at 0, so isMute always follows the
                // request here.
                if (AvRoomDataManager.get().isAudioRoom()) {
                    if (mute) {
                        adjustRecordingSignalVolume(0);
                    } else {
                        adjustRecordingSignalVolume(50);
                        mRtcEngine.setClientRole(1);
                    }
                } else {
                    result = mRtcEngine.setClientRole(mute ? 2 : 1);
                }
            }
            LogUtil.i(TAG, "setMute ---> mute（true：静音，false：不静音） = " + mute + " ---> result = " + result);
            if (result == 0) {
                isMute = mute;
            } else {
                LogUtil.i("setMute", "mute（true：静音，false：不静音） = " + mute + "  result = " + result);
            }
        }

        return result;
    }

    @Override
    public int muteLocalAudioStream(boolean mute) {
        return 0;
    }

    @Override
    public int muteRemoteAudioStream(int uid, boolean mute) {
        // Non-positive uids and a missing engine are ignored and still return 0. Both the audio
        // and the video stream of that uid are muted or unmuted.
        if (mRtcEngine == null || uid <= 0) {
            return 0;
        }
        mRtcEngine.muteRemoteAudioStream(uid, mute);
        mRtcEngine.muteRemoteVideoStream(uid, mute);
        return 0;
    }

    @Override
    public int muteLocalVideoStream(boolean enabled) {
        int result = -1;
        if (mRtcEngine != null) {
            result = mRtcEngine.muteLocalVideoStream(enabled);
            LogUtil.d(TAG, "muteLocalVideoStream ---> enabled = " + enabled + " ---> result = " + result);
            if (result == 0) {
                isLocalVideoMute = enabled;
            }
        }
        return result;
    }

    @Override
    public void setRemoteMute(boolean mute) {
        if (mRtcEngine != null) {
            int result = mRtcEngine.muteAllRemoteAudioStreams(mute);
            LogUtil.i(TAG, "setRemoteMute ---> mute = " + mute + " ---> result = " + result);
            if (result == 0) {
                isRemoteMute = mute;
            } else {
                LogUtil.i("setRemoteMute", "mute = " + mute + "  result = " + result);
            }
        }
    }

    @Override
    public boolean isRemoteMute() {
        return isRemoteMute;
    }

    /**
     * 获取远程视频接口
     *
     * @param viewId          视频控件 id，为 0 时不设置
     * @param netEaseUid      网易uid
     * @param renderContainer 视频控件的容器
     * @param size            视频控件的布局参数
     * @return 远程视频界面显示的一些信息
     */
    @Override
    public RtcDisplayView addRtcDisplayView(Context context, int viewId, boolean isOnlyVideo, String netEaseUid, Boolean layoutWidth, ViewGroup renderContainer, ViewGroup.LayoutParams size) {
        // A new TextureView is created and added to the container on every call; the caller owns
        // removing it later.
        RtcDisplayView rtcDisplayView = new RtcDisplayView();
        rtcDisplayView.setUid(netEaseUid);
        final TextureView videoView = new TextureView(context);
        if (viewId != 0) {
            videoView.setId(viewId);
        }
        rtcDisplayView.setRenderTextureView(videoView);
        renderContainer.addView(videoView, size);
        return rtcDisplayView;
    }

    /**
     * The Agora canvas is filled in only when the display view has a TextureView; otherwise the
     * returned wrapper has only its user id set.
     */
    @Override
    public VideoDisplayCanvas createVideoDisplayCanvas(int uid, RtcDisplayView rtcDisplayView) {
        VideoDisplayCanvas videoDisplayCanvas = new VideoDisplayCanvas();
        videoDisplayCanvas.setUserId(String.valueOf(uid));
        if (rtcDisplayView.getRenderTextureView() != null) {
            videoDisplayCanvas.setAgoraVideoCanvas(new VideoCanvas(rtcDisplayView.getRenderTextureView(),
                    1, uid));
        }
        return videoDisplayCanvas;
    }

    @Override
    public void setupRemoteVideo(VideoDisplayCanvas videoCanvas) {
        if (mRtcEngine != null) {
            mRtcEngine.setupRemoteVideo(videoCanvas.getAgoraVideoCanvas());
        }
    }

    @Override
    public void startPreview() {
        if (mRtcEngine != null) {
            mRtcEngine.startPreview();
        }
    }

    @Override
    public void stopPreview() {
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
        }
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        if (mRtcEngine != null) {
            mRtcEngine.enableLocalAudio(enabled);
        }
    }

    @Override
    public void switchCameraFacing() {
        if (mRtcEngine != null) {
            int result = mRtcEngine.switchCamera();
            if (result == 0) {
                // The value toggles between 0 and 1 and starts at 1, so an even number of
                // successful switches returns it to 1.
                cameraDirection = cameraDirection == 0 ? 1 : 0;
            }
        }
    }

    public int getCameraDirection() {
        return cameraDirection;
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        if (mRtcEngine != null) {
            mRtcEngine.adjustRecordingSignalVolume(volume);
        }
    }

    @Override
    public void setRole(int playType, int clientRole) {
        if (mRtcEngine != null) {
            int result = -1;
            if (clientRole == 1 && IMNetEaseManager.get().isImRoomConnection()) {
                if (AvRoomDataManager.get().isOwnerOnMic()) {
                    isAudienceRole = false;
                    if (isMute) {
                        if (playType == 0) {
                            result = mRtcEngine.setClientRole(2);
                        } else if (playType == 1) {
                            result = mRtcEngine.setClientRole(1);
                            // If muting the new role-1 user fails, the role is put back to 2 so
                            // the user is not left on role 1 with the mute not applied.
                            int setResult = setMute(1, true);
                            if (setResult != 0) {
                                result = -1;
                                mRtcEngine.setClientRole(2);
                            }
                        }
                    } else {
                        result = mRtcEngine.setClientRole(1);
                    }
                } else {
                    isAudienceRole = true;
                    result = mRtcEngine.setClientRole(2);
                }
            } else {
                isAudienceRole = true;
                result = mRtcEngine.setClientRole(2);
            }
            // Only logged; the role result is not returned, so callers cannot see a failed role
            // change.
            LogUtil.i(TAG, "setRole ---> role = " + clientRole + " ---> result = " + result + " ---> isAudienceRole = "
                    + isAudienceRole);
        }
    }

    /**
     * set audio mixing position.
     *
     * @param pos New playback position (ms)
     */
    @Override
    public int setAudioMixingPosition(int pos) {
        // Returns -1 when no engine exists; otherwise the SDK's own result.
        if (mRtcEngine != null) {
            return mRtcEngine.setAudioMixingPosition(pos);
        }
        return -1;
    }

    /**
     * Starts playing and mixing the music file.
     *
     * @param mUri Path of the music file to play
     */
    @Override
    public int startAudioMixing(String mUri) {
        if (mRtcEngine == null) {
            return -1;
        }
        // Stopping first means a new track replaces the current one instead of overlapping it.
        mRtcEngine.stopAudioMixing();
        //避免重复播放造成声音叠加，只能放音乐一首
        return mRtcEngine.startAudioMixing(mUri, false, 1, 0);
    }

    /**
     * Stops playing and mixing the music file.
     */
    @Override
    public void stopAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
        }
    }



    /**
     * Adjusts the volume of the mixed music file.
     *
     * @param volume Mixing volume.
     */
    @Override
    public void adjustAudioMixingVolume(int volume) {
        // Silently does nothing when the engine is missing.
        if (mRtcEngine != null) {
            mRtcEngine.adjustAudioMixingVolume(volume);
        }
    }

    /**
     * Pauses playing and mixing the music file.
     */
    @Override
    public void pauseAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.pauseAudioMixing();
        }
    }

    /**
     * Resumes playing and mixing the music file.
     */
    @Override
    public void resumeAudioMixing() {
        if (mRtcEngine != null) {
            mRtcEngine.resumeAudioMixing();
        }
    }

    @Override
    public long getAudioMixingDuration() {
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingDuration();
        }
        return 0;
    }

    /**
     * 播放音效
     */
    @Override
    public void playEffect() {
        // Plays the fixed asset under SOUND_ID, which leaveChannel later stops and unloads.
        if (mRtcEngine != null && mRtcEngine.getAudioEffectManager() != null) {
            int result = mRtcEngine.getAudioEffectManager().playEffect(SOUND_ID, "/assets/laugh.mp3", 0, 1d, 0d, 100, true, 0);
            LogUtil.d(TAG, "playEffect ---> soundId = " + SOUND_ID + " ---> filePath = /assets/laugh.mp3" + " ---> result = " + result);
        }
    }

    @Override
    public void playEffects(int type, String path) {
        if (mRtcEngine != null && mRtcEngine.getAudioEffectManager() != null) {
            int result = mRtcEngine.getAudioEffectManager().playEffect(type, path, 0, 1d, 0d, 100, true, 0);
            LogUtil.d(TAG, "playEffect ---> soundId = " + type + " ---> filePath = " + path + " ---> result = " + result);
        }
    }

    @Override
    public void stopEffects(int type) {
        // Stops only the effect with that id; leaveChannel stops all effects at once.
        if (mRtcEngine != null && mRtcEngine.getAudioEffectManager() != null) {
            int result = mRtcEngine.getAudioEffectManager().stopEffect(type);
            LogUtil.d(TAG, "playEffect ---> soundId = " + type + " ---> result = " + result);
        }
    }

    @Override
    public long getAudioMixingCurrentPosition() {
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingCurrentPosition();
        }
        return 0;
    }
}
