/*
 * Hosts one of two user-list fragments, chosen by a string extra read from the launching intent. A
 * caller builds the intent with createIntent and must add EXTRA_KEY itself, set to the tag of
 * FollowedUserListFragment or FansUserListFragment. Any other value, or no extra at all, leaves
 * the container empty.
 */
package com.minevo.mobile.ui.ranklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import homeview.FansUserView
import com.pelridor.erban.databinding.ActivityStageAttentionBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.home.HomePresenter
import com.minevo.mobile.ui.fansuserlist.FansUserListFragment
import com.minevo.mobile.ui.followeduserlist.FollowedUserListFragment

@CreatePresenter(HomePresenter::class)
class StageAttentionActivity : BaseMvpActivity<FansUserView, HomePresenter>(),
    FansUserView {

    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    private var _binding: ActivityStageAttentionBinding? = null

    companion object {

        val EXTRA_KEY: String = "keyOfPreloadModel"

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            // Puts no extra on the intent, so unless EXTRA_KEY is added afterwards the activity
            // shows no fragment.
            return Intent(context, StageAttentionActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityStageAttentionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val tag = intent.getStringExtra(EXTRA_KEY)

        when(tag){
            FollowedUserListFragment.getTag() -> {
                // commitNow runs the replace synchronously, so the fragment is attached before
                // onCreate returns.
                supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, FollowedUserListFragment.newInstance()).commitNow()
            }
            FansUserListFragment.getTag() -> {
                supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, FansUserListFragment.newInstance()).commitNow()
            }
        }

    }
}
