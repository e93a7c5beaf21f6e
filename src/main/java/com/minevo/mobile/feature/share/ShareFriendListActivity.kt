/*
 * Lets the user pick up to 10 friends to share with and returns them to the caller. Pages of
 * friends arrive from UserMsgPresenter in showFriends, and a search result arrives in
 * showFriendsPage, which hides the list and fills a single search row. List rows and the search
 * row both toggle entries in selectedFriends, matched by erbanNo, and update each other's check
 * marks. The share button puts the selection into the intent and finishes.
 */
package com.minevo.mobile.feature.share

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.FriendUser
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.contract.presenter.UserMsgPresenter
import com.minevo.mobile.feature.widget.UserGender2View
import app.ui.view.FriendView

@CreatePresenter(UserMsgPresenter::class)
class ShareFriendListActivity : BaseMvpListActivity<ShareFriendAdapter, FriendView, UserMsgPresenter>(), FriendView {
    /**
     * Entries are matched by erbanNo, not by reference, so a friend from a reloaded page or from
     * search counts as the same entry.
     */
    private val selectedFriends = ArrayList<FriendUser>()
    override fun createAdapter(): ShareFriendAdapter = ShareFriendAdapter()

    /**
     * Uses tvShare through updateShareButton, so it must run after initViews has assigned the
     * lateinit views.
     */
    override fun initPage() {
        mvpPresenter.loadFriendList(currentPage)
        pageSize = 10
        //分享好友初始化
        updateShareButton()
    }

    /**
     * The button is only dimmed, not disabled; its click handler checks the count. With 3 selected
     * the label is the share string followed by "(3)".
     */
    private fun updateShareButton() {
        if (selectedFriends.isNotEmpty()) {
            tvShare.alpha = 1F
        } else {
            tvShare.alpha = 0.5F
        }
        tvShare.text = "${getString(R.string.s_1420_share)}(${selectedFriends.size})"
    }

    lateinit var tvShare: DrawableTextView
    lateinit var dtSearch: DrawableTextView
    lateinit var etSearch: TextView
    lateinit var noDataLayout: LinearLayout
    lateinit var ivCheck: ImageView
    lateinit var searchAvater: AppCompatImageView
    lateinit var searchName: TextView
    lateinit var searchID: TextView
    lateinit var searchGender: UserGender2View
    lateinit var searchUserItemLayout: View

    override fun initViews() {
        super.initViews()
        // The !! makes an id missing from activity_share_friend throw here; the fields after
        // noDataLayout belong to the single search row.
        tvShare = findViewById<DrawableTextView>(R.id.tv_share_friends)!!
        etSearch = findViewById<TextView>(R.id.et_search)!!
        dtSearch = findViewById<DrawableTextView>(R.id.dt_search)!!

        noDataLayout = findViewById<LinearLayout>(R.id.no_data_layout)!!
        ivCheck = findViewById<ImageView>(R.id.iv_check)!!
        searchAvater = findViewById<AppCompatImageView>(R.id.avatar)!!
        searchName = findViewById<TextView>(R.id.tv_name)!!
        searchID = findViewById<TextView>(R.id.tv_id)!!
        searchGender = findViewById<UserGender2View>(R.id.user_gender)!!
        searchUserItemLayout = findViewById<View>(R.id.search_user_layout)!!
    }

    override fun showNoDataMessage(message: CharSequence?) {
        showNoData(statusContainer, R.mipmap.ic_room_exception, message, 0)
    }

    override fun requestData() {
        mvpPresenter.loadFriendList(currentPage)
    }

    override fun getTitleText(): String {
        return getString(R.string.s_1420_share_to_lami_friends)
    }

    /**
     * Re-marks each new page from selectedFriends before handleListResult shows it, so earlier
     * picks stay ticked after paging or reloading.
     */
    override fun showFriends(friendUsers: MutableList<FriendUser>?) {
        val checkIds = selectedFriends.map {
            it.erbanNo
        }
        friendUsers?.forEach {
            it.check = checkIds.contains(it.erbanNo)
        }
        handleListResult(friendUsers, getString(R.string.no_friend_text), R.mipmap.ic_message_holder_no_data)
    }

    private var searchedFriend: FriendUser? = null
    /**
     * Only the first hit is shown, and the list is hidden even for an empty result; it returns
     * only when the search text turns blank.
     */
    override fun showFriendsPage(response: MutableList<FriendUser>?) {
        recyclerView.visibility = View.GONE
        if (response != null && response.size > 0) {
            noDataLayout.visibility = View.GONE
            searchedFriend = response[0]
            val checkIds = selectedFriends.map {
                it.erbanNo
            }
            // The icon comes from membership in selectedFriends, since this object may not be the
            // one held in the list.
            searchedFriend?.let { friend ->
                if (checkIds.contains(friend.erbanNo)) {
                    ivCheck.setImageResource(R.mipmap.ic_share_selected)
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_share_unselect)
                }
                searchName.text = friend.nick.toString()
                searchID.text = "ID:${friend.erbanNo}"
                searchAvater.loadPicture(this@ShareFriendListActivity, friend.avatar, SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT, 0, 0, 0, true)
                friend.gender?.let {
                    searchGender.gender = it
                }
            }

        } else {
            noDataLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The limit applies only to adding: with 10 selected, tapping an unticked row shows a toast
     * and changes nothing, while tapping a ticked row drops the count to 9.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (this.adapter.data.size <= 0) return
        val item = this.adapter.data[position]
        if (!item.check && selectedFriends.size >= 10) {
            toast(getString(R.string.s_1420_you_can_only_share_with_up_to_10_friends_at_a_time))
            return
        }
        item.check = !item.check
        this.adapter.data[position] = item
        this.adapter.notifyItemChanged(position)
        // Membership by erbanNo decides add or remove; it agrees with the flipped flag because
        // showFriends synced the flags.
        val find = selectedFriends.find { item.erbanNo == it.erbanNo }
        find?.let {
            selectedFriends.remove(find)
        } ?: run {
            selectedFriends.add(item)
        }
        updateShareButton()
    }


    /**
     * Reloading goes through showFriends, so the check marks are restored from selectedFriends.
     */
    override fun onBackClickHook() {
        mvpPresenter.loadFriendList(currentPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_friend
    }

    override fun setOnListener() {
        super.setOnListener()
        adapter.onItemClickListener = this

        tvShare.setOnClickListener {
            if (selectedFriends.size != 0) {
                // Reuses the launching intent, so the caller also gets its own extras back. The
                // ArrayList goes in as a Serializable, so each FriendUser must serialize.
                intent.putExtra(friendDataKey(), selectedFriends)
                setResult(RESULT_SUCCESS, intent)
                this.finish()
            }
        }

        dtSearch.setOnClickListener {
            // Only empty text is ignored; text made of spaces is still sent to searchFriends.
            val toString = etSearch.text.toString()
            if (TextUtils.isEmpty(toString)) {
                return@setOnClickListener
            }
            mvpPresenter.searchFriends(toString)
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only the list is shown again; the search row and no-data layout keep their
                // current visibility.
                if (s != null && TextUtils.isEmpty(s.toString().trim())) {
                    recyclerView.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Same 10-friend limit as list taps. It then flips the matching list row, if that friend
        // is on a loaded page, so both views agree.
        searchUserItemLayout.setOnClickListener {
            searchedFriend?.let {
                val find = selectedFriends.find { item ->
                    item.erbanNo == it.erbanNo
                }
                if (find == null && selectedFriends.size >= 10) {
                    toast(getString(R.string.s_1420_you_can_only_share_with_up_to_10_friends_at_a_time))
                    return@setOnClickListener
                }
                val size = adapter.data.size
                // Stops at the first erbanNo match; if the friend isn't loaded, no row changes and
                // only selectedFriends is updated.
                for (position in 0 until size) {
                    val item = adapter.data[position]
                    if (item.erbanNo == it.erbanNo) {
                        item.check = !item.check
                        adapter.data[position] = item
                        adapter.notifyItemChanged(position)
                        break
                    }
                }

                find?.let {
                    selectedFriends.remove(find)
                    ivCheck.setImageResource(R.mipmap.ic_share_unselect)
                } ?: run {
                    selectedFriends.add(it)
                    ivCheck.setImageResource(R.mipmap.ic_share_selected)
                }
            }
            // Runs even when no search result exists yet, which just redraws the current count.
            updateShareButton()
        }
    }

    companion object {
        /**
         * 0 is the same value as Activity.RESULT_CANCELED, so the caller must test for 0, not
         * RESULT_OK.
         */
        private const val RESULT_SUCCESS = 0

        @JvmStatic
        fun friendDataKey(): String {
            return "SHARE_FRIEND_DATA"
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ShareFriendListActivity::class.java)
        }
    }
}
