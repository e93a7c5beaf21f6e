/*
 * Holds one banner's data and lets it pass through a Bundle or Intent using Android's Parcelable
 * mechanism. writeToParcel writes the thirteen fields in declaration order. The private Parcel
 * constructor, reached only through CREATOR, reads them back in that same order, so the two lists
 * must stay aligned.
 */
package app.dressupmall

import android.os.Parcel
import android.os.Parcelable

data class MallBannerInfo(
    val SegNo: Int,
    val bannerId: Int,
    val bannerName: String,
    val bannerPic: String,
    val endTime: Long,
    val gender: Int,
    val group: String,
    val isNewUser: Int,
    val skipType: Int,
    val skipUri: String,
    val startTime: Long,
    val visible: Int,
    val roomType: Int
) : Parcelable {

    /**
     * Each read must match the write of the same type: reading an Int where a Long was written
     * shifts every later field. Each !! throws if a string slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(SegNo)
        parcel.writeInt(bannerId)
        // String properties are non-null, so anything written here reads back without tripping the
        // !! checks.
        parcel.writeString(bannerName)
        parcel.writeString(bannerPic)
        parcel.writeLong(endTime)
        parcel.writeInt(gender)
        parcel.writeString(group)
        parcel.writeInt(isNewUser)
        parcel.writeInt(skipType)
        parcel.writeString(skipUri)
        parcel.writeLong(startTime)
        parcel.writeInt(visible)
        parcel.writeInt(roomType)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Replaces the data-class text. Output is labelled RealBanner rather than MallBannerInfo.
     */
    override fun toString(): String =
        "RealBanner(SegNo=$SegNo, bannerId=$bannerId, bannerName=$bannerName, bannerPic=$bannerPic, " +
            "endTime=$endTime, gender=$gender, group=$group, isNewUser=$isNewUser, skipType=$skipType, " +
            "skipUri=$skipUri, startTime=$startTime, visible=$visible, roomType=$roomType)"

    /**
     * The companion is named CREATOR so that it appears as the static CREATOR field that Android
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MallBannerInfo> {

        override fun createFromParcel(parcel: Parcel): MallBannerInfo {
            return MallBannerInfo(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MallBannerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
