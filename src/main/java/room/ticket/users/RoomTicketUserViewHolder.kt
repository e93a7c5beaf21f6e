/*
 * Holds one inflated user row and fills it in bind: the nickname goes straight into the text view,
 * while the avatar string is handed to ImageLoadUtils.loadAvatar with the row's context and image
 * view.
 */
package room.ticket.users

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemRoomTicketCommittedAllUsersListBinding
import com.pelridor.xchat_core.utils.ImageLoadUtils

class RoomTicketUserViewHolder(private val binding: ItemRoomTicketCommittedAllUsersListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: RoomTicketUserItemUiModel) {
        binding.nicknameTextView.text = itemUIModel.nickname

        ImageLoadUtils.loadAvatar(
            binding.root.context,
            itemUIModel.avatar,
            binding.avatarImageView,
            true
        )
    }
}
