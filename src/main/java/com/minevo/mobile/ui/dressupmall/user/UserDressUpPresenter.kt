/*
 * Presenter of the user dress-up screen. It fetches the wallet info and hands it to the view when
 * the request succeeds, and it gives the cached avatar of the logged-in user.
 */
package com.minevo.mobile.ui.dressupmall.user

import com.pelridor.xchat_core.UserMvpModel
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.contract.presenter.BasePresenter

class UserDressUpPresenter : BasePresenter<UserDressUpView>() {

    private val userModel = UserMvpModel()
    /**
     * Read once, when the presenter is built; the avatar becomes "" if there is no cached user or
     * no avatar.
     */
    private val userInfo: UserInfo? = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
    private val avatar: String = userInfo?.avatar ?: ""

    override fun loadWalletInfo() {
        userModel.requestWalletInfo(object : OkHttpManager.MyCallBack<ServiceResult<WalletInfo>>() {
            // The view is not told when the request fails.
            override fun onError(e: Exception?) {
                // 静默失败
            }

            override fun onResponse(response: ServiceResult<WalletInfo>?) {
                if (response != null && response.isSuccess && response.data != null) {
                    // mMvpView may be null once the view is detached, and then the result is
                    // dropped.
                    mMvpView?.showWalletInfo(response.data!!)
                }
            }
        })
    }

    fun getAvatar(): String = avatar
}
