/*
 * Empty marker type that AppInfo, ChannelInfo and DeviceInfo all extend.
 */
package app.info.contract

interface BaseInfo
