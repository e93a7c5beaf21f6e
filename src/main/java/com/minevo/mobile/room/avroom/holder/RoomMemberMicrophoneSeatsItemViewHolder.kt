/*
 * Draws one seat in a room's member microphone grid and routes taps on its status view to a
 * RoomMicListener. bind() stores the queue entry, renders the status view from it, and then sets
 * the mute and VIP icons, the nickname or seat number, the identity frame, the wave colour, the
 * headwear and the owner gift value. The headwear is an animated SVGA loaded in a coroutine, or a
 * static image. onClick reads the status type that rendering left on the status view to choose the
 * listener call, and takes the member from the view tag that bind() set. reset() cancels the
 * headwear job and puts micPosition back to -2, which onClick treats as unbound.
 */
package com.minevo.mobile.room.avroom.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.microphone.MicrophoneSeatStatusUiModel
import com.app.giftqueue.toMicSeatItem
import app.storage.LongParser
import com.qualerix.androidx.widget.MicroWaveView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.ItemRoomMemberMicrophoneSeatsBinding
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView
import com.pelridor.xchat_core.SIZE_SEAR
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.bean.RoomLevelExt
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga
import com.minevo.mobile.room.avroom.other.RoomMicListener
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.getVipLevelDrawable
import com.minevo.mobile.utils.processRoomOwnerGiftValue
import com.minevo.mobile.utils.setColor
import com.minevo.mobile.utils.setIdentifyFrame
import com.minevo.mobile.view.VipExclusiveTextView
import com.minevo.mobile.view.microview.MicrophoneSeatsType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 房间成员麦位列表管理类
 * */
class RoomMemberMicrophoneSeatsItemViewHolder(
    private val context: Context,
    private val binding: ItemRoomMemberMicrophoneSeatsBinding
) : BaseMicrophoneSeatViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {


    /**
     * Last entry given to bind(). onClick ignores taps while it is null.
     */
    private var roomQueueInfo: RoomQueueInfo? = null
    private val vipExclusiveTextView: VipExclusiveTextView = itemView.findViewById<VipExclusiveTextView>(R.id.vip_exclusive_text_view)!!
    private val muteMicImageView: ImageView = itemView.findViewById<ImageView>(R.id.mute_mic_image_view)!!
    private val vipImageView: ImageView = itemView.findViewById<ImageView>(R.id.vip_image_view)!!
    private val identifyFrameImageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_identify_frame)!!
    private val waveView: MicroWaveView = itemView.findViewById<MicroWaveView>(R.id.waveview)!!
    private val headWearImageView: ImageView = itemView.findViewById<ImageView>(R.id.head_wear_image_view)!!
    val headWearSvgaView: SVGALifecycleImageView = itemView.findViewById<SVGALifecycleImageView>(R.id.head_wear_svga_view)!!

    val charmValueView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_charm_value)!!

    val charmHatImageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_room_micro_charm_hat)!!
    private val seatImageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_seat)!!

    /**
     * Set to -2 at construction and by reset(), and onClick ignores every tap at that value. At
     * -1, no seat number is drawn, and taps in status 1 or 2 are dropped.
     */
    private var micPosition: Int = -2

    /**
     * Coroutine loading the current SVGA headwear. It is cancelled on every bind and reset so a
     * slow load for a previous occupant cannot play into a recycled view.
     */
    private var headWearJob: Job? = null

    /**
     * Only the status view takes taps. onClick and onLongClick compare against its id.
     */
    init {
        binding.microphoneSeatStatusView.setOnLongClickListener(this)
        binding.microphoneSeatStatusView.setOnClickListener(this)
    }

    override fun bind(roomQueueInfo: RoomQueueInfo?, micPosition: Int) {

        this.roomQueueInfo = roomQueueInfo
        headWearJob?.cancel()
        headWearJob = null

        muteMicImageView.visibility =
            if (roomQueueInfo?.mRoomMicInfo?.isMicMute == true) View.VISIBLE else View.GONE


        val vipId: Int = roomQueueInfo?.mChatRoomMember?.vipId ?: 0
        vipImageView.visibility = if (vipId > 0) View.VISIBLE else View.GONE

        // The status view is rendered before the null check. onClick later reads its
        // uiModel.statusType to pick which callback to fire.
        binding.microphoneSeatStatusView.render(MicrophoneSeatStatusUiModel.toMicSeatItem(roomQueueInfo, MicrophoneSeatsType.SeatsOf15))
        val uiModel = binding.microphoneSeatStatusView.uiModel
        LogUtil.d("tempLog", "$micPosition, ${uiModel?.statusType}")
        // Hidden up front. Only the static-headwear branch below makes it visible again.
        headWearImageView.visibility = View.GONE

        // An empty queue entry clears the animation and resets the wave colour, then returns.
        // micPosition is not updated on this path.
        if (roomQueueInfo == null) {
            headWearSvgaView.clearSvga()
            waveView.setColor()
            return
        }

        this.micPosition = micPosition
        val mRoomMicInfo = roomQueueInfo.mRoomMicInfo
        val mChatRoomMember = roomQueueInfo.mChatRoomMember


        // Stops any wave animation left from the holder's previous binding before the seat is
        // redrawn.
        waveView.stop()
        // Without mic info the seat gets a default frame, empty text and the no-argument gift
        // value, and the background code at the end is skipped.
        if (mRoomMicInfo == null) {
            identifyFrameImageView.setIdentifyFrame()
            vipExclusiveTextView.text = ""
            processRoomOwnerGiftValue()
            headWearSvgaView.clearSvga()
            return
        }

        val account = mChatRoomMember?.account
        // No member, or a blank account, counts as an empty seat. The wave is hidden and the seat
        // number is shown instead of a name.
        if (mChatRoomMember == null || account == null || account.isBlank()) {
            waveView.visibility = View.GONE
            if (micPosition != -1) {
                // micNumber takes priority and position is the fallback. For example, micNumber 7
                // shows "7", while micNumber 0 at position 3 shows "4".
                val micNumText = if (mRoomMicInfo.micNumber != 0) {
                    mRoomMicInfo.micNumber.toString()
                } else {
                    (micPosition + 1).toString()
                }
                //显示麦位序列号
                vipExclusiveTextView.applyVipColorAndText(0, micNumText, -1)

                identifyFrameImageView.setIdentifyFrame()
            }
            processRoomOwnerGiftValue()
            headWearSvgaView.clearSvga()
        } else {
            waveView.visibility = View.VISIBLE

            // The account must also parse to a value above zero. Otherwise the seat falls back to
            // the default frame and empty text.
            if (!TextUtils.isEmpty(account) && LongParser.toLongSafe(account) > 0) {
                // onClick casts this tag back to IMChatRoomMember for status 4 taps.
                binding.microphoneSeatStatusView.tag = mChatRoomMember
                vipExclusiveTextView.visibility = View.VISIBLE
                vipExclusiveTextView.applyVipColorAndText(mChatRoomMember.vipId, mChatRoomMember.nick, -1)
                identifyFrameImageView.setIdentifyFrame(mChatRoomMember)
                waveView.setColor(mChatRoomMember)

                vipImageView.setImageResource(getVipLevelDrawable(mChatRoomMember))

                val headwearUrl = mChatRoomMember.headwear_url
                // Animated headwear needs both the SVGA flag and a URL. Any other case uses the
                // static-image branch.
                if (mChatRoomMember.isHasVggPic && !headwearUrl.isNullOrEmpty()) {
                    // The coroutine runs in the view context's lifecycleScope. If that context is
                    // not a LifecycleOwner, no headwear is loaded.
                    val lifecycleOwner = headWearSvgaView.context as? LifecycleOwner
                    if (lifecycleOwner != null) {
                        headWearJob = lifecycleOwner.lifecycleScope.launch {

                            try {
                                headWearSvgaView.bindLifecycleOwner(lifecycleOwner)

                                // The !! holds because the enclosing branch checked the URL is
                                // non-empty. The file is downloaded, decoded at 150×150 and
                                // played, and any exception is only logged.
                                val badgePath = downloadEffectFile(headwearUrl!!)
                                val svga = loadSvga(badgePath, 150, 150)
                                headWearSvgaView.playSvga(svga)
                            } catch (e: Exception) {
                                LogUtil.e("RoomMemberMicrophoneSeatsItemViewHolder", "load error: ${e.message}")
                            }
                        }
                    }
                } else {
                    // Clears any animation first. A static image is then shown only if a URL
                    // exists.
                    headWearSvgaView.clearSvga()
                    if (headwearUrl.isNullOrEmpty()) {
                        headWearImageView.visibility = View.GONE
                        headWearImageView.setImageDrawable(null)
                    } else {
                        headWearImageView.visibility = View.VISIBLE
                        headWearImageView.loadPicture(
                            context, headwearUrl, SIZE_SMALL_GIFT, SIZE_SMALL_GIFT,
                            circle = false
                        )

                    }
                }

                //处理房主的魅力值
                processRoomOwnerGiftValue(
                    mChatRoomMember, if (mRoomMicInfo.isRedCamp) {
                        // A red-camp seat passes 1 and any other seat passes 2.
                        1
                    } else {
                        2
                    }
                )

            } else {
                identifyFrameImageView.setIdentifyFrame()
                vipExclusiveTextView.text = ""
                processRoomOwnerGiftValue()
            }

        }


        //麦位背景图
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        // Runs only when both the entry and its mic info are non-null, since every earlier exit
        // returns. With no level data, the seat image keeps its previous state.
        currentRoomInfo?.roomLevelExtDTO?.let { roomLevelExtDTO: RoomLevelExt ->

            val url = if (RtlUtils.isRtl()) {
                roomLevelExtDTO.micSeatsUrlAr
            } else {
                roomLevelExtDTO.micSeatsUrl
            }
            // An empty URL hides the seat background rather than leaving a stale image.
            if (url.isNullOrEmpty()) {
                seatImageView.visibility = View.GONE
            } else {
                seatImageView.visibility = View.VISIBLE
                seatImageView.loadPicture(context, url, SIZE_SEAR, SIZE_SEAR)
            }
        }
    }

    /**
     * Returns the holder to the unbound state that onClick rejects. The status view's tag and the
     * seat background are not cleared.
     */
    override fun reset() {
        super.reset()
        roomQueueInfo = null
        micPosition = -2
        headWearJob?.cancel()
        headWearJob = null

        waveView.stop()
        waveView.visibility = View.GONE
        identifyFrameImageView.setIdentifyFrame()
        vipExclusiveTextView.text = ""
        headWearSvgaView.clearSvga()
    }

    override fun onClick(v: View) {

        // Drops taps with no listener, no bound entry, or a holder in the reset state.
        if (onMicroItemClickListener == null || roomQueueInfo == null || micPosition == -2) {
            return
        }

        if (binding.microphoneSeatStatusView.id == v.id) {
            // Status 1 goes to onMicItemClick, status 2 to onMicStatusChanged, and status 4 to
            // onMemberOnMic. Other statuses produce no callback.
            if (binding.microphoneSeatStatusView.uiModel?.statusType == 1) {
                if (micPosition == -1) return
                onMicroItemClickListener?.onMicItemClick(micPosition)
                return
            }
        }

        if (binding.microphoneSeatStatusView.id == v.id) {
            if (binding.microphoneSeatStatusView.uiModel?.statusType == 2) {
                if (micPosition == -1) return
                onMicroItemClickListener?.onMicStatusChanged(micPosition)
                return
            }
        }

        if (binding.microphoneSeatStatusView.id == v.id) {
            if (binding.microphoneSeatStatusView.uiModel?.statusType == 4) {
                // The member comes from the tag written in bind(). Unlike statuses 1 and 2, this
                // path still fires when micPosition is -1.
                val chatRoomMember = v.tag as IMChatRoomMember
                onMicroItemClickListener?.onMemberOnMic(micPosition, chatRoomMember)
            }
        }

    }

    /**
     * The long press runs without onClick's checks and forwards the current micPosition. Returning
     * true consumes the press, so no click follows it.
     */
    override fun onLongClick(v: View): Boolean {
        onMicroItemClickListener?.onMicIndexChanged(micPosition)
        return true
    }

}
