/*
 * Lets the user pick up to 10 friends, from a paged friend list or from a single search result,
 * and hands the picks back as the activity result. The presenter fills the list through
 * onFriendListResult and the search panel through onSearchFriendsResult. Both mark entries as
 * checked by matching erbanNo against selectedFriends, which holds the current picks. Row clicks
 * and search-row clicks toggle both the row's check flag and selectedFriends, then refresh the
 * share button. Clearing the search box brings the list back, and the share button returns
 * selectedFriends in the intent and finishes.
 */
package com.minevo.mobile.ui.share

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.home.FriendUser
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.presenter.msg.UserMsgPresenter
import com.minevo.mobile.ui.common.widget.CircleImageView
import com.minevo.mobile.ui.widget.UserGender2View
import messageview.MessageView

@CreatePresenter(UserMsgPresenter::class)
class ShareFriendListActivity : BaseMvpListActivity<ShareFriendAdapter, MessageView, UserMsgPresenter>(), MessageView {
    /**
     * Picks survive page loads and searches, so each new page or search result re-reads its check
     * state from here; both click handlers cap the size at 10.
     */
    private val selectedFriends = ArrayList<FriendUser>()

    lateinit var tvShare: DrawableTextView
    lateinit var noDataLayout: LinearLayout
    lateinit var etSearch: TextView

    lateinit var searchUserItemLayout: View
    lateinit var dtSearch: DrawableTextView
    lateinit var ivCheck: ImageView
    lateinit var searchAvater: CircleImageView     //,头像
    lateinit var searchName: TextView            //,昵称
    lateinit var searchID: TextView
    lateinit var searchGender: UserGender2View

    /**
     * Set only by a non-empty search response; an empty response leaves the previous value in
     * place.
     */
    private var searchedUser: FriendUser? = null

    override fun createAdapter(): ShareFriendAdapter = ShareFriendAdapter()

    override fun initView() {
        super.initView()
        tvShare = findViewById(R.id.tv_share_friends)
        etSearch = findViewById(R.id.et_search)
        dtSearch = findViewById(R.id.dt_search)
        noDataLayout = findViewById(R.id.no_data_layout)
        ivCheck = findViewById(R.id.iv_check)
        searchAvater = findViewById(R.id.avatar)              //,头像
        searchName = findViewById(R.id.tv_name)            //,昵称
        searchID = findViewById(R.id.tv_id)
        searchGender = findViewById(R.id.user_gender)

        searchUserItemLayout = findViewById(R.id.search_user_layout)
    }

    override fun showError(charSequence: CharSequence?) {
        showErrorWithIcon(R.mipmap.ic_room_exception, charSequence)
    }

    override fun getLayoutId(): Int = R.layout.activity_share_friend

    /**
     * The first page is requested before pageSize is set to 10, and updateShareButton shows the
     * label with a count of 0 at half opacity.
     */
    override fun initData() {
        mvpPresenter.loadFriendList(currentPage())
        pageSize = 10
        updateShareButton()
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.s_1420_share_to_lami_friends)
    }

    override fun loadData() {
        mvpPresenter.loadFriendList(currentPage())
    }

    override fun onReloadData() {
        mvpPresenter.loadFriendList(currentPage())
    }

    /**
     * Hides the list and shows only the first match. Its check icon depends on whether its erbanNo
     * is already in selectedFriends; a null or empty response shows noDataLayout instead. The list
     * stays hidden until the search text is cleared.
     */
    override fun onSearchFriendsResult(response: MutableList<FriendUser>?) {
        listLayout.visibility = View.GONE
        if (response != null && response.size > 0) {
            noDataLayout.visibility = View.GONE
            searchedUser = response[0]
            val checkList = selectedFriends.map { it.erbanNo }
            searchedUser?.let {
                if (checkList.contains(it.erbanNo)) {
                    ivCheck.setImageResource(R.mipmap.ic_share_selected)
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_share_unselect)
                }
                searchName.text = it.nick.toString()
                searchID.text = "ID:" + it.erbanNo
                ImageLoadUtils.loadImage(this@ShareFriendListActivity, it.avatar, searchAvater)
                it.gender?.let {
                    searchGender.setGender(it)
                }
            }
        } else {
            noDataLayout.visibility = View.VISIBLE
        }

    }

    /**
     * A row is checked when its erbanNo is among the picks. For example, if friend 1001 was picked
     * on an earlier page or via search, that row shows as checked again after a reload.
     */
    override fun onFriendListResult(friends: MutableList<FriendUser>?) {
        val checkList = selectedFriends.map { it.erbanNo }
        friends.apply {
            this?.forEach {
                it.check = checkList.contains(it.erbanNo)
            }
        }
        showListData(friends, getString(R.string.no_friend_text), R.mipmap.ic_message_holder_no_data)
    }

    /**
     * The early return avoids indexing into an empty list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (listAdapter.data.size <= 0) return
        val friend = listAdapter.data[position]

        //如果之前没有选择过,且选择数量达到上限
        if (!friend.check && selectedFriends.size >= 10) {
            toast(getString(R.string.s_1420_you_can_only_share_with_up_to_10_friends_at_a_time))
            return
        }

        //更换check状态
        friend.check = !friend.check
        listAdapter.data[position] = friend
        listAdapter.notifyItemChanged(position)
        //查询选择列表中是否已存在该好友
        val find = selectedFriends.find { it.erbanNo == friend.erbanNo }
        if (find != null) {
            selectedFriends.remove(find)
        } else {
            selectedFriends.add(friend)
        }
        //更新分享标题
        updateShareButton()
    }

    /**
     * Half opacity shows there is nothing to share; onShareClick also does nothing while the
     * selection is empty.
     */
    private fun updateShareButton() {
        if (selectedFriends.isEmpty()) {
            tvShare.alpha = 0.5f
        } else {
            tvShare.alpha = 1f
        }
        tvShare.text = getString(R.string.s_1420_share) + "(${selectedFriends.size})"
    }

    override fun setOnListener() {
        super.setOnListener()
        listAdapter.setOnItemClickListener(this)
        tvShare.setOnClickListener { onShareClick(it) }
        dtSearch.setOnClickListener { onSearchClick(it) }
        // Only the cleared-text case is handled: once the trimmed text is empty, the list is shown
        // again, and the search panel's own visibility is left unchanged.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && TextUtils.isEmpty(s.toString().trim())) {
                    listLayout.visibility = View.VISIBLE
                }
            }
        })
        searchUserItemLayout.setOnClickListener {
            onSearchUserCheckClick(it)
        }
    }

    /**
     * The 10-friend limit only blocks adding; removing is always allowed. If the searched user is
     * also on a loaded page, that row's flag is flipped too, so the list and the search panel
     * agree. updateShareButton runs even when no search result exists.
     */
    private fun onSearchUserCheckClick(view: View) {
        searchedUser?.let {
            val localCheck = selectedFriends.find { localFriend -> localFriend.erbanNo == it.erbanNo }
            if (localCheck == null && selectedFriends.size >= 10) {
                toast(getString(R.string.s_1420_you_can_only_share_with_up_to_10_friends_at_a_time))
                return
            }
            for (index in listAdapter.data.indices) {
                val friend = listAdapter.data[index]
                if (friend.erbanNo == it.erbanNo) {
                    friend.check = !friend.check
                    listAdapter.data[index] = friend
                    listAdapter.notifyItemChanged(index)
                    break
                }
            }
            localCheck?.let { local ->
                selectedFriends.remove(local)
                ivCheck.setImageResource(R.mipmap.ic_share_unselect)
            } ?: kotlin.run {
                selectedFriends.add(it)
                ivCheck.setImageResource(R.mipmap.ic_share_selected)
            }
        }
        updateShareButton()
    }

    /**
     * Only a truly empty string is skipped; text made of spaces is still sent to searchFriends
     * unchanged.
     */
    private fun onSearchClick(view: View) {
        val searchStr = etSearch.text.toString()
        if (TextUtils.isEmpty(searchStr)) {
            return
        }
        mvpPresenter.searchFriends(searchStr)
    }

    /**
     * The picks travel in this activity's own launching intent, returned with resultOk; callers
     * read them under shareExtraKey.
     */
    private fun onShareClick(view: View) {
        if (selectedFriends.size == 0) {
            return
        }
        intent.putExtra(shareDataKey, selectedFriends)
        setResult(resultOk, intent)
        finish()
    }

    companion object {
        private const val shareDataKey = "SHARE_FRIEND_DATA"
        private const val resultOk = 0

        /**
         * Exposes the private extra name so callers read the result under the same key.
         */
        @JvmStatic
        val shareExtraKey: String
            get() = shareDataKey

        /**
         * Returns a plain intent with no extras; a caller must start it for a result to receive
         * the selection.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ShareFriendListActivity::class.java)
        }
    }
}
