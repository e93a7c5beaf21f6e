/*
 * Shows one moment's comments and sends new comments through DynamicPresenter. onCreate reads the
 * moment id and author uid from the extras that start writes, wires the list, the pull-to-refresh
 * and the send button, then loads the comments. The presenter answers through showPlayers with the
 * rows, and through onDynamicRefreshed, which clears the input and the reply target and loads
 * again. replyUid is the only reply state: tapping a normal comment row sets it, and it decides
 * which uid the next comment is sent to.
 */
package com.minevo.mobile.feature.dynamic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.view.DynamicView
import com.blankj.utilcode.util.KeyboardUtils
import com.pelridor.erban.databinding.ActivityDynamicDetailBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.PlayerInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.feature.dynamic.adapter.DynamicDetailAdapter

/**
 * A moment with its comments, and an input to comment on it. Opened with operation 1 the input
 * gets the focus and the keyboard at once.
 */
@CreatePresenter(DynamicPresenter::class)
class DynamicDetailActivity : BaseMvpActivity<DynamicView, DynamicPresenter>(), DynamicView {

    private lateinit var binding: ActivityDynamicDetailBinding
    private val adapter = DynamicDetailAdapter()
    private var momentId = 0L
    private var momentUid = 0L

    /** The commenter a tapped comment row answers; 0 answers the moment's author. */
    private var replyUid = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves the id and the uid at 0.
        momentId = intent.getLongExtra(EXTRA_MOMENT_ID, 0L)
        momentUid = intent.getLongExtra(EXTRA_MOMENT_UID, 0L)
        back(binding.toolbar)
        binding.rvBaseList.layoutManager = LinearLayoutManager(this)
        binding.rvBaseList.adapter = adapter
        binding.srlBaseRefresh.setOnRefreshListener { loadDetail() }
        binding.btnPublishComment.setOnClickListener { publishComment() }
        // The tapped row is read from adapter.data, so it is the row from the latest showPlayers
        // call.
        adapter.setOnItemClickListener { _, _, position -> replyTo(adapter.data[position]) }
        // Any other operation value, including the default 0, opens the screen without the
        // keyboard.
        if (intent.getIntExtra(EXTRA_OPERATION, 0) == 1) {
            KeyboardUtils.showSoftInput(binding.etContent)
        }
        loadDetail()
    }

    /**
     * Every load asks for page 1, whether it comes from opening the screen, from pull-to-refresh
     * or from onDynamicRefreshed, and showPlayers replaces the list rather than appending to it.
     */
    private fun loadDetail() {
        mvpPresenter.loadReplyComments(momentId, 1)
    }

    private fun publishComment() {
        val content = binding.etContent.text.toString().trim()
        // Blank or whitespace-only input sends nothing and leaves the field as it is.
        if (content.isEmpty()) return
        // With replyUid 0 the moment author's uid is sent; after tapping the row of commenter 42
        // the string "42" is sent. Both ids go to the presenter as strings.
        mvpPresenter.sendComment(content, momentId.toString(), (if (replyUid > 0) replyUid else momentUid).toString())
    }

    private fun replyTo(comment: PlayerInfo) {
        // Rows of any other item type are ignored, so the reply target and hint stay unchanged.
        if (comment.itemType != PlayerInfo.DYNAMIC_DETAIL_NORMAL) return
        replyUid = comment.uid
        binding.etContent.hint = getString(R.string.s_reply_to, comment.nick)
        KeyboardUtils.showSoftInput(binding.etContent)
    }

    override fun showPlayers(list: List<PlayerInfo>?) {
        binding.srlBaseRefresh.isRefreshing = false
        // A null list clears the adapter; in either case the refresh spinner is stopped first.
        adapter.setNewData(list.orEmpty())
    }

    override fun onDynamicRefreshed() {
        binding.etContent.setText("")
        // Dropping the hint removes the reply prompt, and with replyUid back at 0 the next comment
        // goes to the moment's author.
        binding.etContent.hint = null
        replyUid = 0L
        KeyboardUtils.hideSoftInput(binding.etContent)
        loadDetail()
    }

    companion object {
        private const val EXTRA_MOMENT_ID = "moment_id"
        private const val EXTRA_MOMENT_UID = "moment_uid"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_OPERATION = "operation"
        private const val EXTRA_DYNAMIC_TYPE = "dynamic_type"
        private const val EXTRA_IS_TOPIC = "is_topic"

        /**
         * Writes every argument into the intent. A position of -1 and an operation of 0 are the
         * defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            momentId: Long,
            momentUid: Long,
            position: Int = -1,
            operation: Int = 0,
            dynamicType: Int = 0,
            isTopic: Boolean = false
        ) {
            context.startActivity(
                Intent(context, DynamicDetailActivity::class.java)
                    .putExtra(EXTRA_MOMENT_ID, momentId)
                    .putExtra(EXTRA_MOMENT_UID, momentUid)
                    .putExtra(EXTRA_POSITION, position)
                    .putExtra(EXTRA_OPERATION, operation)
                    .putExtra(EXTRA_DYNAMIC_TYPE, dynamicType)
                    .putExtra(EXTRA_IS_TOPIC, isTopic)
            )
        }

        /**
         * Same as start with operation 0, so the keyboard does not open.
         */
        @JvmStatic
        @JvmOverloads
        fun startWithoutOperation(
            context: Context,
            momentId: Long,
            momentUid: Long,
            position: Int = -1,
            dynamicType: Int = 0,
            isTopic: Boolean = false
        ) = start(context, momentId, momentUid, position, 0, dynamicType, isTopic)
    }
}
