/*
 * Supplies the microphone seat rows of a RecyclerView. Each bind turns the adapter position into a
 * mic position through AvRoomDataManager and fetches that seat's queue entry. It then sets the
 * entry's PK mic number and passes the entry and mic position to the holder, along with the
 * RoomMicListener from setListener. The row count follows the current MicrophoneSeatsType, which
 * updateSeatsModel can replace.
 */
package room.mic.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemRoomMemberMicrophoneSeatsBinding
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.PkStateManager
import com.minevo.mobile.room.avroom.holder.BaseMicrophoneSeatViewHolder
import com.minevo.mobile.room.avroom.holder.RoomMemberMicrophoneSeatsItemViewHolder
import com.minevo.mobile.room.avroom.other.RoomMicListener
import com.minevo.mobile.room.avroom.widget.micro.MicrophoneSeatsViewWrapperUiModel
import com.minevo.mobile.view.microview.MicrophoneSeatsType

abstract class MicSeatsAdapter(microphoneSeatsType: MicrophoneSeatsType) : RecyclerView.Adapter<BaseMicrophoneSeatViewHolder>() {

    companion object

    private var seatsType: MicrophoneSeatsType = microphoneSeatsType
    private var listener: RoomMicListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMicrophoneSeatViewHolder {
        // Turned off so seat content drawn outside a row's or the list's bounds is not cut off.
        parent.clipChildren = false
        parent.clipToPadding = false
        return RoomMemberMicrophoneSeatsItemViewHolder(
            parent.context,
            ItemRoomMemberMicrophoneSeatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun setListener(listener: RoomMicListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseMicrophoneSeatViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: BaseMicrophoneSeatViewHolder, position: Int) {
        holder.onMicroItemClickListener = listener

        val micPosition = AvRoomDataManager.get().getMicPositionByMicroViewPosition(position)
        val queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition)

        if (PkStateManager.isOpen) {
            // With PK open, positions map onto numbers 1 to 4: 0→1, 1→2, 2→1, 3→2, 4 and 6→3, 5
            // and 7→4; any other position p gets p + 1, so 8 gives 9.
            val index = when (position) {
                2 -> 1
                3 -> 2
                4, 6 -> 3
                5, 7 -> 4
                else -> position + 1
            }
            queueInfo?.mRoomMicInfo?.setMicNumber(index)
        } else {
            // With PK closed, the mic number is set back to 0 on every bind.
            queueInfo?.mRoomMicInfo?.setMicNumber(0)
        }

        holder.bind(queueInfo, micPosition)
    }

    fun updateSeatsModel(uiModel: MicrophoneSeatsViewWrapperUiModel) {
        // Only the seat type changes here; the shown row count updates after refresh() or another
        // notify call.
        this.seatsType = uiModel.microphoneSeatsType
    }

    override fun getItemCount(): Int = seatsType.seatCount

    override fun getItemId(position: Int): Long = position.toLong()

    fun refresh() {
        notifyDataSetChanged()
    }
}
