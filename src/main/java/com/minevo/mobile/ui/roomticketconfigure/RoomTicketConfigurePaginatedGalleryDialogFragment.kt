package com.minevo.mobile.ui.roomticketconfigure

import com.minevo.mobile.R
import com.minevo.mobile.ui.reusable.dialog.paginatedgallery.purchasable.PaginatedGalleryDialogFragment
import com.minevo.mobile.utils.weak
import gallery.GalleryItem

class RoomTicketConfigurePaginatedGalleryDialogFragment(private val preloadModel: RoomTicketConfigurePreloadModel) : PaginatedGalleryDialogFragment() {

    var delegate: RoomTicketConfigurePaginatedGalleryDialogFragmentDelegate? by weak()

    override fun onStart() {
        super.onStart()
        showItems(preloadModel.gifts.map { GalleryItem.create(it) })
        // The first gift is preselected on every start, so confirming without a tap picks index 0.
        adapter.selectedPosition = 0
        dialogTitleTextView.text = getString(R.string.chose_room_ticket)
        confirmButton.setText(R.string.s_confirm)
        confirmButton.setOnClickListener { confirmSelection() }
    }

    private fun confirmSelection() {
        // Nothing is reported when the selected position has no item, as with an empty gift list.
        adapter.getItemAt(adapter.selectedPosition)?.let {
            delegate?.onItemConfirmed(this, it)
        }
    }
}
