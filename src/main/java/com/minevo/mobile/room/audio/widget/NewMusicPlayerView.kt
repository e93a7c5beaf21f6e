/*
 * Builds a music player panel that slides in from the screen edge and routes its buttons and seek
 * bars to the shared IPlayerCore. show() starts the enter animation, which makes the panel visible
 * and starts a coroutine that polls the core's duration and position once a second. hide() runs
 * the exit animation, which stops that polling, sets the view to GONE and removes it from its
 * parent. While the view is attached it is registered with CoreManager, so the player callbacks
 * refresh the song name and play/pause icon from the core's current track.
 */
package com.minevo.mobile.room.audio.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import com.blankj.utilcode.util.ClickUtils
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.LayoutMusicPlayerViewBinding
import com.pelridor.xchat_core.bean.LocalMusicInfo
import com.pelridor.xchat_core.components.player.IPlayerCore
import com.pelridor.xchat_core.components.player.IPlayerCoreClient
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.component.BaseCustomView
import com.minevo.mobile.room.audio.activity.MusicPlayerListActivity
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils
import app.storage.ToastUtils2
import lifecycle.LifecycleOwnerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewMusicPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {
    /**
     * The layout is inflated straight into this view, because attachToParent is true.
     */
    private val binding =
        LayoutMusicPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The panel starts a full screen width off to the side, negative in right-to-left layouts, and
     * moves to 0. Lazy creation means the direction and width are read on the first show() only.
     */
    private val boxEnterAnim by lazy(LazyThreadSafetyMode.NONE) {
        ObjectAnimator.ofFloat(
            this,
            "translationX",
            if (RtlUtils.isRtl()) -Dimens.screenWidth.toFloat() else Dimens.screenWidth.toFloat(),
            0f
        ).apply {
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
            // With the delay, the panel starts moving 150 ms after show() and has arrived by about
            // 300 ms. The view stays GONE until the animation actually starts.
            startDelay = 150
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = VISIBLE
                    // Polling starts when the animation starts, not when show() is called.
                    restartProgressUpdate(true)
                }
            })
        }
    }

    private val boxExitAnim by lazy(LazyThreadSafetyMode.NONE) {
        ObjectAnimator.ofFloat(
            this,
            "translationX",
            0f,
            if (RtlUtils.isRtl()) -Dimens.screenWidth.toFloat() else Dimens.screenWidth.toFloat(),
        ).apply {
            duration = 150
            AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    restartProgressUpdate(false)
                    // Removing itself from the parent detaches the view, so onDetachedFromWindow
                    // also runs and unregisters it.
                    visibility = GONE
                    (parent as? ViewGroup)?.removeView(this@NewMusicPlayerView)
                }
            })
        }
    }

    /**
     * This holds the polling coroutine. restartProgressUpdate cancels it before any new launch, so
     * at most one loop runs at a time.
     */
    private var updateJob: Job? = null
    /**
     * This text is shown in both time fields whenever the core reports a duration of zero.
     */
    private val defaultTime = "00:00"

    init {
        visibility = GONE
        binding.voiceSeek.setOnSeekBarChangeListener(this)
        // The seek bar listener is already set, so this programmatic change reaches
        // onProgressChanged, whose volume branch ignores fromUser and passes the value to
        // seekVolume.
        binding.voiceSeek.progress = CoreManager.getCore(IPlayerCore::class.java).currentVolume
        // A maximum of 100 makes the song bar's progress a percentage of the track.
        binding.songSeek.max = 100
        binding.songSeek.setOnSeekBarChangeListener(this)
        updatePlayModeIcon(CoreManager.getCore(IPlayerCore::class.java).playMode)
        ClickUtils.applySingleDebouncing(binding.musicListMore) {
            MusicPlayerListActivity.start(context)
        }
        ClickUtils.applySingleDebouncing(binding.musicPlayPause) {
            // 停止为播放，播放为停止
            togglePlayPause() 
        }
        ClickUtils.applySingleDebouncing(binding.musicPlayNext) {
            playNext2()
        }
        ClickUtils.applySingleDebouncing(binding.musicPlayPro) {
            playPrevious2()
        }
        ClickUtils.applySingleDebouncing(binding.musicPlayMode) {
            // changePlayMode returns the new mode, and the icon is updated from that return value.
            val mode = CoreManager.getCore(IPlayerCore::class.java).changePlayMode()
            updatePlayModeIcon(mode)
        }
    }

    private fun updatePlayModeIcon(mode: Int) {
        // Mode 1 shows the loop icon, mode 2 the random icon, and any other value the list icon.
        when (mode) {
            1 -> {
                binding.musicPlayMode.setImageResource(R.drawable.ic_music_loop_mode)
            }

            2 -> {
                binding.musicPlayMode.setImageResource(R.drawable.ic_music_random_mode)
            }

            else -> {
                binding.musicPlayMode.setImageResource(R.drawable.ic_music_list_mode)
            }
        }
    }

    // 循环刷新seek进度条或者重置seek进度条
    private fun restartProgressUpdate(isStartUpdate: Boolean) {
        // The old job is cancelled first, so passing false only stops polling, while passing true
        // replaces any running loop.
        updateJob?.cancel()
        updateJob = null
        if (isStartUpdate) {
            // If no lifecycle scope is found, nothing is launched and updateJob stays null.
            updateJob = LifecycleOwnerUtils.findLifecycleScope(this)?.let {
                it.launch(Dispatchers.Main) {
                    // The loop runs until the job is cancelled, and delay is where that
                    // cancellation takes effect.
                    while (true) {
                        val allTime =
                            CoreManager.getCore(IPlayerCore::class.java).audioMixingDuration / 1000
                        val progressTime =
                            CoreManager.getCore(IPlayerCore::class.java).audioMixingCurrentPosition / 1000
                        // A zero duration resets the display and also avoids dividing by zero
                        // below.
                        if (allTime == 0L) {
                            binding.tvTotalTime.setText(defaultTime)
                            binding.tvCurrentTime.setText(defaultTime)
                            binding.songSeek.setProgress(0)
                        } else {
                            // This uses integer math. For example, a duration of 200000 ms and a
                            // position of 50000 ms give 200 s and 50 s, so progress = 50*100/200 =
                            // 25.
                            binding.songSeek.setProgress(((progressTime * 100) / allTime).toInt())
                            binding.tvCurrentTime.setText(TimeUtils.secToTime(progressTime.toInt()))
                            binding.tvTotalTime.setText(TimeUtils.secToTime(allTime.toInt()))
                        }
                        delay(1000L)
                    }
                }
            }
        }
    }

    //下一首
    private fun playNext2() {
        val playerList = CoreManager.getCore(IPlayerCore::class.java).playerListMusicInfos
        // A null or empty playlist opens the list screen instead of calling the core.
        if (playerList != null && playerList.isNotEmpty()) {
            val result = CoreManager.getCore(IPlayerCore::class.java).playNext(true)
            if (result < 0) {
                // A result of -3 shows the no-songs message, and any other negative result shows
                // the play-failed message.
                ToastUtils2.showLongToastRes(if (result == -3) R.string.s_there_are_no_songs_in_the_playlist_yet else R.string.s_play_failed)
            }
        } else {
            MusicPlayerListActivity.start(context)
        }
    }

    //播放/暂停
    private fun togglePlayPause() {
        val playerList = CoreManager.getCore(IPlayerCore::class.java).playerListMusicInfos
        if (playerList != null && playerList.isNotEmpty()) {
            // 如果手动停止了播放/播放了，就根据当前状态播放
            when (CoreManager.getCore(IPlayerCore::class.java).state) {
                1 -> {
                    CoreManager.getCore(IPlayerCore::class.java).pause()
                }

                2 -> {
                    CoreManager.getCore(IPlayerCore::class.java).play(null)
                }

                else -> {
                    val result = CoreManager.getCore(IPlayerCore::class.java).playNext(false)
                    if (result < 0) {
                        ToastUtils2.showLongToastRes(if (result == -3) R.string.s_there_are_no_songs_in_the_playlist_yet else R.string.s_play_failed)
                    } else {
                        LogUtil.d(
                            "MusicPlayerWidgetView",
                            ""
                        )
                    }
                }
            }
        } else {
            // 没有歌曲就跳转播放器列表
            MusicPlayerListActivity.start(context)
        }
    }

    //上一首
    private fun playPrevious2() {
        val playerList = CoreManager.getCore(IPlayerCore::class.java).playerListMusicInfos
        // This follows the same rules as playNext2 but calls playPrevious(true).
        if (playerList != null && playerList.isNotEmpty()) {
            val result = CoreManager.getCore(IPlayerCore::class.java).playPrevious(true)
            if (result < 0) {
                ToastUtils2.showLongToastRes(if (result == -3) R.string.s_there_are_no_songs_in_the_playlist_yet else R.string.s_play_failed)
            }
        } else {
            // 没有歌曲，跳转媒体页面
            MusicPlayerListActivity.start(context)
        }
    }

    private fun refreshCurrentMusic() {
        // The view always redraws from the core's current track, not from any callback argument.
        val currentMusicInfo = CoreManager.getCore(IPlayerCore::class.java).current
        setupMusicPlayerView(currentMusicInfo)
    }

    private fun setupMusicPlayerView(musicInfo: LocalMusicInfo?) {
        // When there is no track, placeholder text and the pause icon are shown. When there is
        // one, state 1 selects icon_music_play.
        if (musicInfo != null) {
            binding.musicName.setText(musicInfo.songName)
            binding.musicPlayPause.setImageResource(
                if (CoreManager.getCore(IPlayerCore::class.java).state == 1)
                    R.drawable.icon_music_play else R.drawable.icon_music_pause_small
            )
        } else {
            binding.musicName.setText(context.getString(R.string.todo36))
            binding.musicPlayPause.setImageResource(R.drawable.icon_music_pause_small)
        }
    }

    fun show() {
        boxEnterAnim.start()
        // Refreshing here updates the labels right away, while the enter animation is still
        // waiting out its delay.
        refreshCurrentMusic()
    }

    fun hide() {
        boxExitAnim.start()
    }

    override fun onAttachedToWindow() {
        // The view is registered only while attached, so @CoreClient callbacks stop once it leaves
        // the window. The seek bar listeners, dropped on detach, are set again here.
        CoreManager.addClient(this)
        // These set the listeners again, because onDetachedFromWindow clears them.
        binding.voiceSeek.setOnSeekBarChangeListener(this)
        binding.songSeek.setOnSeekBarChangeListener(this)
        super.onAttachedToWindow()
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onCurrentMusicUpdate(musicInfo: LocalMusicInfo?) {
        // The argument is unused, and the view reloads the current track from the core instead.
        refreshCurrentMusic()
    }

    override fun onDetachedFromWindow() {
        CoreManager.removeClient(this)
        binding.voiceSeek.setOnSeekBarChangeListener(null)
        binding.songSeek.setOnSeekBarChangeListener(null)
        // Polling stops on detach, so the coroutine never updates a view that has left the window.
        restartProgressUpdate(false)
        super.onDetachedFromWindow()
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onMusicPause(info: LocalMusicInfo?) {
        refreshCurrentMusic()
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onMusicPlaying(info: LocalMusicInfo?) {
        refreshCurrentMusic()
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onMusicStop() {
        refreshCurrentMusic()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val id = seekBar?.id
        if (id == binding.voiceSeek.id) {
            CoreManager.getCore(IPlayerCore::class.java).seekVolume(progress)
        } else if (id == binding.songSeek.id) {
            // Only user drags move playback. The polling loop's setProgress calls arrive with
            // fromUser false, so they never seek back to the position they just read.
            if (fromUser) {
                // 时长以毫秒为单位
                val allTime =
                    CoreManager.getCore(IPlayerCore::class.java).audioMixingDuration!!
                // Progress is a percentage of the duration in milliseconds. For example, progress
                // 40 with a 180000 ms track seeks to 72000.
                val target = progress.toDouble() / 100 * allTime
                CoreManager.getCore(IPlayerCore::class.java).setAudioMixingPosition(target.toInt())
            }
        }
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onRefreshPlayerList(players: List<LocalMusicInfo>?) {
        // A null or empty list leaves the display unchanged. Otherwise the first entry is shown,
        // whichever track is current.
        if (players?.isNotEmpty() == true) {
            setupMusicPlayerView(players[0])
        }
    }

    /**
     * Both tracking callbacks are empty because seeking happens continuously in onProgressChanged
     * while the user drags.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
