package app.login

import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.minevo.mobile.bean.LoginType
import com.minevo.mobile.utils.Dimens
import kotlinx.parcelize.Parcelize
import u2beu1d54.u2bcu2bc_2
import u2beu1d54.u2bb_2

@Parcelize
data class LoginInfo2(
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
        /**
         * Unlike the account factories, which pass sex 0, this passes sex 1.
         */
        fun createEmpty(): LoginInfo2 {
            return LoginInfo2("", "", 0, "", 1, "")
        }


        fun fromFacebookAccount(result: u2bb_2): LoginInfo2 {
            u2bb_2.p(result)
            // Nickname and avatar come from u2bcu2bc_2.b(), not from result, and are null when b()
            // returns null.
            return LoginInfo2(result.userId, result.token, LoginType.FACEBOOK.code, u2bcu2bc_2.b()?.name, 0, u2bcu2bc_2.b()?.getProfilePictureUri(Dimens.screenWidth, Dimens.screenHeight)?.toString())
        }

        fun fromGoogleAccount(result: GoogleSignInAccount): LoginInfo2 {
            // idToken is null unless the ID token was requested at sign-in.
            return LoginInfo2(result.id, result.idToken, LoginType.GOOGLE.code, result.displayName, 0, result.photoUrl?.toString())
        }
    }
}
