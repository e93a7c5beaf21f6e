/*
 * Handles phone binding, password reset, and third-party account bind and unbind for a
 * PhoneBindView. Each public method starts a request on UserMvpModel or UserAccountModel and gets
 * the result through an HttpRequestCallBack. On failure every callback dismisses the view's dialog
 * and toasts the message; on success it calls a matching view method. The view is read again
 * inside each callback and null-checked, so a result that arrives with no view attached does
 * nothing. Unbinding also edits the cached login user and asks IUserCore to update it before
 * closing the view.
 */
package com.minevo.mobile.contract

import com.pelridor.xchat_core.bean.BindInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.UserAccountModel
import com.pelridor.xchat_core.repository.UserMvpModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.contract.presenter.BasePresenter as BaseRoomPresenter2

class PhoneBindPresenter : BaseRoomPresenter2<PhoneBindView>() {
    /**
     * Used only for the password-reset request.
     */
    private val userModel: UserMvpModel = UserMvpModel()
    /**
     * Used for phone binding and third-party bind and unbind.
     */
    private var accountModel = UserAccountModel()

    init {
        accountModel = UserAccountModel()
    }

    /**
     * Reset phone password, verification code
     */
    private fun resetPassword(
        phone: String,
        countryCode: String,
        newPsw: String,
        type: Int,
        clSmsCode: String?
    ) {
        // The type is not sent with the request. It is only passed back through onPhoneBound, so
        // the view gets the same callback as a real bind.
        userModel.resetPassword(
            phone,
            countryCode,
            newPsw,
            clSmsCode, object : HttpRequestCallBack<Any?>() {
                override fun onSuccess(message: String, response: Any?) {
                    // The view is read and checked on each call because it may be gone by the time
                    // the response arrives.
                    if (this@PhoneBindPresenter.getMvpView() != null) {
                        this@PhoneBindPresenter.getMvpView()!!.dismissDialog()
                        this@PhoneBindPresenter.getMvpView()!!.onPhoneBound(type)
                    }
                }

                override fun onFailure(code: Int, msg: String) {
                    if (this@PhoneBindPresenter.getMvpView() != null) {
                        this@PhoneBindPresenter.getMvpView()!!.dismissDialog()
                        this@PhoneBindPresenter.getMvpView()!!.toast(msg)
                    }
                }
            })
    }

    /**
     * clSmsCode defaults to an empty string rather than null when callers omit it.
     */
    fun bindPhone(
        phone: String,
        password: String,
        country: String,
        type: Int,
        token: String?,
        unionId: String?,
        clSmsCode: String? = ""
    ) {
        // Types 1 and 3 reset the password instead of binding the number
        if (type == 1 || type == 3) {
            // The password argument becomes the new password. For example, bindPhone(p, pw, c, 3,
            // ...) resets the password for p, and type 2 goes to bindPhoneNumber.
            resetPassword(phone, country, password, type, clSmsCode)
        } else {
            accountModel.bindPhoneNumber(
                phone,
                type, country, token, unionId, clSmsCode,
                object : HttpRequestCallBack<String?>() {
                    // On success only onPhoneBound is called, with the caller's type; this path
                    // does not call dismissDialog.
                    override fun onSuccess(message: String?, response: String?) {
                        mvpView?.onPhoneBound(type)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        mvpView?.dismissDialog()
                        mvpView?.toast(msg)
                    }
                })
        }
    }

    fun loadBindInfo() {
        // The dialog is dismissed first, so it closes even when there is no login user to show.
        mvpView?.dismissDialog()
        val userInfo = loginUserInfo
        // When loginUserInfo is null, showBindInfo is never called.
        if (userInfo != null) {
            mvpView?.showBindInfo(BindInfo.init(userInfo))
        }
    }

    fun bindThird(type: Int, unionId: String?, accessToken: String?) {
        accountModel.thirdBind(
            type,
            unionId,
            accessToken,
            object : HttpRequestCallBack<Any?>() {
                // Success toasts the server's message before notifying the view with the same type
                // that was requested.
                override fun onSuccess(message: String?, response: Any?) {
                    mvpView?.dismissDialog()
                    mvpView?.toast(
                        message
                    )
                    mvpView?.onThirdBindSuccess(type)
                }

                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.dismissDialog()
                    mvpView?.toast(msg)
                }
            })
    }

    fun unbindThird(type: Int, unionId: String?, accessToken: String?) {
        accountModel.thirdUnBind(
            type,
            unionId,
            accessToken,
            object : HttpRequestCallBack<Any?>() {
                override fun onSuccess(message: String?, response: Any?) {
                    // If loginUserInfo is null, the local flags are not updated, but the dialog,
                    // toast and finish below still run.
                    val userInfo = loginUserInfo
                    if (userInfo != null) {
                        // 1 = Google, 2 = Facebook
                        when (type) {
                            // Any type other than 1 or 2 changes no flag, but the update request
                            // below is still sent.
                            1 -> userInfo.hasGoogle = false
                            2 -> userInfo.hasFaceBook = false
                        }
                        // Pushes the edited user object so the cleared flag is stored beyond this
                        // screen, for example hasFaceBook=false after unbinding type 2.
                        CoreManager.getCore(IUserCore::class.java)
                            .requestUpdateUserInfo(userInfo)
                    }
                    mvpView?.dismissDialog()
                    mvpView?.toast(
                        message
                    )
                    // Unlike bindThird, success closes the view instead of calling a bind
                    // callback.
                    mvpView?.finish()
                }

                override fun onFailure(code: Int, msg: String?) {
                    mvpView?.dismissDialog()
                    mvpView?.toast(msg)
                }
            })
    }
}
