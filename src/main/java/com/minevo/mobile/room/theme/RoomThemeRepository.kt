/*
 * Wraps the room-theme operations a theme screen needs: listing themes through a Retrofit API,
 * uploading a theme image, and buying, renewing, deleting and applying themes through RoomBgModel.
 * It also reads price tiers from a stored JSON config and refreshes the wallet. The list fetch and
 * the upload are suspend functions, and the upload turns a callback into a coroutine; the rest
 * report through callbacks. Callers chain the steps themselves, for example uploading a photo
 * first and passing the returned URL to buyRoomTheme.
 */
package com.minevo.mobile.room.theme

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.net.callback.DataCallBack
import app.storage.KeyValueStore
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.pay.IPayCore
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.FileUploadModel
import com.pelridor.xchat_core.repository.PayModel
import com.pelridor.xchat_core.repository.RoomBgModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.component.RetrofitDelegate
import com.minevo.mobile.extend.isValidText
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class RoomThemeRepository {
    /**
     * RoomThemeApi client supplied by RetrofitDelegate; only getRoomThemeList uses it.
     */
    private val services by RetrofitDelegate(RoomThemeApi::class)
    private val roomBgModel = RoomBgModel()
    private val fileUploadModel = FileUploadModel()
    private val payModel = PayModel()

    companion object

    fun deleteRoomTheme(themeId: String, onSuccess: () -> Unit) {
        // The id sent is themeId with "-1" appended, so "42" goes out as "42-1"; onSuccess fires
        // only on success, and a failure calls nothing.
        roomBgModel.deleteRoomBgList(
            themeId + "-1",
            object : HttpRequestCallBack<Any?>() {
                override fun onSuccess(message: String?, response: Any?) {
                    onSuccess.invoke()
                }

                override fun onFailure(code: Int, msg: String?) {
                }
            })
    }

    suspend fun getRoomThemeList(
        roomId: Long,
        themeType: Int
    ): SnapshotStateList<RoomThemeModelState> {
        // A response with null data yields an empty state list, never null.
        return services.getRoomThemeList(roomId, themeType)
            .data
            ?.map { RoomThemeModelState(it) }
            ?.toMutableStateList() ?: mutableStateListOf()
    }

    /**
     * Reads a JSON object that maps day counts to prices, so {"30":100,"7":30} becomes [(7 days,
     * 30), (30 days, 100)] after sorting by days.
     */
    fun getThemePriceList(): List<RoomThemeSetMealModel> {
        val config = KeyValueStore.getString("config_key_of_room_theme_price")
        if (!config.isValidText()) return emptyList()

        val parseObject: JSONObject = JSON.parseObject(config)
        // A key that is not an integer or a value that is not an Int throws, and the catch then
        // returns an empty list rather than a partial one.
        return try {
            parseObject.entries.map {
                RoomThemeSetMealModel(
                    it.key.toInt(),
                    it.value as Int,
                )
            }.sortedBy { it.days }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getCurrentUserErbanNo(): Long {
        // Returns 0 when the user core or the cached login user is unavailable.
        return CoreManager
            .getCore(IUserCore::class.java)
            ?.getCacheLoginUserInfo()?.erbanNo ?: 0L
    }

    fun getWalletInfo(onGoldNum: (Double) -> Unit = {}) {
        // On success the wallet is stored in IPayCore, broadcast to IPayCoreClient listeners as
        // onWalletInfoUpdate, and only then is its goldNum handed to onGoldNum.
        payModel.refreshWalletInfo(object : HttpRequestCallBack<WalletInfo>() {
            override fun onSuccess(message: String, walletInfo: WalletInfo) {
                CoreManager.getCore(IPayCore::class.java).setCurrentWalletInfo(walletInfo);
                CoreManager.notifyClients(
                    IPayCoreClient::class.java,
                    "onWalletInfoUpdate",
                    walletInfo
                );
                onGoldNum(walletInfo.goldNum);
            }

            override fun onFailure(code: Int, msg: String) {
                // no-op
            }
        });
    }


    fun postRoomTheme(
        themeId: Int,
        themeName: String,
        renewDay: Int,
        themeUrl: String,
        onSuccess: () -> Unit,
        onFailByInsufficientBalance: () -> Unit,
    ) {
        // Arguments go to postRoomBg in the order id, URL, name, days, which differs from this
        // method's parameter order.
        roomBgModel.postRoomBg(
            themeId, themeUrl, themeName, renewDay,
            object : HttpRequestCallBack<Any?>() {
                override fun onSuccess(message: String?, response: Any?) {
                    onSuccess.invoke()
                }

                override fun onFailure(code: Int, msg: String?) {
                    // Only error code 10049 reaches onFailByInsufficientBalance; any other failure
                    // code triggers no callback.
                    if (code == 10049) {
                        onFailByInsufficientBalance.invoke()
                    }
                }

            })
    }

    fun updateRoomTheme(themeUrl: String = "") {
        // Without a current room the call returns before any request is made.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        roomBgModel.updateRoomBg(
            roomInfo,
            themeUrl,
            object : HttpRequestCallBack<Any?>() {
                override fun onSuccess(message: String?, response: Any?) {

                }

                override fun onFailure(code: Int, msg: String?) {

                }

            })
    }


    /**
     * Suspends until the upload callback fires and returns the uploaded image's string result;
     * null data and upload failures surface as exceptions thrown to the caller.
     */
    suspend fun uploadThemePhoto(file: File): String {
        return suspendCancellableCoroutine { continuation ->
            fileUploadModel.uploadPhoto(file, object : DataCallBack<String>() {
                override fun onSuccess(data: String?) {
                    data?.let { continuation.resume(it) }
                        ?: continuation.resumeWithException(NullPointerException("Data is null"))
                }

                override fun onFail(code: Int, error: String?) {
                    continuation.resumeWithException(Exception("Upload failed with code $code: $error"))
                }
            })
        }
    }

    /**
     * Sends the same request as postRoomTheme but with theme id 0, and handles code 10049 the same
     * way.
     */
    fun buyRoomTheme(
        themeName: String,
        days: Int,
        themeUrl: String,
        onSuccess: () -> Unit,
        onFailByInsufficientBalance: () -> Unit,
    ) {
        roomBgModel.postRoomBg(
            0, themeUrl, themeName, days,
            object : HttpRequestCallBack<Any?>() {
                override fun onSuccess(message: String?, response: Any?) {
                    onSuccess.invoke()
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (code == 10049) {
                        onFailByInsufficientBalance.invoke()
                    }
                }
            })
    }

}
