/*
 * Shows a bottom sheet of TopReceiverItemUIModel items for one preloaded user. It is created only
 * through newInstance, so preloadModel is set before onCreate runs. onCreate inflates the layout,
 * titles it with the nickname, and hands the root view to a TopReceiverItemListViewWrapper that
 * reports clicks and callbacks back to this dialog. Tapping an item opens a
 * ReceiverGiftsListBottomSheetDialog with this dialog as its list delegate. When onDismissed is
 * called, the sheet closes and the delegate gets the preloaded uid.
 */
package com.minevo.mobile.feature.giftspopular.topreceiverwalllist

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import listwrapper.ItemClickListener
import app.gift.sheet.GiftsBottomSheetDialog
import app.receivergifts.ReceiverGiftsListBottomSheetDialog
import app.receivergifts.ReceiverGiftsListBottomSheetDialogDelegate
import app.receivergifts.ReceiverGiftsListPreloadModel
import com.pelridor.erban.databinding.DialogSheetBottomTopReceiverListBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.weak

@SuppressLint("SetTextI18n")
class TopReceiverWallDialog private constructor(
    context: Context
) : GiftsBottomSheetDialog(context = context),
    ItemClickListener<TopReceiverItemUIModel>,
    TopReceiverItemListViewWrapperDelegate,
    ReceiverGiftsListBottomSheetDialogDelegate {
    companion object {
        @JvmStatic
        fun newInstance(context: Context, preloadModel: PreloadModel) = TopReceiverWallDialog(
            context = context,
        ).also { it.preloadModel = preloadModel }
    }

    /**
     * Must be assigned before onCreate, which reads it; newInstance does this right after
     * construction.
     */
    lateinit var preloadModel: PreloadModel
    private var binding: DialogSheetBottomTopReceiverListBinding? = null
    /**
     * Throws if read before onCreate inflates the binding.
     */
    private val bv: DialogSheetBottomTopReceiverListBinding get() = binding!!

    override fun getContentView(): ViewGroup = bv.root as ViewGroup

    override fun onDismissed() {
        // Closes this sheet first, then passes the preloaded uid, not a clicked item's, to the
        // delegate.
        dismiss()
        delegate?.onUserSelected(uid = preloadModel.uid)
    }

    var delegate: TopReceiverListBottomSheetDialogDelegate? by weak()

    private var wrapper: TopReceiverItemListViewWrapper? = null;

    override fun updateProgress(lightenNumSum: Int, lightenVal: Int?) {
        // For example, a null lightenVal with lightenNumSum 8 passes "0" and "8" as the string's
        // two arguments.
        bv.currentProgressTextView.text = context.getString(
            R.string.s_1270_activated,
            (lightenVal ?: 0).toString(), lightenNumSum.toString()
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSheetBottomTopReceiverListBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(bv.root)
        wrapper = TopReceiverItemListViewWrapper(bv.root, preloadModel = preloadModel).also {
            it.itemClickListener = this
            it.topReceiverItemListViewWrapperDelegate = this
        }

        bv.titleTextView.text = context.getString(R.string.s_1270_s_gift_wall, preloadModel.nickname)

    }

    override fun onItemClick(item: TopReceiverItemUIModel, position: Int, clickTag: String?) {
        ReceiverGiftsListBottomSheetDialog.create(
            context,
            preloadModel = ReceiverGiftsListPreloadModel.create(item)
        ).also {
            // This dialog becomes the nested sheet's list delegate before that sheet is shown.
            it.setListDelegate(this)
            it.show()
        }
    }
}
