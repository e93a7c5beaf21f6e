/*
 * Hosts a DebugFragment inside the nav_host_fragment container. onCreate inflates and sets the
 * view binding first, then replaces any fragment already registered under the class-name tag with
 * a fresh one and runs that transaction immediately.
 */
package com.minevo.mobile.feature.debug

import android.os.Bundle
import com.qiniu.android.utils.LogUtil
import com.pelridor.erban.databinding.ActivityDebugBinding
import com.minevo.mobile.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugActivity : Hilt_DebugActivity() {

    companion object {
        private val TAG: String = DebugActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            val fragment = manager.findFragmentByTag(TAG)
            // Removing the tagged fragment first keeps one instance under TAG, such as when a
            // recreated activity has restored the old one.
            if (fragment != null && fragment.isAdded) {
                transaction.remove(fragment)
            }
            transaction.add(R.id.nav_host_fragment, DebugFragment.create(), TAG)
            transaction.commit()
            // Forces the add to run synchronously, so the fragment is attached before onCreate
            // returns.
            manager.executePendingTransactions()
        } finally {
            // Logs whether or not the transaction threw; any exception still propagates.
            LogUtil.i("add debug fragment")
        }
    }
}
