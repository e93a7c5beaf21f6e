/*
 * Shows a bottom-anchored dialog with a paged list of PK records for an audio room. The
 * fragment-scoped view model's pagingFlow is collected in the lifecycle scope and each PagingData
 * is handed to the Epoxy controller bound to the RecyclerView. The controller's load-state
 * listener toggles an empty-state hint. Dismissal, by the back arrow or otherwise, publishes a
 * "dismiss" fragment result.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.pelridor.erban.databinding.DialogAudioRoomPkRecordBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.feature.widget.SpacingItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PkRecordDialog : BaseDialogFragment(),
        MavericksView {

    companion object {
        @JvmStatic
        fun newInstance(): PkRecordDialog {
            // Configures a full-width sheet pinned to the bottom with no background dim; 368dp is
            // turned into pixels with the system density, e.g. 368 × 3.0 = 1104 px.
            return PkRecordDialog().apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368f, Resources.getSystem().displayMetrics).toInt()
                dimAmount = 0f
            }
        }
    }

    private val binding: DialogAudioRoomPkRecordBinding by viewBinding(DialogAudioRoomPkRecordBinding::bind)

    override val layoutId: Int get() = R.layout.dialog_audio_room_pk_record

    override fun handleArguments(savedInstanceState: Bundle?) = Unit

    private val viewModel: PkRecordViewModel by fragmentViewModel()

    private val controller: PkRecordController = PkRecordController()

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {

        // Adds 10dp around every edge and 16dp between items, both converted with system display
        // metrics rather than the dialog's own resources.
        binding.epoxyRecyclerView.addItemDecoration(SpacingItemDecoration.Builder()
                .allEdges(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
                .verticalSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt())
                .build())

        binding.epoxyRecyclerView.setController(controller)
    }

    /**
     * The UI is driven by paging data and load states, not by rendering Mavericks state, so there
     * is nothing to redraw here.
     */
    override fun invalidate() = Unit

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent after the dialog closes so a parent listening on the "dismiss" key can react; the
        // bundle carries no data.
        setFragmentResult("dismiss", bundleOf())
    }

    override fun initData() {
        binding.ivLeftArrow.setOnClickListener {
            dismiss()
        }

        // collectLatest cancels an unfinished submitData when a newer PagingData arrives, so only
        // the latest generation feeds the list.
        lifecycleScope.launch {
            viewModel
                    .pagingFlow
                    .collectLatest {
                        controller.submitData(it)
                    }
        }

        // Show the empty hint when nothing was loaded or loading failed
        controller.addLoadStateListener {
            // Because && binds tighter than ||, the zero-item check applies only to a finished
            // refresh, while any refresh or append error shows the hint even if items are already
            // listed.
            val empty = it.refresh is LoadState.NotLoading && controller.adapter.itemCount == 0
                    || it.refresh is LoadState.Error
                    || it.append is LoadState.Error

            binding.tvDataEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        }
    }

}
