/*
 * Shows the P2P conversation with NimUIKit's robot account as a scrolling list. In onCreate it
 * registers a receive observer, then asks the SDK for stored messages of that session, reverses
 * the returned batch and jumps to the last row. The history callback and the observer both add to
 * one messages list, and the adapter is given that same list. The observer is registered in
 * onCreate and removed in onDestroy. onResume and onPause set and clear the SDK's chatting account
 * while the screen is visible.
 */
package com.minevo.mobile.feature.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.pelridor.erban.databinding.ActivitySystemNoticeBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.UserMsgPresenter
import com.minevo.mobile.feature.message.adapter.SystemNoticeAdapter
import app.ui.view.FriendView

@CreatePresenter(UserMsgPresenter::class)
class SystemNoticeActivity : BaseMvpActivity<FriendView, UserMsgPresenter>(), FriendView {
    private var binding: ActivitySystemNoticeBinding? = null

    /**
     * Throws NullPointerException if called before onCreate inflates the binding.
     */
    private fun requireBinding(): ActivitySystemNoticeBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySystemNoticeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        adapter = SystemNoticeAdapter()
        requireBinding().rcvSystemNoticeActivity.adapter = adapter

        // Registered before the history query starts, so messages received while that query runs
        // also reach the list.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(messageObserver, true)

        // Offset 0 and limit 50 request at most 50 messages of the robot session.
        NIMClient.getService(MsgService::class.java).queryMessageList(
            NimUIKit.getRobotUid(),
            SessionTypeEnum.P2P,
            0,
            50
        ).setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(param: List<IMMessage>?) {
                // A null or empty result leaves the list and adapter unchanged.
                if (!param.isNullOrEmpty()) {
                    messages.addAll(param)
                    messages.reverse()
                    adapter?.setNewData(messages)
                    // With 50 loaded messages this scrolls to index 49, the last row.
                    requireBinding().rcvSystemNoticeActivity.scrollToPosition(messages.size - 1)
                }
            }

            // Failure codes give no feedback, and the list stays as it was.
            override fun onFailed(code: Int) {
            }

            override fun onException(exception: Throwable?) {
                toast(exception?.message)
            }
        })
        requireBinding().toolbar.setOnLeftImgBtnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(messageObserver, false)
    }

    override fun onPause() {
        super.onPause()
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    /**
     * Marks the robot session as the one being viewed while resumed; onPause resets it to
     * MSG_CHATTING_ACCOUNT_NONE.
     */
    override fun onResume() {
        super.onResume()
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(NimUIKit.getRobotUid(), SessionTypeEnum.P2P)
    }


    private var adapter: SystemNoticeAdapter? = null
    /**
     * Shared by the history callback and the live observer; both hand this same instance to the
     * adapter.
     */
    private val messages = mutableListOf<IMMessage>()
    /**
     * Keeps only messages whose sessionId equals the robot uid. It resets the adapter data and
     * scrolls to the end even when no message in the batch matched.
     */
    private var messageObserver = Observer<List<IMMessage>> { imMessages ->
        imMessages.toList().forEach {
            if (it.sessionId == NimUIKit.getRobotUid()) {
                this.messages.add(it)
            }
        }
        adapter?.setNewData(this.messages)
        // requireBinding is reached only between onCreate and onDestroy, because the observer is
        // registered and unregistered in those two methods.
        requireBinding().rcvSystemNoticeActivity.scrollToPosition(this.messages.size - 1)
    }

    companion object {
        /**
         * A null context is ignored, and no extras are passed.
         */
        fun start(context: Context?) {
            context?.apply {
                startActivity(Intent(context, SystemNoticeActivity::class.java))
            }
        }
    }
}
