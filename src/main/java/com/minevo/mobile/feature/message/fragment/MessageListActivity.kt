/*
 * Shows one message list screen, picked by a string extra read in onCreate. Each recognised value
 * sets the toolbar title (except "Like") and puts one fragment into the container view.
 * startStranger launches the screen with "Stranger". createIntent adds no extra, so a caller must
 * put one under extraKey for anything to show. The binding is inflated before the toolbar or
 * container is touched.
 */
package com.minevo.mobile.feature.message.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.view.FriendView
import com.pelridor.erban.databinding.ActivityFriendListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.UserMsgPresenter
import com.minevo.mobile.feature.friendlist.FriendListFragment
import com.minevo.mobile.feature.message.fragment.childlist.ChildListFragment
import com.minevo.mobile.feature.message.fragment.childlist.ChildListFragment.Type
import com.minevo.mobile.feature.message.fragment.privatechat.PrivateChatListFragment

@CreatePresenter(UserMsgPresenter::class)
class MessageListActivity : BaseMvpActivity<FriendView?, UserMsgPresenter?>(),
                            FriendView {

    private var _binding: ActivityFriendListBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so view access has to come after inflation.
     */
    private val binding get() = _binding!!

    companion object {

        /**
         * Intent key for the screen choice; onCreate matches only "System", "Like", "Friend" and
         * "Stranger".
         */
        val extraKey = "keyOfPreload"

        @JvmStatic
        fun startStranger(context: Context) {
            context.startActivity(Intent(context, MessageListActivity::class.java).apply {
                putExtra(extraKey, "Stranger")
            })
        }

        /**
         * Adds no extra, so onCreate's when matches nothing and the container stays empty unless
         * the caller adds one.
         */
        fun createIntent(context: Context) =
            Intent(context, MessageListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityFriendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        back(binding.toolbar)

        // A missing or unrecognised value matches no branch, so the title is not changed and no
        // fragment is added. This runs on every creation, including recreation, so the container's
        // fragment is replaced each time.
        when(intent.getStringExtra(extraKey)) {
            "System" -> {
                binding.toolbar.setTitle(getString(R.string.empty_s_system_notice1))
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainerView.id, ChildListFragment.create(Type.System))
                    .commit()
            }
            "Like" -> {
                // "Like" leaves the toolbar title as it is.
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainerView.id, ChildListFragment.create(Type.Like))
                    .commit()
            }
            "Friend" -> {
                binding.toolbar.setTitle(getString(R.string.empty_s_friend2))
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainerView.id, FriendListFragment.newInstance())
                    .commit()
            }
            "Stranger" -> {
                binding.toolbar.setTitle(getString(R.string.s_stranger_message))
                // Unlike the other branches, commitAllowingStateLoss does not throw if the
                // activity's state has already been saved; any fragment state changed after that
                // point is not kept.
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainerView.id, PrivateChatListFragment.newInstance(1))
                    .commitAllowingStateLoss()

            }
        }
    }
}
