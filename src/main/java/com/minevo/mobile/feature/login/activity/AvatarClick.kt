/*
 * Forwards a click to RegisterInfoFillOutActivity.onAvatarClick with the stored activity instance.
 */
package com.minevo.mobile.feature.login.activity

internal class AvatarClick(private val activity: RegisterInfoFillOutActivity) : Function0<Unit> {
    override fun invoke() {
        RegisterInfoFillOutActivity.onAvatarClick(activity)
    }
}
