/*
 * Extends the Agora frame consumer interface, restating its byte-array, byte-buffer and texture
 * frame callbacks and adding one more texture variant.
 */
package com.pelridor.xchat_core.manager;

import java.nio.ByteBuffer;

public interface IVideoFrameConsumer extends io.agora.rtc.mediaio.IVideoFrameConsumer{
    @Override
    void consumeByteArrayFrame(byte[] bytes, int bufferType, int textureId, int height, int cropRect, long timestamp);

    @Override
    void consumeByteBufferFrame(ByteBuffer buffer, int bufferType, int width, int height, int format, long timestamp);

    @Override
    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);

    /**
     * Same as the texture callback above plus a second matrix; implementers must provide both
     * versions.
     */
    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix, float[] extraMatrix);

}
