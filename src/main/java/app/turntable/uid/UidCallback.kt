/*
 * Passes a numeric uid, as a Long, to its implementer.
 */
package app.turntable.uid

interface UidCallback {
    fun onUid(uid: Long)
}
