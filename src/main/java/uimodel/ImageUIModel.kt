package uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.minevo.mobile.R
import com.minevo.mobile.data.service.ImageLoadRequest

/**
 * An image for a view to show: a remote imageUrl or a bundled drawable (resId), with the
 * placeholder drawn while it loads or when it fails (0 for none).
 */
data class ImageUIModel(
    val imageUrl: String? = null,
    @DrawableRes val resId: Int = 0,
    @DrawableRes var placeholder: Int = 0,
) : Parcelable {

    /**
     * Size and corners to load the image with; null loads it as it is.
     */
    var request: ImageLoadRequest? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeInt(resId)
        dest.writeInt(placeholder)
    }

    companion object {

        private val SAMPLES = intArrayOf(
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_room_cover_placeholder,
            R.drawable.ic_room_gift_placeholder,
            R.drawable.ic_common_banner_placeholder,
        )

        @JvmStatic
        fun fromUrl(url: String?): ImageUIModel = ImageUIModel(imageUrl = url)

        @JvmStatic
        fun fromUrl(url: String?, request: ImageLoadRequest): ImageUIModel =
            fromUrl(url).also { it.request = request }

        @JvmStatic
        fun create(uriStr: String?): ImageUIModel = fromUrl(uriStr)

        @JvmStatic
        fun create(uriStr: String?, defaultRequest: ImageLoadRequest): ImageUIModel =
            fromUrl(uriStr, defaultRequest)

        /**
         * A user's avatar, with the round avatar placeholder.
         */
        @JvmStatic
        fun fromAvatar(avatar: String?): ImageUIModel =
            ImageUIModel(imageUrl = avatar, placeholder = R.drawable.ic_user_circle_avatar_placeholder)

        @JvmStatic
        fun fromResId(@DrawableRes resId: Int): ImageUIModel = ImageUIModel(resId = resId)

        /**
         * No picture yet: only the avatar placeholder shows.
         */
        @JvmStatic
        fun createDefault(): ImageUIModel = fromAvatar(null)

        /**
         * One of the bundled sample pictures, for previews and placeholder data.
         */
        @JvmStatic
        fun createRandom(): ImageUIModel = fromResId(SAMPLES.random())

        @JvmStatic
        fun sample(): ImageUIModel = fromResId(SAMPLES[0])

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageUIModel> {
            override fun createFromParcel(source: Parcel): ImageUIModel =
                ImageUIModel(source.readString(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<ImageUIModel?> = arrayOfNulls(size)
        }
    }
}
