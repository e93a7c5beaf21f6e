/*
 * Shows a bottom-anchored list of couple entries for the user carried by a CpListParamsFactory.
 * Only create stores that model, in a plain field, so an instance built any other way skips all
 * setup in onViewCreated. onViewCreated sizes the window, builds the list wrapper with this
 * fragment as its click listener and wires the rules link. Row taps come back through onItemClick
 * as string tags and branch to the profile screen, the declaration editor or the removal flow. The
 * removal flow's request deletes the row when it succeeds. onDestroyView disposes pending requests
 * and releases the wrapper.
 */
package com.minevo.mobile.ui.me.user.dialog

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.erban.databinding.FragmentDialogCpListBinding
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LogUtils2
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity
import com.minevo.mobile.ui.web.CpWebViewDialog
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import listview.ItemClickListener

class CPListDialogFragment : BaseStatusDialogFragment(), ItemClickListener<CpListItem> {
    /**
     * Holds the subscriptions of removal requests. Once disposed in onDestroyView, RxJava disposes
     * any subscription added later straight away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null unless set by create. When null, onViewCreated does no setup, and both onDescClick and
     * cancelCoupleRelation return without doing anything.
     */
    private var preloadModel: CpListParamsFactory? = null
    /**
     * Assigned only in onViewCreated after the model check passes, which is why onDestroyView
     * tests isInitialized before releasing it.
     */
    private lateinit var listViewWrapper: CPListItemListViewWrapper
    private var binding: FragmentDialogCpListBinding? = null

    override fun createContentView(): View {
        binding = FragmentDialogCpListBinding.inflate(layoutInflater, null, false)
        return binding!!.root
    }

    /**
     * Left empty: setup lives in onViewCreated so that it can stop early when there is no model.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {

    }

    override fun onItemClick(t: CpListItem, position: Int, clickTag: String?) {
        // Any other tag, including null, is ignored.
        when (clickTag) {
            "clickTagOfDesc" -> {
                onDescClick(t)
            }
            "clickTagOfLeftAvatar" -> {
                onLeftClick()
            }
            "clickTagOfUnbind" -> {
                onRemoveItem(t)
            }
            "clickTagOfRightAvatar" -> {
                onRightClick(t)
            }
        }
    }

    private fun onRemoveItem(t: CpListItem) {
        val title = getString(R.string.s_1280_remove_cp)
        val message: String =
            getString(R.string.s_1280_are_you_sure_to_release_bind_from_, t.userName)

        // The trailing block logs the analytics event and then starts the removal request for this
        // row's user.
        getDialogManager().showCommonDialog(
            title,
            message,
            true
        ) {
            AnalyticsTracker.logEvent("click_remove cp_button")
            cancelCoupleRelation(t.userId)
        }
    }

    private fun onLeftClick() {
        dismiss()
    }

    private fun onRightClick(t: CpListItem) {
        UserInfoActivity.launcher.start(requireContext(), t.userId)
    }

    private fun onDescClick(t: CpListItem) {
        val preloadModel: CpListParamsFactory = this.preloadModel ?: return
        val userInfo = preloadModel.userInfo
        val myUid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // 如果不是自己的CP列表，不处理点击事件
        if (userInfo.uid != myUid) {
            return
        }
        // 类型为4时打开CP宣言编辑弹窗
        if (t.type == 4) {
            cpDeclarationEditDialog(t)
        }
    }

    private fun cpDeclarationEditDialog(t: CpListItem) {
        val fragmentManager = requireFragmentManager()
        val dialog = CpDeclarationEditDialog.newInstance(t.userId, t.userName, t.cpDesc, t.useDefault)
        // The editor reports a user id and the new text. Only the first row with that id gets its
        // cpDesc replaced and only that index is redrawn. For example, editing B in rows [A, B, C]
        // notifies index 1. A null list or no matching row changes nothing.
        dialog.submitListener = submit@{ userId, declaration ->
            val items = listViewWrapper.items ?: return@submit
            for ((index, item) in items.withIndex()) {
                if (item.userId == userId) {
                    item.cpDesc = declaration
                    listViewWrapper.recyclerView.adapter?.notifyItemChanged(index)
                    break
                }
            }
        }
        dialog.show(fragmentManager, CpDeclarationEditDialog::class.java.simpleName)
    }

    private fun cancelCoupleRelation(userId: Long) {
        val preloadModel = preloadModel ?: return
        // A failure only logs the error message, so the row stays in the list.
        RxNet.get().serverApi.userCoupleRemove(rightUserID = userId)
            .observeOnMainThread({
                // The row of that user is looked up at its current index. After removing it, the
                // list owner's user info is looked up again through the user core.
                val index = listViewWrapper.items?.indexOfFirst { it.userId == userId } ?: -1
                // The index is -1 when the list is null or no longer holds that user, so
                // removeItem is skipped.
                if (index >= 0) {
                    listViewWrapper.removeItem(index)
                }
                CoreManager.getCore(IUserCore::class.java)
                    .getCacheUserInfoByUid(preloadModel.userInfo.uid, true)
            }, {
                LogUtils2.error(it.localizedMessage)
            })
            .addTo(disposables)
    }

    override fun onDestroyView() {
        // Disposing first stops a late response from touching the wrapper that is released next.
        disposables.dispose()
        if (this::listViewWrapper.isInitialized) {
            listViewWrapper.release()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model the window keeps its default size, no list is built and the explanation
        // area gets no listener.
        if (preloadModel == null) {
            return
        }
        // Full width and 400 dp tall. setGravity places it at the bottom.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DisplayUtils.dip2px(context, 400f)
        )
        // Passing this fragment as the click listener is what routes row taps into onItemClick.
        listViewWrapper =
            CPListItemListViewWrapper(binding!!.root, preloadModel!!.userInfo).apply {
                setItemClickListener(this@CPListDialogFragment)
            }
        binding!!.layExplanation.setOnClickListener {
            showRuleDialog()
        }
    }

    private fun showRuleDialog() {
        val fragmentManager = requireFragmentManager()
        // Opens the page at BaseUrl.CP_RULE in a web view dialog on top of this one.
        val webViewDialog = CpWebViewDialog.newInstance(BaseUrl.CP_RULE)
        webViewDialog.show(fragmentManager, webViewDialog.javaClass.simpleName)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun create(preloadModel: CpListParamsFactory): CPListDialogFragment {
            val cpListDialogFragment = CPListDialogFragment()
            cpListDialogFragment.preloadModel = preloadModel
            return cpListDialogFragment
        }
    }
}
