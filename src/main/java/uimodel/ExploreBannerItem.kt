/*
 * Carries one ImageUIModel across a Parcel by handing both writing and reading to that model, so
 * the parcel holds just what ImageUIModel writes.
 */
package uimodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One image of the explore banner.
 */
data class ExploreBannerItem(
    val imageUIModel: ImageUIModel
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        imageUIModel.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExploreBannerItem> {
            // Reads in the order ImageUIModel wrote, which matches writeToParcel above.
            override fun createFromParcel(source: Parcel): ExploreBannerItem =
                ExploreBannerItem(ImageUIModel.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<ExploreBannerItem?> = arrayOfNulls(size)
        }
    }
}
