/*
 * Puts one local song into the player's database and play list, opens the owner's own room, and
 * taps the music box and then the player's list button. The playlist screen's intent is taken from
 * the room activity and started by hand; its first row is then tapped. The song row, its id and
 * the player state are checked through the player core. That core comes from CoreManager, not from
 * this test, so it is stopped in leave. The database, the play list and both permissions are set
 * up before the room screen is created.
 */
package com.minevo.mobile.room.audio.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.room.audio.widget.MusicBoxView
import com.minevo.mobile.room.audio.widget.NewMusicPlayerView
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.OpenScreens
import testsupport.RoomScreen
import testsupport.idleMainUntil
import testsupport.visibleTexts
import testsupport.touch
import java.io.File
import java.time.Duration

/**
 * Job 42: the owner on the owner's seat taps the room's music box, opens the playlist from the
 * player, and a song tapped there is mixed into the room's voice channel.
 */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerListActivityTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own backend.
     */
    private val backend = Backend.start()
    /**
     * Keeps every screen this test opens, so leave can close them with closeAll.
     */
    private val screens = OpenScreens()
    private lateinit var screen: RoomScreen

    init {
        // Runs on each new instance, before the test body creates any screen.
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() {
        // The player core outlives this instance, so it is stopped first; otherwise the song could
        // still be playing when the next test starts.
        CoreManager.getCore(IPlayerCore::class.java).stop()
        screens.closeAll()
        screen.leave()
    }

    /** The first view of [type] under [view]. */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /**
     * On each poll, the main looper's clock is moved on by 100 ms before done is checked, so work
     * posted with a delay gets a chance to run.
     */
    private fun idle(done: () -> Boolean) = idleMainUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    @Test
    fun theOwnerOpensThePlaylistFromTheRoomsMusicBoxAndASongTappedIsMixedIn() {
        // The file only has to exist with some content at the path given as localUri; deleteOnExit
        // removes it when the JVM exits.
        val file = File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(2048)); deleteOnExit() }
        val song = LocalMusicInfo().apply {
            // The same id is the one checked at the end as 42L, once the tapped row has become the
            // current song.
            localId = 42
            songName = "Desert Rain"
            artistNames = "Nour"
            localUri = file.absolutePath
        }
        // blockingAwait waits for the replace to finish, so the database holds just this song
        // before it is added to the play list.
        CoreManager.getCore(IPlayerDbCore::class.java).replaceAllLocalMusics(listOf(song)).blockingAwait()
        CoreManager.getCore(IPlayerCore::class.java).addMusicToPlayerList(song)
        // The play list may fill later than the call returns, so the test waits until it is not
        // empty.
        idleMainUntil { CoreManager.getCore(IPlayerCore::class.java).playerListMusicInfos.isNotEmpty() }
        // Both the newer media permission and the older storage permission are granted before any
        // screen could ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)

        screen = RoomScreen(backend, "8613800000542", ownRoom = true)
        val room = screen.activity.window.decorView
        // The music box may only show once the room has loaded, so the !! on the next line comes
        // after this wait.
        idle { find(room, MusicBoxView::class.java)?.isShown == true }
        val box = find(room, MusicBoxView::class.java)!!
        touch(box)
        idle { find(room, NewMusicPlayerView::class.java)?.isShown == true }
        touch(find(room, NewMusicPlayerView::class.java)!!.findViewById<View>(R.id.music_list_more))

        // Takes started intents off the shadow one by one and skips any that target other screens;
        // if none matches, nextStartedActivity gives null, the sequence ends and first throws.
        val started = generateSequence { shadowOf(screen.activity).nextStartedActivity }
            .first { it.component?.className == MusicPlayerListActivity::class.java.name }
        // Robolectric does not launch started activities itself, so the list screen is built from
        // that intent here.
        val list = screens.open(MusicPlayerListActivity::class.java, started)
        idle { "Desert Rain" in visibleTexts(list) }
        // Row 0 is the only song in the list.
        touch(list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)

        // Waits until the tapped row becomes the core's current song; only after that is the play
        // state checked.
        idle { CoreManager.getCore(IPlayerCore::class.java).current?.localId == 42L }
        assertEquals(IPlayerCore.STATE_PLAY, CoreManager.getCore(IPlayerCore::class.java).state)
        assertTrue("Desert Rain" in visibleTexts(list))
    }
}
