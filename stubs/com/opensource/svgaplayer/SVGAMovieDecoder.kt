// Stand-in for SVGAPlayer's movie decoding (the library is not served): reads SVGA 1.x zips (movie.spec) and 2.x files (zlib or zipped movie.binary protobuf).
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import com.opensource.svgaplayer.SVGAProtoReader.Companion.WIRE_FIXED32
import com.opensource.svgaplayer.SVGAProtoReader.Companion.WIRE_LENGTH_DELIMITED
import com.opensource.svgaplayer.SVGAProtoReader.Companion.WIRE_VARINT
import com.opensource.svgaplayer.SVGAProtoReader.Companion.fieldNumber
import com.opensource.svgaplayer.SVGAProtoReader.Companion.wireType
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.Inflater
import java.util.zip.ZipInputStream

/**
 * Turns SVGA bytes into an SVGAVideoEntity. A zip is unpacked by file name and decoded from
 * movie.binary, or else from the movie.spec JSON. Any other data is zlib-inflated and read as the
 * protobuf movie. Images come from inline bytes or named files, sampled down toward the frame
 * size, and a missing or non-positive fps becomes 20.
 */
internal object SVGAMovieDecoder {

    private const val DEFAULT_FPS = 20

    fun decode(data: ByteArray, frameWidth: Int, frameHeight: Int): SVGAVideoEntity {
        if (isZip(data)) {
            val files = unzip(data)
            files["movie.binary"]?.let { return decodeBinary(it, files, frameWidth, frameHeight) }
            files["movie.spec"]?.let { return decodeSpec(String(it, Charsets.UTF_8), files, frameWidth, frameHeight) }
            throw IOException("zip holds neither movie.binary nor movie.spec")
        }
        return decodeBinary(inflate(data), emptyMap(), frameWidth, frameHeight)
    }

    private fun isZip(data: ByteArray): Boolean =
        data.size > 4 && data[0] == 'P'.code.toByte() && data[1] == 'K'.code.toByte() &&
            data[2].toInt() == 3 && data[3].toInt() == 4

    private fun unzip(data: ByteArray): Map<String, ByteArray> {
        val files = HashMap<String, ByteArray>()
        ZipInputStream(ByteArrayInputStream(data)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (!entry.isDirectory) {
                    files[entry.name.substringAfterLast('/')] = zip.readBytes()
                }
            }
        }
        return files
    }

    private fun inflate(data: ByteArray): ByteArray {
        val inflater = Inflater()
        try {
            inflater.setInput(data)
            val out = ByteArrayOutputStream(data.size * 4)
            val chunk = ByteArray(16 * 1024)
            while (!inflater.finished()) {
                val count = inflater.inflate(chunk)
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw IOException("not an SVGA file")
                }
                out.write(chunk, 0, count)
            }
            return out.toByteArray()
        } finally {
            inflater.end()
        }
    }

    // MovieEntity: 1 version, 2 params, 3 images (map<string, bytes>), 4 sprites.
    private fun decodeBinary(
        bytes: ByteArray,
        files: Map<String, ByteArray>,
        frameWidth: Int,
        frameHeight: Int
    ): SVGAVideoEntity {
        var width = 0f
        var height = 0f
        var fps = DEFAULT_FPS
        var frames = 0
        val images = HashMap<String, Bitmap>()
        val sprites = ArrayList<SVGAVideoSpriteEntity>()
        val reader = SVGAProtoReader(bytes)
        while (reader.hasMore()) {
            val tag = reader.readTag()
            when {
                fieldNumber(tag) == 2 && wireType(tag) == WIRE_LENGTH_DELIMITED -> {
                    // MovieParams: 1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames.
                    val params = reader.readMessage()
                    while (params.hasMore()) {
                        val paramTag = params.readTag()
                        when {
                            paramTag == (1 shl 3 or WIRE_FIXED32) -> width = params.readFloat()
                            paramTag == (2 shl 3 or WIRE_FIXED32) -> height = params.readFloat()
                            paramTag == (3 shl 3 or WIRE_VARINT) -> fps = params.readVarint().toInt()
                            paramTag == (4 shl 3 or WIRE_VARINT) -> frames = params.readVarint().toInt()
                            else -> params.skip(wireType(paramTag))
                        }
                    }
                }
                fieldNumber(tag) == 3 && wireType(tag) == WIRE_LENGTH_DELIMITED -> {
                    val entry = reader.readMessage()
                    var key: String? = null
                    var value: ByteArray? = null
                    while (entry.hasMore()) {
                        val entryTag = entry.readTag()
                        when (entryTag) {
                            1 shl 3 or WIRE_LENGTH_DELIMITED -> key = entry.readString()
                            2 shl 3 or WIRE_LENGTH_DELIMITED -> value = entry.readBytes()
                            else -> entry.skip(wireType(entryTag))
                        }
                    }
                    if (key != null && value != null) {
                        val imageBytes = if (isImage(value)) value else imageFile(files, String(value, Charsets.UTF_8))
                        imageBytes?.let { decodeBitmap(it, frameWidth, frameHeight) }?.let { images[key] = it }
                    }
                }
                // Field 5 of the movie, its audio, falls through to skip, so no sound is kept,
                // unlike SVGAPlayer, which extracts the movie's audio.
                fieldNumber(tag) == 4 && wireType(tag) == WIRE_LENGTH_DELIMITED -> sprites.add(readSprite(reader.readMessage()))
                else -> reader.skip(wireType(tag))
            }
        }
        for ((name, data) in files) {
            val key = name.substringBeforeLast('.')
            if (name.endsWith(".png") && !images.containsKey(key)) {
                decodeBitmap(data, frameWidth, frameHeight)?.let { images[key] = it }
            }
        }
        return SVGAVideoEntity(width, height, if (fps > 0) fps else DEFAULT_FPS, frames, sprites, images)
    }

    // SpriteEntity: 1 imageKey, 2 frames, 3 matteKey.
    private fun readSprite(reader: SVGAProtoReader): SVGAVideoSpriteEntity {
        var imageKey: String? = null
        var matteKey: String? = null
        val frames = ArrayList<SVGAVideoSpriteFrameEntity>()
        while (reader.hasMore()) {
            val tag = reader.readTag()
            when (tag) {
                1 shl 3 or WIRE_LENGTH_DELIMITED -> imageKey = reader.readString()
                2 shl 3 or WIRE_LENGTH_DELIMITED -> frames.add(readFrame(reader.readMessage()))
                3 shl 3 or WIRE_LENGTH_DELIMITED -> matteKey = reader.readString()
                else -> reader.skip(wireType(tag))
            }
        }
        return SVGAVideoSpriteEntity(imageKey, matteKey, frames)
    }

    // FrameEntity: 1 alpha, 2 layout (x, y, width, height), 3 transform (a, b, c, d, tx, ty).
    private fun readFrame(reader: SVGAProtoReader): SVGAVideoSpriteFrameEntity {
        var alpha = 0f
        val layout = RectF()
        val transform = Matrix()
        // Frame fields 4 and 5, the clip path and the vector shapes, are skipped. Neither masks
        // nor drawn shapes reach the entity, unlike SVGAPlayer, which keeps both.
        while (reader.hasMore()) {
            val tag = reader.readTag()
            when (tag) {
                1 shl 3 or WIRE_FIXED32 -> alpha = reader.readFloat()
                2 shl 3 or WIRE_LENGTH_DELIMITED -> {
                    val values = readFloats(reader.readMessage(), 4)
                    layout.set(values[0], values[1], values[0] + values[2], values[1] + values[3])
                }
                3 shl 3 or WIRE_LENGTH_DELIMITED -> {
                    val v = readFloats(reader.readMessage(), 6)
                    transform.setValues(floatArrayOf(v[0], v[2], v[4], v[1], v[3], v[5], 0f, 0f, 1f))
                }
                else -> reader.skip(wireType(tag))
            }
        }
        return SVGAVideoSpriteFrameEntity(alpha, layout, transform)
    }

    /** Reads float fields 1..count of a message; absent fields stay 0. */
    private fun readFloats(reader: SVGAProtoReader, count: Int): FloatArray {
        val values = FloatArray(count)
        while (reader.hasMore()) {
            val tag = reader.readTag()
            val field = fieldNumber(tag)
            if (wireType(tag) == WIRE_FIXED32 && field in 1..count) {
                values[field - 1] = reader.readFloat()
            } else {
                reader.skip(wireType(tag))
            }
        }
        return values
    }

    private fun decodeSpec(
        spec: String,
        files: Map<String, ByteArray>,
        frameWidth: Int,
        frameHeight: Int
    ): SVGAVideoEntity {
        val json = JSONObject(spec)
        val movie = json.optJSONObject("movie") ?: JSONObject()
        val viewBox = movie.optJSONObject("viewBox") ?: JSONObject()
        val images = HashMap<String, Bitmap>()
        json.optJSONObject("images")?.let { imageNames ->
            for (key in imageNames.keys()) {
                imageFile(files, imageNames.optString(key))
                    ?.let { decodeBitmap(it, frameWidth, frameHeight) }
                    ?.let { images[key] = it }
            }
        }
        val sprites = ArrayList<SVGAVideoSpriteEntity>()
        val spriteArray = json.optJSONArray("sprites")
        for (i in 0 until (spriteArray?.length() ?: 0)) {
            val sprite = spriteArray!!.optJSONObject(i) ?: continue
            val frames = ArrayList<SVGAVideoSpriteFrameEntity>()
            val frameArray = sprite.optJSONArray("frames")
            for (j in 0 until (frameArray?.length() ?: 0)) {
                val frame = frameArray!!.optJSONObject(j) ?: JSONObject()
                val layout = RectF()
                frame.optJSONObject("layout")?.let {
                    val x = it.optDouble("x", 0.0).toFloat()
                    val y = it.optDouble("y", 0.0).toFloat()
                    layout.set(x, y, x + it.optDouble("width", 0.0).toFloat(), y + it.optDouble("height", 0.0).toFloat())
                }
                val transform = Matrix()
                frame.optJSONObject("transform")?.let {
                    transform.setValues(
                        floatArrayOf(
                            it.optDouble("a", 1.0).toFloat(), it.optDouble("c", 0.0).toFloat(), it.optDouble("tx", 0.0).toFloat(),
                            it.optDouble("b", 0.0).toFloat(), it.optDouble("d", 1.0).toFloat(), it.optDouble("ty", 0.0).toFloat(),
                            0f, 0f, 1f
                        )
                    )
                }
                // As in the binary path, a frame's clipPath and shapes are not read here, while
                // SVGAPlayer also reads them from movie.spec.
                frames.add(SVGAVideoSpriteFrameEntity(frame.optDouble("alpha", 0.0).toFloat(), layout, transform))
            }
            sprites.add(
                SVGAVideoSpriteEntity(
                    sprite.optString("imageKey").takeIf { it.isNotEmpty() },
                    sprite.optString("matteKey").takeIf { it.isNotEmpty() },
                    frames
                )
            )
        }
        val fps = movie.optInt("fps", DEFAULT_FPS)
        return SVGAVideoEntity(
            viewBox.optDouble("width", 0.0).toFloat(),
            viewBox.optDouble("height", 0.0).toFloat(),
            if (fps > 0) fps else DEFAULT_FPS,
            movie.optInt("frames", 0),
            sprites,
            images
        )
    }

    private fun imageFile(files: Map<String, ByteArray>, name: String): ByteArray? =
        files["$name.png"] ?: files[name]

    private fun isImage(data: ByteArray): Boolean {
        if (data.size < 4) return false
        val b0 = data[0].toInt() and 0xFF
        val b1 = data[1].toInt() and 0xFF
        return (b0 == 0x89 && b1 == 0x50) || (b0 == 0xFF && b1 == 0xD8) ||
            (b0 == 'G'.code && b1 == 'I'.code) || (b0 == 'R'.code && b1 == 'I'.code)
    }

    /** Decodes an image, halving its size while it still covers frameWidth x frameHeight. */
    private fun decodeBitmap(data: ByteArray, frameWidth: Int, frameHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        if (frameWidth > 0 && frameHeight > 0) {
            options.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(data, 0, data.size, options)
            var sampleSize = 1
            while (options.outWidth / (sampleSize * 2) >= frameWidth && options.outHeight / (sampleSize * 2) >= frameHeight) {
                sampleSize *= 2
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
        }
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }
}
