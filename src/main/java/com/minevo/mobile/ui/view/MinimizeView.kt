/*
 * Shows a floating, draggable room widget and keeps its visibility in step with the room state.
 * When the context is a MainActivity, it collects a Boolean flow from AvRoomDataManager: true
 * binds the current room's title and the owner's spinning avatar, and false hides the widget. It
 * also hides on chat-room event code 2. Touch handling runs in order: ACTION_DOWN records the
 * start positions and bounds, ACTION_MOVE drags within them, and ACTION_UP opens the current room
 * if the press was short. The close button exits the room and hides the widget.
 */
package com.minevo.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.erban.databinding.LayoutWidgetMinimizeBinding
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.model.AvRoomModel
import com.pelridor.xchat_core.utils.ImageLoadUtils
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import callback.RequestCallback

/**
 * Description: 房间缩小的时候显示，   通过MainActivity显示
 */
class MinimizeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var delegate: MainUiCallback? by weak()

    private lateinit var binding: LayoutWidgetMinimizeBinding

    private val roomModel = AvRoomModel()

    /**
     * Read once in init and never updated, so the drag bounds follow the screen size measured at
     * construction.
     */
    private val screenWidth: Int
    private val screenHeight: Int
    private val statusBarHeight: Int

    private var touchStartRawX = 0F//初始化触摸的位置
    private var touchStartRawY = 0F//初始化触摸的位置
    /** 每次手指按下的时候，记录初始viewX,Y */
    private var viewStartX = 0F//初始化
    private var viewStartY = 0F//初始化
    /**
     *  xy移动最大值
     */
    private var maxX = 0
    private var maxY = 0
    /**
     * 触摸点击时间
     */
    private var touchDownTime = 0L

    /**
     * A press counts as a tap when ACTION_UP comes within this many milliseconds of ACTION_DOWN,
     * however far the finger moved.
     */
    private val clickThresholdMs: Int = 150 //点击的判定时间范围

    init {
        screenWidth = DisplayUtils.getScreenWidth(context)
        screenHeight = DisplayUtils.getScreenHeight(context)
        binding = LayoutWidgetMinimizeBinding.inflate(LayoutInflater.from(context), this, true)
        /**
         * 获取状态栏高度
         */
        statusBarHeight = DisplayUtils.getStatusBarH(context)

        // The view has not been laid out yet, so width is 0 here and maxX equals screenWidth.
        // ACTION_DOWN recomputes the bounds with the real width.
        computeBounds()

        //**  订阅房间状态变化 **//
        if (context is MainActivity) {
            // The collection runs in the activity's lifecycleScope. If the flow is null, the
            // coroutine ends without collecting anything.
            context.lifecycleScope.launch {
                val roomMinimizeMutableSharedFlow = AvRoomDataManager.get().roomMinimizeMutableSharedFlow
                roomMinimizeMutableSharedFlow?.collect(RoomVisibilityCollector(this@MinimizeView))
            }

            /**
             * 收到对应的聊天室事件时隐藏
             */
            val disposable: Disposable = IMNetEaseManager.get().subscribeChatRoomEventObservable { event ->
                when (event.event) {
                    2 -> visibility = View.GONE
                }
            }
            // Adding the subscription to the activity's container ties its disposal to that
            // container. If mDisposable is null, the subscription is not added anywhere.
            context.mDisposable?.add(disposable)
        }
        binding.ivClose.setOnClickListener { exitRoomAndHide() }
    }

    private fun exitRoomAndHide() {
        roomModel.exitRoom(object : RequestCallback<String>() {
            override fun onSuccess(data: String?) {
            }

            override fun onFail(code: Int, error: String?) {
                super.onFail(code, error)
            }
        })
        // The widget hides at once rather than waiting for exitRoom, and neither callback does
        // anything beyond the super call.
        visibility = GONE
    }

    private fun showMinimizedRoom(avatarUrl: String, title: String) {
        visibility = VISIBLE
        binding.tvTitle.text = title

        // Clearing the animation first keeps repeated shows from stacking rotations.
        binding.imgHeader.clearAnimation()
        val animationSet = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
        animationSet.interpolator = LinearInterpolator()
        binding.imgHeader.startAnimation(animationSet)
        // The avatar is loaded only while the activity is alive. The title and rotation are still
        // applied either way.
        if (ActivityUtils.isActivityAlive(context)) {
            ImageLoadUtils.loadAvatar(binding.imgHeader.context, avatarUrl, binding.imgHeader, true)
        }
    }

    private fun bindRoomInfo(roomInfo: RoomInfo) {
        binding.tvErbanNo.text = roomInfo.erbanNo.toString()
        val roomOwnerUserInfo = AvRoomDataManager.get().roomOwnerUserInfo
        // Without owner info the widget stays hidden, even when the flow asked for it to be
        // visible.
        if (roomOwnerUserInfo != null) {
            showMinimizedRoom(
                    roomOwnerUserInfo.avatar,
                    if (StringUtils.isNotEmpty(roomInfo.title)) roomInfo.title else context.getString(R.string.app_name))
        } else {
            visibility = View.GONE
        }
    }

    private fun computeBounds() {
        maxX = screenWidth - width
        // maxY leaves 40dp at the bottom, and onDrag subtracts the view height again. For example,
        // with a screen height of 2000px, 40dp equal to 120px and a height of 150px, the top edge
        // stops at 1730.
        maxY = screenHeight - Dimens.dpToPx(40)
    }

    /**
     * 滑动逻辑处理
     */
    private fun onDrag(event: MotionEvent) {
        //偏移量 = 当前点击位置x - 起始位置x的值,getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
        var mDeltaX = event.rawX - touchStartRawX
        var mDeltaY = event.rawY - touchStartRawY
        //最终停留的位置 = 初始化时的位置 + 偏移量；
        var mFinalX: Float = viewStartX + mDeltaX
        var mFinalY: Float = viewStartY + mDeltaY
        // The new position is the view's start position plus the finger's raw offset. For example,
        // with maxX = 1080 - 200 = 880, a computed x of 950 clamps to 880 and a computed x of -30
        // clamps to 0.
        if (mFinalX < 0) {
            mFinalX = 0F
        }
        if (mFinalX > maxX) {
            mFinalX = maxX.toFloat()
        }

        // Dragging cannot move the top edge above the status bar.
        if (mFinalY < statusBarHeight) {
            mFinalY = statusBarHeight.toFloat()
        }
        if (mFinalY > maxY - height) {
            mFinalY = (maxY - height).toFloat()
        }
        x = mFinalX
        y = mFinalY
    }

    /**
     * 触摸落点处理
     * 记录控件与触摸点的初始位置
     */
    private fun recordTouchDown(event: MotionEvent) {
        //记录初始位置
        viewStartX = x
        viewStartY = y
        touchStartRawX = event.rawX
        touchStartRawY = event.rawY
    }

    /**
     * 聊天室入口
     *
     * 短按时进入当前房间
     */
    private fun openRoom() {
        // For example, an UP 200ms after DOWN returns here, so the gesture ends as a drag with no
        // navigation.
        if (System.currentTimeMillis() - touchDownTime >= clickThresholdMs) return
        // 当前窗口不可见
        if (visibility != View.VISIBLE) return

        // If there is no current room info, the tap does nothing.
        val roomInfo = AvRoomDataManager.get()?.currentRoomInfo
        roomInfo?.let {
            RoomNavigator.startRoom(context, roomInfo.uid, roomInfo.type, roomInfo.title, roomInfo.avatar)
        }
    }

    override fun onDetachedFromWindow() {
        // The binding is released before the superclass detaches the view.
        binding.unbind()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownTime = System.currentTimeMillis()
                    recordTouchDown(event)
                    computeBounds()
                }
                MotionEvent.ACTION_MOVE -> onDrag(event)
                MotionEvent.ACTION_UP -> openRoom()
            }
            // Every non-null event is consumed, so this view keeps receiving the MOVE and UP
            // events that follow a DOWN.
            return true
        }
        return false
    }

    /**
     *  根据最小化状态显示或隐藏
     */

    private class RoomVisibilityCollector(private val view: MinimizeView) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleMinimizeState(value)
        }

        /**
         * A true value with no current room info still hides the widget.
         */
        private suspend fun handleMinimizeState(visible: Boolean) {
            if (visible && AvRoomDataManager.get().currentRoomInfo != null) {
                val roomInfo = AvRoomDataManager.get().currentRoomInfo
                view.bindRoomInfo(roomInfo)
            } else {
                view.visibility = View.GONE
            }
        }
    }

    companion object
}
