/*
 * Keeps the app in the foreground while a room is active by posting a notification for the current
 * room, and ends the room session when the app's task is removed. onStartCommand reads the shared
 * room state on each start and builds a notification whose tap sends a broadcast carrying the
 * room's uid and type; with no current room it posts nothing. onTaskRemoved releases the socket
 * manager and room data, then drops the foreground notification.
 */
package com.minevo.mobile.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.minevo.mobile.R
import com.minevo.mobile.XChatApplication
import com.minevo.mobile.reciever.NotificationClickReceiver

class DaemonService : Service() {
    companion object {
        private val zeroLongs = longArrayOf(0)
    }

    /**
     * Channels exist only from Android O; this id must match the channel id given to the builder
     * in onStartCommand.
     */
    private fun createNotificationChannel(notificationManagerCompat: NotificationManagerCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("com.minevo.mobile", "com.minevo.mobile_channel_name", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "com.minevo.mobile_channel_description"
            notificationManagerCompat.createNotificationChannel(channel)
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //当前房间的信息
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        roomInfo?.run {
            val channelTitle = title
            val notificationManager = NotificationManagerCompat.from(XChatApplication.getAppContext())
            createNotificationChannel(notificationManager)
            val builder = NotificationCompat.Builder(XChatApplication.getAppContext(), "com.minevo.mobile")
                    .setSmallIcon(R.mipmap.ic_launcher_lami)
                    .setContentTitle(channelTitle)
                    .setContentText(getString(R.string.s_back))
                    .setAutoCancel(true)
            // Inside run, this is the room info, so this@DaemonService supplies the context while
            // uid and type come from the room.
            val intent = Intent(this@DaemonService, NotificationClickReceiver::class.java)
            intent.putExtra("ROOM_UID", this.uid)
            intent.putExtra("ROOM_TYPE", this.type)
            // The current time truncated to Int serves as request code, giving each start its own
            // PendingIntent; Android S and later require an explicit mutability flag.
            builder.setContentIntent(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getBroadcast(applicationContext, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_MUTABLE) else PendingIntent.getBroadcast(applicationContext, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT))
            val notification = builder.build()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // Foreground start uses notification id 100, runs only on O and later, and
                    // failures are logged instead of thrown.
                    startForeground(100, notification)
                } catch (e: java.lang.Exception) {
                    LogUtil.e(e.localizedMessage)
                }
            }
        }
        // START_STICKY lets the system recreate the service after it is killed, passing a null
        // intent.
        return START_STICKY

    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        ReUsedSocketManager.get().destroy()
        AvRoomDataManager.get().release()
        stopForeground(true)
    }


}
