/*
 * Builds display rows for a couple list, pairing the viewer's avatar on the left with each
 * partner's avatar and details on the right. createList walks the entries in order and calls
 * create for each one. create chooses the default declaration by layout direction: cpDeclarationAr
 * when RtlUtils.isRtl() is true, otherwise cpDeclarationEn.
 */
package com.minevo.mobile.feature.me.user.dialog

import com.pelridor.xchat_core.bean.CoupleUserInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.minevo.mobile.utils.RtlUtils
import uimodel.ImageUIModel

data class CPListItemUIModel(
    val leftAvatarImageUIModel: ImageUIModel,
    val rightAvatarImageUIModel: ImageUIModel,
    val rightNickname: String,
    val rightUserID: Long,
    var cpDeclaration: String,
    val cpDeclarationDefault: String,
    val cpLevel: Int,
    val cpScore: Int,
    val isMySelf: Boolean,
    val showTop: Boolean
) {
    companion object CPListItemBuilder {
        /**
         * A null nick makes data.nick!! throw, so every entry needs a nickname. A null userInfo
         * still gives a left image model, built from a null URL, and null declarations become
         * empty strings.
         */
        fun create(data: CoupleUserInfo, userInfo: UserInfo?, mySelf: Boolean, show: Boolean): CPListItemUIModel {
            val cpDeclarationAr = if (RtlUtils.isRtl()) {
                data.cpDeclarationAr
            } else {
                data.cpDeclarationEn
            }
            return CPListItemUIModel(
                ImageUIModel.create(userInfo?.avatar),
                ImageUIModel.create(data.avatar),
                data.nick!!,
                data.uid,
                data.cpDeclaration ?: "",
                cpDeclarationAr ?: "",
                data.cpLevel,
                data.cpScore,
                mySelf,
                show
            )
        }

        fun createList(data: List<CoupleUserInfo>, userInfo: UserInfo?, mySelf: Boolean): MutableList<CPListItemUIModel> {
            val cpListItems = mutableListOf<CPListItemUIModel>()
            for (i in data.indices) {
                val item = data[i]
                // Only index 0 gets showTop, so a list of three marks just the first row, and an
                // empty input returns an empty list.
                cpListItems.add(create(item, userInfo, mySelf, i == 0 ))
            }
            return cpListItems
        }
    }
}
