/*
 * Parcelable record of a user's third-party sign-in result. The companion factories build it from
 * a Facebook access token or a Google account, or as an empty placeholder. Each factory tags the
 * record with the matching LoginType code and sets sex to 0.
 */
package app.login

import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.minevo.mobile.bean.LoginType
import com.minevo.mobile.utils.Dimens
import kotlinx.parcelize.Parcelize
import com.facebook.Profile
import com.facebook.AccessToken

@Parcelize
data class ThirdPartyLoginInfo(
    val userId: String?,
    val token: String?,
    val type: Int,
    var nickname: String? = null,
    var sex: Int = 0,
    var avatar: String?
) : Parcelable {
    override fun toString(): String {
        return "Login(userId=$userId, token=$token, type=$type, nickname=$nickname, sex=$sex, avatar=$avatar)"
    }

    companion object {
        fun createEmpty(): ThirdPartyLoginInfo {
            // The placeholder has empty strings and type 0, but sex 1, unlike the factories.
            return ThirdPartyLoginInfo("", "", 0, "", 1, "")
        }


        fun fromFacebookAccount(result: AccessToken): ThirdPartyLoginInfo {
            // The token becomes the SDK's current access token before the record is built.
            AccessToken.setCurrentAccessToken(result)
            // Nickname and avatar come from Profile.getCurrentProfile(), not from result, and are null when b()
            // returns null.
            return ThirdPartyLoginInfo(result.userId, result.token, LoginType.FACEBOOK.code, Profile.getCurrentProfile()?.name, 0, Profile.getCurrentProfile()?.getProfilePictureUri(Dimens.screenWidth, Dimens.screenHeight)?.toString())
        }

        fun fromGoogleAccount(result: GoogleSignInAccount): ThirdPartyLoginInfo {
            // The id token and photo URL stay null in the record when the account does not carry
            // them.
            return ThirdPartyLoginInfo(result.id, result.idToken, LoginType.GOOGLE.code, result.displayName, 0, result.photoUrl?.toString())
        }
    }
}
