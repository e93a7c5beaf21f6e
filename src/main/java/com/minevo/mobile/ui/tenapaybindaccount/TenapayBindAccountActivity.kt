/*
 * Hosts the account-binding form by placing a single TenapayBindAccountFragment in its container
 * when it is created. Callers build the launch intent with createIntent, which stores the optional
 * TikipayInfo extra that the fragment later reads from this activity's intent.
 */
package com.minevo.mobile.ui.tenapaybindaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import loading.LoadingHelper
import com.qiniu.android.utils.LogUtil
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.TikipayInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.TenapayBindAccountPresenter
import com.minevo.mobile.feature.tenapaybindaccount.TenapayBindAccountFragment

@CreatePresenter(TenapayBindAccountPresenter::class)
class TenapayBindAccountActivity : BaseMvpActivity<Any, TenapayBindAccountPresenter>(),
    IMvpBaseView {

    companion object {
        private val TAG = TenapayBindAccountActivity::class.java.simpleName
        /**
         * uiModel may be null for a new account; the fragment reads it back under the same
         * "keyOfUIModel" key.
         */
        fun createIntent(context: Context, uiModel: TikipayInfo?): Intent {
            val intent = Intent(context, TenapayBindAccountActivity::class.java)
            intent.putExtra("keyOfUIModel", uiModel)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tenapay_bind_account)
        try {
            val transaction = supportFragmentManager.beginTransaction()
            val tag = Companion.TAG
            // On recreation the fragment manager restores the earlier fragment under TAG, so it is
            // removed here so that only the new instance remains.
            val preFragment = supportFragmentManager.findFragmentByTag(tag)
            if (preFragment != null && preFragment.isAdded) {
                transaction.remove(preFragment)
            }
            transaction.add(
                R.id.fragment_container_view, TenapayBindAccountFragment.newInstance(), tag
            )
            transaction.commit()
            // Runs the commit at once, so the fragment is attached before onCreate returns.
            supportFragmentManager.executePendingTransactions()
        } finally {
            LogUtil.i("add TenapayBindAccountFragment fragment")
        }
    }

    override fun showLoading(view: View) {
        LoadingHelper.showLoading(this, view)
    }

    override fun showSwitchRoomDialog(roomId: Long, type: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomId, type)
    }
}
