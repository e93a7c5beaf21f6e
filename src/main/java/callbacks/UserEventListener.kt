/*
 * Single-method listener that is given an integer event type and a uId.
 */
package callbacks

interface UserEventListener {
    fun onUserEvent(type: Int, uId: Long)
}
