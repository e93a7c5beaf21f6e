/*
 * Supplies the distribution channel name through the BaseInfo marker type.
 */
package app.info.contract

interface ChannelInfo : BaseInfo {
    fun getChannel(): String
}
