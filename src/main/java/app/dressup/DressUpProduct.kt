/*
 * Holds one dress-up item as a Parcelable data class, plus getters that derive the URL to load,
 * its day count and its sale, wear and gift state from the raw fields. The parcel constructor and
 * writeToParcel must handle the fields in the same order. mallProductRecord is preceded by a 0/1
 * presence flag. realUrl and isVgg both branch on RtlUtils.isRtl() and use vggUrl whenever
 * vggUrlAr is null or blank.
 */
package app.dressup

import android.os.Parcel
import android.os.Parcelable
import com.minevo.mobile.utils.RtlUtils
import kotlin.math.abs

data class DressUpProduct(
        val productId: Long,
        val productName: String,
        val discount: Double,
        val hasVggPic: Boolean,
        val ifDiscount: Int,
        val picUrl: String,
        val goldPrice: Int,
        /**
         * 售卖类型
         */
        val currencyType: Int,
        /**
         * mp4是否存在
         */
        val hasVapPic: Boolean = false,
        val vapUrl: String? = null,
        val unitPrice: Int,
        val allowPurse: Int,
        val type: Int,
        val isPea: Int,
        val vipId: Int,
        val days: Int,
        val daysRemaining: Int,
        var isPurse: Int,
        val effectiveTime: Int,
        val isTimeLimit: Boolean,
        /**
         * svga url
         */
        val vggUrl: String,
        /**
         * 特效音乐
         */
        val voiceUrl: String? = null,
        /**
         * 是否有特效音乐
         */
        val isVoice: Boolean = false,
        /**
         * 阿拉伯圖片Url
         */
        val vggUrlAr: String? = null,
        val expiration: Long,
        var mallProductRecord: MallProductRecord? = null,
        /**
         * 是否选中
         */
        var selected: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel writes them, turning each boolean back
     * from a nonzero int. productName, picUrl and vggUrl are asserted with !!, so a parcel holding
     * null there throws NullPointerException.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readDouble(),
            source.readInt() != 0,
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            source.readString()!!,
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readLong(),
            if (source.readInt() == 0) null else MallProductRecord.CREATOR.createFromParcel(source),
            source.readInt() != 0
    )

    /**
     * 实际网络获取地址
     */
    val realUrl: String
    get() {
        // Example: with isRtl() true, vggUrlAr "a.svga", isVoice true and voiceUrl "v.mp3", the
        // result is "a.svga,v.mp3". When the chosen SVGA string is empty, picUrl is returned
        // instead.
        return if (RtlUtils.isRtl()) {
            if (vggUrlAr.isNullOrBlank()) {
                vggAndVoiceUrl.ifEmpty { picUrl }
            } else {
                vggAndVoiceArUrl.ifEmpty { picUrl }
            }
        } else {
            vggAndVoiceUrl.ifEmpty { picUrl }
        }
    }

    private val vggAndVoiceUrl: String
        get() {
            // When isVoice is true the result always contains a comma, so realUrl's picUrl
            // fallback can only apply when isVoice is false and vggUrl is empty.
            return if (isVoice) {
                vggUrl + "," + voiceUrl
            } else {
                vggUrl
            }
        }

    private val vggAndVoiceArUrl: String
    get() {
        return if (isVoice) {
            vggUrlAr + "," + voiceUrl
        } else {
            // A null vggUrlAr becomes "", so callers can use ifEmpty on it.
            vggUrlAr ?: ""
        }
    }

    /**
     * The sign of days carries state. A negative value marks an expired item, and its magnitude is
     * a day count. Zero is neither expired nor purchased.
     */
    fun isExpired() : Boolean {
        return days < 0
    }

    /**
     * 实际剩余的过期时间
     */
    fun getExpiredDays(): Int {
        return abs(days)
    }

    /**
     * Only allowPurse == 1 counts as for sale. Every other value, including 0, is reported as not
     * for sale.
     */
    fun isNotForSale(): Boolean {
        return allowPurse != 1
    }

    /**
     * False when mallProductRecord is null, because the missing uid defaults to 0.
     */
    fun isGiver(): Boolean {
        return (this.mallProductRecord?.giverUid ?: 0) > 0L
    }

    /**
     * isPurse is mutable, and the value 2 means the item is worn.
     */
    fun isWear(): Boolean {
        return isPurse == 2
    }

    fun isPurchased(): Boolean {
        return days > 0
    }

    fun getFreeTime(): Long {
        return mallProductRecord?.productDate ?: 0
    }

    /**
     * For a gifted item the record's productDate is used, otherwise expiration. A gifted item
     * always has a record, so getFreeTime does not fall back to 0 here.
     */
    fun getRealTime(): Long {
        return if (isGiver()) {
            getFreeTime()
        } else {
            expiration
        }
    }

    /**
     * Example: days = -3 gives 3 through getExpiredDays, and days = 5 gives 5 unchanged.
     */
    fun getRealDays(): Int {
        return if (isExpired()) {
            getExpiredDays()
        } else {
            days
        }
    }

    /**
     * Chooses between vggUrl and vggUrlAr the same way realUrl does, then reports whether the
     * chosen string is non-empty.
     */
    fun isVgg(): Boolean {
        return if (RtlUtils.isRtl()) {
            if (vggUrlAr.isNullOrBlank()) {
                vggUrl.isNotEmpty()
            } else {
                vggUrlAr.isNotEmpty()
            }
        } else {
            vggUrl.isNotEmpty()
        }
    }

    /**
     * Needs both a non-blank vapUrl and the hasVapPic flag.
     */
    fun isVap(): Boolean {
        return !vapUrl.isNullOrBlank() && hasVapPic
    }

    /**
     * A null record defaults to type 0, so the result is false.
     */
    fun isActivity(): Boolean = (mallProductRecord?.type ?: 0) > 2

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with the Parcel constructor. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(productId)
        writeString(productName)
        writeDouble(discount)
        writeInt((if (hasVggPic) 1 else 0))
        writeInt(ifDiscount)
        writeString(picUrl)
        writeInt(goldPrice)
        writeInt(currencyType)
        writeInt((if (hasVapPic) 1 else 0))
        writeString(vapUrl)
        writeInt(unitPrice)
        writeInt(allowPurse)
        writeInt(type)
        writeInt(isPea)
        writeInt(vipId)
        writeInt(days)
        writeInt(daysRemaining)
        writeInt(isPurse)
        writeInt(effectiveTime)
        writeInt((if (isTimeLimit) 1 else 0))
        writeString(vggUrl)
        writeString(voiceUrl)
        writeInt((if (isVoice) 1 else 0))
        writeString(vggUrlAr)
        writeLong(expiration)
        // The flag tells the constructor whether to call MallProductRecord.CREATOR.
        if (mallProductRecord == null) {
            writeInt(0)
        } else {
            writeInt(1)
            mallProductRecord!!.writeToParcel(this, flags)
        }
        writeInt((if (selected) 1 else 0))
    }

    override fun toString(): String {
        // Lists every constructor property under the label RealUserDressUp. Derived getters such
        // as realUrl are not included.
        return "RealUserDressUp(productId=$productId, productName=$productName, discount=$discount, hasVggPic=$hasVggPic, ifDiscount=$ifDiscount, picUrl=$picUrl, goldPrice=$goldPrice, currencyType=$currencyType, hasVapPic=$hasVapPic, vapUrl=$vapUrl, unitPrice=$unitPrice, allowPurse=$allowPurse, type=$type, isPea=$isPea, vipId=$vipId, days=$days, daysRemaining=$daysRemaining, isPurse=$isPurse, effectiveTime=$effectiveTime, isTimeLimit=$isTimeLimit, vggUrl=$vggUrl, voiceUrl=$voiceUrl, isVoice=$isVoice, vggUrlAr=$vggUrlAr, expiration=$expiration, mallProductRecord=$mallProductRecord, selected=$selected)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DressUpProduct> = object : Parcelable.Creator<DressUpProduct> {
            override fun createFromParcel(source: Parcel): DressUpProduct {
                return DressUpProduct(source)
            }

            // Returns an array of nulls that the caller fills in.
            override fun newArray(size: Int): Array<DressUpProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
