package com.pelridor.xchat_core

import android.content.Context
import com.google.gson.Gson
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.bean.FaceUnityConfigure
import com.pelridor.xchat_core.bean.SplashPicInfo
import com.pelridor.xchat_core.bean.StickerInfo
import com.pelridor.xchat_core.bean.TicketInfo
import com.tencent.mmkv.MMKV

/**
 * Local cache of the signed-in account and ticket, pending purchase order numbers and the cached
 * splash picture, kept in the default MMKV store so they outlive the process. The room sticker
 * list and the beauty configuration live in memory for the current process only.
 */
object DemoCache {

    private const val KEY_ACCOUNT_INFO = "cache_current_account_info"
    private const val KEY_TICKET_INFO = "cache_ticket_info"
    private const val KEY_SPLASH_PICTURE = "current_splash_picture"
    private const val KEY_SPLASH_JSON = "current_splash_json"
    private const val KEY_SPLASH_IMAGE_TYPE = "current_splash_image_type"
    private const val KEY_ORDER_PREFIX = "cache_order_num_"

    private const val LOGIN_PREFS = "nim_login_info"
    private const val KEY_LOGIN_ACCOUNT = "account"
    private const val KEY_LOGIN_TOKEN = "token"

    private val gson = Gson()

    @Volatile
    private var roomStickerList: List<StickerInfo> = emptyList()

    @Volatile
    private var faceUnityConfigure: FaceUnityConfigure? = null

    @JvmStatic
    fun saveCurrentAccountInfo(accountInfo: AccountInfo?) {
        write(KEY_ACCOUNT_INFO, accountInfo)
    }

    /** The saved account, or null when none was saved or it cannot be read. */
    @JvmStatic
    fun readCurrentAccountInfo(): AccountInfo? = read(KEY_ACCOUNT_INFO, AccountInfo::class.java)

    @JvmStatic
    fun saveTicketInfo(ticketInfo: TicketInfo?) {
        write(KEY_TICKET_INFO, ticketInfo)
    }

    @JvmStatic
    fun readTicketInfo(): TicketInfo? = read(KEY_TICKET_INFO, TicketInfo::class.java)

    /** Path of the downloaded splash picture, or null when none is cached. */
    @JvmStatic
    fun readSplashPicture(): String? = MMKV.defaultMMKV().getString(KEY_SPLASH_PICTURE, null)

    /** Keeps [path], the downloaded file of [info], as the splash picture, with [info] and whether it is SVGA. */
    @JvmStatic
    fun saveSplashPicture(path: String, info: SplashPicInfo) {
        val store = MMKV.defaultMMKV()
        store.putString(KEY_SPLASH_PICTURE, path)
        store.putString(KEY_SPLASH_JSON, gson.toJson(info))
        store.putBoolean(KEY_SPLASH_IMAGE_TYPE, info.isSvga)
    }

    /** The IM account and token kept in [context]'s preferences, or null when no account is kept. */
    @JvmStatic
    fun readLoginInfo(context: Context): LoginInfo? {
        val prefs = context.getSharedPreferences(LOGIN_PREFS, Context.MODE_PRIVATE)
        val account = prefs.getString(KEY_LOGIN_ACCOUNT, null)
        if (account.isNullOrEmpty()) return null
        return LoginInfo(account, prefs.getString(KEY_LOGIN_TOKEN, null))
    }

    /** Keeps the merchant order number of a purchase of [productId] by [uid] until it is verified. */
    @JvmStatic
    fun saveOrderNumber(uid: Long, productId: String?, orderNum: String?) {
        MMKV.defaultMMKV().putString(orderKey(uid, productId), orderNum ?: "")
    }

    /** The cached order number, or "" when there is none. */
    @JvmStatic
    fun getCacheOrderNum(uid: Long, productId: String?): String =
        MMKV.defaultMMKV().getString(orderKey(uid, productId), "") ?: ""

    @JvmStatic
    fun removeOrderNum(uid: Long, productId: String?) {
        MMKV.defaultMMKV().remove(orderKey(uid, productId))
    }

    @JvmStatic
    fun saveRoomStickerList(list: List<StickerInfo>?) {
        roomStickerList = list?.toList() ?: emptyList()
    }

    /** The sticker list saved last in this process; empty before the first save. */
    @JvmStatic
    fun readRoomStickerList(): List<StickerInfo> = roomStickerList

    @JvmStatic
    fun saveFaceUnityConfigure(configure: FaceUnityConfigure?) {
        faceUnityConfigure = configure
    }

    @JvmStatic
    fun readFaceUnityConfigure(): FaceUnityConfigure? = faceUnityConfigure

    private fun orderKey(uid: Long, productId: String?) = "$KEY_ORDER_PREFIX${uid}_$productId"

    private fun write(key: String, value: Any?) {
        val store = MMKV.defaultMMKV()
        if (value == null) store.remove(key) else store.putString(key, gson.toJson(value))
    }

    private fun <T> read(key: String, type: Class<T>): T? {
        val json = MMKV.defaultMMKV().getString(key, null) ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
