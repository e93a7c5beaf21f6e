// Stand-in for VAP's IFileContainer (the library is not served): random access to the bytes of a VAP file.
package com.tencent.qgame.animplayer.file

interface IFileContainer {
    fun startRandomRead()

    /** Reads up to size bytes; returns -1 at the end. */
    fun read(b: ByteArray, off: Int, size: Int): Int

    fun skip(pos: Long)

    fun closeRandomRead()

    fun close()
}
