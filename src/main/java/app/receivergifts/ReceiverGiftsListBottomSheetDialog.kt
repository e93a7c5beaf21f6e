/*
 * Shows the gift receivers ranking in a bottom sheet. Factory.create stores a preload model, and
 * when the sheet is created onCreate inflates the layout, sets the user's nickname, ranking and
 * avatar, and hands the items from ReceiverGiftsListItem.buildItems to HeadViewHolder.
 * HeadViewHolder puts the first item in one row with rank badges. That item is a header with up to
 * three top receivers. Each later receiver gets its own row with its rank. The toolbar either
 * closes the sheet or opens the rules dialog.
 */
package app.receivergifts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import listwrapper.ItemClickListener
import app.gift.sheet.GiftsBottomSheetDialog
import app.rules.RulesDialogHelper
import com.pelridor.erban.databinding.DialogSheetBottomReceiverGiftsListBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.utils.weak
import com.minevo.mobile.R
import com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListBinding
import com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderBinding
import com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import listwrapper.BaseListViewWrapper
import listwrapper.BaseViewHolder

/**
 * The constructor is private, so instances come from Factory.create. That sets the lateinit
 * preloadModel, which onCreate reads and would otherwise throw on.
 */
class ReceiverGiftsListBottomSheetDialog private constructor(context: Context) :
    GiftsBottomSheetDialog(context),
    ItemClickListener<ReceiverGiftsListItem> {

    /**
     * Read only in onCreate, where it supplies both the user's texts and the list items.
     */
    private lateinit var preloadModel: ReceiverGiftsListPreloadModel
    private var binding: DialogSheetBottomReceiverGiftsListBinding? = null
    /**
     * Assigned in onCreate only, so reading it before the sheet is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: HeadViewHolder
    /**
     * This may be null, and callers reach it through getDelegate() with ?. so a missing delegate
     * is skipped.
     */
    private var delegateHolder: ReceiverGiftsListBottomSheetDialogDelegate? by weak()

    /**
     * binding stays null until onCreate inflates it, so calling this earlier throws
     * NullPointerException.
     */
    private fun requireBinding(): DialogSheetBottomReceiverGiftsListBinding {
        return binding!!
    }

    override fun getContentView(): ViewGroup {
        // The cast assumes the inflated layout's root is a ViewGroup; another root type would
        // throw ClassCastException here.
        return requireBinding().root as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        // binding is assigned before setContentView receives the root, so requireBinding() works
        // from here on.
        setContentView(DialogSheetBottomReceiverGiftsListBinding.inflate(inflater, null, false).also { binding = it }.root)

        // Five receivers, for example, give three entries: the header holding the first three,
        // then rows ranked 4 and 5. No receivers give an empty list.
        val items: ArrayList<ReceiverGiftsListItem> = ReceiverGiftsListItem.buildItems(preloadModel)
        // The wrapper is built on the sheet's root view with the complete item list, and its
        // clicks are routed to this dialog's onItemClick.
        presenter = HeadViewHolder(requireBinding().root, items).apply {
            itemClickListener = this@ReceiverGiftsListBottomSheetDialog
        }

        requireBinding().firstTextView.text = preloadModel.nickname
        // ownRanking is either a rank number or "99+" when the user has no positive ranking.
        requireBinding().secondTextView.text = preloadModel.ownRanking
        // The user's avatar is drawn as a circle at the small head-portrait size, with the memory
        // cache in use.
        requireBinding().imageView.loadPicture(
            context,
            preloadModel.avatarImageUIModel.imageUrl,
            SIZE_SMALL_HEAD_PORTRAIT,
            SIZE_SMALL_HEAD_PORTRAIT,
            circle = true,
            skipMemoryCache = false
        )

        requireBinding().appToolBar.setOnLeftImgBtnClickListener { onCloseClicked() }
        // The rules dialog opens on top, leaving this sheet showing.
        requireBinding().appToolBar.setOnRightImgBtnClickListener { onRulesClicked() }
        requireBinding().button.setOnClickListener { view ->
            onBottomButtonClicked(view)
        }
    }

    override fun onItemClick(item: ReceiverGiftsListItem, position: Int, clickTag: String?) {
    }

    fun getListDelegate(): ReceiverGiftsListBottomSheetDialogDelegate? {
        return delegateHolder
    }

    /**
     * Passing null clears the delegate, after which bottom-button dismissal notifies nobody.
     */
    fun setListDelegate(receiverGiftsListBottomSheetDialogDelegate: ReceiverGiftsListBottomSheetDialogDelegate?) {
        delegateHolder = receiverGiftsListBottomSheetDialogDelegate
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onRulesClicked() {
        // A new rules dialog is built on each click.
        RulesDialogHelper.create(context).show()
    }

    /**
     * The dialog dismisses first and then notifies the delegate. The toolbar close button
     * dismisses without calling onDismissed.
     */
    private fun onBottomButtonClicked(view: View) {
        dismiss()
        getListDelegate()?.onDismissed()
    }

    companion object Factory {
        /**
         * preloadModel is set before the caller can show the dialog, which is when onCreate reads
         * it.
         */
        fun create(context: Context, preloadModel: ReceiverGiftsListPreloadModel): ReceiverGiftsListBottomSheetDialog {
            return ReceiverGiftsListBottomSheetDialog(context).apply {
                this.preloadModel = preloadModel
            }
        }
    }
}

/**
 * Shows a ready list of receivers in the sheet's list: the top three in one header row, the rest
 * one row each. The list is complete, so there is no further page.
 */
class HeadViewHolder(
    rootView: View,
    private val receivers: List<ReceiverGiftsListItem>
) : BaseListViewWrapper<ReceiverGiftsListItem>(rootView) {

    /**
     * The page number is ignored: any request sets the whole receivers list again.
     */
    override fun doLoadNextPage(page: Int) {
        setData(receivers, 1, -1)
    }

    /**
     * The header entry maps to TYPE_HEADER; every other item, ReceiverGiftsItemUIModel rows
     * included, maps to TYPE_ITEM.
     */
    override fun getItemType(item: ReceiverGiftsListItem, position: Int): Int =
        if (item is ReceiverGiftsItemHeaderUIModel) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type from getItemType picks the layout, which is inflated against parent
        // without being attached.
        return if (viewType == TYPE_HEADER) {
            HeaderHolder(ItemSheetBottomReceiverGiftsListHeaderBinding.inflate(inflater, parent, false))
        } else {
            ItemHolder(ItemSheetBottomReceiverGiftsListBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ReceiverGiftsListItem, position: Int) {
        // The casts rely on getItemType: header models get HeaderHolder and every other item gets
        // ItemHolder, so an item of neither model type would throw ClassCastException.
        when (holder) {
            is HeaderHolder -> holder.bind(item as ReceiverGiftsItemHeaderUIModel)
            is ItemHolder -> holder.bind(item as ReceiverGiftsItemUIModel)
        }
    }

    private class HeaderHolder(val binding: ItemSheetBottomReceiverGiftsListHeaderBinding) : BaseViewHolder(binding.root) {

        fun bind(header: ReceiverGiftsItemHeaderUIModel) {
            // children and badges are index-aligned: position 0 is first place with the top-one
            // badge.
            val children = listOf(binding.top1Child, binding.top2Child, binding.top3Child)
            val badges = listOf(R.drawable.ic_rank_top1, R.drawable.ic_rank_top2, R.drawable.ic_rank_top3)
            children.forEachIndexed { index, child ->
                val model = header.receiverGiftsItemUIModels.getOrNull(index)
                // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                child.root.visibility = if (model == null) View.INVISIBLE else View.VISIBLE
                if (model != null) {
                    bindChild(child, model, badges[index])
                }
            }
        }

        private fun bindChild(child: ItemSheetBottomReceiverGiftsListHeaderChildBinding, model: ReceiverGiftsItemUIModel, badge: Int) {
            child.avatarImage.loadPicture(child.avatarImage.context, model.avatarImageUIModel.imageUrl, SIZE_SMALL_HEAD_PORTRAIT, SIZE_SMALL_HEAD_PORTRAIT, circle = true)
            // In the header the badge, not a number, marks the place.
            child.badgeImage.setImageResource(badge)
            child.nameText.text = model.nickname
            child.giftIconImage.loadPicture(child.giftIconImage.context, model.giftIconImageUIModel.imageUrl, SIZE_DEFAULT_GIFT, SIZE_DEFAULT_GIFT)
            child.countText.text = model.giftCount.toString()
        }
    }

    private class ItemHolder(val binding: ItemSheetBottomReceiverGiftsListBinding) : BaseViewHolder(binding.root) {

        fun bind(model: ReceiverGiftsItemUIModel) {
            // Rows show the rank set by buildItems, starting at 4 after the three header places.
            binding.rankNumberText.text = model.rank.toString()
            binding.avatarImage.loadPicture(binding.avatarImage.context, model.avatarImageUIModel.imageUrl, SIZE_SMALL_HEAD_PORTRAIT, SIZE_SMALL_HEAD_PORTRAIT, circle = true)
            binding.nicknameText.text = model.nickname
            binding.giftIconImage.loadPicture(binding.giftIconImage.context, model.giftIconImageUIModel.imageUrl, SIZE_DEFAULT_GIFT, SIZE_DEFAULT_GIFT)
            binding.giftCountText.text = model.giftCount.toString()
        }
    }

    private companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 0
    }
}
