/*
 * Shows a list of new-user gift items in a RecyclerView and lets the user pick one by tapping it.
 * setItems replaces the list and clears the remembered choice. Each holder's click listener is set
 * once at creation and routes to handleItemClick, which flips the selected flag on the old and new
 * items and asks for both rows to redraw. GiftViewHolder then reads each item's selected flag to
 * choose its title background, so the selection is held both in selectedPosition and in the model
 * objects themselves.
 */
package app.egg

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.pelridor.erban.databinding.ItemNewUserGiftPackBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.NewUserRewordModel
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class NewUserGiftAdapter :
    RecyclerView.Adapter<NewUserGiftAdapter.GiftViewHolder>() {
    private var items: List<NewUserRewordModel> = ArrayList()
    /**
     * Index of the item selected by click, or NO_POSITION before any click on the current items.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun getItems(): List<NewUserRewordModel> {
        return items
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<NewUserRewordModel>) {
        // An empty list is ignored, leaving the current items and selection on screen.
        if (value.isNotEmpty()) {
            items = value
            selectedPosition = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding  = ItemNewUserGiftPackBinding.inflate(LayoutInflater.from(parent.context))
        val holder: GiftViewHolder = GiftViewHolder(binding)

        // The holder is captured rather than a position, so a tap reads the holder's
        // bindingAdapterPosition at the moment of the click.
        holder.itemView.setOnClickListener { view -> handleItemClick(this, holder, view) }
        return holder
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class GiftViewHolder(private val binding: ItemNewUserGiftPackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val avatarSize = SIZE_MEDIUM_HEAD_PORTRAIT

        fun bind(item: NewUserRewordModel) {
            binding.getThisText.background =
                ResourceUtils.getDrawable(
                    if (item.selected) R.drawable.bg_gift_title else R.drawable.shape_white_r_8
                )
            binding.ivGiftPack.loadPicture(binding.ivGiftPack.context, item.picUrl, avatarSize, avatarSize)
            binding.dayText.text = StringUtils.getString(R.string.s_1510_s_day, item.days)
            binding.rootLayout.background =
                ResourceUtils.getDrawable(R.drawable.bg_gift_received_view1)
            binding.overlayView.background =
                ResourceUtils.getDrawable(R.drawable.bg_gift_received_view2)
        }
    }

    private fun handleItemClick(adapter: NewUserGiftAdapter, holder: GiftViewHolder, view: View) {
        // Tapping the row that is already selected does nothing, so a second tap never deselects
        // it. Example: with row 0 selected, tapping row 2 toggles 0 off, toggles 2 on, then stores
        // 2.
        if (adapter.selectedPosition == holder.bindingAdapterPosition) return
        if (adapter.selectedPosition != RecyclerView.NO_POSITION) {
            adapter.toggleSelection(adapter.selectedPosition)
        }
        adapter.toggleSelection(holder.bindingAdapterPosition)
        adapter.selectedPosition = holder.bindingAdapterPosition
    }

    /**
     * Flips the flag on the model object held in the list itself, then redraws only that row.
     */
    private fun toggleSelection(position: Int) {
        val item = items[position]
        item.selected = !item.selected
        notifyItemChanged(position)
    }
}
