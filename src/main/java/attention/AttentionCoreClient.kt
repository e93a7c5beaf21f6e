package attention

import com.pelridor.xchat_framework.coremanager.CoreView

/**
 * Told through CoreManager that the follow state of the user at position in a list changed.
 */
interface AttentionCoreClient : CoreView {
    fun notifyAttentionItem(uid: Long, position: Int)
}
