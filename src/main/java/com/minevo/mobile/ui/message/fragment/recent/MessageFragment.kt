/*
 * Shows the recent private chat list by hosting PrivateChatListFragment as a child fragment. The
 * child sits in a FrameLayout that is built in code instead of inflated from a layout.
 */
package com.minevo.mobile.ui.message.fragment.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.minevo.mobile.R
import com.minevo.mobile.feature.message.fragment.privatechat.PrivateChatListFragment

/**
 * The messages tab of the main screen: the list of recent private chats.
 */
class MessageFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): MessageFragment = MessageFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fixed id lets the child fragment manager find this container, both for the add below
        // and when it restores the child after recreation.
        return FrameLayout(inflater.context).apply {
            id = R.id.message_list_container
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the manager restores the list itself.
        if (childFragmentManager.findFragmentById(R.id.message_list_container) == null) {
            // commit() schedules the transaction, so the child list is attached after this method
            // returns, not during it.
            childFragmentManager.beginTransaction()
                .add(R.id.message_list_container, PrivateChatListFragment.newInstance(0))
                .commit()
        }
    }
}
