/*
 * Turns local audio capture off when the screen goes dark and back on when it lights. It does this
 * only while AvRoomDataManager reports that the owner is on mic. The companion object holds a
 * single receiver instance. register creates and registers it once, and unregister releases it and
 * clears the reference so that register can run again.
 */
package com.minevo.mobile.reciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.rtc.RtcEngineManager

class ScreenStatusReceiver : BroadcastReceiver() {

    /**
     * An intent with a null or other action matches neither branch and changes nothing.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        if (Intent.ACTION_SCREEN_ON == intent.action) {
            //屏幕亮了
            if (AvRoomDataManager.get().isOwnerOnMic) {
                RtcEngineManager.get().enableLocalAudio(true)
            }
        } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
            //屏幕暗了
            if (AvRoomDataManager.get().isOwnerOnMic) {
                RtcEngineManager.get().enableLocalAudio(false)
            }
        }
    }

    companion object {
        private var instance: ScreenStatusReceiver? = null

        fun register(context: Context) {
            // While an instance exists, repeated calls do nothing, which keeps the receiver from
            // being registered twice.
            if (instance == null) {
                try {
                    instance = ScreenStatusReceiver()
                    val filter = IntentFilter()
                    filter.addAction(Intent.ACTION_SCREEN_ON)
                    filter.addAction(Intent.ACTION_SCREEN_OFF)
                    // From Android 13, a receiver registered at runtime must state an export flag.
                    // Older versions use the overload without one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(instance, filter, Context.RECEIVER_EXPORTED)
                    } else {
                        context.registerReceiver(instance, filter)
                    }
                } catch (e: Exception) {
                    LogUtil.e("ScreenStatusReceiver registerReceiver error: ${e.message}")
                }
            }

        }

        fun unregister(context: Context) {
            try {
                val receiver = instance
                if (receiver != null) {
                    context.unregisterReceiver(receiver)
                }
                // Reached only if unregisterReceiver did not throw. After that, a later register
                // call creates a fresh receiver.
                instance = null
            } catch (e: Exception) {
                LogUtil.e("ScreenStatusReceiver unregisterReceiver error: ${e.message}")
            }

        }
    }
}
