/*
 * Binds one VIP level row: the level medal, an empty-state text colored for that level, and a
 * horizontal list of that level's users. The users list is shown when non-empty, and the empty
 * text is shown otherwise.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelridor.erban.databinding.ItemOnlineUsersVipRideBodyBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.getColor
import listwrapper.BaseViewHolder as MultiTypeViewHolder
import listwrapper.ItemClickListener

internal class VipRideBodyViewHolder(
    private val binding: ItemOnlineUsersVipRideBodyBinding
) : MultiTypeViewHolder(binding.root) {

    fun bind(itemUIModel: OnlineUsersVipLevelItem, delegate: ItemClickListener<VipUserListItem>?) {
        // Clears any image left from an earlier binding of this recycled row before the medal for
        // the new level is drawn.
        binding.vipLevelMedalView.setImageDrawable(null)
        binding.vipLevelMedalView.showLevel(itemUIModel.vipLevel)
        binding.emptyTextView.applyVipColorAndText(
            itemUIModel.vipLevel,
            binding.root.context.getString(R.string.s_1420_waiting_for_you),
            getColor(itemView.resources, R.color.color_ff4c4c4c)
        )

        // A fresh layout manager and adapter are created on every bind, so the inner list never
        // keeps users from a previous level.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = OnlineVipUsersAdapter(itemUIModel.users).also {
            // A tap on any user reports the whole level item with the tapped position and an empty
            // string, not the single user model.
            it.setOnItemClickListener { adapter, view, position ->
                delegate?.onItemClick(itemUIModel, position, "")
            }
        }

        // Exactly one of the list and the empty text is visible, so a level with no users still
        // takes a row.
        if (itemUIModel.users.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyTextView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyTextView.visibility = View.GONE
        }
    }

}
