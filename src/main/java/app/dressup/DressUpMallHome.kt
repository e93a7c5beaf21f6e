/*
 * Holds the three lists of the dress-up mall home page and flattens them into an Android Parcel
 * and back. writeToParcel writes hot products, then new products, then banners, and
 * createFromParcel must read them in that same order. Each element is written by its own
 * writeToParcel and read by its own creator with nothing between elements. The layouts of Product
 * and MallBannerInfo are therefore embedded in this one.
 */
package app.dressup

import android.os.Parcel
import android.os.Parcelable
import app.dressupmall.MallBannerInfo

/**
 * 装扮商城首页的数据
 *
 */
data class DressUpMallHome(

    /**
     * 热点商品
     */
    val hotList: List<Product>? = null,

    /**
     * 新上架的商品
     */
    val newList: List<Product>? = null,

    /**
     * banner
     */
    val banners: List<MallBannerInfo>? = null
) : Parcelable {

    /**
     * Returns 0, meaning the flattened data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, stable: Int) {
        // A null list writes only the flag 0 and no count, while an empty list writes 1 then 0, so
        // null and empty stay distinct; a two-item list writes 1, 2, then both products.
        if (hotList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hotList.size)
            for (item: Product in hotList) {
                item.writeToParcel(dest, stable)
            }
        }

        if (newList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(newList.size)
            for (item: Product in newList) {
                item.writeToParcel(dest, stable)
            }
        }

        if (banners == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(banners.size)
            for (item: MallBannerInfo in banners) {
                item.writeToParcel(dest, stable)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<DressUpMallHome> {

        override fun createFromParcel(source: Parcel): DressUpMallHome {
            // Each list is a presence flag, then the element count, then the elements
            val hotList: List<Product>? = if (0 == source.readInt()) null else {
                // The count also sizes the ArrayList, and a negative value would make its
                // constructor throw.
                val count = source.readInt()
                // Elements are read back to back with no separators. Product and MallBannerInfo must
                // each read exactly the fields they write, or every later read shifts.
                ArrayList<Product>(count).apply {
                    for (position in 0 until count) {
                        add(Product.CREATOR.createFromParcel(source))
                    }
                }
            }

            val newList: List<Product>? = if (0 == source.readInt()) null else {
                val count = source.readInt()
                ArrayList<Product>(count).apply {
                    for (position in 0 until count) {
                        add(Product.CREATOR.createFromParcel(source))
                    }
                }
            }

            val banners: List<MallBannerInfo>? = if (0 == source.readInt()) null else {
                val count = source.readInt()
                ArrayList<MallBannerInfo>(count).apply {
                    for (position in 0 until count) {
                        add(MallBannerInfo.CREATOR.createFromParcel(source))
                    }
                }
            }

            // Lists come back as ArrayList instances, or as null where the flag was 0.
            return DressUpMallHome(hotList, newList, banners)
        }

        override fun newArray(size: Int): Array<out DressUpMallHome?> = arrayOfNulls(size)
    }
}
