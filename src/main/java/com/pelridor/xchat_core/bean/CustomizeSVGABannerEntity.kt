/*
 * Holds one key/value banner entry with a picture flag, and writes it to and reads it back from an
 * Android Parcel.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable

data class CustomizeSVGABannerEntity(
    val uiKey: String,
    val uiValue: String,
    val ifPic: Int
) : Parcelable {

    fun isImage(): Boolean {
        // Only the value 1 counts as a picture; 0 or any other value does not.
        return ifPic == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uiKey)
        parcel.writeString(uiValue)
        parcel.writeInt(ifPic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomizeSVGABannerEntity> {
        override fun createFromParcel(parcel: Parcel): CustomizeSVGABannerEntity {
            // Reads the fields back in the order writeToParcel wrote them; a null string read here
            // fails the non-null assertion.
            return CustomizeSVGABannerEntity(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<CustomizeSVGABannerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
