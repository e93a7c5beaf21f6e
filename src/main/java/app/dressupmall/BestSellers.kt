/*
 * Holds the best-selling products as one Parcelable list item. Products are written as a count
 * followed by each product's own record. BestSellersCreator reads the count and rebuilds that many
 * products through Product.CREATOR in the same order.
 */
package app.dressupmall

import android.os.Parcel
import android.os.Parcelable
import app.dressup.Product

data class BestSellers(val items: List<Product>) : Parcelable {
    fun isEmpty(): Boolean {
        // Only the first item is checked. An empty list is empty, a first productId of 0 makes the
        // whole list empty even if later items are valid, and a first productId of 5 makes it
        // non-empty.
        return items.isEmpty() || items[0].productId <= 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val size = items.size
        // The count goes first so createFromParcel knows how many products to read. A record
        // written differently from what Product.CREATOR reads would shift every item after it.
        out.writeInt(size)
        for (product in items) {
            product.writeToParcel(out, flags)
        }
    }

    class BestSellersCreator : Parcelable.Creator<BestSellers> {
        override fun createFromParcel(parcel: Parcel): BestSellers {
            val i = parcel.readInt()
            val arrayList = ArrayList<Product>(i)
            repeat(i) {
                arrayList.add(Product.CREATOR.createFromParcel(parcel))
            }
            return BestSellers(arrayList)
        }

        override fun newArray(size: Int): Array<BestSellers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BestSellers> = BestSellersCreator()
    }
}
