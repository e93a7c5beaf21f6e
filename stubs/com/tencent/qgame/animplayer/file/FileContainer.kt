// Stand-in for VAP's FileContainer (the library is not served): a VAP file on disk.
package com.tencent.qgame.animplayer.file

import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile

class FileContainer(private val file: File) : IFileContainer {

    private var randomAccessFile: RandomAccessFile? = null

    init {
        if (!file.isFile || !file.canRead()) {
            throw FileNotFoundException("cannot read ${file.absolutePath}")
        }
    }

    override fun startRandomRead() {
        randomAccessFile = RandomAccessFile(file, "r")
    }

    override fun read(b: ByteArray, off: Int, size: Int): Int = randomAccessFile?.read(b, off, size) ?: -1

    override fun skip(pos: Long) {
        randomAccessFile?.let { it.seek(it.filePointer + pos) }
    }

    override fun closeRandomRead() {
        randomAccessFile?.close()
        randomAccessFile = null
    }

    override fun close() {
        closeRandomRead()
    }
}
