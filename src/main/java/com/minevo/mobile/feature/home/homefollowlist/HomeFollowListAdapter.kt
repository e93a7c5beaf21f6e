/*
 * Feeds InvitationUserListItemUIModel rows into CountryRoundTagViewHolder cells, each a fifth of
 * the screen width minus a small margin, and forwards clicks to a NewRoomsHeadAdapterDelegate.
 * onBindViewHolder stores the row position on each item view, and the listeners, created once per
 * holder, read it back at click time, so recycled holders report their current row. Whole-cell
 * clicks pass a null clickTag, while follow-button and avatar clicks pass the tag set in bind.
 * replaceItems swaps the full list and redraws every row.
 */
package com.minevo.mobile.feature.home.homefollowlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemCountryRoundTagBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak
import decor.list.ListSpacingDecoration

class HomeFollowListAdapter(private val requireContext: Context) :
    RecyclerView.Adapter<CountryRoundTagViewHolder>() {

    private val items = ArrayList<InvitationUserListItemUIModel>()

    /**
     * While delegate is null, every click is ignored because each listener calls it through ?.
     */
    var delegate by weak<NewRoomsHeadAdapterDelegate>()

    /**
     * Worked example: with screenWidth 1080 and marginSmall 10, each cell is 1080 / 5 - 10 = 206
     * wide; the integer division drops any remainder.
     */
    private val itemWidth: Int = run {
        (Dimens.screenWidth / 5) - ListSpacingDecoration.marginSmall
    }

    override fun onBindViewHolder(holder: CountryRoundTagViewHolder, position: Int) {
        // Rewritten on every bind, so the listeners set in onCreateViewHolder always see the
        // holder's latest position rather than the one it was created for.
        holder.itemView.setTag(R.id.id_item_position, position)
        val item = items.getOrNull(position)
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryRoundTagViewHolder {
        val binding = ItemCountryRoundTagBinding.inflate(LayoutInflater.from(parent.context))
        val holder = CountryRoundTagViewHolder(binding)

        holder.itemView.apply {
            // The binding is inflated without a parent, so the cell's width and height are set
            // here explicitly.
            layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setOnClickListener {
                (it.getTag(R.id.id_item_position) as? Int)?.let { position ->
                    items.getOrNull(position)?.let { item ->
                        delegate?.onItemClick(item, position, null)
                    }
                }
            }

            // The position is kept on the item view; the clicked view's tag says what was clicked.
            holder.binding.followButton.setOnClickListener { v ->
                (holder.itemView.getTag(R.id.id_item_position) as? Int)?.let { position ->
                    items.getOrNull(position)?.let { item ->
                        delegate?.onItemClick(item, position, v.tag as String)
                    }
                }
            }

            holder.binding.cornerImageView.setOnClickListener { v ->
                (holder.itemView.getTag(R.id.id_item_position) as? Int)?.let { position ->
                    items.getOrNull(position)?.let { item ->
                        delegate?.onItemClick(item, position, v.tag as String)
                    }
                }
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(itemUIModels: List<InvitationUserListItemUIModel>) {
        this.items.clear()
        this.items.addAll(itemUIModels)
        notifyDataSetChanged()
    }
}
