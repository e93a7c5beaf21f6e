/*
 * Shows blacklisted users as list rows keyed by uid strings. Each row is filled from the adapter's
 * own UserInfo map first, then from the user core's cache, and otherwise shows the raw uid with a
 * placeholder avatar. The adapter registers itself with CoreManager when it is created, so
 * onRequestUserInfo can later cache info for a listed uid and rebind that row. release must be
 * called to unregister it.
 */
package com.minevo.mobile.ui.me.blacklist

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT

class BlackAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_room_black) {
    /**
     * Keyed by the uid string exactly as it appears in data. A row can be offered for removal by
     * the activity only if it has an entry here.
     */
    val userInfoMap: MutableMap<String, UserInfo>

    init {
        CoreManager.addClient(this)
        userInfoMap = mutableMapOf()
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        if (item == null) {
            return
        }
        if (userInfoMap.containsKey(item)) {
            userInfoMap[item]?.let { bindUserInfo(helper, it) }
            return
        }

        // This is reached only when the map has no entry for the uid. item must parse as a Long,
        // or toLong throws. A cache hit is copied into userInfoMap, so later binds of this row
        // skip the core.
        val userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(item.toLong(), false)

        if (userInfo != null) {
            userInfoMap[item] = userInfo
            bindUserInfo(helper, userInfo)
        } else {
            bindUidOnly(helper, item)
        }
    }

    private fun bindUserInfo(helper: BaseViewHolder, userInfo: UserInfo) {
        helper.apply {
            setText(R.id.tv_userName, userInfo.nick)
            getView<ImageView?>(R.id.imageView)?.let {
                val size = SIZE_MEDIUM_HEAD_PORTRAIT
                it.loadPicture(
                    it.context,
                    userInfo.avatar,
                    size,
                    size,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    R.drawable.ic_user_circle_avatar_placeholder
                )
            }
        }
    }

    private fun bindUidOnly(helper: BaseViewHolder, uid: String) {
        helper.apply {
            setText(R.id.tv_userName, uid)
            getView<ImageView?>(R.id.imageView)?.let {
                ImageLoadUtils.loadImage(it.context, R.drawable.ic_user_circle_avatar_placeholder, it)
            }
        }
    }

    // Caches user info delivered by the user core and refreshes the matching row.
    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        // A uid that is already cached is ignored, so a second delivery for the same uid never
        // updates the row.
        if (userInfo == null || userInfoMap.containsKey(userInfo.uid.toString())) {
            return
        }

        // Every row's uid is parsed and compared as a number. For data ["12", "34"] and uid 34 the
        // position is 1, and notifyItemChanged(1) re-runs convert, which now finds the map entry.
        // A uid that is not in the list gives -1 and is not cached.
        val position: Int = data.indexOfFirst {
            it.toLong() == userInfo.uid
        }
        if (position < 0) {
            return
        }

        userInfoMap[userInfo.uid.toString()] = userInfo
        notifyItemChanged(position)
    }

    fun release() {
        CoreManager.removeClient(this)
    }
}
