/*
 * Checks, against a local backend under Robolectric, that the room owner's function panel leads to
 * the sound effects sheet and that this sheet shows the whistle effect's label. The test opens the
 * owner's own room through RoomScreen and picks the effect entry. It then polls the main looper
 * until the SoundEffectsDialog fragment has a view that holds that text, and it leaves the screen
 * after the test.
 */
package com.minevo.mobile.feature.roomfunction

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.dialog.effects.SoundEffectsDialog
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RoomScreen
import testsupport.idleMainUntil
import testsupport.pickRoomFunction

/** Job 43: the owner's function panel offers the sound effects, and their sheet lists the effects. */
@RunWith(RobolectricTestRunner::class)
class AudioRoomFunctionDialogTest {

    private val backend = Backend.start()
    private lateinit var screen: RoomScreen

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = screen.leave()

    /**
     * Searches the view tree depth first for a TextView whose text equals text exactly. It returns
     * the first match in child order, or null when none lies under view.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theOwnersPanelOpensTheSoundEffects() {
        screen = RoomScreen(backend, "8613800000543", ownRoom = true)
        pickRoomFunction(screen.activity, RoomFunctionEnum.ROOM_EFFECT)

        // This is a lambda rather than a value, so each poll looks the dialog up again. It gives
        // null until the fragment manager has added the dialog.
        val effects = { screen.activity.supportFragmentManager.fragments.filterIsInstance<SoundEffectsDialog>().firstOrNull() }
        val whistle = screen.activity.getString(R.string.sound_whistle)
        idleMainUntil { effects()?.view != null && find(effects()!!.requireView(), whistle) != null }
    }
}
