package com.pelridor.xchat_core.manager;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.pelridor.xchat_core.room.bean.RoomInfo;

import io.agora.rtc.mediaio.AgoraSurfaceView;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * Common contract for RTC engine wrappers. Views and video sources use Agora types directly.
 */
public interface IBaseRtcEngine {
    /**
     * 加入频道
     */
    boolean joinChannel(long uid, String channelName, RoomInfo roomInfo);

    /**
     * 初始化
     */
    boolean initRtcEngine();

    /**
     * 离开频道
     */
    void leaveChannel();

    /**
     * 配置引擎
     */
    void configEngine(RoomInfo roomInfo);

    /**
     * 初始化surfaceView
     *
     * @param context 上下文
     */
    SurfaceView createRendererView(Context context);


    /**
     * 设置本地动图
     */
    boolean setLocalView(AgoraSurfaceView surfaceView);

    /**
     * 设置角色
     *
     * @param roomType         房间类型
     * @param speakQueueOrderN 位置Id
     */
    void setRole(int roomType, int speakQueueOrderN);


    /**
     * 切换摄像热
     */
    void switchCameraFacing();

    /**
     * 打开视频预览
     */
    void startPreview(boolean start);

    /**
     * 打开摄像头
     */
    void enableLocalVideo(boolean start);

    /**
     * 设置其他用户静音状态
     */
    void setRemoteMute(boolean muted);

    /**
     * 获取其他用户是否静音状态
     */
    boolean isMute();

    /**
     * 获取自身是否静音状态（不能使用setMute），用户在"聊天"支持静音，但这是本地静音，和线上静音不同
     */
    boolean isRemoteMute();

    /**
     * 静音本地视频流。当 mute 设为 TRUE 时，sdk 停止发送本地视频流，但视频采集设备的状态不受影响。
     */
    int muteLocalVideoStream(boolean mute);

    /**
     * 停止/开始接收所有远端视频流。在加入房间前调用设置，在房间内调用重置。
     */
    int muteAllRemoteVideoStreams(boolean mute);

    /**
     * 重设接收所有远端音频流。在加入房间前调用设置，在房间内调用重置
     */
    int muteAllRemoteAudioStreams(boolean mute);

    /**
     * 重设接收指定用户的音频流。
     *
     * @return 0: 成功。<0: 失败。
     */
    int muteRemoteAudioStream(int uid, boolean mute);

    /**
     * 停止/开始播放所有远端音频和视频流
     *
     * @return 0: 成功。<0: 失败。
     */
    int muteAllRemoteAudioAndVideoStreams(boolean mute);

    /**
     * Mutes one user by uid, unlike setRemoteMute, which takes no user.
     */
    int setMute(int uid, boolean muted);

    /**
     * 设置登录完成相关的事件监听
     */
    void setOnLoginCompletionListener(OnLoginCompletionListener onLoginCompletionListener);

    /**
     * 设置视频参数
     */
    int setVideoSource(IVideoSource videoSource);

    /**
     * Streams are named by a String id here, not by the numeric uids used elsewhere.
     */
    void stopPlayingStream(String streamId);

    /**
     * 播放声音
     */
    public void playEffect();

    /**
     * Local and remote video are both bound through a VideoDisplayCanvas made by
     * createVideoDisplayCanvas.
     */
    void setupLocalVideo(VideoDisplayCanvas displayCanvas);

    /**
     * 播放音效
     *
     * @param soundId 音效ID
     * @param filePath 文件路径
     */
    void playEffects(int soundId, String filePath);

    /**
     * 停止播放音效
     *
     * @param soundId 音效ID
     */
    void stopEffects(int soundId);

    /**
     * 是否为听众身份
     */
    boolean isAudienceRole();

    /**
     * 本地视频是否静音
     */
    boolean isLocalVideoMute();

    /**
     * 订阅其他房间
     */
    int subscribeOtherChannel(long otherChannelUid, boolean sub);

    void setupRemoteVideo(VideoDisplayCanvas videoCanvas);

    /**
     * The uid is an int here, while joinChannel takes a long, so callers must narrow it.
     */
    VideoDisplayCanvas createVideoDisplayCanvas(int uid, RtcDisplayView rtcDisplayView);



    /**
     * 添加RtcDisplayView
     *
     * @param context         上下文
     * @param uid             当前用户的uid
     * @param isLocal         是否是本地的
     * @param sourcePage      消息的source page
     * @param isRemoteVideoMute   远端视频流是否被静音
     * @param parentView      父布局
     * @param layoutParams    布局样式
     * @return 视图
     */
    RtcDisplayView addRtcDisplayView(Context context, int uid, boolean isLocal, String sourcePage, Boolean isRemoteVideoMute, ViewGroup parentView, ViewGroup.LayoutParams layoutParams);

    /**
     * 开启音效
     *
     * @param path     音效路径
     * @param loopback 是否循环播放
     * @param replace  是否替换音轨
     */
    int startAudioMixing(String path, boolean loopback, int replace);

    /**
     * 停止播放音效
     */
    void stopAudioMixing();

    /**
     * 恢复播放音效
     */
    void resumeAudioMixing();

    /**
     * 暂停播放音效
     */
    void pauseAudioMixing();

    /**
     * 调节音效混音音量
     *
     * @param volume 音量
     */
    void adjustAudioMixingVolume(int volume);

    /**
     * 调节 SDK 录音音量。
     *
     * @param volume 录音信号音量, 范围为0~400: <ul> <li>0：静音 </li> <li>100：原始音量 </li> <li>400：最大可为原始音量的 4
     *               倍(自带溢出保护) </li> </ul>
     */
    void adjustRecordingSignalVolume(int volume);

    /**
     * 获取音效混音文件的播放进度。
     */
    long getAudioMixingCurrentPosition();

    /**
     * 获取日志路径
     */
    String getLogFilePath();

    /**
     * 获取音效混音文件的长度。
     */
    long getAudioMixingDuration();

    /**
     * 设置音效混音文件的播放进度
     *
     * @param position 进度
     */
    int setAudioMixingPosition(int position);
}
