/*
 * Shows the player's playlist of local music and lets the user play, remove and pause tracks and
 * open a volume dialog. loadData asks IPlayerCore for the list, fills the adapter on the main
 * thread, then reads the current track into currentMusicInfo and redraws the header. After that,
 * the @CoreClient methods keep the list and the header in step with player events. A tapped row is
 * remembered in selectedPosition before the permission check, so the permission result can still
 * start that track once access is granted.
 */
package com.minevo.mobile.room.audio.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.StatusCode
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.LocalMusicInfo
import com.pelridor.xchat_core.components.login.IIMLoginClient
import com.pelridor.xchat_core.components.player.IPlayerCore
import com.pelridor.xchat_core.components.player.IPlayerCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.contract.BillView
import com.minevo.mobile.contract.presenter.AccountBillPresenter
import com.minevo.mobile.room.audio.adapter.MusicPlayerListAdapter
import com.minevo.mobile.room.audio.widget.VoiceSeekDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.storage.ToastUtils2

@CreatePresenter(AccountBillPresenter::class)
class MusicPlayerListActivity :
    BaseMvpListActivity<MusicPlayerListAdapter, BillView, AccountBillPresenter>(),
    IMvpBaseView {

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MusicPlayerListActivity::class.java))
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; the Boolean result goes to onAudioPermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onAudioPermissionResult(it)
        }
    private var playPauseButton: AppCompatImageView? = null
    private var songNameView: AppCompatTextView? = null
    private var artistNameView: AppCompatTextView? = null
    private var emptyBackground: LinearLayout? = null
    /**
     * Last track reported by the player; null makes updateCurrentSongView show the placeholder
     * header.
     */
    private var currentMusicInfo: LocalMusicInfo? = null
    /**
     * Stays -1 until the first row tap; afterwards it holds the latest tapped position, even if
     * that tap was blocked by a missing permission.
     */
    private var selectedPosition = -1

    override fun onViewsFound() {
        playPauseButton = findViewById(R.id.iv_music_play_pause_btn)
        songNameView = findViewById(R.id.tv_song_name)
        artistNameView = findViewById(R.id.tv_artist_name)
        emptyBackground = findViewById(R.id.empty_bg)
        playPauseButton?.setOnClickListener { togglePlayback() }
        findViewById<AppCompatImageView>(R.id.iv_music_adjust_voice)?.setOnClickListener {
            showVolumeDialog()
        }
    }

    /**
     * The toolbar's right button goes through onBackClickHook, which opens the scan screen rather
     * than going back.
     */
    override fun onListenersPrepared() {
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        toolbar.setOnRightImgBtnClickListener { onBackClickHook() }
    }

    /**
     * Does nothing when no player core is available. The subscription goes to addDisposable, and a
     * failed request leaves the list and header as they were.
     */
    override fun loadData() {
        if (CoreManager.getCore(IPlayerCore::class.java) == null) return
        addDisposable(
            CoreManager.getCore(IPlayerCore::class.java)
                .requestPlayerListLocalMusicInfos()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    emptyBackground?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    handleListResult(it, getString(R.string.s_click_the_upper_right_corner), R.mipmap.ic_music_empty)
                    // The current track is read after the list arrives, so the header matches the
                    // player even if no playing event has come in yet.
                    currentMusicInfo = CoreManager.getCore(IPlayerCore::class.java).current
                    updateCurrentSongView()
                }, {
                })
        )
    }

    override fun createAdapter(): MusicPlayerListAdapter {
        return MusicPlayerListAdapter()
    }

    override fun getTitleText(): String {
        return getString(R.string.s_my_player)
    }

    /**
     * Refresh and paging are off because the whole playlist arrives in one result.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_music_player_list
    }

    /**
     * The child click asks the player to remove that track; this method does not change the
     * adapter itself. The bounds check skips positions that no longer exist.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (position in this.adapter.data.indices) {
            this.adapter.data[position]?.let {
                CoreManager.getCore(IPlayerCore::class.java).deleteMusicFromPlayerList(it)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Saved before the permission check: tapping row 3 without access stores 3, launches the
        // request and returns, and a later grant plays row 3.
        selectedPosition = position
        if (!checkAudioPermission()) return
        if (position in this.adapter.data.indices) {
            this.adapter.data[position]?.let { CoreManager.getCore(IPlayerCore::class.java).play(it) }
        }
    }

    override fun onBackClickHook() {
        startActivity(Intent(this, ScanLocalMusicListActivity::class.java))
    }

    override fun initStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    /**
     * Closes this screen when the login client reports a kick-out.
     */
    @CoreClient(coreClientClass = IIMLoginClient::class)
    fun onKickedOut(code: StatusCode) {
        finish()
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onRefreshPlayerList(playerListMusicInfoList: List<LocalMusicInfo>?) {
        // Runs on the main dispatcher so the view and adapter updates happen on the UI thread,
        // whatever thread sends the callback.
        lifecycleScope.launch(Dispatchers.Main) {
            // The empty background is shown only when the refreshed playlist is empty or null.
            emptyBackground?.visibility = if (playerListMusicInfoList.isNullOrEmpty()) View.VISIBLE else View.GONE
            handleListResult(
                playerListMusicInfoList,
                getString(R.string.s_click_the_upper_right_corner),
                R.mipmap.ic_music_empty,
            )
        }
    }

    /**
     * Only stores the track; the header changes on the next event that calls
     * updateCurrentSongView.
     */
    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onCurrentMusicUpdate(localMusicInfo: LocalMusicInfo?) {
        currentMusicInfo = localMusicInfo
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onMusicPlaying(localMusicInfo: LocalMusicInfo?) {
        currentMusicInfo = localMusicInfo
        updateCurrentSongView()
        // Rebinds every row so each one reflects the new current track.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onMusicStop() {
        // Clearing the track makes the header fall back to the placeholder text and the pause
        // icon.
        currentMusicInfo = null
        updateCurrentSongView()
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onMusicPause(localMusicInfo: LocalMusicInfo?) {
        currentMusicInfo = localMusicInfo
        updateCurrentSongView()
    }

    /**
     * Both are empty overrides, so the base list screen shows nothing for a network error or an
     * empty message.
     */
    override fun showNetworkError() = Unit

    override fun showNoDataMessage(message: CharSequence?) = Unit

    /**
     * From API 33 (TIRAMISU) the check uses READ_MEDIA_AUDIO; on older versions it uses
     * READ_EXTERNAL_STORAGE.
     */
    private fun checkAudioPermission(): Boolean {
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_AUDIO,
            )
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
        if (granted == PackageManager.PERMISSION_GRANTED) return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
        else permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Returns false once the request is launched, so the caller stops; playback resumes only
        // in onAudioPermissionResult.
        return false
    }

    private fun updateCurrentSongView() {
        currentMusicInfo?.let {
            songNameView?.text = it.songName
            // State 1 selects icon_music_play_big; every other state, and the empty case, uses
            // icon_music_pause.
            playPauseButton?.setImageResource(
                // state 1: playing
                if (CoreManager.getCore(IPlayerCore::class.java).state == 1) {
                    R.mipmap.icon_music_play_big
                } else {
                    R.mipmap.icon_music_pause
                },
            )
            artistNameView?.text = it.artistNames
        } ?: run {
            songNameView?.text = getString(R.string.todo36)
            artistNameView?.text = ""
            playPauseButton?.setImageResource(R.mipmap.icon_music_pause)
        }
    }

    private fun onAudioPermissionResult(granted: Boolean) {
        if (granted) {
            // -1 means no row was ever tapped; the bounds check covers a list that changed while
            // the permission dialog was open.
            if (selectedPosition == -1) return
            if (selectedPosition in adapter.data.indices) {
                adapter.data[selectedPosition]?.let {
                    CoreManager.getCore(IPlayerCore::class.java).play(it)
                }
            }
        } else {
            // On denial nothing plays, and a long toast explains that storage permission is
            // needed.
            ToastUtils2.showLongToastRes(R.string.tip_permission_storage)
        }
    }

    private fun showVolumeDialog() {
        VoiceSeekDialog(this).show()
    }

    private fun togglePlayback() {
        if (CoreManager.getCore(IPlayerCore::class.java) == null) return
        // 1: playing, 2: paused
        when (CoreManager.getCore(IPlayerCore::class.java).state) {
            1 -> CoreManager.getCore(IPlayerCore::class.java).pause()
            2 -> {
                if (CoreManager.getCore(IPlayerCore::class.java).play(null) < 0) {
                    toast(getString(R.string.s_play_failed))
                }
            }

            else -> {
                val position = CoreManager.getCore(IPlayerCore::class.java).playNext(false)
                if (position < 0) {
                    // -3: the playlist is empty
                    if (position == -3) {
                        toast(getString(R.string.s_there_are_no_songs_in_the_playlist_yet))
                    } else {
                        toast(getString(R.string.s_play_failed))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the launcher before the base class tears down the activity.
        permissionLauncher.unregister()
        super.onDestroy()
    }
}
