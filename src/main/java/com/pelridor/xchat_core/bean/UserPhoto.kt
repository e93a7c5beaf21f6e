/*
 * Holds a photo id and an optional URL, and can be passed both by Java serialization and through
 * an Android Parcel.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

open class UserPhoto(var pid: Long = 0, var photoUrl: String? = null) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes pid first and then photoUrl; createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(pid)
        out.writeString(photoUrl)
    }
    class Creator:Parcelable.Creator<UserPhoto>{
        override fun createFromParcel(parcel: Parcel): UserPhoto {
            return UserPhoto(parcel.readLong(),parcel.readString())
        }
        override fun newArray(size: Int): Array<UserPhoto?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<UserPhoto> =
            Creator()
    }
}
