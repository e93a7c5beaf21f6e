// Stand-in for the Tencent Turing risk SDK's message writer (the SDK is not served): writes tagged numbers, each as a head byte (tag and type) followed by the shortest big-endian value.
package com.tencent.turingfd.sdk.pri_mini;

import java.io.ByteArrayOutputStream;

public final class Dorado {

    static final int TYPE_BYTE = 0;
    static final int TYPE_SHORT = 1;
    static final int TYPE_INT = 2;
    static final int TYPE_LONG = 3;
    static final int TYPE_ZERO = 12;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void write(long value, int tag) {
        if (value == 0) {
            writeHead(TYPE_ZERO, tag);
        } else if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
            writeHead(TYPE_BYTE, tag);
            writeBigEndian(value, 1);
        } else if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            writeHead(TYPE_SHORT, tag);
            writeBigEndian(value, 2);
        } else if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            writeHead(TYPE_INT, tag);
            writeBigEndian(value, 4);
        } else {
            writeHead(TYPE_LONG, tag);
            writeBigEndian(value, 8);
        }
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void writeHead(int type, int tag) {
        if (tag < 15) {
            out.write((tag << 4) | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    private void writeBigEndian(long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }
}
