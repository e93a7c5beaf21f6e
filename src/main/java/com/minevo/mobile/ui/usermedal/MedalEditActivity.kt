/*
 * Lets the logged-in user choose which medals to wear. onCreate sets the layout and wires the
 * toolbar: back closes, the title opens the medal help page and the right button saves. It then
 * shows a progress dialog and requests the user's own medal list with type 0, and each presenter
 * callback dismisses that dialog. Tapping the wear view opens UserMedalWearDialogFragment, which
 * reports picks to onMedalSelected. Owned medals are toggled in the wear view, and the dialog is
 * refreshed with the new wear list. Saving sends the wear view's current list through the
 * presenter.
 */
package com.minevo.mobile.ui.usermedal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.pelridor.erban.databinding.ActivityMedalEditBinding
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.web.CommonWebViewActivity
import util.CollectionUtils
import loading.LoadingHelper

@CreatePresenter(MedalEditPresenter::class)
class MedalEditActivity : BaseMvpActivity<MedalEditView, MedalEditPresenter>(), MedalFragment.OnMedalSelectListener,
    MedalEditView {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MedalEditActivity::class.java))
        }
    }

    /**
     * Stays null until setContentView runs in onCreate; only this class can assign it.
     */
    var binding: ActivityMedalEditBinding? = null
        private set

    var wearDialog: UserMedalWearDialogFragment? = null

    /**
     * Returns an empty list while the binding or the wear view is null.
     */
    fun getWearMedals(): List<Medal> = binding?.medalWearView?.getWearMedals() ?: ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).navigationBarColor(R.color.black).init()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal_edit)
        binding?.medalWearView?.setOnClick {
            // The dialog is created once, from the wear list at the first tap. Later taps reuse it
            // and depend on onMedalSelected pushing updates into it.
            if (wearDialog == null) {
                wearDialog =
                    UserMedalWearDialogFragment.newInstance(binding?.medalWearView!!.getWearMedals())
            }
            // The listener is set again before each show, so picks always reach this activity.
            wearDialog?.setListener(this)
            wearDialog?.show(supportFragmentManager)
        }
        binding?.toolBar?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            getDrawable(R.drawable.medal_problem), null
        )
        binding?.toolBar?.setOnLeftImgBtnClickListener { closeSelf() }
        binding?.toolBar?.tvTitle?.setOnClickListener {
            openMedalHelp(it)  //跳转相关信息
        }
        binding?.toolBar?.setOnRightBtnClickListener {
            saveWearMedals(it) //保存勋章
        }
        dialogManager.showProgressDialog()
        val currentUid: Long = CoreManager.getCore(IAuthCore::class.java).getCurrentUid()
        // The same uid is passed as both requester and target, which lists the user's own medals.
        getMvpPresenter().requestMedalList(currentUid, currentUid, 0)
    }

    private fun closeSelf() {
        finish()
    }

    private fun openMedalHelp(view: View) {
        CommonWebViewActivity.start(this, UriProvider.USER_MEDAL)
    }

    private fun saveWearMedals(view: View) {
        val wearMedals = binding!!.medalWearView.getWearMedals()
        // With nothing to wear, no request is sent and no progress dialog appears.
        if (CollectionUtils.isEmpty(wearMedals)) {
            return
        }
        dialogManager.showProgressDialog()
        val uid: Long = CoreManager.getCore(IAuthCore::class.java).getCurrentUid()
        getMvpPresenter().requestWearMedals(uid, wearMedals)
    }

    /**
     * Also receives save failures, because the presenter routes both requests here; type carries
     * the HTTP error code.
     */
    override fun onRequestMedalListFail(msg: String?, type: Int) {
        dialogManager.dismissDialog()
        toast(msg.toString())
    }

    override fun onWearMedalsSaved() {
        dialogManager.dismissDialog()
        toast(R.string.s_operate_successfully)
    }

    override fun onMedalListLoaded(data: List<Medal>?) {
        dialogManager.dismissDialog()
        binding?.medalWearView?.setNewData(data)
    }

    override fun onMedalSelected(medal: Medal?) {
        if (medal == null) {
            return
        }
        // Medals the user does not own cannot be worn; the user is told, and the wear view is left
        // unchanged.
        if (!medal.isHave) {
            toast(getString(R.string.wear_medal_have_error))
            return
        }
        binding?.medalWearView?.toggleWearMedal(medal)
        // Keeps the open dialog showing the same wear list as the activity.
        wearDialog?.setMedalsToFragments(binding?.medalWearView?.getWearMedals())
    }

    override fun showLoading(view: View) {
        LoadingHelper.showLoading(this,view)
    }

    override fun showSwitchRoomDialog(roomUid: Long, type: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this,roomUid,type)
    }
}
