/*
 * Holds the headwear URL and whether it is an SVGA animation. Both factory methods apply the same
 * rule: an SVGA URL is passed through DesCrypto.decrypt with DesCrypto.keyPrefix, and any other
 * URL is kept as given. A null or empty input becomes "" in both cases.
 */
package com.minevo.mobile.feature.reusable.widget

import app.storage.DesCrypto
import com.pelridor.xchat_core.bean.UserInfo

data class HeadwearUIModel(
    val headwearUrl: String?, // 头饰图片显示的资源
    val isHasVggPic: Boolean // 是否为 svga 动画头饰
) {

    companion object HeadWearUIModelFactory {

        fun fromUserInfo(userInfo: UserInfo): HeadwearUIModel {
            val isHasVggPic = userInfo.isHasVggPic
            val headwearUrl = if (isHasVggPic) {
                // svga 头饰地址需要解密
                val headwearUrl = userInfo.headwearUrl
                // Decrypt is skipped for null or empty. For example, an SVGA user with no URL gets
                // "", and HeadWearLayout.bind then hides both of its views.
                if (headwearUrl.isNullOrEmpty()) "" else DesCrypto.decrypt(headwearUrl, DesCrypto.keyPrefix)
            } else {
                // 如果没有的话直接返回后台的url
                userInfo.headwearUrl.orEmpty()
            }
            return HeadwearUIModel(
                headwearUrl = headwearUrl,
                isHasVggPic = userInfo.isHasVggPic
            )
        }

        /**
         * Takes raw values instead of a UserInfo, e.g. (null, false) gives "" and ("x", false)
         * keeps "x" unchanged.
         */
        fun create(headwearUrl: String?, isHasVggPic: Boolean): HeadwearUIModel {
            val finalHeadwearUrl = if (isHasVggPic) {
                // svga 头饰地址需要解密
                if (headwearUrl.isNullOrEmpty()) "" else DesCrypto.decrypt(headwearUrl, DesCrypto.keyPrefix)
            } else {
                // 如果没有的话直接返回后台的url
                headwearUrl.orEmpty()
            }
            return HeadwearUIModel(
                headwearUrl = finalHeadwearUrl,
                isHasVggPic = isHasVggPic
            )
        }
    }
}
