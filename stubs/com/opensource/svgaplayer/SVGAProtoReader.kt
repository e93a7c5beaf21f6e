// Stand-in for SVGAPlayer's protobuf decoding (the library is not served): reads varint, fixed32, fixed64 and length-delimited fields.
package com.opensource.svgaplayer

import java.io.IOException

internal class SVGAProtoReader(
    private val buffer: ByteArray,
    private var position: Int = 0,
    private val limit: Int = buffer.size
) {

    fun hasMore(): Boolean = position < limit

    /** Returns the next tag: field number in the high bits, wire type in the low three. */
    fun readTag(): Int = readVarint().toInt()

    fun readVarint(): Long {
        var shift = 0
        var result = 0L
        while (shift < 64) {
            val b = nextByte()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) {
                return result
            }
            shift += 7
        }
        throw IOException("malformed varint")
    }

    fun readFloat(): Float {
        ensure(4)
        var bits = 0
        for (i in 0 until 4) {
            bits = bits or ((buffer[position + i].toInt() and 0xFF) shl (8 * i))
        }
        position += 4
        return java.lang.Float.intBitsToFloat(bits)
    }

    fun readBytes(): ByteArray {
        val length = readLength()
        val bytes = buffer.copyOfRange(position, position + length)
        position += length
        return bytes
    }

    fun readString(): String = String(readBytes(), Charsets.UTF_8)

    fun readMessage(): SVGAProtoReader {
        val length = readLength()
        val reader = SVGAProtoReader(buffer, position, position + length)
        position += length
        return reader
    }

    fun skip(wireType: Int) {
        when (wireType) {
            WIRE_VARINT -> readVarint()
            WIRE_FIXED64 -> advance(8)
            WIRE_LENGTH_DELIMITED -> advance(readLength())
            WIRE_FIXED32 -> advance(4)
            else -> throw IOException("unsupported wire type $wireType")
        }
    }

    private fun readLength(): Int {
        val length = readVarint()
        if (length < 0 || length > limit - position) {
            throw IOException("truncated message")
        }
        return length.toInt()
    }

    private fun advance(count: Int) {
        ensure(count)
        position += count
    }

    private fun ensure(count: Int) {
        if (count > limit - position) {
            throw IOException("truncated message")
        }
    }

    private fun nextByte(): Int {
        ensure(1)
        return buffer[position++].toInt() and 0xFF
    }

    companion object {
        const val WIRE_VARINT = 0
        const val WIRE_FIXED64 = 1
        const val WIRE_LENGTH_DELIMITED = 2
        const val WIRE_FIXED32 = 5

        fun fieldNumber(tag: Int): Int = tag ushr 3

        fun wireType(tag: Int): Int = tag and 7
    }
}
