/*
 * Wraps one banner image model together with a flag saying whether it is the user's avatar. The
 * Factory companion builds item lists either from the avatar, always a single item, or from
 * photos, capped at ten. equals and hashCode both use the image model and the flag, so two items
 * with the same image but different flags are unequal.
 */
package userinfo.gallery

import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.UserPhoto
import uimodel.ImageUIModel

class GalleryBannerItem(
    private val imageUIModel: ImageUIModel,
    private val isUserAvatar: Boolean
) {
    companion object Factory {
        /**
         * Returns an ArrayList exposed as List, holding exactly one avatar item.
         */
        fun fromUserInfo(userInfo: UserInfo): List<GalleryBannerItem> = arrayListOf(
            GalleryBannerItem(
                ImageUIModel.fromUrl(userInfo.avatar),
                isUserAvatar = true
            )
        )

        // At most the first ten photos are shown
        fun fromPhotos(privatePhoto: List<UserPhoto>): List<GalleryBannerItem> {
            return privatePhoto
                .let { photos ->
                    if (photos.size > 10) {
                        // 0..9 keeps indices zero through nine; for example, 14 photos become the
                        // first 10, while lists of ten or fewer pass through unchanged.
                        photos.slice(0..9)
                    } else {
                        photos
                    }
                }
                .map {
                    GalleryBannerItem(
                        ImageUIModel.fromUrl(it.photoUrl),
                        isUserAvatar = false
                    )
                }
        }
    }

    fun getImageUIModel(): ImageUIModel = imageUIModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GalleryBannerItem) return false

        if (imageUIModel != other.imageUIModel) return false
        if (isUserAvatar != other.isUserAvatar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageUIModel.hashCode()
        // Multiplying by 31 mixes the two fields that equals compares, keeping equal items' hashes
        // equal.
        result = 31 * result + isUserAvatar.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserInfoPhotoGalleryBannerItemUIModel(imageUIModel=$imageUIModel, isUserAvatar=$isUserAvatar)"
    }
}
