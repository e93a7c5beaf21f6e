package app.pelroro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gift.listener.ItemClickListener
import app.gift.sheet.GiftsBottomSheetDialog
import app.rules.RulesDialogHelper
import com.pelridor.erban.databinding.DialogSheetBottomPelroRoListBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.utils.weak

/**
 * The constructor is private, so instances come from Factory.create. That sets the lateinit
 * preloadModel, which onCreate reads and would otherwise throw on.
 */
class PelroRoListBottomSheetDialog private constructor(context: Context) :
    GiftsBottomSheetDialog(context),
    ItemClickListener<PelroRoListItem> {

    private lateinit var preloadModel: PelroRoListPreloadModel
    private var binding: DialogSheetBottomPelroRoListBinding? = null
    private lateinit var presenter: HeadViewHolder
    /**
     * This may be null, and callers reach it through getDelegate() with ?. so a missing delegate
     * is skipped.
     */
    private var delegateHolder: PelroRoListBottomSheetDialogDelegate? by weak()

    /**
     * binding stays null until onCreate inflates it, so calling this earlier throws
     * NullPointerException.
     */
    private fun requireBinding(): DialogSheetBottomPelroRoListBinding {
        return binding!!
    }

    override fun getContentView(): ViewGroup {
        return requireBinding().root as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        // binding is assigned before setContentView receives the root, so requireBinding() works
        // from here on.
        setContentView(DialogSheetBottomPelroRoListBinding.inflate(inflater, null, false).also { binding = it }.root)

        val items: ArrayList<PelroRoListItem> = PelroRoListItem.buildItems(preloadModel)
        presenter = HeadViewHolder(requireBinding().root, items).apply {
            this.setOnItemClickListener(this@PelroRoListBottomSheetDialog)
        }

        requireBinding().firstTextView.text = preloadModel.nickname
        // ownRanking is either a rank number or "99+" when the user has no positive ranking.
        requireBinding().secondTextView.text = preloadModel.ownRanking
        requireBinding().imageView.loadPicture(
            context,
            preloadModel.avatarImageUIModel.imageUrl,
            SIZE_SMALL_HEAD_PORTRAIT,
            SIZE_SMALL_HEAD_PORTRAIT,
            isCircle = true,
            skipMemoryCache = false
        )

        requireBinding().appToolBar.setOnLeftImgBtnClickListener { onCloseClicked() }
        requireBinding().appToolBar.setOnRightImgBtnClickListener { onRulesClicked() }
        requireBinding().button.setOnClickListener { view ->
            onBottomButtonClicked(view)
        }
    }

    override fun onItemClicked(item: PelroRoListItem, position: Int, clickTag: String?) {
    }

    fun getDelegate(): PelroRoListBottomSheetDialogDelegate? {
        return delegateHolder
    }

    fun setDelegate(pelroRoListBottomSheetDialogDelegate: PelroRoListBottomSheetDialogDelegate?) {
        delegateHolder = pelroRoListBottomSheetDialogDelegate
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onRulesClicked() {
        RulesDialogHelper.create(context).show()
    }

    /**
     * The dialog dismisses first and then notifies the delegate. The toolbar close button
     * dismisses without calling onDismissed.
     */
    private fun onBottomButtonClicked(view: View) {
        dismiss()
        getDelegate()?.onDismissed()
    }

    companion object Factory {
        fun create(context: Context, preloadModel: PelroRoListPreloadModel): PelroRoListBottomSheetDialog {
            return PelroRoListBottomSheetDialog(context).apply {
                this.preloadModel = preloadModel
            }
        }
    }
}
