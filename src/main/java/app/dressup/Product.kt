/*
 * Describes a mall product, with display helpers and Android Parcel support. writeToParcel and
 * ProductCreator must walk the fields in the same order, and they store Booleans as ints 1 or 0.
 * The selected flag is mutable screen state that also travels through the parcel but is set after
 * construction. Because it is a constructor property, it takes part in equals and hashCode.
 */
package app.dressup

import android.os.Parcel
import android.os.Parcelable

/**
 * 购买商品
 *
 */
data class Product(

    /**
     * 打折的折扣
     */
    val discount: Double,

    /**
     * 是否有vgg图片
     */
    val hasVggPic: Boolean,

    /**
     * 是否打折的标记
     */
    val ifDiscount: Int,

    /**
     * 商品图片地址
     */
    val picUrl: String,

    /**
     * 商品id
     */
    val productId: Int,

    /**
     * 商品有效期天数, 大于0的时表示已经拥有该商品
     */
    val days: Int,

    /**
     * 商品名
     */
    val productName: String,

    /**
     * 商品类型
     */
    val productType: Int,

    /**
     * 商品价格
     */
    val unitPrice: Int,

    /**
     * vgg图片地址
     */
    val vggUrl: String,

    /**
     * 语音包地址
     */
    val voiceUrl: String,

    /**
     * 是否是语音包
     */
    val isVoice: Boolean,

    /**
     * 商品被选中的状态
     */
    var selected: Boolean = false
) : Parcelable {

    /**
     * Prefers vggUrl whenever it is non-empty; with vggUrl empty, the picture URL is returned.
     */
    fun getRealUrl(): String {
        return if (vggUrl.isEmpty()) {
            picUrl
        } else {
            vggUrl
        }
    }

    /**
     * A product with days 3 counts as owned; 0 or a negative value does not.
     */
    fun isPurchased(): Boolean = days > 0

    fun isVgg(): Boolean = vggUrl.isNotEmpty()

    /**
     * Any productId of 0 or below marks a placeholder, such as the one newEmptyInstance builds.
     */
    fun isEmpty() = if (productId <= 0) true else false

    override fun toString(): String {
        return "Products(discount=" + discount + ", hasVggPic=" + hasVggPic + ", ifDiscount=" + ifDiscount +
                ", picUrl=" + picUrl + ", productId=" + productId + ", days=" + days + ", productName=" +
                productName + ", productType=" + productType + ", unitPrice=" + unitPrice + ", vggUrl=" + vggUrl +
                ", voiceUrl=" + voiceUrl + ", isVoice=" + isVoice + ", selected=" + selected + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, stable: Int) {
        dest.writeDouble(discount)
        // Booleans are written as 1 or 0 and read back as nonzero checks.
        dest.writeInt(if (hasVggPic) 1 else 0)
        dest.writeInt(ifDiscount)
        // The reader asserts each string non-null with !!, so a null read there would throw.
        dest.writeString(picUrl)
        dest.writeInt(productId)
        dest.writeInt(days)
        dest.writeString(productName)
        dest.writeInt(productType)
        dest.writeInt(unitPrice)
        dest.writeString(vggUrl)
        dest.writeString(voiceUrl)
        dest.writeInt(if (isVoice) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<Product> = ProductCreator()

        @JvmStatic
        fun newEmptyInstance() = Product(0.0, false, 0, "", 0, 0, "", 0,
        0, "", "", false)


        /**
         * Factory for Java callers; selected is left at its default of false.
         */
        @JvmStatic
        fun newInstance(discount: Double, hasVggPic: Boolean, ifDiscount: Int, picUrl: String, productId: Int, days: Int,
                        productName: String, productType: Int, unitPrice: Int, vggUrl: String, voiceUrl: String,
                        isVoice: Boolean) = Product(discount, hasVggPic, ifDiscount, picUrl, productId, days, productName,
                productType, unitPrice, vggUrl, voiceUrl, isVoice)
    }

    class ProductCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(source: Parcel): Product {
            val result = Product(source.readDouble(), source.readInt() != 0, source.readInt(), source.readString()!!,
                    source.readInt(), source.readInt(), source.readString()!!, source.readInt(), source.readInt(),
                    source.readString()!!, source.readString()!!, source.readInt() != 0)
            // selected is outside the constructor call, so it is read last, matching its last
            // place in writeToParcel.
            result.selected = source.readInt() != 0
            return result
        }

        override fun newArray(size: Int): Array<out Product?> {
            return arrayOfNulls(size)
        }
    }
}
