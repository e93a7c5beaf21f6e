/*
 * Shows the room's microphone seats in a grid and switches its layout between the eight-seat
 * arrangement and the others. It also places one ImageView over each seat to play face animations.
 * Two sources drive it, both connected on attach and released on detach: room events from the
 * chat-room observable, which refresh single seats or start wave animations, and face events,
 * received because the view registers itself with CoreManager. A model change runs updateUiModel,
 * then applySeatsLayout, which resets the seats. Half a second later updateMicPointMap measures
 * every seat, publishes the points to AvRoomDataManager and creates the missing face overlays.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.qualerix.androidx.widget.MicroWaveView
import com.pelridor.erban.databinding.LayoutAudioRoomPkBinding
import com.pelridor.xchat_core.bean.FaceReceiveInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.PkStateManager
import com.pelridor.xchat_core.components.face.IFaceCore
import com.pelridor.xchat_core.components.face.IFaceCoreClient
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_framework.coremanager.CoreClient as CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.holder.BaseMicrophoneSeatViewHolder
import com.minevo.mobile.room.avroom.other.RoomMicListener
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.view.microview.MicrophoneSeatsGridLayoutManager
import com.minevo.mobile.view.microview.MicrophoneSeatsType
import com.minevo.mobile.view.microview.MicrophoneSeatsView

import delegates.propertyDelegate
import face.anim.AnimFaceFactory
import io.reactivex.disposables.Disposable
import room.mic.seats.MicSeatsAdapterImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callers can name the callback type through this alias, and it is the same type as
 * MicrophoneSeatsCallback.
 */
typealias MicrophoneSeatsViewWrapperLayoutDelegate = MicrophoneSeatsCallback

/**
 * 麦位容器控件
 */
class MicrophoneSeatsViewWrapperLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseMicroView(context, attrs, defStyleAttr) {

    /**
     * Holds the inflated layout: ervPkList becomes seatsView, pkGroup is shown only for SeatsOf8,
     * and avatarHeadWearView anchors the pk host's face overlay.
     */
    val bindingViewDelegate: LayoutAudioRoomPkBinding

    /**
     * Receives onSeatsChanged from updateUiModel for every seat type except SeatsOf8.
     */
    var delegate: MicrophoneSeatsViewWrapperLayoutDelegate? by propertyDelegate()

    /**
     * Starts as SeatsOf5, and the layout manager and adapter below are built from this initial
     * type before any updateUiModel call.
     */
    private var uiModel = MicrophoneSeatsViewWrapperUiModel(MicrophoneSeatsType.SeatsOf5)

    // 麦位管理
    private val layoutManager: MicrophoneSeatsGridLayoutManager = MicrophoneSeatsGridLayoutManager(context, uiModel.microphoneSeatsType.spanCount)

    private val seatsView: MicrophoneSeatsView
    /**
     * Width and height of every face overlay, and the fallback animation size when an overlay has
     * not been measured yet.
     */
    private val seatSizePx = Dimens.dpToPx(80)
    /**
     * Keyed by seat position, with key 0 also used for the pk host avatar. It stays empty until
     * the delayed measuring pass fills it, and each layout switch replaces it with an empty array.
     */
    private var faceViews = SparseArray<ImageView>()
    /**
     * Kept between attach and detach so the subscription made on attach can be disposed on detach.
     */
    private var chatEventDisposable: Disposable? = null

    private val adapter: MicSeatsAdapterImpl

    /**
     * Its running jobs are cancelled in onDetachedFromWindow; the scope itself stays usable, so a
     * launch after reattaching still runs.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Read once in init, and when it is null onReceiveFace skips the face-file check.
     */
    private val faceCore: IFaceCore?

    private val refreshRunnable: Runnable

    init {
        // Inflating with attachToParent true makes the layout's views children of this view, so
        // seatsView and the later face overlays share one parent.
        val view = LayoutAudioRoomPkBinding.inflate(LayoutInflater.from(context), this, true)

        bindingViewDelegate = view
        seatsView = view.ervPkList

        faceCore = CoreManager.getCore(IFaceCore::class.java)

        seatsView.layoutManager = layoutManager
        faceViews = SparseArray(uiModel.microphoneSeatsType.seatCount)
        this.adapter = MicSeatsAdapterImpl(uiModel.microphoneSeatsType)
        seatsView.adapter = adapter
        seatsView.setHasFixedSize(true)
        // Without an item animator, notifyItemChanged redraws a seat in place with no change
        // animation.
        seatsView.itemAnimator = null
        seatsView.overScrollMode = View.OVER_SCROLL_NEVER

        // Kept in a field so the same instance can be removed before reposting and on detach.
        refreshRunnable = Runnable { updateMicPointMap() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This registration is what delivers onReceiveFace, and onDetachedFromWindow undoes it.
        CoreManager.addClient(this)
        // Each attach makes a new subscription, and each detach disposes it and nulls the field.
        chatEventDisposable = IMNetEaseManager.get().subscribeChatRoomEventObservable({
            handleRoomEvent(it)
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        CoreManager.removeClient(this)
        scope.coroutineContext.cancelChildren()

        // Empties the shared face_cache, so face animations are rebuilt after the view is attached
        // again.
        com.blankj.utilcode.util.CacheMemoryUtils.getInstance("face_cache", 20).clear()

        // Drops the click listener so the adapter keeps no reference to it once detached.
        adapter.setListener(null)
        chatEventDisposable?.run {
            dispose()
            chatEventDisposable = null
        }

        // Cancels a pending measuring pass, which would otherwise measure views that are no longer
        // in a window.
        removeCallbacks(refreshRunnable)
    }

    /**
     * Marks this method as an IFaceCoreClient callback, which arrives only while the view is
     * registered through addClient.
     */
    @CoreEvent(coreClientClass = IFaceCoreClient::class)
    fun onReceiveFace(faceReceiveList: List<FaceReceiveInfo>?) {
        faceReceiveList?.let {
            if (it.isEmpty()) return

            // Stops when the face core reports that its face files are missing.
            if (faceCore != null && !faceCore.faceFileExists()) return

            // Faces that arrive before the delayed measuring pass has created any overlays are
            // dropped.
            if (faceViews.size() == 0) {
                return
            }

            // Entries are handled one by one, and return@forEach skips only the current entry,
            // so later entries are still shown.
            scope.launch(Dispatchers.Main) {
                it.forEach { info ->
                    val micPosition = AvRoomDataManager.get().getMicPosition(info.uid)
                    // 不显示非麦位上的用户特效
                    if (micPosition < -1) return@forEach

                    // Users whose position has no overlay are skipped, so only seats measured by
                    // updateMicPointMap can show a face.
                    val view = faceViews[micPosition] ?: return@forEach
                    // Lifts the overlay above the seat views so the animation draws on top.
                    view.translationZ = 1f

                    // 在后台线程构建表情动画
                    val drawable = withContext(Dispatchers.Default) {
                        // The cache is keyed by the faceId string and holds up to 20 entries, and
                        // a miss yields null.
                        var anim = com.blankj.utilcode.util.CacheMemoryUtils.getInstance("face_cache", 20).get<Any>(info.faceId.toString()) as AnimationDrawable?
                        if (info.repeat == 1 || anim == null) { // 缓存未命中或需重新生成时构建动画
                            val faceCore = CoreManager.getCore(IFaceCore::class.java)
                            val faceInfo = faceCore?.findFaceInfoById(info.faceId)
                            faceInfo?.let {
                                // Uses the overlay's measured size, falling back to seatSizePx per
                                // side, so a width of 0 becomes seatSizePx.
                                anim = AnimFaceFactory.buildAnimation(context, it, info.resultIndexes, if (view.width > 0) view.width else seatSizePx, if (view.height > 0) view.height else seatSizePx)
                            } ?: return@withContext null
                        }

                        anim
                    }

                    // Runs back on Main, and one-shot mode plays the frames once and stops on the
                    // last one.
                    drawable?.let {
                        view.setImageDrawable(it)
                        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        it.isOneShot = true
                        it.start()
                    }
                }
            }
        }
    }

    override fun setOnMicroItemClickListener(onMicroItemClickListener: RoomMicListener?) {
        super.setOnMicroItemClickListener(onMicroItemClickListener)

        // The listener is stored by the base class and also handed to the adapter, which holds it
        // until detach sets it to null.
        this.adapter.setListener(onMicroItemClickListener)
    }

    fun refreshSeats() {
        adapter.refresh()
    }

    fun updateUiModel(uiModel: MicrophoneSeatsViewWrapperUiModel) {
        // The adapter gets the new model and redraws before the container's layout is switched.
        adapter.updateSeatsModel(uiModel)
        adapter.refresh()

        applySeatsLayout(uiModel)

        // 8人位时不回调
        if (uiModel.microphoneSeatsType != MicrophoneSeatsType.SeatsOf8) {
            delegate?.onSeatsChanged(uiModel)
        }
    }

    /// 切换麦位模式(8人位与非8人位)
    private fun applySeatsLayout(uiModel: MicrophoneSeatsViewWrapperUiModel) {
        // Resets the attached seat holders and clears the old overlays before faceViews is
        // replaced below.
        release()

        this.uiModel = uiModel
        val seatsType = uiModel.microphoneSeatsType

        // 修改单格列数
        layoutManager.spanCount = seatsType.spanCount
        // 修改麦位类型
        seatsView.microphoneSeatsType = seatsType

        // SeatsOf8 gets a fixed 240dp height, 15dp top padding, the pk group and a background. The
        // else branch undoes this only while pkGroup is visible, so a switch between two other
        // types leaves these settings untouched.
        if (seatsType == MicrophoneSeatsType.SeatsOf8) {
            // 修改容器高度
            val rvLayoutParams = seatsView.layoutParams as ConstraintLayout.LayoutParams
            rvLayoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240f, Resources.getSystem().displayMetrics).toInt()
            seatsView.layoutParams = rvLayoutParams
            // 添加上内边距
            seatsView.setPadding(seatsView.paddingLeft, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt(), seatsView.paddingRight, seatsView.paddingBottom)
            // 显示头像
            bindingViewDelegate.pkGroup.visibility = View.VISIBLE
            // 添加背景
            seatsView.setBackgroundResource(R.drawable.bg_audio_room_pk_member)
        } else if (bindingViewDelegate.pkGroup.visibility == View.VISIBLE) {
            // 修改容器高度
            val rvLayoutParams = seatsView.layoutParams as ConstraintLayout.LayoutParams
            rvLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            seatsView.layoutParams = rvLayoutParams
            // 去除上内边距
            seatsView.setPadding(seatsView.paddingLeft, 0, seatsView.paddingRight, seatsView.paddingBottom)
            // 隐藏头像
            bindingViewDelegate.pkGroup.visibility = View.GONE
            // 去除背景
            seatsView.background = null
        }

        // A fresh empty map makes the next measuring pass create an overlay for every seat again.
        faceViews = SparseArray(seatsType.seatCount)
        removeCallbacks(refreshRunnable)
        // The 500 ms delay lets the new seats lay out before they are measured, and removing the
        // pending post first means rapid switches measure only once.
        postDelayed(refreshRunnable, 500)
    }

    private fun handleRoomEvent(roomEvent: RoomEvent) {
        val event = roomEvent.event
        // Event 0 is ignored.
        if (event != 0) {
            when (roomEvent.event) {
                13 -> {
                    // 获取需要播放声波的麦位
                    val list = roomEvent.micPositionList
                    // Passes the event's positions straight to playWaveAnimations, which uses them
                    // as child indices.
                    playWaveAnimations(list)
                }
                10012 -> {
                    // PK值变化，刷新红蓝双方所在麦位
                    val redRoomPkValueMap = AvRoomDataManager.get().redRoomPkValueMap
                    // Each uid in the map is turned into its mic position, remapped to an adapter
                    // index, and that seat is redrawn.
                    val iterator = redRoomPkValueMap.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val micUid = entry.key
                        if (micUid <= 0) continue
                        val micPosition = AvRoomDataManager.get().getMicPosition(micUid)
                        // Maps mic position 3 to 4, 4 to 5, 5 to 2 and 6 to 3, and any other
                        // position to one less: position 1 gives 0 and 7 gives 6. Not being on a
                        // mic gives -1, which becomes -2 and fails the bounds check.
                        val realIndex: Int = when (micPosition) {
                            3 -> {
                                4
                            }

                            4 -> {
                                5
                            }

                            5 -> {
                                2
                            }

                            6 -> {
                                3
                            }

                            else -> {
                                micPosition - 1
                            }
                        }
                        // Checks the index against the number of attached child views rather than
                        // the adapter's item count.
                        if (realIndex >= 0 && realIndex < seatsView.childCount) {
                            adapter.notifyItemChanged(realIndex)
                        }
                    }
                    // The blue side uses the same uid filter, remapping and bounds check as the
                    // red side.
                    val blueRoomPkValueMap = AvRoomDataManager.get().blueRoomPkValueMap
                    val iterator1 = blueRoomPkValueMap.entries.iterator()
                    while (iterator1.hasNext()) {
                        val entry = iterator1.next()
                        val micUid = entry.key
                        if (micUid <= 0) continue
                        val micPosition = AvRoomDataManager.get().getMicPosition(micUid)
                        val realIndex: Int = when (micPosition) {
                            3 -> {
                                4
                            }

                            4 -> {
                                5
                            }

                            5 -> {
                                2
                            }

                            6 -> {
                                3
                            }

                            else -> {
                                micPosition - 1
                            }
                        }
                        if (realIndex >= 0 && realIndex < seatsView.childCount) {
                            adapter.notifyItemChanged(realIndex)
                        }
                    }
                }
                124, 125 -> {
                    // 刷新魅力值所在麦位
                    val roomCharmInfo = AvRoomDataManager.get().roomCharmInfo
                    if (roomCharmInfo != null) {
                        for (entry in roomCharmInfo.entries) {
                            // Charm keys are converted to Long, and here the mic position is used
                            // as the adapter index with no remapping.
                            val micUid = entry.key.toLong()
                            if (micUid <= 0) continue
                            val micPosition = AvRoomDataManager.get().getMicPosition(micUid)
                            if (micPosition != -1 && micPosition < seatsView.childCount) {
                                adapter.notifyItemChanged(micPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 播放指定麦位的声波动画
     */
    private fun playWaveAnimations(micPositionList: List<Int>) {
        // Positions at or past the attached child count are ignored.
        val length = seatsView.childCount
        for (position in micPositionList) {
            if (position < length) {
                val item = seatsView.getChildAt(position)
                // Every seat item needs a waveview that is a MicroWaveView, or the cast fails.
                val wave: View = item.findViewById<View>(R.id.waveview)!!
                (wave as MicroWaveView).start()
            }
        }
    }

    /**
     * 延迟执行,更新所有麦位的View的位置信息
     */
    private fun updateMicPointMap() {
        // Both values are 80dp in pixels, and half of each is subtracted to center an 80dp area on
        // a seat.
        val midY_For70_WaveViewWidth = com.blankj.utilcode.util.ConvertUtils.dp2px(80f)
        val midX_For70_WaveViewWidth = com.blankj.utilcode.util.ConvertUtils.dp2px(80f)
        val tempMap = SparseArray<Point>()
        // pk中房主的位置信息
        val headWearView = bindingViewDelegate.avatarHeadWearView
        // The pk host's overlay is placed over the avatar at key 0, with an extra 15dp top offset,
        // only when a pk host is set and pk is open.
        if (AvRoomDataManager.get().mPkHost != null && PkStateManager.isOpen) {
            addFaceViewAt(0, headWearView, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt())
        }

        // 麦位的位置信息
        for (position in 0 until seatsView.childCount) {
            val itemView = seatsView.getChildAt(position)
            val arrayMic = IntArray(2)
            val arrayMuteAndUser = IntArray(2)
            var microLayout = itemView.findViewById<View>(R.id.micro_layout)
            val muteAndUserView = itemView.findViewById<View>(R.id.vip_exclusive_text_view)!!
            // Items without micro_layout are measured as a whole.
            if (microLayout == null) {
                microLayout = itemView;
            }
            microLayout.getLocationInWindow(arrayMic)
            muteAndUserView.getLocationInWindow(arrayMuteAndUser)

            // Horizontal center of the seat minus 40dp plus 16dp. For example, at density 3 with
            // left 100 and width 200: 100 + 100 - 120 + 48 = 128.
            val x = arrayMic[0] + microLayout.width / 2 - midX_For70_WaveViewWidth / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
            //math the modify y for userItem view
            val y: Int
            // When the seat layout starts at or below the text view, the point sits at 7/8 of the
            // layout's height; otherwise it uses the text view's vertical center.
            if (arrayMic[1] >= arrayMuteAndUser[1]) {
                //用户正常占位时
                y = arrayMic[1] + microLayout.height * 7 / 8 - midY_For70_WaveViewWidth / 2 //底部点再往上修正一点
            } else {
                //用户不显示,却保持空间位置时
                y = arrayMuteAndUser[1] + muteAndUserView.height / 2 - midY_For70_WaveViewWidth / 2
            }

            val micPoint = Point(x, y)
            // 搭建 真实Index 与下标Index的 联系
            var realPosition = AvRoomDataManager.get().getMicPositionByMicroViewPosition(position)
            if (!PkStateManager.isOpen) {
                realPosition = position
            }

            tempMap.put(realPosition, micPoint)
            // An overlay is created once per key and kept on later passes until a layout switch
            // replaces faceViews.
            if (faceViews[realPosition] == null) {
                addFaceViewAt(realPosition, microLayout)
            }
        }
        // Replaces the whole map, so seats that no longer exist drop out of it.
        AvRoomDataManager.get().mMicPointMap = tempMap
    }

    /**
     * Centers a seatSizePx square on the given view using margins relative to this view's window
     * position, with topMargin as an extra downward offset. For example, a target at x 300, width
     * 200, seatSizePx 240 and this view at 0 gives a start margin of 280.
     */
    private fun addFaceViewAt(position: Int, view: View, topMargin: Int = 0) {
        val location = IntArray(2)
        val layoutParam = RelativeLayout.LayoutParams(seatSizePx, seatSizePx)
        view.getLocationInWindow(location)
        val selfLocation = IntArray(2)
        getLocationInWindow(selfLocation)

        // In right-to-left layouts the overlay is aligned to the parent's end, and the same offset
        // is used as its end margin.
        if (RtlUtils.isRtl()) {
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParam.marginEnd = location[0] - selfLocation[0] + view.width / 2 - seatSizePx / 2
        } else {
            layoutParam.marginStart = location[0] - selfLocation[0] + view.width / 2 - seatSizePx / 2
        }

        layoutParam.topMargin = location[1] - selfLocation[1] + view.height / 2 - seatSizePx / 2 + topMargin
        val faceView = ImageView(context)
        faceView.layoutParams = layoutParam
        faceViews.put(position, faceView)
        addView(faceView)
    }

    /**
     * Any position outside the adapter's range, including -1, redraws every seat.
     */
    override fun updateMicroState(micPosition: Int) {
        if (micPosition >= 0 && micPosition <= adapter.itemCount - 1) {
            // 更新麦位
            adapter.notifyItemChanged(micPosition)
        } else {
            // 更新所有麦位
            adapter.refresh()
        }
    }

    /**
     * Also runs at the start of every layout switch, and resets only the seat holders that are
     * currently attached.
     */
    override fun release() {
        seatsView?.let {
            for (position in 0 until seatsView.childCount) {
                val itemView = seatsView.getChildAt(position)
                val viewHolder = seatsView.getChildViewHolder(itemView)
                if (viewHolder is BaseMicrophoneSeatViewHolder) {
                    viewHolder.reset()
                }
            }
        }

        // 销毁动画视图
        (0 until faceViews.size()).forEachIndexed { index, i ->
            faceViews[i]?.run {
                setImageDrawable(null)
                clearAnimation()
                // Inside run the receiver is the ImageView, so this removeView call is this
                // layout's own method and detaches the overlay from it.
                removeView(this)
            }
        }
    }

    companion object {
        const val pkSeatCount = 8

    }

}
