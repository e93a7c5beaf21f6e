// Stand-in for VAP's AssetsFileContainer (the library is not served): a VAP file in the app's assets.
package com.tencent.qgame.animplayer.file

import android.content.res.AssetManager
import java.io.InputStream

class AssetsFileContainer(private val assetManager: AssetManager, private val assetsPath: String) : IFileContainer {

    private var input: InputStream? = null

    override fun startRandomRead() {
        input = assetManager.open(assetsPath)
    }

    override fun read(b: ByteArray, off: Int, size: Int): Int = input?.read(b, off, size) ?: -1

    override fun skip(pos: Long) {
        var remaining = pos
        val stream = input ?: return
        while (remaining > 0) {
            val skipped = stream.skip(remaining)
            if (skipped <= 0) return
            remaining -= skipped
        }
    }

    override fun closeRandomRead() {
        input?.close()
        input = null
    }

    override fun close() {
        closeRandomRead()
    }
}
