/*
 * The first test runs a real room entry through RoomLauncher and RoomFrameActivity against the
 * fake backend and reads the services Robolectric recorded as started and stopped on the
 * application. The second needs no backend: it sets a room on AvRoomDataManager by hand, builds
 * the service directly and follows its foreground notification through the click receiver to
 * EmptyActivity, which starts RoomFrameActivity for that room. AvRoomDataManager is reached
 * through get() and holds the current room, so @After releases it after both tests.
 */
package com.minevo.mobile.service

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.Backend
import com.minevo.mobile.feature.EmptyActivity
import com.minevo.mobile.reciever.NotificationClickReceiver
import com.minevo.mobile.room.RoomFrameActivity
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.room.presenter.RoomFramePresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.loadSettings
import testsupport.OpenScreens
import testsupport.idleMainUntil
import testsupport.logIn

/**
 * Jobs 109 and 110: entering a room starts the service and leaving the room stops it; while a room
 * is open the service keeps its "back to the room" notification up; tapping it goes through the
 * click receiver and the empty screen back into that room.
 */
@RunWith(RobolectricTestRunner::class)
class DaemonServiceTest {

    private val screens = OpenScreens()

    @After
    fun leaveTheRoom() {
        screens.closeAll()
        // Runs after every test, including the second, which sets the current room without
        // entering it.
        AvRoomDataManager.get().release()
    }

    @Test
    fun enteringARoomStartsTheServiceAndLeavingTheRoomStopsIt() {
        // Started inside this test alone, as the second test talks to no backend.
        val backend = Backend.start()
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
        // The shared socket manager is torn down both here and in the finally block, bracketing
        // the room entry.
        ReUsedSocketManager.get().destroy()
        backend.loadSettings()
        backend.logIn("8613800000109", "Lina")
        val room = backend.rooms.all().first()
        // A bare Activity hosts the launcher; the room screen's start intent is recorded against
        // it.
        val home = screens.open(Activity::class.java)
        RoomLauncher.openRoom(home, room.uid, room.type, room.title, room.avatar)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        try {
            // setup drives the room screen through create, start and resume.
            val screen = Robolectric.buildActivity(RoomFrameActivity::class.java, shadowOf(home).nextStartedActivity).setup()
            // The first app of the process also has the Facebook SDK bind the advertising-id service.
            idleMainUntil { generateSequence { app.nextStartedService }.any { it.component?.className == DaemonService::class.java.name } }
            assertEquals(room.roomId, AvRoomDataManager.get().currentRoomInfo!!.roomId)
            // Destroying the room screen must stop the service, read as the next stopped service.
            screen.pause().stop().destroy()
            assertEquals(DaemonService::class.java.name, app.nextStoppedService.component!!.className)
        } finally {
            // Runs even when an assertion fails, so the room, socket and login from this test do
            // not carry over to the next.
            RoomFramePresenter().exitRoom5()
            ReUsedSocketManager.get().destroy()
            CoreManager.getCore(IAuthCore::class.java).logout()
        }
    }

    @Test
    fun theNotificationLeadsBackIntoTheCurrentRoom() {
        // The uid 100077 and type 3 set here are the values the room intent must carry at the end.
        val room = RoomInfo().apply { uid = 100077; type = 3; title = "Evening talk" }
        AvRoomDataManager.get().setCurrentRoomInfo(room)

        // startCommand with flags 0 and start id 1; the service must have put itself in the
        // foreground with a notification.
        val service = Robolectric.buildService(DaemonService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Evening talk", shadowOf(notification).contentTitle)

        // savedIntent is the intent the notification's PendingIntent wraps.
        val click = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationClickReceiver::class.java.name, click.component!!.className)
        val app = RuntimeEnvironment.getApplication()
        // The receiver is called directly with that intent instead of a broadcast being sent.
        NotificationClickReceiver().onReceive(app, click)
        val empty = shadowOf(app).nextStartedActivity
        assertEquals(EmptyActivity::class.java.name, empty.component!!.className)

        val screen = screens.open(EmptyActivity::class.java, empty)
        // Lets EmptyActivity run its start-up and start the room screen.
        shadowOf(Looper.getMainLooper()).idle()
        val entered: Intent = shadowOf(screen).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, entered.component!!.className)
        // The defaults 0 would mean the extras are missing.
        assertEquals(100077L, entered.getLongExtra("ROOM_UID", 0))
        assertEquals(3, entered.getIntExtra("ROOM_TYPE", 0))
    }
}
