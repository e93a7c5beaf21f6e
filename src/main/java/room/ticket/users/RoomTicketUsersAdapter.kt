/*
 * Feeds a fixed list of user row models to a RecyclerView, inflating one row binding per holder
 * and binding each position to the model at that index.
 */
package room.ticket.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemRoomTicketCommittedAllUsersListBinding

class RoomTicketUsersAdapter(
    private val itemUIModels: List<RoomTicketUserItemUiModel>
) :
    RecyclerView.Adapter<RoomTicketUserViewHolder>() {

    override fun onBindViewHolder(holder: RoomTicketUserViewHolder, position: Int) {
        holder.bind(itemUIModels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomTicketUserViewHolder {
        // Passing the parent with attachToRoot false applies its layout params but leaves
        // attaching the row to RecyclerView.
        val binding = ItemRoomTicketCommittedAllUsersListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoomTicketUserViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemUIModels.size
    }

}
