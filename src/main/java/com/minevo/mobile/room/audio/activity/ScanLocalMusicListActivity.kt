/*
 * Shows the device's local music list and lets a tapped row be added to the player list. Reading
 * or scanning is gated on audio read permission: READ_MEDIA_AUDIO on API 33 and up,
 * READ_EXTERNAL_STORAGE below that. Data arrives two ways. initData subscribes to the list the
 * player core already holds, and a scan started by startScan reports back later through
 * onRefreshLocalMusic. isScanning and the refresh icon's rotation mark a scan this screen is
 * waiting on; every refresh callback stops them.
 */
package com.minevo.mobile.room.audio.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.widget.AppCompatImageView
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
import com.minevo.mobile.room.audio.adapter.LocalMusicListAdapter
import app.storage.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.CollectionUtils

/**
 * 扫描本地音乐
 */
@CreatePresenter(AccountBillPresenter::class)
class ScanLocalMusicListActivity :
    BaseMvpListActivity<LocalMusicListAdapter, BillView, AccountBillPresenter>(), IMvpBaseView {
    private var refreshButton: AppCompatImageView? = null
    private var emptyLayout: LinearLayout? = null
    /**
     * True only between startRotateAnimation and stopRotateAnimation. onRefreshLocalMusic reads it
     * to decide whether a completion toast is shown.
     */
    private var isScanning: Boolean = false

    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * activity is started. A grant goes straight to startScan, not initData, so after a grant the
     * list first fills from the scan callback.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                startScan()
            } else {
                ToastUtils2.showLongToastRes(R.string.tip_permission_storage)
            }
        }

    /**
     * 开始旋转动画
     */
    private fun startRotateAnimation() {
        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_fast_anim)
        rotateAnimation.interpolator = LinearInterpolator()
        if (refreshButton != null) {
            refreshButton!!.startAnimation(rotateAnimation)
        }
        isScanning = true
    }

    // 检查存储权限
    private fun checkPermission(): Boolean {
        // Returns true only if the permission is already held. Otherwise it launches the request
        // and returns false, so callers skip their work and the launcher callback picks up later.
        val permissionState = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_AUDIO
            )

            else -> ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        return if (permissionState == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            when {
                // 申请读取音频权限
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> permissionLauncher.launch(
                    Manifest.permission.READ_MEDIA_AUDIO
                )

                else -> permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // False even though the request dialog is still pending.
            false
        }
    }

    /**
     * 停止旋转动画
     */
    private fun stopRotateAnimation() {
        if (refreshButton != null) {
            refreshButton!!.clearAnimation()
        }
        isScanning = false
    }

    private fun initData() {
        val core = CoreManager.getCore(IPlayerCore::class.java)
        // The core may already be scanning when this screen opens. In that case the spinner is
        // resumed so that scan's refresh callback stops it.
        if (core.isRefresh) {
            startRotateAnimation()
        }
        val takeUntil = CoreManager.getCore(IPlayerCore::class.java).requestLocalMusicInfos()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (recyclerView.isComputingLayout) {
                    return@subscribe//防止崩溃
                }
                // An empty result only reveals the empty layout. onRefreshLocalMusic hides it
                // again once a scan returns items. The list, empty or not, still goes to
                // handleListResult with the hint text and the refresh icon.
                if (it.isEmpty()) {
                    // 显示空布局
                    if (emptyLayout != null) {
                        emptyLayout!!.visibility = View.VISIBLE
                    }
                }
                handleListResult(it, getString(R.string.s_click_the_upper_right_corner), R.drawable.icon_music_refresh_big)
            }, {

            })
        addDisposable(takeUntil)
    }

    private fun startScan() {
        val core = CoreManager.getCore(IPlayerCore::class.java)
        // A tap while the core is scanning only shows a toast. No second refresh is requested and
        // the spinner is left running.
        if (core.isRefresh) {
            toast(getString(R.string.s_scanning))
            return
        }
        startRotateAnimation()
        toast(getString(R.string.s_start_scanning))
        // The scanned list is not returned here; it arrives asynchronously in onRefreshLocalMusic.
        core.refreshLocalMusic(null)
    }

    override fun onListenersPrepared() {
        adapter.onItemChildClickListener = this
    }

    override fun onViewsFound() {
        refreshButton = findViewById(R.id.iv_refresh_btn)
        emptyLayout = findViewById(R.id.empty_bg)
        // The refresh icon and the empty layout both run the same permission-gated scan.
        refreshButton?.setOnClickListener {
            if (checkPermission()) {
                startScan()
            }
        }
        emptyLayout?.setOnClickListener {
            if (checkPermission()) {
                startScan()
            }
        }
    }

    override fun showNetworkError() {
    }

    override fun showNoDataMessage(message: CharSequence?) {
    }

    override fun loadData() {
        // Without permission nothing loads now. If the user grants it, the launcher starts a scan
        // instead.
        if (checkPermission()) {
            initData()
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.s_my_player)
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        permissionLauncher.unregister()
        if (refreshButton != null) {
            refreshButton!!.clearAnimation()
        }
        super.onDestroy()
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val mDataList: List<LocalMusicInfo> = (this.adapter as LocalMusicListAdapter).data
        // Drops stale or out-of-range positions, for example position 5 when the adapter holds
        // only 3 items.
        if (mDataList.isEmpty() || position < 0 || position >= mDataList.size) {
            return
        }
        val item = mDataList[position]
        if (item != null) {
            CoreManager.getCore(IPlayerCore::class.java).addMusicToPlayerList(item)
        }
    }

    @CoreClient(coreClientClass = IIMLoginClient::class)
    fun onKickedOut(code: StatusCode) {
        // Being kicked out of the IM login closes this screen.
        finish()
    }

    @CoreClient(coreClientClass = IPlayerCoreClient::class)
    fun onRefreshLocalMusic(localMusicInfoList: List<LocalMusicInfo>?) {
        // Runs on Main so the views are touched on the UI thread whatever thread delivered the
        // callback.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!localMusicInfoList.isNullOrEmpty()) {
                // 隐藏空布局
                if (emptyLayout != null) {
                    emptyLayout!!.visibility = View.GONE
                }
            }
            // With isScanning true, a null or empty list gives empty_s_scanning_completed1 and a
            // non-empty list gives s_scanning_completed. When not scanning the value is -1, which
            // the resId > 0 check turns into no toast.
            val resId = when {
                isScanning -> {
                    val s = when (CollectionUtils.isEmpty(localMusicInfoList)) {
                        true -> R.string.empty_s_scanning_completed1
                        else -> R.string.s_scanning_completed
                    }
                    s
                }
                else -> {
                    -1
                }
            }
            if (resId > 0) {
                toast(resId)
            }
            // The spinner is stopped before the layout check below. That way a skipped update
            // during a layout pass still does not leave it spinning.
            stopRotateAnimation()
            if (recyclerView.isComputingLayout) {
                return@launch//防止崩溃
            }

            // The null list is passed on unchanged, with the same hint text and icon that initData
            // uses.
            handleListResult(localMusicInfoList, getString(R.string.s_click_the_upper_right_corner), R.drawable.icon_music_refresh_big)
        }
    }

    override fun initStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_local_music_list
    }

    override fun createAdapter(): LocalMusicListAdapter {
        return LocalMusicListAdapter()
    }

    override fun onBackClickHook() {
        // The back-click hook runs the same permission-gated scan as the refresh icon.
        if (checkPermission()) {
            startScan()
        }
    }
}
