/*
 * Shows one message list, chosen by a string extra. The value stored under preloadKey is compared
 * with ChildListFragment.Type names. The matching branch sets the title bar text and places a
 * friend list, system notices, likes list or stranger private-chat list in the container. Each
 * onCreate, including after recreation, replaces the container's fragment again.
 */
package com.minevo.mobile.ui.message.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelridor.erban.databinding.ActivityFriendListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.msg.UserMsgPresenter
import com.minevo.mobile.ui.friendlist.FriendListFragment
import com.minevo.mobile.ui.message.fragment.childlist.ChildListFragment
import com.minevo.mobile.ui.message.fragment.privatechat.PrivateChatListFragment
import messageview.MessageView

@CreatePresenter(UserMsgPresenter::class)
class MessageListActivity : BaseMvpActivity<MessageView, UserMsgPresenter>(),
    MessageView {

    private var binding: ActivityFriendListBinding? = null

    /**
     * Throws if read before onCreate assigns binding.
     */
    private val bindingNonNull get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFriendListBinding.inflate(layoutInflater)
        setContentView(bindingNonNull.root)

        back(bindingNonNull.titleBar)

        // A missing or unrecognised extra matches no branch, which leaves only the title bar with
        // its back button and an empty container.
        when (intent.getStringExtra(preloadKey)) {
            ChildListFragment.Type.Friend.name -> {
                bindingNonNull.titleBar.setTitle(getString(R.string.empty_s_friend2))
                supportFragmentManager.beginTransaction()
                    .replace(bindingNonNull.container.id, FriendListFragment.newInstance())
                    .commit()
            }
            ChildListFragment.Type.System.name -> {
                bindingNonNull.titleBar.setTitle(getString(R.string.empty_s_system_notice1))
                supportFragmentManager.beginTransaction()
                    .replace(
                        bindingNonNull.container.id,
                        ChildListFragment.newInstance(ChildListFragment.Type.System)
                    )
                    .commit()
            }
            ChildListFragment.Type.Like.name -> {
                bindingNonNull.titleBar.setTitle("喜欢消息")
                supportFragmentManager.beginTransaction()
                    .replace(
                        bindingNonNull.container.id,
                        ChildListFragment.newInstance(ChildListFragment.Type.Like)
                    )
                    .commit()
            }
            ChildListFragment.Type.Stranger.name -> {
                // 陌生人消息
                bindingNonNull.titleBar.setTitle(getString(R.string.s_stranger_message))
                val fragment = PrivateChatListFragment.createFragment(1)
                // Unlike the other branches, which use commit, this one uses
                // commitAllowingStateLoss, so the transaction is not rejected if the activity
                // state was already saved.
                supportFragmentManager.beginTransaction()
                    .replace(bindingNonNull.container.id, fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Callers put a ChildListFragment.Type name under this key. createIntent does not add it,
         * so callers must add it themselves.
         */
        val preloadKey: String = "keyOfPreload"

        fun createIntent(context: Context): Intent {
            return Intent(context, MessageListActivity::class.java)
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
