/*
 * Wraps a list of MallBannerInfo as one Parcelable list item. writeToParcel writes the count and
 * then each banner through its own writeToParcel. BannerCreator reads the count back and rebuilds
 * that many banners through MallBannerInfo.CREATOR, so both sides must keep the same order.
 */
package app.dressupmall

import android.os.Parcel
import android.os.Parcelable

data class BannerSection(val bannerList: List<MallBannerInfo>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // The label reads "Banner" rather than the class name.
        return "Banner(bannerList=$bannerList)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val size = bannerList.size
        // Example: two banners write the int 2 followed by two banner records. The reader then
        // calls createFromParcel exactly twice.
        out.writeInt(size)
        for (bannerInfo in bannerList) {
            bannerInfo.writeToParcel(out, flags)
        }
    }

    class BannerCreator : Parcelable.Creator<BannerSection> {
        override fun createFromParcel(parcel: Parcel): BannerSection {
            val i = parcel.readInt()
            val arrayList = ArrayList<MallBannerInfo>(i)
            repeat(i) {
                arrayList.add(MallBannerInfo.CREATOR.createFromParcel(parcel))
            }
            return BannerSection(arrayList)
        }

        override fun newArray(size: Int): Array<BannerSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerSection> = BannerCreator()
    }
}
