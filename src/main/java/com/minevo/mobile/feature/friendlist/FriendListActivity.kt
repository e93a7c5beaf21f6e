/*
 * Hosts FriendListFragment inside a title bar. The activity only inflates the layout, closes
 * itself from the toolbar's left button, and adds the fragment once, on first creation. The list
 * itself is built by the fragment.
 */
package com.minevo.mobile.feature.message.fragment.friendlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelridor.erban.databinding.ActivityFriendListBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.feature.friendlist.FriendListFragment
import com.minevo.mobile.contract.presenter.UserMsgPresenter
import app.ui.view.FriendView

/**
 * The user's friend list, shown by FriendListFragment under a title bar.
 */
@CreatePresenter(UserMsgPresenter::class)
class FriendListActivity : BaseMvpActivity<FriendView, UserMsgPresenter>(), FriendView {

    companion object {
        /**
         * The intent carries no extras, and the caller starts it.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, FriendListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFriendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setOnLeftImgBtnClickListener { finish() }
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            // replace keeps the container to a single fragment.
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainerView.id, FriendListFragment.newInstance())
                .commit()
        }
    }
}
