package media

import android.media.MediaPlayer

object MediaPlayerHelper {

    /** A new player in the idle state, ready for its data source. */
    @JvmStatic
    fun create(): MediaPlayer = MediaPlayer()
}
