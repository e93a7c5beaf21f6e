/*
 * Splash user value holding a number and an avatar, compared, hashed and printed by both fields;
 * erbanNo can only be set inside the class.
 */
package app.splash

class SplashUserInfo {
    var erbanNo: Int = 0
        private set
    private var avatar: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashUserInfo) return false

        if (erbanNo != other.erbanNo) return false
        if (avatar != other.avatar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = erbanNo
        result = 31 * result + avatar.hashCode()
        return result
    }

    override fun toString(): String {
        return "SplashUserInfo(erbanNo=$erbanNo, avatar=$avatar)"
    }
}
