package com.minevo.mobile

import com.airbnb.mvrx.Mavericks
import com.pelridor.xchat_core.components.auth.AuthCoreImpl
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.linked.IMultiPushCore
import com.pelridor.xchat_core.components.linked.MultiPushCoreImpl
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 108: the application's start runs the start-up components, which register the app's cores. */
@RunWith(RobolectricTestRunner::class)
class XChatApplicationTest {

    @Test
    fun theStartupComponentsRegisterTheCoresAfterTheirSetUp() {
        assertTrue(CoreManager.getCore(IAuthCore::class.java) is AuthCoreImpl)
        assertTrue(CoreManager.getCore(IMultiPushCore::class.java) is MultiPushCoreImpl)
        // The cores wait for the background set-up, which readies the view-model library.
        assertNotNull(Mavericks.viewModelConfigFactory)
    }
}
