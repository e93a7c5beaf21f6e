/*
 * Holds a mall gift record of fixed-size numeric fields and copies it through an Android Parcel as
 * two longs followed by two ints.
 */
package app.dressup

import android.os.Parcel
import android.os.Parcelable

/**
 * 商城的赠送记录
 *
 */
data class MallProductRecord(

    /**
     * 商品的时间
     */
    val productDate: Long,

    /**
     * 赠送者的uid
     */
    val giverUid: Long,

    /**
     * erban号
     */
    val erbanNo: Int,

    /**
     * 类型
     */
    val type: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, stable: Int) {
        dest.writeLong(productDate)
        dest.writeLong(giverUid)
        dest.writeInt(erbanNo)
        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<MallProductRecord> {
        override fun createFromParcel(source: Parcel): MallProductRecord {
            // Kotlin evaluates arguments left to right, so the reads follow the write order:
            // productDate, giverUid, erbanNo, type.
            return MallProductRecord(source.readLong(), source.readLong(), source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<out MallProductRecord?> = arrayOfNulls(size)

    }
}
