/*
 * Parcelable one-flag model; @Parcelize generates its write and read code for isVipOfLoggedUser.
 */
package app.liked

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LikedMeOfUserListPreloadModel(
    val isVipOfLoggedUser: Boolean
) : Parcelable {
    companion object
}
