/*
 * Lists the seat style choices in a RecyclerView and tracks one selected position. Items come
 * lazily from ItemUIModel.createDefaultItems, and each bind sets an item's selected flag by
 * comparing its position with selectedPosition. A tap reads the row's position tag, updates
 * selectedPosition, which redraws every row, and passes the index to the delegate.
 */
package com.minevo.mobile.room.avroom.activity.microseatstyle

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.gift.purchasable.ItemSelectionListener
import com.pelridor.erban.databinding.ItemMicroSeatStyleBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak

class Adapter : RecyclerView.Adapter<MicroSeatStyleViewHolder>() {

    val itemUIModels: List<ItemUIModel> by lazy {
        ItemUIModel.createDefaultItems()
    }

    fun getItemModel(position: Int): ItemUIModel? = itemUIModels.getOrNull(position)

    /**
     * Any assignment rebinds every row, so the old and the new selection both update their
     * selected flag.
     */
    var selectedPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var delegate: ItemSelectionListener? by weak()

    override fun onBindViewHolder(holder: MicroSeatStyleViewHolder, position: Int) {
        val itemModel = itemUIModels.getOrNull(position)
        if (itemModel != null) {
            // The click listener is created once per holder, so the current position is stored on
            // the view at each bind, and recycled rows report their new index.
            holder.itemView.setTag(R.id.id_item_position, position)
            // The shared model's selected flag is rewritten on every bind, so it reflects
            // selectedPosition only for rows that have been bound since the last change.
            itemModel.selected = position == selectedPosition
            holder.bind(itemModel)
        }
    }

    override fun getItemCount(): Int = itemUIModels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroSeatStyleViewHolder {
        val binding = ItemMicroSeatStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = MicroSeatStyleViewHolder(binding)

        // Each row is a third of the screen wide, for example 360 px on a 1080 px screen.
        val layoutParams = FrameLayout.LayoutParams(Dimens.screenWidth / 3, FrameLayout.LayoutParams.WRAP_CONTENT)
        holder.itemView.layoutParams = layoutParams

        holder.itemView.setOnClickListener { view ->
            val itemIndex = view.getTag(R.id.id_item_position) as? Int
            if (itemIndex != null) {
                selectedPosition = itemIndex
                delegate?.onItemSelected(itemIndex)
            }
        }

        return holder
    }
}
