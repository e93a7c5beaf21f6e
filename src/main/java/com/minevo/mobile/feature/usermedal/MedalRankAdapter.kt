/*
 * Binds a list of RankMedalListBean entries into a RecyclerView ranking list, with a header layout
 * for position 0 and a row layout for every other position. onCreateViewHolder picks the layout
 * from getItemViewType. onBindViewHolder then fills in the rank badge, nickname color, gender,
 * country flag, score and avatar for each position. A lone entry with empty nick and avatar counts
 * as a placeholder: the header's user views are hidden and binding stops. Row clicks reach the
 * listener from setClickListener only for entries with a positive uid.
 */
package com.minevo.mobile.feature.usermedal

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.RankMedalListBean
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.UserGenderView
import com.minevo.mobile.view.LevelView

class MedalRankAdapter(
    context: MedalRankFragment?,
    data: List<RankMedalListBean>?
) :
    RecyclerView.Adapter<BaseViewHolder>() {
    private var clickListener: RankingListClickListener? = null
    /**
     * Returned only for position 0; every other position gets the adapter's default view type 0,
     * so onCreateViewHolder inflates the row layout for them.
     */
    private val headViewType = 1

    private var emptyText = ""
    /**
     * Used only to read resources when picking the nickname color.
     */
    private var fragment: MedalRankFragment? = context
    private var data: List<RankMedalListBean>? = data

    fun setClickListener(rankingListClick: RankingListClickListener) {
        clickListener = rankingListClick
    }

    override fun getItemCount(): Int {
        // The header is entry 0 of data itself, not an extra item, so the count equals the list
        // size.
        return data!!.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return headViewType
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data?.get(position) ?: return
        // The handler is set again on every bind so it captures the current item; entries with uid
        // 0 or below ignore clicks.
        holder.itemView.setOnClickListener {
            if (clickListener != null && item.uid > 0) {
                clickListener?.onItemClick(it, item)
            }
        }
        val ivRank = holder.getView<ImageView>(R.id.iv_ranking)
        val tvRank: AppCompatTextView? = holder.getView(R.id.tv_ranking)
        // Position 0 keeps its header badge untouched, positions 1 and 2 show the second and third
        // place icons, and later positions show position + 1 as text, e.g. position 3 shows "4".
        when (position) {
            0 -> {
                if (isSingleEmptyItem()) {
                    holder.getView<RelativeLayout>(R.id.fl_frame)?.visibility = View.GONE
                    holder.getView<AppCompatTextView>(R.id.nick_name_text_view)?.visibility = View.GONE
                    holder.getView<AppCompatTextView>(R.id.tv_heart_num)?.visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_gender)?.visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_country)?.visibility = View.GONE
                    holder.getView<LevelView>(R.id.recycler_view)?.visibility = View.GONE
                    holder.getView<UserGenderView>(R.id.user_gender_view)?.visibility = View.GONE
                    // Returning here skips nickname, country, score and avatar binding for the
                    // placeholder.
                    return
                } else {
                    // Views are made visible again because holders are recycled, and a header that
                    // once showed the placeholder would otherwise stay hidden.
                    holder.getView<RelativeLayout>(R.id.fl_frame)?.visibility = View.VISIBLE
                    holder.getView<AppCompatTextView>(R.id.nick_name_text_view)?.visibility = View.VISIBLE
                    holder.getView<AppCompatTextView>(R.id.tv_heart_num)?.visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_gender)?.visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_country)?.visibility = View.VISIBLE
                    holder.getView<LevelView>(R.id.recycler_view)?.visibility = View.VISIBLE
                    holder.getView<UserGenderView>(R.id.user_gender_view)?.visibility = View.VISIBLE
                }
            }

            1 -> {
                tvRank?.visibility = View.GONE
                ivRank?.visibility = View.VISIBLE
                ivRank?.setImageResource(R.drawable.icon_ranking_list_two)
            }

            2 -> {
                tvRank?.visibility = View.GONE
                ivRank?.visibility = View.VISIBLE
                ivRank?.setImageResource(R.drawable.icon_ranking_list_three)
            }

            else -> {
                tvRank?.visibility = View.VISIBLE
                ivRank?.visibility = View.GONE
                // Drawables are cleared so the number shows with no icon left over on a recycled
                // view.
                tvRank?.setCompoundDrawables(null, null, null, null)
                tvRank?.text = (position + 1).toString()
            }
        }

        // name
        val tvNickName =
            holder.getView<AppCompatTextView>(R.id.nick_name_text_view)
        tvNickName?.text = item.nick

        if (tvNickName != null) {
            // vipGrade above 0 wins with color_F4B146, else position 0 is white, else
            // color_2B3945; e.g. a non-VIP header is white, a VIP header is color_F4B146. The
            // fragment and its resources must be available, since the result is forced with !!.
            tvNickName?.setTextColor(fragment?.resources?.getColor(if (item.vipGrade > 0) R.color.color_F4B146 else if (position == 0) R.color.white else R.color.color_2B3945)!!)
        }

        val genderView = holder.getView<UserGenderView>(R.id.user_gender_view)
        genderView?.gender = item.gender
        genderView?.userBirth = item.birth

        // country
        val countryView = holder.getView<ImageView>(R.id.iv_country)
        // TextUtils.isEmpty is true for both null and "", so a missing country falls back to code
        // "SA"; the ?: "" branch only satisfies the nullable type.
        val countryCode = if (TextUtils.isEmpty(item.country)) "SA" else item.country ?: ""
        val countryInfo = CountryService.getCountryInfoByCode(countryCode)
        // When no country info matches the code, no flag is loaded.
        if (countryInfo != null) {
            countryView!!.loadPicture(countryView.context, countryInfo.countryIcon, 0, 0)
        }

        // The score is shown as its plain toString, with no formatting.
        holder.setText(R.id.tv_heart_num, item.score.toString())

        // avatar
        val avatarView =
            holder.getView<View>(R.id.riv_head) as ImageView
        // The same placeholder drawable is passed for both image slots, and the image is cropped
        // to a circle.
        avatarView.loadPicture(
            holder.itemView.context,
            item.avatar,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            circle = true
        )
    }

    private fun isSingleEmptyItem(): Boolean {
        // A placeholder is exactly one entry whose nick and avatar are both empty or null; a
        // longer list never counts, even if its first entry is blank.
        return data != null && data!!.size == 1 && TextUtils.isEmpty(data!![0].nick) &&
                TextUtils.isEmpty(data!![0].avatar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The header layout goes with headViewType, which getItemViewType returns only for
        // position 0.
        val view: View = if (viewType == headViewType) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_head_ranking_list_medal, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ranking_list_medal, parent, false)
        }
        return BaseViewHolder(view)
    }

    /**
     * Called from the row click handler set in onBindViewHolder, with the clicked view and that
     * row's bean.
     */
    interface RankingListClickListener {

        fun onItemClick(v: View?, rankiVoListBean: RankMedalListBean?)
    }
}
