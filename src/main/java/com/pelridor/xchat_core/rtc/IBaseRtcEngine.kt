/*
 * Declares the real-time audio and video engine contract: engine setup, channel join and leave,
 * role selection, local and remote audio and video muting, camera preview and switching,
 * background audio mixing, sound effects and display views. The display types chain together:
 * addRtcDisplayView returns an RtcDisplayView, createVideoDisplayCanvas wraps one with a numeric
 * uid into a VideoDisplayCanvas, and setupRemoteVideo accepts that canvas.
 */
package com.pelridor.xchat_core.rtc

import android.content.Context
import android.view.ViewGroup

interface IBaseRtcEngine {
    fun getLogFilePath(): String?
    fun playEffects(soundId: Int, filePath: String?)
    fun stopEffects(soundId: Int)
    fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int
    fun switchCameraFacing()
    fun adjustAudioMixingVolume(volume: Int)
    fun pauseAudioMixing()
    fun stopAudioMixing()
    fun resumeAudioMixing()
    fun configEngine(roomType: Int, hostUid: Long)

    fun adjustRecordingSignalVolume(volume: Int)
    /**
     * 此方法静音或取消静音远端用户的音频流。
     *
     * @param mute 设置是否把远端语音静音。true：不接收远端语音流, false：接收远端语音流
     */
    fun setRemoteMute(mute: Boolean)
    /**
     * 获取是否静音远端音频
     */
    fun isRemoteMute(): Boolean

    fun setAudioMixingPosition(position: Int): Int
    fun getAudioMixingDuration(): Long
    fun startAudioMixing(filePath: String?): Int
    fun getAudioMixingCurrentPosition(): Long
    fun playEffect()
    fun setRole(type: Int, role: Int)

    fun muteLocalVideoStream(mute: Boolean): Int
    fun initRtcEngine(): Boolean
    fun enableLocalVideo(enable: Boolean)
    fun startPreview()
    fun setupRemoteVideo(videoDisplayCanvas: VideoDisplayCanvas)
    fun setMute(type: Int, mute: Boolean): Int

    /**
     * 是否是观众角色
     *
     * @return 是否是观众角色
     */
    fun isAudienceRole(): Boolean
    fun isLocalVideoMute(): Boolean
    /**
     * Takes the same roomType and hostUid pair as configEngine, and reports its outcome as a
     * Boolean rather than the Int results returned by the mute calls.
     */
    fun joinChannel(uid:Long,appId:String,roomId:String,roomType: Int, hostUid: Long):Boolean
    fun leaveChannel()
    fun enableLocalAudio(enable:Boolean)
    fun muteLocalAudioStream(mute:Boolean): Int
    fun stopPreview()
    fun isMute():Boolean
    fun addRtcDisplayView(
        context: Context?,
        id: Int,
        isOwner: Boolean,
        uid: String?,
        isZOrderMediaOverlay: Boolean?,
        displayViewGroup: ViewGroup?,
        layoutParams: ViewGroup.LayoutParams?
    ): RtcDisplayView

    fun createVideoDisplayCanvas(uid: Int, displayView: RtcDisplayView): VideoDisplayCanvas
}
