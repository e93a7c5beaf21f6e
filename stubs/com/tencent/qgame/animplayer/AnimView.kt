// Stand-in for VAP's AnimView (the library is not served): video decoding is a device codec, so it checks the file, reads its vapc config and reports playback frame by frame through IAnimListener.
package com.tencent.qgame.animplayer

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.file.AssetsFileContainer
import com.tencent.qgame.animplayer.file.FileContainer
import com.tencent.qgame.animplayer.file.IFileContainer
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

open class AnimView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(requireNotNull(context) { "AnimView needs a context" }, attrs, defStyleAttr) {

    @Volatile
    private var animListener: IAnimListener? = null

    @Volatile
    private var fetchResource: IFetchResource? = null

    @Volatile
    private var playLoop = 1

    @Volatile
    private var running = false

    var scaleType = ScaleType.FIT_XY
        private set

    private val session = AtomicInteger()

    fun setAnimListener(listener: IAnimListener?) {
        animListener = listener
    }

    fun setFetchResource(resource: IFetchResource?) {
        fetchResource = resource
    }

    /** Times to play each start; values above one repeat. */
    fun setLoop(playLoop: Int) {
        this.playLoop = playLoop
    }

    // The scale type is only stored here, because this stub draws nothing; in the library it
    // decides how the decoded video is laid out inside the view.
    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun isRunning(): Boolean = running

    open fun startPlay(file: File) {
        val container = try {
            FileContainer(file)
        } catch (e: IOException) {
            val id = session.incrementAndGet()
            running = true
            worker.post { fail(id, ERROR_TYPE_FILE_ERROR, e.message) }
            return
        }
        play(container)
    }

    open fun startPlay(assetManager: AssetManager, assetsPath: String) {
        play(AssetsFileContainer(assetManager, assetsPath))
    }

    open fun startPlay(fileContainer: IFileContainer) {
        play(fileContainer)
    }

    fun stopPlay() {
        session.incrementAndGet()
        running = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlay()
        worker.post { animListener?.onVideoDestroy() }
    }

    private fun play(container: IFileContainer) {
        val id = session.incrementAndGet()
        running = true
        worker.post { prepare(id, container) }
    }

    private fun prepare(id: Int, container: IFileContainer) {
        val config = try {
            container.startRandomRead()
            readConfig(container)
        } catch (e: Exception) {
            fail(id, ERROR_TYPE_PARSE_CONFIG, e.message)
            return
        } finally {
            try {
                container.close()
            } catch (ignored: IOException) {
            }
        }
        val (animConfig, resources) = config
        if (!isCurrent(id)) return
        if (animListener?.onVideoConfigReady(animConfig) == false) {
            running = false
            return
        }
        fetchResources(resources)
        if (!isCurrent(id)) {
            release(resources)
            return
        }
        animListener?.onVideoStart()
        renderFrame(id, animConfig, resources, 0, playLoop.coerceAtLeast(1))
    }

    private fun renderFrame(id: Int, config: AnimConfig, resources: MutableList<Resource>, frame: Int, loopsLeft: Int) {
        if (!isCurrent(id)) {
            release(resources)
            return
        }
        if (frame >= config.totalFrames) {
            if (loopsLeft > 1) {
                renderFrame(id, config, resources, 0, loopsLeft - 1)
            } else {
                running = false
                animListener?.onVideoComplete()
                release(resources)
            }
            return
        }
        animListener?.onVideoRender(frame + 1, config)
        // Each frame is only announced, one per 1000 / fps ms (50 ms at the default 20 fps), and
        // nothing is drawn; the library decodes the video with the device's MediaCodec and renders
        // each frame to the view with OpenGL.
        worker.postDelayed({ renderFrame(id, config, resources, frame + 1, loopsLeft) }, 1000L / config.fps)
    }

    private fun fail(id: Int, errorType: Int, errorMsg: String?) {
        if (!isCurrent(id)) return
        running = false
        animListener?.onFailed(errorType, errorMsg)
        animListener?.onVideoComplete()
    }

    private fun isCurrent(id: Int): Boolean = running && session.get() == id

    private fun fetchResources(resources: MutableList<Resource>) {
        val fetcher = fetchResource ?: return
        val latch = CountDownLatch(resources.size)
        for (resource in resources) {
            when (resource.type) {
                Resource.TYPE_IMAGE -> fetcher.fetchImage(resource) { bitmap ->
                    resource.bitmap = bitmap
                    latch.countDown()
                }
                Resource.TYPE_TEXT -> fetcher.fetchText(resource) { text ->
                    resource.text = text
                    latch.countDown()
                }
                else -> latch.countDown()
            }
        }
        latch.await(FETCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    private fun release(resources: MutableList<Resource>) {
        if (resources.isNotEmpty()) {
            fetchResource?.releaseResource(resources)
        }
    }

    /** Walks the top-level MP4 boxes to the vapc box and reads its JSON config. */
    private fun readConfig(container: IFileContainer): Pair<AnimConfig, MutableList<Resource>> {
        val header = ByteArray(8)
        var sawBox = false
        while (readFully(container, header, 8)) {
            var size = readUInt32(header, 0)
            val type = String(header, 4, 4, Charsets.US_ASCII)
            var headerSize = 8L
            if (size == 1L) {
                val large = ByteArray(8)
                if (!readFully(container, large, 8)) break
                size = (readUInt32(large, 0) shl 32) or readUInt32(large, 4)
                headerSize = 16L
            }
            if (size != 0L && size < headerSize) throw IOException("malformed box $type")
            if (!sawBox && type != "ftyp") throw IOException("not an MP4 file")
            sawBox = true
            if (type == "vapc") {
                val length = (size - headerSize).toInt()
                val body = ByteArray(length)
                if (!readFully(container, body, length)) throw IOException("truncated vapc box")
                return parseConfig(String(body, Charsets.UTF_8))
            }
            if (size == 0L) break
            container.skip(size - headerSize)
        }
        throw IOException("no vapc config")
    }

    private fun parseConfig(json: String): Pair<AnimConfig, MutableList<Resource>> {
        val root = JSONObject(json)
        val info = root.getJSONObject("info")
        val config = AnimConfig().apply {
            version = info.optInt("v")
            totalFrames = info.optInt("f")
            width = info.optInt("w")
            height = info.optInt("h")
            videoWidth = info.optInt("videoW")
            videoHeight = info.optInt("videoH")
            fps = info.optInt("fps").takeIf { it > 0 } ?: DEFAULT_FPS
            isMix = info.optInt("isVapx") == 1
        }
        val resources = ArrayList<Resource>()
        val sources = root.optJSONArray("src")
        for (i in 0 until (sources?.length() ?: 0)) {
            val source = sources!!.optJSONObject(i) ?: continue
            resources.add(Resource(source.optString("srcId"), source.optString("srcType"), source.optString("srcTag")))
        }
        return config to resources
    }

    private fun readFully(container: IFileContainer, buffer: ByteArray, length: Int): Boolean {
        var offset = 0
        while (offset < length) {
            val count = container.read(buffer, offset, length - offset)
            if (count <= 0) return false
            offset += count
        }
        return true
    }

    private fun readUInt32(bytes: ByteArray, offset: Int): Long {
        var value = 0L
        for (i in 0 until 4) {
            value = (value shl 8) or (bytes[offset + i].toLong() and 0xFF)
        }
        return value
    }

    companion object {
        const val ERROR_TYPE_PARSE_CONFIG = 10005
        const val ERROR_TYPE_FILE_ERROR = 10007
        private const val DEFAULT_FPS = 20
        private const val FETCH_TIMEOUT_SECONDS = 5L

        private val worker: Handler by lazy {
            Handler(HandlerThread("anim_player").apply { start() }.looper)
        }
    }
}
