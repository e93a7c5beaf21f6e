/*
 * Gallery dialog for choosing a room ticket gift from the preload model's gift list. Confirming
 * hands the selected item, along with this fragment, to the delegate's onPurchaseClick.
 */
package com.minevo.mobile.feature.roomticketconfigure

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.minevo.mobile.R
import com.minevo.mobile.feature.reusable.dialog.paginatedgallery.purchasable.PaginatedGalleryDialogFragment
import com.minevo.mobile.utils.weak
import app.gift.purchasable.PurchasableItemUIModel

class RoomTicketConfigurePaginatedGalleryDialogFragment() : PaginatedGalleryDialogFragment() {

    /**
     * The model goes into the arguments bundle, so it must be Serializable and survives the system
     * re-creating the fragment.
     */
    constructor(preloadModel: RoomTicketConfigurePreloadModel) : this() {
        arguments = bundleOf("preload_model" to preloadModel)
    }

    /**
     * Read lazily, so it is first read in onStart, after the arguments are in place.
     */
    private val preloadModel by lazy { requireArguments().getSerializable("preload_model") as RoomTicketConfigurePreloadModel }

    var delegate: TicketPurchaseListener? by weak()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system: the fragment that showed it, when it is the delegate.
        if (delegate == null) delegate = parentFragment as? TicketPurchaseListener
    }

    private fun confirmSelection() {
        // If no item sits at the selected position, nothing is sent; the dialog also stays open,
        // since it is not dismissed here.
        galleryAdapter.getItem(galleryAdapter.selectedPosition)?.let { item ->
            delegate?.onPurchaseClick(this, item)
        }
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.window?.let { window ->
            val lp = window.attributes
            // Fixed width of 300dp, converted with the system display metrics.
            lp.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                300f,
                Resources.getSystem().displayMetrics
            ).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        // Items are rebuilt and the first one is preselected on every start, so an earlier
        // selection is reset.
        updateItems(preloadModel.ticketGiftDetailList.map { PurchasableItemUIModel.fromGiftInfo(it) })
        galleryAdapter.selectedPosition = 0
        titleTextView.text = getString(R.string.chose_room_ticket)
        confirmButton.setText(R.string.s_confirm)
        confirmButton.setOnClickListener {
            this.confirmSelection()
        }
    }
}
