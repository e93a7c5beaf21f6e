/*
 * Hosts a single debug screen: onCreate inflates the view binding, then one fragment transaction
 * removes any fragment already registered under the class-name tag and adds a new DebugFragment
 * into nav_host_fragment, run at once.
 */
package com.minevo.mobile.ui.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.qiniu.android.utils.LogUtil
import com.pelridor.erban.databinding.ActivityDebugBinding
import com.minevo.mobile.R

class DebugActivity:AppCompatActivity() {

    companion object{
        private val TAG = DebugActivity::class.java.simpleName
    }
    private lateinit var binding: ActivityDebugBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // allowStateLoss lets the commit go through even if the activity state was already
            // saved.
            supportFragmentManager.commit(allowStateLoss = true) {
                val tag = TAG
                // Removing the old tagged fragment first keeps only one fragment under this tag
                // after recreation.
                supportFragmentManager.findFragmentByTag(tag)?.let {
                    if (it.isAdded)
                        remove(it)
                }
                add(R.id.nav_host_fragment, DebugFragment.newInstance(), tag)
            }
            // Forces the transaction to run now instead of later on the main loop.
            supportFragmentManager.executePendingTransactions()
        }finally {
            LogUtil.i("add debug fragment")
        }

    }
}
