/*
 * Binds one recent-contact row in the share list. The avatar and display name are looked up from
 * the contact id, and a check image shows the selection. Selection lives in this model's own flag
 * rather than in the wrapper. Each tap flips that flag and reports the contact id and its new
 * state to selectionListener.
 */
package com.minevo.mobile.feature.share

import android.view.View
import com.netease.nim.uikit.NimUIKit
import com.pelridor.erban.databinding.ItemShareRecentFriendBinding
import com.pelridor.xchat_core.components.nim.uinfo.UserInfoHelper
import com.pelridor.xchat_core.utils.ImageLoadUtils

abstract class ShareRecentFriendModel2 :
    com.minevo.mobile.component.epoxy.EpoxyBindingModel<ItemShareRecentFriendBinding>() {

    /**
     * On the JVM the setter is named setWrapper2. wrapper must be set before bind.
     */
    @set:JvmName("setWrapper2")
    lateinit var wrapper: RecentContactWrapper
    var selectionListener: ((id: String, selected: Boolean) -> Unit)? = null

    override fun getDefaultLayout(): Int {
        return com.minevo.mobile.R.layout.item_share_recent_friend
    }

    override fun shouldSaveViewState(): Boolean {
        return true
    }

    /**
     * Starts false and never reads wrapper.selected, so a freshly bound row shows as unselected.
     */
    private var selected: Boolean = false

    override fun ItemShareRecentFriendBinding.bind() {
        val userInfo = NimUIKit.getUserInfoProvider()
            ?.getUserInfo(wrapper.recentContact.contactId)
        ImageLoadUtils.loadAvatar(
            profilePhotoImage.context,
            userInfo?.avatar,
            profilePhotoImage, true
        )
        userNameText.text =
            UserInfoHelper.getUserTitleName(
                wrapper.recentContact.contactId,
                wrapper.recentContact.sessionType
            )
        selectedStateImage.visibility = if (selected) View.VISIBLE else View.GONE
        root.setOnClickListener { onItemClick(this, it) }
    }

    /**
     * Updates the image in place without a rebind. For example, a first tap sets selected to true
     * and sends (contactId, true).
     */
    private fun onItemClick(binding: ItemShareRecentFriendBinding, view: View) {
        selected = !selected
        binding.selectedStateImage.visibility =
            if (selected) View.VISIBLE else View.GONE
        selectionListener?.invoke(wrapper.recentContact.contactId, selected)
    }

    override fun ItemShareRecentFriendBinding.unbind() {
        root.setOnClickListener(null)
    }
}
