package com.minevo.mobile.component.startup

import android.content.Context
import com.minevo.mobile.utils.ContactHelper
import com.minevo.mobile.utils.SessionHelper
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.msg.MsgService
import com.pelridor.xchat_core.nim_attachment.CustomAttachParser

/**
 * Start-up of the IM client: its options before the SDK starts, then the app's custom messages,
 * their view holders and the chat screens' set-up once it runs.
 */
object NimStartup {

    /**
     * The default options; the app sets no app key of its own.
     */
    @JvmStatic
    fun createOptions(context: Context): SDKOptions = SDKOptions()

    @JvmStatic
    fun init(context: Context) {
        NimUIKit.init(context)
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
        SessionHelper.init()
        ContactHelper.init()
    }
}
