// Stand-in for the Tencent Turing risk SDK's message reader (the SDK is not served): reads the tagged numbers a Dorado wrote.
package com.tencent.turingfd.sdk.pri_mini;

public final class Cygnus {

    private final byte[] data;

    public Cygnus(byte[] data) {
        this.data = data;
    }

    public long read(long defaultValue, int tag, boolean required) {
        int pos = 0;
        while (pos < data.length) {
            int head = data[pos++] & 0xFF;
            int type = head & 0x0F;
            int fieldTag = head >> 4;
            if (fieldTag == 15) {
                fieldTag = data[pos++] & 0xFF;
            }
            int size = sizeOf(type);
            if (fieldTag == tag) {
                if (type == Dorado.TYPE_ZERO) {
                    return 0;
                }
                long value = data[pos];
                for (int i = 1; i < size; i++) {
                    value = (value << 8) | (data[pos + i] & 0xFF);
                }
                return value;
            }
            pos += size;
        }
        if (required) {
            throw new IllegalStateException("require field not exist, tag " + tag);
        }
        return defaultValue;
    }

    private static int sizeOf(int type) {
        switch (type) {
            case Dorado.TYPE_BYTE:
                return 1;
            case Dorado.TYPE_SHORT:
                return 2;
            case Dorado.TYPE_INT:
                return 4;
            case Dorado.TYPE_LONG:
                return 8;
            case Dorado.TYPE_ZERO:
                return 0;
            default:
                throw new IllegalStateException("unsupported field type " + type);
        }
    }
}
