/*
 * Screen that inflates the friend list layout through view binding and wires its back icon;
 * UserMsgPresenter is named through @CreatePresenter.
 */
package com.minevo.mobile.ui.message.fragment.friendlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelridor.erban.databinding.ActivityFriendListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.msg.UserMsgPresenter
import messageview.MessageView

@CreatePresenter(UserMsgPresenter::class)
class FriendListActivity : BaseMvpActivity<MessageView, UserMsgPresenter>(), MessageView {
    companion object IntentFactory {
        /**
         * Builds an explicit intent for this activity, and the caller starts it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, FriendListActivity::class.java);
        }
    }

    private var binding: ActivityFriendListBinding? = null

    /**
     * Throws if read before onCreate assigns binding.
     */
    private val requireBinding: ActivityFriendListBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is stored inside also before its root becomes the content view, so
        // requireBinding works on the next line.
        setContentView(ActivityFriendListBinding.inflate(layoutInflater).also { binding = it }.root)
        // Passes the back icon to the base activity's back helper.
        back(requireBinding.ivBack)
    }
}
