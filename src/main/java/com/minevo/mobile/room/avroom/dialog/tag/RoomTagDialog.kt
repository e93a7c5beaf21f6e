/*
 * Shows a bottom sheet that fetches the current user's room tags and lets the user pick one tag
 * from two flexbox-laid lists, a common list and an activity list, then hands the pick to a
 * listener on confirm. initViews reads the starting tag id from the arguments, starts the request
 * and wires the buttons; the reply goes to showTags, which builds both adapters. The two click
 * handlers share one selectedTag field and keep both adapters' highlight in step. The request's
 * subscription is held in disposables and dropped in onDestroy.
 */
package com.minevo.mobile.room.avroom.dialog.tag

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelridor.erban.databinding.DialogRoomTagBinding
import com.pelridor.xchat_core.bean.RoomTagInfo
import com.pelridor.xchat_core.bean.RoomTagList
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.room.avroom.adapter.RoomTagAdapter
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlin.jvm.JvmStatic

class RoomTagDialog : BaseStatusDialogFragment() {

    private lateinit var binding: DialogRoomTagBinding

    private var commonAdapter: RoomTagAdapter? = null

    private var actAdapter: RoomTagAdapter? = null

    private val commonType = 1
    /**
     * Passed to the activity list's adapter to mark it as that list; the common list's adapter is
     * built without a type and uses RoomTagAdapter's own default.
     */
    private val actType = 2

    /**
     * Set only by a tap on a tag; the id in tagId only drives the first highlight, so confirm does
     * nothing until the user taps a tag.
     */
    private var selectedTag: RoomTagInfo? = null

    /**
     * Id highlighted in both lists when they first load; stays 0 when the dialog is built without
     * the TAG_ID argument.
     */
    private var tagId: Long = 0L

    private val disposables = CompositeDisposable()

    private var onTagSelected: ((RoomTagInfo) -> Unit)? = null

    companion object {

        /**
         * Stores the starting tag id under TAG_ID so initViews can read it back; a dialog made
         * with the bare constructor starts with tagId 0.
         */
        @JvmStatic
        fun newInstance(tagId: Long): RoomTagDialog {
            val fragment = RoomTagDialog()
            val bundle = Bundle()
            bundle.putLong("TAG_ID", tagId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createContentView(): View {
        binding = DialogRoomTagBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.apply {
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Dimens.dpToPx(310)
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        arguments?.apply {
            // Must be read before loadTagList, because showTags passes tagId to both adapters when
            // the reply arrives.
            tagId = getLong("TAG_ID", 0)
        }
        loadTagList()
        binding.apply {
            confirmTextView.setOnClickListener {
                onConfirmClick(it)
            }
            cancelTextView.setOnClickListener {
                onCancelClick(it)
            }
        }
    }

    /**
     * Requests the tag lists for the logged-in uid; a result goes to showTags and a failure shows
     * the error message as a short toast. Calling it again adds another subscription and, on
     * success, builds fresh adapters that start from tagId again.
     */
    fun loadTagList() {
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        RxNet.get().serverApi.getTagList(uid = uid).observeOnMainThread(
            {
                showTags(it.data)
            },
            {
                ToastUtils.showShort(it.message.toString())
            }
        ).addTo(disposables)
    }

    /**
     * A null payload leaves every view untouched. For each list, the recycler is shown and its
     * empty-state text hidden only when the list has at least one item; an empty or null list
     * leaves both views as they were. Both adapters are built either way.
     */
    private fun showTags(data: RoomTagList?) {
        if (data == null) return
        if (data.commonTagList != null && data.commonTagList.size > 0) {
            binding.normalTagRecyclerView.isVisible = true
            binding.normalEmptyTextView.isVisible = false
        }
        if (data.actTagList != null && data.actTagList.size > 0) {
            binding.timeEmptyTextView.isVisible = false
            binding.timeTagRecyclerView.isVisible = true
        }
        binding.normalTagRecyclerView.apply {
            commonAdapter = RoomTagAdapter(data.commonTagList).apply {
                setSelectedId(tagId)
                setOnItemClickListener { adapter, view, position ->
                    onCommonTagClicked(this, adapter, view, position)
                }
            }
            adapter = commonAdapter
            layoutManager = FlexboxLayoutManager(this@RoomTagDialog.context).apply {
                setFlexDirection(0)
                setFlexWrap(1)
            }
        }
        binding.timeTagRecyclerView.apply {
            layoutManager = FlexboxLayoutManager(this@RoomTagDialog.context).apply {
                setFlexDirection(0)
                setFlexWrap(1)
            }
            actAdapter = RoomTagAdapter(data.actTagList, actType).apply {
                setSelectedId(tagId)
                setOnItemClickListener { adapter, view, position ->
                    onActTagClicked(this, adapter, view, position)
                }
            }
            adapter = actAdapter
        }
    }

    // One selection is shared by both lists, so each click updates both adapters.
    private fun onCommonTagClicked(
        thisAdapter: RoomTagAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (adapter as RoomTagAdapter).getItem(position)?.also {
            // Example: tapping a common tag with id 7 stores it and calls setSelectedId(7) on both
            // adapters, so both lists highlight by the same id.
            selectedTag = it
            thisAdapter.setSelectedId(it.id)
            actAdapter?.setSelectedId(it.id)
        }
    }

    private fun onActTagClicked(
        thisAdapter: RoomTagAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (adapter as RoomTagAdapter).getItem(position)?.also {
            selectedTag = it
            commonAdapter?.setSelectedId(it.id)
            thisAdapter.setSelectedId(it.id)
        }
    }

    private fun onConfirmClick(view: View) {
        // With no tap yet selectedTag is null, and the click neither notifies the listener nor
        // dismisses.
        selectedTag?.also {
            onTagSelected?.invoke(it)
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The listener lives only in this field and is read at confirm time, so it has to be set
     * before the user confirms.
     */
    fun setOnTagSelectedListener(listener: ((RoomTagInfo) -> Unit)?) {
        onTagSelected = listener
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    /**
     * Disposing stops a pending tag request from reaching showTags after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.apply {
            dispose()
            clear()
        }
    }

}
