package listener

/**
 * Told by the live-prepare screen when the host starts the live, with the cover, whether it is a
 * GIF (1) or not (0), the title and the room type.
 */
fun interface OnLivePrepareListener {
    fun onStartLive(cover: String, isGif: Int, title: String, roomType: Int)
}
