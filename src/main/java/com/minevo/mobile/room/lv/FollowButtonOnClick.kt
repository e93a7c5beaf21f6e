/*
 * Singleton callback object usable wherever a () -> Unit handler is expected.
 */
package com.minevo.mobile.room.lv

object FollowButtonOnClick : () -> Unit {
    override fun invoke() {

    }
}
