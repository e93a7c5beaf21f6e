/*
 * Carries a banner user's number, avatar and two keys across Android Parcels through hand-written
 * parceling code.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable

data class BannerUser(val erbanNo: Int, val avatar: String, var avatarKey: String, var idKey: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (one int, then three strings) must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(erbanNo)
        out.writeString(avatar)
        out.writeString(avatarKey)
        out.writeString(idKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerUser> = Creator()
    }

    class Creator : Parcelable.Creator<BannerUser> {
        override fun createFromParcel(parcel: Parcel): BannerUser {
            // The !! assertions make a null string in the parcel throw, because all three string
            // properties are non-null.
            return BannerUser(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BannerUser?> {
            return arrayOfNulls(size)
        }
    }
}
