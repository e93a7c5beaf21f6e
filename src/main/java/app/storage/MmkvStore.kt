/*
 * Wraps the default MMKV instance as a typed key-value store. putValue writes String, Int,
 * Boolean, Float or Long with the matching setter, getValue chooses the getter from the default's
 * runtime type, and markFirstChat stores a Boolean flag under a key built from session and user.
 */
package app.storage

import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

object MmkvStore {
    @JvmStatic
    fun getValue(key: String?, defaultObject: Any?): Any? {
        // The runtime type of defaultObject picks the getter. A null or unsupported default
        // returns null.
        try {
            if (defaultObject is String) {
                return MMKV.defaultMMKV().getString(key, defaultObject)
            } else if (defaultObject is Int) {
                return MMKV.defaultMMKV().getInt(key, defaultObject)
            } else if (defaultObject is Boolean) {
                return MMKV.defaultMMKV().getBoolean(key, defaultObject as Boolean)
            } else if (defaultObject is Float) {
                return MMKV.defaultMMKV().getFloat(key, defaultObject as Float)
            } else if (defaultObject is Long) {
                return MMKV.defaultMMKV().getLong(key, defaultObject as Long)
            }
        } catch (e: IllegalStateException) {
            // If MMKV throws IllegalStateException, it is initialized under the app's "mmkv"
            // database path, and this call falls through to return null rather than the default.
            e.printStackTrace()
            // MMKV 未初始化时重新初始化
            MMKV.initialize(Utils.getApp(), Utils.getApp().getDatabasePath("mmkv").getAbsolutePath())
        }
        // A Double default, for example, matches no branch and ends here with null.
        return null
    }

    @JvmStatic
    fun putValue(key: String?, value: Any) {
        if (value is String) {
            MMKV.defaultMMKV().putString(key, value)
        } else if (value is Int) {
            MMKV.defaultMMKV().putInt(key, (value as Int))
        } else if (value is Boolean) {
            MMKV.defaultMMKV().putBoolean(key, (value as Boolean))
        } else if (value is Float) {
            MMKV.defaultMMKV().putFloat(key, (value as Float))
        } else if (value is Long) {
            MMKV.defaultMMKV().putLong(key, (value as Long))
        } else {
            // Any other type is stored as its toString() text, so reading it back needs a String
            // default and yields text, not the object.
            MMKV.defaultMMKV().putString(key, value.toString())
        }
    }


    /**
     * 首次聊天
     */
    @JvmStatic
    fun markFirstChat(nimSessionId: String, currentUid: Long, firstChatFlag: Boolean) {
        // Key combines session and user, e.g. "abc" and 42 give "abc#42".
        val key3 = "${nimSessionId}#${currentUid}"
        if (StringUtils.isEmpty(key3)) return
        MmkvStore.putValue(key3, firstChatFlag)
    }
}
