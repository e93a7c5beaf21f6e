/*
 * Supplies the app id, key and version as strings through the BaseInfo marker.
 */
package app.info.contract

interface AppInfo : BaseInfo {
    fun getAppId(): String
    fun getAppKey(): String
    fun getAppVersion(): String
}
