/*
 * Shows the users in itemUIModels as a list in a dialog: onCreate inflates and sets the content
 * view, then onStart makes the window background transparent and full width, attaches a new
 * adapter over the list, and wires the back image to dismiss.
 */
package room.ticket.users

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.erban.databinding.DialogFragmentRoomTicketCommittedAllUsersListBinding
import listwrapper.ItemClickListener

class RoomTicketUsersDialog(context: Context) :
    AppCompatDialog(context), ItemClickListener<RoomTicketUserItemUiModel> {

    private var binding: DialogFragmentRoomTicketCommittedAllUsersListBinding? = null
    /**
     * Must be assigned before the dialog starts; onStart reads it, and reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var itemUIModels: List<RoomTicketUserItemUiModel>

    // Item clicks are ignored in this dialog.
    override fun onItemClick(
        item: RoomTicketUserItemUiModel,
        position: Int,
        clickTag: String?,
    ) {
    }

    private fun getBinding(): DialogFragmentRoomTicketCommittedAllUsersListBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogFragmentRoomTicketCommittedAllUsersListBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        setContentView(getBinding().root)
    }

    override fun onStart() {
        super.onStart()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // A new adapter is built on each start, so a list assigned to itemUIModels before the next
        // start is the one shown.
        val adapter = RoomTicketUsersAdapter(itemUIModels)
        getBinding().recyclerView.adapter = adapter

        getBinding().backImage.setOnClickListener {
            dismiss()
        }
    }
}
