package com.minevo.mobile.feature.roomfunction

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.dialog.effects.SoundEffectsDialog
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomFuncInfo
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.repository.InitModel
import effects.EffectsListener
import effects.model.SoundEffectsInfo
import org.junit.After
import java.lang.ref.Reference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.RoomVisit
import testsupport.idleMainUntil
import testsupport.touch

/** Job 43: the owner's function panel offers the sound effects, and their sheet lists the effects. */
@RunWith(RobolectricTestRunner::class)
class AudioRoomFunctionDialogTest {

    private val backend = Backend.start()
    private lateinit var visit: RoomVisit

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = visit.leave()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theOwnersPanelOpensTheSoundEffects() {
        visit = RoomVisit(backend, "8613800000543", ownRoom = true)
        val room = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = ArrayList<RoomFuncInfo>()
        val panel = AudioRoomFunctionDialog.newInstance(room)
        panel.setFunctionType(3)
        // The panel and the sheet hold their listeners weakly, as the room screen holds them.
        val roomScreen = object : BaseRoomFunctionDialog.RoomFunctionDialogDelegate, EffectsListener {
            override fun onFunctionSelected(roomFuncInfo: RoomFuncInfo) {
                picked.add(roomFuncInfo)
            }

            override fun onEffectsChanged(effects: SoundEffectsInfo) = Unit
        }
        panel.setDelegate(roomScreen)
        panel.show()
        panel.refreshData()
        val sound = room.getString(R.string.s_1420_sound)
        idleMainUntil { find(panel.window!!.decorView, sound) != null }
        var item = find(panel.window!!.decorView, sound)!!
        while (item.parent !is RecyclerView) item = item.parent as View
        touch(item)
        idleMainUntil { picked.isNotEmpty() }
        assertEquals(RoomFunctionEnum.ROOM_EFFECT, picked.single().functionType)

        val effects = SoundEffectsDialog.newInstance()
        effects.listener = roomScreen
        effects.show(room.supportFragmentManager, "SoundEffectsDialog")
        val whistle = room.getString(R.string.sound_whistle)
        idleMainUntil { effects.view != null && find(effects.requireView(), whistle) != null }
        Reference.reachabilityFence(roomScreen)
    }
}
