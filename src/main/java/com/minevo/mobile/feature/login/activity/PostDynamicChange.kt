/*
 * Hands each Boolean, together with the held MutableState, to
 * RegisterInfoFillOutActivity.setPostDynamic.
 */
package com.minevo.mobile.feature.login.activity

import androidx.compose.runtime.MutableState

internal class PostDynamicChange(private val postDynamicState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(post: Boolean) {
        RegisterInfoFillOutActivity.setPostDynamic(postDynamicState, post)
    }
}
