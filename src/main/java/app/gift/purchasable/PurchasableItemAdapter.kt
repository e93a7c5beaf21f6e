/*
 * Feeds a RecyclerView with purchasable item cells and reports taps by position. setItems replaces
 * the list and redraws, and onCreateViewHolder gives each cell a click listener. onBindViewHolder
 * tags the cell with its position and marks the item selected when that position equals
 * selectedPosition. onItemClick reads the tag back and passes it to the delegate.
 */
package app.gift.purchasable

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.R
import com.minevo.mobile.utils.weak
import io.reactivex.disposables.CompositeDisposable

open class PurchasableItemAdapter(delegate: OnItemSelectedListener, private val compositeDisposable: CompositeDisposable) : RecyclerView.Adapter<PurchasableItemViewHolder>() {

    var delegate: OnItemSelectedListener? by weak()
    private var items : ArrayList<PurchasableItemUIModel> = arrayListOf()

    private fun onItemClick(v: View) {
        (v.getTag(R.id.id_item_position) as? Int)?.let {
            delegate?.onItemSelected(it)
        }
    }

    fun getItem(position: Int) = items.getOrNull(position)

    /**
     * -1 means nothing is selected, since no row index equals it.
     */
    var selectedPosition = -1
        @SuppressLint("NotifyDataSetChanged")
        set(newPosition) {
            field = newPosition
            // A full redraw is needed so that both the old and the new selected rows rebind.
            this.notifyDataSetChanged()
        }

    init {
        this.delegate = delegate
    }

    override fun onBindViewHolder(holder: PurchasableItemViewHolder, position: Int) {

        val item = this.items[position]
        // Recomputed on every bind, so the model's flag follows selectedPosition; this changes the
        // stored model object itself.
        item.isSelected = selectedPosition == position

        holder.bind(item)
        // The click listener from onCreateViewHolder has no position of its own, so it reads this
        // tag.
        holder.itemView.setTag(R.id.id_item_position, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasableItemViewHolder {
        val context = parent.context
        val holder = PurchasableItemViewHolder(context)
        holder.itemView.setOnClickListener {
            onItemClick(it)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    fun setItems(items: List<PurchasableItemUIModel>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // don't show until setItems is called again.
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }
}
