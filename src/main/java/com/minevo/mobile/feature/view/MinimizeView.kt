/*
 * Shows a draggable floating bar for a minimized room, with the room number, the room title and
 * the owner's avatar turning on a rotation animation. When created inside MainActivity, it
 * collects the room-minimize flow to show or hide itself. It also hides on chat room events of
 * type 2, handing that subscription to the activity's disposables. onTouchEvent records the press
 * point and bounds, moveDelegate keeps the bar between the screen edges and the status bar, and a
 * release soon after the press reopens the current room. Tapping minimizeImage exits the room,
 * stops DaemonService and hides the bar.
 */
package com.minevo.mobile.feature.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.net.callback.DataCallBack
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.pelridor.erban.databinding.LayoutWidgetMinimizeBinding
import com.pelridor.xchat_core.bean.AvRoomModel
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.service.DaemonService
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak
import kotlinx.coroutines.launch
import app.storage.StringUtils

/**
 * 房间最小化的展示
 */
class MinimizeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var delegate: VipLevelMarker? by weak()

    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Position of the view at press time; each move adds the finger's offset since the press to
     * this, not to the current position.
     */
    private var actualX = 0f
    private var actualY = 0f
    /**
     * Recomputed on every press, because width is still 0 when init first computes them.
     */
    private var maxX = 0
    private var maxY = 0
    /**
     * Set on ACTION_DOWN and compared with touchDownMax in milliseconds on ACTION_UP.
     */
    private var touchDownTime = 0L
    /**
     * Used only to exit the room from the close button.
     */
    private val roomMService: AvRoomModel = AvRoomModel()

    /**
     * 这个触摸事件 手指点击到松手，小于这个阈值说明是点击，大于认为是移动操作
     */
    private val touchDownMax = 150

    private val screenWidth = ScreenUtils.getScreenWidth()


    private val screenHeight = ScreenUtils.getScreenHeight()

    private var binding: LayoutWidgetMinimizeBinding

    private var statusBarHeight = 0

    init {
        // The binding is attached straight to this ConstraintLayout as its content.
        binding = LayoutWidgetMinimizeBinding.inflate(LayoutInflater.from(context), this, true)

        // Used as the top limit when dragging.
        statusBarHeight = ImmersionBar.getStatusBarHeight(context)


        adjustBoundsDelegate()
        // Outside MainActivity no subscriptions are made, and the view reacts only to touches and
        // the close button.
        if (context is MainActivity) {
            context.lifecycleScope.launch {
                // Collection runs in the activity's lifecycleScope, so it ends when the activity
                // is destroyed; if the flow is null, nothing is collected.
                AvRoomDataManager.get().roomMinimizeMutableSharedFlow?.collect{
                    // The view is shown only when the flow emits true and a current room with a
                    // known owner exists; any other emission hides it.
                    if(it!! && AvRoomDataManager.get().currentRoomInfo != null){
                        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
                        bindRoomInfo(currentRoomInfo)
                    }else {
                        visibility = GONE
                    }
                }
            }
            // The returned disposable goes to the activity's mCompositeDisposable; if that is
            // null, it is not added there.
            val disposable = IMNetEaseManager.get().subscribeChatRoomEventObservable {
                // 收到类型为 2 的房间事件时隐藏
                if (it.event == 2) {
                    visibility = GONE
                }
            }
            context.mCompositeDisposable?.add(disposable)
        }
        binding.minimizeImage.setOnClickListener { closeAndExitRoom() }
    }


    /**
     * 计算一下最大的边界
     */
    private fun adjustBoundsDelegate() {
        // Before layout, width is 0, so the call from init gives maxX equal to the screen width,
        // e.g. 1080; on a press with width 300 it becomes 780. maxY leaves 40dp at the bottom, and
        // moveDelegate subtracts the view height from it again.
        maxX = screenWidth - width
        maxY = screenHeight - Dimens.dpToPx(40)
    }

    companion object

    private fun closeAndExitRoom() {
        // The exit result is ignored; the service is stopped and the bar hidden right away,
        // without waiting for the callback.
        roomMService.exitRoom(object : DataCallBack<String>() {
            override fun onFail(code: Int, error: String?) {
                super.onFail(code, error)
            }

            override fun onSuccess(data: String?) {

            }

        })
        context.stopService(Intent(context, DaemonService::class.java))
        visibility = GONE
    }

    private fun bindRoomInfo(roomInfo: RoomInfo) {
        binding.titleText.text = roomInfo.erbanNo.toString()
        // 房主信息
        val currentMember = AvRoomDataManager.get().roomOwnerUserInfo
        // Without owner info the bar stays hidden even though the flow asked to show it.
        if (currentMember != null) {
            val avatar: String = currentMember.avatar
            // An empty room title falls back to the app name.
            val title = if (StringUtils.isNotEmpty(roomInfo.title)) {
                roomInfo.title
            } else {
                context.getString(R.string.app_name)
            }
            showRoomView(avatar, title)
        } else {
            visibility = GONE
        }

    }

    private fun showRoomView(avatarUrl: String, title: String) {

        visibility = VISIBLE
        binding.subtitleText.text = title
        // Clearing first restarts the rotation from its start on every bind.
        binding.closeImage.clearAnimation()
        binding.closeImage.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.rotate_anim
            ).apply {
                interpolator = LinearInterpolator()
            }
        )
        // The avatar is loaded only while the hosting activity is alive.
        if (ActivityUtils.isActivityAlive(context)) ImageLoadUtils.loadAvatar(
            binding.closeImage.context,
            avatarUrl,
            binding.closeImage,
            true
        )
    }

    private fun touchDownDelegate(event: MotionEvent) {
        touchDownX = event.rawX
        touchDownY = event.rawY
        actualX = this.getX()
        actualY = this.getY()
    }

    private fun moveDelegate(event: MotionEvent) {
        // Example: actualX 100, pressed at rawX 500, now at rawX 450, gives 50; the result is then
        // clamped between 0 and maxX.
        var moveX: Float = actualX + event.rawX - touchDownX
        if (moveX < 0) {
            moveX = 0f
        }
        setX(moveX.coerceAtMost(maxX.toFloat()))

        var moveY: Float = actualY + event.rawY - touchDownY
        // Example: screen height 2000 and 40dp as 120px give maxY 1880; with height 200 the lowest
        // allowed Y is 1680, and the highest is statusBarHeight.
        if (moveY < statusBarHeight) {
            moveY = statusBarHeight.toFloat()
        }
        setY(moveY.coerceAtMost((maxY - height).toFloat()))
    }


    private fun internalUpEvent() {
        // A tap is judged by elapsed time alone, not distance, so a drag released within
        // touchDownMax also reopens the room.
        if (System.currentTimeMillis() - touchDownTime < touchDownMax) {
            if (visibility != VISIBLE) return
            val roomInfo = AvRoomDataManager.get()?.currentRoomInfo

            roomInfo?.let {
                // Reopens the current room with its uid, type, title and avatar; nothing happens
                // if there is no current room.
                RoomLauncher.start( context, it.uid, it.getType(), it.title, it.avatar )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true for every non-null event keeps the move and up events of the gesture
        // coming to this view.
        event ?: return false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The order matters: time and start point are saved first, then the bounds are
                // refreshed with the measured width before any move uses them.
                touchDownTime = System.currentTimeMillis()
                touchDownDelegate(event)
                adjustBoundsDelegate()
            }
            MotionEvent.ACTION_UP -> {
                internalUpEvent()
            }
            MotionEvent.ACTION_MOVE -> {
                moveDelegate(event)
            }
            else -> {}
        }
        return true
    }
}
