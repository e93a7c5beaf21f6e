/*
 * Shows up to three rank entries in an inflated podium header with slots numbered 1 to 3.
 * setRankData stores the type code in mType and the list, then fills as many slots as the list has
 * entries, up to three. Each slot filler loads the avatar and country icon, then sets the nick,
 * VIP badge, level icon, first five worn medals, gender icon and a value line. The level icon,
 * icon choice and value-line style all depend on mType, so mType must be set before binding, as
 * setRankData does. Tapping a bound avatar passes that slot's entry to onClickUserInfo.
 */
package com.minevo.mobile.feature.rankinglist.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.pelridor.erban.databinding.HeaderRankingViewBinding
import com.pelridor.xchat_core.bean.RankVoListBean
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.view.UserWornMedalsColumnUIModel
import com.minevo.mobile.view.UserWornMedalsColumnView
import formatter.DistanceFormatter

class RankHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this LinearLayout as
     * soon as it is built.
     */
    val binding = HeaderRankingViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the entry whose avatar was tapped; while null, taps do nothing.
     */
    var onClickUserInfo: ((RankVoListBean.Rankvolist) -> Unit)? = null

    var rankInfoList: List<RankVoListBean.Rankvolist> = ArrayList()
    /**
     * Type code read by every binder: 1 and 4 select charm levels, 3 hides the level icon, 5
     * switches to the "WON" value line, and 1 or 4 pick the icon in setGoldIcon.
     */
    var mType = 2

    /**
     * Slots beyond the list's size are not touched and keep whatever they showed before; an empty
     * list binds nothing. For example, a list of two entries fills slots 1 and 2 and leaves slot 3
     * as it was.
     */
    fun setRankData(type: Int, list: List<RankVoListBean.Rankvolist>) {
        this.mType = type
        this.rankInfoList = list
        if (list.size == 1) {
            bindFirstRank(list[0])
        } else if (list.size == 2) {
            bindFirstRank(list[0])
            bindSecondRank(list[1])
        } else if (list.size > 2) {
            bindFirstRank(list[0])
            bindSecondRank(list[1])
            bindThirdRank(list[2])
        }
    }

    /**
     * Unlike the other two binders this takes a nullable entry, and a null entry leaves slot 1
     * unchanged.
     */
    private fun bindFirstRank(rankInfo: RankVoListBean.Rankvolist?) {
        if (rankInfo != null) {
            // 头像
            val size = 64.dpToPx()
            // The top avatar is drawn at 64dp, larger than the 50dp used for slots 2 and 3. The
            // country icon below is sized 18x12dp through the system display metrics.
            binding.avatarNo1.loadPicture(
                context, rankInfo.avatar, size, size,
                R.drawable.ic_user_circle_avatar_placeholder, R.drawable.ic_user_circle_avatar_placeholder,
                circle = true
            )
            // 国籍
            binding.ivCountry1.loadPicture(
                context, rankInfo.countryIcon,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
            )
            // 昵称
            binding.tvNickNo1.text = rankInfo.nick
            // VIP
            if (rankInfo.vipId > 0) {
                // Only a positive vipId shows a badge; zero or negative hides the view entirely.
                binding.ivVipNo1.visibility = View.VISIBLE
                binding.ivVipNo1.setImageResource(getVipBadgeRes(rankInfo.vipId))
            } else {
                binding.ivVipNo1.visibility = View.GONE
            }
            // 等级
            if (this.mType != 3) {
                // In charm mode the charm level is shown, otherwise the experience level; for
                // example, mType 4 with charmLevel 37 looks up "ml37".
                val levelId = if (isCharmMode()) rankInfo.charmLevel else rankInfo.experLevel
                binding.ivLevelNo1.setImageResource(getLevelIconRes(levelId, isCharmMode()))
                binding.ivLevelNo1.visibility = View.VISIBLE
            } else {
                // Type 3 hides the level icon, so neither level field is read for that type.
                binding.ivLevelNo1.visibility = View.GONE
            }
            // 前5徽章
            binding.medalsNo1.bind(UserWornMedalsColumnUIModel.fromMedals(rankInfo.wearList?.take(5)))
            // 性别
            setGenderIcon(binding.ivSexNo1, rankInfo)
            // 距离/金币
            binding.tvDistanceGold1.visibility = View.VISIBLE
            // Type 5 builds a spanned line: orange "WON", a space, the gold drawable, a space,
            // then the formatted value, with both text parts at 12dp.
            if (this.mType == 5) {
                val builder = SpanUtils()
                    .append("WON").setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#FF9300"))
                    .appendSpace(5)
                    .appendImage(R.drawable.ic_charge_gold)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .appendSpace(5)
                    .append(DistanceFormatter.format(rankInfo.distance)).setFontSize(12, true)
                binding.tvDistanceGold1.text = builder.create()
            } else {
                // Other types show only the formatted value and put a type-dependent icon at the
                // start of the text.
                binding.tvDistanceGold1.text = DistanceFormatter.format(rankInfo.distance)
                setGoldIcon(binding.tvDistanceGold1)
            }

            // The listener captures this entry, so a later setRankData call replaces it for this
            // slot.
            binding.avatarNo1.setOnClickListener {
                onClickUserInfo?.invoke(rankInfo)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSecondRank(rankInfo: RankVoListBean.Rankvolist) {
        // Same steps as slot 1, with a 50dp avatar and a non-null entry.
        val size = 50.dpToPx()
        binding.avatarNo2.loadPicture(
            context, rankInfo.avatar, size, size,
            R.drawable.ic_user_circle_avatar_placeholder, R.drawable.ic_user_circle_avatar_placeholder,
            circle = true
        )

        // 国籍
        binding.ivCountry2.loadPicture(
            context, rankInfo.countryIcon,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
        )
        // 昵称
        binding.tvNickNo2.text = rankInfo.nick
        // VIP
        if (rankInfo.vipId > 0) {
            binding.ivVipNo2.visibility = View.VISIBLE
            binding.ivVipNo2.setImageResource(getVipBadgeRes(rankInfo.vipId))
        } else {
            binding.ivVipNo2.visibility = View.GONE
        }
        // 等级
        if (this.mType != 3) {
            // Same charm/experience choice as slot 1, hidden for type 3.
            val levelId = if (isCharmMode()) rankInfo.charmLevel else rankInfo.experLevel
            binding.ivLevelNo2.setImageResource(getLevelIconRes(levelId, isCharmMode()))
            binding.ivLevelNo2.visibility = View.VISIBLE
        } else {
            binding.ivLevelNo2.visibility = View.GONE
        }

        // 前5徽章
        binding.medalsNo2.bind(UserWornMedalsColumnUIModel.fromMedals(rankInfo.wearList?.take(5)))

        // 性别
        setGenderIcon(binding.ivSexNo2, rankInfo)
        // 距离/金币
        binding.tvDistanceGold2.visibility = View.VISIBLE
        // Same "WON" span as slot 1 for type 5.
        if (this.mType == 5) {
            val builder = SpanUtils()
                .append("WON").setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#FF9300"))
                .appendSpace(5)
                .appendImage(R.drawable.ic_charge_gold)
                .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                .appendSpace(5)
                .append(DistanceFormatter.format(rankInfo.distance)).setFontSize(12, true)
            binding.tvDistanceGold2.text = builder.create()
        } else {
            binding.tvDistanceGold2.text = DistanceFormatter.format(rankInfo.distance)
            setGoldIcon(binding.tvDistanceGold2)
        }

        // 设置点击事件
        binding.avatarNo2.setOnClickListener {
            // Reports slot 2's entry to the shared callback.
            onClickUserInfo?.invoke(rankInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindThirdRank(rankInfo: RankVoListBean.Rankvolist) {
        // Same steps as slot 2 for the third entry.
        val size = 50.dpToPx()
        binding.avatarNo3.loadPicture(
            context, rankInfo.avatar, size, size,
            R.drawable.ic_user_circle_avatar_placeholder, R.drawable.ic_user_circle_avatar_placeholder,
            circle = true
        )
        // 国籍
        binding.ivCountry3.loadPicture(
            context, rankInfo.countryIcon,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
        )
        // 昵称
        binding.tvNickNo3.text = rankInfo.nick
        // VIP
        if (rankInfo.vipId > 0) {
            binding.ivVipNo3.visibility = View.VISIBLE
            binding.ivVipNo3.setImageResource(getVipBadgeRes(rankInfo.vipId))
        } else {
            binding.ivVipNo3.visibility = View.GONE
        }
        // 等级
        if (this.mType != 3) {
            // Visibility is set before the image here; the final state matches the other slots.
            binding.ivLevelNo3.visibility = View.VISIBLE
            val levelId = if (isCharmMode()) rankInfo.charmLevel else rankInfo.experLevel
            binding.ivLevelNo3.setImageResource(getLevelIconRes(levelId, isCharmMode()))
        } else {
            binding.ivLevelNo3.visibility = View.GONE
        }

        // 前5徽章
        binding.medalsNo3.bind(UserWornMedalsColumnUIModel.fromMedals(rankInfo.wearList?.take(5)))

        // 性别
        setGenderIcon(binding.ivSexNo3, rankInfo)

        // 距离/金币
        binding.tvDistanceGold3.visibility = View.VISIBLE
        // Same "WON" span as the other slots for type 5.
        if (this.mType == 5) {
            val builder = SpanUtils()
                .append("WON").setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#FF9300"))
                .appendSpace(5)
                .appendImage(R.drawable.ic_charge_gold)
                .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                .appendSpace(5)
                .append(DistanceFormatter.format(rankInfo.distance)).setFontSize(12, true)
            binding.tvDistanceGold3.text = builder.create()
        } else {
            binding.tvDistanceGold3.text = DistanceFormatter.format(rankInfo.distance)
            setGoldIcon(binding.tvDistanceGold3)
        }
        // Reports slot 3's entry to the shared callback.
        binding.avatarNo3.setOnClickListener {
            onClickUserInfo?.invoke(rankInfo)
        }
    }

    /**
     * Builds a mipmap name from a prefix and the level, capping levels above 100; for example,
     * experLevel 150 in a non-charm type gives "lv100". There is no lower bound, and getIdentifier
     * returns 0 when no resource has that name.
     */
    private fun getLevelIconRes(experLevel: Int, isCharm: Boolean): Int {
        val level = if (experLevel > 100) 100 else experLevel
        val namePrefix = if (isCharm) "ml" else "lv"
        return context.resources.getIdentifier("$namePrefix$level", "mipmap", context.packageName)
    }

    private fun setGenderIcon(view: ImageView, info: RankVoListBean.Rankvolist) {
        // Only gender 2 gets the female icon and gradient; any other value, including 0 or
        // unknown, gets the male set.
        if (info.gender == 2) {
            view.setImageResource(R.mipmap.ic_sex_female)
            view.setBackgroundResource(R.drawable.shape_gender_female_gradient)
        } else {
            view.setImageResource(R.mipmap.ic_sex_male)
            view.setBackgroundResource(R.drawable.shape_gender_male_gradient)
        }
    }

    private fun setGoldIcon(tvDistanceGold2: TextView) {
        // Type 1 uses the charm icon and type 4 the rank gold icon; every other type falls back to
        // the charge gold icon.
        val iconResId = when (mType) {
            1 -> R.drawable.ic_rank_charm
            4 -> R.drawable.ic_rank_gold
            else -> R.drawable.ic_charge_gold
        }

        val goldIcon = ContextCompat.getDrawable(context, iconResId)
        if (goldIcon != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized
            // to its minimum width and height first. If the drawable cannot be loaded, the text
            // view keeps its current drawables.
            goldIcon.setBounds(0, 0, goldIcon.minimumWidth, goldIcon.minimumHeight)
            tvDistanceGold2.setCompoundDrawables(goldIcon, null, null, null)
        }
    }

    /**
     * Ids 2 to 7 map to their own badge; 1 and any other value, such as 8, fall back to the level
     * 1 badge.
     */
    fun getVipBadgeRes(vipId: Int): Int {
        return when (vipId) {
            2 -> R.drawable.ic_vip_badge_level2
            3 -> R.drawable.ic_vip_badge_level3
            4 -> R.drawable.ic_vip_badge_level4
            5 -> R.drawable.ic_vip_badge_level5
            6 -> R.drawable.ic_vip_badge_level6
            7 -> R.drawable.ic_vip_badge_level7
            else -> R.drawable.ic_vip_badge_level1
        }
    }

    /**
     * Charm mode covers types 1 and 4, the same types that get special icons in setGoldIcon.
     */
    fun isCharmMode(): Boolean {
        return this.mType == 1 || this.mType == 4
    }
}
