/*
 * Carries one flag, whether the logged-in user's vipId reaches a threshold, and implements
 * Parcelable by hand: writeToParcel stores it as an int and ParcelCreator, exposed through the
 * static CREATOR field, reads it back.
 */
package user.vip

import android.os.Parcel
import android.os.Parcelable
import com.pelridor.xchat_core.bean.UserInfo

data class PreloadModel(val isVipOfLoggedUser: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "VisitorRecordListPreloadModel(isVipOfLoggedUser=$isVipOfLoggedUser)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as 1 or 0 and read back as true for any non-zero int.
        out.writeInt(if (isVipOfLoggedUser) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<PreloadModel> {

        override fun createFromParcel(parcel: Parcel): PreloadModel {
            return PreloadModel(
                isVipOfLoggedUser = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PreloadModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PreloadModel> = ParcelCreator()

        fun fromUserInfo(currentLoggedUserInfo: UserInfo): PreloadModel {
            // A vipId of 3 gives false, and 4 or more gives true.
            return PreloadModel(
                isVipOfLoggedUser = currentLoggedUserInfo.vipId >= 4
            )
        }

    }

}
