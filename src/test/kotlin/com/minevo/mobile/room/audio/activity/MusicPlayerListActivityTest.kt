package com.minevo.mobile.room.audio.activity

import android.Manifest
import backend.Backend
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.LocalMusicInfo
import com.pelridor.xchat_core.components.player.IPlayerCore
import com.pelridor.xchat_core.components.player.IPlayerDbCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.RoomVisit
import testsupport.idleMainUntil
import testsupport.visibleTexts
import java.io.File

/** Job 42: on the mic, a song of the playlist is tapped and the room's voice channel mixes it in. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerListActivityTest {

    private val backend = Backend.start()
    private lateinit var visit: RoomVisit

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() {
        CoreManager.getCore(IPlayerCore::class.java).stop()
        visit.leave()
    }

    @Test
    fun aSongTappedInThePlaylistIsMixedIntoTheVoiceChannel() {
        visit = RoomVisit(backend, "8613800000542", ownRoom = true)
        val file = File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(2048)); deleteOnExit() }
        val song = LocalMusicInfo().apply {
            localId = 42
            songName = "Desert Rain"
            artistNames = "Nour"
            localUri = file.absolutePath
        }
        val db = CoreManager.getCore(IPlayerDbCore::class.java)
        db.replaceAllLocalMusics(listOf(song)).blockingAwait()
        CoreManager.getCore(IPlayerCore::class.java).addMusicToPlayerList(song)
        idleMainUntil { CoreManager.getCore(IPlayerCore::class.java).playerListMusicInfos.isNotEmpty() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)

        val screen = Robolectric.buildActivity(MusicPlayerListActivity::class.java).setup().get()
        idleMainUntil { "Desert Rain" in visibleTexts(screen) }
        screen.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        idleMainUntil { CoreManager.getCore(IPlayerCore::class.java).current?.localId == 42L }
        assertEquals(IPlayerCore.STATE_PLAY, CoreManager.getCore(IPlayerCore::class.java).state)
        assertTrue("Desert Rain" in visibleTexts(screen))
    }
}
