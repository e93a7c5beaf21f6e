/*
 * Shows a user's couple list as a bottom-anchored dialog, using the CPListPreloadModel supplied by
 * newInstance. CPListItemListViewWrapper renders the rows, and this fragment listens for their
 * clicks, routing each one by its string click tag. A left avatar closes the dialog, and a right
 * avatar opens that user's profile. A description opens the declaration editor, but only on the
 * viewer's own list and only for level-4 rows. Unbinding asks for confirmation, sends a server
 * request and removes the row once the request succeeds. Pending requests are held in one
 * CompositeDisposable, which is disposed when the view is destroyed.
 */
package com.minevo.mobile.feature.me.user.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.FragmentDialogCpListBinding
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.feature.web.CpWebViewDialog
import com.minevo.mobile.utils.observeOnMainThread
import app.storage.ToastUtils2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import analytics.EventTracker
import listwrapper.ItemClickListener

class CPListDialogFragment : BaseStatusDialogFragment(),
        ItemClickListener<CPListItemUIModel> {

    /**
     * Set in createContentView. getBinding asserts it is non-null, so it must only be read after
     * the content view exists.
     */
    private var binding: FragmentDialogCpListBinding? = null
    private val getBinding: FragmentDialogCpListBinding
        get() = binding!!

    /**
     * Assigned only by newInstance and not stored in the arguments Bundle. When it is null,
     * onViewCreated skips all setup and cancelCoupleRelation sends nothing.
     */
    private var preloadModel: CPListPreloadModel? = null

    /**
     * Created only in onViewCreated when a preload model exists, which is why onDestroyView checks
     * isInitialized first.
     */
    private lateinit var listViewWrapper: CPListItemListViewWrapper

    private val disposables = CompositeDisposable()

    private fun cancelCoupleRelation(rightUserID: Long) {
        // Without the preload model there is no user whose info could be refreshed, so no request
        // is made.
        val preloadModel = preloadModel ?: return
        val serverApi = RxNet.get().serverApi
        // The partner's uid is sent as passiveUid. Success and failure are both handled on the
        // main thread, and a failure shows the error's localized message as a toast.
        serverApi.userCoupleRemove(passiveUid = rightUserID)
                .observeOnMainThread({
                    // Removes the row of the unbound user at its current position, then
                    // refreshes the viewed user's info.
                    val index = listViewWrapper.items?.indexOfFirst { it.rightUserID == rightUserID } ?: -1
                    // The index is -1 when the list is null or the partner's row has already gone,
                    // and in that case nothing is removed.
                    if (index >= 0) {
                        listViewWrapper.removeItem(index)
                    }
                    // update the user's user-info from cache
                    CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(preloadModel.userInfo.uid, true)
                }, { throwable ->
                    ToastUtils2.showLongToastAnyContext(throwable.localizedMessage)
                })
                .addTo(disposables)
    }

    override fun createContentView(): View {
        val binding = FragmentDialogCpListBinding.inflate(layoutInflater, null, false)
        this.binding = binding
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preloadModel = preloadModel
        if (preloadModel == null) {
            // if there is no available information
            return
        }

        // Full width with a fixed height, anchored to the bottom by setGravity.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(400f))
        }

        // The wrapper renders into the dialog's root view for the viewed user. Registering this
        // fragment as its click listener routes every row tap to onItemClick.
        listViewWrapper = CPListItemListViewWrapper(
                getBinding.root, preloadModel.userInfo
        )
                .apply { itemClickListener = this@CPListDialogFragment }

        getBinding.ivRule.setOnClickListener {
            // The rules page opens as a separate web dialog on the same fragment manager, tagged
            // with its class name.
            val fragmentManager = requireFragmentManager()
            CpWebViewDialog.newInstance(BaseUrl.CP_RULE).let { it.show(fragmentManager, it.javaClass.simpleName) }
        }
    }

    override fun onDestroyView() {
        // Disposing first stops any in-flight unbind callback from reaching the wrapper after it
        // has been released.
        disposables.dispose()
        // the wrapper is only created when a preload model was available
        if (::listViewWrapper.isInitialized) {
            listViewWrapper.release()
        }
        super.onDestroyView()
    }

    override fun onItemClick(item: CPListItemUIModel, position: Int, clickTag: String?) {
        // The tags are plain strings that must match the ones the wrapper sends. An unmatched tag
        // does nothing.
        when (clickTag) {
            "clickTagOfLeftAvatar" -> {
                dismiss()
            }
            "clickTagOfDesc" -> {
                preloadModel?.also { preloadModel ->
                    val currentUserInfo = preloadModel.userInfo
                    val currentAuthUid = CoreManager.getCore(IAuthCore::class.java).currentUid
                    // Declarations can be edited only on the logged-in user's own list. Taps on
                    // another user's list are ignored.
                    if (currentUserInfo.uid == currentAuthUid) {
                        // Only rows at couple level 4 open the editor. A tap on a row at any other
                        // level does nothing.
                        if (item.cpLevel == 4) {
                            // give a dialog for placing cp declaration
                            CpDeclarationEditDialog.newInstance(
                                    item.rightUserID,
                                    item.rightNickname,
                                    item.cpDeclaration,
                                    item.cpDeclarationDefault)
                                    .apply {
                                        // Updates the first row whose partner id matches, stores a
                                        // null declaration as an empty string and refreshes only
                                        // that position. If no row matches, the list is left
                                        // unchanged.
                                        onConfirm = confirm@{ rightId, cpDeclaration ->
                                            val cpListItems = listViewWrapper.items ?: return@confirm
                                            val size = cpListItems.size
                                            for (i in 0 until size) {
                                                if (cpListItems[i].rightUserID == rightId) {
                                                    cpListItems[i].cpDeclaration = cpDeclaration.orEmpty()
                                                    listViewWrapper
                                                            .recyclerView()
                                                            .adapter?.notifyItemChanged(i)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    .show(requireFragmentManager(), CpDeclarationEditDialog::class.java.simpleName)
                        }
                    }
                }
            }
            "clickTagOfRightAvatar" -> {
                UserInfoActivity.start(requireContext(), item.rightUserID)
            }
            "clickTagOfUnbind" -> {
                // The confirm action logs the tracking event and starts the server removal. The
                // row disappears only after the request succeeds.
                dialogManager.showOkCancelDialog(
                        getString(R.string.s_1280_are_you_sure_to_release_bind_from_, item.rightNickname),
                        getString(R.string.s_1280_remove_cp),
                        true
                ) {
                    EventTracker.logEvent("click_remove cp_button")
                    cancelCoupleRelation(item.rightUserID)
                }
            }
        }
    }

    /**
     * Bottom gravity, together with the full-width, 400 dp window set in onViewCreated, makes the
     * dialog sit at the bottom of the screen.
     */
    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setOnTouchOutSideCancel(): Boolean = true

    override fun setWindowAnimations(): Int = R.style.ErbanWindowAnimationStyle

    companion object {
        /**
         * create a dialog to show cp list of the user
         */
        @JvmStatic
        fun newInstance(preloadModel: CPListPreloadModel): CPListDialogFragment {
            // The model is kept in the instance field rather than in arguments, so an instance
            // created any other way shows an empty dialog.
            return CPListDialogFragment().apply {
                this.preloadModel = preloadModel
            }
        }
    }
}
