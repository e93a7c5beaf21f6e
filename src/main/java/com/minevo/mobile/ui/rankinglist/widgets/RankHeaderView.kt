/*
 * Shows the first three entries of a ranking list in a header layout built through view binding.
 * setRankData stores the type, then binds slot one, two and three in order, as far as the list
 * reaches. Each bind method fills one slot: avatar, country icon, nick, VIP badge, level icon,
 * medals, gender, and the distance or gold line. Each bind method also routes an avatar tap to
 * onClickUserInfo. The stored mType picks the variants: type 3 hides level icons, type 5 builds a
 * "WON" line with an inline gold image, and types 1 and 4 switch to charm levels and icons.
 */
package com.minevo.mobile.ui.rankinglist.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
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
import com.pelridor.xchat_core.room.bean.RankVoListBean
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.dpToPx
import com.minevo.mobile.view.WornMedalsHelper
import formatter.DistanceFormatter

/**
 * 排行榜头部组件（前三名）
 */
class RankHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Receives the entry whose avatar was tapped. It is read at tap time, so assigning it after
     * setRankData still takes effect; while it is null, taps do nothing.
     */
    var onClickUserInfo: ((RankVoListBean.Rankvolist) -> Unit)? = null
    /**
     * Holds the list most recently passed to setRankData.
     */
    var rankInfoList: List<RankVoListBean.Rankvolist> = ArrayList()
    /**
     * Ranking type read by every bind step: 1 and 4 mean charm mode, 3 hides level icons, 5 shows
     * the WON line. It is 2 until setRankData assigns it.
     */
    var mType = 2

    /**
     * The binding inflates with attachToParent true, so the header layout becomes a child of this
     * LinearLayout as soon as the view is constructed.
     */
    val binding = HeaderRankingViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Binds slot one. A null item skips every step and leaves the slot as it was.
     */
    private fun bindFirstRank(item: RankVoListBean.Rankvolist?) {
        item?.let {
            // 加载头像
            val badgeAvatarSize = dpToPx(64)
            // First place gets a 64dp square avatar, larger than the 50dp used for places two and
            // three. The same placeholder drawable is passed as both of the last two arguments.
            binding.avatarNo1.loadPicture(
                context, item.avatar, badgeAvatarSize, badgeAvatarSize,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    R.drawable.ic_user_circle_avatar_placeholder
            )
            // 加载国家图标
            binding.ivCountry1.loadPicture(context, item.countryIcon,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    Resources.getSystem().displayMetrics
                ).toInt())
            binding.tvNickNo1.text = item.nick
            // 显示VIP徽章（仅等级>0时显示）
            if (item.vipId > 0) {
                // The badge shows only for positive vipId. getVipBadgeRes maps 1 to 4 to their own
                // badges, and any higher value gets the level 5 badge.
                binding.ivVip1.visibility = VISIBLE
                binding.ivVip1.setImageResource(getVipBadgeRes(item.vipId))
            } else {
                binding.ivVip1.visibility = GONE
            }

            // 等级图标，type=3 不显示
            if (mType != 3) {
                // In charm mode the charm level picks an "ml" icon, otherwise the experience level
                // picks an "lv" icon. For example, type 4 with charmLevel 12 looks up "ml12".
                val level = if (isCharmMode()) item.charmLevel else item.experLevel
                binding.ivLevel1.setImageResource(getLevelIcon(level, isCharmMode()))
                binding.ivLevel1.visibility = VISIBLE
            } else {
                binding.ivLevel1.visibility = GONE
            }

            // 显示勋章（最多5个）
            binding.medalsNo1.setMedals(WornMedalsHelper.fromWearList(item.wearList?.take(5)))
            // 性别图标
            setGenderIcon(binding.ivSexNo1, item)
            // The distance line is made visible on every bind, whichever of the two text forms
            // follows.
            binding.tvDistanceGold1.visibility = VISIBLE
            // For type 5 the text is "WON" in orange, five spaces, the gold image, five spaces,
            // then the formatted distance. Both text runs are 12dp, since the second argument of
            // setFontSize marks the size as dp.
            if (mType == 5) {
                // 类型5：显示 WON + 金币图标 + 距离
                val spannable = SpanUtils()
                    .append("WON")
                    .setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#FF9300"))
                    .appendSpace(5)
                    .appendImage(R.drawable.ic_charge_gold)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .appendSpace(5)
                    .append(DistanceFormatter.format(item.distance))
                    .setFontSize(12, true).create()
                binding.tvDistanceGold1.text = spannable
            } else {
                // Every type other than 5 shows only the formatted distance, and setGoldIcon adds
                // the type's icon to the left of the text.
                binding.tvDistanceGold1.text = DistanceFormatter.format(item.distance)
                setGoldIcon(binding.tvDistanceGold1)
            }
            // 点击监听
            binding.avatarNo1.setOnClickListener { view -> onFirstItemClick(item, view) }
        }
    }

    /**
     * Forwards the tapped first-place entry to onClickUserInfo.
     */
    private fun onFirstItemClick(item: RankVoListBean.Rankvolist, view: View) {
        onClickUserInfo?.invoke(item)
    }

    /**
     * Binds slot three with a non-null item, so the caller must check the list size first. As in
     * every slot, the country icon is requested at 18 by 12 dp, converted with the system display
     * metrics rather than this view's context.
     */
    @SuppressLint("SetTextI18n")
    private fun bindThirdRank(item: RankVoListBean.Rankvolist) {
        // Places two and three share the 50dp avatar size.
        val badgeDistanceAvatarSize = dpToPx(50)
        binding.avatarNo3.loadPicture(
            context, item.avatar, badgeDistanceAvatarSize, badgeDistanceAvatarSize,
                        R.drawable.ic_user_circle_avatar_placeholder,
                        R.drawable.ic_user_circle_avatar_placeholder
                )
                // 加载国家图标
                binding.ivCountry3.loadPicture(context, item.countryIcon,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        Resources.getSystem().displayMetrics
                    ).toInt())

                binding.tvNickNo3.text = item.nick
                // 显示VIP徽章（仅等级>0时显示）
                if (item.vipId > 0) {
                    binding.ivVip3.visibility = VISIBLE
                    binding.ivVip3.setImageResource(getVipBadgeRes(item.vipId))
                } else {
                    binding.ivVip3.visibility = GONE
                }

                // 等级图标，type=3 不显示
                if (mType != 3) {
                    binding.ivLevel3.visibility = VISIBLE
                    val level = if (isCharmMode()) item.charmLevel else item.experLevel
                    binding.ivLevel3.setImageResource(getLevelIcon(level, isCharmMode()))
                } else {
                    binding.ivLevel3.visibility = GONE
                }

                // 显示勋章（最多5个）
                binding.medalsNo3.setMedals(WornMedalsHelper.fromWearList(item.wearList?.take(5)))
                // 性别图标
                setGenderIcon(binding.ivSexNo3, item)
            // The distance and gold handling matches slot one: a WON span for type 5, and plain
            // distance plus the icon from setGoldIcon otherwise.
            binding.tvDistanceGold3.visibility = VISIBLE
            if (mType == 5) {
                // 类型5：显示 WON + 金币图标 + 距离
                val spannable = SpanUtils()
                    .append("WON")
                    .setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#FF9300"))
                    .appendSpace(5)
                    .appendImage(R.drawable.ic_charge_gold)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .appendSpace(5)
                    .append(DistanceFormatter.format(item.distance))
                    .setFontSize(12, true).create()
                binding.tvDistanceGold3.text = spannable
            } else {
                binding.tvDistanceGold3.text = DistanceFormatter.format(item.distance)
                setGoldIcon(binding.tvDistanceGold3)
            }

        // 点击监听
        binding.avatarNo3.setOnClickListener { view -> onThirdItemClick(item, view) }
    }

    /**
     * Forwards the tapped third-place entry to onClickUserInfo.
     */
    private fun onThirdItemClick(item: RankVoListBean.Rankvolist, view: View) {
        onClickUserInfo?.invoke(item)
    }

    /**
     * Binds slot two the same way as slot three, using the No2 views.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSecondRank(item: RankVoListBean.Rankvolist) {
        val badgeDistanceAvatarSize = dpToPx(50)
        binding.avatarNo2.loadPicture(
            context, item.avatar, badgeDistanceAvatarSize,
                        badgeDistanceAvatarSize,
                        R.drawable.ic_user_circle_avatar_placeholder,
                        R.drawable.ic_user_circle_avatar_placeholder
                )
                // 加载国家图标
                binding.ivCountry2.loadPicture(context, item.countryIcon,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        Resources.getSystem().displayMetrics
                    ).toInt())

            // The nick, VIP badge, level, medals and gender steps repeat the slot one rules for
            // this slot.
            binding.tvNickNo2.text = item.nick
            // 显示VIP徽章（仅等级>0时显示）
            if (item.vipId > 0) {
                binding.ivVip2.visibility = VISIBLE
                binding.ivVip2.setImageResource(getVipBadgeRes(item.vipId))
            } else {
                binding.ivVip2.visibility = GONE
            }

            // 等级图标，type=3 不显示
            if (mType != 3) {
                val level = if (isCharmMode()) item.charmLevel else item.experLevel
                binding.ivLevel2.setImageResource(getLevelIcon(level, isCharmMode()))
                binding.ivLevel2.visibility = VISIBLE
            } else {
                binding.ivLevel2.visibility = GONE
            }

            // 显示勋章（最多5个）
            binding.medalsNo2.setMedals(WornMedalsHelper.fromWearList(item.wearList?.take(5)))
            // 性别图标
            setGenderIcon(binding.ivSexNo2, item)
            binding.tvDistanceGold2.visibility = VISIBLE
            if (mType == 5) {
                // 类型5：显示 WON + 金币图标 + 距离
                val spannable = SpanUtils()
                    .append("WON")
                    .setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#FF9300"))
                    .appendSpace(5)
                    .appendImage(R.drawable.ic_charge_gold)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .appendSpace(5)
                    .append(DistanceFormatter.format(item.distance))
                    .setFontSize(12, true).create()
                binding.tvDistanceGold2.text = spannable
            } else {
                binding.tvDistanceGold2.text = DistanceFormatter.format(item.distance)
                setGoldIcon(binding.tvDistanceGold2)
            }

            // 点击监听
            binding.avatarNo2.setOnClickListener { view -> onSecondItemClick(item, view) }
    }

    /**
     * Forwards the tapped second-place entry to onClickUserInfo.
     */
    private fun onSecondItemClick(item: RankVoListBean.Rankvolist, view: View) {
        onClickUserInfo?.invoke(item)
    }
    
    /**
     * Levels above 100 are capped at 100, and the resource is looked up by name in this app's
     * mipmaps. For example, experLevel 150 outside charm mode looks up "lv100". getIdentifier
     * returns 0 when no resource has that name.
     */
    private fun getLevelIcon(experLevel: Int, isCharm: Boolean): Int {
        val level = if (experLevel > 100) 100 else experLevel
        val resourceName = if (isCharm) "ml$level" else "lv$level"
        return context.resources.getIdentifier(resourceName, "mipmap", context.packageName)
    }
    /**
     * Picks the icon by type: 1 gives the charm icon, 4 gives the rank gold icon, and every other
     * type, including 2 and 3, gives the charge gold icon.
     */
    private fun setGoldIcon(tvDistanceGold2: TextView) {
        val iconRes = when (mType) {
            1 -> R.drawable.ic_rank_charm
            4 -> R.drawable.ic_rank_gold
            else -> R.drawable.ic_charge_gold
        }
        // If no drawable is returned, the text gets no new icon and keeps any compound drawable it
        // already had.
        var drawable: Drawable? = ContextCompat.getDrawable(context, iconRes)
        drawable?.let {
            // 必须设置图标的宽高，否则无法显示图标
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            tvDistanceGold2.setCompoundDrawables(it, null, null, null)
        }
    }

    /**
     * 设置性别 Gender 信息
     */
    private fun setGenderIcon(view: ImageView, info: RankVoListBean.Rankvolist) {
        view.apply {
            // Only gender 2 shows the female icon and background. Every other value, such as 0 or
            // 1, shows the male ones.
            if (info.gender == 2) {
                setImageResource(R.mipmap.ic_sex_female)
                setBackgroundResource(R.drawable.shape_gender_female_gradient)
            } else {
                setImageResource(R.mipmap.ic_sex_male)
                setBackgroundResource(R.drawable.shape_gender_male_gradient)
            }
        }
    }


    /**
     * 设置排行数据
     */
    fun setRankData(type: Int, list: List<RankVoListBean.Rankvolist>) {
        // The type is stored before any binding, because the bind methods read mType, directly and
        // through isCharmMode.
        this.mType = type
        this.rankInfoList = list
        // An empty list binds nothing and leaves all three slots unchanged. A list longer than
        // three binds only its first three entries, and a list shorter than three leaves the
        // unused slots as they were.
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
     * VIP 等级对应的徽章资源
     */
    fun getVipBadgeRes(vipId: Int): Int {
        // Only called after a vipId > 0 check. Any value other than 1 to 4 falls through to the
        // level 5 badge.
        return when (vipId) {
            1 -> R.drawable.ic_vip_badge_level1
            2 -> R.drawable.ic_vip_badge_level2
            3 -> R.drawable.ic_vip_badge_level3
            4 -> R.drawable.ic_vip_badge_level4
            else -> R.drawable.ic_vip_badge_level5
        }
    }

    /**
     * Types 1 and 4 show charm levels with "ml" icons, and types 1 and 4 are also the ones that
     * get the special icons in setGoldIcon.
     */
    fun isCharmMode(): Boolean {
        return mType == 1 || mType == 4
    }
}
