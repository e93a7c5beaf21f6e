/*
 * Shows the room's ticket gifts in a paginated gallery with the first item preselected. When the
 * user confirms, the chosen item is reported to a weakly held delegate. The preload model is
 * stored in the fragment arguments so it is still there after the system re-creates the fragment.
 */
package com.minevo.mobile.ui.roomticketconfigure

import android.os.Bundle
import androidx.core.os.bundleOf
import com.minevo.mobile.R
import com.minevo.mobile.ui.reusable.dialog.paginatedgallery.purchasable.PaginatedGalleryDialogFragment
import com.minevo.mobile.utils.weak
import gallery.GalleryItem

/**
 * The no-argument constructor lets the system re-create the fragment. Instances built this way
 * have no arguments, so reading preloadModel from them throws.
 */
class RoomTicketConfigurePaginatedGalleryDialogFragment() : PaginatedGalleryDialogFragment() {

    constructor(preloadModel: RoomTicketConfigurePreloadModel) : this() {
        arguments = bundleOf("preload_model" to preloadModel)
    }

    private val preloadModel by lazy { requireArguments().getSerializable("preload_model") as RoomTicketConfigurePreloadModel }

    var delegate: RoomTicketConfigurePaginatedGalleryDialogFragmentDelegate? by weak()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system: the fragment that showed it, when it is the delegate.
        if (delegate == null) delegate = parentFragment as? RoomTicketConfigurePaginatedGalleryDialogFragmentDelegate
    }

    override fun onStart() {
        super.onStart()
        // Repopulates the gallery on every start and resets the selection to the first gift.
        showItems(preloadModel.gifts.map { GalleryItem.create(it) })
        adapter.selectedPosition = 0
        dialogTitleTextView.text = getString(R.string.chose_room_ticket)
        confirmButton.setText(R.string.s_confirm)
        confirmButton.setOnClickListener { confirmSelection() }
    }

    private fun confirmSelection() {
        // Nothing is reported when no item exists at the selected position, for example when the
        // gift list is empty.
        adapter.getItemAt(adapter.selectedPosition)?.let {
            delegate?.onItemConfirmed(this, it)
        }
    }
}
