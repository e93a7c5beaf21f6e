/*
 * Checks that MultiPushCoreImpl keeps a push Intent's room extras until the current user's info is
 * complete and then gives them to IMultiPushCoreClient listeners exactly once. The implementation
 * is registered with CoreRegistry before CoreManager.getCore is called, a RoomOpener is added as a
 * client, and the Intent is passed in. onCurrentUserInfoComplete is then fired twice through
 * notifyClients, and after the second event the received count must still be one.
 */
package com.pelridor.xchat_core.components.linked

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.pelridor.xchat_core.bean.MultiPushInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.coremanager.CoreRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/** Job 2: a push's room extras reach the app once the user's info has loaded, and only once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiPushCoreImplTest {

    /**
     * Records every update in arrival order; single() below fails unless exactly one has arrived.
     */
    class RoomOpener : IMultiPushCoreClient {
        val received = mutableListOf<MultiPushInfo>()

        @CoreClient(coreClientClass = IMultiPushCoreClient::class)
        override fun onMultiPushInfoUpdate(multiPushInfo: MultiPushInfo) {
            received += multiPushInfo
        }
    }

    @Test
    fun pushRoomIsHandedOnOnceAfterTheUserLoads() {
        // Has to run before getCore, so that getCore can hand back a MultiPushCoreImpl for the
        // interface.
        CoreRegistry.register(IMultiPushCore::class.java, MultiPushCoreImpl::class.java)
        val opener = RoomOpener()
        CoreManager.addClient(opener)
        // Both extras are strings; the assertions expect them as the Long 100001 and the Int 3 in
        // MultiPushInfo.
        CoreManager.getCore(IMultiPushCore::class.java)
            .setMultiPushInfo(Intent().putExtra("ROOM_UID", "100001").putExtra("ROOM_TYPE", "3"))

        // notifyClients names the event by its method name; an empty UserInfo is enough to trigger
        // the hand-off.
        CoreManager.notifyClients(IUserClient::class.java, "onCurrentUserInfoComplete", UserInfo())
        idleMainUntil { opener.received.isNotEmpty() }
        assertEquals(100001L, opener.received.single().roomUid)
        assertEquals(3, opener.received.single().roomType)

        CoreManager.notifyClients(IUserClient::class.java, "onCurrentUserInfoComplete", UserInfo())
        // Plain idle rather than idleMainUntil, because the expected outcome is that nothing more
        // arrives, and a wait for a change would never end.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, opener.received.size)
    }
}
