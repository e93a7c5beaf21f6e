/*
 * Carries a room media type through an Android Parcel so it can travel in a Bundle. writeToParcel
 * writes the single int and PreloadModelCreator reads it back, with a default of 2 when no type is
 * given.
 */
package com.minevo.mobile.feature.onlineusers

import android.os.Parcel
import android.os.Parcelable

data class OnlineUserPreloadModel(
    val roomMediaType: Int = 2
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = PreloadModelCreator()

        fun create(roomMediaType: Int): OnlineUserPreloadModel {
            return OnlineUserPreloadModel(roomMediaType)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class PreloadModelCreator : Parcelable.Creator<OnlineUserPreloadModel> {
        override fun createFromParcel(parcel: Parcel): OnlineUserPreloadModel {
            // Reads the single int that writeToParcel wrote, so the two must stay in step if
            // fields are added.
            return OnlineUserPreloadModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<OnlineUserPreloadModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roomMediaType)
    }
}
