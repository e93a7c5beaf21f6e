package com.minevo.mobile.feature.login.activity

import android.app.Activity
import app.login.ThirdPartyLoginInfo

// Reads the intent extra under label, falling back to the default when it is missing or of another type.
internal class ExtraValueLoader(
    private val activity: Activity,
    private val label: String,
    private val defaultValue: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // A null intent or missing extras also fall through to defaultValue.
        val extras = activity.intent?.extras
        val loginBusinessLogicService = extras?.get(label)
        // Only a ThirdPartyLoginInfo value is returned; any other stored type yields defaultValue.
        return if (loginBusinessLogicService is ThirdPartyLoginInfo) loginBusinessLogicService else defaultValue
    }
}
