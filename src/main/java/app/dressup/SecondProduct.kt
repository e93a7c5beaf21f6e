/*
 * Describes one item decoded by Gson from JSON, and passes it between Android components as a
 * Parcelable. Derived properties read the integer flags and pick which asset URL to show,
 * preferring the Arabic variant when RtlUtils reports a right-to-left layout. writeToParcel and
 * ParcelCreator must keep the same field order. selected is the only mutable field, and it travels
 * with the parcel.
 */
package app.dressup

import android.os.Parcel
import android.os.Parcelable
import com.minevo.mobile.utils.RtlUtils
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Gson fills id and name from whichever of the listed keys is present, and writes them back as
 * carId and carName.
 */
data class SecondProduct(
    @field:FieldAlias(value = "carId",alternate = ["headwearId","effectsId"])
    val id: Int,
    @field:FieldAlias(value = "carName",alternate = ["headwearName","effectsName"])
    val name: String,
    val discount: Double,
    val hasVggPic: Boolean,
    val hasVapPic: Boolean = false,
    val ifDiscount: Int,
    val picUrl: String,
    val vapUrl: String? = null,
    val goldPrice: Int,
    val currencyType: Int,
    val unitPrice: Int,
    val allowPurse: Int,
    val type: Int,
    val isPea: Int,
    val vipId: Int,
    val days: Int,
    val daysRemaining: Int,
    val isPurse: Int,
    val effectiveTime: Int,
    val isTimeLimit: Boolean,
    val vggUrl: String,
    val voiceUrl: String? = null,
    val isVoice: Boolean = false,
    val vggUrlAr: String? = null,
    var selected: Boolean = false,
) : Parcelable {
    /**
     * 是否未上架
     */
    val isNotForSale: Boolean
        get() = allowPurse != 1

    /**
     * Reports purchased only when days is above zero, so zero or negative days reads as not
     * purchased.
     */
    val isPurchased: Boolean
        get() = days > 0

    /**
     * True only when vapUrl is nonblank and hasVapPic is set; either one alone is not enough.
     */
    val isVap: Boolean
        get() = !vapUrl.isNullOrBlank() && hasVapPic

    /**
     * In RTL layouts a nonblank vggUrlAr is enough, otherwise it falls back to a nonempty vggUrl;
     * hasVggPic is not checked.
     */
    fun isVgg(): Boolean {
        return if (RtlUtils.isRtl()) {
            if (vggUrlAr.isNullOrBlank().not() && vggUrlAr!!.length > 0)
                true
            else if (vggUrl.length > 0) true else false
        } else {
            if (vggUrl.length > 0)
                true
            else
                false
        }
    }

    /**
     * Example: RTL, vggUrlAr "a", isVoice true and voiceUrl "v" give "a,v". With isVoice false and
     * an empty chosen URL, picUrl is returned; with isVoice true the joined string always holds a
     * comma, so the fallback is not reached.
     */
    val realUrl: String
        get() {
            var url = if (RtlUtils.isRtl() && vggUrlAr.isNullOrBlank().not()) {
                vggAndVoiceArUrl
            } else {
                vggAndVoiceUrl
            }
            if (url.isEmpty()) {
                url = picUrl
            }
            return url
        }

    /**
     * Appends voiceUrl after a comma when isVoice is set, so one string carries both assets.
     */
    private val vggAndVoiceUrl: String
        get() = if (isVoice) "${vggUrl},$voiceUrl" else vggUrl

    /**
     * Same as vggAndVoiceUrl but for vggUrlAr, turning a null vggUrlAr into an empty string when
     * isVoice is false.
     */
    private val vggAndVoiceArUrl: String
        get() = if (isVoice) "${vggUrlAr},$voiceUrl" else vggUrlAr ?: ""


    /**
     * Booleans are written as 1 or 0 ints. The order here must match the reads in createFromParcel
     * exactly, or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeDouble(discount)
        dest.writeInt(if (hasVggPic) 1 else 0)
        dest.writeInt(if (hasVapPic) 1 else 0)
        dest.writeInt(ifDiscount)
        dest.writeString(picUrl)
        dest.writeString(vapUrl)
        dest.writeInt(goldPrice)
        dest.writeInt(currencyType)
        dest.writeInt(unitPrice)
        dest.writeInt(allowPurse)
        dest.writeInt(type)
        dest.writeInt(isPea)
        dest.writeInt(vipId)
        dest.writeInt(days)
        dest.writeInt(daysRemaining)
        dest.writeInt(isPurse)
        dest.writeInt(effectiveTime)
        dest.writeInt(if (isTimeLimit) 1 else 0)
        dest.writeString(vggUrl)
        dest.writeString(voiceUrl)
        dest.writeInt(if (isVoice) 1 else 0)
        dest.writeString(vggUrlAr)
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<SecondProduct> {
        override fun createFromParcel(parcel: Parcel): SecondProduct {
            // Reads in write order. The !! on name, picUrl and vggUrl throws if a null was written
            // for them.
            return SecondProduct(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SecondProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SecondProduct> = ParcelCreator()
    }

    /**
     * Lists every constructor field, including selected.
     */
    override fun toString(): String {
        return "SecondProducts(id=$id, name=$name, discount=$discount, hasVggPic=$hasVggPic, hasVapPic=$hasVapPic, ifDiscount=$ifDiscount, " +
                "picUrl=$picUrl, vapUrl=$vapUrl, goldPrice=$goldPrice, currencyType=$currencyType, unitPrice=$unitPrice, allowPurse=$allowPurse, " +
                "type=$type, isPea=$isPea, vipId=$vipId, days=$days, daysRemaining=$daysRemaining, isPurse=$isPurse, effectiveTime=$effectiveTime, " +
                "isTimeLimit=$isTimeLimit, vggUrl=$vggUrl, voiceUrl=$voiceUrl, isVoice=$isVoice, vggUrlAr=$vggUrlAr, selected=$selected)"
    }


}
