/*
 * Shows the signed-in user's medal grid, lets them choose which medals to wear, and saves that
 * choice. onCreate sets up the bars, the binding and the toolbar actions, then shows the loading
 * dialog and asks the presenter for the medal list. The presenter answers through showMedals or
 * onRequestMedalListFail, and both of these close the dialog. Tapping the grid opens
 * UserMedalWearDialogFragment with this activity as its listener, so onMedalClick toggles a medal
 * in MedalWearView and pushes the new list back into that dialog. The right toolbar button sends
 * the grid's list to requestWearMedals, and hideLoading then closes the loading dialog with a
 * success toast.
 */
package com.minevo.mobile.feature.usermedal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.pelridor.erban.databinding.ActivityMedalEditBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.MedalEditPresenter
import com.minevo.mobile.contract.MedalListView
import com.minevo.mobile.feature.web.CommonWebViewActivity
import util.CollectionUtils

@CreatePresenter(MedalEditPresenter::class)
class MedalEditActivity : BaseMvpActivity<MedalListView, MedalEditPresenter>(), MedalFragment.OnMedalClickListener, MedalListView {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, MedalEditActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set only in onCreate, so code that runs before then sees null; that is why most uses go
     * through safe calls.
     */
    var binding: ActivityMedalEditBinding? = null
        private set

    /**
     * Holds the most recently created dialog so that onMedalClick can refresh it; this class never
     * clears it.
     */
    var wearDialog: UserMedalWearDialogFragment? = null

    /**
     * Falls back to a fresh empty list while binding is still null, so callers never get null.
     */
    val wearMedals: MutableList<Medal>
        get() = binding?.medalWearView?.wearMedals ?: mutableListOf()

    private fun finishSelf() {
        finish()
    }

    private fun openMedalHelp(v: View) {
        CommonWebViewActivity.start(this, UriProvider.USER_MEDAL)
    }

    private fun saveWearMedals(v: View) {
        val medals = binding!!.medalWearView.wearMedals
        // The grid's list includes placeholder slots, so this returns early only when the adapter
        // holds no items at all.
        if (CollectionUtils.isEmpty(medals)) return
        loadingDialog.show()
        val currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid
        mvpPresenter.requestWearMedals(currentUid, medals)
    }

    /**
     * 点击佩戴勋章
     *
     * @param medal
     */
    override fun onMedalClick(medal: Medal?) {
        LogUtils.e("click wear")
        if (medal == null) return
        // Medals the user does not own are rejected with a toast and never reach the grid.
        if (!medal.isHave) {
            toast(getString(R.string.wear_medal_have_error))
            return
        }
        // toggleWear either adds or removes the medal, and the open dialog then receives the same
        // list so both views match.
        binding?.medalWearView?.toggleWear(medal)
        wearDialog?.updateMedals(binding?.medalWearView?.wearMedals)
    }


    /**
     * Acts as the success callback for the wear request and always shows the success toast.
     */
    override fun hideLoading() {
        loadingDialog.dismiss()
        toast(R.string.s_operate_successfully)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            navigationBarColor(R.color.black)
        }.init()
        // Must run before the listener wiring below, because every listener reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal_edit)
        binding?.medalWearView?.setOnClick {
            wearDialog = UserMedalWearDialogFragment.create(binding!!.medalWearView.wearMedals)
            wearDialog?.setMedalClickListener(this)
            wearDialog?.show(supportFragmentManager)
        }
        binding?.appToolBar?.apply {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.medal_problem), null)
            setOnLeftImgBtnClickListener {
                finishSelf()
            }
            tvTitle.setOnClickListener {
                openMedalHelp(it)
            }
            setOnRightBtnClickListener {
                saveWearMedals(it)
            }
        }
        // The loading dialog opened here is closed by showMedals or by onRequestMedalListFail.
        loadingDialog.show()
        val currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid
        mvpPresenter.requestMedalList(currentUid, currentUid, 0)
    }

    override fun onRequestMedalListFail(msg: String?, type: Int) {
        loadingDialog.dismiss()
        // toString on a null message yields the text "null", which is what gets toasted.
        toast(msg.toString())
    }

    override fun showMedals(data: List<Medal>?) {
        loadingDialog.dismiss()
        // setNewData pads the list to 20 slots and resets the worn count to the size of the
        // incoming list.
        binding?.medalWearView?.setNewData(data)
    }
}
