/*
 * Holds the five values the update dialog shows and acts on. They are built either from a server
 * update-check result or as random sample data.
 */
package app.update

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.bean.CheckUpdateInfo
import com.minevo.mobile.utils.RtlUtils

/**
 * @param downloadUrl 下载链接
 * @param updateType 更新形式 0：应用外跳转更新 1：应用内更新
 */
data class DebugInfoProvider(
    val subtitle: String,
    val description: String,
    val downloadUrl: String?,
    val updateType: Int,
    val isForce: Boolean,
){
    override fun toString(): String =
        "AppUpdateTipsPreloadModel(subtitle=$subtitle, description=$description, downloadUrl=$downloadUrl, updateType=$updateType, isForce=$isForce)"

    companion object {
        /**
         * Sample data: isForce is true for one of the four values in 0..3, a 25% chance, and
         * updateType 1 selects the in-app update path.
         */
        fun createDefault() = DebugInfoProvider(
                "2.0.0.0",
                Fakeit.lorem().sentence(), "https://www.baidu.com", 1, (0..3).random() == 3
        )

        /**
         * Uses updateVersionDescAr instead of updateVersionDesc in right-to-left layouts, and
         * isForce is true only when status equals 3.
         */
        fun fromCheckUpdateInfo(
            checkUpdateInfo: CheckUpdateInfo
        ) = DebugInfoProvider(
            checkUpdateInfo.updateVersion,
            if (RtlUtils.isRtl()) checkUpdateInfo.updateVersionDescAr else checkUpdateInfo.updateVersionDesc,
            checkUpdateInfo.downloadUrl,
            checkUpdateInfo.skipType,
            checkUpdateInfo.status == 3,
        )
    }
}
