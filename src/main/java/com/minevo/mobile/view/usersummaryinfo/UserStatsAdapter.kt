/*
 * Shows four fixed user statistics as value and label rows in a RecyclerView: follows, fans, gifts
 * received and gifts sent. The rows are formatted once, when the adapter is built from the given
 * UserSummaryInfoUIModel. A null model, or a null gift count, is shown as zero. Binding places
 * each pair in the row's two text views. Tapping either gift row opens a hint popup anchored to
 * that row.
 */
package com.minevo.mobile.view.usersummaryinfo

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import popup.DimPopup
import app.storage.StringUtils
import com.pelridor.erban.databinding.ItemOfficialInfoListBinding
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R

class UserStatsAdapter(currentUIModel: UserSummaryInfoUIModel?) :
    RecyclerView.Adapter<UserStatsAdapter.UserStatsViewHolder>() {

    /**
     * Built only in the constructor, so later changes to the model do not show until a new adapter
     * is made. The order matters because onBindViewHolder treats the last two entries as the gift
     * rows. Long counts are widened to Double so every value goes through the same
     * formatCountHalfUp call.
     */
    private val items: List<Pair<String, String>> =
        listOf(
            Pair(
                StringUtils.formatCountHalfUp((currentUIModel?.followCount ?: 0).toDouble()),
                BasicConfig.INSTANCE.appContext.getString(R.string.s_follow),
            ),
            Pair(
                StringUtils.formatCountHalfUp((currentUIModel?.fansCount ?: 0).toDouble()),
                BasicConfig.INSTANCE.appContext.getString(R.string.s_fans),
            ),
            Pair(
                StringUtils.formatCountHalfUp(currentUIModel?.receiveGiftCount ?: 0.0),
                BasicConfig.INSTANCE.appContext.getString(R.string.gift_received),
            ),
            Pair(
                StringUtils.formatCountHalfUp(currentUIModel?.spendingGiftCount ?: 0.0),
                BasicConfig.INSTANCE.appContext.getString(R.string.gift_sent),
            ),
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserStatsViewHolder {
        val binding =
            ItemOfficialInfoListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return UserStatsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserStatsViewHolder, position: Int) {
        holder.bind(items[position])
        // With four entries these are positions 3 and 2, the gifts sent and gifts received rows.
        if (position == items.size - 1 || position == items.size - 2) {
            holder.itemView.setOnClickListener(::onStatClick)
        }
    }

    override fun getItemCount(): Int = items.size

    private fun onStatClick(view: View) {
        showGiftDataHint(view)
    }

    /**
     * A new popup is built on each tap. Its width is 280dp converted to pixels with the system
     * display metrics, so a density of 3 gives 840px.
     */
    private fun showGiftDataHint(anchorView: View) {
        val popup =
            DimPopup(anchorView.context)
                .setContentView(R.layout.popup_user_label_hint)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setBackgroundDimEnable(false)
                .setWidth(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            280f,
                            Resources.getSystem().displayMetrics,
                        )
                        .toInt()
                )
                .create()

        // The cast throws if the popup layout has no view with this id, or if that view is not a
        // TextView.
        val label = popup.findViewById(R.id.tv_user_gift_data_hint) as TextView
        label.text = StringUtils.getStringRes(R.string.s_1520_gifts_received)
        label.setBackgroundResource(R.drawable.bg_user_gift_data_hint)

        popup.showAtAnchorView(anchorView, 1, 4, 15, 0)
    }

    inner class UserStatsViewHolder(private val binding: ItemOfficialInfoListBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        /**
         * first, the formatted count, goes to the title text; second, the localized label, goes to
         * the subtitle.
         */
        fun bind(itemUIModel: Pair<String, String>) {
            binding.titleText.text = itemUIModel.first
            binding.subtitleText.text = itemUIModel.second
        }
    }
}
