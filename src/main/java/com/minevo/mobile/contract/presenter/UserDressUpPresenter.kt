/*
 * Exposes the cached login user and avatar, and loads the wallet. The wallet is shown on
 * WalletView only for a successful response with data.
 */
package com.minevo.mobile.contract.presenter

import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.repository.UserMvpModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.contract.WalletView

class UserDressUpPresenter : BasePresenter<WalletView>() {

    private val userMvpModel = UserMvpModel()
    /**
     * Read once when the presenter is built, so avatar and userInfo keep this value for the
     * presenter's lifetime.
     */
    private val cacheUserInfo: UserInfo? = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo

    /**
     * A null cached user or avatar gives an empty string.
     */
    val avatar: String = cacheUserInfo?.avatar ?: ""
    val userInfo: UserInfo? get() = cacheUserInfo

    fun loadWalletInfo() {
        userMvpModel.requestWalletInfo(object : OkHttpManager.MyCallBack<ServiceResult<WalletInfo>>() {
            override fun onResponse(response: ServiceResult<WalletInfo>?) {
                // mMvpView is checked along with the response, so a detached view is never called.
                if (response != null &&
                    response.isSuccess &&
                    response.data != null &&
                    mMvpView != null
                ) {
                    mMvpView.showWallet(response.data!!)
                }
            }

            // Errors produce no view call.
            override fun onError(e: Exception?) {
            }
        })
    }
}
