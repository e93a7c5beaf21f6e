/*
 * Shows the VIP ride header: two action buttons and a nested list of ride previews. bind wires the
 * buttons, replaces the inner adapter, sizes the list for the empty or filled case, then passes
 * the cell size and the items to VipRideInfoAdapter. The adapter hands the cell size to each
 * VipRideInfoViewHolder when it creates it. Each holder lays out one cell with a nickname, an
 * avatar and a car image, and opens an effect preview dialog when tapped. Cell width and height
 * are computed once for each outer holder from the screen width.
 */
package com.minevo.mobile.feature.onlineusers.childview.vipuserlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemOnlineUsersVipRideHeadBinding
import com.pelridor.erban.databinding.ItemOnlineUsersVipRideInfoBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.second.DressUpMallSecondActivity
import com.minevo.mobile.feature.reusable.dialog.PreviewSvgaEffectsDialog
import com.minevo.mobile.feature.reusable.dialog.PreviewSvgaEffectsUIModel
import com.minevo.mobile.feature.usermedal.MedalGridSpacingDecoration
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.getColor
import com.minevo.mobile.view.VipExclusiveTextView
import listwrapper.BaseViewHolder as MultiTypeViewHolder

internal class VipRideHeadViewHolder(
    private val binding: ItemOnlineUsersVipRideHeadBinding
) : MultiTypeViewHolder(binding.root) {

    /**
     * Cell width is a quarter of the screen minus 1.8 medium margins, so with screenWidth 1080 and
     * marginMedium 20 it is 270 - 36 = 234 px. Height adds 24 dp to that for the nickname line.
     */
    private var itemWidth = Dimens.screenWidth / 4 - (Dimens.marginMedium * 1.8f).toInt()
    private var itemHeight = itemWidth + Dimens.dpToPx(24)
    /**
     * Captured from the inflated layout at construction so it can be restored after an empty bind
     * has shrunk the list.
     */
    private val defaultListHeight = binding.recyclerView.layoutParams.height

    /**
     * Does nothing when no login user is cached in IUserCore.
     */
    private fun openDressUpMall() {
        if (CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo == null) {
            return
        }
        DressUpMallSecondActivity.start(itemView.context, 2, "")
    }

    private fun openVipDetail() {
        CommonWebViewActivity.start(itemView.context, UriProvider.getVipDetailUrl())
    }

    /**
     * The inner adapter is replaced on every bind, but the spacing decoration is added only once.
     * Without the count check, each rebind would stack another spacing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bind(itemUIModel: OnlineUsersVipHeadUIModel) {
        binding.buyRideTextView.setOnClickListener {
            openDressUpMall()
        }
        binding.becomeVipTextView.setOnClickListener {
            openVipDetail()
        }
        binding.recyclerView.adapter = VipRideInfoAdapter(binding.root.context)
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                MedalGridSpacingDecoration(Dimens.dpToPx(5), 0, false)
            )
        }
        // A null or empty list shrinks the list to one cell height and fades in the empty tip. The
        // tip is hidden by alpha rather than visibility, so it keeps its place in the layout.
        if (itemUIModel.itemUIModels.isNullOrEmpty()) {
            binding.recyclerView.layoutParams.height = this@VipRideHeadViewHolder.itemHeight
            binding.emptyTipLayout.alpha = 1f
        } else {
            binding.recyclerView.layoutParams.height = this@VipRideHeadViewHolder.defaultListHeight
            binding.emptyTipLayout.alpha = 0f
        }
        (binding.recyclerView.adapter as? VipRideInfoAdapter)?.also {
            // Cell size must be set before setItems, because holders created after the refresh
            // read the size in onCreateViewHolder.
            it.setCellSize(this@VipRideHeadViewHolder.itemWidth, this@VipRideHeadViewHolder.itemHeight)
            it.setItems(itemUIModel.itemUIModels)
        }
    }

    /**
     * Keeps its own copy of the items, and each setItems call fully replaces that copy and redraws
     * every row.
     */
    class VipRideInfoAdapter(private val context: Context) : RecyclerView.Adapter<VipRideInfoViewHolder>() {

        private val items: MutableList<OnlineUsersVipHeadItemUIModel> = mutableListOf()
        private var itemWidth = 0
        private var itemHeight = 0

        fun setItems(itemUIModels: List<OnlineUsersVipHeadItemUIModel>) {
            items.clear()
            items.addAll(itemUIModels)
            notifyDataSetChanged()
        }

        fun setCellSize(cellWidth: Int, cellHeight: Int) {
            itemWidth = cellWidth
            itemHeight = cellHeight
        }

        /**
         * The holder receives the cell size only when it is created. A later setCellSize call does
         * not reach holders that already exist.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipRideInfoViewHolder {
            return VipRideInfoViewHolder(ItemOnlineUsersVipRideInfoBinding.inflate(LayoutInflater.from(parent.context))).also {
                it.setCellSize(itemWidth, itemHeight)
            }
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(
            holder: VipRideInfoViewHolder,
            position: Int
        ) {
            // getOrNull skips binding when the position is outside the current items.
            items.getOrNull(position)?.also { holder.bind(it) }
        }

    }

    /**
     * Draws one ride cell. setCellSize must run before bind, or the cell is laid out with width
     * and height 0.
     */
    class VipRideInfoViewHolder(
        private val binding: ItemOnlineUsersVipRideInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var itemWidth = 0
        private var itemHeight = 0

        private fun onPreviewClick(itemUIModel: OnlineUsersVipHeadItemUIModel, view: View) {
            showPreviewDialog(itemUIModel)
        }

        fun bind(itemUIModel: OnlineUsersVipHeadItemUIModel) {
            // The voice icon is shown only for items marked as voice.
            binding.voiceImageView.visibility = if (itemUIModel.isVoice) View.VISIBLE else View.GONE
            binding.rootLayout.setOnClickListener {
                onPreviewClick(itemUIModel, it)
            }
            // The layout params are replaced on each bind. The cell is 10 dp wider than the
            // computed width, so with 234 px it becomes 234 + dpToPx(10).
            binding.rootLayout.layoutParams = FrameLayout.LayoutParams(itemWidth + Dimens.dpToPx(10), itemHeight)
            // The nickname color depends on the VIP level, with the grey resource passed as the
            // fallback color.
            binding.nicknameMarqueeView.setTextColor(VipExclusiveTextView.colorForVipLevel(itemUIModel.vipLevel, getColor(itemView.resources, R.color.color_ff4c4c4c)))
            binding.nicknameMarqueeView.text = itemUIModel.nickname
            binding.avatarImageView.loadPicture(
                context = binding.avatarImageView.context,
                url = itemUIModel.imageUIModel.imageUrl,
                width = SIZE_SMALL_HEAD_PORTRAIT,
                height = SIZE_SMALL_HEAD_PORTRAIT,
                placeholder = R.drawable.ic_user_circle_avatar_placeholder,
                error = R.drawable.ic_user_circle_avatar_placeholder,
                circle = true
            )
            // The car image gets no placeholder or circle crop, unlike the avatar.
            binding.carImageView.loadPicture(
                context = binding.carImageView.context,
                url = itemUIModel.carImageUIModel.imageUrl,
                width = SIZE_SMALL_HEAD_PORTRAIT,
                height = SIZE_SMALL_HEAD_PORTRAIT
            )
        }


        /**
         * The effect is treated as SVGA whenever vapUrl is null or blank. Missing SVGA and VAP
         * URLs are passed on as empty strings.
         */
        private fun showPreviewDialog(itemUIModel: OnlineUsersVipHeadItemUIModel) {
            PreviewSvgaEffectsDialog(
                context = itemView.context,
                uiModel = PreviewSvgaEffectsUIModel.create(
                    svgaUrl = itemUIModel.svgaUrl ?: "",
                    isSvga = itemUIModel.vapUrl.isNullOrBlank(),
                    vapUrl = itemUIModel.vapUrl ?: "",
                    voiceUrl = itemUIModel.voiceUrl,
                    isVoice = itemUIModel.isVoice
                )
            ).show()
        }

        fun setCellSize(cellWidth: Int, cellHeight: Int) {
            itemWidth = cellWidth
            itemHeight = cellHeight
        }

    }

}
