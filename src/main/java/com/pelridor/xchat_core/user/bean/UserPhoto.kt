/*
 * Stores a photo id and URL as a Realm-persisted object that can also be passed through a Parcel
 * or Java serialization.
 */
package com.pelridor.xchat_core.user.bean

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import java.io.Serializable

/**
 * Because every parameter has a default, a no-argument constructor exists, which Realm needs.
 */
open class UserPhoto(pid: Long = 0, photoUrl: String? = null) : RealmObject(), Serializable, Parcelable {

    var pid: Long = pid
    var photoUrl: String? = photoUrl

    /**
     * The write order must match the reads in createFromParcel, or pid and URL are misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(pid)
        out.writeString(photoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPhoto> = object : Parcelable.Creator<UserPhoto> {
            override fun createFromParcel(parcel: Parcel): UserPhoto {
                return UserPhoto(parcel.readLong(), parcel.readString())
            }

            override fun newArray(size: Int): Array<UserPhoto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
