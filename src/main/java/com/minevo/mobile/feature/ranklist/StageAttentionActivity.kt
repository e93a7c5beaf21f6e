/*
 * Hosts one of two user-list fragments in a single container, chosen by a string extra on the
 * launching intent. A caller builds the intent with createIntent and puts a fragment tag under
 * extraKey; onCreate then inflates the view binding and replaces the container's contents with the
 * matching fragment. The activity is tied to HomePresenter through the CreatePresenter annotation
 * and implements FollowersView.
 */
package com.minevo.mobile.feature.ranklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelridor.erban.databinding.ActivityStageAttentionBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.HomePresenter
import com.minevo.mobile.feature.fansuserlist.FansUserListFragment
import com.minevo.mobile.feature.followeduserlist.FollowedUserListFragment
import app.ui.view.FollowersView

@CreatePresenter(HomePresenter::class)
class StageAttentionActivity : BaseMvpActivity<FollowersView, HomePresenter>(), FollowersView {

    /**
     * Assigned in onCreate; reading binding before that throws because of the non-null assertion.
     */
    private var _binding: ActivityStageAttentionBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityStageAttentionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra selects which user list is shown
        when (intent.getStringExtra(EXTRA_PRELOAD_MODEL_KEY)){
            // Matching is by string equality with each fragment's tag, and there is no else
            // branch, so an absent or unknown extra leaves the container empty.
            FollowedUserListFragment.fragmentTag -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(binding.fragmentContainer.id, FollowedUserListFragment.newInstance())
                    .commit()
            }

            FansUserListFragment.tag -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(binding.fragmentContainer.id, FansUserListFragment.newInstance())
                    .commit()

            }
        }
    }

    companion object{
        private const val EXTRA_PRELOAD_MODEL_KEY = "keyOfPreloadModel"

        /**
         * Public copy of the private key, so callers can put the extra on the intent returned by
         * createIntent.
         */
        val extraKey: String = EXTRA_PRELOAD_MODEL_KEY

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, StageAttentionActivity::class.java)
        }
    }
}
