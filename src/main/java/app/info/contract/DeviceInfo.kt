/*
 * Supplies a device id and a name through the BaseInfo marker type.
 */
package app.info.contract

interface DeviceInfo : BaseInfo {
    fun getDeviceId(): String
    fun name(): String
}
