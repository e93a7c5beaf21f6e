/*
 * Wraps MMKV as a static key-value store: typed accessors resolve the default instance and encode
 * or decode primitives and strings, while lists and objects go through Gson as JSON strings.
 * Missing keys read as false, 0, an empty string, an empty list or null. putObject and getObject
 * share their entries with putString and getString.
 */
package app.storage

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

object KeyValueStore {

    private val gson = Gson()

    @JvmStatic
    fun getDefaultMMKV2(): MMKV {
        return getMMKV("")
    }

    @JvmStatic
    fun remove2(key: String?) {
        // Null or empty keys return before any store is opened.
        if (TextUtils.isEmpty(key)) return
        getDefaultMMKV2().remove(key)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean {
        return getDefaultMMKV2().encode(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        return getDefaultMMKV2().decodeBool(key, false)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getDefaultMMKV2().decodeBool(key, defaultValue)
    }

    @JvmStatic
    fun putInt(key: String, value: Int): Boolean {
        return getDefaultMMKV2().encode(key, value)
    }

    @JvmStatic
    fun getInt(key: String): Int {
        return getDefaultMMKV2().decodeInt(key, 0)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return getDefaultMMKV2().decodeInt(key, defaultValue)
    }

    @JvmStatic
    fun putString(key: String, value: String): Boolean {
        return getDefaultMMKV2().encode(key, value)
    }

    @JvmStatic
    fun getString(key: String): String {
        return getDefaultMMKV2().decodeString(key, "")
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        return getDefaultMMKV2().decodeString(key, defaultValue)
    }

    @JvmStatic
    fun <T> getList(key: String, clazz: Class<T>): List<T> {
        try {
            // Without a default, decodeString can return null for a missing key; TextUtils.isEmpty
            // treats null and empty alike.
            val json = getDefaultMMKV2().decodeString(key)
            if (TextUtils.isEmpty(json)) return emptyList()
            return fromJsonList(json, clazz)
        } catch (e: Exception) {
            // Any parse failure, such as a stored value that is not a JSON array of clazz, yields
            // an empty list instead of throwing.
            e.printStackTrace()
        }
        return emptyList()
    }

    @JvmStatic
    fun <T> putList(key: String, values: List<T>?): Boolean {
        try {
            // Null or empty lists are stored as an empty string, which getList then reads back as
            // an empty list.
            if (values != null && !values.isEmpty()) {
                return getDefaultMMKV2().encode(key, toJsonList(values))
            } else {
                return getDefaultMMKV2().encode(key, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun <T> putObject(key: String, value: T): Boolean {
        // Gson writes a null value as the text null, so the stored entry is not empty.
        val json: String = toJson<T?>(value)
        return putString(key, json)
    }

    @JvmStatic
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = getString(key)
        // getString reads a missing key as the empty string, so empty means absent here.
        if (json.isEmpty()) {
            return null
        }
        return fromJson(json, clazz)
    }

    private fun <T> toJson(value: T): String {
        return gson.toJson(value)
    }

    private fun <T> fromJson(json: String, clazz: Class<T>): T {
        val typeToken: TypeToken<T> = TypeToken.get(clazz)
        return gson.fromJson(json, typeToken.getType())
    }

    private fun <T> fromJsonList(json: String, clazz: Class<T>): List<T> {
        // Builds the runtime type List of clazz so that Gson creates elements of clazz rather than
        // generic maps.
        val type: Type =
            TypeToken.getParameterized(MutableList::class.java, clazz).getType()
        return gson.fromJson(json, type)
    }

    private fun <T> toJsonList(values: List<T>): String {
        return gson.toJson(values)
    }

    private var cryptKey: String = ""

    @JvmStatic
    fun getMMKV(mmkvId: String?): MMKV {
        // A null or empty id picks the default instance and any other id a named one; both use
        // multi-process mode and the same cryptKey.
        return (if (mmkvId == null || mmkvId.length == 0) MMKV.defaultMMKV(
            MMKV.MULTI_PROCESS_MODE,
            cryptKey
        ) else MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE, cryptKey))
    }
}
