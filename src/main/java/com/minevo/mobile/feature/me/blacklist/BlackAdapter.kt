/*
 * Shows a list of user ids as rows with a nickname and a circular avatar, filling each row from
 * whatever user info is at hand. Binding looks first in the adapter's own map, then in the user
 * core's cache, and otherwise shows the raw id with a placeholder avatar. On creation the adapter
 * registers itself with CoreManager so that onRequestUserInfo receives user info as it arrives. A
 * match for a listed id is stored in the map and its row is redrawn, which then takes the map
 * path. unregister must be called when the adapter is dropped, and the owning screen also reads
 * the map.
 */
package com.minevo.mobile.feature.me.blacklist

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R

class BlackAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_room_black) {

    init {
        CoreManager.addClient(this)
    }

    // 缓存已加载的用户信息，避免重复加载
    private val userCache = mutableMapOf<String, UserInfo>()

    override fun convert(helper: BaseViewHolder, item: String?) {
        // Rows are uid strings and must parse as Long, because both the core lookup and the
        // callback call toLong on them.
        item?.let {
            // 1. 检查缓存
            if (userCache.containsKey(it)) {
                val cachedInfo = userCache[it]
                if (cachedInfo != null) {
                    bindUserInfo(helper, cachedInfo)
                }
            } else {
                // 2. 尝试从 UserCore 获取缓存数据
                val cachedInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(it.toLong(), false)
                if (cachedInfo != null) {
                    userCache[it] = cachedInfo
                    bindUserInfo(helper, cachedInfo)
                } else {
                    // 3. 没有缓存时显示用户ID和默认头像
                    bindPlaceholder(helper, it)
                }
            }
        }
    }

    private fun bindPlaceholder(helper: BaseViewHolder, it: String) {
        helper.setText(R.id.tv_userName, it)

        val imageView: ImageView? = helper.getView(R.id.imageView)
        imageView?.setImageResource(R.drawable.ic_user_circle_avatar_placeholder)
    }

    private fun bindUserInfo(helper: BaseViewHolder, it: UserInfo) {
        helper.setText(R.id.tv_userName, it.nick)

        val imageView: ImageView? = helper.getView(R.id.imageView)
        imageView?.let { view ->
            val size = SIZE_MEDIUM_HEAD_PORTRAIT
            view.loadPicture(
                view.context,
                it.avatar,
                size,
                size,
                R.drawable.ic_user_circle_avatar_placeholder,
                R.drawable.ic_user_circle_avatar_placeholder,
                circle = true
            )
        }
    }

    // 暴露缓存给外部使用
    fun getUserCache(): Map<String, UserInfo> = userCache

    fun unregister() {
        CoreManager.removeClient(this)
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        // Users already in the map are skipped, so repeated callbacks for the same uid cause no
        // redraw.
        if (userInfo == null || userCache.containsKey(userInfo.uid.toString())) {
            return
        }
        // Example: with data ["10", "20"] and uid 20, the index is 1; only the first matching row
        // is refreshed.
        val index = data.indexOfFirst { it.toLong() == userInfo.uid }
        if (index < 0) {
            return
        }
        userCache[userInfo.uid.toString()] = userInfo
        notifyItemChanged(index)
    }
}
