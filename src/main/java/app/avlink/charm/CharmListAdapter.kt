/*
 * Binds each charm row straight from the shared state in AvRoomDataManager and keeps no list of
 * its own, so a row shows the seat and charm data as they were at its last bind.
 */
package app.avlink.charm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storage.StringUtils
import com.pelridor.erban.databinding.DialogAudioCharmListItemBinding
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture

/**
 * One cell per seat of the room, read from AvRoomDataManager at bind time: the owner's seat first,
 * then the guest seats by number, each with its member's avatar and charm value, or an empty chair.
 */
class CharmListAdapter : RecyclerView.Adapter<CharmListAdapter.ViewHolder>() {

    class ViewHolder(val binding: DialogAudioCharmListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The count is the size of the mic queue map, so each queue entry gives one row.
     */
    override fun getItemCount(): Int = AvRoomDataManager.get().mMicQueueMemberMap.size()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DialogAudioCharmListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataManager = AvRoomDataManager.get()
        /**
         * The data manager maps each row position to a mic position; a seat with nobody on it
         * yields a null member.
         */
        val micPosition = dataManager.getMicPositionByMicroViewPosition(position)
        val member = dataManager.getRoomQueueMemberInfoByMicPosition(micPosition)?.mChatRoomMember
        holder.binding.apply {
            val isOwnerSeat = micPosition == -1
            ivRoomOwnerFlag.visibility = if (isOwnerSeat) View.VISIBLE else View.GONE
            tvGuestFlag.visibility = if (isOwnerSeat) View.GONE else View.VISIBLE
            // Guests are numbered from 1, so mic position 0 shows "1". The owner's label is also
            // set, but it stays hidden.
            tvGuestFlag.text = (micPosition + 1).toString()
            if (member == null) {
                ivEmptyChair.visibility = View.VISIBLE
                ivAvatar.visibility = View.INVISIBLE
                ivAvatar.setImageDrawable(null)
                tvCharmValue.text = "0"
            } else {
                ivEmptyChair.visibility = View.GONE
                ivAvatar.visibility = View.VISIBLE
                ivAvatar.loadPicture(root.context, member.avatar, SIZE_SMALL_HEAD_PORTRAIT, SIZE_SMALL_HEAD_PORTRAIT, circle = true)
                // A member with no charm entry gets 0.0, which is formatted by formatCountFloor
                // like any other value.
                val charm = dataManager.getRoomCharmInfoItem(member.account)?.value ?: 0.0
                tvCharmValue.text = StringUtils.formatCountFloor(charm)
            }
        }
    }
}
