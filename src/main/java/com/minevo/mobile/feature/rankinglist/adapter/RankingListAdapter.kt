/*
 * Binds ranking entries to ranking_list_item rows, with the whole look driven by one rankType
 * value set through setRankType. convert sizes and styles the first two rows differently from the
 * rest (except in the wealth list, type 5), picks level, VIP and amount icons by rank type, and
 * switches which text views and the medal column are visible for the wealth list. Because holders
 * are recycled, each layout tweak is written in both branches, so a reused row never keeps another
 * row's height, margin or background. Changing rankType affects only rows bound afterwards.
 */
package com.minevo.mobile.feature.rankinglist.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.xchat_core.bean.RankVoListBean
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_core.utils.dpToPx
import com.minevo.mobile.R
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.utils.NiceNumberPlayManager
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.view.UserWornMedalsColumnUIModel
import com.minevo.mobile.view.UserWornMedalsColumnView
import formatter.DistanceFormatter

class RankingListAdapter :
    BaseQuickAdapter<RankVoListBean.Rankvolist, BaseViewHolder>(R.layout.ranking_list_item) {

    /**
     * Rank category read by every helper below: 1 and 4 count as charm lists, 3 hides the VIP
     * badge, 5 is the wealth list, and any other value uses the default styling.
     */
    private var rankType: Int = 2

    /**
     * 列表头像尺寸
     */
    private val avatarSize = SIZE_SMALL_HEAD_PORTRAIT

    /**
     * Pixel size requested when loading the country flag; the 18 by 12 dp gives a flag-shaped box.
     */
    private val countryIconWidth = 18.dpToPx()
    private val countryIconHeight = 12.dpToPx()

    /**
     * Builds a resource name such as "ml12" or "lv12" and looks it up at runtime, so levels above
     * 60 are clamped to 60 (level 75 gives "lv60"). getIdentifier returns 0 when no matching
     * mipmap exists.
     */
    private fun getLevelIconRes(experLevel: Int, isCharm: Boolean): Int {
        val safeLevel = if (experLevel > 60) 60 else experLevel
        val prefix = if (isCharm) "ml" else "lv"
        return mContext.resources.getIdentifier(
            "$prefix$safeLevel", "mipmap", mContext.packageName
        )
    }

    /**
     * VIP ids 2 to 7 get their own badge; 1 and anything above 7 fall back to the level-1 badge.
     */
    private fun getVipBadgeRes(vipId: Int): Int {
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
     * True for layout positions 0 and 1, but never in the wealth list, where every row uses the
     * regular style.
     */
    private fun isTopTwo(holder: BaseViewHolder): Boolean {
        return (holder.layoutPosition == 0 || holder.layoutPosition == 1) && !isWealthRank()
    }

    private fun isWealthRank(): Boolean = rankType == 5

    /**
     * Chooses the currency icon by rank type and puts it at the text's start. setCompoundDrawables
     * draws nothing without bounds, so the bounds are first set to the drawable's minimum size.
     */
    private fun applyGoldDrawable(view: TextView) {
        val iconRes = when (rankType) {
            1 -> R.drawable.ic_rank_charm
            4 -> R.drawable.ic_rank_gold
            else -> R.drawable.ic_charge_gold
        }
        val drawable = ContextCompat.getDrawable(mContext, iconRes)
        drawable?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            view.setCompoundDrawables(it, null, null, null)
        }
    }

    /**
     * Called for each bound row; a null item leaves the holder untouched. The container's height
     * and background are set first, then avatar, badges, text and visibility.
     */
    override fun convert(helper: BaseViewHolder, item: RankVoListBean.Rankvolist?) {
        item?.run {
            // 前两项特殊处理
            val containerView = helper.getView<ConstraintLayout>(R.id.container)
            containerView?.let {
                val params = it.layoutParams
                // Top rows get a fixed 112 dp height, converted with system metrics (336 px at
                // density 3), and a background chosen by rank type.
                if (isTopTwo(helper)) {
                    // 前两项：固定高度 112dp，根据 rankType 设置背景
                    params.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 112f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    it.setBackgroundResource(
                        when (rankType) {
                            1 -> R.drawable.bg_rank_charm_list
                            4 -> R.drawable.bg_rank_room_list
                            else -> R.drawable.bg_rank_wealth_list
                        }
                    )
                } else {
                    // 其他项：wrap_content 高度并清除背景
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Clearing the background and restoring wrap_content undoes a top-row style
                    // left on a recycled holder.
                    it.setBackgroundResource(0)
                }
                it.layoutParams = params
            }

            // Names longer than 10 characters keep only 7 plus "...", so a 12-character name shows
            // as 10 characters.
            val nickName =
                if (nick.length > 10) nick.substring(0, 7) + "..." else nick
            helper.setText(R.id.tv_name, nickName)
            // -1 is opaque white as an ARGB int; the wealth list uses a dark color instead.
            helper.setTextColor(
                R.id.tv_name,
                if (isWealthRank()) colorOf(R.color.color_383950) else -1
            )
            helper.getView<ImageView>(R.id.iv_avatar)?.let { view ->
                view.loadPicture(
                    view.context,
                    avatar, avatarSize, avatarSize,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    circle = false,
                    isGif = isAvatarGif
                )
                // 前两项头像使用 0.8，其他 0.5
                val headerParams =
                    view.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                // The top rows' taller container pushes the avatar lower (bias 0.8) than in
                // regular rows (0.5).
                headerParams.verticalBias = if (isTopTwo(helper)) 0.8f else 0.5f
                view.layoutParams = headerParams
            }
            helper.getView<ImageView>(R.id.iv_country)?.let { view ->
                view.loadPicture(
                    view.context,
                    countryIcon, countryIconWidth, countryIconHeight
                )
            }

            // With BaseViewHolder.setGone, true shows the view and false hides it, so the badge
            // appears only for a positive vipId outside rank type 3.
            if (vipId > 0 && rankType != 3) {
                helper.setGone(R.id.iv_level, true)
                helper.setImageResource(R.id.iv_level, getVipBadgeRes(vipId))
            } else {
                helper.setGone(R.id.iv_level, false)
            }

            // 魅力类榜单显示魅力等级图标 ml，其他显示等级图标 lv
            val isCharm = isCharmRank()
            // Charm lists show the charm level with "ml" icons; all others show the experience
            // level with "lv" icons.
            val levelVal = if (isCharm) charmLevel else experLevel
            val levelResId = getLevelIconRes(levelVal, isCharm)
            helper.setImageResource(R.id.iv_ml, levelResId)

            // 佩戴勋章（最多 5 个）
            val userWorn = helper.getView<UserWornMedalsColumnView>(R.id.user_worn)
            // Medals are bound only for the wealth list, at most the first five; other lists just
            // hide the column.
            if (isWealthRank()) {
                val uiModel = UserWornMedalsColumnUIModel.fromMedals(
                    wearList?.take(5)
                )
                userWorn.bind(uiModel)
            }
            userWorn.visibility = if (isWealthRank()) View.VISIBLE else View.GONE

            helper.getView<ImageView>(R.id.iv_sex)?.let { view ->
                if (gender == 2) {
                    view.setImageResource(R.mipmap.ic_sex_female)
                    view.setBackgroundResource(R.drawable.shape_gender_female_gradient)
                } else {
                    view.setImageResource(R.mipmap.ic_sex_male)
                    view.setBackgroundResource(R.drawable.shape_gender_male_gradient)
                }
            }
            // 有靓号时 tv_number 下移 2dp 并缩进 10dp（RTL 时用 marginEnd）
            val numberTv = helper.getView<TextView>(R.id.tv_number)
            numberTv?.let {
                val lp = it.layoutParams as FrameLayout.LayoutParams
                // With a special number the id text moves down 2 dp and is indented 10 dp on the
                // reading-start side: marginStart in left-to-right layouts, marginEnd in
                // right-to-left ones, with the other margin zeroed.
                if (isHasPrettyErbanNo) {
                    val isRtl = RtlUtils.isRtl()
                    lp.topMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 2f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    lp.marginStart =
                        if (isRtl) 0 else TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f,
                            Resources.getSystem().displayMetrics
                        )
                            .toInt()
                    lp.marginEnd =
                        if (isRtl) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f,
                            Resources.getSystem().displayMetrics
                        ).toInt() else 0
                } else {
                    // All three margins are reset so a recycled row does not keep the indent.
                    lp.topMargin = 0
                    lp.marginStart = 0
                    lp.marginEnd = 0
                }
                it.layoutParams = lp
            }
            // tv_distance_gold：前两项 0.7 且右边距 28dp，其他 0.5 且右边距 16dp
            helper.getView<TextView>(R.id.tv_distance_gold)?.let { view ->
                val lp =
                    view.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                // The amount text sits lower and further from the edge in top rows (bias 0.7, 28
                // dp) than elsewhere (0.5, 16 dp).
                lp.verticalBias = if (isTopTwo(helper)) 0.7f else 0.5f
                if (isTopTwo(helper)) {
                    lp.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 28f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                } else {
                    lp.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                }
                view.layoutParams = lp
            }
            // tv_num：前两项 0.6，其他 0.5
            helper.getView<TextView>(R.id.tv_num)?.let { view ->
                val lp =
                    view.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                lp.verticalBias = if (isTopTwo(helper)) 0.6f else 0.5f
                view.layoutParams = lp
            }
            // tv_behind 右边距（前两项 28dp，其他 16dp）
            helper.getView<TextView>(R.id.tv_behind)?.let { view ->
                val lp =
                    view.layoutParams as ConstraintLayout.LayoutParams
                lp.marginEnd = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (isTopTwo(helper)) 28f else 16f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                view.layoutParams = lp
            }
            // 靓号动画
            val niceNumberView = helper.getView<SVGAImageView>(R.id.siv_nice_number)
            // Rows without a special number hide the animation view, so a recycled holder does not
            // show the previous row's animation.
            niceNumberView?.let { view ->
                if (isHasPrettyErbanNo) {
                    NiceNumberPlayManager.play(prettyErbanNoLevel, view)
                } else {
                    view.visibility = View.GONE
                }
            }
            // The same formatted distance value is written to both amount views; the setGone calls
            // below choose which one is visible.
            helper.setText(R.id.tv_distance_gold, DistanceFormatter.format(distance))
            helper.setText(R.id.tv_number, erbanno.toString())
            helper.setText(R.id.tv_won_gold, DistanceFormatter.format(distance))
            // The shown rank is the position plus 4, so the row at position 0 reads "4" and
            // position 1 reads "5".
            helper.setText(R.id.tv_num, (helper.layoutPosition + 4).toString())

            helper.setTextColor(
                R.id.tv_num,
                if (isWealthRank()) colorOf(R.color.color_999999) else -1
            )

            helper.addOnClickListener(R.id.iv_avatar)
            // Both amount views get the rank-type icon, whether or not they end up visible.
            applyGoldDrawable(helper.getView(R.id.tv_distance_gold))
            applyGoldDrawable(helper.getView(R.id.tv_won_gold))

            // The wealth list shows tv_won_gold and tv_won_text and hides tv_distance_gold,
            // tv_behind and fl_first_user_id; every other list shows the reverse.
            helper.setGone(R.id.tv_distance_gold, !isWealthRank())
            helper.setGone(R.id.tv_behind, !isWealthRank())
            helper.setGone(R.id.tv_won_gold, isWealthRank())
            helper.setGone(R.id.tv_won_text, isWealthRank())
            helper.setGone(R.id.fl_first_user_id, !isWealthRank())
        }
    }

    /**
     * Public so callers can share the same charm test (types 1 and 4) that convert uses to pick
     * level icons.
     */
    fun isCharmRank(): Boolean = rankType == 1 || rankType == 4

    /**
     * Sets the rank type for rows bound from now on; rows already on screen keep their style until
     * they are rebound.
     */
    fun setRankType(type: Int) {
        this.rankType = type
    }
}
