/*
 * Handles the network side of phone and third-party account linking for a PhoneBindView. Each
 * request goes through ThirdPartApi or UserMvpModel with an HttpRequestCallBack that reports
 * success or failure back to the view. The view is checked for null before each use, since it may
 * be gone when the reply arrives. bindPhone chooses between a password reset and a third-party
 * phone bind by type. The unbind and bind requests use 1 for Google and 2 for Facebook.
 */
package com.minevo.mobile.ui.useraccount

import com.pelridor.xchat_core.UserMvpModel
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.bean.BindInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.contract.presenter.BasePresenter
import api.ThirdPartApi

class PhoneBindPresenter : BasePresenter<PhoneBindView>() {
    private var thirdPartApi: ThirdPartApi = ThirdPartApi()
    private val userModel = UserMvpModel()

    init {
        thirdPartApi = ThirdPartApi()
    }


    /**
     * Types 1 and 3 set a new password through the user model using the SMS code; any other type
     * posts phone, country, token, union id and code to the third-party API. clSmsCode defaults to
     * an empty string, but an explicit null is passed on unchanged.
     */
    fun bindPhone(
        phone: String,
        password: String,
        country: String,
        bindType: Int,
        token: String?,
        unionId: String?,
        clSmsCode: String? = "") {

        when(bindType) {
            1, 3-> {
                resetPasswordForBind(phone, country, password, bindType, clSmsCode)
            }

            else-> {
                thirdPartApi.bindPhone(
                    phone,
                    bindType,
                    country,
                    token,
                    unionId,
                    clSmsCode,
                    object : HttpRequestCallBack<String>() {
                        override fun onSuccess(message: String?, response: String?) {
                            mvpView?.onBindSuccess(bindType)
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            mvpView?.dismissDialog()
                            mvpView?.toast(msg)
                        }

                    })
            }
        }
    }

    /**
     * The parameter order differs from bindPhone: the country comes before the password here. The
     * model receives them as phone, country, password, code.
     */
    private fun resetPasswordForBind(
        phone: String,
        countryCode: String,
        newPsw: String,
        bindType: Int,
        clSmsCode: String?) {
        userModel.resetPassword(phone, countryCode, newPsw, clSmsCode, object : HttpRequestCallBack<Any?>() {
            // The response body is ignored; only the bind type reaches the view.
            override fun onSuccess(message: String, response: kotlin.Any?) {
                if (mvpView != null) {
                    mvpView!!.dismissDialog()
                    mvpView!!.onBindSuccess(bindType)
                }

            }

            override fun onFailure(code: Int, msg: String) {
                if (mvpView != null) {
                    mvpView!!.dismissDialog()
                    mvpView!!.toast(msg)
                }
            }
        })
    }

    /**
     * Makes no request: the bind info is built from the cached current user and delivered at once.
     */
    fun loadBindInfo() {
        mvpView?.dismissDialog()
        mvpView?.onBindInfoLoaded(BindInfo.init(currentUserInfo))
    }

    /**
     * On success the server message is shown and the view learns which type was removed; on
     * failure only the message is shown.
     */
    fun unbindThirdAccount(bindType: Int, unionId: String?, accessToken: String?) {
        thirdPartApi.unbindThirdAccount(bindType, unionId, accessToken, object : HttpRequestCallBack<Any?>() {
            override fun onSuccess(message: String?, response: Any?) {
                mvpView?.dismissDialog()
                mvpView?.toast(message)
                mvpView?.onUnBindSuccess(bindType)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.dismissDialog()
                mvpView?.toast(msg)
            }

        })

    }

    fun bindThirdAccount(bindType: Int, unionId: String?, accessToken: String?) {
        thirdPartApi.bindThirdAccount(bindType, unionId, accessToken, object : HttpRequestCallBack<Any?>() {
            override fun onSuccess(message: String?, response: Any?) {
                // On success, the matching local flag is set (1 for Google, 2 for Facebook)
                // and a user info update is requested. Any other type leaves both flags unchanged.
                // The view closes even when there is no current user.
                val userInfo = currentUserInfo
                userInfo?.let {
                    when(bindType) {
                        1 -> it.hasGoogle = true
                        2 -> it.hasFaceBook = true
                    }
                    CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(it)
                }
                mvpView?.dismissDialog()
                mvpView?.toast(message)
                mvpView?.finish()
            }

            // Failure leaves the local flags untouched and keeps the screen open.
            override fun onFailure(code: Int, msg: String?) {
                mvpView?.dismissDialog()
                mvpView?.toast(msg)
            }

        })
    }
}
