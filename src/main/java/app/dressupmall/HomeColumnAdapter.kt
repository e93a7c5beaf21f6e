/*
 * Shows a single header row of three tappable entries and reports each tap to the injected
 * listener as a fixed numeric code. onCreateViewHolder inflates the row and ColumnViewHolder binds
 * its views once. onBindViewHolder attaches the three click handlers and reads nothing from the
 * item.
 */
package app.dressupmall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemDressUpMallHomeColumnBinding
import com.minevo.mobile.R
import com.minevo.mobile.component.multitype.SimpleHolderItemBinder
import com.minevo.mobile.feature.dressupmall.listener.OnDressTypeSelectListener

class HomeColumnAdapter(private val listener: OnDressTypeSelectListener) : SimpleHolderItemBinder<Placeholder, HomeColumnAdapter.ColumnViewHolder>() {

    /**
     * Keeps the binding so each bind reuses the views already looked up.
     */
    class ColumnViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemDressUpMallHomeColumnBinding = ItemDressUpMallHomeColumnBinding.bind(view)
    }

    /**
     * Handlers are set again on every bind, which is harmless because each one only forwards a
     * constant.
     */
    override fun onBindViewHolder(holder: ColumnViewHolder, item: Placeholder) {
        holder.binding.tvHeadWear.setOnClickListener { onFirstClick(it) }
        holder.binding.tvRide.setOnClickListener { onSecondClick(it) }
        holder.binding.tvEntrance.setOnClickListener { onThirdClick(it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ColumnViewHolder {
        return ColumnViewHolder(inflater.inflate(R.layout.item_dress_up_mall_home_column, parent, false))
    }

    /**
     * The clicked view is ignored; taps on tvHeadWear, tvRide and tvEntrance send 1, 2 and 4.
     */
    private fun onFirstClick(view: View) {
        listener.onTypeSelected(1)
    }

    private fun onSecondClick(view: View) {
        listener.onTypeSelected(2)
    }

    private fun onThirdClick(view: View) {
        listener.onTypeSelected(4)
    }
}
