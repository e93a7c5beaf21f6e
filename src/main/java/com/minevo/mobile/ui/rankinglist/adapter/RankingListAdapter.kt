/*
 * Binds each ranking entry to a row of ranking_list_item, with what is shown depending on the
 * rankType set through setRankType. convert fills in the name, avatar, country flag, an optional
 * VIP badge, a level icon chosen by isCharmRank, up to five worn medals, a gender icon and the
 * formatted distance. It then sets an icon that depends on the rank type and shows or hides the
 * value views. convert reads rankType on every bind, so setRankType has to be called before rows
 * are bound.
 */
package com.minevo.mobile.ui.rankinglist.adapter

import formatter.DistanceFormatter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.room.bean.RankVoListBean
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.dpToPx
import com.minevo.mobile.view.UserWornMedalsColumnView
import com.minevo.mobile.view.WornMedalsHelper
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT

class RankingListAdapter : BaseQuickAdapter<RankVoListBean.Rankvolist, BaseViewHolder>(R.layout.ranking_list_item) {
    /** 1、4 显示魅力等级，3 不显示 VIP 徽章，5 显示 tv_won_gold */
    private var rankType: Int = 2
    private val avatarSize = SIZE_SMALL_HEAD_PORTRAIT
    private val countryIconWidth = dpToPx(18)
    private val countryIconHeight = dpToPx(12)

    fun setRankType(type: Int) {
        rankType = type
    }

    /**
     * Types 1 and 4 count as charm ranks. Both the level value and the icon name prefix depend on
     * this check.
     */
    fun isCharmRank(): Boolean = rankType == 1 || rankType == 4
    /** 魅力榜里用户本身的等级（charmLevel），贡献榜用 experLevel */
    private fun levelIconResId(experLevel: Int, isCharm: Boolean): Int {
        // Levels above 60 are capped, so 75 looks up "lv60" or "ml60". getIdentifier returns 0
        // when no drawable has that name.
        val experLevel = if (experLevel > 60) 60 else experLevel
        return  if (isCharm) {
            mContext.resources.getIdentifier("ml$experLevel", "mipmap", mContext.packageName)
        } else {
            mContext.resources.getIdentifier("lv$experLevel", "mipmap", mContext.packageName)
        }
    }

    /** VIP 徽章资源 */
    fun vipBadgeResId(vipId: Int): Int = when (vipId) {
        // Any vipId other than 1 to 4 falls through to the level 5 badge. convert only calls this
        // when vipId is above 0.
        1 -> R.drawable.ic_vip_badge_level1
        2 -> R.drawable.ic_vip_badge_level2
        3 -> R.drawable.ic_vip_badge_level3
        4 -> R.drawable.ic_vip_badge_level4
        else -> R.drawable.ic_vip_badge_level5
    }

    override fun convert(helper: BaseViewHolder, item: RankVoListBean.Rankvolist?) {
        if (item != null) {
            // 如果名字超过10个字符，则截取前7个字符并添加省略号
            val displayName = if (item.nick.length > 10) {
                // An 11-character nick becomes its first 7 characters plus "...", 10 characters in
                // all. A nick of exactly 10 characters is kept whole.
                item.nick.substring(0, 7) + ("...")
            } else {
                item.nick
            }
            helper.setText(R.id.tv_name, displayName)
            helper.getView<ImageView>(R.id.iv_avatar)?.let { iv ->
                iv.loadPicture(iv.context, item.avatar, avatarSize, avatarSize,
                    R.drawable.ic_user_circle_avatar_placeholder,R.drawable.ic_user_circle_avatar_placeholder )
            }
            helper.getView<ImageView>(R.id.iv_country)?.let { iv ->
                iv.loadPicture(iv.context, item.countryIcon, countryIconWidth, countryIconHeight)
            }
            if (item.vipId > 0 && rankType != 3) {
                // setGone with true makes the view visible. The badge is hidden when vipId is 0 or
                // below, or on rank type 3.
                helper.setGone(R.id.iv_level, true)
                helper.setImageResource(R.id.iv_level, vipBadgeResId(item.vipId))
            } else {
                helper.setGone(R.id.iv_level, false)
            }
            // Charm ranks show charmLevel with the ml icons. Every other type shows experLevel
            // with the lv icons.
            val displayLevel = if (isCharmRank()) item.charmLevel else item.experLevel
           helper.setImageResource(R.id.iv_ml, levelIconResId(displayLevel, isCharmRank()))
            helper.getView<UserWornMedalsColumnView>(R.id.user_worn)?.setMedals(
                WornMedalsHelper.parseMedals(item.wearList?.take(5))
            )
            helper.getView<ImageView>(R.id.iv_sex)?.let { iv ->
                if (item.gender == 2) {
                    iv.setImageResource(R.mipmap.ic_sex_female)
                    iv.setBackgroundResource(R.drawable.shape_gender_female_gradient)
                } else {
                    iv.setImageResource(R.mipmap.ic_sex_male)
                    iv.setBackgroundResource(R.drawable.shape_gender_male_gradient)
                }
            }
            helper.setText(R.id.tv_distance_gold, DistanceFormatter.format(item.distance))
            // Both views get the same text; the visibility toggles at the end of convert show only
            // one of them.
            helper.setText(R.id.tv_won_gold, DistanceFormatter.format(item.distance))
            // The rank number is layoutPosition plus 4, so the first row reads 4 and the tenth
            // reads 13.
            helper.setText(R.id.tv_num, (helper.layoutPosition + 4).toString())
            helper.addOnClickListener(R.id.iv_avatar)

            // 金币图标按 rankType 切换
            val goldIconRes = when (rankType) {
                1 -> R.drawable.ic_rank_charm
                4 -> R.drawable.ic_rank_gold
                else -> R.drawable.ic_charge_gold
            }
            fun setGoldIcon(	tvDistanceGold2: TextView) {
                val drawable = ContextCompat.getDrawable(mContext, goldIconRes)
                drawable?.let {
                    // setCompoundDrawables draws with the drawable's existing bounds, so they are
                    // set to its minimum size first; without this the icon would have empty
                    // bounds.
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    tvDistanceGold2.setCompoundDrawables(it, null, null, null)
                }
            }
            setGoldIcon(helper.getView<TextView>(R.id.tv_distance_gold))
            setGoldIcon(helper.getView<TextView>(R.id.tv_won_gold) )
            // Rank type 5 shows tv_won_gold and tv_won_text and hides tv_distance_gold and
            // tv_behind. Every other type does the reverse.
            helper.setGone(R.id.tv_distance_gold, rankType != 5)
            helper.setGone(R.id.tv_behind, rankType != 5)
            helper.setGone(R.id.tv_won_gold, rankType == 5)
            helper.setGone(R.id.tv_won_text,rankType == 5)
        }
    }
}
