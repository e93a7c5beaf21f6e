/*
 * Shows a list of DressMeal options as tappable cards with single selection. setMeals replaces the
 * list and redraws every row; each card shows the coin cost formatted by
 * DressUpMallUtil.numberFormat, the title, and a pressed or normal background chosen from the
 * item's selected flag. A tap flips the flag on the previously tracked item and on the tapped one,
 * then stores the new index, so selection state lives in the DressMeal objects that callers read
 * back through meals.
 */
package com.minevo.mobile.feature.dressupmall.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemDressPurchaseMealBinding
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil

class DressMealAdapter: RecyclerView.Adapter<DressMealAdapter.DressMealViewHolder>()
{

    var meals : List<DressMeal> = emptyList()
        private set

    /**
     * Index of the item treated as selected; it starts at 0, so the first item's flag is flipped
     * on the first tap elsewhere.
     */
    private var selectedPosition = 0

    class DressMealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        private val binding = ItemDressPurchaseMealBinding.bind(itemView)

        fun bind(item: DressMeal) {
            binding.run {
                coinNumTextView.text = DressUpMallUtil.numberFormat.format(item.coinNum.toDouble())
                dayNumTextView.text = item.title
                rootLayout.setBackgroundResource(if (item.selected) R.drawable.shape_press_dress_mall_item else R.drawable.shape_normal_dress_mall_item)
            }
        }
    }

    override fun onBindViewHolder(holder: DressMealViewHolder, position: Int) {

        holder.bind(meals[position])

        holder.itemView.setOnClickListener {
            selectPosition(position, holder)
        }
    }



    override fun getItemCount() = meals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DressMealViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dress_purchase_meal, parent, false)
            .run {
                DressMealViewHolder(this)
            }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setMeals(value: List<DressMeal>) {
        // An empty list is ignored, so the previous meals stay on screen.
        if (value.isNotEmpty()) {
            meals = value
            notifyDataSetChanged()
        }
    }

    private fun selectPosition(position: Int, holder: DressMealViewHolder) {
        // Tapping the current selection does nothing, so an item never toggles itself off.
        if (selectedPosition == position) return

        // The old item is skipped when the stored index falls outside the current list.
        if (hasValidSelection()) {
            toggleItem(selectedPosition)
        }

        toggleItem(position)

        selectedPosition = holder.absoluteAdapterPosition
    }

    private fun toggleItem(position: Int) {
        val selectedMeal = meals[position]
        selectedMeal.selected = !selectedMeal.selected

        notifyItemChanged(position)
    }

    private fun hasValidSelection() = selectedPosition in meals.indices

}
