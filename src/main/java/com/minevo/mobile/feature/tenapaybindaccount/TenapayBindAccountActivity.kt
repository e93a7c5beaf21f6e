/*
 * Hosts the wallet account-binding screen by placing TenapayBindAccountFragment into the container
 * view. onCreate sets the layout and removes any fragment already added under the class-name tag.
 * It then adds a fresh instance under that same tag and runs the transaction at once.
 */
package com.minevo.mobile.feature.tenapaybindaccount

import android.os.Bundle
import com.qiniu.android.utils.LogUtil
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.TenapayBindAccountPresenter

/**
 * App內錢包 綁定賬戶 中介層
 */
@CreatePresenter(TenapayBindAccountPresenter::class)
class TenapayBindAccountActivity : BaseMvpActivity<Any, TenapayBindAccountPresenter>(),
    IMvpBaseView {

    companion object {

        private val TAG = TenapayBindAccountActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tenapay_bind_account)

        try {
            val fms = supportFragmentManager
            val transaction = fms.beginTransaction()
            val tag = Companion.TAG
            // A fragment restored under this tag after the activity is recreated gets removed, so
            // the container keeps only one instance.
            var filterFragment = fms.findFragmentByTag(tag)

            if (filterFragment != null && filterFragment.isAdded) {
                transaction.remove(filterFragment)
            }

            transaction.add(
                R.id.fragment_container_view,
                TenapayBindAccountFragment.newInstance(),
                tag
            )
            transaction.commitAllowingStateLoss()
            // Makes the commit run right away instead of on a later main-thread pass.
            fms.executePendingTransactions()
        } finally {
            // Runs even when the transaction throws, so the line is logged before the exception
            // propagates.
            LogUtil.i("add TenapayBindAccountFragment fragment");
        }
    }
}
