/*
 * Wraps a (Boolean) -> Unit post callback and passes each value through unchanged.
 */
package com.minevo.mobile.feature.login.activity

internal class PostChange(private val onPostChange: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(post: Boolean) {
        onPostChange(post)
    }
}
