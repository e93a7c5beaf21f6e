/*
 * Renders a list of DressUpTab columns and keeps one of them marked as selected. A click on a row
 * goes to selectItem, which flips the selected flag of the previous and the clicked item, redraws
 * both, stores the new index and reports it to the listener if one is set. The ViewHolder reads
 * each item's flag to pick text color and background, so the flags in the items, not
 * selectedPosition, decide how a row looks.
 */
package com.minevo.mobile.feature.dressupmall.second

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.pelridor.erban.databinding.ItemDressUpMallSecondColumnBinding
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.listener.OnStyleTypeListener

class ProductsColumnAdapter : RecyclerView.Adapter<ProductsColumnAdapter.ProductsColumnViewHolder>() {

  /**
   * Assigning an empty list is ignored and the previous items stay shown; any other list moves the
   * selection index back to the first column.
   */
  var items: List<DressUpTab> = emptyList()
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
      if (value.isNotEmpty()) {
        field = value
        selectedPosition = 0
        notifyDataSetChanged()
      }
    }

  /**
   * Index of the selected row, reset to 0 by the items setter; writing it directly changes no item
   * flags.
   */
  var selectedPosition = 0
  private lateinit var onProductsColumnSelectedListener: OnStyleTypeListener

  private fun hasValidSelection(): Boolean {
    // False for an index outside 0 until items.size, such as 3 with three items, so toggleItem is
    // not called out of range.
    return selectedPosition >= 0 && selectedPosition < items.size
  }

  private fun selectItem(holder: ProductsColumnViewHolder) {
    // A click on the row that is already selected does nothing and makes no listener call.
    if (selectedPosition == holder.absoluteAdapterPosition) return

    // Moving from row 0 to row 2 flips item 0 off and item 2 on, then the listener gets 3.
    if (hasValidSelection()) toggleItem(selectedPosition)
    toggleItem(holder.absoluteAdapterPosition)

    selectedPosition = holder.absoluteAdapterPosition

    // The listener is optional; it receives a 1-based column index
    if (::onProductsColumnSelectedListener.isInitialized) {
      onProductsColumnSelectedListener.onStyleTypeSelected(holder.absoluteAdapterPosition + 1)
    }
  }

  private fun toggleItem(position: Int) {
    // Flips the flag instead of setting it, so only one item should hold true when this runs.
    items[position].selected = !items[position].selected
    notifyItemChanged(position)
  }

  override fun onBindViewHolder(holder: ProductsColumnViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsColumnViewHolder {
    val itemView = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_dress_up_mall_second_column, parent, false)
    // The listener reads the holder's position at click time, so a recycled holder reports the row
    // it now shows.
    return ProductsColumnViewHolder(itemView).also { holder ->
      holder.itemView.setOnClickListener { selectItem(holder) }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun setOnProductsColumnSelectedListener(onProductsColumnSelectedListener: OnStyleTypeListener) {
    this.onProductsColumnSelectedListener = onProductsColumnSelectedListener
  }

  class ProductsColumnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemDressUpMallSecondColumnBinding.bind(itemView)

    fun bind(item: DressUpTab) {
      binding.textView.text = item.productName
      binding.textView.setTextColor(
        ColorUtils.getColor(
          if (item.selected) R.color.common_accent_end_color else R.color.color_b3b3b3
        )
      )
      binding.textView.background = ResourceUtils.getDrawable(
        if (item.selected) {
          // Only the first row has its own selected background; every other selected row shares
          // one drawable.
          if (bindingAdapterPosition == 0) {
            R.drawable.bitmap_bg_dress_up_second_column_first
          } else {
            R.drawable.bitmap_bg_dress_up_second_column_other
          }
        } else {
          R.drawable.bg_dress_up_second_column_def
        }
      )
    }
  }
}
