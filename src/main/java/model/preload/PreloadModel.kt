/*
 * Holds one boolean flag as a Parcelable, written as the int 1 or 0 and read back as true for any
 * nonzero int.
 */
package model.preload

import android.os.Parcel
import android.os.Parcelable

data class PreloadModel(
    val isNormal: Boolean
) : Parcelable {
    companion object {
        const val keyOfPreloadModel = "keyOfPreloadModel"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PreloadModel> {
            override fun createFromParcel(parcel: Parcel): PreloadModel {
                // Must read the same single int that writeToParcel writes, in the same order.
                return PreloadModel(isNormal = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PreloadModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNormal) 1 else 0)
    }

    override fun toString(): String =
        "ChooseWithdrawalMethodPreloadModel(isNormal=$isNormal)"

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
